/*
 * Shows a paged list of records that can be filtered by status and by a date range, with
 * pull-to-refresh and load-more. Every filter change, refresh or load-more goes through getData,
 * which posts the current page number, date bounds and status and merges the reply into data.
 * Replies are handed to mHandler as message 1 for an empty page or 2 for new rows; message 2
 * pushes data into the adapter. The filter fields starttime, endtime and status persist across
 * calls, so each later refresh or load-more keeps the last filter chosen.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.DetailedAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.DetailedBean;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.widget.CalendarList;
import com.gs.koalalife.widget.EmptyFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 明细的界面
 */
public class DetailedActivity extends BaseActivity {
    private String url;
    /**
     * Bound through the editor library's R class, as imported above; the other views use
     * cn.quabevo.lmb.R.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.om_sx)
    TextView omSx;
    @BindView(cn.quabevo.lmb.R.id.om_spview)
    SpringView omSpview;
    @BindView(cn.quabevo.lmb.R.id.om_listview)
    ListView omListview;

    /**
     * Created in initView; the message handler checks it for null before use.
     */
    private DetailedAdapter adapter;
    /**
     * Page number sent as p. It is reset to 1 on refresh, raised by one for load-more, and lowered
     * by one when a page comes back empty or a load-more fails.
     */
    private int p = 1;

