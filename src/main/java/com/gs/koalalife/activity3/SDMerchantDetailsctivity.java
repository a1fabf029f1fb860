/*
 * Shows the details of one merchant terminal, handed over as a serialized MyMerListRes.DataKL
 * under the intent extra "data". initView fills the header image and the text views from that
 * record. A single click handler routes the taps on back, unbind, rates and activity details.
 * Unbinding asks for confirmation in a dialog and then posts the terminal's sn through KLApi. The
 * rates and activity screens receive the record's uid and sn, so every branch except back relies
 * on the extra having been present.
 */
package com.gs.koalalife.activity3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.ActivityInfoReq;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.MyMerListRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.gs.koalalife.config.Constant;

public class SDMerchantDetailsctivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.img)
    RoundedImageView img;
    @BindView(cn.quabevo.lmb.R.id.mername)
    TextView mername;
    @BindView(cn.quabevo.lmb.R.id.zdname)
    TextView zdname;
    @BindView(cn.quabevo.lmb.R.id.snname)
    TextView snname;
    @BindView(cn.quabevo.lmb.R.id.je)
    TextView je;
    @BindView(cn.quabevo.lmb.R.id.shfl)
    LinearLayout shfl;
    @BindView(cn.quabevo.lmb.R.id.hdxq)
    LinearLayout hdxq;
    @BindView(cn.quabevo.lmb.R.id.snmc)
    TextView snmc;
    @BindView(cn.quabevo.lmb.R.id.zdmc)
    TextView zdmc;
    @BindView(cn.quabevo.lmb.R.id.shbh)
    TextView shbh;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdmerchant_detailsctivity);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商户详情";
    }

    /**
     * Set once in initView from the intent, then read later by the click handlers and by
     * DeviceUnBind.
     */
    private MyMerListRes.DataKL data;

    @Override
    protected void initView() {
        // righttext acts as the unbind trigger that onClick handles.
        righttext.setText("解绑");
        data = (MyMerListRes.DataKL) getIntent().getSerializableExtra("data");
        if (data != null) {
            GlideUtils.loadImage(data.headimgurl, img);
            mername.setText(data.merchantname);
            zdname.setText(data.snname);
            // The serial gets a prefix, e.g. an sn of "A1" displays as "SN:A1"; snmc below shows
            // the same text, and zdmc repeats zdname.
            snname.setText("SN:" + data.sn);

            je.setText(data.trade);
            zdmc.setText(data.snname);
            snmc.setText("SN:" + data.sn);
            shbh.setText(data.uid);
        }

    }


    @OnClick({R.id.back, cn.quabevo.lmb.R.id.righttext, cn.quabevo.lmb.R.id.shfl, cn.quabevo.lmb.R.id.hdxq})
    public void onClick(View view) {
        // One handler serves all four ids listed in the annotation, drawn from two R classes and
        // told apart by their values.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.righttext:
                // DeviceUnBind runs only from the dialog's positive button; the negative button is
                // given no listener.
                new CircleDialog.Builder(SDMerchantDetailsctivity.this)
                        .setTitle("提示")
                        .setText("解绑后，SN进入库存，请确认是否继续操作")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DeviceUnBind();
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
            case cn.quabevo.lmb.R.id.shfl:
                Intent i = new Intent(mContext, SDTerminationRatesActivity.class);
                // SDTerminationRatesActivity receives the merchant uid under the key "Duid".
                i.putExtra("Duid", data.uid);
                startActivity(i);
                break;
            case cn.quabevo.lmb.R.id.hdxq:
                Intent eventIntent = new Intent(mContext, SDEnentDetailsActivity.class);
                // Uses the key "sn", which SDEnentDetailsActivity reads in order to look the
                // activity up.
                eventIntent.putExtra("sn", data.sn);
                startActivity(eventIntent);
                break;
        }
    }

    private void DeviceUnBind() {

        ActivityInfoReq req = new ActivityInfoReq();
        req.sn = data.sn;

        KLApi.getInstance().getSerrvice().DeviceUnBind(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<AuthRes>() {
                    @Override
                    public void handleResponse(AuthRes resp) {
                        // The server's message is shown whether or not the unbind succeeded, and
                        // only the success code closes the screen.
                        ToastUtil.showToast(resp.result.msg);
                        if (resp.result.code == Constant.CODE_SUCCESS) {
                            finish();
                        }

                    }
                });
    }
}
