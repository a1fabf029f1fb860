/*
 * Shows an image whose URL arrives in the "SUN_EXTRA_ONE" intent extra and lets a long press save
 * what is drawn. The long press calls save, which requests the PermissionUtils.PER_QR permissions
 * through XXPermissions. saveImage runs only after a full grant; it copies the view to a bitmap,
 * writes a PNG under the photo path and reports success only if that file exists afterwards. The
 * title_tv view is never bound here, so the title keeps whatever the layout gives it.
 */
package com.gs.koalalife.moudle.merchant.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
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

public class WechatAuthActivity extends BaseActivity {

    @BindView(R.id.pic_iv)
    ImageView picIv;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        // The binding class requires pic_iv and back in this layout and fails the lookup if either
        // is missing.
        setContentView(R.layout.activity_wechat_auth);
    }

    @Override
    protected void initView() {
        // picIv is used here, so the binding must already have run. A missing extra gives a null
        // url.
        url = getIntent().getStringExtra("SUN_EXTRA_ONE");
        GlideUtils.loadImage(url, picIv);

    }

    @OnClick(R.id.back)
    void onBack() {
        finish();
    }

    @OnLongClick(R.id.pic_iv)
    void onPicLongClick() {
        save();
    }

    void save() {
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    // Only a full grant proceeds. If some permissions were granted and others
                    // refused, the method shows a toast and returns without saving.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        saveImage(picIv,"微信实名认证");

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial can no longer be answered by prompting, so the
                        // settings page for the denied permissions is opened instead.
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取相机存储权限失败");
                        }
                    }
                });
    }

    /**
     * Captures the view's current drawing, not the source image at url. namePrefix starts the file name.
     */
    void saveImage(View view, String namePrefix) {
        try {
            PictureDialogUtils.getInstance().showDialog();

            // Note the order of steps: the dialog is shown, the photo path is fetched, the view is
            // copied and saved, and then the dialog is closed before the result is checked.
            String photoPath = FileUtil.getPhotoPath(mContext);

            // The path is photo dir, separator, namePrefix, underscore, millis and ".png", for example
            // dir/title_123.png. Saves in the same millisecond reuse one name.
            String picPath = photoPath + File.separator + namePrefix + "_" + System.currentTimeMillis() + ".png";
            Bitmap bitmap = BitmapUtils.copyByCanvas2(view);
            String savedPath = FileUtil.saveBitmap(picPath, bitmap);
            File savedFile = new File(savedPath);
            // Dismissing here and in catch means the dialog closes whether saving returns normally
            // or throws.
            PictureDialogUtils.getInstance().disDialog();

            // The path saveBitmap returns is checked on disk, so a path with no file behind it
            // shows the failure toast.
            if (savedFile.exists()) {
                Utils.updatePhoto(mContext, savedFile);
                ToastUtil.showToast("图片保存成功");
            } else {
                ToastUtil.showToast("保存失败");
            }
        } catch (Exception ex) {
            PictureDialogUtils.getInstance().disDialog();
            ex.printStackTrace();
            ToastUtil.showToast("保存失败");
        }
    }

}
