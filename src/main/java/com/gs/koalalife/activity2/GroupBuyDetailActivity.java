/*
 * Shows one group-buy product: it reads the group id from the launching intent, posts it to a
 * detail endpoint and a video endpoint, and fills the banner, prices, store and content lists, two
 * WebViews and a countdown from the replies. The parsed groupDetail field is shared state that the
 * click handlers read later; the share, store and floating-button handlers check it for null,
 * since it is only set once the detail response arrives. Two header tabs switch between the detail
 * sections and the video list. A draggable floating image snaps to the nearer side edge on
 * release. When released without moving, it requests a case record and offers two ways to start a
 * promotion video.
 */
package com.gs.koalalife.activity2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gs.koalalife.activity.VideoMarketingActivity;
import com.gs.koalalife.adapter.GoodsImageDetailAdapter;
import com.gs.koalalife.adapter.GroupBuyStoreAdapter;
import com.gs.koalalife.adapter.GroupOrderListAdapter;
import com.gs.koalalife.adapter.Groupvoide2Adapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.GroupDetail;
import com.gs.koalalife.net.CaseSaveReq;
import com.gs.koalalife.net.CaseSaveRes;
import com.gs.koalalife.net.ClockinVideoReq;
import com.gs.koalalife.net.ClockinVideoRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Implements OnBannerListener so the banner built in refreshData reports taps back to
 * OnBannerClick.
 */
public class GroupBuyDetailActivity extends BaseActivity implements OnBannerListener {

    @BindView(R.id.banner_groupbuy_detail)
    Banner banner;
    @BindView(R.id.recyclerview_groupbuy_store)
    RecyclerView recyclerViewGroupbuyStore;
    @BindView(R.id.recyclerview_group_content)
    RecyclerView recyclerViewGroupbuyContent;
    /**
     * Renders the HTML in group_remark through loadDataWithBaseURL; it is not a plain text view
     * despite the field name.
     */
    @BindView(R.id.tv_groupbuy_say_name)
    WebView     tvSay;
    /**
     * Loads the page at group_introduction_url, and is shown or hidden by the two tab handlers.
     */
    @BindView(R.id.tv_groupbuy_spje)
    WebView     tvSay2;
    @BindView(R.id.recyclerview_groupbuy_say)
    RecyclerView recyclerViewGroupbuySay;
    @BindView(R.id.btn_groupbuy_now)
    Button                btnGroupbuyNow;
    @BindView(R.id.sif_recylerview)
     RecyclerView sif_recylerview;
    /**
     * Shown only while the video tab is selected, together with sif_recylerview.
     */
    @BindView(R.id.sif_list_voide_more)
    TextView sif_list_voide_more;
    /**
     * Found with findViewById in initView rather than bound, so tgxq and dksp must not run before
     * initView has set them.
     */
    private TextView detailTabTv;
    private TextView dakaTabTv;

