/*
 * Shows a paged list of clients that can be checked, and assigns the checked clients to one staff
 * member picked in a dialog. initView sets up the list and the pull-to-refresh/load-more layout,
 * then getdata fetches page currentPage and merges it into the shared data list. Refresh resets
 * the page to 1 and load-more advances it before each fetch. The btn button gathers the checked
 * client ids into a comma-separated string and opens a dialog whose staff list getdis loads.
 * Choosing a staff member posts the assignment, and a successful reply closes the dialog and
 * reloads page 1.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.DialogDistributionAdapter;
import com.gs.koalalife.adapter.SuperEmployeeDistrbutionAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.ClientListReq;
import com.gs.koalalife.net.ClientListRes;
import com.gs.koalalife.net.ClientSubmitReq;
import com.gs.koalalife.net.ClientSubmitRes;
import com.gs.koalalife.net.StaffListReq;
import com.gs.koalalife.net.StaffListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.liaoinstan.springview.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeDistributionActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * List adapter; getdata pushes the accumulated rows into it and the btn handler reads the
     * check flags back from it.
     */
    private SuperEmployeeDistrbutionAdapter rechargeAdapter;
    /**
     * Staff adapter for the open dialog; it is null from the moment a dialog opens until its staff
     * request succeeds, which the dialog button uses to tell that no staff list is loaded.
     */
    private DialogDistributionAdapter dialogDistributionAdapter;
    /**
     * 1-based page number sent as the request's p field; load-more increments it, refresh and a
     * successful submit reset it to 1, and a failed response steps it back.
     */
    private int currentPage = 1;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    /**
     * All client rows loaded so far across pages; cleared when page 1 arrives.
     */
    private List<ClientListRes.DataKL> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_distribution);


    }


    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    private void getdata() {

        // The request carries only the page number, converted to a string.
        ClientListReq clientListReq = new ClientListReq();
        clientListReq.p = String.valueOf(currentPage);
        // The loading indicator is stopped at the start of the response handler, whatever the
        // result code.
        startLoading("");
        KLApi.getInstance().getSerrvice().clientList(getTag(), getToken(), GsonUtil.parseMap(clientListReq)).enqueue(new HandleCallBack<ClientListRes>() {
            @Override
            public void handleResponse(ClientListRes res) {
                stopLoading();
                // Only code 10000 fills the list. For any other code, loading stops, the list is
                // left as it was, the refresh/load-more indicator finishes and the page is undone.
                switch (res.result.code) {
                    case Constant.CODE_SUCCESS:

                        // A missing or empty page marks the end of the data, so the footer
                        // switches to its no-more-data state; this holds for page 1 as well.
                        if (res.data==null|| res.data.size() == 0) {
                            //所有数据加载完毕
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Page 1 replaces the list: after a refresh, rows from pages 1 to 3 are
                        // dropped and only the new page is kept; the empty-state text shows when
                        // page 1 has no rows.
                        if (currentPage == 1) {
                            data.clear();
                            if (res.data==null||res.data.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        // Any non-empty page hides the empty-state text and is appended, so page 2
                        // with 10 rows after page 1 with 10 rows gives 20 rows in data.
                        if (res.data != null && res.data.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            data.addAll(res.data);
                        }
                        // Both indicators are finished because this one handler serves refresh and
                        // load-more alike.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        // The adapter receives the whole accumulated list rather than just the new
                        // page; if the adapter does not exist yet, the list is set up again.
                        if (rechargeAdapter != null) {
                            rechargeAdapter.addData(data);
                        } else {
                            initRecyclerView();
                        }



                        break;
                    default:
                        // From page 3, a failed response returns currentPage to 2, so the next
                        // load-more asks for page 3 again; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        break;

                }
            }
        });
    }

    /**
     * Called from initView, and again from getdata when the adapter is missing; each call installs
     * a new adapter and a new refresh listener.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        rechargeAdapter = new SuperEmployeeDistrbutionAdapter(mContext);
        recyclerView.setAdapter(rechargeAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // One listener serves both gestures, and each sets currentPage before calling getdata,
        // which reads it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getdata();
            }
        });
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "客户分配";
    }


    /**
     * Handles the back icon and the assign button, told apart by view id.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn:
                // Selection is read from the adapter's own rows through each row's check flag, not
                // from the data field.
                List<ClientListRes.DataKL> dataByPosition = rechargeAdapter.getDataByPosition();
                String client_id_str="";
                // Joins the checked ids with commas in list order; checked ids 5 and 9 give "5,9",
                // and a single id gives no comma.
                for (int i = 0; i < dataByPosition.size(); i++) {
                    if(dataByPosition.get(i).check){
                        if(client_id_str.isEmpty()){
                            client_id_str=dataByPosition.get(i).client_id;
                        }else {
                            client_id_str=client_id_str+","+dataByPosition.get(i).client_id;
                        }
                    }
                }
                // When no client is checked, a prompt is shown and no dialog is built.
                if(client_id_str.isEmpty()){
                    ToastUtil.showToast("请选择客户");
                    return;
                }

                View inflate = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_distribution, null, false);
                final AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setView(inflate)
                        .create();
                // A transparent window background lets the dialog layout's own background show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                RecyclerView dialogrecyclerView = inflate.findViewById(R.id.recyclerView);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                dialogrecyclerView.setLayoutManager(linearLayoutManager);
                dialogrecyclerView.setVerticalScrollBarEnabled(false);
                dialogrecyclerView.setHasFixedSize(true);


                // Copied into an effectively final local so the anonymous listener can capture it.
                String finalClient_id_str = client_id_str;
                ((Button) inflate.findViewById(cn.quabevo.lmb.R.id.btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter stays null until the staff list request succeeds, so a press
                        // before then, or after a failed load, only prompts for a staff choice.
                        if (dialogDistributionAdapter == null) {
                            ToastUtil.showToast("请选择员工");
                            return;
                        }
                        String id=dialogDistributionAdapter.getid();
                        // An empty id is treated as no staff member chosen.
                        if(id.isEmpty()){
                            ToastUtil.showToast("请选择员工");
                            return;
                        }

                        ClientSubmitReq clientSubmitReq = new ClientSubmitReq();
                        clientSubmitReq.client_id_str= finalClient_id_str;
                        clientSubmitReq.staff_id=id;
                        KLApi.getInstance().getSerrvice().clientSubmit(getTag(), getToken(), GsonUtil.parseMap(clientSubmitReq)).enqueue(new HandleCallBack<ClientSubmitRes>() {
                            @Override
                            public void handleResponse(ClientSubmitRes res) {
                                // The server message is shown for every code; only success closes
                                // the dialog and reloads page 1 so the list shows the new
                                // assignment, while other codes leave the dialog open for another
                                // try.
                                ToastUtil.showToast(res.result.msg);
                                switch (res.result.code){
                                    case Constant.CODE_SUCCESS:
                                        dialog.dismiss();
                                        currentPage = 1;
                                        getdata();
                                        break;

                                }
                            }
                        });
                    }
                });

                // Reset before the staff request so the new dialog's button never uses an adapter
                // left from an earlier dialog while its own list is loading.
                dialogDistributionAdapter = null;
                getdis(dialogrecyclerView);
                dialog.show();
                // The size is applied after show, in dp converted to pixels: 220 wide by 280 high.
                dialog.getWindow().setLayout(DensityUtil.dip2px(mContext, 220), DensityUtil.dip2px(mContext, 280));

                break;
        }
    }

    /**
     * Loads the staff list into the given dialog list; the adapter is created only on success, so
     * after a failure the dialog stays empty and its button keeps prompting.
     */
    private void getdis(RecyclerView dialogrecyclerView) {
        StaffListReq staffListReq= new StaffListReq();

        KLApi.getInstance().getSerrvice().staffList(getTag(), getToken(), GsonUtil.parseMap(staffListReq)).enqueue(new HandleCallBack<StaffListRes>() {
            @Override
            public void handleResponse(StaffListRes res) {
                switch (res.result.code){
                    case Constant.CODE_SUCCESS:
                        dialogDistributionAdapter=new DialogDistributionAdapter(mContext);
                        dialogDistributionAdapter.addData(res.data);
                        dialogrecyclerView.setAdapter(dialogDistributionAdapter);
                        break;
                    default:
                        // Any other code shows the server's message and leaves the dialog adapter
                        // null.
                        ToastUtil.showToast(res.result.msg);


                }
            }
        });

    }
}
