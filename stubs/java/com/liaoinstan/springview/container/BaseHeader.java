// Stand-in for SpringView 1.x (not served): base of a header; it only has to make its view. By default
// a drag past the view's height triggers, the view's height is held while refreshing, and the drag
// hooks do nothing.
package com.liaoinstan.springview.container;

import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
    @Override
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    @Override
    public int getDragMaxHeight(View rootView) {
        return 0;
    }

    @Override
    public int getDragSpringHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    @Override
    public void onPreDrag(View rootView) {
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
    }

    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }
}
