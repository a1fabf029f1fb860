/*
 * Shows one cashier order's detail rows and lets staff toggle its invoice status, refund it or
 * print it. The order id and type come from the launching intent, and each server call (detail,
 * invoice, refund info, refund, print) is keyed by that id. A refund runs in stages: refund-info
 * lookup, then the refund form dialog, then an optional invoiced-order warning, then submission.
 * If the server answers 20000, the form values stay in fields and are sent again with an SMS code
 * or a password gathered by a follow-up dialog.
 */
package cn.quabevo.lmb.module.merHome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseRecycleActivity;
import cn.quabevo.lmb.base.dialog.BaseDialog;
import cn.quabevo.lmb.base.dialog.ComDialog;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.DealBackModel;
import cn.quabevo.lmb.model.TkModel;
import cn.quabevo.lmb.model.TurnModel;
import cn.quabevo.lmb.model.TurnRecordModel;
import cn.quabevo.lmb.module.merHome.dialog.RefundDialog;
import cn.quabevo.lmb.module.merchant.adapter.TurnRecordDetailAdapterNew;
import cn.quabevo.lmb.module.merchant.dialog.TkDialog;
import cn.quabevo.lmb.module.merchant.dialog.TurnPsdDialog;
import cn.quabevo.lmb.third.msg.Dispatcher;
import cn.quabevo.lmb.utils.JurisdictionPageUtils;

import com.gs.koalalife.http.HandleCallBackFailNew;
import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.ScreenUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.gs.koalalife.config.Constant;

public class DealSkDetailActivity extends SunBaseRecycleActivity<TurnRecordDetailAdapterNew, TurnModel> {
    /**
     * Order id from the "SUN_EXTRA_ONE" extra; it is the "orderid" in every request this screen
     * makes.
     */
    String id = "";
    Button tkBtn, printBtn;
    /**
     * Order type from the "SUN_EXTRA_TWO" extra, defaulting to 1; it is sent with the detail,
     * invoice and refund-info requests, but not with refund or print.
     */
    int type = 1;
    /**
     * Created lazily on the first refund tap and reused afterwards; each show replaces its
     * arguments and callback.
     */
    TkDialog tkDialog;

    /**
     * Values last entered in the refund form. They live in fields so that a retry from the
     * verification or password dialog re-sends the same amounts.
     */
    String refundFee,
            recycleIntegral,
            washCouponNum,
            disCouponNum,
            fullCouponNum,
            superExchangeNum,
            superDeductionNum,
            serviceExchangeNum,
            serviceDeductionNum,
            remark;
    /**
     * Lazily created, like the other dialogs, and its callback is reattached on every show.
     */
    TurnPsdDialog turnPsdDialog;
    RefundDialog refundDialog;
    /**
     * Latest detail payload from the server; setDataNew replaces it on each load.
     */
    TurnRecordModel data;

