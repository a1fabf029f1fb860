/*
 * Shows one of three earnings pages, chosen by the "type" extra: "1", "2" or any other value.
 * initView picks the text, colours and backgrounds for that type, copies it into the request and
 * calls getdata. getdata fills the images, amount and rule text from the response, and also caches
 * the top image as a bitmap for sharing. onClick depends on that loaded state: the rules dialog,
 * phone dialog and share action read what getdata stored. The main button opens a form or a
 * recorder screen, depending on type.
 */
package com.gs.koalalife.activity2;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.HotActivityReq;
import com.gs.koalalife.net.HotActivityRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.widget.CustomTarget;
import com.mylhyl.circledialog.CircleDialog;
import com.gs.koalalife.config.Constant;

public class ShakyActivity extends BaseActivity {
    @BindView(R.id.shaky_topimg)
    ImageView shakyTopimg;
    @BindView(com.aliyun.svideo.editor.R.id.back)
    ImageView back;
    @BindView(R.id.shaky_type)
    TextView shakyType;
    @BindView(R.id.shaky_qian)
    TextView shakyQian;
    @BindView(R.id.shaky_mingxi)
    TextView shakyMingxi;
    @BindView(R.id.shaky_bomimg)
    ImageView shakyBomimg;
    @BindView(R.id.shaky_huodong)
    TextView shakyHuodong;
    @BindView(R.id.shaky_kefu)
    TextView shakyKefu;
    @BindView(R.id.shaky_dianhua)
    TextView shakyDianhua;
    @BindView(R.id.shaky_btn)
    Button shakyBtn;
    /**
     * Read from the intent; initView calls equals on it, so the extra must be present.
     */
    private String type;
    /**
     * Null until a response succeeds; the phone and share actions do nothing before then.
     */
    private HotActivityRes.DataKL datas;
    /**
     * Rule lines joined with newlines; it is empty until loaded, so the rules dialog shows blank
     * text before then.
     */
    private String rules = "";
    private HotActivityReq hotActivityReq;
    /**
     * Bitmap of top_img kept for sharing. It stays null if top_img is empty or has not finished
     * loading, and share then receives null.
     */
    private Bitmap videoMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shaky);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // Any value other than "1" or "2", such as "3", gets the third page's text and colours.
        if (type.equals("1")) {
            shakyType.setText("探店收益");
            shakyBtn.setText("我要探店");
            shakyBtn.setBackgroundColor(getResources().getColor(R.color.red));
            shakyHuodong.setBackgroundResource(R.drawable.bg_shaky_r);


        } else if (type.equals("2")) {
            shakyType.setText("补贴收益");
            shakyBtn.setText("拍摄上传");
            shakyBtn.setBackgroundColor(getResources().getColor(R.color.gt_blue));
            shakyHuodong.setBackgroundResource(R.drawable.bg_shaky_b);

        } else {
            shakyType.setText("拓店收益");
            shakyBtn.setText("马上邀请");
            shakyBtn.setBackgroundColor(getResources().getColor(R.color.orange));
            shakyHuodong.setBackgroundResource(R.drawable.bg_shaky_o);

        }
        hotActivityReq = new HotActivityReq();
        // The request carries the same type string, so the server data matches the page chosen
        // above.
        hotActivityReq.type = type;
        getdata();
    }

    private void getdata() {

        startLoading("");
        KLApi2.getInstance().getSerrvice()
                .hotActivity(getTag(), getToken(), GsonUtil.parseMap(hotActivityReq))
                .enqueue(new HandleCallBack<HotActivityRes>() {
                    @Override
                    public void handleResponse(HotActivityRes resObject) {
                        Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            datas = resObject.data;
                            // A separate bitmap load of top_img, made only when its address is
                            // non-empty; the ImageView load below is independent of it.
                            if (!TextUtils.isEmpty(datas.top_img)) {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(datas.top_img)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // Set asynchronously, so a share pressed before this
                                                // runs passes null.
                                                videoMap = resource;
                                            }

                                            // Left empty, so videoMap keeps the last bitmap even
                                            // after Glide clears the target.
                                            @Override
                                            public void onLoadCleared(Drawable placeholder) {
                                            }
                                        });
                            }
                            GlideUtils.loadImage(resObject.data.top_img, shakyTopimg);

                            shakyQian.setText(resObject.data.money);
                            GlideUtils.loadImage(resObject.data.bottom_img, shakyBomimg);
                            // Each rule ends with "\n"; for example, rules ["a", "b"] become
                            // "a\nb\n".
                            for (int i = 0; i < resObject.data.rules.size(); i++) {
                                rules = rules + resObject.data.rules.get(i) + "\n";
                            }

                        }
                    }
                });
    }

    @OnClick({com.aliyun.svideo.editor.R.id.back, R.id.shaky_mingxi, R.id.shaky_huodong, R.id.shaky_kefu, R.id.shaky_dianhua, R.id.shaky_btn, R.id.shaky_zhuanfa})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.aliyun.svideo.editor.R.id.back:
                finish();
                break;
            case R.id.shaky_mingxi:
                startActivity(new Intent(mContext, ProfitActivity.class));
                break;
            case R.id.shaky_huodong:
                // The dialog view is inflated again on each tap and filled with rules as they
                // stand at that moment.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.huodong_dialog, null, false);
                AlertDialog rulesDialog = new AlertDialog.Builder(mContext)
                        .setView(dialogView).create();
                // A transparent window background lets the inflated layout's own background show
                // instead of the dialog's default frame.
                rulesDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView neinong = dialogView.findViewById(R.id.neinong);
                neinong.setText(rules);
                rulesDialog.show();
                break;
            case R.id.shaky_kefu:
                // Passes a title and a fixed web address to ProtocolActivity under the
                // "protocol_data" extra.
                ProtocolActivity.ProtocolData protocolData = new ProtocolActivity.ProtocolData();
                protocolData.titleName = "客服";
                protocolData.webUrlStr = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";
                Intent protocolIntent = new Intent(this, ProtocolActivity.class);
                protocolIntent.putExtra("protocol_data", protocolData);
                this.startActivity(protocolIntent);
                break;
            case R.id.shaky_dianhua:
                if (datas == null) {
                    break;
                }
                // The dialog shows the number, and only the positive button opens the dialer.
                new CircleDialog.Builder(this)
                        .setTitle("你确定要拨打电话")
                        .setText(datas.phone)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only fills in the dialer with the "tel:" number; the
                                // user still places the call.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                dialIntent.setData(Uri.parse("tel:" + datas.phone));
                                startActivity(dialIntent);

                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;

            case R.id.shaky_zhuanfa:
                if (datas == null) {
                    break;
                }
                // Passes datas.type, empty strings, 0 and the cached bitmap, which may still be
                // null.
                ShareUtils.sharehd(datas.type, "", 0, "", videoMap);
                break;
            case R.id.shaky_btn:
                if (type.equals("1")) {
                    startActivity(new Intent(mContext, ProbeFormActivity.class));
                } else if (type.equals("2")) {
                    // Saved before the recorder opens, so code that later reads "source" finds
                    // "5".
                    SPUtils.putString("source", "5");

                    Intent intent = new Intent();
                    // The target is named by a string, so a wrong or missing class fails only when
                    // startActivity runs.
                    intent.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, MerFormActivity.class));
                }
                break;
        }
    }

}
