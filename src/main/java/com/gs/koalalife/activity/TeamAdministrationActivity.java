/*
 * Shows the device list with a total count. initView sets up the vertical list and then calls
 * getdata. getdata shows a loading indicator and sends an empty DevicesListReq. On a success code
 * with data, it sets the count text and gives the list a new adapter filled from data.list. The
 * back arrow closes the screen.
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
import com.gs.koalalife.adapter.TeamadminAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.DevicesListReq;
import com.gs.koalalife.net.DevicesListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.config.Constant;

public class TeamAdministrationActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.num)
    TextView num;
    @BindView(cn.quabevo.lmb.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_team_administration);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    private void initRecyclerView() {
        // The list scrolls vertically with its scrollbar hidden. setHasFixedSize means the view's
        // own size does not change when items change.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Runs once, from initView. Each response replaces the adapter with a new one instead of
     * adding to the old one.
     */
    private void getdata(){
        startLoading("");
        DevicesListReq req = new DevicesListReq();
        KLApi.getInstance().getSerrvice().devicesList(getTag(), getToken(),
                GsonUtil.parseMap(req)).enqueue(new HandleCallBack<DevicesListRes>() {
            @Override
            public void handleResponse(DevicesListRes resObject) {
                // Hides the indicator before the code check, so it is hidden for every delivered
                // response, including error codes.
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // A non-success code or null data leaves the count and the list unchanged and
                    // shows no message.
                    if (resObject.data!=null) {
                        num.setText(resObject.data.totalNum);
                        TeamadminAdapter teamadminAdapter = new TeamadminAdapter(mContext);
                        teamadminAdapter.addData(resObject.data.list);
                        recyclerView.setAdapter(teamadminAdapter);
                    }
                }
            }
        });
    }
    @Override
    protected CharSequence getHeadTilte() {
        return "机具管理";
    }

    /**
     * Closes this screen. The back id is taken from the com.aliyun.svideo.editor R class that this
     * file imports.
     */
    @OnClick(R.id.back)
    public void onClick() {
            finish();
    }
}
