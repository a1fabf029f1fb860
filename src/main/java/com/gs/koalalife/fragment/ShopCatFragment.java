/*
 * Shows a two-level goods category tree in an ExpandableListView and returns the tapped child
 * category to the calling activity. setData flattens the category entity into parallel lists of
 * maps, where the group at index i owns the child list at the same index. initView hands these
 * lists to a ShopCatAdapter only once, so setData has to run before the view is created for its
 * data to appear. Tapping a child sets RESULT_OK with the category id and name as extras and
 * finishes the activity.
 */
package com.gs.koalalife.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.ShopCatAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.GoodsCategory;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCatFragment extends BaseFragment {
    @BindView(R.id.shop_cat_expandable_view)
    ExpandableListView mExpandableListView;

    /**
     * Group and child maps use the same two keys, category_id and category_name, which the click
     * handler reads back.
     */
    private ArrayList<HashMap<String, Object>> mGroupList = new ArrayList<HashMap<String, Object>>();
    private ArrayList<ArrayList<HashMap<String, Object>>> mChildList = new ArrayList<ArrayList<HashMap<String, Object>>>();
    private ShopCatAdapter mShopCatAdapter;

    public void setData(GoodsCategory.DataBean entity) {
        // Both lists are replaced on every call; with a null entity they stay empty and the list
        // shows nothing.
        mGroupList = new ArrayList<HashMap<String, Object>>();
        mChildList = new ArrayList<ArrayList<HashMap<String, Object>>>();
        if (entity != null) {
            for (GoodsCategory.TwoBean data : entity.Two) {
                HashMap<String, Object> group = new HashMap<String, Object>();
                group.put("category_id", data.id);
                group.put("category_name", data.name);
                mGroupList.add(group);

                ArrayList<HashMap<String, Object>> children = new ArrayList<HashMap<String, Object>>();
                for (GoodsCategory.ThreeBean child : data.Three) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("category_id", child.id);
                    map.put("category_name", child.name);
                    children.add(map);
                }
                // Added even when a group has no children, which keeps mChildList the same length
                // as mGroupList.
                mChildList.add(children);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cat;
    }

    @Override
    protected void initView() {
        mShopCatAdapter = new ShopCatAdapter(getContext());
        mExpandableListView.setAdapter(mShopCatAdapter);
        // Removes the default group arrow and group dividers, so only children are separated, by
        // the drawable divider.
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setDivider(null);
        mExpandableListView.setChildDivider(getResources().getDrawable(R.drawable.expandable_child_divider));
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                HashMap<String, Object> map = (HashMap<String, Object>) mShopCatAdapter.getChild(groupPosition, childPosition);
                // The id and name are cast to String, so the adapter's child maps must hold
                // strings under these keys.
                if (map != null) {
                    Intent data = new Intent();
                    String categoryId = (String) map.get("category_id");
                    String categoryName = (String) map.get("category_name");
                    data.putExtra(Constants.KEY.CATEGORY_ID, categoryId);
                    data.putExtra(Constants.KEY.CATEGORY_NAME, categoryName);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
                return false;
            }
        });
        mShopCatAdapter.addAll(mGroupList, mChildList);
        mShopCatAdapter.notifyDataSetChanged();
        // Expands the first group only when at least one group exists, so its children show
        // without a tap.
        if (!mChildList.isEmpty()) {
            mExpandableListView.expandGroup(0);
        }


    }
}
