/*
 * Shows a code image loaded from a URL with "NO." and its serial beneath it, and can save the
 * content area as a PNG in the photo directory. The URL and serial come from the SUN_EXTRA_ONE and
 * SUN_EXTRA_TWO arguments. The save button runs save, which requests read/write permission and
 * calls saveImage only when every permission is granted. saveImage draws contentCl into a bitmap
 * and writes it to a file. Tapping parentCl closes the dialog, while back and outside taps do not.
 */
package cn.quabevo.lmb.module.merHome.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseDialogFragment;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.aliyun.svideo.common.utils.BitmapUtils;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.util.install.FileUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class SkCodeDialog extends SunBaseDialogFragment {

    @BindView(R.id.codeIv)
    ImageView codeIv;
    @BindView(R.id.snTv)
    TextView snTv;
    @BindView(R.id.saveBtn)

    Button saveBtn;
    /**
     * The view whose area is drawn into the saved PNG.
     */
    @BindView(R.id.contentCl)
    View contentCl;
    private String mUrl;
    private String sn;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sk_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // 消费返回键事件
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        // With no arguments the image and serial stay unset; if SUN_EXTRA_TWO is absent, string
        // concatenation makes the label read "NO.null".
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString("SUN_EXTRA_ONE");
            sn=args.getString("SUN_EXTRA_TWO");
            snTv.setText("NO."+sn);
            GlideUtils.loadImageRound(mContext, mUrl, codeIv, 8);
        }
        // The listener is set here rather than with @OnClick, so the binding class stores saveBtn
        // only as a field.
        saveBtn.setOnClickListener(v -> {
            save();
        });
    }

    @OnClick(R.id.parentCl)
    void onParent() {
        dismiss();
    }

    void save() {
        XXPermissions.with(this)
                .permission(PermissionUtils.INSTALL_READAANDWIRTE_PER)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant saves nothing and only shows a notice.
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        saveImage(contentCl, "收款码");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was permanently refused, so the
                        // request cannot appear again and the app's permission settings page is
                        // opened instead.
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取保存权限失败");
                        }
                    }
                });
    }

    void saveImage(View view, String name) {
        try {
            PictureDialogUtils.getInstance().showDialog();
            // The file name joins the photo directory, the given name and the current millisecond,
            // e.g. name "收款码" at 1234567 ms gives 收款码_1234567.png, so saves made in different
            // milliseconds get separate files.
            String path = FileUtil.saveBitmap(FileUtil.getPhotoPath(mContext) + File.separator + name + "_" + System.currentTimeMillis() + ".png", BitmapUtils.copyByCanvas2(view));
            File files = new File(path);
            // The loading dialog is hidden before the result check and again in the catch, so each
            // path closes it.
            PictureDialogUtils.getInstance().disDialog();
            if (files.exists()) {
                // The saved file is passed to Utils.updatePhoto only after it is confirmed to
                // exist.
                Utils.updatePhoto(mContext, files);
                ToastUtil.showToast("图片保存成功");
            } else {
                ToastUtil.showToast("保存失败");
            }
        } catch (Exception e) {
            // Any exception from drawing or writing the bitmap ends in the same failure notice as
            // a missing file.
            PictureDialogUtils.getInstance().disDialog();
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        }
    }
}
