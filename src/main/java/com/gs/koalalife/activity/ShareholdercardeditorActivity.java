/*
 * Shows one shareholder card level passed in through the intent extra "data", lets the user edit
 * its name and investment amount, and submits the edit. initView sets up the list's layout
 * manager, fills the image, name, amount and number fields from the card, and hands the card's
 * equities to the list adapter. The button handler reads the equities back from the adapter and
 * combines them with the edited fields and the card's level and lfid. It then posts them, and a
 * success code closes the screen.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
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
import com.gs.koalalife.adapter.RightsandinterestslistAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.MerLevelListRes;
import com.gs.koalalife.net.MerLevelOperationReq;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;

import java.util.List;
import com.gs.koalalife.config.Constant;

public class ShareholdercardeditorActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.bg)
    ImageView bg;
    @BindView(cn.quabevo.lmb.R.id.gd_dj)
    EditText gdDj;
    @BindView(cn.quabevo.lmb.R.id.gd_jg)
    EditText gdJg;
    @BindView(cn.quabevo.lmb.R.id.gd_no)
    TextView gdNo;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView recylerview;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    private RightsandinterestslistAdapter paylistAdapter;
    /**
     * Card read from the intent in initView; onClick later reads its level and lfid when building
     * the request.
     */
    private MerLevelListRes.DataKL data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Title handed to the base class for the header.
        return "股东卡编辑";
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_shareholdercardeditor);
    }

    @Override
    protected void initView() {
        // The layout manager is set here, before the adapter is attached at the end of initView.
        initRecyclerView();
        data = (MerLevelListRes.DataKL) getIntent().getSerializableExtra("data");
        GlideUtils.loadImage(data.bg_image, bg);
        gdDj.setText(data.name);
        gdJg.setText(data.invest_amount);
        // Number shown with a fixed "NO." prefix, e.g. no 7 shows "NO.7".
        gdNo.setText("NO." + data.no);
        List<MerLevelListRes.DataKL.EquitiesKL> equities = data.equities;
        paylistAdapter = new RightsandinterestslistAdapter(mContext);
        paylistAdapter.addData(equities);
        recylerview.setAdapter(paylistAdapter);
    }

    //初始化recyclerview
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recylerview.setLayoutManager(linearLayoutManager);
        recylerview.setVerticalScrollBarEnabled(false);
        recylerview.setHasFixedSize(true);
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn:
                // The entered amount is multiplied by 100 before sending, so "12.5" becomes 1250.0
                // and is sent as the text "1250.0". Empty or non-numeric input shows a message
                // and sends nothing.
                float parseFloat;
                try {
                    // Math.round gives a long count of hundredths that is then held as a float,
                    // e.g. "0.125" gives 12.5, which rounds up to 13.
                    parseFloat = Math.round(Double.parseDouble(gdJg.getText().toString()) * 100);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的金额");
                    break;
                }

                // Equities are taken from the adapter at click time rather than from the card's
                // original list.
                List<MerLevelListRes.DataKL.EquitiesKL> dataByPosition = paylistAdapter.getDataByPosition();
                MerLevelOperationReq merLevelOperationReq = new MerLevelOperationReq();
                merLevelOperationReq.equities = dataByPosition;
                merLevelOperationReq.invest_amount = String.valueOf(parseFloat);
                merLevelOperationReq.level = data.level;
                merLevelOperationReq.lfid = data.lfid;
                // Name comes from the edited field, not from the card.
                merLevelOperationReq.name = gdDj.getText().toString();
                // GsonUtil flattens the request to a map, which is sent with the screen's tag and
                // token. The call is asynchronous, so onClick returns before the reply arrives.
                KLApi.getInstance().getSerrvice().MerLevelOperation(getTag(), getToken(), GsonUtil
                        .parseMap(merLevelOperationReq)).enqueue(new HandleCallBack<AuditSubmitRes>() {
                    @Override
                    public void handleResponse(AuditSubmitRes resObject) {
                        // The server message is shown on every reply; only the success code closes
                        // the screen, and other codes leave it open for another try.
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            ShareholdercardeditorActivity.this.finish();
                        }
                    }
                });
                break;
        }
    }
}
