/*
 * Shows one row per RamBean, labelled with its name. Tapping a row opens a TableDialog built from
 * the room name, the item's name and url, given the item's ram_id as seat id. When that dialog
 * reports a list change, the row at the bound position is removed and all rows are redrawn.
 * addData replaces the whole list.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.dialog.TableDialog;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.RoomSeat;
import com.gs.koalalife.model.VideoCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TableCodeAdapter extends RecyclerView.Adapter<TableCodeAdapter.TableCodeHolder> {
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private List<RoomSeat.RamBean> mList = new ArrayList<>();
    private Context mContext;
    private OnRecyclerViewClickListener mItemClickListener;
    /**
     * Passed to every row's TableDialog; the one-argument constructor keeps the default.
     */
    private String mRoomName = "";


    public TableCodeAdapter(Context context) {
        this.mContext = context;
    }

    public TableCodeAdapter(Context context, String roomName) {
        this.mContext = context;
        this.mRoomName = roomName;
    }

    public void setItemClickListener(OnRecyclerViewClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public TableCodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_table_code, parent, false);
        return new TableCodeHolder(view);
    }

    @Override
    public void onBindViewHolder(TableCodeHolder holder, final int position) {

        // dataBean and position are captured by the click listener, so they reflect the state at
        // the last bind.
        final RoomSeat.RamBean dataBean = mList.get(position);
        holder.tvTablecodeNo.setText(dataBean.name);
        holder.rlTableCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TableDialog tableDialog = new TableDialog(mContext,
                        mRoomName, dataBean.name, dataBean.url);
                tableDialog.setSeatId(dataBean.ram_id);
                tableDialog.setEditMode(2);
                tableDialog.setOnListChangeListener(new OnListChangeListener() {
                    @Override
                    public void onListChanged(int count) {
                        // Removes by the position captured at bind time; notifyDataSetChanged then
                        // rebinds every row, so the remaining listeners capture their new
                        // positions.
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                tableDialog.show();

            }
        });

    }

    public void addData(List<RoomSeat.RamBean> newDataList) {
        // Clears before adding, so the new list fully replaces the old rows.
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class TableCodeHolder extends RecyclerView.ViewHolder {
        private TextView tvTablecodeNo;
        private RelativeLayout rlTableCode;

        public TableCodeHolder(View view) {
            super(view);
            rlTableCode = view.findViewById(R.id.rl_table_code);
            tvTablecodeNo = view.findViewById(R.id.tv_table_code_no);

        }
    }

    public interface OnRecyclerViewClickListener {
        void onItemClick(VideoCase.DataBean dataBean);
    }
}
