/*
 * Shows one of two paged lists of users, chosen by the "myfollow" intent extra: the people the
 * current user follows (value 1) or the user's fans (any other value, including the default -1).
 * getData picks the endpoint, and each successful response fills a shared list. The first success
 * creates the matching adapter and hooks up pull-to-refresh and load-more; both call getData again
 * after changing pageIndex. Row buttons change follow state on the server through the focus
 * endpoint. The UI is updated as soon as the user acts, and the toast after the server call is the
 * only sign of the result.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity.PersionalCenterActivity;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.model.FollowMy;
import com.gs.koalalife.model.MyFollow;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.XListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class MyFollowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xListView)
    XListView xListView;
    /**
     * Rows for the followed-users list. The adapter in initRecyView holds this exact list, so it
     * is cleared and refilled in place, never replaced.
     */
    private List<MyFollow.DataBean> Datas = new ArrayList<>();
    /**
     * Rows for the fans list. It is handled the same way as Datas and belongs to followMyAdapter.
     */
    private List<FollowMy.DataBean> mDatasFollowMy = new ArrayList<>();
    private CommonAdapter<MyFollow.DataBean> myFollowAdapter;
    private CommonAdapter<FollowMy.DataBean> followMyAdapter;
    /**
     * 1-based page sent as "p". Refresh resets it to 1, and load-more increments it before the
     * request. Failures step it back so the same page is requested again.
     */
    private int pageIndex = 1;
    /**
     * Copied from the intent once in initView. getData checks it on every refresh and load-more,
     * so a screen never switches between the two lists.
     */
    private int myFollow;
    /**
     * Time in milliseconds of the last successful load, shared by both lists. It stays 0 until the
     * first success, so the refresh time label is only set from the second load onward.
     */
    private long preTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_my_follow);
    }

    @Override
    protected void initView() {
        // -1 is the default when the extra is absent, which getData treats as the fans list.
        myFollow = getIntent().getIntExtra("myfollow", -1);
        getData();
    }

    /**
     * Every load, including refresh and load-more from the list listeners, comes through here. The
     * title is set again on each call.
     */
    private void getData() {
        if (myFollow == 1) {
            toMyFoollow();
            tvTitle.setText("我的关注");
        } else {
            toFollowMy();
            tvTitle.setText("我的粉丝");
        }
    }

    /**
     * Posts the token, the current uid and the page number to the fans endpoint. The callback then
     * merges the returned page into mDatasFollowMy.
     */
    private void toFollowMy() {
        startLoading("");
        OkHttpUtils.post()//
                .url("https://api.example/api.php/Video/fansUser")//
                .addParams("access_token", getToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("p", pageIndex + "")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("网络异常");
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                        // Undoes the load-more increment so the failed page is requested again.
                        // Example: pageIndex goes from 2 to 3 on load-more, the request fails, it
                        // goes back to 2, and the next load-more asks for 3 again. Page 1 is never
                        // decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        FollowMy followMy = FastJsonUtil.parseObject(response, FollowMy.class);
                        // An unparseable response does nothing at all here, so the pageIndex and
                        // the list's loading indicators are left as they are.
                        if (followMy != null) {
                            if (followMy.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    List<FollowMy.DataBean> data = followMy.getData();
                                    if (data == null || data.size() == 0) {
                                        if (pageIndex > 1) {
                                        }
                                        // An empty or missing page tells the list there is nothing
                                        // more to load, whatever page was asked for.
                                        xListView.setNoMoreData();
                                    }
                                    // Page 1 replaces the old rows, so a pull-to-refresh does not
                                    // duplicate entries. Later pages append.
                                    if (pageIndex == 1) {
                                        mDatasFollowMy.clear();
                                    }
                                    xListView.stopLoadMore();
                                    xListView.stopRefresh();
                                    if (MyFollowActivity.this.preTime != 0) {
                                        // Shows when the previous successful load happened,
                                        // formatted to the second by refreshData.
                                        xListView.setRefreshTime(refreshData(MyFollowActivity.this.preTime));
                                    }
                                    MyFollowActivity.this.preTime = System.currentTimeMillis();

                                    if (data != null) {
                                        mDatasFollowMy.addAll(data);
                                    }
                                    // The first successful load builds the adapter and registers
                                    // the refresh/load-more listener. Later loads only notify it,
                                    // because it already wraps the same list.
                                    if (followMyAdapter == null) {
                                        initRecyView1();
                                    } else {
                                        followMyAdapter.notifyDataSetChanged();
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

    /**
     * Builds the fans adapter over mDatasFollowMy and registers the paging listener. It is called
     * once, from the first successful fans response.
     */
    private void initRecyView1() {
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        followMyAdapter = new CommonAdapter<FollowMy.DataBean>(MyFollowActivity.this, R.layout.videonum_list_item, mDatasFollowMy) {
            @Override
            protected void convert(ViewHolder helper, FollowMy.DataBean item, int position) {
                CircleImageView user_icon = ((CircleImageView) helper.getView(R.id.user_icon));
                GlideUtils.loadImage(item.getUser_headimg(), user_icon);
                // addtime is read as seconds since the epoch, and formatData scales it to
                // milliseconds. A value of 0 shows as an empty time.
                helper.setText(R.id.tv_video_time, formatData("yyyy-MM-dd HH:mm", Long.valueOf(item.getAddtime())));
                helper.getView(R.id.tv2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_username, item.getUser_name());
                final Button btn_follow = (Button) helper.getView(R.id.btn_follow);
                btn_follow.setVisibility(View.VISIBLE);
                //是否互相关注 1是；2否
                helper.getView(R.id.user_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the row again from the list by position, which means the click
                        // uses whatever row is at that index when the click happens.
                        if (mDatasFollowMy.get(position).getFrom_uid() != null) {
                            Intent intent = new Intent(mContext, PersionalCenterActivity.class);
                            intent.putExtra("isFavor", 3);
                            intent.putExtra("uid", mDatasFollowMy.get(position).getFrom_uid());
                            mContext.startActivity(intent);
                        }
                    }
                });
                // eachother 1 means the two users follow each other, so the button offers to undo
                // it. Any other value offers to follow back.
                if (item.eachother == 1) {
                    //已关注
                    btn_follow.setText("互相关注");
                } else {
                    btn_follow.setText("关注");
                }
                btn_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unfollowing a mutual follower needs confirmation in a dialog, while
                        // following back happens at once. In both cases the item and the button
                        // text change before the request is sent.
                        if (item.eachother == 1) {
                            //弹出确认框
                            final CommonDialog.Builder builder = new CommonDialog.Builder(MyFollowActivity.this);
                            builder.setView(R.layout.layout_cancel_follow_dailog).showAnimation(R.style.dialog_scale_animstyle);
                            final CommonDialog dialog = builder.create();
                            dialog.show();
                            dialog.setText(R.id.content, "是否取消关注该用户");
                            dialog.setText(R.id.cancel, " 取消");
                            dialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setOnClickListener(R.id.confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    item.eachother = 2;
                                    btn_follow.setText("关注");
                                    // eachother is now 2, which the focus endpoint takes as type
                                    // 2, unfollow.
                                    cancelFans(item.getFrom_uid(), item.eachother);
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            item.eachother = 1;
                            btn_follow.setText("互相关注");
                            // eachother is now 1, sent as type 1, follow.
                            cancelFans(item.getFrom_uid(), item.eachother);
                        }

                    }
                });
            }
        };

        xListView.setAdapter(followMyAdapter);

        // Refresh and load-more both call getData, which goes back to toFollowMy because myFollow
        // does not change.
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

    /**
     * Posts the token, the current uid and the page number to the followed-users endpoint. The
     * callback follows the same paging rules as toFollowMy, but fills Datas.
     */
    private void toMyFoollow() {
        startLoading("");
        OkHttpUtils.post()//
                .url("https://api.example/api.php/Video/selflikeUser")//
                .addParams("access_token", getToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("p", pageIndex + "")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("网络异常");
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        MyFollow followMy = FastJsonUtil.parseObject(response, MyFollow.class);
                        // Combines the null check and the success check, so a response that cannot
                        // be parsed also steps pageIndex back, unlike the fans list.
                        if (followMy != null && followMy.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                List<MyFollow.DataBean> list = followMy.getData();
                                if (list == null || list.size() == 0) {
                                    if (pageIndex > 1) {

                                    }
                                    xListView.setNoMoreData();
                                }
                                if (pageIndex == 1) {
                                    Datas.clear();
                                }
                                xListView.stopLoadMore();
                                xListView.stopRefresh();
                                if (MyFollowActivity.this.preTime != 0) {
                                    xListView.setRefreshTime(refreshData(MyFollowActivity.this.preTime));
                                }
                                MyFollowActivity.this.preTime = System.currentTimeMillis();

                                if (list != null) {
                                    Datas.addAll(list);
                                }
                                if (myFollowAdapter == null) {
                                    initRecyView();
                                } else {
                                    myFollowAdapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });

    }

    /**
     * Formats a millisecond time to the second for the list's last refresh label.
     */
    private String refreshData(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * 格式化时间戳
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // 0 means no time was given, and returns an empty string so the row shows no date.
        if (timeStamp == 0) {
            return "";
        }
        // Input is in seconds. Example: 1,700,000,000 becomes 1,700,000,000,000 ms before
        // formatting, which is why the parameter must be a long.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }


    /**
     * Builds the followed-users adapter over Datas and registers the paging listener. It is called
     * once, from the first successful followed-users response.
     */
    private void initRecyView() {
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        myFollowAdapter = new CommonAdapter<MyFollow.DataBean>(MyFollowActivity.this, R.layout.videonum_list_item, Datas) {
            @Override
            protected void convert(ViewHolder helper, final MyFollow.DataBean item, final int position) {
                CircleImageView user_icon = ((CircleImageView) helper.getView(R.id.user_icon));
                GlideUtils.loadImage(item.getUser_headimg(), user_icon);
                helper.setText(R.id.tv_video_time, formatData("yyyy-MM-dd HH:mm", Long.valueOf(item.getAddtime())));
                helper.getView(R.id.tv2).setVisibility(View.VISIBLE);
                final Button btn_follow = (Button) helper.getView(R.id.btn_follow);
                btn_follow.setVisibility(View.VISIBLE);
                helper.getView(R.id.user_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Datas.get(position).getFrom_uid() != null) {
                            Intent intent = new Intent(mContext, PersionalCenterActivity.class);
                            intent.putExtra("isFavor", 3);
                            intent.putExtra("uid", Datas.get(position).getFrom_uid());
                            mContext.startActivity(intent);
                        }
                    }
                });
                // Every row in this list is someone the user follows, so the button always leads
                // to the unfollow confirmation.
                btn_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消关注
                        final CommonDialog.Builder builder = new CommonDialog.Builder(MyFollowActivity.this);
                        builder.setView(R.layout.layout_cancel_follow_dailog).showAnimation(R.style.dialog_scale_animstyle);
                        final CommonDialog dialog = builder.create();
                        dialog.show();
                        dialog.setText(R.id.cancel, " 取消");
                        dialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnClickListener(R.id.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is removed locally before the server answers, and it
                                // does not come back if the request fails. This uses the position
                                // captured when the row was bound.
                                Datas.remove(position);
                                cancelFollow(item.getFrom_uid());
                                myFollowAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                    }
                });
                helper.setText(R.id.tv_username, item.getUser_name());
            }
        };

        xListView.setAdapter(myFollowAdapter);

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

    /**
     * 取消关注
     */
    public void cancelFollow(String from_uid) {
        //参数：access_token， uid，from_uid，type（1关注 2取消关注）
        OkHttpUtils.post().url("https://api.example/api.php/user/focus")//
                .addParams("access_token", getToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("from_uid", from_uid)
                .addParams("type", "2")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("r", response);
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        if (result != null) {
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("取消关注");
                            }
                        }
                    }
                });
    }

    /**
     * 关注或取消关注粉丝
     */
    public void cancelFans(String from_uid, int type) {
        //参数：access_token， uid，from_uid，type（1关注 2取消关注）
        OkHttpUtils.post().url("https://api.example/api.php/user/focus")//
                .addParams("access_token", getToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("from_uid", from_uid)
                .addParams("type", String.valueOf(type))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("r", response);
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        if (result != null) {
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("取消关注");
                                // followMyAdapter exists by now, because this is only reached from
                                // its own rows.
                                followMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
