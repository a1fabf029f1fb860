/*
 * Shows merit totals (an amount and an agent count) fetched from the liteMerits endpoint, in one
 * of three modes held in mType: 1 hides the date row and sends no time, 2 works per day and 3
 * works per month. initView reads the mode back from the arguments, seeds pickTime with the start
 * of the current day or month, fetches once, and then wires the time row to a wheel picker. Each
 * confirmed pick rewrites pickTime and fetches again. Every successful response goes through
 * bindDataView, which fills the two totals and passes the data on to the listener given to
 * setCallBack.
 */
package com.gs.koalalife.fragment;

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
import com.gs.koalalife.model.MeritsInfo;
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

public class ScancodePayFragment extends BaseFragment {
    @BindView(R.id.rl_perform_date)
    RelativeLayout rlPerformDate;
    @BindView(R.id.rl_perform_select_time)
    RelativeLayout rlPerformSelectTime;
    @BindView(R.id.tv_perform_select_time)
    TextView tvPerformSelectTime;
    @BindView(R.id.tv_perform_show_time)
    TextView tvPerformShowTime;
    @BindView(R.id.ll_perform_general)
    LinearLayout llPerformGeneral;
    @BindView(R.id.tv_perform_deal_total_value)
    TextView tvPerformDealTotalValue;
    @BindView(R.id.tv_deal_total_num)
    TextView tvDealTotalNum;
    /**
     * Set through setCallBack and may stay null, so bindDataView checks it before each
     * notification.
     */
    ProfitActivity.OnDataChangeListener mListener;
    private MeritsInfo.MeritInfoBean meritInfoBean;
    DateTimeWheelDialog dateDialog = null;

    /**
     * Epoch seconds as a string, truncated to local midnight of a day or of the first of a month;
     * while it is empty, getData sends no time key.
     */
    private String pickTime = "";
    private int mType = 0;
    /**
     * Reused by every request; getData clears it first so no key from an earlier request is
     * carried over.
     */
    private HashMap<String, String> params = new HashMap<>();
    private int page = 1;
    private String Duid = "";

    public ScancodePayFragment() {
    }

    /**
     * The mode and Duid are set here and kept in the arguments, which initView reads them back
     * from, so a fragment that the system recreates keeps them.
     */
    public ScancodePayFragment(int type, String duid) {
        this.mType = type;
        this.Duid = duid;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("Duid", duid);
        setArguments(bundle);
    }

    public void setCallBack(ProfitActivity.OnDataChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scancode_pay;
    }

