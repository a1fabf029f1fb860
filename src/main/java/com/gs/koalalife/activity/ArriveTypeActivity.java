/*
 * Lists the withdrawal arrival types. The adapter is built first with the current type from the
 * extra, and then the types are requested. The reply's rows are handed to that adapter when the
 * code is success. A failed code only shows the server message and leaves the list empty.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.ArrivetypeAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.ArriveTypeReq;
import com.gs.koalalife.net.ArriveTypeRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

/**
 * Picks the withdrawal arrival type. The extra "arrive_type" marks the current one; tapping a row
 * returns its arrive_type with RESULT_OK and closes the screen (ArrivetypeAdapter).
 */
public class ArriveTypeActivity extends BaseActivity {

    RecyclerView recyclerView;

    private ArrivetypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_arrive_type);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "到账方式";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A missing extra passes null to the adapter.
        adapter = new ArrivetypeAdapter(this, getIntent().getStringExtra("arrive_type"));
        recyclerView.setAdapter(adapter);
        // The adapter already exists before the request goes out, so the callback can add rows
        // without a null check.
        KLApi.getInstance().getSerrvice().arriveType(getTag(), getToken(), GsonUtil.parseMap(new ArriveTypeReq()))
                .enqueue(new HandleCallBack<ArriveTypeRes>() {
                    @Override
                    public void handleResponse(ArriveTypeRes resObject) {
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            // The request is sent only from initView, so rows are added once per
                            // screen.
                            adapter.addData(resObject.data);
                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                        }
                    }
                });
    }
}
