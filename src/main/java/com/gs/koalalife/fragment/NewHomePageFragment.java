/*
 * Shows the merchant home screen. Each time the fragment resumes it requests the home data, keeps
 * a successful reply in data, and showData writes the store header, money figures and video counts
 * into the bound views. The two click methods route a tapped view's id to another screen. Only the
 * withdraw entry reads data: it passes the usable amount on, or an empty string when no reply has
 * arrived yet. data is the only state shared between the request callback and the click handlers.
 */
package com.gs.koalalife.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.activity.GroupManageActivity;
import com.gs.koalalife.activity.GroupbuyScancodeActivity;
import com.gs.koalalife.activity.OrdermanagementActivity;
import com.gs.koalalife.activity.PersionalCenterActivity;
import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity.ShopInfoActivity;
import com.gs.koalalife.activity.SmallShopActivity;
import com.gs.koalalife.activity.WithdrawalActivity;
import com.gs.koalalife.activity.WriteoffrecordActivity;
import com.gs.koalalife.activity.ZuoPinListActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.HomePageDataReq;
import com.gs.koalalife.net.HomePageDataRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Merchant home laid out around orders and videos: the store's figures, the group-buy order
 * entries (orders, verification, verification records, group-buy and store management) and the
 * video entries (works, showcase, publish).
 */
