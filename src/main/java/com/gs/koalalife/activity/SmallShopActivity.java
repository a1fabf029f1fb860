/*
 * Shows a shop dashboard: the header comes from intent extras, two groups of counters are filled
 * from two server calls, and tiles open order, goods, profile and recording screens. onStart sends
 * both requests each time the screen becomes visible, so the counters refresh when the user comes
 * back from a child screen. getshopdata sends an empty request; getmerdata sends the shared type,
 * starttime and endtime fields, which the filter labels and the date-range dialog set before
 * calling it again. Each response writes only to its own views: a success with null data shows a
 * toast, and a failure goes to BaseResponse.showErrorMessage.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.MerDataReq;
import com.gs.koalalife.net.MerDataRes;
import com.gs.koalalife.net.ShopDataReq;
import com.gs.koalalife.net.ShopDataRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CalendarList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binds the fields below to views in activity_small_shop by id; each *_num TextView
 * shows one counter and sits inside the LinearLayout tile bound next to it.
 */
public class SmallShopActivity extends BaseActivity {
    @BindView(R.id.shopfg_userimh)
    CircleImageView shopfgUserimh;
    @BindView(R.id.shopfg_username)
    TextView shopfgUsername;
    @BindView(R.id.homefg_userid)
    TextView homefgUserid;
    @BindView(R.id.homefg_shopmsg)
    TextView homefgShopmsg;
    @BindView(R.id.homefg_ddgl)
    TextView homefgDdgl;
    @BindView(R.id.homefg_spgl)
    TextView homefgSpgl;
    @BindView(R.id.homefg_sysp)
    TextView homefgSysp;
    @BindView(R.id.homefg_zdy)
    TextView homefgZdy;
    @BindView(R.id.shopfg_bz)
    TextView shopfgBz;
    @BindView(R.id.shopfg_zt)
    TextView shopfgZt;
    @BindView(R.id.shopfg_jt)
    TextView shopfgJt;
    @BindView(R.id.shopfg_xdfk_num)
    TextView shopfgXdfkNum;
    @BindView(R.id.shopfg_xdfk)
    LinearLayout shopfgXdfk;
    @BindView(R.id.shopfg_yye_num)
    TextView shopfgYyeNum;
    @BindView(R.id.shopfg_yye)
    LinearLayout shopfgYye;
    @BindView(R.id.shopfg_ddbs_num)
    TextView shopfgDdbsNum;
    @BindView(R.id.shopfg_ddbs)
    LinearLayout shopfgDdbs;
    @BindView(R.id.shopfg_dfh_num)
    TextView shopfgDfhNum;
    @BindView(R.id.shopfg_dfh)
    LinearLayout shopfgDfh;
    @BindView(R.id.shopfg_yfh_num)
    TextView shopfgYfhNum;
    @BindView(R.id.shopfg_yfh)
    LinearLayout shopfgYfh;
    @BindView(R.id.shopfg_sh_num)
    TextView shopfgShNum;
    @BindView(R.id.shopfg_sh)
    LinearLayout shopfgSh;
    @BindView(R.id.shopfg_ssz_num)
    TextView shopfgSszNum;
    @BindView(R.id.shopfg_ssz)
    LinearLayout shopfgSsz;
    @BindView(R.id.shopfg_dsj_num)
    TextView shopfgDsjNum;
    @BindView(R.id.shopfg_dsj)
    LinearLayout shopfgDsj;
    @BindView(R.id.shopfg_spgl_num)
    TextView shopfgSpglNum;
    @BindView(R.id.shopfg_spgl)
    LinearLayout shopfgSpgl;
    @BindView(R.id.shopfg_ccgl_num)
    TextView shopfgCcglNum;
    @BindView(R.id.shopfg_ccgl)
    LinearLayout shopfgCcgl;
    @BindView(R.id.shopfg_xzsp_img)
    ImageView shopfgXzspImg;
    @BindView(R.id.shopfg_fbsp_img)
    ImageView shopfgFbspImg;
    @BindView(R.id.shopfg_xzdp)
    LinearLayout shopfgXzdp;
    @BindView(R.id.shopfg_fbsp)
    LinearLayout shopfgFbsp;
    /**
     * All three start empty, so the first getmerdata sends empty strings until a filter is chosen;
     * they keep their values across onStart, so a refresh repeats the last filter.
     */
    private String type = "", starttime = "", endtime = "";
    /**
     * Right-hand icons for homefgZdy: zdy1 while the custom-range label is selected, zdy0
     * otherwise.
     */
    Drawable zdy0, zdy1;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_small_shop);
    }

    @Override
    protected void initView() {
        // setBounds is required because setCompoundDrawables draws with the drawable's existing
        // bounds, unlike the WithIntrinsicBounds variant; without it the icon would have zero
        // size.
        zdy0 = getResources().getDrawable(R.mipmap.zdy0);
        zdy0.setBounds(0, 0, zdy0.getMinimumWidth(), zdy0.getMinimumHeight());
        zdy1 = getResources().getDrawable(R.mipmap.zdy1);
        zdy1.setBounds(0, 0, zdy1.getMinimumWidth(), zdy1.getMinimumHeight());
        Intent intent = getIntent();
        // Avatar URL and display name come from the launching intent; this screen makes no request
        // for them.
        Glide.with(mContext).load(intent.getStringExtra("avatar")).into(shopfgUserimh);
        shopfgUsername.setText(intent.getStringExtra("name"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both calls are enqueued asynchronously and may complete in either order, which is
        // harmless because they update separate views.
        getmerdata();
        getshopdata();
    }

    private void getshopdata() {
        // ShopDataReq is sent with default field values, turned into a form map by GsonUtil; tag
        // and token come from the base activity.
        KLApi.getInstance().getSerrvice().shopdata(getTag(), getToken(), GsonUtil.parseMap(new ShopDataReq())).enqueue(new HandleCallBack<ShopDataRes>() {
            @Override
            public void handleResponse(ShopDataRes resObject) {
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data != null) {
                        // Fills the tiles under the merchandise and order groups; the three
                        // counters above them are filled by getmerdata instead.
                        shopfgDfhNum.setText(resObject.data.orderdeliveryNum);
                        shopfgYfhNum.setText(resObject.data.orderreleaseNum);
                        shopfgShNum.setText(resObject.data.orderafterNum);
                        shopfgSszNum.setText(resObject.data.goodsaleNum);
                        shopfgDsjNum.setText(resObject.data.goodupperNum);
                        shopfgSpglNum.setText(resObject.data.worksNum);
                        shopfgCcglNum.setText(resObject.data.caseNum);
                    } else {
                        ToastUtil.showToast("请联系后台人员");
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject, SmallShopActivity.this);
                }
            }
        });
    }

    private void getmerdata() {
        MerDataReq req = new MerDataReq();
        req.type = type;
        req.starttime = starttime;
        req.endtime = endtime;
        // The request reflects whichever filter was last applied, so a call from onStart keeps the
        // user's chosen period.
        KLApi.getInstance().getSerrvice().merdata(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MerDataRes>() {
            @Override
            public void handleResponse(MerDataRes resObject) {
                if (BaseResponse.isSuccess(resObject)) {
                    if (resObject.data != null) {
                        // These three counters are the only views that change when the filter
                        // changes.
                        shopfgXdfkNum.setText(resObject.data.lookNum);
                        shopfgYyeNum.setText(resObject.data.orderTrade);
                        shopfgDdbsNum.setText(resObject.data.ordersoldNum);
                    } else {
                        ToastUtil.showToast("请联系后台人员");
                    }
                } else {
                    BaseResponse.showErrorMessage(resObject, SmallShopActivity.this);
                }
            }
        });
    }

    /**
     * One handler serves every listed tile; an id without a matching case below does nothing.
     */
    @OnClick({R.id.homefg_userid, R.id.shopfg_yfh, R.id.shopfg_ccgl, R.id.homefg_sysp, R.id.shopfg_dfh, R.id.shopfg_sh, R.id.shopfg_ssz, R.id.shopfg_dsj, R.id.shopfg_xzdp, R.id.shopfg_userimh, R.id.homefg_zdy, R.id.shopfg_bz, R.id.shopfg_zt, R.id.shopfg_jt, R.id.homefg_ddgl, R.id.homefg_spgl, R.id.shopfg_fbsp_img, R.id.homefg_shopmsg, R.id.back, R.id.shopfg_spgl})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.shopfg_yfh:
                intent = new Intent(mContext, ShopOrderManageActivity.class);
                intent.putExtra("ORDER_TYPE", "ORDER_TYPE_FINISH");
                // Order screens use request code 1022 and goods screens 1020; the counters here
                // are refreshed by onStart when this activity returns to the foreground.
                startActivityForResult(intent, 1022);
                break;
            case R.id.shopfg_dfh:
                intent = new Intent(mContext, ShopOrderManageActivity.class);
                intent.putExtra("ORDER_TYPE", "ORDER_TYPE_PAY");
                startActivityForResult(intent, 1022);
                break;
            case R.id.shopfg_sh:
                intent = new Intent(mContext, ShopOrderManageActivity.class);
                intent.putExtra("ORDER_TYPE", "ORDER_TYPE_SEND");
                startActivityForResult(intent, 1022);
                break;
            case R.id.shopfg_dsj:
                intent = new Intent(mContext, ShopGoodsManageActivity.class);
                intent.putExtra("GOODS_TYPE", "GOODS_TYPE_BEFORE_STACK");
                startActivityForResult(intent, 1020);
                break;
            case R.id.shopfg_xzdp:
                intent = new Intent(mContext, ShopPostGoodsActivity.class);
                startActivity(intent);
                break;
            case R.id.shopfg_fbsp_img://发布作品
                intent = new Intent();
                // The target is named by string, so there is no compile-time link to it; if that
                // class is not in the app, startActivity throws ActivityNotFoundException.
                intent.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
                startActivity(intent);
                break;
            case R.id.shopfg_ccgl://厂场管理
                intent = new Intent(mContext, ZuoPinListActivity.class);
                startActivity(intent);
                break;
            case R.id.shopfg_ssz:
                intent = new Intent(mContext, ShopGoodsManageActivity.class);
                intent.putExtra("GOODS_TYPE", "GOODS_TYPE_SALE");
                startActivityForResult(intent, 1020);
                break;
            case R.id.homefg_ddgl:
                intent = new Intent(mContext, ShopOrderManageActivity.class);
                intent.putExtra("ORDER_TYPE", "ORDER_TYPE_ALL");
                startActivityForResult(intent, 1022);

                break;
            case R.id.homefg_spgl:
                intent = new Intent(mContext, ShopGoodsManageActivity.class);
                // Opens goods management with no GOODS_TYPE extra, unlike the sale and
                // before-stack tiles.
                startActivityForResult(intent, 1020);
                break;
            case R.id.homefg_shopmsg:
                intent = new Intent(this, ShopInfoActivity.class);
                startActivity(intent);
                break;
            // The three filter labels share one pattern: highlight the tapped label in gt_blue,
            // reset the others to black, restore the zdy0 icon, set type, refetch. starttime and
            // endtime are not cleared here, so a custom range picked earlier is still sent with
            // type 1, 2 or 3.
            case R.id.shopfg_jt:
                shopfgBz.setTextColor(getResources().getColor(R.color.black));
                shopfgZt.setTextColor(getResources().getColor(R.color.black));
                shopfgJt.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                type = "1";
                getmerdata();
                break;
            case R.id.shopfg_zt:
                shopfgBz.setTextColor(getResources().getColor(R.color.black));
                shopfgZt.setTextColor(getResources().getColor(R.color.gt_blue));
                shopfgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                // Same steps as the case above, with type 2.
                type = "2";
                getmerdata();
                break;
            case R.id.shopfg_bz:
                shopfgBz.setTextColor(getResources().getColor(R.color.gt_blue));
                shopfgZt.setTextColor(getResources().getColor(R.color.black));
                shopfgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                // Same steps again, with type 3.
                type = "3";
                getmerdata();
                break;
            // Selecting the custom range highlights this label but leaves type unchanged, so the
            // request keeps the previous type (empty if no filter was chosen yet).
            case R.id.homefg_zdy:
                shopfgBz.setTextColor(getResources().getColor(R.color.black));
                shopfgZt.setTextColor(getResources().getColor(R.color.black));
                shopfgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setCompoundDrawables(null, null, zdy1, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
                builder.setView(dialogView);
                CalendarList cl = dialogView.findViewById(R.id.calendarList);
                // The callback only stores the range; nothing is fetched until the confirm button
                // is pressed.
                cl.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String start, String end) {
                        // the server expects seconds, not milliseconds
                        long startSeconds = DateUtils.getStringToDate(start) / 1000;
                        // Integer division drops sub-second parts, e.g. 1,700,000,123,456 ms
                        // becomes 1,700,000,123.
                        long endSeconds = DateUtils.getStringToDate(end) / 1000;
                        // Stored as decimal strings by concatenation because the request fields
                        // are strings.
                        starttime = startSeconds + "";
                        endtime = endSeconds + "";
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no date was picked, the previous starttime and endtime (empty at
                        // first) are sent.
                        getmerdata();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel skips the fetch, but the highlight stays on this label and any
                        // range already picked stays stored, so the next getmerdata, for example
                        // on onStart, sends it.
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.homefg_userid:
                intent = new Intent(mContext, ShopDetailActivity.class);
                // The uid is read from the application singleton, not from this activity's intent.
                intent.putExtra("uid", KLApplication.getInstance().getUid());
                startActivity(intent);
                break;
            case R.id.homefg_sysp:
            // Both tiles fall through to the same screen; this launch goes through mContext rather
            // than the activity itself.
            case R.id.shopfg_spgl:
                intent = new Intent(mContext, PersionalCenterActivity.class);
                intent.putExtra("uid", KLApplication.getInstance().getUid());
                mContext.startActivity(intent);
                break;
            case R.id.back:
                // Closes this screen; any request still pending may complete after it closes.
                finish();
                break;
        }
    }

}
