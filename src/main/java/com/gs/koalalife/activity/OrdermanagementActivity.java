/*
 * Shows a store's order list with search, status tabs and a date filter, plus a statistics panel
 * for a chosen period. Pull-to-refresh and load-more both go through initorderdata, which sends a
 * paged request. The reply reaches the list through mHandler, which swaps the adapter data and
 * ends the pull animation. The period tabs and the custom-range dialog set type, starttime and
 * endtime and call initmerdata, which fills the statistics views. Both requests read the shared
 * starttime and endtime picked in the calendar dialogs, and each clears them after a successful
 * reply.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.Orderdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.MerReq;
import com.gs.koalalife.net.MerRes;
import com.gs.koalalife.net.OrderReq;
import com.gs.koalalife.net.OrderRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CalendarList;
import com.gs.koalalife.widget.EmptyFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

//订单管理
public class OrdermanagementActivity extends BaseActivity {
    /**
     * Its text is sent as the orderid filter in every order request, so a search only takes effect
     * on the next fresh or paged load.
     */
    @BindView(R.id.om_edt)
    EditText omEdt;
    @BindView(R.id.om_ss)
    TextView omSs;
    @BindView(R.id.om_qb)
    TextView omQb;
    @BindView(R.id.om_dhx)
    TextView omDhx;
    @BindView(R.id.om_yhx)
    TextView omYhx;
    @BindView(R.id.om_xqtk)
    TextView omXqtk;
    @BindView(R.id.om_sx)
    TextView omSx;
    @BindView(R.id.om_listview)
    ListView omListview;
    @BindView(R.id.om_spview)
    SpringView omSpview;

    /**
     * Period tabs for the statistics panel; the picked tab turns blue, and homefgZdy also shows
     * zdy1 when picked and zdy0 otherwise.
     */
    @BindView(R.id.homefg_bz)
    TextView homefgBz;
    @BindView(R.id.homefg_zt)
    TextView homefgZt;
    @BindView(R.id.homefg_jt)
    TextView homefgJt;
    @BindView(R.id.homefg_zdy)
    TextView homefgZdy;

    /**
     * Filled from MerRes data after each successful statistics request.
     */
    @BindView(R.id.homefg_time)
    TextView homefgTime;
    @BindView(R.id.homefg_yyje)
    LinearLayout homefgYyje;
    @BindView(R.id.homefg_yyje_num)
    TextView homefgYyjeNum;
    @BindView(R.id.homefg_ddbs)
    LinearLayout homefgDdbs;
    @BindView(R.id.homefg_ddbs_num)
    TextView homefgDdbsNum;
    @BindView(R.id.homefg_sjsj)
    TextView homefgSjsj;
    @BindView(R.id.homefg_hxje)
    LinearLayout homefgHxje;
    @BindView(R.id.homefg_hxje_num)
    TextView homefgHxjeNum;
    @BindView(R.id.homefg_hxbs_num)
    TextView homefgHxbsNum;

    private Orderdapter orderAdapter;
    /**
     * A fresh load replaces this reference with the response list rather than copying into it,
     * which is why the handler hands the list to the adapter again.
     */
    private List<OrderRes.Data> data = new ArrayList<>();
    /**
     * Page number: reset to 1 on a fresh load, raised before each load-more, and lowered again
     * when a page returns no data.
     */
    private int p = 1;
    /**
     * Epoch seconds as text, written by the calendar dialogs; an empty string means no range is
     * sent.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Copies of starttime/endtime taken on each fresh load, so later pages keep the same range
     * after the shared values have been cleared.
     */
    private String pageStarttime = "";
    private String pageEndtime = "";
    /**
     * Set by the status tabs in onClick; the "all" tab sets it to empty.
     */
    private String status = "";
    /**
     * Set to "1", "2" or "3" by the period tabs; it starts at "1", the same value the homefg_jt
     * tab sets.
     */
    private String type = "1";
    Drawable zdy0,zdy1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_ordermanagement);
    }

    @Override
    protected void initView() {
        // setCompoundDrawables draws nothing unless bounds are set, so the icons get their
        // intrinsic size here once and are reused on every tab switch.
        zdy0=getResources().getDrawable(R.mipmap.zdy0);
        zdy0.setBounds(0, 0, zdy0.getMinimumWidth(), zdy0.getMinimumHeight());
        zdy1=getResources().getDrawable(R.mipmap.zdy1);
        zdy1.setBounds(0, 0, zdy1.getMinimumWidth(), zdy1.getMinimumHeight());
        omListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row's orderid.
                OrderRes.Data item = orderAdapter.getItem(position);
                BaseActivity.startLaunchActivity(OrdermanagementActivity.this, GroupOrderDetailActivity.class, item.orderid);
            }
        });
        //网络请求的适配
        orderAdapter = new Orderdapter(data, mContext);
        // The adapter must exist before the first initorderdata call, because a fresh load calls
        // orderAdapter.setData at once.
        omListview.setAdapter(orderAdapter);

        // Pulling down reloads from page 1; pulling up asks for the next page with the same
        // filters.
        omSpview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                initorderdata(false);
            }

            @Override
            public void onLoadmore() {
                initorderdata(true);
            }
        });
        omSpview.setType(SpringView.Type.FOLLOW);
        omSpview.setHeader(new DefaultHeader(mContext));


        // Both first requests go out with no date range, since starttime and endtime start empty.
        initorderdata(false);

        initmerdata();
    }

    /**
     * 数据统计
     */
    private void initmerdata() {
        // Sends the current period type and any picked range; the progress dialog is dismissed
        // once handleResponse runs.
        MerReq req = new MerReq();
        req.type = type;
        req.starttime = starttime;
        req.endtime = endtime;
        dialog.show();
        KLApi.getInstance().getSerrvice().mer(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MerRes>() {
            @Override
            public void handleResponse(MerRes resObject) {
                dialog.dismiss();
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data != null) {
                        homefgTime.setText(resObject.data.time);
                        homefgYyjeNum.setText(resObject.data.orderTrade);
                        homefgDdbsNum.setText(resObject.data.ordersoldNum);
                        homefgHxjeNum.setText(resObject.data.destroyTrade);
                        homefgHxbsNum.setText(resObject.data.destroyNum);
                    } else ToastUtil.showToast("请联系后台人员");
                    // Only a successful reply clears the range, so after a failure the next tab
                    // click or retry sends the same range again.
                    starttime = "";
                    endtime = "";
                }
            }
        });
    }

    /**
     * 订单列表
     *
     * @param isMore true 加载下一页，false 从第一页重新加载
     */
    private void initorderdata(final boolean isMore) {
        // Load-more only bumps the page; a fresh load also empties the list and snapshots the
        // range into the page fields.
        if (isMore) {
            p++;
        } else {
            if (isMore == false) {
                p = 1;
                data.clear();
                orderAdapter.setData(data);
                pageStarttime = starttime;
                pageEndtime = endtime;
            }
        }
        OrderReq req = new OrderReq();
        req.p = p;
        // An empty edit text sends an empty orderid.
        req.orderid = omEdt.getText().toString();
        req.status = status;
        req.starttime = pageStarttime;
        req.endtime = pageEndtime;
        startLoading(null);
        KLApi.getInstance().getSerrvice().oredr(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<OrderRes>() {
            @Override
            public void handleResponse(OrderRes resObject) {
                stopLoading();
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data != null) {
                        // Load-more appends and a fresh load replaces; for example, two pages of
                        // 10 rows give 20 rows in the list.
                        if (isMore) {
                            OrdermanagementActivity.this.data.addAll(resObject.data);
                        } else {
                            OrdermanagementActivity.this.data = resObject.data;
                        }
                        // What 2 refreshes the adapter and ends the pull animation; what 1 signals
                        // no data and steps the page back.
                        OrdermanagementActivity.this.mHandler.sendEmptyMessage(2);
                    } else {
                        OrdermanagementActivity.this.mHandler.sendEmptyMessage(1);
                    }
                    // The picked range is cleared after the first successful reply, whether from
                    // this call or from initmerdata, so one date pick applies to one fresh load and
                    // its later pages, and later refreshes go back to no range.
                    starttime = "";
                    endtime = "";
                } else {
                    BaseResponse.showErrorMessage(resObject, OrdermanagementActivity.this);
                }
            }
        });
    }
    /**
     * One handler for the navigation links, the statistics period tabs, the search button and the
     * order status and date tabs.
     */
    @OnClick({R.id.homefg_zdy, R.id.homefg_bz, R.id.homefg_zt, R.id.homefg_jt, R.id.om_ss,R.id.tuangou_manage_tv,
            R.id.om_sx, R.id.om_qb, R.id.om_dhx, R.id.om_yhx, R.id.om_xqtk,R.id.dingdan_hexiao_tv,R.id.hexiao_recoder_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.hexiao_recoder_tv:
                startActivity(new Intent(mContext, WriteoffrecordActivity.class));
                break;
            case R.id.tuangou_manage_tv:
                startActivity(new Intent(mContext, GroupManageActivity.class));
                break;
            case R.id.dingdan_hexiao_tv:
                // Opens the scan screen with an empty code extra.
                Intent intent=new Intent(mContext, GroupbuyScancodeActivity.class);
                intent.putExtra("code","");
                startActivity(intent);
                break;
            // Custom range for statistics: the type is left as the last period tab set it, and
            // only the dates change.
            case R.id.homefg_zdy:
                homefgBz.setTextColor(getResources().getColor(R.color.black));
                homefgZt.setTextColor(getResources().getColor(R.color.black));
                homefgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setCompoundDrawables(null,null,zdy1,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
                builder.setView(inflate);
                CalendarList calendarList = inflate.findViewById(R.id.calendarList);
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {

                    @Override
                    public void selected(String startDate, String endDate) {
                        // Timestamps are turned from milliseconds into seconds by integer
                        // division, so 86,400,000 ms is sent as 86400 and any sub-second part is
                        // dropped.
                        long start = DateUtils.getStringToDate(startDate);
                        long end = DateUtils.getStringToDate(endDate);
                        start = start / 1000L;
                        end = end / 1000L;
                        Log.d("fuck", "selected: " + start);
                        Log.d("fuck", "selected: " + end);
                        // Picking dates only stores them; nothing is sent until OK, and Cancel
                        // leaves the stored range in place for whichever request runs next.
                        OrdermanagementActivity.this.starttime = "" + start;
                        OrdermanagementActivity.this.endtime = "" + end;
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reloads only the statistics; the order list is not refreshed by this
                        // dialog.
                        initmerdata();
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
            // Each period tab sets type and reloads the statistics; a range stored by an earlier
            // pick is still sent with it.
            case R.id.homefg_bz:
                homefgBz.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZt.setTextColor(getResources().getColor(R.color.black));
                homefgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null,null,zdy0,null);
                type = "3";
                initmerdata();
                break;
            case R.id.homefg_zt:
                homefgBz.setTextColor(getResources().getColor(R.color.black));
                homefgZt.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null,null,zdy0,null);
                type = "2";
                initmerdata();
                break;
            case R.id.homefg_jt:
                homefgBz.setTextColor(getResources().getColor(R.color.black));
                homefgZt.setTextColor(getResources().getColor(R.color.black));
                homefgJt.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null,null,zdy0,null);
                type = "1";
                initmerdata();
                break;

            // Search runs a fresh page-1 load using the edit text and the current status.
            case R.id.om_ss:
                initorderdata(false);
                break;
            case R.id.om_qb:
                // The list is emptied before the request so old rows vanish while the new status
                // loads.
                data.clear();
                orderAdapter.setData(data);
                status = "";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(R.color.gt_blue));
                omDhx.setTextColor(getResources().getColor(R.color.black));
                omYhx.setTextColor(getResources().getColor(R.color.black));
                omXqtk.setTextColor(getResources().getColor(R.color.black));
                omSx.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.om_dhx:
                data.clear();
                orderAdapter.setData(data);
                status = "2";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(R.color.black));
                omDhx.setTextColor(getResources().getColor(R.color.gt_blue));
                omYhx.setTextColor(getResources().getColor(R.color.black));
                omXqtk.setTextColor(getResources().getColor(R.color.black));
                omSx.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.om_yhx:
                data.clear();
                orderAdapter.setData(data);
                status = "7";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(R.color.black));
                omDhx.setTextColor(getResources().getColor(R.color.black));
                omYhx.setTextColor(getResources().getColor(R.color.gt_blue));
                omXqtk.setTextColor(getResources().getColor(R.color.black));
                omSx.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.om_xqtk:
                data.clear();
                orderAdapter.setData(data);
                status = "6";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(R.color.black));
                omDhx.setTextColor(getResources().getColor(R.color.black));
                omYhx.setTextColor(getResources().getColor(R.color.black));
                omXqtk.setTextColor(getResources().getColor(R.color.gt_blue));
                omSx.setTextColor(getResources().getColor(R.color.black));
                break;
            // Date filter for the order list: picking works as in the statistics dialog, but OK
            // runs a fresh order load, which copies the range into pageStarttime/pageEndtime.
            case R.id.om_sx:
                omQb.setTextColor(getResources().getColor(R.color.black));
                omDhx.setTextColor(getResources().getColor(R.color.black));
                omYhx.setTextColor(getResources().getColor(R.color.black));
                omXqtk.setTextColor(getResources().getColor(R.color.black));
                omSx.setTextColor(getResources().getColor(R.color.gt_blue));
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
                builder1.setView(inflate1);
                CalendarList calendarList1 = inflate1.findViewById(R.id.calendarList);
                calendarList1.setOnDateSelected(new CalendarList.OnDateSelected() {

                    @Override
                    public void selected(String startDate, String endDate) {
                        long start = DateUtils.getStringToDate(startDate);
                        long end = DateUtils.getStringToDate(endDate);
                        start = start / 1000L;
                        end = end / 1000L;
                        Log.d("fuck", "selected: " + start);
                        Log.d("fuck", "selected: " + end);
                        OrdermanagementActivity.this.starttime = "" + start;
                        OrdermanagementActivity.this.endtime = "" + end;
                    }
                });
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // initorderdata also clears the list on a fresh load; this clear empties
                        // the view before the request starts.
                        OrdermanagementActivity.this.data.clear();
                        OrdermanagementActivity.this.orderAdapter.setData(data);
                        initorderdata(false);


                        dialogInterface.dismiss();
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder1.show();
                break;

        }
    }

    /**
     * Runs on the main thread, where the list and pull view must be updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    // No data: the empty footer replaces the load-more footer, and p is stepped
                    // back so the next pull asks for the same page again; for example, p 3 returns
                    // nothing, p becomes 2, and the next pull sends 3 again.
                    omSpview.setFooter(new EmptyFooter(mContext));
                    omSpview.onFinishFreshAndLoad();
                    p--;
                } else if (msg.what == 2) {
                    // Restores a loading footer and gives the adapter the current list, which may
                    // be a new reference after a fresh load.
                    omSpview.setFooter(new DefaultHeader(mContext));
                    if (orderAdapter != null) {
                        orderAdapter.setData(data);
                    }
                    omSpview.onFinishFreshAndLoad();
                }
            } catch (Exception e) {

            }

        }
    };

    /**
     * Screen title shown in the base activity's header.
     */
    @Override
    protected CharSequence getHeadTilte() {
        return "团购管理";
    }
}
