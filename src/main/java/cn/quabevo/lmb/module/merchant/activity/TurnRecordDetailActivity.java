/*
 * Shows the detail lines of a single handover record, identified by the string extra
 * "SUN_EXTRA_ONE", in a card-style list with margins. initView reads the id, sets up the list,
 * turns off load-more and calls getData, which fetches the whole detail list in one request.
 * setDataNew wraps a TurnRecordModel response in the list form that setData takes.
 */
package cn.quabevo.lmb.module.merchant.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseRecycleActivity;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.TurnModel;
import cn.quabevo.lmb.model.TurnRecordModel;
import cn.quabevo.lmb.module.merchant.adapter.TurnRecordDetailAdapterNew;

import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

//交班记录详情
public class TurnRecordDetailActivity extends SunBaseRecycleActivity<TurnRecordDetailAdapterNew, TurnModel> {


    @Override
    protected void initView() {
        super.initView();
        // getStringExtra returns null when the extra is missing, so id then becomes null instead
        // of the empty default.
        id = getIntent().getStringExtra("SUN_EXTRA_ONE");
        mAdapter = new TurnRecordDetailAdapterNew();
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setBackgroundResource(R.drawable.bg_home_page);
        // The cast requires the list's parent to give it SmartRefreshLayout layout params; each
        // side gets a 12 dp margin, converted to pixels.
        SmartRefreshLayout.LayoutParams s = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        s.leftMargin = ScreenUtil.dip2px(mContext, 12);
        s.rightMargin = ScreenUtil.dip2px(mContext, 12);
        s.topMargin = ScreenUtil.dip2px(mContext, 12);
        s.bottomMargin = ScreenUtil.dip2px(mContext, 12);
        mRecyclerView.setLayoutParams(s);
        // Load-more is off, so only the single page from getData is shown.
        mRefreshLayout.setEnableLoadMore(false);
        getData();
    }

    String id = "";

    @Override
    public void getData() {
        page = 1;
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("id", id);

        KLApi.getInstance().getSerrvice()
                .getTurnRecordDetail(getTag(), getToken(), map)
                .enqueue(new HandleCallBackNew<List<TurnModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<List<TurnModel>> resObject) {
                        // The result is applied only while the activity is still alive.
                        if (!isFinishing()) {
                            setData(false, true, resObject);

                        }
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        refreshCompleted();
                        showNoData(resObject.result.msg);
                    }
                });
    }


    /**
     * Keeps the result and takes data.list when data is present; otherwise brn.data stays null and
     * goes to setData unchanged.
     */
    void setDataNew(Boolean isLoadMore, Boolean showEmpty, BaseResponseNew<TurnRecordModel> data) {
        BaseResponseNew<List<TurnModel>> brn = new BaseResponseNew<>();
        brn.result = data.result;
        if (data.data != null) {
            brn.data = data.data.list;

        }
        setData(isLoadMore, showEmpty, brn);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "交班记录详情";
    }


}
