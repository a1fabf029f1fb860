/*
 * Edits an existing merchant coupon or creates a new one. initView reads the "cou_id" extra; when
 * present, getData fetches the coupon and bindDataView fills the form, converting the stored
 * amounts from hundredths. The release-period label opens a calendar dialog whose selection sets
 * display dates and second-based timestamps. The level field opens a list dialog whose adapter
 * receives this activity, and gdselect keeps the lifid and name lists in step. confirm checks
 * required fields, then confirmEdit joins the selections, scales amounts by 100, posts everything
 * to CouSave and finishes with RESULT_OK on success.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.GDDJAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.model.CouponInfo;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.MerLevelListReq;
import com.gs.koalalife.net.MerLevelListRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CalendarList;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ShopCouponEditActivity extends BaseActivity {
    @BindView(cn.quabevo.lmb.R.id.tv_coupon_release_period)
    TextView tvCouponReleasePeriod;
    @BindView(cn.quabevo.lmb.R.id.et_mrxl)
    EditText etMrxl;
    @BindView(cn.quabevo.lmb.R.id.et_hydj)
    TextView etHydj;
    @BindView(cn.quabevo.lmb.R.id.et_zszs)
    EditText etZszs;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Display dates from the calendar, held only until one of the period dialog's buttons uses or
     * discards them.
     */
    private String startDates = "";
    private String endDates = "";
    /**
     * Issue start and end as numeric strings from the calendar callback; empty until a period is
     * chosen, and sent unchanged by confirmEdit.
     */
    private String starttime = "";
    private String endtime = "";
    public static final String TAG = "ShopCouponEditActivity";
    @BindView(cn.quabevo.lmb.R.id.et_coupon_full)
    EditText etCouponFull;
    @BindView(cn.quabevo.lmb.R.id.et_coupon_reduce)
    EditText etCouponReduce;
    @BindView(cn.quabevo.lmb.R.id.et_coupon_valid_duration)
    EditText etCouponValidDuration;
    @BindView(cn.quabevo.lmb.R.id.et_coupon_release_num)
    EditText etCouponReleaseNum;
    @BindView(cn.quabevo.lmb.R.id.tv_coupon_edit_title)
    TextView tvTitle;
    @BindView(cn.quabevo.lmb.R.id.tv_coupon_rule)
    TextView tvCouponRule;
    @BindView(cn.quabevo.lmb.R.id.btn_confirm_create_coupon)
    Button btnConfirm;
    /**
     * Null for a new coupon or until the Couponsinfo request succeeds; its cou_id decides whether
     * the save request carries an id.
     */
    private CouponInfo.DataBean couponBean;
    /**
     * Level list from the last MerLevelList response; gdselect indexes into it with a position, so
     * it must be loaded before any selection arrives.
     */
    private List<MerLevelListRes.DataKL> data;
    /**
     * Selected level ids and, in the next list, their names, appended in selection order and
     * joined with commas when saving.
     */
    private List<String> lifid = new ArrayList<>();
    private List<String> name = new ArrayList<>();
    private String cou_id;

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_shop_coupon_edit);
    }

    @Override
    protected void initView() {
        cou_id = getIntent().getStringExtra("cou_id");
        // getData does nothing when cou_id is absent, leaving the form empty for creating a
        // coupon.
        getData();
    }

    private void getData() {
        if (cou_id != null) {
            Map<String, String> map = HttpRequestUtils.getRequestStr();
            map.put("access_token", KLApplication.getInstance().getAccessToken());
            map.put("uid", KLApplication.getInstance().getUid());
            map.put("cou_id", String.valueOf(cou_id));
            OkHttpUtils.post().url("https://api.shop-server.example/api.php/mer_coupons/Couponsinfo").params(map).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            CouponInfo info = FastJsonUtil.parseObject(response, CouponInfo.class);
                            if (info != null && info.getResult().getCode() == Constant.CODE_SUCCESS) {
                                couponBean = info.getData();
                                bindDataView();
                            }
                        }
                    });
        }

    }

    /**
     * Toggles the level at position in data. remove(Object) drops the first equal entry, so the id
     * and name lists shrink together as long as each level was added once.
     */
    public void gdselect(int position, boolean isselect) {
        if (isselect) {
            lifid.add(data.get(position).lfid);
            name.add(data.get(position).name);
        } else {
            lifid.remove(data.get(position).lfid);
            name.remove(data.get(position).name);
        }
    }

    private void bindDataView() {
        if (couponBean != null) {
            // Amounts arrive in hundredths: a least_cost of "1050" is parsed to 1050.0, divided by
            // 100 and shown as "10.5".
            etCouponFull.setText(String.valueOf(Double.parseDouble(couponBean.least_cost) / 100));
            etCouponReduce.setText(String.valueOf(Double.parseDouble(couponBean.reduce_cost) / 100));
            etCouponValidDuration.setText(String.valueOf(couponBean.validity_day));
            etCouponReleaseNum.setText(String.valueOf(couponBean.coupon_total));
            // Title and button text switch to edit mode only once a coupon has loaded; otherwise
            // the layout's create texts remain.
            tvTitle.setText("修改优惠券");
            btnConfirm.setText("确定修改");
            tvCouponRule.setText(couponBean.synopsis);
        }
    }

    private void confirmEdit() {
        String lfids = "";
        String names = "";
        // Puts a comma before every element except the first: ids ["3","7"] give "3,7", and an
        // empty list gives an empty string.
        for (int i = 0; i < lifid.size(); i++) {
            if (i != 0) {
                lfids += ",";
            }
            lfids += lifid.get(i);

        }
        for (int i = 0; i < name.size(); i++) {
            if (i != 0) {
                names += ",";
            }
            names += name.get(i);

        }
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", KLApplication.getInstance().getAccessToken());
        map.put("uid", KLApplication.getInstance().getUid());
        // Only a loaded coupon with an id sends cou_id; otherwise the request has no cou_id field.
        if (couponBean != null && couponBean.cou_id != null) {
            map.put("cou_id", couponBean.cou_id);
        }
        // Converts back to hundredths: "10.5" becomes 1050.0, rounded to 1050 and cast to double,
        // so the value sent is "1050.0".
        map.put("least_cost", String.valueOf((double) Math.round(Double.parseDouble(etCouponFull.getText().toString()) * 100)));
        map.put("reduce_cost", String.valueOf((double) Math.round(Double.parseDouble(etCouponReduce.getText().toString()) * 100)));
        map.put("validity_day", etCouponValidDuration.getText().toString());
        map.put("coupon_total", etCouponReleaseNum.getText().toString());
        // Empty strings when no calendar selection has been made; otherwise the values captured in
        // the calendar callback.
        map.put("issue_start_time", starttime);
        map.put("issue_end_time", endtime);
        map.put("lfid", lfids);
        map.put("giving_num", etZszs.getText().toString());
        map.put("lfidname", names);
        // The rule text sent is this fixed string, independent of what tvCouponRule displays.
        map.put("synopsis", " *优惠券金额由商家承担\n" +
                "        1、顾客仅限当场微信支付使用本优惠券\n" +
                "        2、顾客领取优惠券后，使用微信支付自动减扣\n" +
                "        3、顾客每天只能领取一次，领取后当天可立即使用");
        map.put("total_limit_num", etMrxl.getText().toString());
        OkHttpUtils.post().url("https://api.shop-server.example/api.php/mer_coupons/CouSave").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null parse shows a parse-error toast; a non-success code shows the
                        // server's message and keeps the screen open for another try.
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        if (result != null) {
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                // RESULT_OK tells an activity that started this one for a result
                                // that the save succeeded.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showToast(result.getResult().getMsg());
                            }
                        } else {
                            ToastUtil.showToast("数据解析异常");
                        }
                    }
                });
    }

    @OnClick(cn.quabevo.lmb.R.id.btn_confirm_create_coupon)
    public void confirm() {
        // Checks the period label and five inputs; etZszs and etHydj are not checked, so
        // giving_num and lfid can be sent empty.
        if (etCouponFull.length() == 0 || etCouponReduce.length() == 0 || tvCouponReleasePeriod.length() == 0 ||
                etCouponValidDuration.length() == 0 || etCouponReleaseNum.length() == 0 || etMrxl.length() == 0) {
            ToastUtil.showToast("请填写完整信息");
        } else {
            confirmEdit();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and @OnClick handlers through the generated
        // ShopCouponEditActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.tv_coupon_release_period, cn.quabevo.lmb.R.id.et_hydj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.tv_coupon_release_period:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Snapshot of the current timestamps so 取消 can restore them after the calendar
                // callback has already overwritten them.
                final String prevStarttime = starttime;
                final String prevEndtime = endtime;
                View dialogView = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_layout, null, false);
                builder.setView(dialogView);
                CalendarList calendarList = dialogView.findViewById(cn.quabevo.lmb.R.id.calendarList);
                calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String startDate, String endDate) {
                        // Each calendar selection overwrites both display dates and both
                        // timestamps together; the parsed values are divided by 1000 before being
                        // stored as strings.
                        startDates = startDate;
                        endDates = endDate;
                        long stocktaking_start_time = DateUtils.getStringToDate(startDate) / 1000;
                        long stocktaking_end_time = DateUtils.getStringToDate(endDate) / 1000;
                        starttime = "" + stocktaking_start_time;
                        endtime = "" + stocktaking_end_time;
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows start and end joined by 到; pressing 确定 without a new selection
                        // shows just 到, since the display dates were cleared after the previous
                        // dialog.
                        tvCouponReleasePeriod.setText(startDates + "到" + endDates);
                        // Only the label strings are reset. starttime and endtime keep the last
                        // selection; 取消 puts back the values held before the dialog opened.
                        startDates = "";
                        endDates = "";
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the display dates keeps a later confirm without selection from
                        // showing the discarded dates.
                        startDates = "";
                        endDates = "";
                        starttime = prevStarttime;
                        endtime = prevEndtime;
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case cn.quabevo.lmb.R.id.et_hydj:
                // Requests the level list on every tap of the field; a non-success code or null
                // data opens no dialog.
                KLApi.getInstance().getSerrvice().
                        MerLevelList(getTag(), getToken(),
                                GsonUtil.parseMap(new MerLevelListReq())).enqueue(new HandleCallBack<MerLevelListRes>() {
                    @Override
                    public void handleResponse(MerLevelListRes resObject) {
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            data = resObject.data;
                            View view2 = LayoutInflater.from(ShopCouponEditActivity.this.mContext).inflate(cn.quabevo.lmb.R.layout.dialog_gdlist, null, false);
                            AlertDialog alertDialog = new AlertDialog.Builder(ShopCouponEditActivity.this.mContext)
                                    .setView(view2)
                                    .create();
                            // Transparent window background so only the inflated dialog_gdlist
                            // layout's own background is visible.
                            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            RecyclerView recyclerView = view2.findViewById(cn.quabevo.lmb.R.id.recycler);
                            recyclerView.setLayoutManager(new LinearLayoutManager(ShopCouponEditActivity.this.mContext, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setVerticalScrollBarEnabled(false);
                            recyclerView.setHasFixedSize(true);
                            // The adapter is given this activity. lifid and name are not reset
                            // when the dialog reopens, so earlier selections remain in them.
                            GDDJAdapter gdddjAdapter = new GDDJAdapter(ShopCouponEditActivity.this.mContext, ShopCouponEditActivity.this);
                            gdddjAdapter.addData(data);
                            recyclerView.setAdapter(gdddjAdapter);
                            Button qr = view2.findViewById(cn.quabevo.lmb.R.id.qr);
                            qr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Puts a comma after every name for display: names ["A","B"]
                                    // show "A,B,", while the saved lfidname is built separately in
                                    // confirmEdit without the trailing comma.
                                    String names = "";
                                    for (int i = 0; i < name.size(); i++) {
                                        names += name.get(i);
                                        names += ",";
                                    }
                                    etHydj.setText(names);
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                });
                break;
        }
    }
}
