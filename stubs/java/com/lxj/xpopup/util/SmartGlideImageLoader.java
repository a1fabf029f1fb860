// Stand-in for XPopup 2.x (not served): the image viewer's loader on Glide (a url, path, uri or resource).
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
