/*
 * Looks up one member by mobile number, shows their profile and coupons, and lets the user send a
 * chosen quantity of the coupon from the "cou_id" extra to that member. initView starts with the
 * "mobile" extra, and the search button repeats the lookup with the typed number. A successful
 * lookup takes the first match, fills the header views, stores its uid and then requests that
 * member's coupon list. The send button opens a dialog whose confirm action posts the uid, coupon
 * id and typed count, then shows the server's message.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.MemberscouListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.GetMembersReq;
import com.gs.koalalife.net.GetMembersRes;
import com.gs.koalalife.net.MemberscouListReq;
import com.gs.koalalife.net.MemberscouListRes;
import com.gs.koalalife.net.SendCouReq;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.gs.koalalife.config.Constant;

public class ComplimentarycouponsqxActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;

    @BindView(cn.quabevo.lmb.R.id.edt)
    EditText edt;
    @BindView(cn.quabevo.lmb.R.id.ss)
    Button ss;
    @BindView(cn.quabevo.lmb.R.id.img)
    RoundedImageView img;
    @BindView(cn.quabevo.lmb.R.id.xx)
    TextView xx;
    @BindView(cn.quabevo.lmb.R.id.time)
    TextView time;
    @BindView(cn.quabevo.lmb.R.id.dj)
    TextView dj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    /**
     * Coupon to send, from the "cou_id" intent extra. It is used only when the send dialog is
     * confirmed.
     */
    private String cou_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_complimentarycouponsqx);
    }

    @Override
    protected void initView() {
        cou_id = getIntent().getStringExtra("cou_id");
        // The layout manager has to be set before getyhj attaches an adapter.
        initRecyclerView();
        gethy(getIntent().getStringExtra("mobile"));
    }

    /**
     * Only configures the layout. The adapter is attached later by getyhj, each time a member's
     * coupons load.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);


    }

    private void gethy(String mobile) {
        startLoading("");
        GetMembersReq Daily = new GetMembersReq();
        Daily.mobile = mobile;
        // Always requests page 1, since only the first match is displayed.
        Daily.p = "1";
        Log.d("fuck", "handleResponse: " + new Gson().toJson(Daily));
        KLApi.getInstance().getSerrvice().GetMembers(getTag(), getToken(), GsonUtil.parseMap(Daily)).enqueue(new HandleCallBack<GetMembersRes>() {
            @Override
            public void handleResponse(GetMembersRes resObject) {
                stopLoading();

                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                    // An empty result leaves the previous member's views, uid and coupon list in
                    // place.
                    if (resObject.data != null && resObject.data.size() > 0) {
                        GetMembersRes.DataKL dataBean = resObject.data.get(0);
                        GlideUtils.loadImage(dataBean.headimgurl, img);
                        xx.setText(dataBean.name + dataBean.mobile);
                        dj.setText(dataBean.lfname);
                        // addtime must be a numeric string of seconds, because formatData scales
                        // it to milliseconds.
                        time.setText("注册时间:" + formatData("yyyy-MM-dd", Long.parseLong(dataBean.addtime)));
                        xx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhone(dataBean.mobile);
                            }
                        });
                        // uid is stored before the coupon request, so the send dialog targets the
                        // member now displayed.
                        uid = dataBean.uid;
                        getyhj(dataBean.uid);
                    }
                } else {
                    // On a non-success code only the server's message is shown; the screen is left
                    // as it was.
                    ToastUtil.showToast(resObject.result.msg);
                }
            }
        });
    }

    /**
     * Formats a Unix time given in seconds with the given pattern, in the device's default time
     * zone. Zero yields an empty string. For example, 86400 becomes 86400000 ms, which formats as
     * 1970-01-02 with "yyyy-MM-dd" in UTC.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        String date = new SimpleDateFormat(dataFormat).format(new Date(timeStamp));// 时间戳转换成时间
        return date;
    }

    /**
     * Called only from gethy's success path. Each response builds a new adapter and replaces the
     * old one, so the list shows the latest member's coupons. A null data list keeps the previous
     * adapter.
     */
    private void getyhj(String uid) {
        MemberscouListReq Daily = new MemberscouListReq();
        Daily.memuid = uid;
        KLApi.getInstance().getSerrvice().memberscouList(getTag(), getToken(), GsonUtil.parseMap(Daily)).enqueue(new HandleCallBack<MemberscouListRes>() {
            @Override
            public void handleResponse(MemberscouListRes resObject) {

                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        MemberscouListAdapter adapter = new MemberscouListAdapter(mContext);
                        adapter.addData(resObject.data);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "赠送优惠券";
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.ss, cn.quabevo.lmb.R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.ss:
                // An empty box is rejected with a toast before any request is made.
                if (edt.length() == 0) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                gethy(edt.getText().toString());
                break;
            case cn.quabevo.lmb.R.id.btn:
                // The dialog's views come from the inflated layout. The local edt here hides the
                // activity's search box field, so the listeners below read the quantity, not the
                // phone number.
                View dialogView = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_sendcou, null, false);
                AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
                // A transparent window background lets only the inflated layout's own drawing
                // show.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                EditText edt = dialogView.findViewById(cn.quabevo.lmb.R.id.edt);
                TextView qx = dialogView.findViewById(cn.quabevo.lmb.R.id.qx);
                TextView qr = dialogView.findViewById(cn.quabevo.lmb.R.id.qr);

                qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                qr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (edt.length() == 0) {
                            ToastUtil.showToast("请输入赠送数量");
                            return;
                        }
                        // uid is read when confirm is pressed, so the coupon goes to whoever the
                        // last successful lookup loaded.
                        SendCouReq Daily = new SendCouReq();
                        Daily.memuid = uid;
                        Daily.cou_id = cou_id;
                        Daily.sendnum = edt.getText().toString();
                        KLApi.getInstance().getSerrvice().SendCou(getTag(), getToken(), GsonUtil.parseMap(Daily)).enqueue(new HandleCallBack<AuthRes>() {
                            @Override
                            public void handleResponse(AuthRes resObject) {
                                ToastUtil.showToast(resObject.result.msg);
                            }
                        });
                        // The dialog closes as soon as the request is queued. The result arrives
                        // later as a toast.
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

                break;
        }
    }

    /**
     * Member uid from the last successful lookup. It stays empty until a lookup succeeds.
     */
    private String uid = "";

    /**
     * Asks for confirmation first. ACTION_DIAL only opens the dialer with the number filled in; it
     * does not place the call.
     */
    private void callPhone(String phoneNum) {

        new CircleDialog.Builder(this)
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        //开启系统拨号器
                        mContext.startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();
    }
}
