/*
 * Shows group search results for a keyword and a city passed in the launching Intent, fetching
 * them with KLApi2's groupsearch call and listing them through a LocalAdapter in a vertical list.
 * initView builds one GroupsearchReq from the extras and the stored latitude and longitude, sends
 * it at once, and then wires up the list and the search box. The search button is shown only while
 * the box has text, and pressing it resends the same request with the new keyword. Each successful
 * response replaces the adapter, and onDestroy cancels the countdown timers held by the current
 * adapter.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.LocalAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.GroupsearchReq;
import com.gs.koalalife.net.GroupsearchRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.local_edt)
    EditText localEdt;
    @BindView(cn.quabevo.lmb.R.id.local_ss)
    Button localSs;
    @BindView(cn.quabevo.lmb.R.id.header)
    RelativeLayout header;
    @BindView(cn.quabevo.lmb.R.id.local_recylerview)
    RecyclerView localRecylerview;
    @BindView(cn.quabevo.lmb.R.id.local_refreshLayout)
    SmartRefreshLayout localRefreshLayout;
    LinearLayoutManager linearLayoutManager;

    private LocalAdapter localAdapter;
    private String search, city;
    private GroupsearchReq groupsearchReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_search);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        search = intent.getStringExtra("search");
        city = intent.getStringExtra("city");
        localEdt.setText(search);
        // The request object lives as long as the activity; later searches change only group_name,
        // so the city and coordinates keep their first values.
        groupsearchReq = new GroupsearchReq();
        groupsearchReq.city = city;
        // Coordinates are read once, here, so a location saved later is not sent with later
        // searches.
        groupsearchReq.latitude = SPUtils.getString("latitude");
        groupsearchReq.longitude = SPUtils.getString("longitude");
        groupsearchReq.group_name = search;
        // The request goes out before the list is set up; the adapter is attached only in the
        // response callback.
        getdata(groupsearchReq);

        initRecyclerView();

        localEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts every character, so a box holding only spaces still shows the
                // search button.
                if (s.length() > 0) {
                    localSs.setVisibility(View.VISIBLE);
                } else {
                    localSs.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        localRecylerview.setLayoutManager(linearLayoutManager);
        localRecylerview.setVerticalScrollBarEnabled(false);
        localRecylerview.setHasFixedSize(true);

        localRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        localRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        localRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });

    }

    /**
     * Shows the loading indicator, turns the request object into a parameter map, and sends it
     * with the activity's tag and token; the callback hides the indicator again.
     */
    private void getdata(GroupsearchReq groupsearchReq) {
        startLoading("");
        KLApi2.getInstance().getSerrvice().groupsearch(getTag(), getToken(), GsonUtil.parseMap(groupsearchReq)).enqueue(new HandleCallBack<GroupsearchRes>() {
            @Override
            public void handleResponse(GroupsearchRes resObject) {
                stopLoading();
                // The bound view may already be null if the bindings were cleared before the
                // response arrived, so it is checked before the pull indicators are finished.
                if (localRefreshLayout != null) {
                    localRefreshLayout.finishRefresh();
                    localRefreshLayout.finishLoadMore();
                }
                // Only a success code with non-null data changes the list; otherwise the previous
                // results stay. A new LocalAdapter is built each time, so new results replace the
                // old ones rather than being appended.
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    localAdapter = new LocalAdapter(mContext);
                    localAdapter.addData(resObject.data);
                    localRecylerview.setAdapter(localAdapter);
                }
            }
        });

    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.local_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.local_ss:
                // Only the keyword changes; the shared request keeps its city and coordinates.
                groupsearchReq.group_name=localEdt.getText().toString();
                getdata(groupsearchReq);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Timers kept by the adapter are cancelled so they stop firing after the screen closes.
        // Only the adapter stored last is checked.
        if (localAdapter != null) {
            List<CountDownTimer> list = localAdapter.list;
            if (list.size()>0) {
                for (int i = 0 ;i<list.size();i++){
                    list.get(i).cancel();
                }
            }
        }
        super.onDestroy();
    }
}
