/*
 * Shows one row per price combination, with the combination's name and an EditText for its price.
 * A TextWatcher attached during binding copies each edit into the price field of that row's DataKL
 * object. The owning SpecificationsActivity can therefore read every entered price from the list
 * that getDataByPosition returns, without a separate save step. addData appends pages and skips
 * null or empty ones.
 */
package com.gs.koalalife.adapter;

import android.os.CountDownTimer;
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

import com.gs.koalalife.activity.SpecificationsActivity;
import com.gs.koalalife.net.PriceportfoliolistRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class JGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Typed as SpecificationsActivity and used as the Context for inflating the rows.
     */
    private SpecificationsActivity mContext;
    private String type;
    /**
     * The rows' data. Its DataKL objects are changed in place as the user types.
     */
    private List<PriceportfoliolistRes.DataKL> mOrderList =new ArrayList<>();
    public List<CountDownTimer> list= new ArrayList<>();
    public JGAdapter(SpecificationsActivity classifyActivity) {
        mContext = classifyActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jg, parent,false);
        return new Holder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Holder jgHolder = (Holder) holder;
        final PriceportfoliolistRes.DataKL data = mOrderList.get(position);
        jgHolder.name.setText(data.group_name_str);
        // Adds a watcher each time the row is bound; the watcher writes into the DataKL object
        // captured for this position.
        jgHolder.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads from the EditText rather than from the Editable argument. Both hold the
                // same text after a change.
                data.price = jgHolder.edt.getText().toString();

            }
        });

    }

    /**
     * Caches the name label and the price field for one row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView name;//名称
        public EditText edt;//价格
        public Holder(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.name);
            edt = (EditText) itemView.findViewById(R.id.edt);
        }
    }

    public void addData(List<PriceportfoliolistRes.DataKL> newDataList) {
        // A null or empty page is ignored. Otherwise the new rows are appended and the list is
        // redrawn.
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself rather than a copy, so the caller sees every price written
     * by the watchers and any changes it makes reach the adapter.
     */
    public List<PriceportfoliolistRes.DataKL>  getDataByPosition() {
        return mOrderList;
    }
    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a row's EditText is only reused for the same
        // index.
        return position;
    }

}
