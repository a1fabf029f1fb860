/*
 * Lists the stores that belong to one group-buy store, with one request made when the screen
 * opens. initView sets up the list and adapter first, then sends the store id and the saved
 * latitude and longitude to GroupBuy/associated_store; the callback hands the rows to the adapter
 * or shows the server message.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.GroupBuyStoresAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.AssociatedstoreReq;
import com.gs.koalalife.net.AssociatedstoreRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

/**
 * 适用门店: the stores associated with a group-buy store (extra "omid"), with their distance from
 * the saved location, from GroupBuy/associated_store. Each row navigates, calls or opens the store
 * (GroupBuyStoresAdapter).
 */
public class AssociatedstoreActivity extends BaseActivity {

    RecyclerView recyclerView;

    private GroupBuyStoresAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_associatedstore);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "适用门店";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new GroupBuyStoresAdapter(mContext);
        recyclerView.setAdapter(adapter);
        AssociatedstoreReq req = new AssociatedstoreReq();
        // Null if the launching intent has no "omid" extra; it is sent as it is.
        req.omid = getIntent().getStringExtra("omid");
        // The coordinates are read as saved strings, and the request carries whatever SPUtils
        // returns for them.
        req.latitude = SPUtils.getString("latitude");
        req.longitude = SPUtils.getString("longitude");
        KLApi2.getInstance().getSerrvice().associated_store(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<AssociatedstoreRes>() {
                    @Override
                    public void handleResponse(AssociatedstoreRes resObject) {
                        // A success code with no data also goes to the else branch and shows the
                        // message.
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            // Rows are added once; this screen has no paging or refresh.
                            adapter.addData(resObject.data);
                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                        }
                    }
                });
    }
}
