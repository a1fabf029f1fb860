/*
 * Drives a list screen built from one layout that holds a pull-to-refresh container, a
 * RecyclerView and a LoadingPage overlay for loading, empty, error and empty-with-button states. A
 * subclass attaches its adapter through init, which routes pull-to-refresh to getData and
 * load-more to getLoadMore, and then reports each response back through setData or one of the
 * failure callbacks. Those callbacks end the running refresh or load-more and choose the overlay
 * status from whether mAdapter currently holds items. showLoading has to put the overlay into
 * STATUS_LOADING_EMPTY before a failure for showError to swap in the error page.
 */
package cn.quabevo.lmb.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.widget.load.LoadingPage;
import cn.quabevo.lmb.widget.load.LoadingStatus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gs.koalalife.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 项目列表基类
 *
 * @param <T> RecyclerView的adapter
 * @param <T1> 列表项实体类
 */
public class SunBaseRecycleActivity<T extends BaseQuickAdapter ,T1> extends BaseActivity {

    /**
     * These views come from the base_recycler_activity layout and are assigned by
     * SunBaseRecycleActivity_ViewBinding; they are null before binding and after unbind, which is
     * why most helpers below check for null first.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.flBottom)
    protected FrameLayout mFlBottom;
    @BindView(R.id.baseLine)
    protected View baseLine;
    @BindView(R.id.flHeader)
    protected FrameLayout mFlHeader;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * setData and the error handlers read this field, but init does not assign it, so a subclass
     * must store here the same adapter it passes to init.
     */
    public T mAdapter;
    /**
     * Starts at 1; nothing in this class reads or changes it, so paging is left to subclasses.
     */
    public int page = 1;
    /**
     * Only getLoadPage sets this, and nothing in this class reads it.
     */
    boolean isSetAdapterEmpty;//是否设置了空页面
    @BindView(R.id.loaddingPage)
    LoadingPage mLoadPage;

    @Override
    protected void setRootView() {
        setContentView(R.layout.base_recycler_activity);
    }


    @Override
    protected void initView() {
        initLoadView();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Tapping the overlay, for example on the error page, switches it back to the loading
        // state and asks getData for a fresh first page.
        mLoadPage.getView().setOnClickListener(view -> {
                    showLoading();
                    getData();
                }
        );
    }

