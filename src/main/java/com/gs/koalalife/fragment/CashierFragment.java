/*
 * Drives the cashier home screen: it loads today's and this month's takings, the latest notice and
 * a list of recent payments from the cashierdata service. It shows or hides the store-service rows
 * by permission, and routes taps to the payment, device, rate and settlement screens. The data is
 * fetched from initView, on every onResume and after any activity returns RESULT_OK. The latest
 * successful reply is kept in the data field and read later by the voice broadcast. Every tap
 * first passes a real-name check cached in SPUtils under "isRZ"; until it is true, taps only
 * refresh the status from merstatus and show a dialog.
 */
package com.gs.koalalife.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.module.merHome.activity.DeviceSnActivity;
import cn.quabevo.lmb.module.merHome.activity.RateDetailActivity;
import cn.quabevo.lmb.third.JumpUtils;
import cn.quabevo.lmb.third.getui.SpeakUtils;
import cn.quabevo.lmb.utils.JurisdictionPageUtils;
import cn.quabevo.lmb.utils.JurisdictionUtils;

import com.bumptech.glide.Glide;
import com.gs.koalalife.activity.BankcardManageActivity;
import com.gs.koalalife.activity.CloudPayActivity;
import com.gs.koalalife.activity.ReceivingActivity;
import com.gs.koalalife.activity.RegistrationActivity;
import com.gs.koalalife.activity.ShopHuabeiActivity;
import com.gs.koalalife.activity2.NoticeActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.CashierDataReq;
import com.gs.koalalife.net.CashierDataRes;
import com.gs.koalalife.net.MerStatusReq;
import com.gs.koalalife.net.MerStatusRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.widget.UpView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * Views are injected by ButterKnife from fragment_cashier, so they can be used only after the base
 * class has bound the layout returned by getLayoutId.
 */
