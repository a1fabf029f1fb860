/*
 * Lets the user pick one video from a case and send it to the floating-window screen. initView
 * reads the "case_id" extra and getdata requests that case's videos. On success, the response's
 * clockin and oneself lists each fill their own adapter, and the first adapter goes into the list.
 * The two tab labels swap which adapter the RecyclerView shows and record the choice in type. The
 * confirm view later reads type to decide whose selection counts, and sends its video_id to
 * WindowManagerActivity.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.activity.WindowManagerActivity;
import com.gs.koalalife.adapter.Selectvoide2Adapter;
import com.gs.koalalife.adapter.SelectvoideAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CaseVideoReq;
import com.gs.koalalife.net.CaseVideoRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import com.gs.koalalife.config.Constant;

public class SelectvideoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.sv_text1)
    TextView svText1;
    @BindView(cn.quabevo.lmb.R.id.sv_text2)
    TextView svText2;
    @BindView(cn.quabevo.lmb.R.id.recylerview)
    RecyclerView recylerview;
    /**
     * Lists from the last successful response; they are only used to fill the two adapters.
     */
    private List<CaseVideoRes.DataKL.ClockinKL> clockin;
    private List<CaseVideoRes.DataKL.OneselfKL> oneself;
    /**
     * Active tab: "1" means the clockin list, and any other value means the oneself list. It
     * starts at "1" to match the adapter attached after loading.
     */
    private String type = "1";
    /**
     * Both adapters stay null until the request succeeds, which is why onClick checks for null
     * before reading a selection.
     */
    private SelectvoideAdapter selectvoideAdapter;
    private Selectvoide2Adapter selectvoide2Adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_selectvideo);
    }

    @Override
    protected void initView() {
        recylerview.setVerticalScrollBarEnabled(false);
        recylerview.setHasFixedSize(true);
        // A missing "case_id" extra falls back to 0, which is still sent to the server as "0".
        getdata(getIntent().getIntExtra("case_id", 0));


    }

    private void getdata(int case_id) {
        CaseVideoReq req = new CaseVideoReq();
        req.case_id = String.valueOf(case_id);

        // The loading indicator shown here is hidden only inside handleResponse.
        startLoading("");
        KLApi2.getInstance().getSerrvice()
                .CaseVideo(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<CaseVideoRes>() {
                    @Override
                    public void handleResponse(CaseVideoRes resObject) {
                        stopLoading();

                        // On a non-success code or null data no adapter is built, so confirming
                        // keeps showing the prompt toast and switching tabs attaches null.
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            clockin = resObject.data.clockin;
                            oneself = resObject.data.oneself;

                            selectvoideAdapter = new SelectvoideAdapter(mContext);
                            selectvoideAdapter.addData(clockin);

                            selectvoide2Adapter = new Selectvoide2Adapter(mContext);
                            selectvoide2Adapter.addData(oneself);

                            // Only the first adapter is attached, matching the initial type "1";
                            // the second is shown only after the second tab is tapped.
                            recylerview.setAdapter(selectvoideAdapter);
                        }
                    }
                });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.sv_text1, cn.quabevo.lmb.R.id.sv_text2, cn.quabevo.lmb.R.id.queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.sv_text1:
                // Each tab highlights its own label, greys the other and swaps in its adapter.
                // Before data loads, the adapter is null and the list shows nothing.
                type = "1";
                svText1.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                svText2.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.black));
                recylerview.setAdapter(selectvoideAdapter);
                break;
            case cn.quabevo.lmb.R.id.sv_text2:
                type = "2";
                svText1.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.black));
                svText2.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                recylerview.setAdapter(selectvoide2Adapter);
                break;
            case cn.quabevo.lmb.R.id.queren:
                // type changes only together with the adapter swap, so the confirmed video comes
                // from the list currently shown.
                if (type.equals("1")) {
                    // A null adapter (data not loaded) is treated the same as no selection, which
                    // shows a prompt toast and stops.
                    CaseVideoRes.DataKL.ClockinKL selectData = selectvoideAdapter == null ? null : selectvoideAdapter.getSelectData();
                    if (selectData == null) {
                        ToastUtil.showToast("请选择商品");
                        return;
                    }
                    Intent intent = new Intent(mContext, WindowManagerActivity.class);
                    intent.putExtra(Constants.KEY.VIDEO_ID, selectData.video_id);
                    // Both branches pass "type" as "2"; only the source of video_id differs
                    // between them.
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    CaseVideoRes.DataKL.OneselfKL selectData = selectvoide2Adapter == null ? null : selectvoide2Adapter.getSelectData();
                    if (selectData == null) {
                        ToastUtil.showToast("请选择商品");
                        return;
                    }
                    Intent intent = new Intent(mContext, WindowManagerActivity.class);
                    intent.putExtra(Constants.KEY.VIDEO_ID, selectData.video_id);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }

                break;
        }

    }

    @Override
    protected CharSequence getHeadTilte() {
        return "选择视频";
    }
}
