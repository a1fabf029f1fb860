/*
 * Shows a consent dialog that the back key and outside taps cannot close. Its text is built from
 * five segments, which TextSpanUtils renders as tappable span text. Cancel finishes the top
 * activity, while confirm only notifies the listener set with setAgreementListener and leaves
 * dismissal to the caller. ButterKnife binds the views in onCreateView, and dismiss unbinds them.
 */
package com.gs.koalalife.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.provider.AppManager;

import com.gs.koalalife.util.TextSpanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AgreementDialog extends DialogFragment {


    private Unbinder mBind;

    @BindView(R.id.upgradeContentTv)
    TextView upgradeContentTv;
    @BindView(R.id.upgradeCancleBtn)
    Button mUpgradeCancleBtn;

    @BindView(R.id.upgradeSureBtn)
    Button mUpgradeSureBtn;


    /**
     * Segments in display order; the second and fourth are the agreement titles, and all five are
     * passed together to showNotice.
     */
    List<String> contents = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the back press, so together with
        // setCancelable(false) the user leaves through the buttons.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        // Filled only while empty, so a recreated view does not append the segments twice.
        if (contents.size() <= 0) {
            contents.add("       欢迎使用涞米吧App，在您使用期间需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。您可以使用涞米吧App的入网、收款、查询等功能。" +
                    "涞米吧App所采集的信息用于为您提供优质的服务体验，控制业务风险，保障您的个人信息、资金安全，请在使用前仔细阅读");
            contents.add("《用户协议》");
            contents.add("和");
            contents.add("《隐私政策》");
            contents.add("条款，同意后开启我们的服务。\n" +
                    "        在使用涞米吧App期间，我们会申请获取您的系统权限。为您提供入网、收款、查询等服务，我们会申请访问位置信息权限；为使语音播报能正常使用，采用了百度语音播报SDK,app 运行时会获取AndroidID 等系统信息用以判断设备唯一值，为对应信息数据文件缓存、读取等，我们会申请读写手机存储权限；为记录您的登录设备和状态，我们会申请读取手机状态和身份权限。同时，在使用过程中，我们还会申请获取您的手机相册权限、使用照相设备权限、通知权限等。为方便您的查阅，可在新用户注册界面、登录App后“我的”中查看内容。");
        }
        // LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
        // highlight hides the tap colouring.
        upgradeContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        upgradeContentTv.setHighlightColor(Color.TRANSPARENT);
        // Uses the activity on top of AppManager's stack; requireNonNull throws if there is none.
        upgradeContentTv.setText(TextSpanUtils.Companion.getInstance().showNotice(Objects.requireNonNull(AppManager.peekActivity()), false, contents));

    }

    @OnClick(R.id.upgradeCancleBtn)
    void onCancel() {
        // Closes the top activity rather than just this dialog, so declining ends that screen.
        Objects.requireNonNull(AppManager.peekActivity()).finish();
    }

    @OnClick(R.id.upgradeSureBtn)
    void onSure() {
        if (mAgreementListener != null) {
            mAgreementListener.onSure();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the bound view fields after dismissing; a second dismiss would make unbind throw
        // IllegalStateException.
        mBind.unbind();
    }

    public interface AgreementListener {
        void onSure();
    }

    public AgreementListener mAgreementListener;

    public void setAgreementListener(AgreementListener agreementListener) {
        mAgreementListener = agreementListener;
    }
}