public class CashierFragment extends BaseFragment {
    @BindView(R.id.tv_shoufu)
    TextView tvShoufu;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_daily_deal)
    TextView tvDailyDeal;
    @BindView(R.id.tv_daily_deal_amount)
    TextView tvDailyDealAmount;
    @BindView(R.id.tv_month_deal)
    TextView tvMonthDeal;
    @BindView(R.id.small_shop_upview)
    UpView smallShopUpview;
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @BindView(R.id.tv_notice_date)
    TextView tvNoticeDate;
    @BindView(R.id.tv_huabei)
    TextView tvHuabei;
    @BindView(R.id.tv_sao_sao)
    TextView tvSaoSao;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_shopinfo)
    ImageView ivShopinfo;
    @BindView(R.id.tv_shopinfo_name)
    TextView tvShopinfoName;
    @BindView(R.id.tv_shopinfo_value)
    TextView tvShopinfoValue;
    @BindView(R.id.rl_shopinfo)
    RelativeLayout rlShopinfo;
    @BindView(R.id.iv_cashdevice)
    ImageView ivCashdevice;
    @BindView(R.id.tv_cashdevice)
    TextView tvCashdevice;
    @BindView(R.id.tv_cashdevice_info)
    TextView tvCashdeviceInfo;
    @BindView(R.id.rl_cashdevice)
    RelativeLayout rlCashdevice;
    @BindView(R.id.iv_clearance)
    ImageView ivClearance;
    @BindView(R.id.tv_clearance_name)
    TextView tvClearanceName;
    @BindView(R.id.tv_clearance_value)
    TextView tvClearanceValue;
    @BindView(R.id.rl_clearance)
    RelativeLayout rlClearance;
    @BindView(R.id.ll_shopinfo)
    LinearLayout llShopinfo;
    @BindView(R.id.ll_cashdevice)
    LinearLayout llCashdevice;
    @BindView(R.id.ll_clearance)
    LinearLayout llClearance;
    @BindView(R.id.tv_store_service)
    TextView tvStoreService;
    @BindView(R.id.ll_daily_deal)
    LinearLayout llDailyDeal;
    @BindView(R.id.ll_fukun_type)
    LinearLayout llFukunType;
    @BindView(R.id.tv_consultant)
    ImageView tvConsultant;
    @BindView(R.id.rl_shoukuan)
    RelativeLayout rlShoukuan;
    @BindView(R.id.rl_deal_statis)
    RelativeLayout rlDealStatis;
    @BindView(R.id.rl_cash_notice)
    RelativeLayout rlCashNotice;
    @BindView(R.id.rl_upgrade_info)
    RelativeLayout rlUpgradeInfo;
    @BindView(R.id.rl_broadcast_msg)
    RelativeLayout rlBroadcastMsg;
    @BindView(R.id.tv_voice_broadcast)
    TextView tvVoiceBroadcast;

    /**
     * Latest Data from a successful cashierdata reply. It stays null until the first one arrives,
     * and broadcastMessage falls back to its default text while it is null.
     */
    private CashierDataRes.Data data;
    /**
     * Guards the broadcast tap. broadcastMessage sets it back to false before returning, so it
     * only blocks a second call made within the same call.
     */
    private boolean isBroadcast = false;
    /**
     * Reused across refreshes: it is cleared and refilled in initdate, then handed to
     * smallShopUpview.
     */
    List<View> viewsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cashier;
    }

    /**
     * Speech setup is skipped when the stored SP_PHONE equals the fixed value tested here; the
     * data load runs in every case.
     */
    @Override
    protected void initView() {
        if(!"13800000000".equals(SPUtils.getString("SP_PHONE"))) {
            initSpeak();
        }
        initdate();
    }

    /**
     * Sets the broadcast row's visibility from the "cashier"/"broadcast_show" page rule, then asks
     * for MANAGE_EXTERNAL_STORAGE. Text-to-speech is initialised only inside the grant callback.
     */
    void initSpeak() {
        if (JurisdictionPageUtils.INSTANCE.isSingleHide("cashier", "broadcast_show")) {
            rlBroadcastMsg.setVisibility(View.GONE);
        } else {
            rlBroadcastMsg.setVisibility(View.VISIBLE);
        }
        //声明一个权限请求对象
        XXPermissions.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    // all is false when only part of the request was granted; then only a toast is
                    // shown and TTS stays uninitialised.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // Checks the phone again because the callback runs later: TTS starts only
                        // when a phone is stored and it differs from the fixed value.
                        if (!TextUtils.isEmpty(SPUtils.getString("SP_PHONE"))
                                && !"13800000000".equals(SPUtils.getString("SP_PHONE"))) {
                            SpeakUtils.INSTANCE.initTts();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user refused permanently. Asking again would not show a
                        // prompt, so the app's permission settings page is opened instead.
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取保存权限失败，语音播报将不可用");
                        }
                    }
                });
    }

    /**
     * Reloads the figures and re-applies the visibility rules each time the fragment returns, so
     * changes made on other screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initdate();
        setShowView();
    }
    /**
     * Applies the permission rules to the store-service block. The heading tvStoreService is
     * visible when at least one of the rate, settlement or equipment rows is allowed, so it never
     * sits above an empty section.
     */
    void setShowView(){
        // When the home item itself is not allowed, the per-row checks are skipped and all four
        // views are hidden.
        if(JurisdictionUtils.INSTANCE.isShowHomeItem()){
            //门店系统
            if (JurisdictionUtils.INSTANCE.isShowCashierRate()||
            JurisdictionUtils.INSTANCE.isShowCashierJS()||
            JurisdictionUtils.INSTANCE.isShowCashierEquipment()){
                tvStoreService.setVisibility(View.VISIBLE);
            }else {
                tvStoreService.setVisibility(View.GONE);
            }
            //费率管理
            if (JurisdictionUtils.INSTANCE.isShowCashierRate()){
                rlShopinfo.setVisibility(View.VISIBLE);
            }else {
                rlShopinfo.setVisibility(View.GONE);
            }
            //设备盒管理
            if (JurisdictionUtils.INSTANCE.isShowCashierEquipment()){
                llCashdevice.setVisibility(View.VISIBLE);
            }else {
                llCashdevice.setVisibility(View.GONE);
            }
            //结算账户
            if (JurisdictionUtils.INSTANCE.isShowCashierJS()){
                rlClearance.setVisibility(View.VISIBLE);
            }else {
                rlClearance.setVisibility(View.GONE);
            }
        }else {
            tvStoreService.setVisibility(View.GONE);
            rlShopinfo.setVisibility(View.GONE);
            llCashdevice.setVisibility(View.GONE);
            rlClearance.setVisibility(View.GONE);
        }

    }
    /**
     * Requests the cashier summary and fills the screen on the callback. A reply whose code is not
     * CODE_SUCCESS, or that has no data, leaves the current texts and the data field unchanged.
     */
    private void initdate() {
        KLApi.getInstance().getSerrvice().cashierdata(getReqTag(), getToken(),
                GsonUtil.parseMap(new CashierDataReq()))
                .enqueue(new HandleCallBack<CashierDataRes>() {
                    @Override
                    public void handleResponse(CashierDataRes resObject) {
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            // Any exception while filling the views is printed and the remaining
                            // steps are skipped. Because data is assigned only after the texts are
                            // set, a failure above it keeps the previous data for broadcasting.
                            try {
                                tvDailyDealAmount.setText(resObject.data.payDay);
                                tvDailyDeal.setText("今日交易" + resObject.data.payNum + "笔");
                                // The monthly total is hidden when is_Hidden, passed through
                                // Utils.isEmptySetValue, equals "1"; any other value shows
                                // "本月交易…元" with payMonth.
                                if (Utils.isEmptySetValue(resObject.data.is_Hidden).equals("1")){
                                    tvMonthDeal.setVisibility(View.GONE);
                                }else {
                                    tvMonthDeal.setVisibility(View.VISIBLE);
                                    tvMonthDeal.setText("本月交易" + resObject.data.payMonth + "元");
                                }

                                tvNoticeInfo.setText(resObject.data.newsTitle);
                                tvNoticeDate.setText(resObject.data.newsTime);
                                data = resObject.data;
                                // The flipper is rebuilt only for a non-empty payList. A null or
                                // empty list leaves the views from the previous reply in
                                // smallShopUpview.
                                if (resObject.data.payList != null && resObject.data.payList.size() > 0) {
                                    viewsList.clear();
                                    setView(resObject.data.payList);
                                    smallShopUpview.setViews(viewsList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Inflates one item_flipper_view per payment and appends it to viewsList. The caller clears
     * the list first and passes it to smallShopUpview afterwards.
     */
    private void setView(List<CashierDataRes.Data.PayList> payLists) {

        for (int i = 0; i < payLists.size(); i++) {
            // Inflated with no parent, so the item is not attached here; UpView receives it
            // through setViews.
            RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_flipper_view, null);
            TextView tvShoukuan = itemView.findViewById(R.id.tv1_shoukuan);
            TextView tvTime = itemView.findViewById(R.id.tv_shoukuan_time);
            ImageView imgIcon = itemView.findViewById(R.id.iv_shoukuan_icon);
            // The text is remark + amount + "元", and only the amount is coloured orange. For
            // example, remark "收款" (2 chars) and amount "12.50" give "收款12.50元" with the span from
            // 2 to 7, so "元" keeps the default colour.
            SpannableString spannableString = new SpannableString(payLists.get(i).remark + payLists.get(i).amount + "元");
            //金额部分显示为橙色
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)),
                    payLists.get(i).remark.length(), (payLists.get(i).remark + payLists.get(i).amount).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvShoukuan.setText(spannableString);
            tvTime.setText(payLists.get(i).paytime);
            // Glide loads the icon into the image view asynchronously, using the fragment's
            // mContext.
            Glide.with(mContext).load(payLists.get(i).imageUrl).into(imgIcon);
            viewsList.add(itemView);
        }
    }

    /**
     * One handler for every entry tap. The verification check comes before the switch, so no
     * target opens while "isRZ" is false.
     */
    @OnClick({R.id.tv_huabei, R.id.tv_sao_sao, R.id.tv_shoufu, R.id.ll_shopinfo, R.id.rl_shoukuan,
            R.id.ll_cashdevice, R.id.ll_clearance, R.id.rl_upgrade_info, R.id.rl_broadcast_msg, R.id.tv_shoukuan_code})
    public void onClick(View view) {
        // An unverified merchant gets a status request instead of navigation. Even if the reply
        // stores "isRZ" as true, this tap still opens nothing; the next tap passes the check.
        if (!SPUtils.getBoolean("isRZ")) {
            KLApi.getInstance().getSerrvice().merstatus(getTag(), getToken(),
                    GsonUtil.parseMap(new MerStatusReq()))
                    .enqueue(new HandleCallBack<MerStatusRes>() {
                        @Override
                        public void handleResponse(MerStatusRes resObject) {
                            if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                                // The raw status is stored before the switch so the dialog choice
                                // below can read it back from SPUtils.
                                SPUtils.putString("auth_status", resObject.data.auth_status);
                                // Statuses "0" to "4" and "-1" store "isRZ" as false and "5"
                                // stores true. Any other value leaves the earlier "isRZ" in place.
                                switch (resObject.data.auth_status) {
                                    case "0":
                                    case "1":
                                    case "2":
                                    case "3":
                                    case "4":
                                        //审核中
                                        SPUtils.putBoolean("isRZ", false);
                                        break;
                                    case "5":
                                        SPUtils.putBoolean("isRZ", true);
                                        break;
                                    case "-1":
                                        SPUtils.putBoolean("isRZ", false);
                                        break;
                                }
                            }
                            // The status stored above picks the dialog; a refused reply leaves the
                            // one stored earlier. A reply after the screen has gone shows nothing.
                            if (getActivity() == null) return;
                            // Status "4" gets an information dialog whose confirm button does
                            // nothing. Every other status, "5" included, gets the dialog that
                            // opens RegistrationActivity.
                            if (SPUtils.getString("auth_status").equals("4")) {
                                new CircleDialog.Builder(getActivity())
                                        .setText("店铺认证正在审核中")
                                        .setPositive("确定", new View.OnClickListener() {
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
            // Returns right after enqueueing, so the switch below runs only for merchants already
            // marked verified.
            return;
        }
        switch (view.getId()) {
            case R.id.ll_cashdevice:
                startActivity(new Intent(getActivity(), DeviceSnActivity.class));
                break;
            case R.id.ll_clearance:
                startActivity(new Intent(getActivity(), BankcardManageActivity.class));
                break;
            case R.id.ll_shopinfo:
                startActivity(new Intent(getActivity(), RateDetailActivity.class));
                break;
            case R.id.tv_huabei:
                startActivity(new Intent(getActivity(), ShopHuabeiActivity.class));
                break;
            case R.id.tv_sao_sao:
                //扫码
                JumpUtils.INSTANCE.jumpSlot(this);
                break;
            case R.id.tv_shoufu:
                //收付款
                startActivity(new Intent(getActivity(), ReceivingActivity.class));
                break;
            case R.id.rl_shoukuan:
                startActivity(new Intent(getActivity(), CloudPayActivity.class));
                break;
            case R.id.rl_upgrade_info:
                Intent intent = new Intent(mContext, NoticeActivity.class);
                // NoticeActivity receives the integer extra "xiaoxi" with the value 2.
                intent.putExtra("xiaoxi", 2);
                startActivity(intent);
                break;
            case R.id.rl_broadcast_msg:
                // The flag is set before the call and cleared at its end, so speaking happens once
                // per tap.
                if (!isBroadcast) {
                    isBroadcast = true;
                    broadcastMessage();
                }
                break;
        }
    }

    /**
     * Speaks data.broadcastMsg when a summary has been loaded and that field is not null.
     * Otherwise it speaks the fixed zero-takings text, so a tap before the first reply still gives
     * spoken feedback.
     */
    public void broadcastMessage() {
        //播报今日收款信息，无数据时播报默认文本
        if (data != null) {
            if (data.broadcastMsg != null) {
                SpeakUtils.INSTANCE.speak(data.broadcastMsg);
            } else {
                SpeakUtils.INSTANCE.speak("今日收取0笔共计0.00元");
            }
        } else {
            SpeakUtils.INSTANCE.speak("今日收取0笔共计0.00元");
        }

        // Reset after speak returns, so a later tap can broadcast again.
        isBroadcast = false;
    }

    /**
     * The intent parameter named data hides the data field; it is not read or stored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: any screen started from this fragment that returns
        // RESULT_OK, whatever its requestCode, triggers a reload of the summary.
        switch (resultCode) {
            case Activity.RESULT_OK:
                //刷新数据
                initdate();
                break;
        }

    }
}
