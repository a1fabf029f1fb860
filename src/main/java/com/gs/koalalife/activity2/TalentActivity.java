/*
 * Shows the user's talent tiers as ViewPager pages and lets the user buy an upgrade to the tier on
 * screen through WeChat Pay. initView fills the header from the "img", "name" and "daren" extras,
 * registers the pay callback, then queryData posts to USER_TALENT; a successful reply goes to
 * initViewData, which builds the pages and selects the first. selectPage stores the shown tier in
 * infoData and decides whether the upgrade button and agreement text appear, and onKaiTongDaRen
 * uses infoData to request the upgrade and pass the prepay data to WXpayUtils. The pay result
 * comes back through a static callback that onDestroy clears.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.aliyun.common.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.gs.koalalife.adapter.TalentsAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.TalentReq;
import com.gs.koalalife.net.TalentRes;
import com.gs.koalalife.net.UpgradeTalentReq;
import com.gs.koalalife.net.UpgradeTalentRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ScreenUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.Call;

public class TalentActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tool_bar)
    View mToolBar;
    @BindView(R.id.icon)
    CircleImageView mIconIv;
    @BindView(R.id.user_name)
    TextView mUserNameTv;
    @BindView(R.id.daren_grade)
    TextView mUserGradeTv;
    @BindView(R.id.pageV)
    ViewPager mPageV;
    @BindView(R.id.daren_content)
    ImageView mDaRenIv;
    @BindView(R.id.kaitong_btn)
    TextView mKaiTongBtn;
    @BindView(R.id.vip_content)
    TextView mVipContent;

    /**
     * Kept because the "level" extra is read again in initViewData and in every selectPage call.
     */
    private Intent intent;
    TalentsAdapter adpter;
    /**
     * Tier of the page now shown; null until selectPage first runs, and the upgrade click does
     * nothing while it is null.
     */
    TalentRes.TalentInfoData infoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_talent);
    }

    @Override
    protected void initView() {
        // The callback is registered before any request, so a payment started from this screen
        // reports its result here.
        initWx();
        intent = getIntent();
        Glide.with(this).load(intent.getStringExtra("img")).into(mIconIv);
        mUserNameTv.setText(intent.getStringExtra("name"));
        mUserGradeTv.setText(intent.getStringExtra("daren"));
        SpannableStringBuilder builder = new SpannableStringBuilder("开通即代表同意《会员协议》");
        // Indices 7 to 13 cover the last six characters, the bracketed agreement title, so only
        // that part gets the span's styling.
        builder.setSpan(getTextClickSpan(), 7, 13, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        mVipContent.setText(builder);
        queryData();
    }

    void initWx() {
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isPaySuccess, String msg) {
                // A failed payment shows the returned message; a successful one shows a toast and
                // closes the screen.
                if (!isPaySuccess) {
                    ToastUtil.showToast(msg);
                } else {
                    ToastUtil.showToast("升级成功");
                    finish();
                }
            }
        });
    }


    private ClickableSpan getTextClickSpan() {
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The title is drawn red without underline; clicking it runs the empty onClick
                // below.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#E7112D"));
            }

            @Override
            public void onClick(View widget) {
            }
        };
    }

    void queryData() {
        startLoading("正在获取达人");
        TalentReq req = new TalentReq();
        // objectParseMap turns the request object's fields into the form parameters of the POST.
        req.access_token = getToken();
        req.uid = KLApplication.getInstance().getUid();
        OkHttpUtils.post().url(Constants.URL.USER_TALENT)
                .tag(this)
                .params(FastJsonUtil.objectParseMap(req))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("获取达人失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Loading is stopped on both the error and the response path so the
                        // indicator never stays up.
                        stopLoading();
                        TalentRes res = FastJsonUtil.parseObject(response, TalentRes.class);
                        if (BaseResponse.isSuccess(res)) {
                            initViewData(res);
                        } else {
                            BaseResponse.showErrorMessage(res, TalentActivity.class);
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Builds one page per entry in res.data, and each page gets the user's current level from the
     * "level" extra. A missing data list leaves the pager empty.
     */
    void initViewData(TalentRes res) {
        if (res.data == null)
            return;

        ArrayList<TalentsAdapter.TalentPageVH> adapterVHs = new ArrayList<>();
        for (TalentRes.TalentInfoData talentdata : res.data) {
            TalentsAdapter.TalentPageVH adapterVh = new TalentsAdapter.TalentPageVH(this, intent.getStringExtra("level"), talentdata);
            adapterVHs.add(adapterVh);
        }
        // Pager height keeps a 943:371 proportion of the usable width; for example a 1080 px
        // screen with 30 dp = 90 px gives width 900, proportion about 0.954 and height 354.
        int width = ScreenUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 30) * 2;
        float proportion = 1.0f * width / 943;
        int height = (int) (371 * proportion);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPageV.getLayoutParams();
        params.height = height;
        mPageV.setLayoutParams(params);
        // Posted so it runs after layout, when getBottom reflects the new pager height; e.g. pager
        // bottom 700, toolbar bottom 200 and 20 dp = 60 give a top padding of 560, placing the
        // image content below the pager.
        mPageV.post(new Runnable() {
            @Override
            public void run() {
                int pageBtm = mPageV.getBottom();
                int toolBtm = mToolBar.getBottom();
                int left = pageBtm - toolBtm;
                int dp20 = DensityUtil.dip2px(TalentActivity.this, 20);
                left += dp20;

                mDaRenIv.setPadding(0, left, 0, 0);
            }
        });

        adpter = new TalentsAdapter(adapterVHs);
        mPageV.setPageMargin(DensityUtil.dip2px(this, 10));
        // The listener is attached before the adapter, so later swipes reach selectPage.
        mPageV.addOnPageChangeListener(this);
        mPageV.setAdapter(adpter);
        // onPageSelected does not fire for the initial page, so page 0 is selected by hand. This
        // is skipped when res.data holds no entry.
        if (!adapterVHs.isEmpty())
            selectPage(0);
    }

    @OnClick({R.id.img_finish})
    void onLeftImgFinish() {
        finish();
    }


    @OnClick(R.id.kaitong_btn)
    void onKaiTongDaRen() {
        // Nothing to upgrade to until a page has been selected.
        if (infoData == null)
            return;

        UpgradeTalentReq req = new UpgradeTalentReq();
        // The loading text names the tier the user is upgrading to.
        startLoading("正在升级" + infoData.level_name);
        req.to_level_id = infoData.level_id;
        req.access_token = getToken();
        req.uid = KLApplication.getInstance().getUid();

        req.appid = "WX_APP_ID_PLACEHOLDER";
        OkHttpUtils.post().url(Constants.URL.USER_UPGRADE)
                .tag(this)
                .params(FastJsonUtil.objectParseMap(req))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();

                ToastUtil.showToast("升级失败");
            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                UpgradeTalentRes res = FastJsonUtil.parseObject(response, UpgradeTalentRes.class);
                if (BaseResponse.isSuccess(res)) {
                    // With pay data the WeChat payment starts and its result arrives through the
                    // callback from initWx; without it the server's message is shown and the
                    // screen closes.
                    if (res.data != null) {
                        WXpayUtils.setDataBean(res.data);
                        WXpayUtils.Pay(res.data.prepay_id);
                    } else {
                        ToastUtil.showToast(res.result.msg);
                        finish();
                    }
                } else {
                    BaseResponse.showErrorMessage(res, TalentActivity.class);
                }
            }
        });
    }

    void selectPage(int position) {
        // position indexes the adapter's page list, so it must be below the number of tiers
        // loaded.
        TalentRes.TalentInfoData data = adpter.getVhs().get(position).data;
        infoData = data;
        Glide.with(this).load(data.level_img).into(mDaRenIv);
        // The button and agreement text are hidden when the tier has no button label, when either
        // level id is missing, or when the tier is at or below the user's level; with "level" =
        // "2", tier "3" shows the button and tier "2" hides it.
        if (TextUtils.isEmpty(data.btn_name)) {
            mKaiTongBtn.setVisibility(View.GONE);
            mVipContent.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(data.level_id) || TextUtils.isEmpty(intent.getStringExtra("level"))) {
            mKaiTongBtn.setVisibility(View.GONE);
            mVipContent.setVisibility(View.GONE);
        } else {
            boolean lessCurrentLevel = Integer.parseInt(data.level_id) <= Integer.parseInt(intent.getStringExtra("level"));
            if (lessCurrentLevel) {
                mKaiTongBtn.setVisibility(View.GONE);
                mVipContent.setVisibility(View.GONE);
            } else {
                mKaiTongBtn.setVisibility(View.VISIBLE);
                mVipContent.setVisibility(View.VISIBLE);
                mKaiTongBtn.setText(data.btn_name);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static callback keeps a later pay result from reaching this finished
        // activity.
        WXPayEntryActivity.mCallback = null;
    }
}
