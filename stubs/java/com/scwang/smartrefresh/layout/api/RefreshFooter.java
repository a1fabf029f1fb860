// Stand-in for SmartRefreshLayout 1.x (not served): a pull-up footer; it tells when no more data is left.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** @return whether the footer shows the no-more-data state */
    boolean setNoMoreData(boolean noMoreData);
}
