/*
 * Shows a merchant dashboard: the user's avatar and nickname from the application-wide UserBean,
 * plus counters filled from two server calls. initView loads both sets of counters once. After
 * that, only the merdata counters are reloaded, whenever a preset filter is tapped or a date range
 * is confirmed in a dialog. The fields type, starttime and endtime hold the shared filter state:
 * click handlers and the dialog write them, and getmerdata reads all three each time it builds a
 * request. Other taps open ShopInfoActivity, VideoActivity or a recorder activity named by a class
 * string.
 */
package com.gs.koalalife.fragment;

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
import cn.quabevo.lmb.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.gs.koalalife.activity.ShopInfoActivity;
import com.gs.koalalife.activity.VideoActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.model.UserBean;
import com.gs.koalalife.net.MerDataReq;
import com.gs.koalalife.net.MerDataRes;
import com.gs.koalalife.net.ShopDataReq;
import com.gs.koalalife.net.ShopDataRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.CalendarList;

import de.hdodenhof.circleimageview.CircleImageView;
import com.gs.koalalife.config.Constant;

public class ShopFragment extends BaseFragment {

    private static final String INTENT_PARAM_KEY_VALUE = "svideo";
    private static final String INTENT_PARAM_KEY_ENTRANCE = "entrance";
    @BindView(R.id.shopfg_userimh)
    CircleImageView shopfgUserimh;
    @BindView(R.id.shopfg_username)
    TextView shopfgUsername;
    @BindView(R.id.homefg_userid)
    TextView homefgUserid;
    @BindView(R.id.homefg_shopmsg)
    TextView homefgShopmsg;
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
    @BindView(R.id.homefg_ddgl)
    TextView homefgDdgl;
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
    @BindView(R.id.homefg_spgl)
    TextView homefgSpgl;
    @BindView(R.id.shopfg_ssz_num)
    TextView shopfgSszNum;
    @BindView(R.id.shopfg_ssz)
    LinearLayout shopfgSsz;
    @BindView(R.id.shopfg_dsj_num)
    TextView shopfgDsjNum;
    @BindView(R.id.shopfg_dsj)
    LinearLayout shopfgDsj;
    @BindView(R.id.shopfg_xzsp_img)
    ImageView shopfgXzspImg;
    @BindView(R.id.shopfg_xzdp)
    LinearLayout shopfgXzdp;
    @BindView(R.id.homefg_sysp)
    TextView homefgSysp;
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
    /**
     * Right-hand icons for the homefgZdy label: zdy1 while that label is the active filter, zdy0
     * after any preset is chosen. Both get their bounds in initView before they are first used.
     */
    Drawable zdy0;
    Drawable zdy1;
    private UserBean userBean;
    /**
     * Filter sent as MerDataReq.type. It starts empty and becomes "1", "2" or "3" only when one of
     * the three preset labels is tapped.
     */
    private String type = "";
    /**
     * Range bounds sent with every merdata request. They stay empty until a range is picked in the
     * dialog, and then hold the value from DateUtils.getStringToDate divided by 1000, as a decimal
     * string.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        // setCompoundDrawables draws a drawable with the bounds it already has, and a freshly
        // loaded drawable has empty bounds, so without these setBounds calls the icons would not
        // appear on homefgZdy.
        zdy0 = getResources().getDrawable(R.mipmap.zdy0);
        zdy0.setBounds(0, 0, zdy0.getMinimumWidth(),
                zdy0.getMinimumHeight());
        zdy1 = getResources().getDrawable(R.mipmap.zdy1);
        zdy1.setBounds(0, 0, zdy1.getMinimumWidth(),
                zdy1.getMinimumHeight());

        // Avatar and nickname are set once here from the UserBean held by KLApplication; neither
        // request below touches them.
        userBean = KLApplication.getInstance().getUserBean();
        Glide.with(mContext).load(userBean.avatar_url).into(shopfgUserimh);
        shopfgUsername.setText(userBean.user_nick);

        // Both requests are enqueued asynchronously, so they may finish in either order. That is
        // harmless because each callback writes a separate set of counters.
        getmerdata();
        getshopdata();
    }

    /**
     * Loads the order and goods counters, only from initView. The body is an empty ShopDataReq
     * turned into a map by GsonUtil.parseMap, sent with the fragment tag and getToken().
     */
    private void getshopdata() {
        KLApi.getInstance().getSerrvice().shopdata(getTag(),getToken(),GsonUtil.parseMap(new ShopDataReq())).enqueue(new HandleCallBack<ShopDataRes>() {
            @Override
            public void handleResponse(ShopDataRes resObject) {
                // Counters change only on Constant.CODE_SUCCESS with non-null data. For any other
                // code, or null data, the previous text stays on screen.
                if(resObject.result.code==Constant.CODE_SUCCESS){
                    if(resObject.data!=null){
                        shopfgDfhNum.setText(resObject.data.orderdeliveryNum);
                        shopfgYfhNum.setText(resObject.data.orderreleaseNum);
                        shopfgShNum.setText(resObject.data.orderafterNum);
                        shopfgSszNum.setText(resObject.data.goodsaleNum);
                        shopfgDsjNum.setText(resObject.data.goodupperNum);
                        shopfgSpglNum.setText(resObject.data.worksNum);
                        shopfgCcglNum.setText(resObject.data.caseNum);
                    }
                }
            }
        });
    }