    @Override
    protected void initView() {
        super.initView();
        // Both extras are read before init and getData, because every request below depends on
        // them.
        id = getIntent().getStringExtra("SUN_EXTRA_ONE");
        type = getIntent().getIntExtra("SUN_EXTRA_TWO", 1);
        mAdapter = new TurnRecordDetailAdapterNew();
        init(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setBackgroundResource(R.drawable.bg_home_page);

        // Casts to SmartRefreshLayout params, so the list must sit directly inside the refresh
        // layout. WRAP_CONTENT height plus 12dp margins on all sides make the list a card over the
        // page background.
        SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.leftMargin = ScreenUtil.dip2px(mContext, 12);
        params.rightMargin = ScreenUtil.dip2px(mContext, 12);
        params.topMargin = ScreenUtil.dip2px(mContext, 12);
        params.bottomMargin = ScreenUtil.dip2px(mContext, 12);
        mRecyclerView.setLayoutParams(params);
        // The detail is one page, so load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setCommonDetailInter((key, value) -> {
            // Only rows whose type is "1" react to taps. The tapped value picks the opposite
            // state. For example, "已开票" sends status "2" with the tip "未开票"; any other value sends
            // "1" with the tip "已开票".
            if (Utils.isEmptySetValue(value.type).equals("1")) {
                if (Utils.isFastClick()) return;
                invoice(id, value.value.equals("已开票")?"2":"1", value.value.equals("已开票")?"未开票":"已开票");
            }
        });
        // isSingleHide returning false means the button is allowed. The bottom bar is built only
        // when at least one of refund or print is allowed.
        if (!JurisdictionPageUtils.INSTANCE.isSingleHide("cashier", "refund_btn_show")
                || !JurisdictionPageUtils.INSTANCE.isSingleHide("cashier", "print_btn_show")) {
            initBottom();
        }
        getData();
    }

    /**
     * Nothing is sent until the user confirms with the right-hand button. The status argument
     * becomes "invoice_status" in the request.
     */
    void invoice(String orderID, String status, String tip) {
        ComDialog dialogPermission = new ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO).setTitle("开票状态").setContent("是否改为" + tip + "状态?").build();
        dialogPermission.setOnclickListener(new BaseDialog.OnclickListener() {
            @Override
            public void leftListener() {
                Utils.dismiss(dialogPermission);
            }

            @Override
            public void rightListener() {
                Utils.dismiss(dialogPermission);
                PictureDialogUtils.getInstance().showDialog();
                Map<String, Object> map = HttpRequestUtils.getRequest();
                map.put("orderid", orderID);
                map.put("type", type);
                map.put("invoice_status", status);
                KLApi.getInstance().getSerrvice().commitInvoice(getTag(), getToken(), map).enqueue(new HandleCallBackNew() {
                    @Override
                    public void onSuccess(BaseResponseNew resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        ToastUtil.showToast(resObject.result.msg);
                        // Notifies other screens through the dispatcher, then reloads this order
                        // so the row shows the new status.
                        Dispatcher.getInstance().postUpdateMsg(1);
                        getData();
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        ToastUtil.showToast(resObject.result.msg);
                    }
                });
            }
        });
    }


    private void initBottom() {
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.deal_sk_detail_bottom_layout, null);
        // The inflated bar is attached only when the bottom container is empty.
        if (mFlBottom.getChildCount() <= 0) {
            mFlBottom.addView(bottomView);
        }
        tkBtn = bottomView.findViewById(R.id.tkBtn);
        printBtn = bottomView.findViewById(R.id.printBtn);
        // Both buttons start hidden in the layout, and each is shown only if its own permission
        // allows it.
        if (!JurisdictionPageUtils.INSTANCE.isSingleHide("cashier", "print_btn_show")) {
            printBtn.setVisibility(View.VISIBLE);
        }
        if (!JurisdictionPageUtils.INSTANCE.isSingleHide("cashier", "refund_btn_show")) {
            tkBtn.setVisibility(View.VISIBLE);
        }
        tkBtn.setOnClickListener(v -> {
            if (Utils.isFastClick()) return;
            PictureDialogUtils.getInstance().showDialog();
            Map<String, Object> map = HttpRequestUtils.getRequest();
            map.put("orderid", id);
            map.put("type", type);
            // Fetches the order's refundable details first. The form dialog opens only on success,
            // prefilled with that data.
            KLApi.getInstance().getSerrvice().queryTkInfo(getTag(), getToken(), map).enqueue(new HandleCallBackNew<TkModel>() {
                @Override
                public void onSuccess(BaseResponseNew<TkModel> resObject) {
                    PictureDialogUtils.getInstance().disDialog();
                    showTkDialog(resObject.data);
                }

                @Override
                public void onFail(BaseResponseNew resObject) {
                    PictureDialogUtils.getInstance().disDialog();
                    ToastUtil.showToast(resObject.result.msg);
                }
            });
        });
        printBtn.setOnClickListener(v -> {
            if (Utils.isFastClick()) return;
            onPrint();
        });
    }

    /**
     * The form callback saves every entered value into the fields that onTk reads. checkStatus
     * then decides the path: empty or "2" submits at once, while "1" or any other value first
     * shows a warning.
     */
    void showTkDialog(TkModel model) {
        if (null == tkDialog) {
            tkDialog = new TkDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("SUN_EXTRA_ONE", model);
        tkDialog.setArguments(bundle);
        tkDialog.setTkInterface((refundFee1, recycleIntegral1, washCouponNum1, disCouponNum1, fullCouponNum1, superExchangeNum1, superDeductionNum1, serviceExchangeNum1, serviceDeductionNum1, remark1, checkStatus) -> {
            refundFee = refundFee1;
            recycleIntegral = recycleIntegral1;
            washCouponNum = washCouponNum1;
            disCouponNum = disCouponNum1;
            fullCouponNum = fullCouponNum1;
            superExchangeNum = superExchangeNum1;
            superDeductionNum = superDeductionNum1;
            serviceExchangeNum = serviceExchangeNum1;
            serviceDeductionNum = serviceDeductionNum1;
            remark = remark1;
            if (TextUtils.isEmpty(checkStatus) || Objects.equals(checkStatus, "2")) {
                onTk("", "", "");
            } else {
                // order is (partly) invoiced: ask for confirmation before refunding
                String tip = "";
                // "1" selects the fully-invoiced warning text. Every other non-empty value other
                // than "2" selects the partly-invoiced text.
                if (checkStatus.equals("1")) {
                    tip = "当前开票状态为已开票，确认继续退款吗？";
                } else {
                    tip = "当前开票状态为部分开票，确认继续退款吗？";
                }
                ComDialog dialog = new ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO).setTitle("温馨提示").setContent(tip).build();
                dialog.setOnclickListener(new BaseDialog.OnclickListener() {
                    @Override
                    public void leftListener() {
                        Utils.dismiss(dialog);
                    }

                    @Override
                    public void rightListener() {
                        Utils.dismiss(dialog);
                        PictureDialogUtils.getInstance().showDialog();
                        onTk("", "", "");
                    }
                });
            }
        });
        tkDialog.show(getSupportFragmentManager(), "tkDialog");
    }

    void showPsd() {
        if (null == turnPsdDialog) {
            turnPsdDialog = new TurnPsdDialog();
        }
        // The callback's second argument is sent as "password". The auth code and mobile go out
        // empty.
        turnPsdDialog.setRefundInter((pwd, psd) -> onTk("", "", psd));
        turnPsdDialog.show(getSupportFragmentManager(), "turnPsdDialog");
    }

    void showDialog(DealBackModel model) {
        if (null == refundDialog) {
            refundDialog = new RefundDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("SUN_EXTRA_ONE", model);
        refundDialog.setArguments(bundle);
        // The dialog returns key and value. onTk takes value as the auth code and key as the
        // mobile number.
        refundDialog.setRefundInter((key, value) -> onTk(value, key, ""));
        refundDialog.show(getSupportFragmentManager(), "refundDialog");
    }

    /**
     * The first submission passes three empty strings. Later calls from the verification dialogs
     * fill in one of code plus mobile or password, and always resend the saved form fields. The
     * fast-click guard returns before the loading dialog appears, so a rapid repeat sends nothing.
     */
    final void onTk(String code, String checkNumber, String password) {
        if (Utils.isFastClick()) return;
        PictureDialogUtils.getInstance().showDialog();
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("orderid", id);
        map.put("auth_code", code);
        map.put("mobile", checkNumber);
        map.put("password", password);
        // isEmptySetValue is applied to each form field before it is put in the request.
        map.put("refund_fee", Utils.isEmptySetValue(refundFee));
        map.put("recycle_integral", Utils.isEmptySetValue(recycleIntegral));
        map.put("wash_coupon_num", Utils.isEmptySetValue(washCouponNum));
        map.put("dis_coupon_num", Utils.isEmptySetValue(disCouponNum));
        map.put("full_coupon_num", Utils.isEmptySetValue(fullCouponNum));
        map.put("super_exchange_num", Utils.isEmptySetValue(superExchangeNum));
        map.put("super_deduction_num", Utils.isEmptySetValue(superDeductionNum));
        map.put("service_exchange_num", Utils.isEmptySetValue(serviceExchangeNum));
        map.put("service_deduction_num", Utils.isEmptySetValue(serviceDeductionNum));
        map.put("remark", Utils.isEmptySetValue(remark));
        KLApi.getInstance().getSerrvice().commitTk(getTag(), getToken(), map).enqueue(new HandleCallBackFailNew<DealBackModel>() {
            @Override
            public void onSuccess(BaseResponseNew<DealBackModel> resObject) {
                PictureDialogUtils.getInstance().disDialog();
                // onSuccess branches on the result code itself. CODE_SUCCESS closes the screen,
                // 20000 asks for more verification, and any other code just shows the server
                // message.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    ToastUtil.showToast(resObject.result.msg);
                    finish();
                } else if (resObject.result.code == 20000) {
                    // further verification is required before the refund goes through
                    if (Objects.equals(resObject.data.getCheck_type(), "1")) {
                        showDialog(resObject.data);
                    } else if (resObject.data.getCheck_type().equals("3")) {
                        showPsd();
                    }
                } else {
                    ToastUtil.showToast(resObject.result.msg);
                }
            }

            @Override
            public void onFail(BaseResponseNew resObject) {
                PictureDialogUtils.getInstance().disDialog();
                ToastUtil.showToast(resObject.result.msg);
            }
        });
    }

    /**
     * Unlike refund, print takes no confirmation and sends only the order id. Success closes the
     * screen.
     */
    private void onPrint() {
        PictureDialogUtils.getInstance().showDialog();
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("orderid", id);
        KLApi.getInstance().getSerrvice().commitPrint(getTag(), getToken(), map).enqueue(new HandleCallBackNew() {
            @Override
            public void onSuccess(BaseResponseNew resObject) {
                PictureDialogUtils.getInstance().disDialog();
                ToastUtil.showToast(resObject.result.msg);
                finish();
            }

            @Override
            public void onFail(BaseResponseNew resObject) {
                PictureDialogUtils.getInstance().disDialog();
                ToastUtil.showToast(resObject.result.msg);
            }
        });
    }

    @Override
    public void getData() {
        // Resets the base class page counter, because the whole detail is reloaded as page 1.
        page = 1;
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("orderid", id);
        map.put("type", type);
        KLApi.getInstance().getSerrvice().getDetailSkDetail(getTag(), getToken(), map).enqueue(new HandleCallBackNew<TurnRecordModel>() {
            @Override
            public void onSuccess(BaseResponseNew<TurnRecordModel> resObject) {
                setDataNew(false, true, resObject);
            }

            @Override
            public void onFail(BaseResponseNew resObject) {
                // On failure the refresh indicator is stopped and the server message is shown as
                // the empty-state text.
                refreshCompleted();
                showNoData(resObject.result.msg);
            }
        });
    }

    /**
     * Turns the detail payload into the list-shaped response the base class setData expects. The
     * row list comes from data.list, and the full model is kept in data. When data is null, the
     * list stays unset and setData receives only the result status.
     */
    void setDataNew(Boolean isLoadMore, Boolean isShowNoDataTip, BaseResponseNew<TurnRecordModel> resObject) {
        BaseResponseNew<List<TurnModel>> responseNew = new BaseResponseNew<>();
        responseNew.result = resObject.result;
        data = resObject.data;
        if (null != data) {
            responseNew.data = data.list;
        }
        setData(isLoadMore, isShowNoDataTip, responseNew);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "订单详情";
    }
}