    @Override
    protected void initView() {
        // initView reads both values from the arguments, so the fragment needs arguments set, as
        // the two-argument constructor does.
        mType = getArguments().getInt("type");
        Duid = getArguments().getString("Duid");
        if (mType == 1) {
            rlPerformDate.setVisibility(View.GONE);
        } else if (mType == 2) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
            tvPerformShowTime.setText(sdf1.format(new Date()));

            try {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
                // Formatting and then parsing with a date-only pattern drops the time of day, so
                // the value is the start of today in local time, divided by 1000 to get seconds.
                pickTime = String.valueOf(sdf2.parse(sdf2.format(new Date())).getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (mType == 3) {

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM");
            tvPerformShowTime.setText(sdf1.format(new Date()));

            try {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM");
                // The same round trip with a month pattern drops day and time, so the value is
                // midnight on the first day of the current month.
                pickTime = String.valueOf(sdf2.parse(sdf2.format(new Date())).getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The first fetch uses the pickTime just computed, or no time at all in mode 1.
        getData();

        // Month mode opens a month picker through createDialog(2); day mode and every other mode
        // open a day picker through createDialog(3).
        rlPerformSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mType == 2) {
                    dateDialog = createDialog(3);
                    dateDialog.show();
                } else if (mType == 3) {
                    dateDialog = createDialog(2);
                    dateDialog.show();
                } else {
                    dateDialog = createDialog(3);
                    dateDialog.show();
                }

            }
        });

    }

    public void getData() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        // Mode 2 sends the day start as Dtime and mode 3 sends the month start as Ytime; mode 1
        // sends only the token and uid.
        if (mType == 2) {
            if (!TextUtils.isEmpty(pickTime))
                params.put("Dtime", pickTime);
        } else if (mType == 3) {
            if (!TextUtils.isEmpty(pickTime))
                params.put("Ytime", pickTime);
        }
        // Both callbacks call stopLoading, so the loading state ends whether the request fails or
        // answers.
        startLoading("");
        OkHttpUtils.post().url("https://service.example/api.php/Lite/liteMerits")
                .params(params)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                Log.e("pay", "response " + response);
                // Data is bound only when parsing gives an object and its result code equals
                // Constant.CODE_SUCCESS; any other answer leaves the shown totals as they were.
                MeritsInfo entity = FastJsonUtil.parseObject(response, MeritsInfo.class);
                if (entity != null)
                    if (entity.getResult().getCode() == Constant.CODE_SUCCESS) {
                        try {
                            meritInfoBean = entity.getData();
                            bindDataView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
            }
        });
    }

    public void bindDataView() {

        if (meritInfoBean != null) {
            // amount is shown as received, while agentNum goes through String.valueOf so it is
            // displayed as text.
            tvPerformDealTotalValue.setText(meritInfoBean.amount);
            tvDealTotalNum.setText(String.valueOf(meritInfoBean.agentNum));
            // The listener gets the same bean that was just displayed, so its view stays in step
            // with this one.
            if (mListener != null)
                mListener.onDataChanged(meritInfoBean);
        }

    }

    private DateTimeWheelDialog createDialog(int dateType) {

        // The picker range runs from January 1 at 00:00, five years before DateUtils.getYear(), to
        // the current moment moved five years ahead.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, DateUtils.getYear() - 5);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        Date startDate = c.getTime();

        Calendar cc = Calendar.getInstance();
        cc.set(Calendar.YEAR, DateUtils.getYear() + 5);
        Date endDate = cc.getTime();


        DateTimeWheelDialog dialog = new DateTimeWheelDialog(getContext());
        dialog.show();
        dialog.setTitle("选择时间");

        int type;

        // maps the picker mode to the wheel dialog's display configuration
        switch (dateType) {
            case 1:
                type = 0;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 2;
                break;
            case 4:
                type = 3;
                break;
            default:
                type = 4;
                break;
        }

        // This class passes only 2 (month) and 3 (day), which become configurations 1 and 2.
        dialog.configShowUI(type);

        dialog.setCancelButton("取消", null);

        dialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, Date date) {
                if (dateType == 2) {
                    // The 年月 pattern round trip drops day and time, so any day picked in month
                    // mode becomes midnight on the first of that month; the select label gets the
                    // dashed form and the header gets the slashed form.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/MM");
                    String time = "";
                    String showTime = "";
                    try {
                        time = sdf.format(date);
                        showTime = sdf3.format(date);
                        pickTime = String.valueOf(sdf1.parse(sdf1.format(date)).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvPerformSelectTime.setText(time);
                    tvPerformShowTime.setText("日期 " + showTime);

                } else if (dateType == 3) {
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/MM/dd");
                    String time = "";
                    String showTime = "";
                    try {
                        time = sdf2.format(date);
                        showTime = sdf3.format(date);
                        // In day mode the dashed date pattern round trip drops the time, so any
                        // moment picked becomes midnight of that day.
                        pickTime = String.valueOf(sdf2.parse(sdf2.format(date)).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvPerformSelectTime.setText(time);
                    tvPerformShowTime.setText("日期 " + showTime);
                }
                // Runs on every confirmation, even when parsing failed and pickTime kept its
                // previous value.
                getData();
                return false;
            }
        });

        // The range and today's selection are applied before the dialog goes back to the caller,
        // which then shows it.
        dialog.setDateArea(startDate, endDate, true);
        dialog.updateSelectedDate(new Date());

        return dialog;
    }

}
