/*
 * Shows the mutual-help activity page. BaseActivity calls setRootView and then initView, and
 * initView sets up a vertical list before it fetches the activity data. When the response
 * succeeds, the callback fills the helper counts, the helper list, the first success entry and the
 * rules text. It also starts an asynchronous image load for sharing. onClick later reads the rules
 * text, the data field and the share bitmap that the callback stores, so both the rules dialog and
 * the share button depend on that fetch having completed.
 */
package com.gs.koalalife.activity2;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gs.koalalife.adapter.HelpAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.HundredactivityReq;
import com.gs.koalalife.net.HundredactivityRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.widget.CustomTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gs.koalalife.config.Constant;

//互助活动
public class HelpActivity extends BaseActivity {


    @BindView(R.id.hp_hdgz)
    TextView hpHdgz;
    @BindView(R.id.hp_btn)
    Button hpBtn;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.hp_ren1)
    TextView hpRen1;
    @BindView(R.id.hp_ren2)
    TextView hpRen2;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.hp_recylerview)
    RecyclerView hpRecylerview;

    @BindView(com.aliyun.svideo.editor.R.id.back)
    ImageView back;
/**
 * Built up in getdata as all rule lines joined, each one followed by a newline, and shown by the
 * rules dialog. It stays empty until a successful response arrives.
 */
private String rules = "";
    @BindView(R.id.hp_cg_img)
    RoundedImageView hpCgImg;
    @BindView(R.id.hp_cg_name)
    TextView hpCgName;
    @BindView(R.id.hp_cg_qian)
    TextView hpCgQian;
/**
 * Holds the share image bitmap once Glide delivers it. It stays null until then, and that is the
 * value onClick passes to the share call.
 */
private Bitmap videoMap;
    @BindView(R.id.line0)
    LinearLayout line0;

    @Override
    protected void onCreate(@Nullable
                            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {

        setContentView(R.layout.activity_help);
    }
    LinearLayoutManager linearLayoutManager;
    @Override
    protected void initView() {

        // The layout manager has to be set before getdata's callback attaches the adapter, so the
        // list is set up first.
        initRecyclerView();

        getdata();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        hpRecylerview.setLayoutManager(linearLayoutManager);
        hpRecylerview.setVerticalScrollBarEnabled(false);
        hpRecylerview.setHasFixedSize(true);
    }

    private HelpAdapter helpAdapter;
    private HundredactivityRes.DataKL data;

    /**
     * The loading indicator is stopped inside handleResponse. The data, adapter and rules are
     * filled in only when the result code equals Constant.CODE_SUCCESS and data is non-null, and
     * in every other case the views keep their layout defaults.
     */
    private void getdata() {
        startLoading("");
        KLApi2.getInstance().getSerrvice()
                .hundred_activity(getTag(), getToken(), GsonUtil.parseMap(new HundredactivityReq()))
                .enqueue(new HandleCallBack<HundredactivityRes>() {
                    @Override
                    public void handleResponse(HundredactivityRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                data = resObject.data;
                                // Both counters show the same help_count value.
                                hpRen1.setText("" + data.help_count);
                                hpRen2.setText("" + data.help_count);

                                // A new adapter is created and attached on each successful
                                // response.
                                helpAdapter = new HelpAdapter(mContext);
                                helpAdapter.addData(data.help_list);
                                hpRecylerview.setAdapter(helpAdapter);

                                // Only the first success entry is shown. With no entries, the
                                // line0 row is hidden.
                                if (data.activity_success.size() > 0) {
                                    GlideUtils.loadImage(data.activity_success.get(0).user_headimg, hpCgImg);
                                    hpCgName.setText(data.activity_success.get(0).user_name);
                                    hpCgQian.setText("" + data.activity_success.get(0).amont);
                                } else {
                                    line0.setVisibility(View.GONE);
                                }

                                // For example, rules ["a", "b"] appended to an empty string give
                                // "a\nb\n".
                                for (int i = 0; i < resObject.data.rules.size(); i++) {
                                    rules = rules + resObject.data.rules.get(i) + "\n";
                                }

                                if (!TextUtils.isEmpty(data.share_img)) {
                                    // The bitmap arrives asynchronously, so a share tapped before
                                    // onResourceReady runs still sees videoMap as null.
                                    Glide.with(mContext).asBitmap().load(data.share_img).into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            videoMap = resource;
                                        }
                                    });
                                }

                            }


                        }
                    }
                });
    }

    @OnClick({R.id.hp_hdgz, R.id.hp_btn, com.aliyun.svideo.editor.R.id.back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.aliyun.svideo.editor.R.id.back) {
            finish();
        } else if (id == R.id.hp_hdgz) {
            // The dialog window's background is made transparent so that only the inflated
            // huodong_dialog layout is drawn. The rules text goes into its neinong TextView.
            View huodongdialog = LayoutInflater.from(mContext).inflate(R.layout.huodong_dialog, null, false);
            AlertDialog dialog = new AlertDialog.Builder(mContext).setView(huodongdialog).create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ((TextView)huodongdialog.findViewById(R.id.neinong)).setText(rules);
            dialog.show();
        } else if (id == R.id.hp_btn) {
            // Share data is only available once the activity info has loaded
            if (data != null) {
                // Sends share type "2", the share title, 0, the "group_share" tag and the bitmap
                // that is currently loaded.
                ShareUtils.shareHongBao("2",data.share_title,0,"group_share", videoMap);
            }
        }
    }
}
