/*
 * Shows a dialog that cannot be cancelled. The user picks one phone number from a list passed in
 * the arguments, requests an SMS code for it, and then hands the number and the typed code to a
 * RefundInter callback. Tapping a row sets selectData, which both getCode and onSuer require
 * before they do anything. getCode posts the number to sendCodeByOrder and starts the
 * TimerTextView countdown only after success, and a running countdown blocks repeat requests. The
 * dialog never checks the code itself and does not close after onSuer, and dismiss stops a running
 * countdown before closing.
 */
package cn.quabevo.lmb.module.merHome.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.SunBaseDialogFragment;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.DealBackModel;
import cn.quabevo.lmb.module.merHome.adapter.DealSkDialogPhoneAdapter;
import cn.quabevo.lmb.widget.TimerTextView;

import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;

import java.util.Map;

public class RefundDialog extends SunBaseDialogFragment {

    @BindView(R.id.phoneValueTv)
    TextView phoneValueTv;

    @BindView(R.id.changePhoneTv)
    TextView changePhoneTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.loginGetCodeTv)
    TimerTextView loginGetCodeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DealSkDialogPhoneAdapter memberStoreDialogPhoneAdapter;

    /**
     * The phone entry chosen from the list. It is null until a row is tapped, and again after the
     * 200 ms reset in onViewCreated; every action that sends a number checks it first.
     */
    private DealBackModel selectData;
    /**
     * Model read from the SUN_EXTRA_ONE argument; its mobile list fills the picker.
     */
    private DealBackModel data;

    /**
     * Receives the number and code from onSuer; when it is unset, confirming does nothing.
     */
    RefundInter mRefundInter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_refund_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancelling and outside taps turned off here and back consumed below, the cancel
        // button's dismiss is the way this class closes the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // 消费返回键事件
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        Bundle args = getArguments();
        if (args != null) {
            data = (DealBackModel) args.getSerializable("SUN_EXTRA_ONE");
        }
        memberStoreDialogPhoneAdapter = new DealSkDialogPhoneAdapter();
        recyclerView.setAdapter(memberStoreDialogPhoneAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        memberStoreDialogPhoneAdapter.setList(data.getMobile_list());
        // Picking a row marks it as the single selection, collapses the list and clears
        // changePhoneTv's text; onChangePhone shows the list again.
        memberStoreDialogPhoneAdapter.setOnItemClickListener((adapter, view1, position) -> {
            memberStoreDialogPhoneAdapter.setSingleSelect(position);
            selectData = memberStoreDialogPhoneAdapter.getItem(position);
            phoneValueTv.setText(selectData.getMobile());
            recyclerView.setVisibility(View.GONE);
            changePhoneTv.setText("");
        });
        loginGetCodeTv.setTimerInterface(new TimerTextView.TimerInterface() {
            @Override
            public void updateText(int remainTime) {
                // The field becomes null once the bindings are cleared, so a tick that arrives
                // after the dialog is torn down is ignored.
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.setText(remainTime + " 秒");
                    // Each tick shows the seconds left, e.g. 3 gives "3 秒"; at 0 or below the
                    // label switches to the re-fetch text.
                    if (remainTime <= 0) {
                        loginGetCodeTv.setText("重新获取");
                    }
                }
            }

            @Override
            public void stopTimer() {

            }
        });
        // After 200 ms this clears any selection and typed code, so a number tapped within that
        // window is dropped and the user starts with none chosen.
        codeEt.postDelayed(() -> {
            selectData = null;
            codeEt.setText("");
        }, 200);
    }

    @OnClick(R.id.loginGetCodeTv)
    void getCode() {
        // Guards run in this order: double click, no number chosen, countdown still running; only
        // then is the loading dialog shown.
        if (Utils.isFastClick()) {
            return;
        }
        if (selectData == null) {
            ToastUtil.showToast("请选择手机号码");
            return;
        }
        if (loginGetCodeTv.isRuning()) {
            return;
        }
        // The loading dialog is hidden again in both callbacks.
        PictureDialogUtils.getInstance().showDialog();
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("mobile", Utils.isEmptySetValue(selectData.getMobile()));
        KLApi.getInstance()
                .getSerrvice()
                .sendCodeByOrder(getTag(), KLApplication.getInstance().getAccessToken(), map)
                .enqueue(new HandleCallBackNew() {
                    @Override
                    public void onSuccess(BaseResponseNew resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        if (loginGetCodeTv != null) {
                            // The countdown starts only on success, so a failed send can be
                            // retried at once.
                            loginGetCodeTv.startTime();
                        }
                        ToastUtil.showToast("验证码发送成功,请注意查收");
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        // A null failure response closes the loading dialog without showing any
                        // message.
                        if (null != resObject) {
                            ToastUtil.showToast(resObject.result.msg);
                        }
                    }
                });
    }

    @OnClick(R.id.suerBtn)
    void onSuer() {
        if (selectData == null) {
            ToastUtil.showToast("请选择手机号码");
            return;
        }
        // The code is trimmed, so surrounding spaces are not passed on.
        String code = codeEt.getText().toString().trim();
        if (!Utils.isNotEmpty(code)) {
            ToastUtil.showToast("验证码有误,请检查");
            return;
        }
        if (mRefundInter != null) {
            // The number goes through Utils.isEmptySetValue, the same way as in getCode.
            mRefundInter.onSure(Utils.isEmptySetValue(selectData.getMobile()), code);
        }
    }

    @OnClick(R.id.changePhoneTv)
    void onChangePhone() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.baseCl)
    void onCloseRecycle() {
        recyclerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancelBtn)
    void onCancel() {
        dismiss();
    }

    public void setRefundInter(RefundInter refundInter) {
        mRefundInter = refundInter;
    }

    @Override
    public void dismiss() {
        // Stops the countdown before closing so no further ticks reach the views.
        if (loginGetCodeTv.isRuning()) {
            loginGetCodeTv.stopTime();
        }
        super.dismiss();
    }

    public interface RefundInter {
        void onSure(String mobile, String code);
    }
}
