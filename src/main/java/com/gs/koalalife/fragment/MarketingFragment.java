/*
 * Marketing screen that shows a banner of carousel images and opens a set of tool screens.
 * initView requests the images, copies a successful reply into datas, and passes it to useBanner,
 * which builds the banner. Taps on the tool tiles go to onClick, which opens a tool only when the
 * stored flag isRZ is true. When isRZ is false, a tap instead asks the server for the merchant's
 * auth status, stores the status and flag, and shows a dialog. Because of this, a tap that learns
 * status "5" still shows the registration prompt, and only a later tap, reading the updated flag,
 * opens the tool.
 */
package com.gs.koalalife.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.gs.koalalife.activity.IdentitySwitchingActivity;
import com.gs.koalalife.activity.LoadVideoActivity;
import com.gs.koalalife.activity.QRCodeActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.activity.SetActivity;
import com.gs.koalalife.activity.ShopCouponManageActivity;
import com.gs.koalalife.activity.TakenumberManageActivity;
import com.gs.koalalife.activity.VideoMarketingActivity;
import com.gs.koalalife.activity.WindowContentActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.CarouselImgReq;
import com.gs.koalalife.net.CarouselImgRes;
import com.gs.koalalife.net.MerStatusReq;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class MarketingFragment extends BaseFragment {
    /**
     * useBanner checks this for null, because the carousel reply may arrive after the view is no
     * longer bound.
     */
    @BindView(R.id.mark_banner)
    Banner mark_banner;
    /**
     * Refilled from each response, and shared with the banner adapter.
     */
    private List<CarouselImgRes.Data> datas = new ArrayList<>();

    @BindView(R.id.my_set)
    ImageView mySet;
    @BindView(R.id.mark_yhj)
    TextView markYhj;
    @BindView(R.id.mark_ssdh)
    TextView markSsdh;
    @BindView(R.id.mark_ssqsy)
    TextView markSsqsy;
    @BindView(R.id.mark_twhb)
    TextView markTwhb;
    @BindView(R.id.mark_xsqg)
    TextView markXsqg;
    @BindView(R.id.mark_bdsj)
    TextView markBdsj;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every id bound or clicked in this class. That includes qiehuan,
        // mark_pdqh, mark_sjm and mark_dysp, which have no field, since ButterKnife fails the bind
        // on a missing id unless it is marked optional.
        return R.layout.fragment_marketing;
    }

    @Override
    protected void initView() {
        // Sent once per initView. The request body is a map built from a fresh CarouselImgReq, and
        // the reply is handed to handleResponse.
        KLApi.getInstance().getSerrvice().carouselimg(getReqTag(), getToken(), GsonUtil.parseMap(new CarouselImgReq())).enqueue(new HandleCallBack<CarouselImgRes>() {
            @Override
            public void handleResponse(CarouselImgRes resObject) {
                // Only a success code with non-null data refills the list. A failure or null data
                // leaves whatever banner is already shown. An empty list empties datas, and
                // useBanner then sets no adapter.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        datas.clear();
                        datas.addAll(resObject.data);
                        useBanner();
                    }
                }
            }
        });

    }

    /**
     * Sets a new adapter each time it runs with data. addBannerLifecycleObserver ties the banner's
     * auto-play to this fragment's lifecycle, and CircleIndicator draws the page dots.
     */
    private void useBanner() {
        if (mark_banner == null)
            return;
        if (datas.size() > 0) {
            mark_banner.setAdapter(new BannerImageAdapter<CarouselImgRes.Data>(datas) {
                @Override
                public void onBindView(BannerImageHolder holder, CarouselImgRes.Data data, int position, int size) {
                    // Glide loads the img of the entry at position into the holder's ImageView,
                    // using mContext.
                    Glide.with(mContext)
                            .load(datas.get(position).img)
                            .into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));
        }
    }

    /**
     * Opens settings directly, without the isRZ check that guards the tool tiles.
     */
    @OnClick({ R.id.my_set})
    void set(){
        startActivity(new Intent(mContext, SetActivity.class));
    }

    /**
     * Also skips the isRZ check and goes straight to identity switching.
     */
    @OnClick(R.id.qiehuan)
    void qiehuan(){
        startActivity(new Intent(mContext, IdentitySwitchingActivity.class));
    }

    @OnClick({R.id.mark_yhj, R.id.mark_ssdh, R.id.mark_ssqsy, R.id.mark_twhb
            , R.id.mark_xsqg, R.id.mark_bdsj, R.id.mark_pdqh,R.id.mark_sjm,R.id.mark_dysp})
    public void onClick(View view) {
        // A false flag covers every listed tile alike. The tapped view is ignored, and only the
        // status check runs.
        if(!SPUtils.getBoolean("isRZ")) {
            // This request refreshes the stored status and flag; its reply then picks the dialog.
            KLApi.getInstance().getSerrvice().merstatus(getTag(), getToken(),
                    GsonUtil.parseMap(new MerStatusReq()))
                    .enqueue(new HandleCallBack<MerStatusRes>() {
                        @Override
                        public void handleResponse(MerStatusRes resObject) {
                            // Statuses "0" to "4" and "-1" set isRZ to false, and "5" sets it to
                            // true. Any other value is stored but leaves the flag as it was.
                            if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                                SPUtils.putString("auth_status", resObject.data.auth_status);
                                switch (resObject.data.auth_status) {
                                    case "0":
                                    case "1":
                                    case "2":
                                    case "3":
                                    case "4":
                                    case "-1":
                                        SPUtils.putBoolean("isRZ", false);
                                        break;
                                    case "5":
                                        SPUtils.putBoolean("isRZ", true);
                                        break;
                                }
                            }
                            // The status stored above picks the dialog (a refused reply leaves the
                            // one stored earlier): "4" shows the under-review notice, and every
                            // other value prompts for real-name registration. A reply after the
                            // screen has gone shows nothing.
                            if (getActivity() == null) return;
                            if (SPUtils.getString("auth_status").equals("4")) {
                                new CircleDialog.Builder(getActivity())
                                        .setText("店铺认证正在审核中")
                                        .setPositive("确定", new View.OnClickListener() {
                                            // The positive button of the under-review notice has
                                            // an empty handler, so it does nothing of its own.
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        })
                                        .setNegative("取消", null)
                                        .show();
                            } else {
                                new CircleDialog.Builder(getActivity())
                                        .setText("开通小店-收付款功能 需要通过实名认证")
                                        .setPositive("去认证", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(mContext, RegistrationActivity.class));
                                            }
                                        })
                                        .setNegative("取消", null)
                                        .show();
                            }
                        }
                    });
        }else {
            // Reached only when isRZ is true. Each case opens a tool for the tapped id.
            switch (view.getId()) {
                case R.id.my_set:

                    startActivity(new Intent(mContext, SetActivity.class));

                    break;
                case R.id.mark_yhj:
                    startActivity(new Intent(mContext, ShopCouponManageActivity.class));
                    break;
                case R.id.mark_ssdh:
                    startActivity(new Intent(getActivity(), VideoMarketingActivity.class));

                    break;
                case R.id.mark_ssqsy:
                    startActivity(new Intent(mContext, LoadVideoActivity.class));

                    break;
                case R.id.mark_twhb:
                    // The coupon-less poster tile and mark_bdsj both open WindowContentActivity in
                    // edit mode with request code 1001. They differ only by the type extra: "2"
                    // here and "1" below.
                    Intent intent = new Intent(getActivity(), WindowContentActivity.class);
                    intent.putExtra("WINDOW_MODE", "WINDOW_MODE_EDIT");
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 1001);
                    break;
                case R.id.mark_xsqg:
                    // This tile shows a toast and also opens the registration screen.
                    ToastUtil.showToast("待开发");
                    startActivity(new Intent(mContext, RegistrationActivity.class));

                    break;
                case R.id.mark_bdsj:
                    Intent intent2 = new Intent(getActivity(), WindowContentActivity.class);

                    intent2.putExtra("WINDOW_MODE", "WINDOW_MODE_EDIT");
                    intent2.putExtra("type", "1");
                    startActivityForResult(intent2, 1001);
                    break;
                case R.id.mark_pdqh:
                    startActivity(new Intent(mContext, TakenumberManageActivity.class));
                    break;
                case R.id.mark_sjm:
                    startActivity(new Intent(mContext, QRCodeActivity.class));
                    break;
                case R.id.mark_dysp:
                    // The Douyin SDK client is created with the host activity.
                    DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());


                    Authorization.Request request = new Authorization.Request();

                    // The scope is a comma-separated list of the permissions being asked for.
                    request.scope = "user_info,im.share,video.search,video.search.comment,aweme.share,aweme.capture,video.create,video.delete,video.data,video.list";

                    // authorize sends the request through the SDK, and nothing in this method
                    // waits for its result.
                    douYinOpenApi.authorize(request);

                    break;
            }
        }
    }
}
