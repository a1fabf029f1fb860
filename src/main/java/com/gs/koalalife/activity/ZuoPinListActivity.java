/*
 * Shows the signed-in user's videos as a paged list that can be pulled to refresh or to load more,
 * with play, edit, statistics, delete and share actions on each row. initView calls initData,
 * which calls getData; getData posts the current pageIndex to the server and merges the returned
 * page into Datas. On the first successful reply initRecyView builds the adapter over Datas and
 * installs the list listener; later replies only notify it. The listener sets pageIndex and calls
 * getData again, so pageIndex, Datas and preTime are shared by every request, and a successful
 * delete resets to page 1.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.dialog.ShareDialog;
import com.gs.koalalife.model.RecommendVideo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.gs.koalalife.widget.XListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Screen listing the user's own videos; every network call and row action here reads and writes
 * the same Datas list and pageIndex counter.
 */
public class ZuoPinListActivity extends BaseActivity {
    @BindView(R.id.xListView)
    XListView xListView;

    /**
     * Set from the "zuopin" intent extra in initView.
     */
    String zuopin;
private String type;
    /**
     * Backing list of every row shown: getData clears it on page 1 and appends later pages, the
     * adapter renders it by reference, and the play action passes this same list to the player.
     */
    List<RecommendVideo.DataBean> Datas =new ArrayList<>();

