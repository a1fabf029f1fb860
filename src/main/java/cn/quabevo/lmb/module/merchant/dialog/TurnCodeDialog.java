/*
 * Shows a confirmation dialog that cannot be cancelled and that asks for a verification code sent
 * to a phone string passed in the arguments. getCode requests the code through KLApi, and on
 * success it starts the TimerTextView countdown, which updateText renders as seconds until zero.
 * onSuer hands the phone string and the entered code to the caller's RefundInter. It does not
 * close the dialog itself, so the callback owner decides when to dismiss. dismiss stops a running
 * countdown before closing.
 */
package cn.quabevo.lmb.module.merchant.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.SunBaseDialogFragment;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.widget.TimerTextView;

import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;

import java.util.Map;
import java.util.Objects;

public class TurnCodeDialog extends SunBaseDialogFragment {


    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.loginGetCodeTv)
    TimerTextView loginGetCodeTv;

    /**
     * Holds the "SUN_EXTRA_ONE" argument; it stays null when no arguments were set, and it is
     * passed back unchanged to onSure.
     */
    private String phoneHide;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_turn_code;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel, outside touches and the back key are all blocked, so the dialog closes only
        // through onCancel or the caller's code.
        Objects.requireNonNull(getDialog()).setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes the back key, and every other key returns false and is
            // handled normally.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;//不传递下去
            }
            return false;
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneHide = bundle.getString("SUN_EXTRA_ONE");
            phoneTv.setText("确认操作交班吗？将给"+phoneHide+"发送验证码，验证后即可操作交班。");
        }

        // The countdown reports each remaining second here, and at 0 the seconds text is replaced
        // by the retry label.
        loginGetCodeTv.setTimerInterface(new TimerTextView.TimerInterface() {
            @Override
            public void updateText(int second) {
                // The null check covers ticks that arrive after unbind has cleared the view.
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.setText(String.valueOf(second + " 秒"));
                    if (second <= 0) {
                        loginGetCodeTv.setText("重新获取");
                    }
                }
            }

            @Override
            public void stopTimer() {
            }
        });

        // Clears the code field 200 ms after view creation instead of immediately.
        codeEt.postDelayed(() -> codeEt.setText(""),200);
    }



    @OnClick({R.id.loginGetCodeTv,})
    void getCode() {
        // Taps are ignored when Utils.isFastClick reports a quick repeat or while the countdown is
        // still running, so a new code cannot be requested before the countdown ends.
        if (Utils.isFastClick()) {
            return;
        }
        if(loginGetCodeTv.isRuning()) {
            return;
        }
        // The loading dialog is shown before the request and hidden again in both onSuccess and
        // onFail.
        PictureDialogUtils.getInstance().showDialog();
        Map<String, Object> request = HttpRequestUtils.getRequest();
        // The request sends the fragment tag and the application's access token along with the
        // common parameters from HttpRequestUtils.
        KLApi.getInstance().getSerrvice().getTurnCode(getTag(), KLApplication.getInstance().getAccessToken(), request)
                .enqueue(new HandleCallBackNew() {

                    @Override
                    public void onSuccess(BaseResponseNew resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        // The response may arrive after the views were unbound, so the countdown
                        // starts only if the view still exists.
                        if (loginGetCodeTv != null) {
                            loginGetCodeTv.startTime();
                        }
                        ToastUtil.showToast("验证码发送成功,请注意查收");
                    }

                    @Override
                    public void onFail(BaseResponseNew response) {
                        PictureDialogUtils.getInstance().disDialog();
                        // A null failure response gives no toast; otherwise the server's message
                        // is shown.
                        if (response!=null){
                            ToastUtil.showToast(response.result.msg);
                        }
                    }
                });
    }
    @OnClick(R.id.onSuer)
    void onSuer(){
        String code=codeEt.getText().toString().trim();
        // Only emptiness after trimming is checked, and the code is not validated locally.
        if (Utils.isNotEmpty(code)){
            if (mRefundInter!=null){
                mRefundInter.onSure(phoneHide,code);
            }
        }else {
            ToastUtil.showToast("验证码有误,请检查");
        }
    }

    @OnClick(R.id.onCancel)
    void onCancel(){
        dismiss();
    }

    public interface RefundInter{
        void onSure(String phone,String pw);
    }

    /**
     * Set by the caller; while it is null, confirming with a code does nothing.
     */
    RefundInter mRefundInter;
    public void setRefundInter(RefundInter refundInter) {
        mRefundInter = refundInter;
    }

    @Override
    public void dismiss() {
        // Stopping the countdown first keeps its callbacks from changing the text after the dialog
        // closes.
        if (loginGetCodeTv.isRuning()) {
            loginGetCodeTv.stopTime();
        }
        super.dismiss();
    }

}
