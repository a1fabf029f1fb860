/*
 * Shows one coupon's merchant details with a paged list under them, loaded from the coupon-info
 * service using the coupon id and status passed in the launching Intent. initView reads those
 * extras, shows either the share button or the line view depending on the status, sets up the list
 * and sends the first request. getdata fills the header views, stores the response in couponInfo,
 * preloads the share image as a Bitmap, and collects list rows in data, which it hands to the
 * adapter. Refresh and load-more change the page and call getdata again.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.CouponsinfoAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CouponsinfoReq;
import com.gs.koalalife.net.CouponsinfoRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.SystemUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class CoupondetailsActivity extends BaseActivity {

    @BindView(com.aliyun.svideo.editor.R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.img)
    RoundedImageView img;
    @BindView(cn.quabevo.lmb.R.id.name)
    TextView name;
    @BindView(cn.quabevo.lmb.R.id.manjian)
    TextView manjian;
    @BindView(cn.quabevo.lmb.R.id.time)
    TextView time;
    @BindView(cn.quabevo.lmb.R.id.address)
    TextView address;
    @BindView(cn.quabevo.lmb.R.id.mobile)
    TextView mobile;
    @BindView(cn.quabevo.lmb.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.synopsis)
    TextView synopsis;
    @BindView(cn.quabevo.lmb.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CouponsinfoAdapter couponsAdapter;
    /**
     * Page numbers start at 1. A failed response steps the page back when it is above 1, so a
     * failed load-more retries the same page next time; for example, if page 3 fails, page returns
     * to 2.
     */
    private int page = 1;
    /**
     * Holds the rows from every page loaded since the last page-1 response. It is cleared only
     * when page is 1.
     */
    private List<CouponsinfoRes.DataKL.ListKL> data = new ArrayList<>();
    /**
     * Both values come from Intent extras. Each request sends them again, and status also decides
     * which of btn and line is shown.
     */
    private String cou_id, status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_coupondetails);
    }

    @Override
    protected void initView() {
        status = getIntent().getStringExtra("status");
        cou_id = getIntent().getStringExtra("cou_id");
        // The "status" extra is required, because equals is called on it directly. The value "1"
        // hides the share button and shows line; any other value does the opposite.
        if (status.equals("1")) {
            btn.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }
        // Creates the adapter before the first request, so the response handler finds it non-null.
        initRecyclerView();
        getdata();
    }


    private void getdata() {
        // Builds a new request on each call from the current page, cou_id and status.
        CouponsinfoReq couponsinfoReq = new CouponsinfoReq();
        couponsinfoReq.cou_id = cou_id;
        couponsinfoReq.p = String.valueOf(page);
        couponsinfoReq.status = status;
        KLApi2.getInstance().getSerrvice().Couponsinfo(getTag(), getToken(), GsonUtil.parseMap(couponsinfoReq)).enqueue(new HandleCallBack<CouponsinfoRes>() {
            @Override
            public void handleResponse(CouponsinfoRes resObject) {
                Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    GlideUtils.loadImage(resObject.data.headimgurl, img);
                    name.setText(resObject.data.merchantname);
                    manjian.setText(resObject.data.coupon_name);
                    time.setText(resObject.data.receivetime);
                    address.setText(resObject.data.address);
                    mobile.setText(resObject.data.mobile);
                    synopsis.setText(resObject.data.synopsis);
                    // The address, share and phone click handlers read couponInfo. It stays null until
                    // the first successful response.
                    couponInfo = resObject.data;
                    // The share image is fetched as a Bitmap only when share_img is non-empty.
                    // Until that load finishes, videoMap keeps its previous value, which is null
                    // on the first load.
                    if (!TextUtils.isEmpty(couponInfo.share_img)) {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(couponInfo.share_img)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        videoMap = resource;
                                    }
                                });
                    }
                    // An empty list on any page tells the footer that there is no more data to
                    // load.
                    if ((resObject.data == null || resObject.data.list.size() == 0) && refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Page 1 starts the collection over, and an empty first page shows the no-data
                    // label.
                    if (page == 1) {
                        data.clear();
                        if (resObject.data == null || resObject.data.list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    // Any non-empty page hides the no-data label and appends its rows.
                    if (resObject.data != null && resObject.data.list.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        data.addAll(resObject.data.list);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    // addData receives the whole collected list each time, not just the new page.
                    // For example, it gets 10 rows after a 10-row page 1 and 15 after a 5-row page
                    // 2.
                    if (couponsAdapter != null) {
                        couponsAdapter.addData(data);
                    } else {
                        // When no adapter exists, this rebuilds the list setup and creates an
                        // empty adapter.
                        initRecyclerView();
                    }
                } else {
                    // On failure only the page counter and the refresh animations are touched; the
                    // header views and the rows stay as they were.
                    if (page > 1) {
                        page--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false); //创建布局管理器
        recyclerView.setLayoutManager(layoutManager);//设置LayoutManager
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Created with no rows; responses fill it through addData.
        couponsAdapter = new CouponsinfoAdapter(mContext, this);
        recyclerView.setAdapter(couponsAdapter);
        // Both refresh and load-more call getdata, which differ only in how they change page
        // first.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getdata();
            }
        });
    }

    @BindView(cn.quabevo.lmb.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    private CouponsinfoRes.DataKL couponInfo;
    /**
     * The share Bitmap passed to ShareUtils. It is set asynchronously by the Glide target in
     * getdata.
     */
    private Bitmap videoMap;
    @BindView(cn.quabevo.lmb.R.id.line)
    LinearLayout line;

    /**
     * The address, btn and mobile handlers read couponInfo, so they only work after a successful load.
     */
    @OnClick({com.aliyun.svideo.editor.R.id.back, cn.quabevo.lmb.R.id.address, cn.quabevo.lmb.R.id.btn, cn.quabevo.lmb.R.id.mobile})
    public void onClick(View view) {
        // Back always works. The other three clicks are ignored until couponInfo has been set.
        if (view.getId() != com.aliyun.svideo.editor.R.id.back && couponInfo == null) {
            return;
        }
        switch (view.getId()) {
            case com.aliyun.svideo.editor.R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.address:
                SystemUtil.openmap(mContext,
                        couponInfo.address, couponInfo.latitude,
                        couponInfo.longitude);
                break;
            case cn.quabevo.lmb.R.id.btn:
                // videoMap can still be null here if the share image has not finished loading or
                // was never requested.
                ShareUtils.shareYYJ(cou_id, couponInfo.coupon_name, "", videoMap);
                break;
            case cn.quabevo.lmb.R.id.mobile:
                callPhone(couponInfo.mobile);
                break;
        }
    }

    /**
     * Asks for confirmation first. ACTION_DIAL only opens the dialer with the number filled in and
     * does not place the call.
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
                })
                .setNegative("取消", null)
                .show();
    }


}
