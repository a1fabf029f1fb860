/*
 * A bottom action sheet listing SheetData rows in a RecyclerView, with a cancel button. Each row
 * is a button that passes its position and SheetData to the listener set through
 * setOnItemClickListen and then dismisses the sheet. Cancel only dismisses it. The adapter reads
 * the list given to the constructor at the time each row is bound.
 */
package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import java.util.ArrayList;

public class SheetDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null, in which case getItemCount reports zero rows and no row is ever bound.
     */
    private ArrayList<SheetData> datas;
    private RecyclerView mRv;

    public SheetDialog(Context context, ArrayList<SheetData> datas) {
        super(context, R.style.BottomDialog);
        this.datas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_sheet);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//设置在底部
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRv = (RecyclerView) findViewById(R.id.recycler);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Cancel routes to this dialog's onClick, which just dismisses it.
        findViewById(R.id.dialog_cancel).setOnClickListener(this);

        mRv.setAdapter(new SheetAdapter());

    }

    public interface OnItemClickListen {
        void onItemClick(int position, SheetData data);
    }

    /**
     * Optional. When null, tapping a row only dismisses the sheet. It is read at click time, so it
     * can be set any time before a tap.
     */
    private OnItemClickListen onItemClickListen;

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public static class SheetData {
        public String name;
        /**
         * -1 means unset for both drawable and textColor. Any other value is used as a drawable or
         * color resource id for the row's button.
         */
        public int drawable = -1;
        public int textColor = -1;
        public Object data;
    }

    private class SheetAdapter extends RecyclerView.Adapter<SheetVH> {

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public SheetVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet, parent, false);
            return new SheetVH(view);
        }

        @Override
        public void onBindViewHolder(SheetVH holder, int position) {
            holder.setUpData(datas.get(position), position);
            // Hides the divider below the last row. With 3 rows, position 2 gets INVISIBLE and
            // positions 0 and 1 get VISIBLE.
            if (position == datas.size() - 1) {
                holder.lineV.setVisibility(View.INVISIBLE);
            } else {
                holder.lineV.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    public class SheetVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Recorded at bind time so that a click reports the row this holder currently shows.
         */
        int position;
        SheetData data;
        Button btn;
        View lineV;

        SheetVH(View rootView) {
            super(rootView);
            lineV = rootView.findViewById(R.id.line);
            btn = (Button) rootView.findViewById(R.id.name);
        }

        //绑定数据,设置事件监听
        void setUpData(SheetData data, int position) {
            this.position = position;
            this.data = data;
            btn.setOnClickListener(this);
            btn.setText(data.name);
            if (data.textColor != -1) {
                // textColor is resolved as a color resource against the button's context, not used
                // as a raw ARGB value.
                btn.setTextColor(ContextCompat.getColor(btn.getContext(), data.textColor));
            }
            if (data.drawable != -1) {
                btn.setBackground(ContextCompat.getDrawable(btn.getContext(), data.drawable));
            }
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListen != null) {
                onItemClickListen.onItemClick(position, data);
            }
            // The listener runs before dismiss, so it sees the sheet still showing.
            dismiss();
        }
    }

}
