/*
 * Shows the signed-in user's group orders in a paged list with status tabs. The intent's "type"
 * extra sets the first status filter and the highlighted tab. initorderdata sends page p with that
 * status through KLApi2. The response callback changes the data list and then posts message 1
 * (empty page) or message 2 (rows received) to mHandler. The handler swaps the SpringView footer,
 * hands the list to Orderdapter2 and ends the refresh or load-more animation. Tab clicks set a new
 * status and reload from page one.
 */
package com.gs.koalalife.activity2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.Orderdapter2;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupOrderUserReq;
import com.gs.koalalife.net.GroupOrderUserRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.EmptyFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(cn.quabevo.lmb.R.id.om_qb)
    TextView omQb;
    @BindView(cn.quabevo.lmb.R.id.om_dhx)
    TextView omDhx;
    @BindView(cn.quabevo.lmb.R.id.om_yhx)
    TextView omYhx;
    @BindView(cn.quabevo.lmb.R.id.om_xqtk)
    TextView omXqtk;
    @BindView(cn.quabevo.lmb.R.id.om_sx)
    TextView omSx;
    @BindView(cn.quabevo.lmb.R.id.om_listview)
    ListView omListview;
    @BindView(cn.quabevo.lmb.R.id.om_spview)
    SpringView omSpview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;


    /**
     * Current page number, sent as req.p. A refresh resets it to 1 and a load-more raises it by
     * one. A failed or empty load steps it back so that the same page is requested again next
     * time.
     */
    private int p = 1;
    /**
     * Status filter sent with every request. It comes first from the intent's "type" extra and
     * then from the tab clicks; the om_qb tab sends an empty string.
     */
    private String status = "";
    private Orderdapter2 orderdapter;
    /**
     * Rows shown by orderdapter. initorderdata clears, appends to or replaces this list, and
     * mHandler passes it to the adapter with setData.
     */
    private List<GroupOrderUserRes.DataKL> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_my_order);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "我的订单";
    }

    @Override
    protected void initView() {

        // The intent must carry a "type" extra, because a switch on a null String throws
        // NullPointerException. Only 1, 2, 6 and 7 recolor the tabs, each marking the tab whose
        // onClick branch sets that same status. Any other value leaves the layout's own colors.
        String type = getIntent().getStringExtra("type");
        status = type;
        switch (type) {
            case "1":
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case "2":
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case "6":
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                break;
            case "7":
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
        }
        // The adapter gets the data list up front. The refresh listener sends both pull-to-refresh
        // and load-more through initorderdata, and the last call here loads the first page.
        orderdapter = new Orderdapter2(data, mContext);
        omListview.setAdapter(orderdapter);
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
        initorderdata(false);

    }

    /**
     * Builds a GroupOrderUserReq from p and status and sends it. isMore chooses between the next
     * page, which is appended, and page one, which replaces the rows. The callback reaches the
     * adapter only through mHandler.
     */
    private void initorderdata(boolean isMore) {
        if (isMore) {
            p++;
        } else if (!isMore) {
            p = 1;
            // The rows are cleared before the request, so a refresh starts from an empty list even
            // if the response then fails.
            data.clear();
        }
        GroupOrderUserReq req = new GroupOrderUserReq();
        req.p = String.valueOf(p);
        req.status = status;
        startLoading(null);
        KLApi2.getInstance().getSerrvice()
                .groupOrderUser(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<GroupOrderUserRes>() {
                    @Override
                    public void handleResponse(GroupOrderUserRes resObject) {
                        stopLoading();
                        if (BaseResponse.isSuccess(resObject)) {
                            // A null or empty data list marks the end of the results. mHandler
                            // then sets EmptyFooter and steps p back by one.
                            if (resObject.data == null || resObject.data.isEmpty()) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                if (isMore) {
                                    data.addAll(resObject.data);
                                } else {
                                    // Page one keeps the response's own list object as data, so
                                    // later clear and addAll calls act on that list.
                                    data = resObject.data;
                                }
                                mHandler.sendEmptyMessage(2);
                            }

                        } else {
                            // On a failed response, a load-more undoes its p++. For example, p
                            // goes from 3 back to 2, so the next load-more asks for page 3 again.
                            // The rows stay as they were.
                            if (isMore) {
                                p = p - 1;
                            }
                            omSpview.onFinishFreshAndLoad();
                        }
                    }
                });
    }


    /**
     * Message 1 means an empty page and message 2 means rows to show. Both end the refresh or
     * load-more animation on the SpringView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    omSpview.setFooter(new EmptyFooter(mContext));
                    omSpview.onFinishFreshAndLoad();
                    // Undoes the increment made for the empty request. For example, a load-more at
                    // p 4 that returns nothing leaves p at 3, so a later load-more asks for page 4
                    // again.
                    p = p - 1;
                } else if (msg.what == 2) {
                    // A DefaultHeader instance is set as the footer here. It replaces the
                    // EmptyFooter that an earlier empty page may have set.
                    omSpview.setFooter(new DefaultHeader(mContext));
                    if (orderdapter != null) {
                        // Passes the current data reference. This may be a new list object after a
                        // page-one response.
                        orderdapter.setData(data);
                    }
                    omSpview.onFinishFreshAndLoad();
                }
            } catch (Exception e) {

            }
        }
    };


    @OnClick({R.id.back,
            cn.quabevo.lmb.R.id.om_qb, cn.quabevo.lmb.R.id.om_dhx, cn.quabevo.lmb.R.id.om_yhx, cn.quabevo.lmb.R.id.om_xqtk,
            cn.quabevo.lmb.R.id.om_sx})
    public void onClick(View view) {

        // Each tab clears the rows at once, sets its status and reloads page one. It then
        // highlights only its own label in gt_blue and turns the other four black. The status each
        // tab sends matches the case in initView that highlights that tab.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.om_qb:
                data.clear();
                orderdapter.setData(data);
                status = "";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.om_dhx:
                data.clear();
                orderdapter.setData(data);
                status = "2";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.om_yhx:
                data.clear();
                orderdapter.setData(data);
                status = "1";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.om_xqtk:
                data.clear();
                orderdapter.setData(data);
                status = "7";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                break;
            case cn.quabevo.lmb.R.id.om_sx:
                data.clear();
                orderdapter.setData(data);
                status = "6";
                initorderdata(false);
                omQb.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omDhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omYhx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omXqtk.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                omSx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                break;
        }

    }


}