    /**
     * Builds the request from the current filter fields on every call, so the result follows the
     * latest tap or dialog confirmation. Example: after tapping shopfgZt, type is "2" and
     * starttime and endtime still hold what the dialog last stored, or "" if it was never used.
     */
    private void getmerdata() {
        MerDataReq req = new MerDataReq();
        req.type = type;
        req.starttime = starttime;
        req.endtime = endtime;
        KLApi.getInstance().getSerrvice().merdata(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MerDataRes>() {
            @Override
            public void handleResponse(MerDataRes resObject) {
                // Same guard as in getshopdata: only a success code with non-null data updates
                // these three counters.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        shopfgXdfkNum.setText(resObject.data.lookNum);
                        shopfgYyeNum.setText(resObject.data.orderTrade);
                        shopfgDdbsNum.setText(resObject.data.ordersoldNum);
                    }
                }
            }
        });
    }

    /**
     * One handler for every listed id. The binding forwards each tap here, and the switch picks
     * the action by the tapped view's id.
     */
    @OnClick({R.id.shopfg_userimh, R.id.homefg_shopmsg, R.id.homefg_spgl, R.id.homefg_zdy, R.id.shopfg_bz, R.id.shopfg_zt, R.id.shopfg_jt, R.id.homefg_ddgl, R.id.shopfg_xzsp_img, R.id.shopfg_fbsp_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homefg_shopmsg:
                startActivity(new Intent(getActivity(), ShopInfoActivity.class));
                break;
            // Opens VideoActivity with no extras.
            case R.id.homefg_spgl:

                startActivity(new Intent(getActivity(), VideoActivity.class));

                break;
            // Marks homefgZdy as active (gt_blue text, zdy1 icon) and sets the three preset labels
            // to black before showing the range dialog. type keeps its current value.
            case R.id.homefg_zdy:
                shopfgBz.setTextColor(getResources().getColor(R.color.black));
                shopfgZt.setTextColor(getResources().getColor(R.color.black));
                shopfgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setCompoundDrawables(null, null, zdy1, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The dialog layout is inflated without a parent because AlertDialog attaches it
                // through setView.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
                builder.setView(dialogView);
                CalendarList calendarList = dialogView.findViewById(R.id.calendarList);
                // The range is stored as soon as CalendarList reports both ends, so the dialog
                // buttons never read the calendar themselves. Example: if getStringToDate returns
                // 1500000 for start, starttime becomes "1500".
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String start, String end) {
                        long L_start= DateUtils.getStringToDate(start)/1000;
                        long L_end= DateUtils.getStringToDate(end)/1000;
                        starttime = L_start+"";
                        endtime = L_end+"";
                    }
                });
                // Positive button sends a merdata request with the stored range and the current
                // type, then closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getmerdata();

                        dialogInterface.dismiss();
                    }
                });

                // Negative button only closes the dialog and sends no request.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            // Each preset case follows the same steps: its own label turns gt_blue, the other two
            // presets and homefgZdy turn black, homefgZdy gets the zdy0 icon, type is set and
            // merdata reloads. Only the type value differs: "3" here, "2" and "1" below.
            case R.id.shopfg_bz:
                shopfgBz.setTextColor(getResources().getColor(R.color.gt_blue));
                shopfgZt.setTextColor(getResources().getColor(R.color.black));
                shopfgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                type="3";
                getmerdata();
                break;
            case R.id.shopfg_zt:
                shopfgBz.setTextColor(getResources().getColor(R.color.black));
                shopfgZt.setTextColor(getResources().getColor(R.color.gt_blue));
                shopfgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                type="2";
                getmerdata();
                break;
            case R.id.shopfg_jt:
                shopfgBz.setTextColor(getResources().getColor(R.color.black));
                shopfgZt.setTextColor(getResources().getColor(R.color.black));
                shopfgJt.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                type="1";
                getmerdata();
                break;
            // The recorder is named by a class string, so it resolves only at runtime. It must be
            // declared as an activity in the app manifest, or startActivity throws
            // ActivityNotFoundException.
            case R.id.shopfg_fbsp_img:

                Intent intent  = new Intent();
                intent.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
                startActivity(intent);

                break;
        }
    }
}
