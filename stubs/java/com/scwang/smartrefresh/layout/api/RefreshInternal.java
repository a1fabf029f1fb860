// Stand-in for SmartRefreshLayout 1.x (not served): what a header or footer shows to its layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
