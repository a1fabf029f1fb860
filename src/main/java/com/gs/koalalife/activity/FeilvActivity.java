/*
 * Asks the server for the merchant's fee rates when the view is set up, and writes the reply into
 * four paired name and rate rows. The request body is a fresh MineRateReq turned into a form map
 * by GsonUtil.parseMap, sent with the screen's tag and token. The back arrow only closes the
 * screen.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.MineRateReq;
import com.gs.koalalife.net.MineRateRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;

import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * 费率说明: the merchant's rates from KaoLaCashier/mineRate. The four rows show the first four
 * entries of the reply in order (Alipay, WeChat, UnionPay, UnionPay large amounts), each its name
 * and its rate; rows without an entry keep their layout text. Views are bound by
 * FeilvActivity_ViewBinding.
 */
public class FeilvActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.tv_zifubao)
    TextView tvZifubao;
    @BindView(cn.quabevo.lmb.R.id.tv_1)
    TextView tv1;
    @BindView(cn.quabevo.lmb.R.id.tv_wxin)
    TextView tvWxin;
    @BindView(cn.quabevo.lmb.R.id.tv_2)
    TextView tv2;
    @BindView(cn.quabevo.lmb.R.id.tv_ysf)
    TextView tvYsf;
    @BindView(cn.quabevo.lmb.R.id.tv_3)
    TextView tv3;
    @BindView(cn.quabevo.lmb.R.id.tv_ysf2)
    TextView tvYsf2;
    @BindView(cn.quabevo.lmb.R.id.tv_4)
    TextView tv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_feilv);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "费率说明";
    }

    @Override
    protected void initView() {
        // The call is asynchronous, so initView returns at once and the rows keep their layout
        // text until handleResponse runs.
        KLApi.getInstance().getSerrvice().minerate(getTag(), getToken(), GsonUtil.parseMap(new MineRateReq()))
                .enqueue(new HandleCallBack<MineRateRes>() {
                    @Override
                    public void handleResponse(MineRateRes resObject) {
                        // A non-success code shows the server's message and leaves every row
                        // untouched.
                        if (resObject.result.code != Constant.CODE_SUCCESS) {
                            ToastUtil.showToast(resObject.result.msg);
                            return;
                        }
                        if (resObject.data == null) {
                            return;
                        }
                        // The two arrays are parallel: index i of both is one row, and it takes
                        // data entry i.
                        TextView[] names = {tvZifubao, tvWxin, tvYsf, tvYsf2};
                        TextView[] rates = {tv1, tv2, tv3, tv4};
                        List<MineRateRes.Data> data = resObject.data;
                        // The loop stops at the shorter of the four rows and the reply. A reply of
                        // 2 entries fills rows 0 and 1; one of 6 entries drops the last 2; an
                        // empty list changes nothing.
                        for (int i = 0; i < names.length && i < data.size(); i++) {
                            names[i].setText(data.get(i).name);
                            rates[i].setText(data.get(i).rate);
                        }
                    }
                });
    }

    /**
     * Closes the screen without setting a result.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
