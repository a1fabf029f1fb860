/*
 * Shows a dialog that asks for a password and passes it to a RefundInter set by the caller when
 * the user confirms. Like TurnCodeDialog, it blocks cancel, outside touches and the back key, and
 * it clears the input field 200 ms after the view is created. It sends no request, and it closes
 * only through onCancel or the caller.
 */
package cn.quabevo.lmb.module.merchant.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseDialogFragment;

import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;

import java.util.Objects;

public class TurnPsdDialog extends SunBaseDialogFragment {

    @BindView(R.id.codeEt)
    EditText codeEt;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_turn_psd;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancel, outside touches and the back key all blocked, the user can leave only
        // through the two buttons.
        Objects.requireNonNull(getDialog()).setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;//不传递下去
            }
            return false;
        });
        getArguments();

        codeEt.postDelayed(() -> codeEt.setText(""),200);
    }

    @OnClick(R.id.onSuer)
    void onSuer(){
        String psd=codeEt.getText().toString().trim();
        // Empty or whitespace-only input shows a toast instead of calling the callback.
        if (Utils.isNotEmpty(psd)){
            if (mRefundInter!=null){
                // The first argument is always an empty string here, so only the trimmed password
                // carries data.
                mRefundInter.onSure("",psd);
            }
        }else {
            ToastUtil.showToast("密码有误,请重新输入");
        }

    }

    @OnClick(R.id.onCancel)
    void onCancel(){
        dismiss();
    }

    public interface RefundInter{
        void onSure(String agreemen,String pw);
    }

    /**
     * Null until setRefundInter is called, and while null a non-empty password is ignored.
     */
    RefundInter mRefundInter;
    public void setRefundInter(RefundInter refundInter) {
        mRefundInter = refundInter;
    }


}
