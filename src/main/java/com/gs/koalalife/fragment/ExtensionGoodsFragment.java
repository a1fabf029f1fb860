/*
 * Lists goods of one kind in a pull-to-refresh list, and lets the user either select one or, when
 * the adapter has no list, open a screen to create one. The position passed in picks the kind: 0
 * sends type "1" and anything else sends "2", for both the list query and the selection request.
 * Refresh and load-more set the page p and call queryData. On success, queryData builds a new
 * adapter for page 1 or appends to the adapter's list for later pages. The button then posts the
 * chosen item's id and returns the case id and names to the calling activity; an OK result from a
 * create screen triggers a new refresh.
 */
package com.gs.koalalife.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.activity.CreateGroupBuyActivity;
import com.gs.koalalife.activity.ShopPostGoodsActivity;
import com.gs.koalalife.adapter.ExtensionGoodsAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.ExtensionGoodsListReq;
import com.gs.koalalife.net.ExtensionGoodsListRes;
import com.gs.koalalife.net.SelectGoodsReq;
import com.gs.koalalife.net.SelectGoodsRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ExtensionGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    private SmartRefreshLayout mGoodsContentSmartLy;
    private RecyclerView mGoodsContentSmartRv;
    private TextView mSelectGoodsBtn;
    int position;
    ExtensionGoodsListReq req = new ExtensionGoodsListReq();
    int p;

    public ExtensionGoodsFragment(int position) {
        this.position = position;
        // req is reused for every query, and only its p changes after this.
        req.type = position == 0 ? "1" : "2";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_extension_content;
    }

    @Override
    protected void initView() {
        mGoodsContentSmartLy = (SmartRefreshLayout) mView.findViewById(R.id.goods_content_smart_ly);
        mGoodsContentSmartRv = (RecyclerView) mView.findViewById(R.id.goods_content_smart_rv);
        mGoodsContentSmartRv.setHasFixedSize(false);
        mSelectGoodsBtn = (TextView) mView.findViewById(R.id.select_goods_btn);
        mGoodsContentSmartRv.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        mGoodsContentSmartLy.setRefreshHeader(new ClassicsHeader(mView.getContext()));
        mGoodsContentSmartLy.setRefreshFooter(new ClassicsFooter(mView.getContext()));
        mGoodsContentSmartLy.setOnRefreshLoadMoreListener(this);
        mSelectGoodsBtn.setOnClickListener(this);
        // autoRefresh runs onRefresh, so the first load is page 1.
        mGoodsContentSmartLy.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before any list loaded (page 1 failed), load-more asks for page 1 again.
        p = mAdapter == null ? 1 : p + 1;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the footer's no-more-data state left by an earlier short page, so load-more works
        // again.
        mGoodsContentSmartLy.resetNoMoreData();
        p = 1;
        queryData();
    }

    @Override
    public void onClick(View v) {
        // queryData makes the button visible on every reply. Until an adapter exists, clicks do
        // nothing.
        if (v.getVisibility() == View.INVISIBLE || mAdapter == null) return;

        // When the adapter has no list, the button opens a create screen instead: group buy for
        // position 0, shop goods otherwise.
        if (mAdapter.getArrayList() == null) {
            if (position == 0) {
                startActivityForResult(new Intent(mContext, CreateGroupBuyActivity.class), REQUEST_CREATE_GROUP_BUY);
            } else {
                startActivityForResult(new Intent(mContext, ShopPostGoodsActivity.class), REQUEST_SHOP);
            }
        } else {
            ExtensionGoodsListRes.DataBean data = mAdapter.getSelectData();
            if (data == null) {
                ToastUtil.showToast("请选择商品");
            } else {
                // This is a separate request object; the field req keeps the list query.
                SelectGoodsReq req = new SelectGoodsReq();
                req.type = position == 0 ? "1" : "2";
                req.id = data.id;
                KLApi.getInstance().getSerrvice().selectGoods(getReqTag(), getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<SelectGoodsRes>() {
                            @Override
                            public void handleResponse(SelectGoodsRes resObject) {
                                // Success needs both a success code and data. The ids then go back
                                // to the caller with RESULT_OK, and the host activity closes.
                                if (BaseResponse.isSuccess(resObject) && resObject.data != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra(Constants.KEY.SHOW_CASE_ID, resObject.data.case_id);
                                    intent.putExtra(Constants.KEY.SHOWCASE_NAME, resObject.data.group_name);
                                    intent.putExtra(Constants.KEY.CASE_NAME, resObject.data.group_remark);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }else {
                                    BaseResponse.showErrorMessage(resObject, mContext);
                                }
                            }
                        });
            }
        }
    }

    /**
     * These codes are used only to start the create screens. onActivityResult checks resultCode
     * alone, so an OK result from either screen reloads the list.
     */
    private final int REQUEST_CREATE_GROUP_BUY = 1000;
    private final int REQUEST_SHOP = 1001;

    ExtensionGoodsAdapter mAdapter;

    void queryData() {
        req.p = p;
        KLApi.getInstance().getSerrvice().getExtensionGoods(getReqTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<ExtensionGoodsListRes>() {
                    @Override
                    public void handleResponse(ExtensionGoodsListRes resObject) {
                        // Refresh and load-more both end here, before the result is checked.
                        mSelectGoodsBtn.setVisibility(View.VISIBLE);
                        mGoodsContentSmartLy.finishRefresh();
                        mGoodsContentSmartLy.finishLoadMore();
                        if (BaseResponse.isSuccess(resObject)) {
                            // A page holds up to 20 items, so fewer, or null data, marks the last
                            // page. For example, 12 items stop load-more.
                            if (resObject.data == null || resObject.data.size() < 20) {
                                mGoodsContentSmartLy.finishLoadMoreWithNoMoreData();
                            }

                            // Page 1 always gets a fresh adapter, even when the data is null.
                            if (p == 1) {
                                mAdapter = new ExtensionGoodsAdapter(resObject.data);
                                mGoodsContentSmartRv.setAdapter(mAdapter);
                            } else if (resObject.data != null && !resObject.data.isEmpty()) {
                                // start is the old size. For example, with 40 items and 20 new
                                // ones, positions 40 to 59 are reported as inserted.
                                int start = mAdapter.getArrayList().size();
                                mAdapter.getArrayList().addAll(resObject.data);
                                mAdapter.notifyItemRangeInserted(start, resObject.data.size());
                            }
                        } else {
                            // A failed later page steps p back, so the next load-more asks for the
                            // same page again.
                            if (p > 1) p--;
                            BaseResponse.showErrorMessage(resObject, mContext);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A newly created item appears only after this reload from page 1.
            mGoodsContentSmartLy.autoRefresh();
        }
    }
}
