/*
 * Shows a user's videos with BaseQuickAdapter, each cell loading the cover picture and remark
 * text. Tapping a cover opens VideoPlayActivity in the "ZUOPIN" mode with the tapped position, the
 * owner's uid and the whole video list, so the player can page through the same entries.
 */
package com.gs.koalalife.adapter;

import android.content.Intent;
import android.view.View;

import cn.quabevo.lmb.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.activity.VideoPlayActivity;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCenterZPAdapter extends BaseQuickAdapter<RecommendVideo.DataBean, BaseViewHolder> {

    /**
     * Serves both as the adapter's data and as the list sent to the player; the Serializable cast
     * holds because it is an ArrayList, and its elements must be serializable too for the intent
     * extra to be written.
     */
    private List<RecommendVideo.DataBean> mVideoList = new ArrayList<>();

    public UserCenterZPAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendVideo.DataBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.video_img);
        GlideUtils.loadImage(item.getPic_url(), roundedImageView);
        helper.setText(R.id.tv_content, item.getRemark());
        //获取当前条位置
        int position = getItemPosition(item);

        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoList != null) {
                    Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                    intent.putExtra("VIDEOPLAY", "ZUOPIN");
                    intent.putExtra("position", position);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("videolist", (Serializable) mVideoList);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void addAll(List<RecommendVideo.DataBean> data) {
        mVideoList.clear();
        mVideoList.addAll(data);
        // Refilling the same list before replaceData keeps the list sent to the player in step
        // with the cells shown.
        replaceData(mVideoList);
    }
}
