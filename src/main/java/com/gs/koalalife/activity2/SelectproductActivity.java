/*
 * Lets the user pick one product from a paged server list and returns a case built from it to the
 * calling screen. A shared MakemoneylistReq carries the page number p and the product type. Every
 * fetch path (first load, refresh, load-more, type switch) updates both before calling getdata.
 * The confirm button takes the adapter's selected row and posts its found_id and the current type
 * to caseSave. On success it puts the returned case id and names into the result intent and
 * finishes.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.SelectproductAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CaseSaveReq;
import com.gs.koalalife.net.CaseSaveRes;
import com.gs.koalalife.net.MakemoneylistReq;
import com.gs.koalalife.net.MakemoneylistRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/*
* 选择商品
* */
public class SelectproductActivity extends BaseActivity {
    /**
     * Ids here come from two R classes. back and smartRefreshLayout use the editor module's R, and
     * the rest use cn.quabevo.lmb.R. Each id must stay with the class it is qualified by.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.sv_text1)
    TextView svText1;
    @BindView(cn.quabevo.lmb.R.id.sv_text2)
    TextView svText2;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView cmRecylerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout cmRefreshLayout;
    @BindView(cn.quabevo.lmb.R.id.queren)
    TextView queren;

    /**
     * Current 1-based page; it is copied into makemoneylistReq.p as a string before each request.
     */
    int p = 1;
    private MakemoneylistReq makemoneylistReq;
    private SelectproductAdapter selectproductAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Starts as "2", the type chosen by sv_text1; sv_text2 sets "1".
     */
    private String type = "2";
    /**
     * Replaced by each response's page, so it holds only the latest page, not every row shown.
     */
    private List<MakemoneylistRes.DataKL.ListKL> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_selectproduct);
    }

    @Override
    protected void initView() {
        // The request object is created once here and then changed by every later fetch, so each
        // request sends the latest p and type.
        makemoneylistReq = new MakemoneylistReq();
        makemoneylistReq.p = String.valueOf(p);
        makemoneylistReq.type = type;
        initRecyclerView();//初始化列表
        getdata();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        cmRecylerview.setLayoutManager(linearLayoutManager);
        cmRecylerview.setVerticalScrollBarEnabled(false);
        cmRecylerview.setHasFixedSize(true);
        cmRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        cmRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        cmRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before fetching, for example from p=1 the next request
                // sends p "2"; the response then appends to the adapter.
                p++;
                makemoneylistReq.p = String.valueOf(p);
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the adapter and so drop earlier
                // pages.
                p = 1;
                makemoneylistReq.p = String.valueOf(p);
                getdata();
            }
        });
    }

    private void getdata() {
        // Shows the loading indicator; it is stopped at the top of handleResponse.
        startLoading("");
        KLApi2.getInstance()
                .getSerrvice()
                .makemoneylist(getTag(), getToken(), GsonUtil.parseMap(makemoneylistReq))
                .enqueue(new HandleCallBack<MakemoneylistRes>() {
                    @Override
                    public void handleResponse(MakemoneylistRes resObject) {
                        stopLoading();
                        // The binding's unbind sets this field to null, so the check covers a
                        // reply arriving after the views are released; both finish calls are made
                        // so whichever of refresh or load-more started the fetch ends.
                        if (cmRefreshLayout != null) {
                            cmRefreshLayout.finishRefresh();
                            cmRefreshLayout.finishLoadMore();
                        }
                        // Non-success codes and a null data block leave the shown rows as they
                        // were, with no message.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data!=null){
                                list = resObject.data.list;
                                // Page 1 makes a new adapter, so a refresh or a type switch
                                // discards the old rows. Later pages append to the existing
                                // adapter, or make one if no page-1 response has arrived.
                                if(p==1 || selectproductAdapter==null){
                                    selectproductAdapter = new SelectproductAdapter(mContext);
                                    selectproductAdapter.addData(list);
                                    cmRecylerview.setAdapter(selectproductAdapter);
                                }else {
                                    selectproductAdapter.addData(list);
                                    selectproductAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({cn.quabevo.lmb.R.id.queren, cn.quabevo.lmb.R.id.sv_text1, cn.quabevo.lmb.R.id.sv_text2, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab switch recolors the two labels, sets the type and restarts at page 1, so
            // the response builds a fresh adapter with the other type's rows.
            case cn.quabevo.lmb.R.id.sv_text1:
                svText1.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                svText2.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.black));
                type = "2";
                p = 1;
                makemoneylistReq.p = String.valueOf(1);
                makemoneylistReq.type = type;
                getdata();
                break;
            case cn.quabevo.lmb.R.id.sv_text2:
                svText1.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.black));
                svText2.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                type = "1";
                p = 1;
                makemoneylistReq.p = String.valueOf(1);
                makemoneylistReq.type = type;
                getdata();
                break;
            // Both type values go the same way: a null adapter (no page loaded yet) or no selected
            // row shows a toast, otherwise the row is saved as a case. Taps on back match no case
            // in this switch.
            case cn.quabevo.lmb.R.id.queren:
                if (type.equals("1")) {
                    MakemoneylistRes.DataKL.ListKL selectData = selectproductAdapter == null ? null : selectproductAdapter.getSelectData();
                    if (selectData == null) {
                        ToastUtil.showToast("请选择商品");
                        return;
                    }
                    getcaseid(selectData);
                } else {
                    MakemoneylistRes.DataKL.ListKL selectData = selectproductAdapter == null ? null : selectproductAdapter.getSelectData();
                    if (selectData == null) {
                        ToastUtil.showToast("请选择商品");
                        return;
                    }
                    getcaseid(selectData);

                }

                break;
        }
    }

    /**
     * Sends the row's found_id with the current type and the app-wide access token, without a
     * request tag. On success the caller receives RESULT_OK with the case id as a string, the
     * product name and the fixed case name "热销爆品". Otherwise the server's message is toasted and
     * the screen stays open.
     */
    private void getcaseid(MakemoneylistRes.DataKL.ListKL selectData) {
        CaseSaveReq req = new CaseSaveReq();
        req.found_id = selectData.found_id;
        req.type = type;
        KLApi2.getInstance()
                .getSerrvice()
                .caseSave(null, KLApplication.getInstance().getAccessToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<CaseSaveRes>() {
                    @Override
                    public void handleResponse(CaseSaveRes resObject) {
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.KEY.SHOW_CASE_ID, String.valueOf(resObject.data.case_id));
                            intent.putExtra(Constants.KEY.SHOWCASE_NAME, selectData.name);
                            intent.putExtra(Constants.KEY.CASE_NAME, "热销爆品");
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                        }
                    }
                });
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "选择商品";
    }
}
