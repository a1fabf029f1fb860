/*
 * Fetches totals and counts from the server and shows them in labels, with mType choosing no date
 * (1), a day (2) or a month (3). initView reads type and Duid back from the arguments, sets the
 * default date and pickTime, calls getData, and wires the date picker and the two detail links.
 * getData posts the token, uid, Duid and, for type 2 or 3, the date in epoch seconds. On success
 * bindDataView fills the labels and notifies mListener. A date picked in the dialog rewrites
 * pickTime and the labels and calls getData again, so pickTime is the state shared by requests and
 * by the detail intents.
 */
package com.gs.koalalife.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity.TeamAgentPerformDetailActivity;
import com.gs.koalalife.model.MyResults;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.wheel.dialog.DateTimeWheelDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class PerformFragment extends BaseFragment {

    @BindView(R.id.ll_perform_general)
    LinearLayout llPerformGeneral;
    @BindView(R.id.rl_perform_date)
    RelativeLayout rlPerformDate;
    @BindView(R.id.tv_perform_show_time)
    TextView tvPerformShowTime;
    @BindView(R.id.tv_perform_deal_total_value)
    TextView tvPerformDealTotalValue;
    @BindView(R.id.tv_deal_total_num)
    TextView tvDealTotalNum;
    @BindView(R.id.tv_mpos_total_amount)
    TextView tvPosTotal;
    @BindView(R.id.tv_mpos_total_num)
    TextView tvPosNum;
    @BindView(R.id.tv_mpos_bind_num)
    TextView tvBindNum;
    @BindView(R.id.tv_assign_num)
    TextView tvAssignNum;
    @BindView(R.id.tv_online_deal_num)
    TextView tvPurchase;
    @BindView(R.id.tv_agent_num)
    TextView tvAgentNum;
    @BindView(R.id.rl_perform_select_time)
    RelativeLayout rlPerformSelectTime;
    @BindView(R.id.tv_perform_select_time)
    TextView tvPerformSelectTime;
    @BindView(R.id.tv_mpos_view)
    TextView tvMposView;
    @BindView(R.id.tv_qrcode_view)
    TextView tvQrcodeView;

    /**
     * Holds the latest dialog; each tap on the select-time row builds a new one rather than
     * reusing it.
     */
    DateTimeWheelDialog dateDialog = null;

    /**
     * Seconds since the epoch, as a decimal string, at local midnight of the chosen day or of the
     * month's first day. For example 1700000000000 ms becomes "1700000000". An empty value means
     * getData sends no date.
     */
    private String pickTime = "";//秒

    /**
     * Stays 0 until initView reads the argument. 1 hides the date row, 2 works by day and 3 by
     * month; any other value gets no default date and sends no date parameter.
     */
    private int mType = 0;

    public PerformFragment() {
    }

    /**
     * Stores type and Duid in fields and in the argument bundle. initView reads them from the
     * bundle, which overwrites the fields set here.
     */
    public PerformFragment(int type,String duid) {
        this.mType = type;
        this.Duid=duid;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("Duid", duid);
        setArguments(bundle);
    }

    /**
     * Optional; when set, it receives the same data object after each successful load.
     */
    ProfitActivity.OnDataChangeListener mListener;

    public void setCallBack(ProfitActivity.OnDataChangeListener listener){
        this.mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perform;
    }

    /**
     * Data from the last successful response. It is replaced on each success and left unchanged on
     * error or a non-success code.
     */
    private MyResults.DataKL meritInfoBean;
    /**
     * Reused across requests and cleared at the start of each getData, so a Dtime or Ytime key
     * from an earlier call never lingers.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected void initView() {
        // A fragment that the system recreates gets the empty constructor and its arguments.
        mType = getArguments().getInt("type");
        Duid = getArguments().getString("Duid");
         // For types 2 and 3, pickTime truncates now to the current day or month: format drops the
         // finer fields, parse gives local midnight of that day or of the month's first day, and
         // /1000 turns milliseconds into seconds. If parsing failed, pickTime would stay empty.
         if(mType==1){
            rlPerformDate.setVisibility(View.GONE);
        }else if(mType==2){
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String currentDate = simpleDateFormat.format(new Date());
            tvPerformShowTime.setText(currentDate);
            try {
                pickTime=String.valueOf(simpleDateFormat.parse(simpleDateFormat.format(new Date())).getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if (mType==3){
             @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM");
             String currentDate = simpleDateFormat.format(new Date());
             tvPerformShowTime.setText(currentDate);
             try {
                 pickTime=String.valueOf(simpleDateFormat.parse(simpleDateFormat.format(new Date())).getTime() / 1000);
             } catch (ParseException e) {
                 e.printStackTrace();
             }
         }
        getData();
        // Type 2 opens a day picker (createDialog(3)) and type 3 a month picker (createDialog(2));
        // type 1 and any other value fall back to the day picker.
        rlPerformSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mType==2){
                    dateDialog = createDialog(3);
                    dateDialog.show();
                }else if (mType==3){
                    dateDialog = createDialog(2);
                    dateDialog.show();
                }else{
                    dateDialog = createDialog(3);
                    dateDialog.show();
                }

            }
        });

        // Both detail links read pickTime when tapped, so they follow the last date chosen. Each
        // also passes Duid and mType as a string, and sets type to qrcode or mpos.
        tvQrcodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), TeamAgentPerformDetailActivity.class);
                intent.putExtra("type","qrcode");
                intent.putExtra("time",pickTime);
                intent.putExtra("Duid",Duid);
                intent.putExtra("timetype",mType+"");
                getContext().startActivity(intent);
            }
        });
        tvMposView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), TeamAgentPerformDetailActivity.class);
                intent.putExtra("type","mpos");
                intent.putExtra("time",pickTime);
                intent.putExtra("Duid",Duid);
                intent.putExtra("timetype",mType+"");
                getContext().startActivity(intent);
            }
        });
    }

    private int page = 1;
    /**
     * Defaults to empty and is sent as Duid on every request, even when empty.
     */
    private String Duid="";

    /**
     * Rebuilds the parameter map and posts it. The date goes under Dtime for type 2 and Ytime for
     * type 3, and is left out when pickTime is empty.
     */
    public  void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("Duid",Duid);
        if(mType==2){
            if(!TextUtils.isEmpty(pickTime)) {
                params.put("Dtime", pickTime);
            }
        }
        else if(mType==3){
            if(!TextUtils.isEmpty(pickTime)) {
                params.put("Ytime", pickTime);
            }
        }
        // log without the access token
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("access_token");
        Log.e("perform", logParams.toString());
        // Both callbacks call stopLoading first, so the indicator is dismissed on a network error
        // and on any response, even one that changes nothing.
        startLoading("");
        OkHttpUtils.post().url("https://api.example/api.php/CollectSingle/MyResults")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        stopLoading();
                        ToastUtil.showToast( "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        stopLoading();
                        // If parsing yields null, or the code is not CODE_SUCCESS, meritInfoBean
                        // and the labels stay as they were and no message is shown.
                        MyResults myResults = FastJsonUtil.parseObject(response, MyResults.class);
                        if (myResults != null) {
                            if (myResults.result.code == Constant.CODE_SUCCESS) {
                                try {
                                    meritInfoBean = myResults.data;
                                    bindDataView();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Does nothing before any data has loaded. Otherwise it fills the eight labels and then passes
     * the same object to mListener, so the listener sees exactly what is displayed.
     */
    public void bindDataView() {
        if (meritInfoBean != null) {
            tvPerformDealTotalValue.setText(meritInfoBean.codeTotal);
            tvDealTotalNum.setText(String.valueOf(meritInfoBean.codeNum));
            tvPosTotal.setText(meritInfoBean.posTotal);
            tvPosNum.setText(String.valueOf(meritInfoBean.posNum));
            tvBindNum.setText(String.valueOf(meritInfoBean.bindNum));
            tvAssignNum.setText(String.valueOf(meritInfoBean.uselNum));
            tvPurchase.setText(String.valueOf(meritInfoBean.purchase));
            tvAgentNum.setText(String.valueOf(meritInfoBean.agentNum));
            if(mListener!=null){
                mListener.onDataChanged(meritInfoBean);
            }
        }
    }

    /**
     * 创建日期时间弹出Dialog
     *
     * @param type : 显示类型
     */
    private DateTimeWheelDialog createDialog(final int type) {
        // 获取当前时间为基础的，前五年时间和后五年时间
        Calendar calendarFrom = Calendar.getInstance();
        // The lower bound is January 1 at 00:00 of the year five before the current one; seconds
        // and milliseconds keep their current values because they are not set.
        calendarFrom.set(Calendar.YEAR, DateUtils.getYear() - 5);
        calendarFrom.set(Calendar.MONTH, 0);
        calendarFrom.set(Calendar.DATE, 1);
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
        calendarFrom.set(Calendar.MINUTE, 0);
        Date dateFrom = calendarFrom.getTime();
        // 设定时间的最小值
        Calendar calendarTo = Calendar.getInstance();
        // The upper bound keeps today's month, day and time of day, moved five years ahead.
        calendarTo.set(Calendar.YEAR, DateUtils.getYear() + 5);
        Date dateTo = calendarTo.getTime();
        // 设定时间的最大值
        final DateTimeWheelDialog dateTimeWheelDialog = new DateTimeWheelDialog(getContext());
        // The dialog is shown here, before it is configured, so callers receive it already open.
        dateTimeWheelDialog.show();
        dateTimeWheelDialog.setTitle("选择时间");
        // 设置显示类型
        int showType;
        // Maps the caller's type 1 to 4 onto show types 0 to 3, and anything else onto 4. This
        // fragment passes only 2 (giving 1) and 3 (giving 2).
        switch (type) {
            case 1:
                showType = 0;
                break;
            case 2:
                showType = 1;
                break;
            case 3:
                showType = 2;
                break;
            case 4:
                showType = 3;
                break;
            default:
                showType = 4;
                break;
        }
        dateTimeWheelDialog.configShowUI(showType);
        // 显示取消按钮和回调
        dateTimeWheelDialog.setCancelButton("取消", null);
        dateTimeWheelDialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View widget, Date date) {
                // Month pick: pickTime becomes the first of the chosen month at local midnight, in
                // seconds, by a round trip through a year-month pattern. The select label shows
                // yyyy-MM, and the show label shows a fixed prefix before yyyy/MM.
                if (type == 2) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                    SimpleDateFormat simpleDateFormatTv = new SimpleDateFormat("yyyy-MM");
                    SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy/MM");
                    String showDateStr = "";
                    String selectDateStr = "";
                    try {
                        selectDateStr=simpleDateFormatTv.format(date);
                        showDateStr = simpleDateFormatShow.format(date);
                        pickTime = String.valueOf(simpleDateFormat.parse(simpleDateFormat.format(date)).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvPerformSelectTime.setText(selectDateStr);
                    tvPerformShowTime.setText("日期 "+showDateStr);
                } else if (type == 3) {
                    // Day pick: the same round trip through yyyy-MM-dd gives local midnight of the
                    // chosen day. The labels use the dash form and the slash form with the prefix;
                    // initView's default date has no prefix.
                    SimpleDateFormat simpleDateFormatTv = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd");
                    String showDateStr = "";
                    String selectDateStr = "";
                    try {
                        selectDateStr=simpleDateFormatTv.format(date);
                        showDateStr = simpleDateFormatShow.format(date);
                        pickTime = String.valueOf(simpleDateFormatTv.parse(simpleDateFormatTv.format(date)).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvPerformSelectTime.setText(selectDateStr);
                    tvPerformShowTime.setText("日期 "+showDateStr);
                }
                // getData runs after either branch; for any other type it reloads with the old
                // pickTime.
                getData();
                return false;
            }
        });
        // 设定最小时间和最大时间
        dateTimeWheelDialog.setDateArea(dateFrom, dateTo, true);
        // 通过Calendar控制默认时间
        dateTimeWheelDialog.updateSelectedDate(new Date());
        return dateTimeWheelDialog;
    }
}
