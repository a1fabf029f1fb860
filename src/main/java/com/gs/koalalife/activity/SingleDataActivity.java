/*
 * Lists user entries (avatar, name, time) for one video, page by page, in a pull-to-refresh
 * XListView. initView reads the video id from the "video" extra and calls getData, which posts
 * video_id and page "p" and, on a success code, appends the returned list to Datas, clearing it
 * first for page 1. The first successful load builds the adapter and listener through
 * initRecyView; later loads only notify the adapter. Refresh resets pageIndex to 1 and load-more
 * increments it before refetching, and a failure steps it back so the same page is asked for
 * again.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.SingleVideo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.widget.XListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SingleDataActivity extends BaseActivity {

    private Intent intent;
    private String videoId;
    /**
     * Time of the last successful load in milliseconds; zero means no load yet.
     */
    private long preTime;
    private CommonAdapter<SingleVideo.DataBean.ListBean> commentAdapter;
    /**
     * Page being requested; raised by load-more before the request and lowered on failure, never
     * below 1.
     */
    private int pageIndex = 1;

    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * The adapter is built over this same list instance, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<SingleVideo.DataBean.ListBean> Datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {

        setContentView(R.layout.activity_single_data);
    }

    @Override
    protected void initView() {

        intent = getIntent();
        videoId = intent.getStringExtra("video");
        getData();

    }

    private String refreshData(long preTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(new Date(preTime));
    }

    /**
     * Turns a seconds timestamp into text with the given pattern; zero gives an empty string.
     * Example: 90 becomes 90000 ms after the epoch, formatted in the device's default time zone.
     */
    public static String formatData(String dataForamtString, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // timeStamp is in seconds
        long currentTime = timeStamp * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat(dataForamtString);
        Date date = new Date(currentTime);
        return sdf.format(date);
    }

    private void getData() {
        startLoading("");
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("video_id", videoId);
        map.put("p", pageIndex + "");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.shop.example/api.php/Video/videoView");
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, final int id) {
                stopLoading();
                // Undoes the load-more increment so a retry asks for the same page; on page 1 the
                // value is left alone.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (xListView != null) {
                    // Both indicators are stopped because the failed request may have come from
                    // either a refresh or a load-more.
                    xListView.stopLoadMore();
                    xListView.stopRefresh();
                }
            }

            @Override
            public void onResponse(final String response, int id)  {
                Log.e(",", response);
                stopLoading();
                SingleVideo myZpList = null;
                myZpList = FastJsonUtil.parseObject(response, SingleVideo.class);
                if (myZpList != null) {
                    // Only the success code fills the list; any other code rolls pageIndex back as
                    // a network failure does.
                    if (Constant.CODE_SUCCESS == myZpList.getResult().getCode()) {
                        try {
                            SingleVideo.DataBean dataBean = myZpList.getData();

                            if (dataBean != null) {
                                List<SingleVideo.DataBean.ListBean> list = dataBean.getList();
                                // An empty or missing page marks the list as having no more data,
                                // and the code still goes on to stop the indicators and record the
                                // refresh time.
                                if (list == null || list.size() == 0) {
                                    xListView.setNoMoreData();
                                }
                                if (pageIndex == 1) {
                                    Datas.clear();
                                }
                                xListView.stopLoadMore();
                                xListView.stopRefresh();
                                // The label shows when the previous load finished, and then
                                // preTime is reset to now, so the first load sets no label.
                                if (preTime != 0) {
                                    xListView.setRefreshTime(refreshData(preTime));
                                }
                                preTime = System.currentTimeMillis();
                                if (list != null) {
                                    Datas.addAll(list);
                                }

                                // Pull-refresh and load-more are enabled only here, so they become
                                // active after the first successful response.
                                if (commentAdapter == null) {
                                    initRecyView();
                                    Log.e("size-","size="+Datas.size());
                                } else {
                                    commentAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
    private void initRecyView() {
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        commentAdapter = new CommonAdapter<SingleVideo.DataBean.ListBean>(this, R.layout.videonum_list_item, Datas) {
            @Override
            protected void convert(ViewHolder holder, SingleVideo.DataBean.ListBean data, int position) {

                CircleImageView imageView = (CircleImageView) holder.getView(R.id.user_icon);

                GlideUtils.loadImage(data.getHeadimgurl(), imageView);

                // video_time is read as a count of seconds; a value Long.valueOf cannot parse
                // makes it throw while the row is bound.
                holder.setText(R.id.tv_video_time, formatData("yyyy-MM-dd HH:mm", Long.valueOf(data.getVideo_time())));
                View tv1 = holder.getView(R.id.tv1);
                tv1.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_username, data.getName());

            }
        };

        xListView.setAdapter(commentAdapter);
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getData();
            }
        });
    }
}
