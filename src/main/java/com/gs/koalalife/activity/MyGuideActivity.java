/*
 * Shows a paged, pull-to-refresh list of consultants loaded by POST requests that carry the page
 * number pageIndex as "p". getData parses each response with FastJsonUtil. Page 1 clears
 * clientList before appending, and later pages append to it. The first successful response calls
 * initRecyView, which creates the adapter over clientList and registers the refresh and load-more
 * listeners. After that, responses only call notifyDataSetChanged. Refresh resets pageIndex to 1
 * and load-more increments it before requesting. A failed page is rolled back, so the next
 * load-more asks for the same page again.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.google.gson.Gson;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.MyClient;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.XListView;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 我的向导
 */
public class MyGuideActivity extends BaseActivity {
    @BindView(R.id.xListView_client)
    XListView xListView;
    /**
     * The adapter holds this list by reference, so it is changed in place and never reassigned.
     */
    private List<MyClient.DataKL> clientList = new ArrayList<>();
    private CommonAdapter<MyClient.DataKL> commenAdapter;
    /**
     * One-based page counter. The listeners change it before calling getData, and the error paths
     * undo load-more increments.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_my_guide);
    }

    @Override
    protected void initView() {
        // This first request runs before any adapter exists; the adapter is created inside the
        // response handling.
        getData();
        tvTitle.setText("营销顾问");
    }

    private void getData() {


        startLoading("");
        // The base parameters come from HttpRequestUtils, and the page is added as text, for
        // example "2".
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        requestStr.put("p", pageIndex + "");
        OkHttpUtils
                .post()
                .url("https://api.example/api.php/CollectSingle/MySuperior")
                .params(requestStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("网络异常");
                        // Undoes a load-more increment. If page 3 fails, pageIndex goes back to 2,
                        // so the next load-more requests 3 again. Page 1 is never decremented.
                        if (pageIndex > 1)
                            pageIndex--;
                        // Both spinners are stopped because either the refresh gesture or the
                        // load-more gesture may have started this request.
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                        MyClient myClient = FastJsonUtil.parseObject(response, MyClient.class);
                        Log.d("fuck", "onResponse: "+new Gson().toJson(myClient));
                        // A null parse result leaves the list untouched and shows nothing.
                        if (myClient != null) {
                            if (myClient.result.code == Constant.CODE_SUCCESS) {
                                try {
                                    List<MyClient.DataKL> data = myClient.data;


                                    // Marks the end of the data but does not return. The lines
                                    // below still run, so an empty page 1 still clears the list.
                                    if (data == null || data.size() == 0)
                                        xListView.setNoMoreData();

                                    // Clearing only on page 1 is what makes a refresh replace the
                                    // list while later pages extend it.
                                    if (pageIndex == 1) {//第一页刷新下来
                                        clientList.clear();
                                    }

                                    //设置加载和刷新都隐藏
                                    xListView.stopLoadMore();
                                    // preTime is 0 until the first success, so the first load
                                    // shows no refresh time. Each later load shows the time of the
                                    // previous successful load before recording the current one.
                                    xListView.stopRefresh();
                                    //设置刷新上次刷新的时间
                                    if (preTime != 0)
                                        xListView.setRefreshTime(refreshData(preTime));
                                    //设置刷新时间
                                    preTime = System.currentTimeMillis();

                                    // data may still be null here, because the empty check above
                                    // does not exit.
                                    if (data != null)
                                        clientList.addAll(data);

                                    // The adapter and listeners are built once. Later responses
                                    // only notify, which works because the adapter shares
                                    // clientList.
                                    if (commenAdapter == null)
                                        initRecyView();
                                    else
                                        commenAdapter.notifyDataSetChanged();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Shows the server's message and applies the same page rollback as
                                // onError.
                                ToastUtil.showToast(myClient.result.msg);
                                if (pageIndex > 1)
                                    pageIndex--;
                            }
                        }
                    }
                });
    }

    //刷新数据
    private long preTime;

    /**
     * Formats a millisecond timestamp with the device's default time zone.
     */
    private String refreshData(long preTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(preTime));
    }

    /**
     * Takes seconds, not milliseconds: 1700 becomes 1700000 ms before formatting. A zero timestamp
     * returns "" instead of the epoch date.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }


    private void initRecyView() {
        // Both gestures are enabled only once the adapter exists, so neither can fire before the
        // first successful load.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        commenAdapter = new CommonAdapter<MyClient.DataKL>(this, R.layout.list_item_guide, clientList) {
            @Override
            protected void convert(ViewHolder holder, final MyClient.DataKL myClient, int position) {
                GlideUtils.loadImage(myClient.headimgurl, (CircleImageView) holder.getView(R.id.guide_icon));
                holder.getView(R.id.tv2).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_guide_name, myClient.name);
                holder.setText(R.id.tv_guide_info, myClient.title);
                // Rows are recycled, so each branch sets visibility explicitly. Otherwise a reused
                // row could keep a hidden or shown icon from another consultant.
                if (myClient.mobile == null || TextUtils.isEmpty(myClient.mobile)) {
                    ((ImageView) holder.getView((R.id.iv_guide_contact))).setVisibility(View.GONE);
                } else {
                    View iv_guide_contact = holder.getView(R.id.iv_guide_contact);
                    iv_guide_contact.setVisibility(View.VISIBLE);
                    iv_guide_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(myClient.mobile);
                        }
                    });
                }
                // Opens PersionalCenterActivity for this row's uid, with isFavor set to 3.
                holder.getView(R.id.guide_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PersionalCenterActivity.class);
                        intent.putExtra("isFavor", 3);
                        intent.putExtra("uid", myClient.uid);
                        mContext.startActivity(intent);
                    }
                });

            }
        };
        xListView.setAdapter(commenAdapter);
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Setting page 1 makes the response clear clientList before refilling it.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The increment comes before the request, and onError or a failed result code
                // reverses it.
                pageIndex++;
                getData();
            }
        });
    }

    /**
     * Asks for confirmation first. The positive button opens the dialer with a tel: URI filled in;
     * ACTION_DIAL only pre-fills the number and does not place the call.
     */
    private void callPhone(final String phoneNum) {
        new CircleDialog.Builder(this)
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }
                }).setNegative("取消", null)
                .show();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
