/*
 * Shows a vertical list of manual orders fetched once from the server when the screen is set up.
 * initView configures the RecyclerView's layout first and then sends the request. The asynchronous
 * callback builds a ManualListAdapter from the returned data and attaches it only when the result
 * code equals Constant.CODE_SUCCESS and data is non-null. In any other case no adapter is set and
 * the list stays blank. A loading indicator covers the time between the request and its response.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.ManualListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.ManualOrderListReq;
import com.gs.koalalife.net.ManualOrderListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

//开单列表
public class ManualListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_manual_list);
    }

    @Override
    protected void initView() {
        // The layout manager must be set before getdata runs, so the adapter attached later in the
        // callback can lay out its rows.
        initRecyclerView();

        getdata();
    }

    private void getdata() {
        // Paired with the stopLoading call at the top of handleResponse.
        startLoading("");
        ManualOrderListReq req = new ManualOrderListReq();
        // The body is the freshly built ManualOrderListReq turned into a parameter map by
        // GsonUtil, sent together with getTag() and getToken().
        KLApi.getInstance()
                .getSerrvice()
                .ManualOrderList(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<ManualOrderListRes>() {
                    @Override
                    public void handleResponse(ManualOrderListRes resObject) {
                        stopLoading();
                        // A non-success code or null data shows no message and leaves the list
                        // empty.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if(resObject.data!=null){

                                // A new adapter is made for each successful response, so calling
                                // getdata again replaces the rows instead of appending to them.
                                ManualListAdapter adapter = new ManualListAdapter(mContext);
                                adapter.addData(resObject.data);
                                recyclerView.setAdapter(adapter);

                            }

                        }
                    }
                });

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "开单列表";
    }


    @OnClick(R.id.back)
    public void onClick() {
    }
}
