/*
 * Shows the merchant home screen and sends its taps on to other screens. initView sets up a
 * four-column module grid and pull-to-refresh, and onResume and each pull call queryData.
 * queryData stores the reply in data, passes it to UserManagerUtils and draws it with showData.
 * showData filters the server's module list through isShowModule before handing it to the adapter.
 * A grid tap goes to openModule, which opens a native screen by type or a web page by path.
 * onClick reads the same data field for its extras, so it passes the latest reply's values, or
 * none before the first reply.
 */
package com.gs.koalalife.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.manager.UserManagerUtils;
import cn.quabevo.lmb.module.acGoods.activity.GoodsListActivity;
import cn.quabevo.lmb.module.acMember.activity.MemberListActivity;
import cn.quabevo.lmb.module.activityMg.activity.AcMgActivity;
import cn.quabevo.lmb.module.coupon.activity.CouponActivity;
import cn.quabevo.lmb.module.merHome.activity.UniteListActivity;
import cn.quabevo.lmb.module.operator.activity.OperatorActivity;
import cn.quabevo.lmb.third.JumpUtils;
import cn.quabevo.lmb.third.QrUtils;
import cn.quabevo.lmb.third.ThirdUrl;
import cn.quabevo.lmb.utils.JurisdictionUtils;

import com.gs.koalalife.activity.IdentitySwitchingActivity;
import com.gs.koalalife.activity.OrdermanagementActivity;
import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity.ReceivingActivity;
import com.gs.koalalife.activity.ShopInfoActivity;
import com.gs.koalalife.activity.ShopScancodeActivity;
import com.gs.koalalife.activity.SmallShopActivity;
import com.gs.koalalife.activity.VideoMarketingActivity;
import com.gs.koalalife.activity.VisitdetailsActivity;
import com.gs.koalalife.activity.WithdrawalActivity;
import com.gs.koalalife.fragment.adapter.HomeMemAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.HomePageDataReq;
import com.gs.koalalife.net.HomePageDataRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.Utils;
import com.huawei.hms.ml.scan.HmsScan;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Merchant home tab: the store's name and state, its takings and withdrawable amount, visits, the
 * store entries and the grid of modules that the server grants the account.
 */
