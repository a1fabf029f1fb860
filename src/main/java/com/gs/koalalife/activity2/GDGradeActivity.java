/*
 * Fetches a list of levels for the omid extra with Paylist, shows them in a ViewPager and lists
 * the equities of the page in view. The user can order a recharge for the level on screen and pay
 * it through WXpayUtils. getData stores the response in data and sets up page 0. The page listener
 * reads data for later pages. Both write lfid, which the button click sends. Button text and
 * background captured in initView are restored for pages whose lfid differs from data.lfid. A
 * successful payment reported through WXPayEntryActivity reloads everything.
 */
package com.gs.koalalife.activity2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.google.gson.Gson;
import com.gs.koalalife.adapter.GDPagerAdapter;
import com.gs.koalalife.adapter.PaylistAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.net.OrderPlaceQrpayRes;
import com.gs.koalalife.net.PaylistReq;
import com.gs.koalalife.net.PaylistRes;
import com.gs.koalalife.net.RechargeReq;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXpayUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * 股东等级
 */
public class GDGradeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    View toolBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.daren_grade)
    TextView darenGrade;
    @BindView(R.id.vip_content)
    TextView vipContent;
    @BindView(R.id.kaitong_btn)
    TextView kaitongBtn;
    @BindView(R.id.recylerview)
    RecyclerView localRecylerview;
    @BindView(R.id.pageV)
    ViewPager pageV;
    /**
     * Read from the intent in initView and sent with both the Paylist request and the recharge
     * request.
     */
    private String omid;
    /**
     * lfid of the page last set up, by getData for page 0 or by the page listener; the recharge
     * order sends it. Null until a successful response with a non-empty list.
     */
    private String lfid;
    private String name;
    LinearLayoutManager linearLayoutManager;
    /**
     * Last successful Paylist payload; onPageSelected indexes data.list by page position, so it
     * relies on this being set before any page change.
     */
    private PaylistRes.DataKL data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_gdgrade);
    }

    @Override
    protected void initView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("开通即代表同意《会员协议》");
        // Indices 7 to 13 cover the bracketed title at the end of the 13-character text, from the
        // 《 at index 7 through the closing 》, so only that part gets the span's styling.
        spannableStringBuilder.setSpan(getTextClickSpan(), 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vipContent.setText(spannableStringBuilder);
        omid = getIntent().getStringExtra("omid");
        name = getIntent().getStringExtra("name");
        title.setText(name);
        GlideUtils.loadImage(KLApplication.getInstance().getUserBean().avatar_url,icon);
        userName.setText(KLApplication.getInstance().getUserBean().user_nick);
        initRecyclerView();
        // Captured before any response alters the button, so pages other than the current level
        // can get the layout's original text and background back.
        final CharSequence kaitongText = kaitongBtn.getText();
        final Drawable kaitongBackground = kaitongBtn.getBackground();
        getData();
        pageV.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                List<PaylistRes.DataKL.ListKL.EquitiesKL> equities = data.list.get(position).equities;
                PaylistAdapter paylistAdapter = new PaylistAdapter(mContext);
                paylistAdapter.addData(equities);
                localRecylerview.setAdapter(paylistAdapter);

                // An is_up of "1" shows the agreement text and the button; any other value hides
                // both.
                if (data.list.get(position).is_up.equals("1")){
                    vipContent.setVisibility(View.VISIBLE);
                    kaitongBtn.setVisibility(View.VISIBLE);
                }else {
                    vipContent.setVisibility(View.GONE);
                    kaitongBtn.setVisibility(View.GONE);
                }
                lfid = data.list.get(position).lfid;

                // The page whose lfid matches data.lfid gets a visible red "充值" button even if
                // is_up hid it above. For example, with data.lfid "3", the page with lfid "3"
                // shows "充值" and the other pages get the saved text and background.
                if (data.lfid.equals(lfid)){
                    kaitongBtn.setVisibility(View.VISIBLE);
                    kaitongBtn.setText("充值");
                    kaitongBtn.setBackgroundColor(getResources().getColor(R.color.red));
                } else {
                    kaitongBtn.setText(kaitongText);
                    kaitongBtn.setBackground(kaitongBackground);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On success getData runs again so the pager and the button reflect the new level; the
        // prompt is shown either way.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isSuccess, String prompt) {
                ToastUtil.showToast(prompt);
                if (isSuccess) {
                    getData();
                }
            }
        });
    }

    /**
     * updateDrawState removes the underline and colours the span with the #E7112D literal; onClick
     * does nothing.
     */
    private ClickableSpan getTextClickSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#E7112D"));
            }
        };
    }


    private void getData() {
        PaylistReq paylistReq = new PaylistReq();
        paylistReq.omid = omid;
        KLApi2.getInstance().getSerrvice().Paylist(getTag(), getToken(), GsonUtil.parseMap(paylistReq)).enqueue(new HandleCallBack<PaylistRes>() {
            @Override
            public void handleResponse(PaylistRes resObject) {
                Log.d("fuck", "handleResponse: "+new Gson().toJson(resObject));
                // A non-success code or missing data only shows the server's message, and data
                // keeps its earlier value.
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {

                    data = resObject.data;

                    darenGrade.setText(resObject.data.levelname);

                    // An empty list leaves the pager, the equity list and the button as they were.
                    if (data.list.size() > 0) {
                        List<PaylistRes.DataKL.ListKL.EquitiesKL> equities = resObject.data.list.get(0).equities;
                        PaylistAdapter paylistAdapter = new PaylistAdapter(mContext);
                        paylistAdapter.addData(equities);
                        localRecylerview.setAdapter(paylistAdapter);

                        List<PaylistRes.DataKL.ListKL> list = resObject.data.list;
                        // Page 0's equities are set above because ViewPager does not call
                        // onPageSelected for the initial page when the adapter is attached.
                        GDPagerAdapter gdPagerAdapter =new GDPagerAdapter(mContext,list,resObject.data.no);
                        pageV.setAdapter(gdPagerAdapter);

                        // Unlike the page listener there is no else branch, so for an is_up other
                        // than "1" the text and button keep their current visibility.
                        if (data.list.get(0).is_up.equals("1")){
                            vipContent.setVisibility(View.VISIBLE);
                            kaitongBtn.setVisibility(View.VISIBLE);
                        }

                        lfid = data.list.get(0).lfid;

                        if (data.lfid.equals(lfid)){
                            kaitongBtn.setVisibility(View.VISIBLE);
                            kaitongBtn.setText("充值");
                            kaitongBtn.setBackgroundColor(getResources().getColor(R.color.red));

                        }
                    }
                } else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });

    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        localRecylerview.setLayoutManager(linearLayoutManager);
        localRecylerview.setVerticalScrollBarEnabled(false);
        localRecylerview.setHasFixedSize(true);
    }


    @OnClick({R.id.img_finish, R.id.kaitong_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.kaitong_btn:
                // The order carries the shown page's lfid and the omid. The response's payment
                // fields are copied one to one into a WechatPay.DataBean (appid to appId, noncestr
                // to nonceStr, partnerid to partnerId, and so on). That bean is handed to
                // WXpayUtils, and then Pay is called with the prepay_id.
                RechargeReq rechargeReq = new RechargeReq();
                rechargeReq.lfid = lfid;
                rechargeReq.omid = omid;
                rechargeReq.appid = "YOUR_WECHAT_APP_ID";
                KLApi2.getInstance().getSerrvice().recharge(getTag(), getToken(), GsonUtil.parseMap(rechargeReq)).enqueue(new HandleCallBack<OrderPlaceQrpayRes>() {
                    @Override
                    public void handleResponse(OrderPlaceQrpayRes resObject) {
                        // The server message is shown whatever the result code, before the success
                        // check.
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {

                            WechatPay.DataBean dataBean = new WechatPay.DataBean();

                            dataBean.appId=resObject.data.appid;
                            dataBean.nonceStr=resObject.data.noncestr;
                            dataBean.packageValue=resObject.data.packageValue;
                            dataBean.partnerId=resObject.data.partnerid;
                            dataBean.timeStamp=resObject.data.timestamp;
                            dataBean.prepay_id=resObject.data.prepay_id;
                            dataBean.orderid=resObject.data.orderid;
                            dataBean.sign=resObject.data.sign;

                            WXpayUtils.setDataBean(dataBean);
                            WXpayUtils.Pay(resObject.data.prepay_id);
                        }
                    }
                });
                break;
        }
    }
}
