/*
 * Shows a merchant promotion QR code with two tabs, "wx" and "dy". Their image URLs are read once
 * from SPUtils when the screen starts. Choosing a tab recolors the two labels, loads that tab's
 * image, changes the caption and icon, and records the choice in type. The save button downloads
 * the URL that matches the current type. Write-storage permission is checked, and requested if
 * missing, when the screen starts.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.util.DonwloadSaveImg;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SPUtils;

public class QRCodeActivity extends BaseActivity {
    /**
     * back resolves against com.aliyun.svideo.editor.R, while every other id uses cn.quabevo.lmb.R;
     * both must exist in the inflated layout.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.wx)
    TextView wx;
    @BindView(cn.quabevo.lmb.R.id.dy)
    TextView dy;
    @BindView(cn.quabevo.lmb.R.id.qr_img)
    ImageView qrImg;
    @BindView(cn.quabevo.lmb.R.id.text)
    TextView text;
    @BindView(cn.quabevo.lmb.R.id.img)
    ImageView img;
    @BindView(cn.quabevo.lmb.R.id.qr_save)
    Button qrSave;
    /**
     * Both URLs are read once in initView; a missing value becomes the empty string.
     */
    private String qrcodeurl;
    private String dycodeurl;
    /**
     * Starts as "wx", matching the image initView loads. The tabs set it only to "wx" or "dy", and
     * the save button reads it.
     */
    private String type="wx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_qrcode);
    }

    @Override
    protected void initView() {
        // Asks for the storage permission when the screen starts, before any save tap.
        checkPermission();
        qrcodeurl = SPUtils.getString("qrcodeurl","");
        dycodeurl = SPUtils.getString("dycodeurl","");
        GlideUtils.loadImage(qrcodeurl,qrImg);
    }

    /**
     * The ids come from two R classes: back from the imported one and the rest from
     * cn.quabevo.lmb.R.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.wx, cn.quabevo.lmb.R.id.dy, cn.quabevo.lmb.R.id.qr_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.wx:
                // The selected tab's label turns blue and the other turns black.
                wx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                dy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                type = "wx";
                GlideUtils.loadImage(qrcodeurl, qrImg);
                text.setText("微信扫一扫前往商家店铺获取更多优惠");
                img.setImageResource(cn.quabevo.lmb.R.mipmap.qrcode_wx);
                break;
            case cn.quabevo.lmb.R.id.dy:
                wx.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
                dy.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                type = "dy";
                GlideUtils.loadImage(dycodeurl, qrImg);
                text.setText("抖音扫一扫前往商家店铺获取更多优惠");
                img.setImageResource(cn.quabevo.lmb.R.mipmap.qrcode_dy);
                break;

            case cn.quabevo.lmb.R.id.qr_save:
                // Any type other than "wx" saves the dy image URL.
                if (type.equals("wx")) {
                    DonwloadSaveImg.donwloadImg(mContext,qrcodeurl);
                }else {
                    DonwloadSaveImg.donwloadImg(mContext,dycodeurl);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商家推广码";
    }


    private void checkPermission() {
        // Checks the storage write permission, which is needed for a later save.
        int perssions = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (perssions != PackageManager.PERMISSION_GRANTED) {
            // The rationale toast appears only when the system says one should be shown. The
            // request is made either way, with request code 1.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用该功能！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Reached only when the permission is already granted; it just logs.
            Log.e("aaaaa", "checkPermission: 已经授权！");
        }
    }

}
