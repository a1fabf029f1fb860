/*
 * Shows a confirmation dialog for using up a coupon. It reads a CouponModel from the
 * "SUN_EXTRA_ONE" argument and writes its name, number, user mobile and validity range into four
 * labels. Confirming passes the coupon's id and number to the registered CouponInterface, and
 * cancelling only dismisses the dialog. Like the password dialog, it ignores the back key and taps
 * outside it.
 */
package cn.quabevo.lmb.module.coupon.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseDialogFragment;
import cn.quabevo.lmb.model.CouponModel;

import java.util.Objects;

/**
 * 优惠券核销确认
 */
public class CouponDialog extends SunBaseDialogFragment {
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.userTv)
    TextView userTv;
    @BindView(R.id.timeTv)
    TextView timeTv;

    CouponInterface mCouponInterface;

    CouponModel data;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon_hx_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog()).setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        // Without arguments or a model, the labels keep their layout text and data stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (CouponModel) bundle.getSerializable("SUN_EXTRA_ONE");
            if (null != data) {
                nameTv.setText("名称:" + data.getCoupon_name());
                numTv.setText("编号:" + data.getCoupon_no());
                userTv.setText("用户:" + data.getMobile());
                // The validity range is the start and end times joined by a dash, for example
                // "有效期:A—B".
                timeTv.setText("有效期:" + data.getValid_start_time() + "—" + data.getValid_end_time());
            }
        }

    }

    @OnClick(R.id.sureTv)
    void onSuer() {
        if (mCouponInterface != null) {
            // Relies on data having been filled in onViewCreated. The dialog itself is not
            // dismissed here, so closing it is left to the callback's owner.
            mCouponInterface.onSure(data.getId(), data.getCoupon_no());
        }
    }

    @OnClick(R.id.cancelTv)
    void onCancel() {
        dismiss();
    }

    public void setCouponInterface(CouponInterface couponInterface) {
        this.mCouponInterface = couponInterface;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface CouponInterface {
        void onSure(String id, String couponNo);
    }
}
