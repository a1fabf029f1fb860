/*
 * Shows a vertical list of recharge records for one member. initView prepares the RecyclerView,
 * builds a request carrying the "omid" intent extra and sends it through KLApi2. On a successful
 * response, the records go into a new RechargeAdapter that is set on the list. The back icon
 * finishes the activity.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.RechargeAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.RechargeListReq;
import com.gs.koalalife.net.RechargeListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

public class RechargeListActivity extends BaseActivity {
    /**
     * The id must match the RecyclerView id in activity_recharge_list.
     */
    @BindView(cn.quabevo.lmb.R.id.recycler_view)
    RecyclerView localRecylerview;
    /**
     * Created in initRecyclerView; it must be attached before records arrive so that the adapter
     * has a layout to fill.
     */
    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void setRootView() {
        // Inflates the layout that has to contain the recycler_view, back and title_tv ids used by
        // the bound fields.
        setContentView(cn.quabevo.lmb.R.layout.activity_recharge_list);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        RechargeListReq rechargeListReq=new RechargeListReq();
        // If the launching intent has no "omid" extra, getStringExtra returns null and omid stays
        // null in the request.
        rechargeListReq.omid=getIntent().getStringExtra("omid");
        getdata(rechargeListReq);
    }

    private void getdata(RechargeListReq rechargeListReq) {
        // enqueue is asynchronous: handleResponse runs later, so the list stays empty with no
        // adapter until the response arrives.
        KLApi2.getInstance().getSerrvice().rechargeList(getTag(), getToken(), GsonUtil.parseMap(rechargeListReq)).enqueue(new HandleCallBack<RechargeListRes>() {
            @Override
            public void handleResponse(RechargeListRes resObject) {
                // A non-success code or a null data payload leaves the list without an adapter,
                // and nothing is reported to the user here.
                if(resObject.result.code==Constant.CODE_SUCCESS) {
                    if (null != resObject.data) {
                        // A new adapter is built and set for each successful response, so it
                        // replaces whatever the list showed before.
                        RechargeAdapter rechargeAdapter = new RechargeAdapter(mContext);
                        rechargeAdapter.addData(resObject.data);
                        localRecylerview.setAdapter(rechargeAdapter);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        localRecylerview.setLayoutManager(linearLayoutManager);
        localRecylerview.setVerticalScrollBarEnabled(false);
        // Tells RecyclerView that content changes do not change its own size, so it can skip
        // re-measuring itself.
        localRecylerview.setHasFixedSize(true);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
    @Override
    protected CharSequence getHeadTilte() {
        // Header title text, meaning "recharge bill".
        return "充值账单";
    }

}
