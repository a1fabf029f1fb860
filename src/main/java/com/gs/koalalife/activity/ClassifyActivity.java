/*
 * Lists goods categories and lets the user add one through a dialog. initView sets the layout
 * manager and loads the list. Each successful load builds a new adapter with the returned
 * categories. The dialog sends the name, the rank and status "1" to goodscategoryoperation, and a
 * success reloads the list through getdata.
 */
package com.gs.koalalife.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.ClassifyAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.GetgoodscategoryReq;
import com.gs.koalalife.net.GetgoodscategoryRes;
import com.gs.koalalife.net.GoodscategoryoperationReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class ClassifyActivity extends BaseActivity {

    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.recylerview)
    RecyclerView localRecylerview;
    @BindView(R.id.add)
    TextView add;
    @BindView(com.aliyun.svideo.editor.R.id.back)
    ImageView back;
    /**
     * Kept as a field but used only in initView to lay out the list.
     */
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_classify);
    }

    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        localRecylerview.setLayoutManager(linearLayoutManager);
        localRecylerview.setVerticalScrollBarEnabled(false);
        localRecylerview.setHasFixedSize(true);
        getdata();
    }

    /**
     * Each success installs a brand-new adapter, so rows never pile up across reloads. A failure
     * stops the loading indicator but leaves the previous list in place.
     */
    public void getdata() {
        GetgoodscategoryReq getgoodscategoryReq = new GetgoodscategoryReq();
        startLoading("");
        KLApi.getInstance().getSerrvice().getgoodscategory(getTag(),getToken(), GsonUtil.parseMap(getgoodscategoryReq)).enqueue(new HandleCallBack<GetgoodscategoryRes>() {
            @Override
            public void handleResponse(GetgoodscategoryRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null){
                    ClassifyAdapter classifyAdapter = new ClassifyAdapter(ClassifyActivity.this);
                    classifyAdapter.addData(resObject.data);
                    localRecylerview.setAdapter(classifyAdapter);
                }
            }
        });
    }


    @OnClick({R.id.add, com.aliyun.svideo.editor.R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                showdialog();
                break;
            case com.aliyun.svideo.editor.R.id.back:
                finish();
                break;
        }
    }

    private void showdialog() {
        // Inflated with no parent, so the dialog's window decides the final layout size.
        View inflate = LayoutInflater.from(ClassifyActivity.this).inflate(R.layout.dialog_classify_layout, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(inflate).create();
        // The transparent window background lets the inflated layout's own background and shape
        // show through.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView closeView = (ImageView) inflate.findViewById(R.id.gb);
        final EditText edt_lbmc = (EditText) inflate.findViewById(R.id.edt_lbmc);
        final EditText edt_lbpx = (EditText) inflate.findViewById(R.id.edt_lbpx);
        Button button = inflate.findViewById(R.id.btn_tjlb);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must hold at least one character. length counts raw characters, so a
                // field holding only spaces passes this check.
                if (edt_lbmc.length() == 0 || edt_lbpx.length() == 0){
                    ToastUtil.showToast("请填写完整信息");
                    return;
                }
                GoodscategoryoperationReq goodscategoryoperationReq = new GoodscategoryoperationReq();
                goodscategoryoperationReq.category_name = edt_lbmc.getText().toString();
                // Rank is sent exactly as typed. It is not parsed as a number here, so the server
                // judges its format.
                goodscategoryoperationReq.rank = edt_lbpx.getText().toString();
                goodscategoryoperationReq.status = "1";
                KLApi.getInstance().getSerrvice().goodscategoryoperation(getTag(),getToken(),GsonUtil.parseMap(goodscategoryoperationReq))
                        .enqueue(new HandleCallBack<AuthRes>() {
                            @Override
                            public void handleResponse(AuthRes resObject) {
                                // The dialog closes and the server message is shown on every
                                // answer. Only a success reloads the category list.
                                alertDialog.dismiss();
                                ToastUtil.showToast(resObject.result.msg);
                                if (resObject.result.code == Constant.CODE_SUCCESS){
                                    getdata();
                                }
                            }
                        });
            }
        });
        alertDialog.show();
    }
}
