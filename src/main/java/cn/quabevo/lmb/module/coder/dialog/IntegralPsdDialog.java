/*
 * A confirmation dialog that collects a password and passes the trimmed text to a RefundInter
 * callback. The dialog cannot be closed by the back key or by touching outside it, so the confirm
 * and cancel views are the only exits. The input type set through setInputType is applied 200 ms
 * after the view is created, and the field is cleared at the same moment. Any text set through
 * setPsd before that delayed task runs is replaced by an empty string.
 */
package cn.quabevo.lmb.module.coder.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseDialogFragment;
import cn.quabevo.lmb.widget.password.PasswordEditText;

import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;

import java.util.Objects;

public class IntegralPsdDialog extends SunBaseDialogFragment {
    @BindView(R.id.passwordEt)
    PasswordEditText passwordEt;
    RefundInter mRefundInter;
    int inputType = InputType.TYPE_CLASS_TEXT;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_integral_psd_layout;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog()).setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the key, so back never closes the dialog; other
        // keys pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        Bundle arguments = getArguments();
        passwordEt.postDelayed(() -> {
            passwordEt.setText("");
            passwordEt.setInputType(inputType);
        }, 200);
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    @OnClick(R.id.sureTv)
    void onSuer(){
        // Whitespace-only input trims to "", so it gets the error toast and the callback is not
        // called.
        String pas = passwordEt.getText().toString().trim();
        if (Utils.isNotEmpty(pas)) {
            if(mRefundInter != null){
                mRefundInter.onSure(pas);
            }
        } else {
            ToastUtil.showToast("密码有误,请重新输入");
        }
    }
    @OnClick(R.id.cancelTv)
    void onCancel(){
        dismiss();
    }

    public void setPsd(String psd) {
        // passwordEt stays null until the view binding runs, so calls made before the view exists
        // do nothing.
        if (passwordEt != null) {
            passwordEt.setText(Utils.isEmptySetValue(psd));
        }
    }

    public void setRefundInter(RefundInter refundInter) {
        this.mRefundInter = refundInter;
    }

    public interface RefundInter{
        void onSure(String psd);
    }
}
