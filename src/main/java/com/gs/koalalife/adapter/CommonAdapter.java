/*
 * Binds recommended videos from a quick-adapter list into cards showing a cover image and remark
 * text. Tapping a cover opens `VideoPlayActivity` with the whole list, the tapped item's position
 * and its uid, so the player can start at that video.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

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

public class CommonAdapter extends BaseQuickAdapter<RecommendVideo.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the list given to the constructor, and that list is the one sent to the player on
     * click.
     */
    private List<RecommendVideo.DataBean> mVideoList = new ArrayList<>();


    public CommonAdapter(Context context, int layoutResId, @Nullable List<RecommendVideo.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
        this.mVideoList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendVideo.DataBean item) {
       final RoundedImageView view = helper.getView(R.id.video_img);
        GlideUtils.loadImage(item.getPic_url(), view);
        helper.setText(R.id.tv_content, item.getRemark());
        // Captured when the row is bound and used later by the click handler.
        final int position=getItemPosition(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the constructor got a null list, taps do nothing.
                if (mVideoList != null) {
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    intent.putExtra("VIDEOPLAY", "FAVOR");
                    intent.putExtra("position", position);
                    intent.putExtra("uid", item.getUid());
                    // The cast needs the list's runtime type to be Serializable, or it throws
                    // ClassCastException; java.util.ArrayList is Serializable.
                    intent.putExtra("videolist", (Serializable) mVideoList);
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
