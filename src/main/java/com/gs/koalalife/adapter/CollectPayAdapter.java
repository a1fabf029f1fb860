/*
 * Binds collection and payment records through BaseQuickAdapter. Each row shows the remark, the
 * time, the amount with a 元 suffix and an image, and tapping a row opens DealSkDetailActivity for
 * the record's orderid.
 */
package com.gs.koalalife.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.module.merHome.activity.DealSkDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.model.CollectionList;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CollectPayAdapter extends BaseQuickAdapter<CollectionList.DataBean.ListBean, BaseViewHolder> {


    public CollectPayAdapter(int layoutResId, @Nullable List<CollectionList.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectionList.DataBean.ListBean item) {
        helper.setText(R.id.tv_soukuan_type, item.remark);
        helper.setText(R.id.tv_soukuan_date, Utils.isEmptySetValue(item.addtime));
        helper.setText(R.id.tv_money, item.amount + "元");
        GlideUtils.loadImage(item.image_url, (ImageView) helper.getView(R.id.img_1));

        helper.getView(R.id.rl_collect_pay).setOnClickListener(view -> {
            // Only types 1 and 2 open the detail screen; taps on rows of any other type do
            // nothing.
            if (item.type == 1 || item.type == 2) {
                Intent intent = new Intent(getContext(), DealSkDetailActivity.class);
                // The order id travels under the SUN_EXTRA_ONE key, which the detail activity has
                // to read with the same name.
                intent.putExtra("SUN_EXTRA_ONE", item.orderid);
                getContext().startActivity(intent);
            }
        });
    }


    /**
     * Same conversion as in CoinDetailsAdapter: seconds are multiplied by 1000, and zero returns
     * "".
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }
}