public class HomePageFragment extends BaseFragment {
    /**
     * The annotated fields are filled by ButterKnife from R.layout.fragment_home_page when the
     * view is bound.
     */
    @BindView(R.id.icon_iv)
    RoundedImageView iconIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.qiehuan)
    TextView qiehuan;
    @BindView(R.id.bussiness_state_tv)
    TextView bussinessStateTv;
    @BindView(R.id.bussiness_time_tv)
    TextView bussinessTimeTv;
    @BindView(R.id.store_info_tv)
    TextView storeInfoTv;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.tixian_tv)
    TextView tixianTv;
    @BindView(R.id.tixian_btn)
    TextView tixianBtn;
    @BindView(R.id.leiji_money_tv)
    TextView leijiMoneyTv;
    @BindView(R.id.yijing_tixian_money_tv)
    TextView yijingTixianMoneyTv;
    @BindView(R.id.wait_jiesuan_tv)
    TextView waitJiesuanTv;
    @BindView(R.id.trade_main)
    LinearLayout tradeMain;
    @BindView(R.id.fangwen_tv)
    TextView fangwenTv;
    @BindView(R.id.fw_txt)
    TextView fwTxt;
    @BindView(R.id.jrfw_tex)
    TextView jrfwTex;
    @BindView(R.id.fx_txt)
    TextView fxTxt;
    @BindView(R.id.handle_main)
    LinearLayout handleMain;
    @BindView(R.id.store_tggl)
    TextView storeTggl;
    @BindView(R.id.store_xdgl)
    TextView storeXdgl;
    @BindView(R.id.store_dcxt)
    TextView storeDcxt;
    @BindView(R.id.store_spdh)
    TextView storeSpdh;
    @BindView(R.id.store_syt)
    TextView storeSyt;
    @BindView(R.id.ljLl)
    View ljLl;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView. showData replaces its whole list on every successful reply.
     */
    private HomeMemAdapter homeMemAdapter;
    /**
     * The last home data received; null until the first successful reply.
     */
    private HomePageDataRes.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView() {
        homeMemAdapter = new HomeMemAdapter();
        // Four cells per row, so for example 6 visible modules take two rows, 4 and then 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(homeMemAdapter);
        // The position indexes the adapter's current list, which is the filtered list, so hidden
        // modules never shift which entry a tap opens.
        homeMemAdapter.setOnItemClickListener((adapter, view, position) ->
                openModule(homeMemAdapter.getItem(position)));
        // The page is one reply, so there is nothing to load after it.
        mRefreshLayout.setEnableLoadMore(false);
        // onLoadMore stays empty because loading more was switched off just above, which leaves
        // only onRefresh doing work.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is stopped in the reply handler, not here.
                queryData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Figures are fetched again each time the tab comes back.
        queryData();
    }

    /**
     * Can be called at any time, from onResume or from a pull. When calls overlap, each reply
     * replaces data as it arrives, so the last reply to arrive decides what is shown. The request
     * carries getReqTag() and getToken(), and its body is a new HomePageDataReq turned into a map
     * by GsonUtil.
     */
    void queryData() {
        KLApi.getInstance().getSerrvice().getHomePageData(getReqTag(), getToken(), GsonUtil.parseMap(new HomePageDataReq())).enqueue(new HandleCallBack<HomePageDataRes>() {
            @Override
            public void handleResponse(HomePageDataRes resObject) {
                // The reply can arrive after the view is unbound.
                if (mRefreshLayout == null) {
                    return;
                }
                // This comes before the success check so the spinner also stops on error replies.
                mRefreshLayout.finishRefresh();
                // On failure data keeps the previous reply, so both the screen and the extras
                // passed by onClick keep the older figures.
                if (BaseResponse.isSuccess(resObject) && resObject.data != null) {
                    data = resObject.data;
                    UserManagerUtils.INSTANCE.saveHomeUser(data);
                    showData();
                } else {
                    BaseResponse.showErrorMessage(resObject, mContext);
                }
            }
        });
    }

    /**
     * Reads every value from the data field, so data must be set first, as queryData does; with
     * data null the first access would throw.
     */
    private void showData() {
        GlideUtils.loadImageCircle(mContext, data.headimgurl, iconIv);
        storeNameTv.setText(Utils.isEmptySetValue(data.shortname));
        // "1" is open, any other value closed, as on the store info screen.
        bussinessStateTv.setText("1".equals(data.is_open) ? "营业中" : "休息中");
        bussinessTimeTv.setText(Utils.isEmptySetValue(data.openTime));
        // "1" hides the money figures.
        tradeMain.setVisibility("1".equals(data.is_Hidden) ? View.GONE : View.VISIBLE);
        tixianTv.setText(Utils.isEmptySetValue(data.usable_amount));
        leijiMoneyTv.setText(Utils.isEmptySetValue(data.total_trade));
        yijingTixianMoneyTv.setText(Utils.isEmptySetValue(data.cash_trade));
        waitJiesuanTv.setText(Utils.isEmptySetValue(data.unsettled_trade));
        fwTxt.setText(Utils.isEmptySetValue(data.AccTotalNum));
        jrfwTex.setText(Utils.isEmptySetValue(data.AccDayNum));
        fxTxt.setText(Utils.isEmptySetValue(data.ShareNum));
        // The list is rebuilt on each reply, so a module the role has lost since the last reply
        // drops out of the grid. A null module_auth gives an empty grid.
        List<HomePageDataRes.HomeNineModel> modules = new ArrayList<>();
        if (data.module_auth != null) {
            for (HomePageDataRes.HomeNineModel item : data.module_auth) {
                if (isShowModule(item.type)) {
                    modules.add(item);
                }
            }
        }
        homeMemAdapter.setNewInstance(modules);
    }

    /**
     * Entries whose screen the operator's role may not use are left out of the grid.
     */
    private boolean isShowModule(String type) {
        // Only these six types are gated. Any other type, including one the server adds later, is
        // always shown.
        switch (Utils.isEmptySetValue(type)) {
            case "spgl":
                return JurisdictionUtils.INSTANCE.isShowGoods();
            case "czygl":
                return JurisdictionUtils.INSTANCE.isShowOpera();
            case "hdgl":
                return JurisdictionUtils.INSTANCE.isShowMerRule();
            case "lhyy":
                return JurisdictionUtils.INSTANCE.isShowUnite();
            case "kpgl":
                return UserManagerUtils.INSTANCE.isShowInvoice();
            case "zmkgl":
                return UserManagerUtils.INSTANCE.isShowChild();
            default:
                return true;
        }
    }

    /**
     * A module entry opens the screen its type names; an entry of another type opens its path as a
     * web page under ThirdUrl.url, with the session appended.
     */
    private void openModule(HomePageDataRes.HomeNineModel item) {
        // Fetched once for the JumpUtils calls that take an Activity. The other branches use
        // mContext, or pass this fragment so the result comes back here.
        Activity activity = getActivity();
        switch (Utils.isEmptySetValue(item.type)) {
            case "hdgl"://活动管理
                startActivity(new Intent(mContext, AcMgActivity.class));
                break;
            case "yhqgl"://优惠券管理
                startActivity(new Intent(mContext, CouponActivity.class));
                break;
            case "spgl"://商品管理
                startActivity(new Intent(mContext, GoodsListActivity.class));
                break;
            case "hylb"://会员列表
                startActivity(new Intent(mContext, MemberListActivity.class));
                break;
            case "czygl"://操作员管理
                startActivity(new Intent(mContext, OperatorActivity.class));
                break;
            case "lhyy"://联合运营明细
                startActivity(new Intent(mContext, UniteListActivity.class));
                break;
            case "xsd"://销售单
                JumpUtils.INSTANCE.jumpBillOfSale(mContext);
                break;
            case "jb"://交班
                JumpUtils.INSTANCE.jumpTurn(activity);
                break;
            case "tdgl"://团队管理
                JumpUtils.INSTANCE.jumpTeamMg(activity);
                break;
            case "kpgl"://开票管理
                JumpUtils.INSTANCE.jumpInvoice(activity);
                break;
            case "zmkgl"://子母卡管理
                JumpUtils.INSTANCE.jumpSnapCardMgList(activity);
                break;
            case "smhx"://扫码核销: the scanned code comes back in onActivityResult
                QrUtils.INSTANCE.scanQrFr(this);
                break;
            case "fq"://发券
                JumpUtils.INSTANCE.jumpCouponGrant(this);
                break;
            default:
                // An entry of an unlisted type with no path does nothing when tapped.
                if (!TextUtils.isEmpty(item.path)) {
                    // A leading slash is dropped before the path is appended to ThirdUrl's base,
                    // so "/shop/list" becomes "shop/list".
                    String path = item.path.startsWith("/") ? item.path.substring(1) : item.path;
                    String session = HttpRequestUtils.getUrlData();
                    // The session query joins a path that already has a query with "&".
                    if (path.contains("?")) {
                        // Only the first "?" is replaced. For example, if getUrlData returned
                        // "?token=t", the path "a?x=1" would become "a?x=1&token=t", while the
                        // path "a" would become "a?token=t".
                        session = session.replaceFirst("\\?", "&");
                    }
                    JumpUtils.INSTANCE.jumpWebView(activity, ThirdUrl.INSTANCE.getUrl() + path + session,
                            Utils.isEmptySetValue(item.name), false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the scanner started by the 扫码核销 entry; the coupon screen checks the code.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {
            // The scan result is read from the "SUN_SCAN_RESULT" extra. Its original value, the
            // code's decoded text, goes to the coupon check screen unchanged; a missing result
            // does nothing.
            HmsScan scanResult = data.getParcelableExtra("SUN_SCAN_RESULT");
            if (scanResult != null) {
                JumpUtils.INSTANCE.jumpCouponQrHx(this, scanResult.getOriginalValue());
            }
        }
    }

    /**
     * Maps the tapped view's id to a screen, and ignores any id not listed. The withdrawal, visits
     * and shop entries take their extras from data, so a tap before the first reply opens those
     * screens without the values.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
            case R.id.store_info_tv:
                startActivity(new Intent(mContext, ShopInfoActivity.class));
                break;
            case R.id.qiehuan:
                startActivity(new Intent(mContext, IdentitySwitchingActivity.class));
                break;
            case R.id.profit_tv:
                startActivity(new Intent(mContext, ProfitActivity.class));
                break;
            case R.id.tixian_btn:
                Intent withdrawal = new Intent(mContext, WithdrawalActivity.class);
                // An empty string, not null, is passed when no reply has arrived yet.
                withdrawal.putExtra("accountTrade", data == null ? "" : data.usable_amount);
                startActivity(withdrawal);
                break;
            case R.id.fangwen_tv:
                Intent visits = new Intent(mContext, VisitdetailsActivity.class);
                if (data != null) {
                    visits.putExtra("AccTotalNum", data.AccTotalNum);
                    visits.putExtra("AccDayNum", data.AccDayNum);
                    visits.putExtra("ShareNum", data.ShareNum);
                    visits.putExtra("analysis", data.analysis);
                }
                startActivity(visits);
                break;
            case R.id.store_tggl://团购管理
                startActivity(new Intent(mContext, OrdermanagementActivity.class));
                break;
            case R.id.store_xdgl://小店管理
                Intent shop = new Intent(mContext, SmallShopActivity.class);
                if (data != null) {
                    shop.putExtra("name", data.shortname);
                    shop.putExtra("avatar", data.headimgurl);
                }
                startActivity(shop);
                break;
            case R.id.store_dcxt://点餐系统
                startActivity(new Intent(mContext, ShopScancodeActivity.class));
                break;
            case R.id.store_spdh://视频带货
                startActivity(new Intent(mContext, VideoMarketingActivity.class));
                break;
            case R.id.store_syt://收银台
                startActivity(new Intent(mContext, ReceivingActivity.class));
                break;
        }
    }

    /**
     * The AI assistant page, with the session appended and the page's own title bar.
     */
    public void openAi() {
        // Unlike openModule's web pages, the session is appended as it is, with no "?" merging,
        // and the title argument is empty.
        JumpUtils.INSTANCE.jumpWebView((Activity) mContext,
                ThirdUrl.INSTANCE.getURL_CHAT_AI() + HttpRequestUtils.getUrlData(), "", true);
    }
}