    @OnClick(R.id.ibtn_back)
    public void back(){finish();}
    /**
     * Selects the detail tab by giving its header white text on blue and greying the other header.
     * It shows the content list, detail images, brief, introduction WebView and both relative
     * layouts, and hides the video list. dksp does the exact inverse, so a view added to one
     * handler must be added to the other.
     */
    @OnClick(R.id.tv_groupbuy_detail)
    public void tgxq(){
        detailTabTv.setTextColor(getResources().getColor(R.color.white));
        dakaTabTv.setTextColor(getResources().getColor(R.color.black));
        detailTabTv.setBackgroundColor(getResources().getColor(R.color.gt_blue));
        dakaTabTv.setBackgroundColor(getResources().getColor(R.color. gray));
        recyclerViewGroupbuyContent.setVisibility(View.VISIBLE);
        recyclerViewGroupbuySay.setVisibility(View.VISIBLE);
        tv_groupbuy_brief.setVisibility(View.VISIBLE);
        tvSay2.setVisibility(View.VISIBLE);
        relat1.setVisibility(View.VISIBLE);
        relat2.setVisibility(View.VISIBLE);
        sif_list_voide_more.setVisibility(View.GONE);
        sif_recylerview.setVisibility(View.GONE);
    }
    /**
     * Selects the video tab, hiding every detail section that tgxq shows and showing only the
     * video list and its more label.
     */
    @OnClick(R.id.tv_groupbuy_daka)
    public void dksp(){
        detailTabTv.setTextColor(getResources().getColor(R.color.black));
        dakaTabTv.setTextColor(getResources().getColor(R.color.white));
        detailTabTv.setBackgroundColor(getResources().getColor(R.color. gray));
        dakaTabTv.setBackgroundColor(getResources().getColor(R.color.gt_blue));
        recyclerViewGroupbuyContent.setVisibility(View.GONE);
        recyclerViewGroupbuySay.setVisibility(View.GONE);
        tv_groupbuy_brief.setVisibility(View.GONE);
        tvSay2.setVisibility(View.GONE);
        relat1.setVisibility(View.GONE);
        relat2.setVisibility(View.GONE);
        sif_list_voide_more.setVisibility(View.VISIBLE);
        sif_recylerview.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.tv_groupbuy_rawprice)
    TextView tvGroupbuyRawprice;
    @BindView(R.id.tv_groupbuy_discount)
    TextView tvGroupbuyDiscount;
    @BindView(R.id.tv_groupbuy_discount_sum)
    TextView tvGroupbuyDiscountSum;
    @BindView(R.id.tv_groupbuy_price_sum)
    TextView tvGroupbuyPriceSum;
    @BindView(R.id.tv_groupbuy_expire_name)
    TextView tvExpireTime;
    @BindView(R.id.tv_groupbuy_use_name)
    TextView tvUseTime;
    @BindView(R.id.tv_groupbuy_limit_name)
    TextView tvLimit;
    @BindView(R.id.tv_share_amount)
    TextView tvShareAmount;
    @BindView(R.id.tv_groupbuy_name)
    TextView tvGroupbuyName;
    @BindView(R.id.tv_groupbuy_price)
    TextView tvGroupbuyPrice;
    @BindView(R.id.tv_groupbuy_brief)
    TextView tv_groupbuy_brief;
    @BindView(R.id.djskq)
    TextView djskq;