    protected void initLoadView() {
        if (mLoadPage != null) {
            mLoadPage.getView().setOnClickListener(view -> {
                        showLoading();
                        getData();
                    }
            );
        }
    }
    /**
     * 子项目可重写该方法
     */
    public void showLoadingNew() {

    }
    /**
     * STATUS_LOADING_EMPTY is the only status from which showError will move the overlay to the
     * error page.
     */
    public void showLoading() {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_LOADING_EMPTY, 0, null,"");
        }
    }

    /**
     * 隐藏加载页
     *
     * @param icon 加载页小图标（未使用）
     */
    protected void hideLoading(@DrawableRes int icon) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_NONE, 0, null,"");
        }
    }

    protected void showEmptyIntent(String hint, String strBtn) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0, hint,"", strBtn);
        }
    }

    protected void showEmptyIntent(@StringRes int hint, @StringRes int strBtn) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0, getString(hint),"", getString(strBtn));
        }
    }

    /**
     * 显示加载完成页面
     */
    protected void showCompleted() {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_NONE, 0, null,"");
        }
    }

    /**
     * 显示重新加载页
     */
    protected void showError() {
        // Acts only while the loading status is showing; for example, after showCompleted has set
        // STATUS_NONE, a failure leaves the overlay unchanged.
        if (mLoadPage != null && mLoadPage.getCurrentStatus() == LoadingStatus.STATUS_LOADING_EMPTY) {
            mLoadPage.setStatus(LoadingStatus.STATUS_ERROR, 0, null,"");
        }
    }

    /**
     * 显示重新加载页
     *
     * @param errorMsg 错误信息
     */
    protected void showError(String errorMsg) {
        if (mLoadPage != null && mLoadPage.getCurrentStatus() == LoadingStatus.STATUS_LOADING_EMPTY) {
            mLoadPage.setStatus(LoadingStatus.STATUS_ERROR, 0, errorMsg,"");
        }
    }

    /**
     * 显示无数据页面
     *
     * @param toast 信息内容
     */
    protected void showNoData(String toast) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY, 0, toast,"");
        }
    }

    /**
     * 显示无数据页面
     *
     * @param toast 信息内容
     */
    protected void showNoData(String toast, @DrawableRes int emptyBg) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY, emptyBg, toast,"");
        }
    }

    /**
     * 初始化设置RecyclerView的adapter
     *
     * @param adapter
     */
    public void init(T adapter) {
        // The adapter passed in is displayed but not stored in mAdapter; pull-to-refresh then
        // calls getData and reaching the end calls getLoadMore, both empty here and meant to be
        // overridden.
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * 子项目可重写该方法，以达到从服务器刷新数据的效果
     */
    public void getData() {
    }

    /**
     * 子项目可重写该方法，已达到从服务器获取下一页数据的效果
     */
    public void getLoadMore() {
    }

    /**
     * 适用于 xxxApi.getData，即entity  为 T<List>，适用于一次请求只添加并返回一次的数据
     *
     * @param isLoadMore 是否是添加到最后
     * @param showEmpty  是否显示空页面
     * @param entity
     */
    public void setData(boolean isLoadMore, boolean showEmpty, BaseResponseNew<List<T1>> entity) {
        // Ends the pull-to-refresh and hides the overlay before the data is inspected, so the
        // overlay is cleared even when the response turns out empty.
        refreshCompleted();
        showCompleted();
        if (!isLoadMore) {
            // A first-page load also ends any load-more still running, reported as unsuccessful.
            mRefreshLayout.finishLoadMore(false);
            if (entity.data == null || entity.data.size() == 0) {
                // With showEmpty false, an empty first page leaves the adapter's current items and
                // the hidden overlay as they are.
                if (showEmpty) {
                    if (mAdapter!=null){
                        mAdapter.setList(null);
                    }
                    showNoData(getString(R.string.load_empty));
                }
            } else {
                // Replaces the whole list: 20 old items and a 5-item response leave 5.
                mAdapter.setNewInstance(entity.data);
            }
        } else {
            // Emptiness is tested on the list as it stood before this page is appended; a null
            // mAdapter also counts as empty.
            if (mAdapter == null || mAdapter.getData().size() <= 0) {
                showNoData(getString(R.string.load_empty));
            }
            // An empty page ends paging, and further load-more stays off until
            // setNoMoreData(false) is called, as getLoadPage's click handler does.
            if (entity.data == null || entity.data.size() <= 0) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Appends at the end: 20 items plus a 10-item page give 30. The load-more is then
                // reported as successful.
                mAdapter.addData(entity.data);
                loadCompleted();
            }
        }
    }

    /**
     * 下拉刷新结束
     */
    public void refreshCompleted() {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 加载更多完成
     */
    public void loadCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 加载更多失败
     */
    public void loadMoreError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    protected void setError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // With no items the retry page is offered, still subject to showError's loading-status
        // check; with items the overlay is hidden so the existing list stays visible.
        if (mAdapter.getData().size() <= 0) {
            showError();
        } else {
            showCompleted();
        }
    }

    protected void setError(String errorMsg) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (mAdapter.getData().size() <= 0) {
            showError(errorMsg);
        } else {
            showCompleted();
        }
    }

    /**
     * Both load-more failure callbacks only end the load-more as failed, and neither reads its
     * argument.
     */
    public void onLoadError(String entity) {
        loadMoreError();
    }

    /**
     * Only the message is passed on; the toast flag is not used here.
     */
    public void onError(String errorMsg, boolean toast) {
        setError(errorMsg);
    }

    public void onRefreshFail(BaseResponseNew entity) {
        refreshCompleted();
        // The server text in entity.result.msg becomes the empty-page message only when mAdapter
        // is null or its list size is zero; otherwise the existing items stay on screen.
        if (mAdapter == null || Utils.getListSize(mAdapter.getData()) <= 0) {
            showNoData(entity.result.msg);
        }
    }

    public void onRefreshError(String entity) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Unlike setError, this skips the adapter check, so the result depends only on whether the
        // overlay is still in the loading status.
        showError();
    }

    public void onLoadFail(BaseResponseNew enity) {
        loadMoreError();
    }

    /**
     * 加载页
     *
     * @return
     */
    protected LoadingPage getLoadPage() {
        // Builds a separate LoadingPage rather than reusing the bound mLoadPage, already showing
        // STATUS_EMPTY with a fixed text.
        isSetAdapterEmpty = true;
        LoadingPage loadPage = new LoadingPage(mContext);
        loadPage.setStatus(LoadingStatus.STATUS_EMPTY, 0, "暂无数据","");
        loadPage.getView().setOnClickListener(view -> {
            showLoading();
            // Clears the no-more-data flag left by finishLoadMoreWithNoMoreData, so load-more
            // works again after this reload.
            mRefreshLayout.setNoMoreData(false);
            getData();
        });
        return loadPage;
    }
}
