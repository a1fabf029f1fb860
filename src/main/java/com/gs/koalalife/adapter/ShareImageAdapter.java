/*
 * Shows share images in a RecyclerView, each loaded by Glide from its path, with a tick the user
 * taps to mark it for sharing. The adapter itself is the single click listener for every tick, and
 * each tick is tagged with its holder so a click can find that row's data. A tick stays hidden
 * until Glide delivers the bitmap, and the bitmap is then written back into the item. A caller
 * reading getImageDetails therefore sees both the selection flags and the loaded bitmaps.
 */
package com.gs.koalalife.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;

public class ShareImageAdapter extends RecyclerView.Adapter<ShareImageAdapter.ShareImageVH> implements View.OnClickListener {
    ArrayList<ShareImageData> imageDetails;

    public ShareImageAdapter(ArrayList<ShareImageData> images) {
        this.imageDetails = images;
    }

    /**
     * Returns the same list the adapter changes, so callers see the isSelect and bitmap values set
     * by taps and image loads.
     */
    public ArrayList<ShareImageData> getImageDetails(){
        return imageDetails;
    }

    @NonNull
    @Override
    public ShareImageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_image2, parent, false);
        return new ShareImageVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareImageAdapter.ShareImageVH holder, int position) {
        holder.initViewData(imageDetails.get(position));
        // Tagging the tick with its holder lets the shared onClick look up the current adapter
        // position, rather than a position captured at bind time.
        holder.mTickIv.setOnClickListener(this);
        holder.mTickIv.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return imageDetails == null ? 0 : imageDetails.size();
    }

    public static class ShareImageData {
        public String path;
        public String md5PathName;
        public boolean isSelect;
        public Uri bitmapUri;
        public Bitmap bitmap;
    }

    @Override
    public void onClick(View v) {
        ShareImageVH viewHolder = (ShareImageVH) v.getTag();
        ShareImageData data = imageDetails.get(viewHolder.getAdapterPosition());
        // A tick only becomes visible once its image has loaded, so a tap on a row whose bitmap is
        // still missing changes nothing.
        if (v.getVisibility() == View.VISIBLE) {
            data.isSelect = !data.isSelect;
            viewHolder.mTickIv.setImageDrawable(ContextCompat.getDrawable(viewHolder.mIv.getContext(),data.isSelect ? R.mipmap.tick_select : R.mipmap.tick_normal));
        }
    }

    class ShareImageVH extends RecyclerView.ViewHolder {

        ImageView mIv;
        ImageView mTickIv;

        ShareImageVH(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.img);
            mTickIv = itemView.findViewById(R.id.tick);
        }
        void initViewData(final ShareImageData data) {
            // Hidden on every bind so a recycled holder never shows a tick before this item's
            // image has loaded.
            mTickIv.setVisibility(View.INVISIBLE);
            mTickIv.setImageDrawable(ContextCompat.getDrawable(mIv.getContext(),data.isSelect ? R.mipmap.tick_select : R.mipmap.tick_normal));
            Glide.with(mIv.getContext()).asBitmap().load(data.path).into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(mIv) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    if (resource != null) {
                        mTickIv.setVisibility(View.VISIBLE);
                        data.bitmap = resource;
                        mIv.setImageBitmap(resource);
                    }
                }
            });
        }
    }
}
