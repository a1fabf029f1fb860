/*
 * Shows shop asset totals and two separately filtered summary panels, and sends taps on to other
 * screens. initView sizes the two icons and then starts three asynchronous requests. getdata fills
 * the asset totals and caches accountTrade for the withdrawal screen. getdata1 and getdata2 fill
 * the first and second panels. Each panel keeps its own filter fields, which onClick changes
 * before reloading only that panel. The icons must be sized in initView before any tab tap,
 * because onClick swaps them onto the custom-range tabs.
 */
package com.gs.koalalife.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.activity.AboutUsActivity;
import com.gs.koalalife.activity.ClientFeedbackActivity;
import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.activity.SetActivity;
import com.gs.koalalife.activity.WithdrawalActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.MerDataReq;
import com.gs.koalalife.net.MerDataRes;
import com.gs.koalalife.net.MerReq;
import com.gs.koalalife.net.MerRes;
import com.gs.koalalife.net.ShopAssetsReq;
import com.gs.koalalife.net.ShopAssetsRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.CalendarList;
import com.gs.koalalife.config.Constant;

/**
 * Every request and intent here relies on mContext and getToken(), which are not declared in this
 * class, plus Fragment's getTag().
 */
public class WalletFragment extends BaseFragment {

    /**
     * zdy0 sits on a custom-range tab while a preset tab of its group is chosen. zdy1 replaces it
     * when the custom tab itself is chosen. Both objects are shared by the two tab groups.
     */
    Drawable zdy0;
    Drawable zdy1;
    @BindView(R.id.homefg_bz)
    TextView homefgBz;
    @BindView(R.id.homefg_zt)
    TextView homefgZt;
    @BindView(R.id.homefg_jt)
    TextView homefgJt;
    @BindView(R.id.homefg_zdy)
    TextView homefgZdy;
    @BindView(R.id.homefg_bz1)
    TextView homefgBz1;
    @BindView(R.id.homefg_zt1)
    TextView homefgZt1;
    @BindView(R.id.homefg_jt1)
    TextView homefgJt1;
    @BindView(R.id.homefg_zdy1)
    TextView homefgZdy1;
    @BindView(R.id.homefg_time)
    TextView homefgTime;
    @BindView(R.id.homefg_time1)
    TextView homefgTime1;
    @BindView(R.id.my_symx)
    TextView mySymx;
    @BindView(R.id.my_tx)
    TextView myTx;
    @BindView(R.id.my_set)
    ImageView mySet;
    @BindView(R.id.my_zzc)
    TextView myZzc;
    @BindView(R.id.my_djsje)
    TextView myDjsje;
    @BindView(R.id.my_ytxje)
    TextView myYtxje;
    @BindView(R.id.my_ljys)
    TextView myLjys;
    @BindView(R.id.my_yyje)
    TextView myYyje;
    @BindView(R.id.my_ddbs)
    TextView myDdbs;
    @BindView(R.id.my_yyje1)
    TextView myYyje1;
    @BindView(R.id.my_ddbs1)
    TextView myDdbs1;
    @BindView(R.id.myll_lxkf)
    LinearLayout myllLxkf;
    @BindView(R.id.myll_yjfk)
    LinearLayout myllYjfk;
    @BindView(R.id.myll_gywm)
    LinearLayout myllGywm;
    @BindView(R.id.myll_1)
    LinearLayout myll1;
    @BindView(R.id.myll_2)
    LinearLayout myll2;
    @BindView(R.id.myll_3)
    LinearLayout myll3;
    @BindView(R.id.homefg_sjsj)
    TextView homefgSjsj;
    @BindView(R.id.homefg_sjsj1)
    TextView homefgSjsj1;
    private View dialogView;
    private AlertDialog.Builder dialog;
    private CalendarList calendarList;
    /**
     * Filter for the first panel, read by getdata1 at call time and empty until a tap sets it.
     * Only the three preset tabs write type, so a custom-range request still sends whichever
     * preset value was chosen last.
     */
    private String type="";
    /**
     * Start and end of the picked range, kept as whole seconds in decimal text. The calendar
     * callback writes them as soon as a range is picked. No tab clears them, so later preset
     * requests send them too, even if that dialog was cancelled.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Same roles as type, starttime and endtime, but for the second panel; only getdata2 reads
     * them and only the second tab group writes them.
     */
    private String type1="";
    private String starttime1="";
    private String endtime1="";
    /**
     * Null until getdata's first successful response; afterwards it holds the last accountTrade
     * received.
     */
    private String accountTrade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initView() {
        // setCompoundDrawables draws a drawable at its own bounds, so each icon gets bounds
        // matching its minimum size here; without this it would keep empty bounds and not show.
        zdy0 = getResources().getDrawable(R.mipmap.zdy0);
        zdy0.setBounds(0, 0, zdy0.getMinimumWidth(), zdy0.getMinimumHeight());
        zdy1 = getResources().getDrawable(R.mipmap.zdy1);
        zdy1.setBounds(0, 0, zdy1.getMinimumWidth(), zdy1.getMinimumHeight());
        // The three requests run independently and may finish in any order. Each writes a
        // different set of views, and all filters are still empty strings at this point.
        getdata();
        getdata1();
        getdata2();

    }

