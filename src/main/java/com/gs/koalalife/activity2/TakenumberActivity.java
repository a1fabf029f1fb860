/*
 * Lets the user take a queue number at one merchant, identified by the "omid" string extra. On
 * start, the screen sets up a vertical list, then requests the merchant's queue list; on success
 * it fills the list through a new TakenumberAdapter and shows the merchant name in titleTv. The
 * button opens a dialog with eight selectable options, and the choice is kept in the num field.
 * Confirming posts num with the same omid, and a successful reply with data opens
 * TakenumberxqActivity carrying omid and the returned id. Every server reply's message is shown as
 * a toast, whether or not the call succeeded.
 */
package com.gs.koalalife.activity2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.TakenumberAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.TakeanoListReq;
import com.gs.koalalife.net.TakeanoListRes;
import com.gs.koalalife.net.TakeanoReq;
import com.gs.koalalife.net.TakeanoRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class TakenumberActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fixed header text handed to the base class; the merchant name from the list response is
     * written into titleTv separately, by getdata.
     */
    @Override
    protected CharSequence getHeadTilte() {
        return "店铺名称";
    }

    /**
     * The layout comes from the cn.quabevo.lmb resources, while several bound ids here and in
     * onClick come from com.aliyun.svideo.editor.R, so this layout must contain views with those
     * ids for ButterKnife to find them.
     */
    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_takenumber);
    }

    /**
     * ButterKnife fills these view fields from the layout set in setRootView; like any unassigned
     * object field, they are null until that binding has run.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;

    // Selected queue option, "1" to "8"
    private String num="1";

    /**
     * The layout manager is installed before the request starts, so the adapter attached later in
     * the asynchronous response lands on a RecyclerView that can already lay out its rows.
     */
    @Override
    protected void initView() {
        initRecyclerView();
        getdata();

    }

    /**
     * Builds the list request from the "omid" extra of the launching intent, turns it into a map
     * with GsonUtil.parseMap and enqueues it with the tag and token from the base class.
     */
    private void getdata() {
        TakeanoListReq takeanoListReq = new TakeanoListReq();
        takeanoListReq.omid = getIntent().getStringExtra("omid");
        KLApi2.getInstance().getSerrvice().TakeanoList(getTag(), getToken(), GsonUtil.parseMap(takeanoListReq)).enqueue(new HandleCallBack<TakeanoListRes>() {
            @Override
            public void handleResponse(TakeanoListRes resObject) {
                // The message is toasted before the code is checked, so successes and failures
                // both show the server's text.
                ToastUtil.showToast(resObject.result.msg);
                // Only a success code together with a non-null data body changes the screen; any
                // other reply leaves the list and title as they were.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        // A new adapter is built for each response instead of reusing one, and it
                        // replaces whatever adapter the list had before.
                        TakenumberAdapter takenumberAdapter = new TakenumberAdapter(mContext);
                        takenumberAdapter.addData(resObject.data.lsit);
                        recyclerView.setAdapter(takenumberAdapter);

                        titleTv.setText(resObject.data.merchantname);
                    }
                }
            }
        });
    }

    /**
     * Vertical, non-reversed list with the scrollbar hidden; setHasFixedSize tells RecyclerView
     * that item changes do not alter its own size, so it can skip relaying out the view itself.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * back closes this screen; btn opens the number dialog built in show().
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn:

                show();
                break;
        }
    }

    /**
     * Builds and shows a fresh dialog on every call, and resets num to "1" first so a choice made
     * in an earlier, dismissed dialog does not carry over. num is a field rather than a local
     * because the anonymous listeners below assign it, which Java does not allow for captured
     * locals.
     */
    private void show() {
        num="1";
        View view = LayoutInflater.from(mContext).inflate(cn.quabevo.lmb.R.layout.dialog_quhao, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(view).create();
        // A transparent window background leaves only the inflated layout's own drawing visible
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // qr confirms and qx cancels; text1 to text8 are the eight options, each tied to one value
        // of num.
        TextView qr = view.findViewById(cn.quabevo.lmb.R.id.qr);
        TextView qx = view.findViewById(cn.quabevo.lmb.R.id.qx);
        TextView text1 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text1);
        TextView text2 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text2);
        TextView text3 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text3);
        TextView text4 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text4);
        TextView text5 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text5);
        TextView text6 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text6);
        TextView text7 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text7);
        TextView text8 = (TextView) view.findViewById(cn.quabevo.lmb.R.id.text8);
        // The dialog is closed before the request is sent, so on a failed request the user is back
        // on the list with only the toast to show it.
        qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                TakeanoReq takeanoReq = new TakeanoReq();
                // Sends the last option tapped, or "1" if none was tapped, together with the same
                // omid used for the list.
                takeanoReq.num = num;
                takeanoReq.omid = getIntent().getStringExtra("omid");
                KLApi2.getInstance().getSerrvice().Takeano(getTag(), getToken(), GsonUtil.parseMap(takeanoReq)).enqueue(new HandleCallBack<TakeanoRes>() {
                    @Override
                    public void handleResponse(TakeanoRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            if (resObject.data != null) {
                                // The detail screen reads both values back as the "omid" and "id"
                                // extras to load and cancel this number.
                                Intent intent = new Intent(mContext, TakenumberxqActivity.class);
                                intent.putExtra("omid",getIntent().getStringExtra("omid"));
                                intent.putExtra("id", resObject.data.id);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }
        });
        // Cancel only closes the dialog; num keeps its value until the next show() resets it.
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Every option listener follows this pattern: it paints its own view gt_blue and the other
        // seven gray_dedede, then stores its number. This keeps exactly one option highlighted
        // once any option is tapped, and num matches it. Before the first tap, the backgrounds are
        // whatever the layout defines, while num is already "1".
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                num="1";
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                num="2";
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                num="3";
            }
        });
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                num="4";
            }
        });
        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                num="5";
            }
        });
        text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                num="6";
            }
        });
        text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                num="7";
            }
        });
        // When adding or removing an option, every listener's list of views set to gray must
        // change as well, or an option selected earlier will stay highlighted next to the new one.
        text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text2.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text3.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text4.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text5.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text6.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text7.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray_dedede));
                text8.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                num="8";
            }
        });
        // Shown only after every listener is attached, so no tap can reach a view that has no
        // handler yet.
        alertDialog.show();

    }
}
