// Stand-in for XPopup 2.x (not served): told when the viewer turns to another picture, so the caller can
// name the view it belongs to.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