    /**
     * Sends the current type1, starttime1 and endtime1, so callers must set those fields before
     * calling. Nothing cancels an earlier request, so after quick taps the response that arrives
     * last decides what the panel shows.
     */
    private void getdata2() {
        MerDataReq req = new MerDataReq();
        req.type=type1;
        req.starttime=starttime1;
        req.endtime=endtime1;
        KLApi.getInstance().getSerrvice().merdata(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MerDataRes>() {
            @Override
            public void handleResponse(MerDataRes resObject) {
                // The panel changes only when the code matches Constant.CODE_SUCCESS and data is
                // present; any other response leaves the previous values on screen.
                if(resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    myYyje1.setText(resObject.data.orderTrade);
                    myDdbs1.setText(resObject.data.ordersoldNum);
                    homefgTime1.setText(resObject.data.time);
                }

            }
        });

    }

    /**
     * Counterpart of getdata2 for the first panel. It reads type, starttime and endtime, and the
     * same last-response-wins rule holds.
     */
    private void getdata1() {
        MerReq req = new MerReq();
        req.type=type;
        req.starttime=starttime;
        req.endtime=endtime;
        KLApi.getInstance().getSerrvice().mer(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<MerRes>() {
            @Override
            public void handleResponse(MerRes resObject) {
                if(resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    myYyje.setText(resObject.data.orderTrade);
                    myDdbs.setText(resObject.data.ordersoldNum);
                    homefgTime.setText(resObject.data.time);
                }

            }
        });


    }

    /**
     * Fetches the asset totals with an empty request object. It is called only from initView, so
     * these figures are not refreshed by any tab tap.
     */
    private void getdata() {
        ShopAssetsReq req = new ShopAssetsReq();
        KLApi.getInstance().getSerrvice().shopassets(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<ShopAssetsRes>() {


            @Override
            public void handleResponse(ShopAssetsRes resObject) {
                if(resObject.result.code==Constant.CODE_SUCCESS&&resObject.data!=null){
                    // Cached before the views are set so the withdrawal tap can pass the same
                    // amount on.
                    accountTrade = resObject.data.accountTrade;
                    myZzc.setText(resObject.data.accountTrade);
                    myLjys.setText(resObject.data.totalTrade);
                    myYtxje.setText(resObject.data.cashTrade);
                    myDjsje.setText(resObject.data.unsettledTrade);
                }
            }
        });
    }

