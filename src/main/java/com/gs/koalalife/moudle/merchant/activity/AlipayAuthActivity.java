/*
 * Shows an image whose URL arrives in the "SUN_EXTRA_ONE" intent extra and saves what is drawn on
 * a long press. The long press calls save, which requests the PermissionUtils.PER_QR permissions
 * and calls saveImage only when all of them are granted. saveImage renders the view to a PNG and
 * reports success only if the file then exists. The activity shares activity_wechat_auth with
 * WechatAuthActivity and tells itself apart by setting titleTv.
 */
package com.gs.koalalife.moudle.merchant.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class AlipayAuthActivity extends BaseActivity {

    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        // The layout must contain pic_iv, title_tv and back, because the binding class looks up
        // all three as required views.
        setContentView(R.layout.activity_wechat_auth);
    }

    @Override
    protected void initView() {
        // initView uses picIv and titleTv, so it must run after the views are bound. A missing
        // extra leaves url null.
        url = getIntent().getStringExtra("SUN_EXTRA_ONE");
        GlideUtils.loadImage(url, picIv);

        titleTv.setText("支付宝实名认证");
    }

    @OnClick(R.id.back)
    void onBack() {
        finish();
    }

    @OnLongClick(R.id.pic_iv)
    void onPicLongClick() {
        save();
    }

    /**
     * Saving happens inside the permission callback, not in save itself, so nothing is written
     * until the request reports a result.
     */
    void save() {
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant counts as failure: with all false, some requested
                        // permission was refused, so no image is written.
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        saveImage(picIv,"支付宝实名认证");

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // With never true, the request cannot be shown again, so the only route
                        // left is the settings page, opened with the denied list.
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
     * Saves what the view currently draws, not the file behind url. namePrefix becomes the start of the
     * file name.
     */
    void saveImage(View view, String namePrefix) {
        try {
            PictureDialogUtils.getInstance().showDialog();

            String photoPath = FileUtil.getPhotoPath(mContext);

            // The name is namePrefix plus the current millis, for example title_123.png. Two saves in the
            // same millisecond would share one path.
            String picPath = photoPath + File.separator + namePrefix + "_" + System.currentTimeMillis() + ".png";
            Bitmap bitmap = BitmapUtils.copyByCanvas2(view);
            String savedPath = FileUtil.saveBitmap(picPath, bitmap);
            File savedFile = new File(savedPath);
            // The dialog is closed here and again in catch, so it is dismissed on every way out of
            // the try.
            PictureDialogUtils.getInstance().disDialog();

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