    /**
     * Backing list handed to GoodsImageDetailAdapter in initRecyclerView. refreshData writes
     * detail image URLs into it and then notifies the adapter, so it is changed in place rather
     * than replaced.
     */
    private ArrayList<String>     goodsDetailImageList    = new ArrayList<>();
    /**
     * Reused request map that getData clears before each fill, so keys from an earlier request
     * never reach a new one.
     */
    private HashMap<String,String>         params = new HashMap<>();
    private GoodsImageDetailAdapter        goodsImageDetailAdapter;
    GoodsImageDetailAdapter.GoodsImageDetailHolder goodsImageDetailHolder;
    private GroupBuyStoreAdapter           groupBuyStoreAdapter;
    private GroupOrderListAdapter          groupOrderListAdapter;
    private Groupvoide2Adapter groupvoide2Adapter;
    /**
     * Last parsed detail response. It is null until getData's onResponse runs, and it is assigned
     * even when the result code reports failure.
     */
    private GroupDetail           groupDetail;
    /**
     * Held so onDestroy can cancel the ticks started by refreshData.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read from the intent in initView, sent by getData and getvideo, and forwarded to the order
     * screen by buynow.
     */
    private String                         group_id;
    private static final String GROUP_ID = "group_id";
    private static final String SHARE_MONEY = "share_money";
    private static final String YULANDATA = "yulandata";
    /**
     * Countdown row, made visible by refreshData and hidden by the timer's onFinish.
     */
    @BindView(R.id.line_djs)
    LinearLayout lineDjs;
    /**
     * Floating image that the touch listener in initView drags, snaps and treats as a button.
     */
    @BindView(R.id.post_work)
    ImageView imageView;
    @BindView(R.id.relat1)
    RelativeLayout relat1;
    @BindView(R.id.relat2)
    RelativeLayout relat2;
    private float downX;//手指触碰屏幕时的X坐标
    private float downY;//手指触碰屏幕时的Y坐标
    @OnClick({R.id.tv_groupbuy_share, R.id.btn_groupbuy_share})
    void onClickShare()
    {
        // Does nothing until getData's response has set groupDetail with its data. An empty
        // shareMoney also blocks the share screen.
        if (groupDetail != null && groupDetail.data != null && !groupDetail.data.shareMoney.isEmpty())
        {
            Intent i = new Intent(mContext, GroupBuyShareActivity.class);
            i.putExtra("group_id", groupDetail.data.group_id);
            i.putExtra("share_money", groupDetail.data.shareMoney);
            startActivity(i);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView()
    {
        // Supplies the layout to BaseActivity; the bound views above depend on the ids in this
        // layout.
        setContentView(R.layout.activity_group_buy_detail);
    }

    @Override
    protected void initView()
    {
        // initView order matters: the tab headers and group_id are read first, and the lists are
        // built before getData, whose response fills their adapters.
        detailTabTv=findViewById(R.id.tv_groupbuy_detail);
        dakaTabTv=findViewById(R.id.tv_groupbuy_daka);
        group_id = getIntent().getStringExtra(GROUP_ID);
        // setFlags replaces the paint's flags with strike-through alone, so the original price and
        // the summed original price appear crossed out.
        tvGroupbuyRawprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvGroupbuyDiscountSum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tvSay.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        tvSay.getSettings().setSupportZoom(false);//缩放
        tvSay2.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        tvSay2.getSettings().setSupportZoom(false);//缩放
        //禁止滚动
        tvSay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        // Must run before getData, because refreshData adds items to the store, content and image
        // adapters created here.
        initRecyclerView();

        sif_recylerview.setVerticalScrollBarEnabled(false);
        sif_recylerview.setHasFixedSize(true);
        // Placeholder adapter; getvideo's callback replaces it with a new one that holds the
        // response list.
        groupvoide2Adapter=new Groupvoide2Adapter(mContext);


        // 获取数据加载页面
        getData();
        getvideo();
        // Screen size is read once here and used as the drag bounds; the listener does not re-read
        // it after rotation.
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        final int width = dm.widthPixels;
        final int height = dm.heightPixels;
        // Drags the image with the finger, keeps it on screen, snaps it to a side edge on release,
        // and treats a release without horizontal movement as a click.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        // Starting X of the view, compared with its X at ACTION_UP to tell a tap
                        // from a drag.
                        downViewX = imageView.getX();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Event coordinates are relative to the view, so the offset from the down
                        // point is how far the finger moved past the view; adding it moves the
                        // view under the finger.
                        float moveX = event.getX() - downX;
                        float moveY = event.getY() - downY;
                        float viewX = imageView.getX();
                        float viewY = imageView.getY();
                        int viewWidth = imageView.getWidth();
                        int viewHeight = imageView.getHeight();
                        float newX = viewX + moveX;
                        // Clamps the new X using the screen width and the view height as written.
                        // With width 1080 and viewHeight 150, a newX of 1000 becomes 930, and any
                        // newX of 0 or less becomes 0.
                        if(newX + viewHeight > width){
                            imageView.setX((float) (width - viewHeight));
                        }
                        else if(newX <= 0){
                            imageView.setX(0);
                        }
                        else{
                            imageView.setX(newX);
                        }
                        float newY = viewY + moveY;
                        // Same clamp for Y against the screen height using viewWidth. With height
                        // 1920 and viewWidth 150, a newY of 1850 becomes 1770.
                        if(newY + viewWidth > height){
                            imageView.setY((float) (height - viewWidth));
                        }
                        else if(newY <= 0){
                            imageView.setY(0);
                        }
                        else{
                            imageView.setY(newY);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        // Read before snapping, so the tap test compares where the drag ended, not
                        // the snapped edge.
                        float upX = imageView.getX();
                        // Snaps to the nearer side. On a 1080-pixel screen, an X of 600 moves to
                        // 1080 minus the view width, and an X of 540 or less moves to 0.
                        if (imageView.getX() > width/2) {
                            imageView.setX(width - imageView.getWidth());
                        } else {
                            imageView.setX(0);
                        }
                        // 位置未变视为点击
                        if(downViewX == upX && groupDetail != null && groupDetail.data != null){
                            CaseSaveReq caseSaveReq = new CaseSaveReq();
                            caseSaveReq.found_id = groupDetail.data.found_id;
                            caseSaveReq.type = "2";
                            // The caseSave call passes a null tag, unlike getvideo, which passes
                            // getTag(), and sends the stored access token with the request fields.
                            KLApi2.getInstance().getSerrvice().caseSave(null, KLApplication.getInstance().getAccessToken(), GsonUtil.parseMap(caseSaveReq)).enqueue(new HandleCallBack<CaseSaveRes>() {
                                @Override
                                public void handleResponse(final CaseSaveRes resObject) {


                                    // Both dialog choices need the case_id in resObject.data, so
                                    // the dialog appears only on success with data; otherwise the
                                    // server message is toasted.
                                    if (resObject.result.code == Constant.CODE_SUCCESS && null!=resObject.data) {
                                        // CircleDialog.Builder takes a FragmentActivity, so
                                        // mContext is cast to one here.
                                        new CircleDialog.Builder((FragmentActivity) mContext)
                                                .setText("请选择视频或拍摄视频推广此商品")
                                                .setPositive("拍摄", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Both choices store the same three SPUtils values
                                                        // before leaving, so the next screen can read the
                                                        // case id, product name and case name from
                                                        // preferences; the select-video path also passes
                                                        // case_id as an extra.
                                                        SPUtils.putString(Constants.KEY.SHOW_CASE_ID,String.valueOf(resObject.data.case_id));
                                                        SPUtils.putString(Constants.KEY.SHOWCASE_NAME,groupDetail.data.group_name);
                                                        SPUtils.putString(Constants.KEY.CASE_NAME,"热销爆品");
                                                        startActivity(new Intent(mContext, VideoMarketingActivity.class));
                                                    }

                                                })
                                                .setNegative("选择视频", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        SPUtils.putString(Constants.KEY.SHOW_CASE_ID,String.valueOf(resObject.data.case_id));
                                                        SPUtils.putString(Constants.KEY.SHOWCASE_NAME,groupDetail.data.group_name);
                                                        SPUtils.putString(Constants.KEY.CASE_NAME,"热销爆品");
                                                        Intent intent = new Intent(mContext, SelectvideoActivity.class);
                                                        intent.putExtra("case_id",resObject.data.case_id);
                                                        mContext.startActivity(intent);
                                                    }
                                                }).show();

                                    } else {
                                        ToastUtil.showToast(resObject.result.msg);
                                    }

                                }
                            });
                            // Returning false for a tap lets the view's own touch handling see
                            // this ACTION_UP; a finished drag is consumed with true.
                            return false;
                        }
                        return true;
                    // Other actions, such as ACTION_CANCEL, are not consumed, and the view keeps
                    // whatever position it last had.
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Fetches the videos for group_id and, on a success code with a non-null list, installs a
     * fresh adapter on sif_recylerview. Failures leave the list as it was, with no message.
     */
    private void getvideo() {
        ClockinVideoReq clockinVideoReq = new ClockinVideoReq();
        clockinVideoReq.group_id = group_id;
        KLApi2.getInstance().getSerrvice().ClockinVideo(getTag(), getToken(), GsonUtil.parseMap(clockinVideoReq)).enqueue(new HandleCallBack<ClockinVideoRes>() {
            @Override
            public void handleResponse(ClockinVideoRes clockinVideoRes) {

                if(clockinVideoRes.result.code == Constant.CODE_SUCCESS && clockinVideoRes.data != null){
                    List<ClockinVideoRes.DataKL> dataKl = clockinVideoRes.data;
                    groupvoide2Adapter = new Groupvoide2Adapter(mContext);
                    groupvoide2Adapter.addData(dataKl);

                    sif_recylerview.setAdapter(groupvoide2Adapter);
                }
            }
        });

    }


