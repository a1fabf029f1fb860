/*
 * Checks for an app update and downloads it inside a dialog the user cannot dismiss. It takes a
 * Version from the arguments under SUN_EXTRA_ONE, or else fetches one from the server.
 * handleUpdate then either closes with an up-to-date message or fills the panel with the release
 * notes and builds a unique APK file name. The confirm button requests storage and install
 * permissions, after which downLoad streams the file with progress and hands it to the installer.
 * The generated file name is also the tag passed to cancelTag before a new download and when the
 * dialog is dismissed.
 */
package com.gs.koalalife.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseDialogFragment;
import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.http.utils.MyOkhttpUtils;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.Version;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.PackageUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.util.install.InstallUtils;
import com.gs.koalalife.widget.ProgressbarUpgradeView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class UpGradeDialog extends SunBaseDialogFragment {

    private static final int RC_PHONE_STATE_PERM = 123;
    @BindView(R.id.progressBarView)
    ProgressbarUpgradeView progressBarView;
    @BindView(R.id.upgradeParentFl)
    View upgradeParentFl;
    @BindView(R.id.upgradeCancleBtn)
    Button mUpgradeCancleBtn;
    @BindView(R.id.upgradeSureBtn)
    Button mUpgradeSureBtn;
    @BindView(R.id.upgradeContentTv)
    TextView upgradeContentTv;
    @BindView(R.id.upgradeDowndingCl)
    View upgradeDowndingCl;
    private Unbinder mBind;
    public UpgradeListener mUpgradeListener;
    /**
     * Empty until handleUpdate finds an update; it then holds the app name, an underscore, the
     * current millis and ".apk", so each update gets its own name.
     */
    private String mFileName;
    private String mUrl;
    /**
     * Set from the arguments or the server response; downLoad reads the download URL from it.
     */
    private Version mUpgradeBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Neither touching outside nor pressing back closes the dialog: the key listener consumes
        // KEYCODE_BACK by returning true, so the user must act on the buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        Bundle bundle = getArguments();
        // A Version passed in skips the network check; missing arguments or a missing value fall
        // back to getData.
        if (bundle != null) {
            mUpgradeBean = (Version) bundle.getSerializable("SUN_EXTRA_ONE");
            if (mUpgradeBean != null) {
                handleUpdate(mUpgradeBean);
            } else {
                getData();
            }
        } else {
            getData();
        }
    }

    private void getData() {

        // Sends the installed version code and os=1; the server's reply decides whether an upgrade
        // is offered.
        OkHttpUtils.post().url(UrlConstant.BASE_URL1 + "version/upgrade")
                .addParams("version_code", (PackageUtils.getVersionCode(AppManager.getContext()) + ""))
                .addParams("os", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UpGradeDialog.this.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("1", response);
                mUpgradeBean = FastJsonUtil.parseObject(response, Version.class);
                if (mUpgradeBean != null) {
                    // Any non-success code is treated as already up to date and closes the dialog;
                    // a response that parses to null leaves the dialog open.
                    if (mUpgradeBean.getResult().getCode() == Constant.CODE_SUCCESS) {
                        handleUpdate(mUpgradeBean);
                    } else {
                        ToastUtil.showToast("已是最新版本");
                        UpGradeDialog.this.dismiss();
                    }
                }
            }
        });
    }

    private void handleUpdate(Version data) {
        // Missing data and an empty download URL both mean there is nothing to install.
        if (data == null || data.getData() == null) {
            ToastUtil.showToast("已经是最新版本了");
            UpGradeDialog.this.dismiss();
            return;
        }

        if (data.getData().down_url.isEmpty()) {
            ToastUtil.showToast("已经是最新版本了");
            UpGradeDialog.this.dismiss();
            return;
        }

        upgradeParentFl.setVisibility(View.VISIBLE);
        mFileName = getActivity().getString(R.string.app_name) + "_"
                + System.currentTimeMillis() + ".apk";
        mUrl = data.getData().down_url; //下载地址

        upgradeContentTv.setText(data.getResult().getMsg()); // 升级内容
        // Hides cancel, so only the confirm button remains once an update is available.
        mUpgradeCancleBtn.setVisibility(View.GONE);
        mUpgradeSureBtn.setBackgroundResource(R.drawable.shape_upgrade_right);
    }

    @OnClick(R.id.upgradeCancleBtn)
    void cancle() {
        Utils.dismiss(UpGradeDialog.this);
    }

    @OnClick(R.id.upgradeSureBtn)
    void sure() {
        down();
    }

    private void down() {
        // The download starts only when every requested permission is granted. A partial grant
        // only shows a toast, and a permanent denial opens the app's permission settings.
        XXPermissions.with(this)
                .permission(PermissionUtils.INSTALL_READAANDWIRTE_NEW)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                        } else {
                            downLoad();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(UpGradeDialog.this.mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取存储权限失败");
                        }
                    }
                });
    }

    void downLoad() {
        // Shows the progress area on the first press; later presses leave it visible.
        if (upgradeDowndingCl.getVisibility() == View.GONE) {
            upgradeDowndingCl.setVisibility(View.VISIBLE);
        }
        // Cancels any request tagged with this file name before starting the download again.
        OkHttpUtils.getInstance().cancelTag(mFileName);

        MyOkhttpUtils.downloadFile(mUpgradeBean.getData().down_url, mFileName, new MyOkhttpUtils.OnDownListener() {
            @Override
            public void onProgress(float progress, long total, int id) {
                // progress is a fraction from 0 to 1: 0.456 becomes 45 percent, and a total of
                // 20,000,000 bytes times 0.456 gives 9,120,000 bytes done for the view.
                int progressNew = (int) (progress * 100);
                LogUtils.d("onProgress:" + progress + ",total:" + total + ",progressNew:" + progressNew);
                progressBarView.setData(progressNew, total, (total * progress));
            }

            @Override
            public void onSuccess(File file, int id) {
                // Hands the finished file's absolute path to the installer; install results are
                // only logged.
                InstallUtils.installAPK(getActivity(), file.getAbsolutePath(),
                        new InstallUtils.InstallCallBack() {

                            @Override
                            public void onSuccess() {
                                LogUtils.i("InstallUtils --- onSuccess");
                            }

                            @Override
                            public void onFail(Exception e) {
                                LogUtils.e(e);
                            }

                        });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed download shows the error message and closes the dialog.
                ToastUtil.showToast(e.getMessage());
                UpGradeDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void dismiss() {
        // mFileName is set only once an update has been found, so closing before that skips the
        // cancel.
        if (!TextUtils.isEmpty(mFileName)) {
            OkHttpUtils.getInstance().cancelTag(mFileName);
        }
        super.dismiss();
    }

    public void setUpgradeListener(UpgradeListener listener) {
        this.mUpgradeListener = listener;
    }

    public interface UpgradeListener {
        void onStart();

        void onSuccess();

        void onFail();
    }
}