public class NewHomePageFragment extends BaseFragment {
    @BindView(R.id.icon_iv)
    RoundedImageView iconIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.bussiness_state_tv)
    TextView bussinessStateTv;
    @BindView(R.id.bussiness_time_tv)
    TextView bussinessTimeTv;
    @BindView(R.id.store_info_tv)
    TextView storeInfoTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.tixian_tv)
    TextView tixianTv;
    @BindView(R.id.tixian_btn)
    TextView tixianBtn;
    @BindView(R.id.leiji_money_tv)
    TextView leijiMoneyTv;
    @BindView(R.id.leiji_main_ly)
    LinearLayout leijiMainLy;
    @BindView(R.id.yijing_tixian_money_tv)
    TextView yijingTixianMoneyTv;
    @BindView(R.id.yijing_tixian_money_ly)
    LinearLayout yijingTixianMoneyLy;
    @BindView(R.id.wait_jiesuan_tv)
    TextView waitJiesuanTv;
    @BindView(R.id.wait_jiesuan_ly)
    LinearLayout waitJiesuanLy;
    @BindView(R.id.dingdan_tv)
    TextView dingdanTv;
    @BindView(R.id.dingdan_hexiao_tv)
    TextView dingdanHexiaoTv;
    @BindView(R.id.hexiao_recoder_tv)
    TextView hexiaoRecoderTv;
    @BindView(R.id.tuangou_manage_tv)
    TextView tuangouManageTv;
    @BindView(R.id.store_manage_tv)
    TextView storeManageTv;
    @BindView(R.id.sysp)
    TextView sysp;
    @BindView(R.id.shopfg_spgl_num)
    TextView shopfgSpglNum;
    @BindView(R.id.shopfg_spgl)
    LinearLayout shopfgSpgl;
    @BindView(R.id.shopfg_ccgl_num)
    TextView shopfgCcglNum;
    @BindView(R.id.shopfg_ccgl)
    LinearLayout shopfgCcgl;
    @BindView(R.id.shopfg_fbsp_img)
    ImageView shopfgFbspImg;
    @BindView(R.id.shopfg_fbsp)
    LinearLayout shopfgFbsp;
    @BindView(R.id.qiehuan)
    TextView qiehuan;

    /**
     * The last home data received; null until the first successful reply.
     */
    private HomePageDataRes.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_page;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, not once in initView, so the figures are fetched again
        // whenever the user comes back to this screen, for example after a withdrawal.
        queryData();
    }

    void queryData() {
        // The request parameters are a new HomePageDataReq turned into a field map by GsonUtil.
        // The reply comes back through HandleCallBack.handleResponse.
        KLApi.getInstance().getSerrvice().getHomePageData(getReqTag(), getToken(), GsonUtil.parseMap(new HomePageDataReq())).enqueue(new HandleCallBack<HomePageDataRes>() {
            @Override
            public void handleResponse(HomePageDataRes resObject) {
                // The reply can arrive after the view is unbound.
                if (storeNameTv == null) {
                    return;
                }
                // Both checks are needed, because a success code with no data would otherwise make
                // showData dereference a null data. On failure the server's message is shown, and
                // the previous data and views stay as they were.
                if (BaseResponse.isSuccess(resObject) && resObject.data != null) {
                    data = resObject.data;
                    showData();
                } else {
                    BaseResponse.showErrorMessage(resObject, mContext);
                }
            }
        });
    }

    private void showData() {
        // showData assumes data is non-null. It is only called right after data is set from a
        // checked reply.
        GlideUtils.loadImageCircle(mContext, data.headimgurl, iconIv);
        storeNameTv.setText(Utils.isEmptySetValue(data.shortname));
        // "1" is open, any other value closed, as on the store info screen.
        bussinessStateTv.setText("1".equals(data.is_open) ? "营业中" : "休息中");
        bussinessTimeTv.setText(Utils.isEmptySetValue(data.openTime));
        tixianTv.setText(Utils.isEmptySetValue(data.usable_amount));
        leijiMoneyTv.setText(Utils.isEmptySetValue(data.total_trade));
        yijingTixianMoneyTv.setText(Utils.isEmptySetValue(data.cash_trade));
        waitJiesuanTv.setText(Utils.isEmptySetValue(data.unsettled_trade));
        shopfgSpglNum.setText(Utils.isEmptySetValue(data.works_num));
        shopfgCcglNum.setText(Utils.isEmptySetValue(data.case_num));
    }

    /**
     * The store, money and order entries.
     */
    public void onStoreClick(View view) {
        // An id that matches no case does nothing, so a view wired here by mistake is ignored.
        switch (view.getId()) {
            case R.id.store_info_tv:
                startActivity(new Intent(mContext, ShopInfoActivity.class));
                break;
            case R.id.profit_tv:
                startActivity(new Intent(mContext, ProfitActivity.class));
                break;
            case R.id.tixian_btn:
                Intent withdrawal = new Intent(mContext, WithdrawalActivity.class);
                // data is null until the first successful reply, so a tap before then sends an
                // empty amount instead of throwing.
                withdrawal.putExtra("accountTrade", data == null ? "" : data.usable_amount);
                startActivity(withdrawal);
                break;
            case R.id.dingdan_tv:
                startActivity(new Intent(mContext, OrdermanagementActivity.class));
                break;
            case R.id.dingdan_hexiao_tv:
                Intent verify = new Intent(mContext, GroupbuyScancodeActivity.class);
                // The "code" key is always sent, with an empty value.
                verify.putExtra("code", "");
                startActivity(verify);
                break;
            case R.id.hexiao_recoder_tv:
                startActivity(new Intent(mContext, WriteoffrecordActivity.class));
                break;
            case R.id.tuangou_manage_tv:
                startActivity(new Intent(mContext, GroupManageActivity.class));
                break;
            case R.id.store_manage_tv:
                startActivity(new Intent(mContext, SmallShopActivity.class));
                break;
        }
    }

    /**
     * The store icon and the video entries.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                startActivity(new Intent(mContext, ShopInfoActivity.class));
                break;
            // The "sysp" text and the works entry lead to the same place: the personal center of
            // the logged-in user, whose uid comes from the application instance.
            case R.id.sysp:
            case R.id.shopfg_spgl:
                Intent works = new Intent(mContext, PersionalCenterActivity.class);
                works.putExtra("uid", KLApplication.getInstance().getUid());
                startActivity(works);
                break;
            case R.id.shopfg_ccgl:
                startActivity(new Intent(mContext, ZuoPinListActivity.class));
                break;
            case R.id.shopfg_fbsp:
                // The recorder is named by a string, as on the small shop screen.
                Intent record = new Intent();
                record.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
                startActivity(record);
                break;
        }
    }
}
