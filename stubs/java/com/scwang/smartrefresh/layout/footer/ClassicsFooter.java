// Stand-in for SmartRefreshLayout 1.x (not served): the classic pull-up footer, a status line that
// follows the layout's load state and shows when no more data is left.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView implements RefreshFooter {
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 50);
        show("上拉加载更多", false);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        show(noMoreData ? "没有更多数据了" : "上拉加载更多", false);
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            show("没有更多数据了", false);
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                show("上拉加载更多", false);
                break;
            case ReleaseToLoad:
                show("释放立即加载", false);
                break;
            case Loading:
                show("正在加载...", true);
                break;
            case LoadFinish:
                show("加载完成", false);
                break;
            default:
                break;
        }
    }
}
