/*
 * Shows a paged list of merchant application records with two summary counts and three filters:
 * status, merchant type and month. getdata builds a request from the page number p and the shared
 * filter fields QDStatusID, QDtypeID and pickTime, sends it, and merges the reply into data, which
 * is then passed to the adapter. The status picker, the type picker and the date dialog each set
 * their field and label, reset p to 1 and call getdata. Pull-to-refresh also resets p, and
 * load-more increments it. initView and onResume both request page 1.
 */
package com.gs.koalalife.activity3;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.MerchantioncomingpartsAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.model.GetConfigReq;
import com.gs.koalalife.net.AuthListReq;
import com.gs.koalalife.net.AuthListRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnOptionsSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.gs.koalalife.widget.wheel.dialog.DateTimeWheelDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class MerchantincomingpartsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.rightimg)
    ImageView rightimg;
    @BindView(cn.quabevo.lmb.R.id.shzs)
    TextView shzs;
    @BindView(cn.quabevo.lmb.R.id.shg)
    TextView shg;
    @BindView(cn.quabevo.lmb.R.id.qbrq)
    TextView qbrq;
    @BindView(cn.quabevo.lmb.R.id.qbzt)
    TextView qbzt;
    @BindView(cn.quabevo.lmb.R.id.qblx)
    TextView qblx;
    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request. Load-more raises it; a filter change, refresh or
     * resume sets it back to 1; a failed reply lowers it again if it is above 1.
     */
    private int p = 1;
    private MerchantioncomingpartsAdapter incomingAdapter;
    /**
     * Holds rows from every page loaded so far. Only a successful page-1 reply clears it, so a
     * failed refresh keeps the rows already shown.
     */
    private List<AuthListRes.DataKL.ListKL> data = new ArrayList<>();
    @Override
    protected CharSequence getHeadTilte() {
        return "进件记录";
    }
    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_merchantincomingparts);
    }
    @Override
    protected void initView() {
        // The title bar's right icon serves as the search entry; onClick opens SDSSActivity from
        // it.
        rightimg.setImageResource(cn.quabevo.lmb.R.mipmap.search_home);
        initRecyclerView();
        getdata();
    }
    /**
     * Sends the current filters. An empty QDStatusID, QDtypeID or pickTime means that filter is
     * not applied. The list and labels change only when the result code is 10000.
     */
    private void getdata() {
        AuthListReq authListReq = new AuthListReq();
        authListReq.auth_status = QDStatusID;
        authListReq.comproperty=QDtypeID;
        authListReq.content="";
        authListReq.regtime=pickTime;
        authListReq.p = String.valueOf(p);
        startLoading("");
        // The call is asynchronous, so the list and labels change later, in handleResponse, not
        // when getdata returns.
        KLApi.getInstance().getSerrvice().authList(getTag(), getToken(), GsonUtil.parseMap(authListReq)).enqueue(new HandleCallBack<AuthListRes>() {
            @Override
            public void handleResponse(AuthListRes resObject) {
                // Placed before the code check so the loading indicator is cleared on both
                // branches below.
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    // A null or empty list ends paging for the footer, on page 1 as well as later
                    // pages.
                    if ((resObject.data == null||resObject.data.list.size() == 0)&& refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Only page 1 replaces the rows and updates the two counts. For example, p=1
                    // with zero rows clears data and shows the no-data label, while p=3 with zero
                    // rows keeps data and leaves the label as it is.
                    if (p == 1) {
                        data.clear();
                        if (resObject.data != null) {
                            shzs.setText(resObject.data.merNum);
                            shg.setText(resObject.data.authNum);
                        }
                        if (resObject.data == null||resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (resObject.data != null&&resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    // Both finish calls run because either a refresh or a load-more gesture may
                    // have started this request.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // The adapter receives the whole accumulated list, not only this page's rows.
                    if (incomingAdapter != null) {
                        incomingAdapter.addData(data);
                    } else {
                        initRecyclerView();
                    }
                } else {
                    // Undoes the increment from onLoadMore so the failed page is requested again.
                    // For example, a failure on page 3 sets p back to 2, and the next load-more
                    // asks for 3 again.
                    if (p > 1) {
                        p--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }
    /**
     * getStatus and getType share this list. Each clears and refills it, and its picker callback
     * reads it by index, so the list always matches the picker built last.
     */
    private List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();
    private void getStatus() {
        datasBeanList.clear();
        // i runs 1 to 3 and adds three status entries. The entry with an empty ID is appended
        // after them at index 3, and picking it removes the status filter. Picking index 1, for
        // example, sets QDStatusID to "5".
        for (int i=1;i<4;i++){
            GetConfigReq.DatasBean datasBean=new GetConfigReq.DatasBean();
            if (i==1){
                datasBean.setCategoryName("审核中");
                datasBean.setID("4");
            }else if (i==2){
                datasBean.setCategoryName("审核通过");
                datasBean.setID("5");
            }else if (i==3){
                datasBean.setCategoryName("审核未通过");
                datasBean.setID("-1");
            }
            datasBean.setState("Status");
            datasBeanList.add(datasBean);
        }
        GetConfigReq.DatasBean datasBean=new GetConfigReq.DatasBean();
        datasBean.setCategoryName("全部状态");
        datasBean.setID("");
        datasBean.setState("Status");
        datasBeanList.add(datasBean);
        // The picker is rebuilt on every tap. A selection copies the entry's name to the label and
        // its ID to the filter, then reloads from page 1.
        pickerView = new OptionsPickerBuilder(MerchantincomingpartsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                qbzt.setText(datasBeanList.get(options1).getCategoryName());
                QDStatusID=datasBeanList.get(options1).getID();
                p = 1;
                getdata();
            }
        }).setSubmitColor(getResources().getColor(cn.quabevo.lmb.R.color.main_color))
                .setCancelColor(getResources().getColor(cn.quabevo.lmb.R.color.gray))
                .setDividerColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_light))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pickerView.setPicker(datasBeanList);//一级选择器
        pickerView.show();
    }
    private void getType() {
        datasBeanList.clear();
        // i runs 1 to 4 and adds type IDs "4", "3", "1" and "5" in that order. The all-types entry
        // with an empty ID follows at index 4.
        for (int i=1;i<5;i++){
            GetConfigReq.DatasBean datasBean=new GetConfigReq.DatasBean();
            if (i==1){
                datasBean.setCategoryName("小微商户");
                datasBean.setID("4");
            }else if (i==2){
                datasBean.setCategoryName("个体工商户");
                datasBean.setID("3");
            }else if (i==3){
                datasBean.setCategoryName("企业");
                datasBean.setID("1");
            }else if (i==4){
                datasBean.setCategoryName("其他组织");
                datasBean.setID("5");
            }
            datasBean.setState("type");
            datasBeanList.add(datasBean);
        }
        GetConfigReq.DatasBean datasBean=new GetConfigReq.DatasBean();
        datasBean.setCategoryName("全部类型");
        datasBean.setID("");
        datasBean.setState("type");
        datasBeanList.add(datasBean);
        pickerView = new OptionsPickerBuilder(MerchantincomingpartsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                qblx.setText(datasBeanList.get(options1).getCategoryName());
                QDtypeID=datasBeanList.get(options1).getID();
                p = 1;
                getdata();
            }
        }).setSubmitColor(getResources().getColor(cn.quabevo.lmb.R.color.main_color))
                .setCancelColor(getResources().getColor(cn.quabevo.lmb.R.color.gray))
                .setDividerColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_light))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pickerView.setPicker(datasBeanList);//一级选择器
        pickerView.show();
    }
    /**
     * Sets up the list and the refresh listeners. Called from initView, and again from getdata
     * when no adapter exists yet.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        incomingAdapter = new MerchantioncomingpartsAdapter(mContext);
        recyclerView.setAdapter(incomingAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // p is raised before the request is sent. getdata lowers it again if the reply is
                // not a success.
                p++;
                getdata();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                p = 1;
                getdata();

            }
        });

    }
    @Override
    protected void onResume() {
        // Every return to the foreground reloads page 1 with the filters currently stored in the
        // fields.
        p = 1;
        getdata();
        super.onResume();
    }
    private OptionsPickerView pickerView;
    /**
     * Filter values persist across reloads and are read by every getdata call. Only the two
     * pickers and the date dialog change them.
     */
    private String QDStatusID = "";
    private String QDtypeID = "";
    DateTimeWheelDialog dateDialog=null;
    /**
     * Either empty, meaning all dates, or the chosen month's first midnight as Unix seconds in
     * string form.
     */
    private String pickTime="";
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.qbrq, cn.quabevo.lmb.R.id.rightimg, cn.quabevo.lmb.R.id.qbzt, cn.quabevo.lmb.R.id.qblx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.qbrq:
                // A new dialog is built on each tap. createDialog has already shown it, and show
                // is called on it again here.
                dateDialog=createDialog();
                dateDialog.show();
                break;
            case cn.quabevo.lmb.R.id.rightimg:
                startActivity(new Intent(mContext, SDSSActivity.class));
                break;
            case cn.quabevo.lmb.R.id.qbzt:
                getStatus();
                break;
            case cn.quabevo.lmb.R.id.qblx:
                getType();
                break;
        }
    }
    private DateTimeWheelDialog createDialog(){
        // Seconds and milliseconds are not reset, so they keep the values of the moment this runs.
        Calendar cSchedule = Calendar.getInstance();//最小日期为去年1月1日
        cSchedule.set(Calendar.YEAR, DateUtils.getYear()-1);
        cSchedule.set(Calendar.MONTH, Calendar.JANUARY);
        cSchedule.set(Calendar.DAY_OF_MONTH, 1);
        cSchedule.set(Calendar.HOUR_OF_DAY,0);
        cSchedule.set(Calendar.MINUTE, 0);
        Date minDate = cSchedule.getTime();
        Calendar cSchedule2 = Calendar.getInstance();
        // The upper bound is the current moment moved to the year after DateUtils.getYear(), so
        // the range spans from January 1 of the year before that year to the same date and time
        // one year after it.
        cSchedule2.set(Calendar.YEAR, DateUtils.getYear()+1);
        Date maxDate = cSchedule2.getTime();
        DateTimeWheelDialog dlg = new DateTimeWheelDialog(mContext);
        dlg.show();
        dlg.setTitle("选择时间");
        dlg.configShowUI(1);
        // The cancel button serves as an "all" option: it clears the date filter, resets the label
        // and reloads page 1.
        dlg.setCancelButton("全部", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view,Date date) {
                pickTime="";
                qbrq.setText("全部日期");
                p = 1;
                getdata();
                return false;
            }
        });
        dlg.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view,Date date) {
                // Formatting with sdf2 and parsing the result back drops the day and time, which
                // leaves the first day of the month at 00:00 in the default time zone.
                // getTime()/1000 converts milliseconds to seconds, and sf produces the "yyyy-MM"
                // label text.
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
                String orderPickTime="";
                try {
                    orderPickTime = sf.format(date);
                    pickTime = String.valueOf(sdf2.parse(sdf2.format(date)).getTime()/1000);
                }catch (ParseException e){
                    e.printStackTrace();
                }
                qbrq.setText(orderPickTime);
                p = 1;
                getdata();
                return false;
            }
        });
        // The selectable range is passed in, and the wheels are preset to today.
        dlg.setDateArea(minDate, maxDate, true);
        dlg.updateSelectedDate(new Date());
        return dlg;
    }
}
