/*
 * Feeds a ListView with letter groups of cities: each row shows a group's letter and builds one
 * clickable TextView per city inside the row's container. Clicking a city passes its name to the
 * listener set with setOnCityClickListener, and setData swaps the whole list and redraws. The list
 * must be non-null before the ListView asks for a count.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.CityRes;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private List<CityRes.DataKL.ListKL> data;
    private Context context;

    /**
     * Replaces the reference rather than copying it, then notifies so the ListView queries
     * getCount and getView again.
     */
    public void setData(List<CityRes.DataKL.ListKL> data) {
        this.data =data;
        notifyDataSetChanged();
    }

    public CityListAdapter(Context context, List<CityRes.DataKL.ListKL> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CityRes.DataKL.ListKL getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so the city
        // container always starts empty and the loop below never stacks cities from a previously
        // shown group.
        convertView = View.inflate(context, R.layout.cp_item_city_listview, null);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        final CityRes.DataKL.ListKL data = this.data.get(position);
        holder.tv_item_city_listview_letter.setText(data.getLetter());
        for (int i=0;i<data.getCity().size();i++){
            // The loop index is copied into a final local so the click handler reports the city at
            // this index; for example, the third TextView reports getCity().get(2).
            final int finalI = i;
            TextView itemView = new TextView(context);
            itemView.setText(data.getCity().get(i).getName());
            itemView.setTextColor(context.getResources().getColor(R.color.black));
            itemView.setTextSize(16);
            itemView.setPadding(20,20,20,20);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before a listener is registered are ignored.
                    if(cityClickListener!=null) {
                        cityClickListener.onCityClick(data.getCity().get(finalI).getName());
                    }
                }
            });
            holder.tv_item_city_listview_line.addView(itemView);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_item_city_listview_letter)
        TextView tv_item_city_listview_letter;
        @BindView(R.id.tv_item_city_listview_line)
        LinearLayout tv_item_city_listview_line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public CityRes.DataKL.ListKL getItemData(int position) {
        return this.data.get(position);
    }

    /*城市点击事件*/
    private OnCityClickListener cityClickListener;
    public interface OnCityClickListener{
        public void onCityClick(String name);
    }
    public void setOnCityClickListener(OnCityClickListener cityClickListener){
        this.cityClickListener = cityClickListener;
    }
}
