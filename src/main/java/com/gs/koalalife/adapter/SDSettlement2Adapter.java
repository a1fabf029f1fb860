/*
 * Lists the rate rows of one AgentCostRes group; each row shows a remark, its min~max range and an
 * editable rate field whose edits are written straight back into the row object.
 * SDSettlementAdapter creates one of these per group and passes on its duid, and a null duid makes
 * every field read-only. addData copies element references, not the rows themselves, so edits made
 * here are visible to anyone holding the same row objects, such as the parent adapter's getData
 * list.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.AgentCostRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDSettlement2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AgentCostRes.DataKL.RatedataKL.ListKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    private Context mContext;
    /**
     * When null, editing is off for all rows; any non-null value leaves editing to each row's
     * is_Edit flag.
     */
    private String duid;

    public SDSettlement2Adapter(Context context, String duid) {
        mContext = context;
        this.duid=duid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sdsettlement2, parent, false);
        GoodsHolder viewHolder = new GoodsHolder(view);
        return viewHolder;
    }

    private void setRotateAnim( RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AgentCostRes.DataKL.RatedataKL.ListKL dataBean = mGoodsList.get(position);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;

        // Resetting to enabled first stops a reused holder from keeping a disabled state from an
        // earlier bind. The two checks below can then only turn editing off.
        goodsHolder.edt.setEnabled(true);
        if(duid==null){
            goodsHolder.edt.setEnabled(false);
        }
        goodsHolder.text1.setText(dataBean.remark);
        // For min 0 and max 100 this shows "区间0~100".
        goodsHolder.text2.setText("区间"+dataBean.min+"~"+dataBean.max);
        // The old watcher still writes into the row it was bound to. It must be detached before
        // setText, or filling in this row's rate would overwrite the previous row's rate.
        if (goodsHolder.watcher != null) {
            goodsHolder.edt.removeTextChangedListener(goodsHolder.watcher);
        }
        goodsHolder.edt.setText(dataBean.rate);

        // An is_Edit of "2" locks this row even when duid is set.
        if( dataBean.is_Edit.equals("2")){
            goodsHolder.edt.setEnabled(false);
        }


        goodsHolder.watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current text on every change, so the row always holds what the
                // user sees. After the field is cleared, that is an empty string.
                dataBean.rate=goodsHolder.edt.getText().toString();

            }
        };
        // Attached only after setText, so the initial fill is not recorded as an edit.
        goodsHolder.edt.addTextChangedListener(goodsHolder.watcher);

    }

    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000));
    }

    public void addData(List<AgentCostRes.DataKL.RatedataKL.ListKL> addGoodsList) {
        mGoodsList.clear();
        mGoodsList.addAll(addGoodsList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        public TextView text1,text2;
        public EditText edt;
        /**
         * The watcher currently attached to edt, kept so the next bind can remove it before
         * reusing the field.
         */
        TextWatcher watcher;

        public GoodsHolder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            edt = (EditText) itemView.findViewById(R.id.edt);

        }

    }

}
