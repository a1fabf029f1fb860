/*
 * Shows an editable list of MerLevelListRes.DataKL.EquitiesKL entries, one
 * item_rightsandinterestslist row each. interests, title and unit are shown as plain text, while
 * content and remark sit in EditTexts. TextWatchers write any edit in those EditTexts straight
 * back into the bound entry. addData copies element references, so the adapter's list holds the
 * same entry objects the caller passed in. The caller can read edited values from those objects or
 * from the list that the no-argument getDataByPosition returns.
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

import com.gs.koalalife.net.MerLevelListRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RightsandinterestslistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    /**
     * 定义一个上下文对象
     */
    private Context mContext;
    /**
     * Shares its element objects with the list given to addData, so edits made in the rows change
     * the caller's objects too.
     */
    private List<MerLevelListRes.DataKL.EquitiesKL> mGoodsList = new ArrayList<MerLevelListRes.DataKL.EquitiesKL>();

    public RightsandinterestslistAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rightsandinterestslist, parent, false);
        return new GoodsHolder(v);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();  //线性插补器，即为匀速的意义
        anim.setInterpolator(linearInterpolator);
        iconAvtor.startAnimation(anim);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final MerLevelListRes.DataKL.EquitiesKL dataBean = mGoodsList.get(i);
        final GoodsHolder goodsHolder = (GoodsHolder) holder;

        goodsHolder.gd_qy.setText(dataBean.interests);
        goodsHolder.gd_xx1.setText(dataBean.title);
        goodsHolder.gd_xx2.setText(dataBean.content);
        goodsHolder.gd_xx3.setText(dataBean.remark);
        goodsHolder.dw.setText(dataBean.unit);


        // The watcher captures dataBean, so each edit updates that entry object itself, not a
        // copy.
        goodsHolder.gd_xx2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores a String copy of the whole field after every change, so content always
                // matches what the EditText shows.
                dataBean.content = goodsHolder.gd_xx2.getText().toString();
            }
        });


        goodsHolder.gd_xx3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // remark is kept in step with gd_xx3 the same way content follows gd_xx2.
                dataBean.remark = goodsHolder.gd_xx3.getText().toString();
            }
        });

    }

    /**
     * Returns the adapter's own list, not a copy, including any edits made through the EditTexts.
     * Changes made to it from outside show only after notifyDataSetChanged.
     */
    public List<MerLevelListRes.DataKL.EquitiesKL> getDataByPosition() {
        return mGoodsList;
    }

    /**
     * Replaces the list rather than appending: it clears the entries, copies the new ones in, then
     * redraws every row.
     */
    public void addData(List<MerLevelListRes.DataKL.EquitiesKL> mGoodsList) {
        this.mGoodsList.clear();
        this.mGoodsList.addAll(mGoodsList);
        notifyDataSetChanged();
    }

    public MerLevelListRes.DataKL.EquitiesKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each position is its own view type, so a holder, together with the watchers added to its
     * EditTexts, only ever serves one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * gd_xx2 and gd_xx3 are cast to EditText, so those ids must be EditTexts in the layout, or the
     * constructor throws ClassCastException.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public TextView gd_qy;
        public TextView gd_xx1;
        public EditText gd_xx2;
        public EditText gd_xx3;
        public TextView dw;

        public GoodsHolder(View itemView) {
            super(itemView);
            gd_qy = (TextView) itemView.findViewById(R.id.gd_qy);
            gd_xx1 = (TextView) itemView.findViewById(R.id.gd_xx1);
            gd_xx2 = (EditText) itemView.findViewById(R.id.gd_xx2);
            gd_xx3 = (EditText) itemView.findViewById(R.id.gd_xx3);
            dw = (TextView) itemView.findViewById(R.id.dw);
        }
    }
}