    /**
     * Posts access_token, uid and group_id to the group-details URL with a loading indicator. On a
     * success code, it stores the parsed reply and passes its data to refreshData.
     */
    private void getData() {
        startLoading("");
        params.clear();
        params.put("access_token",getToken());
        params.put("uid",KLApplication.getInstance().getUid());
        params.put("group_id",group_id);
        OkHttpUtils
                .post()
                .url(Constants.URL.GROUP_DETAILS)
                .params(params)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // On error only the indicator stops, and groupDetail keeps its previous
                        // value, which is null on first load.
                        stopLoading();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        stopLoading();
                        // The parse result is stored before its code is checked, so handlers that
                        // test groupDetail.data can still see a failed reply.
                        groupDetail = FastJsonUtil.parseObject(response, GroupDetail.class);
                      Log.d("fuck", "getData: "+new Gson().toJson(groupDetail));
                        if(groupDetail.result.code == Constant.CODE_SUCCESS){
                            // Copied for OnBannerClick, which passes this list to the full-image
                            // screen.
                            group_image = groupDetail.data.group_image;


                        if (groupDetail.result.code == Constant.CODE_SUCCESS)
                        {
                            // A fastjson JSONException raised while refreshing is printed instead
                            // of ending the callback; views already filled stay as they are, and
                            // other runtime exceptions are not caught here.
                            try
                            {
                                if (groupDetail.data!=null)
                                {
                                    refreshData(groupDetail.data);
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        }

                    }


                });
    }

