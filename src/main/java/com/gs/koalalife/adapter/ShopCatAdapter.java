/*
 * Feeds an ExpandableListView two parallel lists, the groups and one child list per group, kept in
 * step by index. Rows use the platform's simple list layouts and show each map's category_name
 * through String.valueOf. The ids are the positions.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Goods categories as a two-level list: the second-level categories as groups, their third-level
 * categories as children. Each entry is a map with "category_id" and "category_name"; the name is
 * shown.
 */
public class ShopCatAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Index i here and in mChildList describe the same group, so the lists must be the same length
     * or getChildrenCount throws for the extra groups.
     */
    private ArrayList<HashMap<String, Object>> mGroupList = new ArrayList<>();
    private ArrayList<ArrayList<HashMap<String, Object>>> mChildList = new ArrayList<>();

    public ShopCatAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces both levels; children.get(i) holds the children of groups.get(i).
     */
    public void addAll(ArrayList<HashMap<String, Object>> groups, ArrayList<ArrayList<HashMap<String, Object>>> children) {
        mGroupList.clear();
        mGroupList.addAll(groups);
        mChildList.clear();
        // No notify is sent here, so the caller must call notifyDataSetChanged afterwards for the
        // list to redraw.
        mChildList.addAll(children);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, and because hasStableIds is false the list does not rely on them
        // surviving a data change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: for example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, so only the first use inflates. A map without
        // category_name shows the text null.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(mGroupList.get(groupPosition).get("category_name")));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(mChildList.get(groupPosition).get(childPosition).get("category_name")));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be clicked, so the list's child-click listener fires for all of them.
        return true;
    }
}
