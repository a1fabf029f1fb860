/*
 * Shows a vertical list of images in a LinearLayout, one item_image_detail view per image. Glide
 * loads each image into a TagImageView, which also stores the image path as its tag. Each
 * ImageDetailVH forwards clicks on its row to the manager's single OnItemClickListen, passing
 * itself so the caller can act on that row, for example through deleteImageDetail. getImageDetail
 * reads the stored paths back in insertion order.
 */
package com.gs.koalalife.mananger;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.quabevo.lmb.R;

import com.bumptech.glide.Glide;
import com.gs.koalalife.widget.TagImageView;

import java.util.ArrayList;

public class ImageDetailManager {

    private LinearLayout mParentLy;
    private ArrayList<ImageDetailVH> vhs = new ArrayList<>();

    public ImageDetailManager(LinearLayout parentV) {
        mParentLy = parentV;
    }

    public void addImageDetail(String image) {
        View mView = LayoutInflater.from(mParentLy.getContext()).inflate(R.layout.item_image_detail, mParentLy, false);
        mParentLy.addView(mView);

        ImageDetailVH vh = new ImageDetailVH(mView, this);
        vh.setImagePath(image);
        // vhs follows the order in which views are appended, so getImageDetail returns paths in
        // display order.
        vhs.add(vh);
    }

    public void deleteImageDetail(ImageDetailVH vh) {
        if (vh != null) {
            // Removes the view, clears its drawable and drops the holder from vhs so its path no
            // longer appears in getImageDetail; a null holder is ignored.
            mParentLy.removeView(vh.mParentV);
            vh.removeImage();
            vhs.remove(vh);
        }
    }

    private OnItemClickListen onItemClickListen;

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    public ArrayList<String> getImageDetail() {
        ArrayList<String> images = new ArrayList<>();
        for (ImageDetailVH vh : vhs) {
            // Reads the path stored by setImagePath, not anything from Glide, so it is available
            // even before the image has loaded.
            images.add(vh.getIv().getTempTag().toString());
        }
        return images;
    }

    public interface OnItemClickListen {
        void onItemClick(ImageDetailVH vh);
    }

    public OnItemClickListen getOnItemClickListen() {
        return onItemClickListen;
    }

    public static class ImageDetailVH implements View.OnClickListener {
        View mParentV;
        TagImageView mIv;

        ImageDetailManager manager;

        ImageDetailVH(View v, ImageDetailManager manager) {
            mParentV = v;
            mIv = mParentV.findViewById(R.id.imgae_detail_iv);
            mParentV.setOnClickListener(this);
            this.manager = manager;
        }

        public TagImageView getIv() {
            return mIv;
        }

        @Override
        public void onClick(View v) {
            // The listener is looked up at click time, so one set after rows exist still receives
            // their clicks.
            if (manager.getOnItemClickListen() != null) {
                manager.getOnItemClickListen().onItemClick(this);
            }
        }

        private void setImagePath(String image) {
            Glide.with(mParentV.getContext()).load(image).into(mIv);
            mIv.setTempTag(image);
        }

        private void removeImage() {
            mIv.setImageDrawable(null);
        }
    }

}