    /**
     * Replaced outright by a refresh reply and appended to by a load-more reply, so the adapter is
     * given this field again after each change.
     */
    private List<DetailedBean.DataKL> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //点击状态的操作
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.om_sx, cn.quabevo.lmb.R.id.om_qb, cn.quabevo.lmb.R.id.om_yhx, cn.quabevo.lmb.R.id.om_xqtk})
    public void onClick(View view) {
        // Clicking a status tab clears the list, sets status, refetches page 1 and colors only
        // that tab blue.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.om_sx://时间区间查询的方式
                AlertDialog.Builder builder = new AlertDialog
                        .Builder(mContext);
                View inflate = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_layout, null, false);
                builder.setView(inflate);
                // Picking a range in the calendar only stores it; nothing is fetched until the
                // positive button is pressed.
                CalendarList views = (CalendarList) inflate.findViewById(cn.quabevo.lmb.R.id.calendarList);
                views.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String start, String end) {
                        //开始的时间
                        long startSeconds = DateUtils.getStringToDate(start) / 1000;
                        //结束的时间
                        long endSeconds = DateUtils.getStringToDate(end) / 1000;
                        // Stored as strings because every request parameter is a string.
                        starttime = startSeconds + "";
                        endtime = endSeconds + "";
                    }
                });
                // Confirm clears the shown list and fetches page 1 with the stored range.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        data.clear();
                        adapter.setData(data);
                        getData(false);
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {//取消只管关闭自己
                        // A range already picked in the calendar stays in starttime and endtime
                        // and is sent with the next fetch.
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
            case cn.quabevo.lmb.R.id.om_qb://全部
                data.clear();
                adapter.setData(data);
                // An empty status is sent as-is for the "all" tab; the other tabs send "2" or "7".
                status = "";
                getData(false);
                // The date-range label omSx is set back to black in each tab case.
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.om_yhx://已核销
                data.clear();
                adapter.setData(data);
                // Already-verified tab.
                status = "2";
                getData(false);
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.om_xqtk://续期退款
                data.clear();
                adapter.setData(data);
                // Renewal and refund tab.
                status = "7";
                getData(false);
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
        }
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_detailed);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "明细";
    }

    @Override
    protected void initView() {
        adapter = new DetailedAdapter(data, mContext);
        omListview.setAdapter(adapter);
        // Refresh reloads page 1; load-more fetches the next page and appends it.
        omSpview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }

            @Override
            public void onLoadmore() {
                getData(true);
            }
        });
        omSpview.setType(SpringView.Type.FOLLOW);
        omSpview.setHeader(new DefaultHeader(mContext));
        // Initial load runs with no date bounds and an empty status.
        getData(false);
    }

    /**
     * All list and footer updates after a reply are made here, on the thread that created the
     * handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Message 1 means the server returned no rows for the requested page.
                if (msg.what == 1) {
                    //没有更多数据，撤回页码
                    omSpview.setFooter(new EmptyFooter(mContext));
                    omSpview.onFinishFreshAndLoad();
                    // Undoes the p++ from load-more; on a refresh p goes from 1 to 0, so the next
                    // load-more asks for page 1 again.
                    p--;
                } else if (msg.what == 2) {
                    // Message 2 means rows arrived and data already holds them.
                    omSpview.setFooter(new DefaultHeader(mContext));
                    if (adapter != null) {
                        // Needed because a refresh reply replaced data with a new list that the
                        // adapter does not hold yet.
                        adapter.setData(data);
                    }
                    omSpview.onFinishFreshAndLoad();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Unix seconds as strings, empty until a range is picked.
     */
    private String starttime = "", endtime = "";
    /**
     * Status filter sent with every request.
     */
    private String status = "";

    /**
     * isMore true fetches the next page and appends; false restarts at page 1 and replaces the
     * list.
     */
    private void getData(final boolean isMore) {
        // The stored preference picks the endpoint: the fixed unsettled-data address on a match,
        // otherwise Constants.URL.UNSETTLEDDATA2.
        if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife1")) {
            url = "https://shop.example/api.php/KaoLaMer/unsettledData";
        } else {
            url = Constants.URL.UNSETTLEDDATA2;
        }
        // Each callback below calls stopLoading, so the indicator ends on both success and error.
        startLoading("");
        // Example: on page 2, load-more sends p=3; a refresh sends p=1 and empties data first.
        if (isMore) {
            p++;
        } else if (!isMore) {
            p = 1;
            data.clear();
        }
        // The shared base parameters are extended with the user, page and filter values.
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("p", String.valueOf(p));
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("status", status);
        OkHttpUtils.post().url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures take the same path as a non-success result code.
                        stopLoading();
                        finishFailed(isMore);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        // A reply that fails to parse leaves bean or bean.result null, so the
                        // checks below would throw.
                        DetailedBean bean = FastJsonUtil.parseObject(response, DetailedBean.class);
                        // Only result code 10000 updates the list. Other codes and network errors
                        // only stop the indicators and roll back a load-more page.
                        if (bean.result.code == Constant.CODE_SUCCESS) {
                            if (bean.data != null && bean.data.size() > 0) {
                                if (isMore) {
                                    // Load-more appends to the current list.
                                    data.addAll(bean.data);
                                } else {
                                    // Refresh swaps in the reply's list, which is why message 2
                                    // resets the adapter's data.
                                    data = bean.data;
                                }
                                mHandler.sendEmptyMessage(2);
                            } else {
                                // An empty page on a load-more rolls p back through message 1.
                                mHandler.sendEmptyMessage(1);
                            }
                        } else {
                            // Unlike an empty page, a failed load-more keeps the current footer.
                            finishFailed(isMore);
                        }
                    }
                });
    }

    /**
     * Ends the spring view's refresh or load animation and undoes this request's page step; a
     * refresh keeps p at 1.
     */
    private void finishFailed(boolean isMore) {
        omSpview.onFinishFreshAndLoad();
        if (isMore) {
            // Example: load-more from page 3 sent p=4; after a failure p is 3 again, so a retry
            // asks for page 4 again.
            p--;
        }
    }

    /**
     * The three status tabs are bound here so onClick can recolor them; R.id.om_qb, om_yhx and
     * om_xqtk must all exist in activity_detailed.
     */
    @BindView(cn.quabevo.lmb.R.id.om_qb)
    TextView omQb;
    @BindView(cn.quabevo.lmb.R.id.om_yhx)
    TextView omYhx;
    @BindView(cn.quabevo.lmb.R.id.om_xqtk)
    TextView omXqtk;
}
