/*
 * Fills each row of a list of collection and payment records: the remark, the time, the amount in
 * yuan, and an image loaded with GlideUtils. BaseQuickAdapter supplies the list handling and calls
 * convert once for each row with that row's record.
 */
package com.gs.koalalife.adapter;

import android.widget.ImageView;

import cn.quabevo.lmb.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.model.HuabeiCollectionList;
import com.gs.koalalife.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HuabeiCollectPayAdapter extends BaseQuickAdapter<HuabeiCollectionList.DataBean,BaseViewHolder>{
    public HuabeiCollectPayAdapter(int layoutResId, List<HuabeiCollectionList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuabeiCollectionList.DataBean item) {
        helper.setText(R.id.tv_soukuan_type,item.getRemark());
        String timeText = "";
        // A null or non-numeric addtime makes Long.valueOf throw NumberFormatException. Catching
        // it here leaves the date blank instead of stopping the bind.
        try {
            timeText = formatData("yyyy-MM-dd HH:mm:ss", Long.valueOf(item.getAddtime()));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        helper.setText(R.id.tv_soukuan_date, timeText);
        helper.setText(R.id.tv_money,item.getAmount()+"元");
        ImageView imageView = helper.getView(R.id.img_1);
        GlideUtils.loadImage(item.image_url, imageView);
    }


    /**
     * 获取时间（秒级时间戳转日期字符串）
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp returns an empty string. Any other value is treated as seconds and
        // multiplied by 1000 to get milliseconds, e.g. 1700000000 becomes 1700000000000.
        if(timeStamp==0){
            return "";
        }
        long timestamp = timeStamp*1000;
        return new SimpleDateFormat(dataFormat).format(new Date(timestamp));
    }
}
