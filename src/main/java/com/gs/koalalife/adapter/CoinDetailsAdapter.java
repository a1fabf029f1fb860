/*
 * Lists coin transactions in a RecyclerView: each row shows a title, the addtime text as given,
 * and the coin amount signed by transaction type. addData replaces the whole list on every call,
 * so the adapter always mirrors the last batch passed in.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.CoinDetailsRes;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CoinDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CoinDetailsRes.DataKL.ListKL> mGoodsList = new ArrayList<>();
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private Context mContext;

    public CoinDetailsAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coindetails, parent, false);
        return new GoodsHolder(view);
    }


    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoinDetailsRes.DataKL.ListKL item = mGoodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.title.setText(item.title);
        goodsHolder.time.setText(item.addtime);
        // Only type "1" counts as income and gets a plus sign; any other value, such as coin "5"
        // with type "2", shows "-5". The type must be non-null because equals is called on it.
        if (item.type.equals("1")) {
            goodsHolder.coin.setText("+" + item.coin);
        } else {
            goodsHolder.coin.setText("-" + item.coin);
        }
    }

    /**
     * Takes a Unix time in seconds and multiplies it by 1000 for Date, so 1 becomes 1000 ms. Zero
     * is treated as no time and returns "" rather than formatting the epoch. Formatting uses the
     * default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }

    public void addData(List<CoinDetailsRes.DataKL.ListKL> newDataList) {
        // Clearing first makes each call a full replacement; a null list would fail at addAll
        // after the old rows are already gone.
        mGoodsList.clear();
        mGoodsList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public CoinDetailsRes.DataKL.ListKL getDataByPosition(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Each position gets its own view type, so holders are recycled only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class GoodsHolder extends RecyclerView.ViewHolder {
        public TextView title, coin,time;

        public GoodsHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            coin = itemView.findViewById(R.id.coin);
            time = itemView.findViewById(R.id.time);
        }
    }
}