    /**
     * The first four tab cases and the next four mirror each other across the two panels. A preset
     * tab colours itself blue and its three siblings black, puts zdy0 back on its custom tab, sets
     * its panel's type and reloads that panel.
     */
    @OnClick({R.id.my_tx, R.id.my_symx, R.id.my_set, R.id.homefg_bz, R.id.homefg_jt, R.id.homefg_zdy, R.id.homefg_zt, R.id.homefg_bz1, R.id.homefg_jt1, R.id.homefg_zdy1, R.id.homefg_zt1,R.id.myll_lxkf,R.id.myll_yjfk,R.id.myll_gywm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Worked case: tapping homefg_bz sets type to "3". getdata1 then sends "3" together
            // with whatever starttime and endtime already hold, which are empty strings until a
            // range has been picked.
            case R.id.homefg_bz:
                homefgBz.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZt.setTextColor(getResources().getColor(R.color.black));
                homefgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                type="3";
                getdata1();
                break;
            case R.id.homefg_zt:
                homefgBz.setTextColor(getResources().getColor(R.color.black));
                homefgZt.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                type="2";
                getdata1();
                break;
            case R.id.homefg_jt:
                homefgBz.setTextColor(getResources().getColor(R.color.black));
                homefgZt.setTextColor(getResources().getColor(R.color.black));
                homefgJt.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setCompoundDrawables(null, null, zdy0, null);
                type="1";
                getdata1();
                break;
            // The custom tab does not request at once. Each tap builds a new dialog around a
            // freshly inflated calendar. The builder, view and calendar are stored in fields that
            // the second group's custom tab overwrites too.
            case R.id.homefg_zdy:
                homefgBz.setTextColor(getResources().getColor(R.color.black));
                homefgZt.setTextColor(getResources().getColor(R.color.black));
                homefgJt.setTextColor(getResources().getColor(R.color.black));
                homefgZdy.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy.setCompoundDrawables(null, null, zdy1, null);
                dialog = new AlertDialog.Builder(mContext);
                dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
                dialog.setView(dialogView);
                calendarList = (CalendarList) dialogView.findViewById(R.id.calendarList);
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String startDate, String endDate) {
                        // The parsed value is divided by 1000 with truncating integer division, so
                        // 1700000000999 becomes 1700000000 and is stored as that text.
                        long startSeconds = DateUtils.getStringToDate(startDate) / 1000;
                        long endSeconds = DateUtils.getStringToDate(endDate) / 1000;
                        Log.d("fuck", "selected: " + startSeconds);
                        Log.d("fuck", "selected: " + endSeconds);
                        // These are written on selection, before the user confirms, so a later
                        // cancel does not undo them.
                        starttime=startSeconds+"";
                        endtime=endSeconds+"";
                    }
                });
                // Confirming reloads the first panel with the latest picked range. If nothing was
                // picked in this dialog, the earlier range, or empty strings, goes out instead.
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            getdata1();
                        dialog.dismiss();

                    }
                });
                // Cancelling only closes the dialog. The custom tab stays highlighted and the
                // panel keeps its current data.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            // Second tab group. It follows the same pattern but writes type1 and calls getdata2,
            // so the first panel is left untouched.
            case R.id.homefg_bz1:
                homefgBz1.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZt1.setTextColor(getResources().getColor(R.color.black));
                homefgJt1.setTextColor(getResources().getColor(R.color.black));
                homefgZdy1.setTextColor(getResources().getColor(R.color.black));
                homefgZdy1.setCompoundDrawables(null, null, zdy0, null);
                type1="3";
                getdata2();
                break;
            case R.id.homefg_zt1:
                homefgBz1.setTextColor(getResources().getColor(R.color.black));
                homefgZt1.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgJt1.setTextColor(getResources().getColor(R.color.black));
                homefgZdy1.setTextColor(getResources().getColor(R.color.black));
                homefgZdy1.setCompoundDrawables(null, null, zdy0, null);
                type1="2";
                getdata2();
                break;
            case R.id.homefg_jt1:
                homefgBz1.setTextColor(getResources().getColor(R.color.black));
                homefgZt1.setTextColor(getResources().getColor(R.color.black));
                homefgJt1.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy1.setTextColor(getResources().getColor(R.color.black));
                homefgZdy1.setCompoundDrawables(null, null, zdy0, null);
                type1="1";
                getdata2();
                break;
            // Same dialog flow as the first custom tab, but the picked range goes into starttime1
            // and endtime1, and confirming reloads the second panel.
            case R.id.homefg_zdy1:
                homefgBz1.setTextColor(getResources().getColor(R.color.black));
                homefgZt1.setTextColor(getResources().getColor(R.color.black));
                homefgJt1.setTextColor(getResources().getColor(R.color.black));
                homefgZdy1.setTextColor(getResources().getColor(R.color.gt_blue));
                homefgZdy1.setCompoundDrawables(null, null, zdy1, null);
                dialog = new AlertDialog.Builder(mContext);
                dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
                dialog.setView(dialogView);
                calendarList = (CalendarList) dialogView.findViewById(R.id.calendarList);
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String startDate, String endDate) {
                        long startSeconds = DateUtils.getStringToDate(startDate) / 1000;
                        long endSeconds = DateUtils.getStringToDate(endDate) / 1000;
                        Log.d("fuck", "selected: " + startSeconds);
                        Log.d("fuck", "selected: " + endSeconds);
                        starttime1=startSeconds+"";
                        endtime1=endSeconds+"";
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            getdata2();
                        dialog.dismiss();

                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            case R.id.my_tx:
                Intent intent = new Intent(mContext, WithdrawalActivity.class);
                // Passes the amount from getdata's last success, or "" before one.
                intent.putExtra("accountTrade",accountTrade == null ? "" : accountTrade);
                startActivity(intent);

                break;
            case R.id.my_symx:
                Intent profitIntent= new Intent(mContext, ProfitActivity.class);
                // Passes tab_index 0 as an int extra for ProfitActivity to read.
                profitIntent.putExtra("tab_index",0);
                startActivity(profitIntent);
                break;
            case R.id.my_set:
                startActivity(new Intent(mContext,SetActivity.class));
                break;
            case R.id.myll_yjfk://反馈
                startActivity(new Intent(mContext, ClientFeedbackActivity.class));
                break;
            case R.id.myll_gywm://关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.myll_lxkf://客服
                // Title and web address travel together as one ProtocolData under the
                // protocol_data key. putExtra accepts that object only if its type is Serializable
                // or Parcelable.
                ProtocolActivity.ProtocolData data=new ProtocolActivity.ProtocolData();
                data.titleName="客服";
                data.webUrlStr="https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN";
                Intent serviceIntent = new Intent(getActivity(), ProtocolActivity.class);
                serviceIntent.putExtra("protocol_data",data);
                startActivity(serviceIntent);
                break;
        }
    }

}
