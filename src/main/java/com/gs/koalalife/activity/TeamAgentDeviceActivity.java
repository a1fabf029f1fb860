/*
 * Lets the user pick one agent from a searchable, paged list and then posts a device request for
 * that agent. initView reads the SN range, count, types and device id string from the Intent, then
 * getData loads a page of agents into mList. A search resets the page to 1 and reloads. Tapping a
 * row records its index in curPos. The confirm view sends manageDevice for mList.get(curPos) and
 * closes the screen when the server reports the success code. mList, page and curPos are shared
 * between the network callbacks and the click handlers.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.TeamAgentDeviceAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.DeviceRow;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class TeamAgentDeviceActivity extends BaseActivity {
    public static final String TAG = "TeamAgentDeviceActivity";
    @BindView(R.id.team_device_search_view)
    SearchView searchView;
    @BindView(R.id.team_device_recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.team_device_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_device_sum)
    TextView tvDeviceSum;
    @BindView(R.id.tv_device_sn)
    TextView tvDeviceSN;

    /**
     * Holds every row loaded so far; the adapter is handed this same list, and curPos indexes into
     * it.
     */
    private List<DeviceRow.DataKL.ListKL> mList = new ArrayList<>();
    private int num = 0;
    /**
     * Sent as "p". Each search sets it back to 1, and a page-1 response replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    /**
     * Index of the selected row in mList. It starts at 0, so the first row counts as selected
     * until the user taps another, and it is reset to 0 whenever page 1 arrives.
     */
    private int curPos = 0;
    private String type, type0, devidstr;
    private String beginSN, endSN;
    TeamAgentDeviceAdapter teamAgentDeviceAdapter;
    private DeviceRow.DataKL deviceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_device);
    }

    @Override
    protected void initView() {
        // The recycler view and search view are set up before getData, because getData reads the
        // search text and its response fills the adapter.
        initRecylerView();
        Intent intent = getIntent();
        beginSN = intent.getStringExtra("start");
        endSN = intent.getStringExtra("end");
        // Defaults to 0 when the extra is absent, so the total line then reads as 0 devices.
        num = intent.getIntExtra("num", 0);
        type = intent.getStringExtra("type");
        type0 = intent.getStringExtra("type0");
        devidstr = intent.getStringExtra("devidstr");
        getData();
        tvDeviceSum.setText("设备共计" + num + "台");
        // The SN range line is visible only when devidstr is empty; otherwise it is hidden, though
        // its text is still set below.
        if (devidstr.isEmpty()) {
            tvDeviceSN.setVisibility(View.VISIBLE);
        } else {
            tvDeviceSN.setVisibility(View.GONE);
        }
        tvDeviceSN.setText("SN:" + beginSN + "(起)" + "-" + endSN + "(止)");

    }

    @OnClick({com.aliyun.svideo.editor.R.id.back})
    public void back() {
        finish();
    }

    @OnClick({R.id.tv_device_ok})
    public void deviceRight() {
        // With an empty list nothing is sent. Otherwise the row at curPos is used, which is row 0
        // unless the user tapped another.
        if (mList.size() > 0) {
            DeviceRow.DataKL.ListKL agentBean = mList.get(curPos);
            if (agentBean != null) {
                manageDevice(agentBean);
            }
        }
    }

    /**
     * Posts the agent's uid together with the SN range, devidstr and type taken from the Intent.
     * When the response parses, the server message is toasted, and the screen closes only if the
     * result code equals Constant.CODE_SUCCESS.
     */
    public void manageDevice(DeviceRow.DataKL.ListKL agentBean) {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("Duid", agentBean.uid);
        params.put("beginSN", beginSN);
        params.put("endSN", endSN);
        params.put("devidstr", devidstr);
        params.put("type", type);

        OkHttpUtils.post()
                .url("https://lmb.example/api.php/CollectSingle/DeviceTransferRecycling")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        // refreshLayout can be null if unbind has cleared the bindings before the
                        // callback runs.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("device", response.toString());
                        // If parsing returns null, no message is shown and the screen stays open.
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        if (result != null) {
                            ToastUtil.showToast(result.getResult().getMsg());
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                finish();
                            }
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initRecylerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        teamAgentDeviceAdapter = new TeamAgentDeviceAdapter(this);
        teamAgentDeviceAdapter.addData(mList);
        recyclerView.setAdapter(teamAgentDeviceAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        teamAgentDeviceAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Before the selection moves, the crbDevice view of the previously selected row is
                // hidden if that row is laid out; off-screen rows have no holder and are skipped.
                if (curPos >= 0) {
                    TeamAgentDeviceAdapter.ViewHolder viewHolder = (TeamAgentDeviceAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(curPos);
                    if (viewHolder != null) {
                        viewHolder.crbDevice.setVisibility(View.GONE);
                    }
                }
                // Example: tapping row 3 after row 0 hides row 0's crbDevice and sets curPos to 3,
                // which deviceRight then uses.
                curPos = position;
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //设置SearchView自定义属性
        searchView.setCustomStyle(Color.WHITE, 110, R.drawable.bg_group_buy_tip, "请输入代理商号或手机号", R.color.gray);
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onSearch(String key) {
                // A new search starts from page 1, so its response replaces the list rather than
                // appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onRefreshAutoComplete(String text) {
            }

            @Override
            public void onCloseHintView() {
            }
        });
    }

    /**
     * Requests one page of agents filtered by the current search text, sending type0 as "type" and
     * page as "p". On the success code, page 1 clears mList and resets curPos, then any returned
     * rows are appended and the adapter is given mList again and refreshed. Null data or an empty
     * list appends nothing. Network errors and other codes leave the list unchanged, and the
     * refresh and load-more indicators are stopped in every outcome.
     */
    private void getData() {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("type", type0);
        params.put("KeyVal", searchView.getSearchText());
        params.put("p", page + "");

        OkHttpUtils.post()
                .url("https://lmb.example/api.php/CollectSingle/TransferAgentList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("device", response.toString());
                        DeviceRow deviceRow = FastJsonUtil.parseObject(response, DeviceRow.class);
                        if (deviceRow != null) {
                            if (deviceRow.result.code == Constant.CODE_SUCCESS) {
                                //解析数据
                                try {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();
                                    }
                                    // Example: a search answered with 5 rows on page 1 leaves
                                    // mList holding exactly those 5 and curPos at 0.
                                    if (page == 1) {
                                        mList.clear();
                                        curPos = 0;
                                    }
                                    deviceBean = deviceRow.data;
                                    if (deviceBean != null) {
                                        List<DeviceRow.DataKL.ListKL> newDeviceList = deviceBean.list;
                                        if (newDeviceList != null && newDeviceList.size() > 0) {
                                            mList.addAll(newDeviceList);
                                        }
                                    }
                                    teamAgentDeviceAdapter.addData(mList);
                                    teamAgentDeviceAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }

}