    /**
     * Stays null until the first successful page arrives; getData uses that null check to decide
     * between building the adapter and refreshing it.
     */
    private CommonAdapter<RecommendVideo.DataBean> commentAdapter;
    private List<RecommendVideo.DataBean> mVideoList;
    /**
     * Time of the previous successful load in milliseconds; 0 means none yet, so no refresh time
     * label is set after the first load.
     */
    private long preTime;
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_zuo_pin_list);
    }

    @Override
    protected void initView() {
        zuopin = getIntent().getStringExtra("zuopin");
        initData();
    }
    /**
     * Formats a millisecond timestamp as "yyyy-MM-dd HH:mm:ss" for the list's refresh time label.
     */
    private String refreshData(long timeStamp) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(timeStamp));
    }

    @Override
    protected void initData() {
        getData();
    }
    /**
     * Page number sent as "p"; it starts at 1, is set to 1 on refresh or after a delete, and rises
     * by one on load more.
     */
    private int pageIndex = 1;
    /**
     * Posts one page request and updates the list from the reply; the caller must set pageIndex
     * first, because this method only reads it.
     */
    final void getData(){
        // Picks the list type sent to the server: "1" when this preference read returns
        // "KoalaLife1", otherwise "2".
        if(SPUtils.getString("KoalaLife","KoalaLife1").equals("KoalaLife1")){
            type = "1";
        }else{
            type = "2";
        }
        // The loading indicator is stopped in both callbacks, on error and on any reply.
        startLoading("");
        OkHttpUtils.post().url("https://app.example/api.php/Video/selflist")
                .addParams("p", pageIndex + "")
                .addParams(" type", type)
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        // Undoes the increment from onLoadMore so the next load more asks for the
                        // same page again; page 1 is left as is.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        Log.e("init", response);
                        RecommendVideo recommendVideo = FastJsonUtil.parseObject(response, RecommendVideo.class);
                        // Rows change only when the reply parses and carries the success code; any
                        // other reply just stops the loading indicator and leaves the list and its
                        // pull state as they were.
                        if (null != recommendVideo && recommendVideo.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try{
                                List<RecommendVideo.DataBean> list = recommendVideo.getData();
                                // An empty or missing page tells the list there is nothing more,
                                // but the steps below still run, so on page 1 the old rows are
                                // cleared.
                                if(null==list||list.size()==0){
                                    xListView.setNoMoreData();
                                }
                                // Page 1 replaces the rows rather than appending, so a refresh or
                                // a reload after delete shows no leftover items.
                                if(pageIndex==1){
                                    Datas.clear();
                                }
                                xListView.stopLoadMore();
                                xListView.stopRefresh();
                                // The label shows when the previous load happened, not this one,
                                // so preTime is read before it is overwritten just below.
                                if (preTime != 0) {
                                    xListView.setRefreshTime(refreshData(preTime));
                                }
                                preTime = System.currentTimeMillis();
                                if(list!=null){
                                    Datas.addAll(list);
                                }
                                // The adapter is built only once, on the first successful reply,
                                // and it holds Datas by reference, so later pages only need a
                                // notify.
                                if (commentAdapter == null) {
                                    initRecyView();
                                } else {
                                    commentAdapter.notifyDataSetChanged();
                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Converts a timestamp in seconds to text in the given pattern; the value is multiplied by
     * 1000 because Date takes milliseconds, so 5 becomes 5000, and 0 gives an empty string instead
     * of a formatted date.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp*1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }
    /**
     * Builds the row adapter over Datas and connects the list's refresh and load more gestures to
     * getData.
     */
    private void initRecyView() {
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // convert runs for every row as it is bound; because views are reused, each branch below
        // sets visibility, text and click listeners for both outcomes so nothing carries over from
        // an earlier row.
        commentAdapter = new CommonAdapter<RecommendVideo.DataBean>(this, R.layout.windowmanager_list_item, Datas) {
            @Override
            protected void convert(final ViewHolder holder, final RecommendVideo.DataBean item, final int position) {
                RoundedImageView img = (RoundedImageView)holder.getView(R.id.video_pic_icon);
                GlideUtils.loadImage(item.getPic_url(),img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                TextView salesCount =holder.getView(R.id.tv_sales);
                TextView salesLabel=holder.getView(R.id.tv_3);
                // The sales count and its label are hidden when sales_num is null, empty or "0";
                // otherwise the count is shown and tapping it opens ProfitActivity.
                if(item.sales_num==null||item.sales_num.equals("0")||item.sales_num.isEmpty())
                {

                    salesCount.setVisibility(View.GONE);
                    salesLabel.setVisibility(View.GONE);
                }else
                {
                    salesCount.setVisibility(View.VISIBLE);
                    salesLabel.setVisibility(View.VISIBLE);
                    salesCount.setText(item.sales_num);
                    salesCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, ProfitActivity.class));
                        }
                    });
                }
                holder.setText(R.id.tv_title, item.getTitle());
                // addtime is parsed as a number of seconds, and only the date part is shown.
                holder.setText(R.id.tv_time, formatData("yyyy-MM-dd",Long.valueOf(item.getAddtime()))+"");

                String auth_status = item.getAuth_status();

                TextView formCount=holder.getView(R.id.tv_from);
                TextView formLabel=holder.getView(R.id.tv_2);
                // The form count and its label appear only when showcase_type is "4"; a null
                // form_num shows "0", and the click is cleared when no showcase exists so a reused
                // view cannot open the page of another row.
                if("4".equals(item.showcase_type)){
                    formCount.setVisibility(View.VISIBLE);
                    formLabel.setVisibility(View.VISIBLE);

                    if(item.form_num!=null){
                        formCount.setText(item.form_num +"");
                    }else
                    {
                        formCount.setText("0");
                    }
                    // The showcase URL goes to WebActivity under the "showcase_table" extra.
                    if(item.showcase!=null){
                        formCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view){
                                Intent intent=new Intent(ZuoPinListActivity.this,WebActivity.class);
                                intent.putExtra("showcase_table",item.showcase.showcase_url);
                                startActivity(intent);
                            }
                        });
                    }else{
                        formCount.setOnClickListener(null);
                    }


                }else{
                    formCount.setVisibility(View.GONE);
                    formLabel.setVisibility(View.GONE);
                }
                // The review status sets the status text, and the share icon is visible only for
                // "1"; any other value leaves the text and the icon as the reused view last had
                // them.
                switch (auth_status) {
                    case "1":
                        holder.setText(R.id.tv_stateu, "审核通过");
                        holder.getView(R.id.img_share).setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        holder.setText(R.id.tv_stateu, "待审核");
                        holder.getView(R.id.img_share).setVisibility(View.GONE);
                        break;
                    case "3":
                        holder.setText(R.id.tv_stateu, "审核不通过");
                        holder.getView(R.id.img_share).setVisibility(View.GONE);
                        break;
                }

                // A non-null view count is shown and opens the statistics screen for this video; a
                // null count shows "0" and keeps any click listener the reused view already had.
                if (item.view_num != null) {
                    holder.setText(R.id.tv_look_gcount, item.view_num + "");
                    holder.getView(R.id.tv_look_gcount).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ZuoPinListActivity.this, SingleTJActivity.class);
                            intent.putExtra(Constants.KEY.VIDEO_DETAIL, item.getVideo_id());
                            ZuoPinListActivity.this.startActivity(intent);
                        }
                    });
                } else {
                    holder.setText(R.id.tv_look_gcount, "0");
                }
                //查看
                holder.getView(R.id.tv_zup_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VideoPlayActivity.class);
                        intent.putExtra("VIDEOPLAY", "FAVOR");
                        // The player gets the row position together with the whole Datas list, so
                        // position indexes into that list; ArrayList is Serializable, which lets
                        // the cast pass it as an extra.
                        intent.putExtra("position",position);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("videolist", (Serializable) Datas);
                        mContext.startActivity(intent);
                    }
                });
                //编辑
                holder.getView(R.id.tv_zup_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZuoPinListActivity.this, WindowManagerActivity.class);
                        intent.putExtra(Constants.KEY.VIDEO_ID, item.getVideo_id());
                        // Opens the editor in edit mode for this video, with "type" set to "2" and
                        // the edit flag set to true.
                        intent.putExtra("type", "2");
                        intent.putExtra(Constants.KEY.IS_VIDEO_EDIT, true);
                        ZuoPinListActivity.this.startActivity(intent);
                    }
                });
                //数据
                holder.getView(R.id.tv_zup_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZuoPinListActivity.this, SingleTJActivity.class);
                        intent.putExtra(Constants.KEY.VIDEO_DETAIL, item.getVideo_id());
                        ZuoPinListActivity.this.startActivity(intent);
                    }
                });
                //删除
                holder.getView(R.id.tv_zup_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete asks for confirmation first; only the confirm button sends the
                        // request, and cancel just closes the dialog.
                        CommonDialog.Builder builder = new CommonDialog.Builder(ZuoPinListActivity.this);
                        builder.setView(R.layout.dialog_del_video).showAnimation(R.style.dialog_scale_animstyle);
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
                                // Request body for the delete call: the user's token and uid plus
                                // the id of this row's video.
                                ConcurrentMap<String, String> mapData = new ConcurrentHashMap<>();
                                mapData.put("access_token", KLApplication.getInstance().getAccessToken());
                                mapData.put("uid", KLApplication.getInstance().getUid());
                                mapData.put("video_id", item.getVideo_id());
                                // On code 10000 the dialog closes and getData reloads from page
                                // 1. On any other code the dialog stays open and
                                // no message is shown.
                                OkHttpUtils.post().url("https://app.example/api.php/Video/del").params(mapData).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dialog.dismiss();
                                        ToastUtil.showToast("网络错误");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // After a delete succeeds, pageIndex is reset before
                                        // getData so the list is reloaded from the first page and
                                        // drops the removed row.
                                        Result resultData = FastJsonUtil.parseObject(response, Result.class);
                                        if (resultData != null && resultData.getResult().getCode() == Constant.CODE_SUCCESS) {
                                            dialog.dismiss();
                                            pageIndex = 1;
                                            getData();
                                            ToastUtil.showToast("作品删除成功");
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                holder.getView(R.id.img_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts loading the cover as a bitmap for the friend share; the load runs
                        // separately from the share request below, and is skipped when the row has
                        // no cover URL.
                        if (!TextUtils.isEmpty(item.getPic_url())) {
                            Glide.with(mContext).asBitmap()
                                    .load(item.getPic_url())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // Stores the loaded cover in the activity-wide
                                            // videoMap, which every row shares and each share
                                            // tap's load replaces.
                                            ZuoPinListActivity.this.videoMap = resource;
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });
                        }

                        // The share dialog opens only after this share_like request (type "2")
                        // returns the success code; any other code shows the server message, and a
                        // reply that does not parse shows nothing.
                        OkHttpUtils.post().url("https://app.example/api.php/Video/share_like")
                                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                                .addParams("uid", KLApplication.getInstance().getUid())
                                .addParams("video_id", item.getVideo_id())
                                .addParams("type", "2")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastUtil.showToast("网络异常");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.e("init", response);
                                        Result result = FastJsonUtil.parseObject(response, Result.class);
                                        if (null != result) {
                                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                                new ShareDialog(mContext) {
                                                    @Override
                                                    public void shareFriend() {
                                                        // The friend share sends the video id, title and the
                                                        // bitmap held in videoMap when the dialog button is
                                                        // pressed.
                                                        ShareUtils.shareWXVideo0(item.getVideo_id(),item.getTitle(),0,"group_share",videoMap);
                                                    }

                                                    @Override
                                                    public void shareMoment() {
                                                       // The moment share sends the video's share URL, its
                                                       // cover URL and its title instead of a bitmap.
                                                       ShareUtils.shareUrl(mContext,1,item.getShare_video_url(),item.getPic_url(),item.getTitle(),"");
                                                    }
                                                }.show();
                                            } else {
                                                ToastUtil.showToast(result.getResult().getMsg());
                                            }
                                        }
                                    }
                                });
                    }
                });

            }
        };
        xListView.setAdapter(commentAdapter);
        // Both gestures reuse getData; they differ only in how they set pageIndex before calling
        // it.
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next successful reply clear Datas before adding
                // rows.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; getData's onError undoes it when the page fails
                // to load.
                pageIndex++;
                getData();
            }
        });
    }
/**
 * Latest cover bitmap from a share tap; written by the Glide callback and read by the friend share
 * action.
 */
Bitmap videoMap;
}