    /**
     * URLs of the banner images, replaced from each successful detail response.
     */
    private List<String> group_image = new ArrayList<>();
    /**
     * X of the floating image at ACTION_DOWN, and 0 before the first touch.
     */
    float downViewX = 0;

    /**
     * Sets up the store, content and detail-image lists as vertical lists with nested scrolling
     * off, so they scroll with the enclosing page rather than on their own.
     */
    public void initRecyclerView()
    {

        //初始化可关联门店列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewGroupbuyStore.setLayoutManager(linearLayoutManager);
        groupBuyStoreAdapter = new GroupBuyStoreAdapter(mContext,this);
        recyclerViewGroupbuyStore.setAdapter(groupBuyStoreAdapter);
        recyclerViewGroupbuyStore.setVerticalScrollBarEnabled(false);
        recyclerViewGroupbuyStore.setHasFixedSize(true);
        recyclerViewGroupbuyStore.setNestedScrollingEnabled(false);
        //初始化订单包含列表
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewGroupbuyContent.setLayoutManager(contentLayoutManager);
        groupOrderListAdapter = new GroupOrderListAdapter(mContext,this);
        recyclerViewGroupbuyContent.setAdapter(groupOrderListAdapter);
        recyclerViewGroupbuyContent.setVerticalScrollBarEnabled(false);
        recyclerViewGroupbuyContent.setHasFixedSize(true);
        recyclerViewGroupbuyContent.setNestedScrollingEnabled(false);


        //初始化商品详情列表
        LinearLayoutManager detailImageLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewGroupbuySay.setLayoutManager(detailImageLayoutManager);
        goodsImageDetailAdapter = new GoodsImageDetailAdapter(this, goodsDetailImageList);
        recyclerViewGroupbuySay.setAdapter(goodsImageDetailAdapter);
        recyclerViewGroupbuySay.setVerticalScrollBarEnabled(false);
        recyclerViewGroupbuySay.setHasFixedSize(true);
        recyclerViewGroupbuySay.setNestedScrollingEnabled(false);
        goodsImageDetailAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });
    }

    /**
     * Fills the whole detail section from one response and starts the countdown before the buy
     * button can be pressed. Header counts, banner, name, sold-out state, prices, share amount,
     * times, limit, both WebViews and the three lists are all set here.
     */
    public void refreshData(final GroupDetail.DataKL dataBean) {
        detailTabTv.setText("团购详情（"+dataBean.group_num+"）");
        dakaTabTv.setText("打卡视频（"+dataBean.video_num+"）");
        // The banner adapter needs one item per page, so one empty placeholder is added per image
        // URL, and onBindView loads the URL at the same position from group_image.
        if (dataBean.group_image != null && dataBean.group_image.size() > 0) {
            for (int i = 0; i < dataBean.group_image.size(); i++) {
                dataBean.groupimageKL.add(new GroupDetail.DataKL.GroupimageKL());
            }
            banner.setAdapter(new BannerImageAdapter<GroupDetail.DataKL.GroupimageKL>(dataBean.groupimageKL) {

                @Override
                public void onBindView(BannerImageHolder holder, GroupDetail.DataKL.GroupimageKL data, int position, int size) {
                    Glide.with(mContext).load(dataBean.group_image.get(position)).into(holder.imageView);

                }

            }).addBannerLifecycleObserver(this).setOnBannerListener(this).setIndicator(new CircleIndicator(mContext));
        }


        // Names over 20 characters keep their first 19 characters plus "...". A 25-character name
        // shows 19 characters and the dots, while a 20-character name is shown whole.
        if(dataBean.group_name.length() > 20){
            tvGroupbuyName.setText(dataBean.group_name.substring(0,19) + "...");
        }else {
            tvGroupbuyName.setText(dataBean.group_name);
        }
        // Only the string "1" marks the item sold out; the button keeps this text and background,
        // and buynow refuses to proceed.
        if(dataBean.group_sellout.equals("1")){
            btnGroupbuyNow.setText("已售罄");
            btnGroupbuyNow.setBackgroundResource(R.drawable.bg_g_y);
        }
        // The buy button stays hidden until the countdown's onFinish shows it and hides the
        // countdown row.
        btnGroupbuyNow.setVisibility(View.INVISIBLE);
        lineDjs.setVisibility(View.VISIBLE);
        // countdown holds seconds as a decimal string, and Long.valueOf rejects anything else with
        // NumberFormatException. A value of "90" becomes 90000 ms, ticking once per second.
        Long countdownMillis = Long.valueOf(dataBean.countdown);
        countdownMillis = 1000*countdownMillis;
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick shows the time left through generateTime followed by a fixed suffix.
                // At 3725000 ms left, it shows "01:02:05" and the suffix.
                djskq.setText(generateTime(millisUntilFinished) +"开抢");

            }

            @Override
            public void onFinish() {
                btnGroupbuyNow.setVisibility(View.VISIBLE);
                lineDjs.setVisibility(View.GONE);
                cancel();
            }
        }.start();
        tvGroupbuyPrice.setText("¥" + dataBean.group_payamount);
        tvGroupbuyDiscount.setText(dataBean.discount);
        tvGroupbuyRawprice.setText("原价￥" + dataBean.group_amount);
        groupBuyStoreAdapter.addData(dataBean.store);
        groupBuyStoreAdapter.notifyDataSetChanged();
        groupOrderListAdapter.addData(dataBean.group_content);
        groupOrderListAdapter.notifyDataSetChanged();
        tvGroupbuyPriceSum.setText("¥" + dataBean.group_payamount);
        tvGroupbuyDiscountSum.setText("¥" + dataBean.group_amount);
        // Only the exact string "0" hides the share amount; any other value, including an empty
        // one, is shown inside the fixed text.
        if (!dataBean.shareMoney.equals("0"))
        {
            tvShareAmount.setVisibility(View.VISIBLE);
            tvShareAmount.setText("分享赚" + dataBean.shareMoney + "元");
        } else {
            tvShareAmount.setVisibility(View.GONE);
        }
        tvExpireTime.setText(dataBean.expireTime);
        tvUseTime.setText(dataBean.useTime);
        tvLimit.setText(dataBean.limit);
        // A null base URL means relative links in the remark HTML have no base to resolve against.
        tvSay.loadDataWithBaseURL(null, dataBean.group_remark, "text/html", "UTF-8", null);
        tvSay2.loadUrl(dataBean.group_introduction_url);
        List<String> images = dataBean.group_details;
        // Detail images are used only when there is no introduction URL, so the introduction page
        // and the image list are alternatives.
        if (dataBean.group_introduction_url.isEmpty()&&images!=null&& images.size() > 0) {
            for (int i = 0; i < images.size(); i++)
            {
                // Each pass grows the list by one and then writes the i-th URL at index i; the
                // adapter is notified once after the loop.
                goodsDetailImageList.add(new String());
                goodsDetailImageList.set(i,images.get(i));
            }
            goodsImageDetailAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_groupbuy_now)
    public void buynow() {
        // Stops here for sold-out items. This handler reads groupDetail.data without first
        // checking it for null.
        if(groupDetail.data.group_sellout.equals("1")){
            return;
        }
        Intent i = new Intent(mContext, GroupBuyOrderPayActivity.class);
        i.putExtra(GROUP_ID, group_id);
        // Share_uid and video_id are passed on unchanged from this screen's own intent, and are
        // null if it was opened without them.
        i.putExtra("Share_uid", getIntent().getStringExtra("Share_uid"));
        i.putExtra("video_id", getIntent().getStringExtra("video_id"));
        mContext.startActivity(i);
    }
    @OnClick(R.id.ckgd)
    public void ckgd(){
        // Opens the associated-store screen for the first store's omid, and only when the detail
        // is loaded and lists at least one store.
        if(groupDetail != null && groupDetail.data != null && groupDetail.data.store.size() > 0) {
            Intent intent = new Intent(mContext, AssociatedstoreActivity.class);
            intent.putExtra("omid", groupDetail.data.store.get(0).omid);
            mContext.startActivity(intent);
        }
    }




    @Override
    protected CharSequence getHeadTilte()
    {
        return "商品详情";
    }

    @Override
    public void OnBannerClick(Object data, int position)
    {
        // Sends the full group_image list and the tapped page index, so the image viewer can open
        // at the same picture.
        Intent intent = new Intent(this, BigImgActivity.class);
        intent.putStringArrayListExtra("imgData", (ArrayList<String>) group_image);
        intent.putExtra("clickPosition", position);
        startActivity(intent);
    }
    /**
     * Formats milliseconds as hours, minutes and seconds, dropping the hour field when it is zero.
     * For example, 3725000 gives "01:02:05", 59000 gives "00:59", and leftover milliseconds are
     * discarded.
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }
    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching this screen's views after
        // it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
