// Stand-in for XPopup 2.x (not served): builds the popups the app shows (here the image viewer).
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        /** A full-screen viewer of the urls, opened at currentPosition, that the user swipes through. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            // srcView is ignored in this stub, so the viewer opens without an animation from it,
            // unlike XPopup, which zooms the picture out of the source view.
            return new ImageViewerPopupView(mContext, urls, currentPosition, srcViewUpdateListener, imageLoader);
        }
    }
}
