/*
 * Edits one staff member's bonus settings and submits them. initView reads the staff record passed
 * in the "data" extra and fills both rate fields. It then opens in single-rate mode ("1") or in
 * tiered mode, whose rows live in an AddBonusManager attached to the line container. The radio
 * group rewrites the shared is_split field and swaps which container is visible. onClick validates
 * according to is_split, builds a StaffRateReq, posts it, and closes the screen once the server
 * reports success.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.mananger.AddBonusManager;
import com.gs.koalalife.net.StaffListRes;
import com.gs.koalalife.net.StaffRateReq;
import com.gs.koalalife.net.StaffRateRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeFHFASZActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.cb_fwyj)
    CheckBox cbFwyj;
    @BindView(cn.quabevo.lmb.R.id.cb_ayye)
    CheckBox cbAyye;
    @BindView(cn.quabevo.lmb.R.id.rb_bfd)
    RadioButton rbBfd;
    @BindView(cn.quabevo.lmb.R.id.rb_fd)
    RadioButton rbFd;
    @BindView(cn.quabevo.lmb.R.id.rg)
    RadioGroup rg;
    @BindView(cn.quabevo.lmb.R.id.edt_fhbl)
    EditText edtFhbl;
    @BindView(cn.quabevo.lmb.R.id.edt_tkfhbl)
    EditText edttkFhbl;
    @BindView(cn.quabevo.lmb.R.id.text_add)
    TextView textAdd;
    @BindView(cn.quabevo.lmb.R.id.line)
    LinearLayout line;
    @BindView(cn.quabevo.lmb.R.id.btn)
    Button btn;
    @BindView(cn.quabevo.lmb.R.id.line_fhbl)
    LinearLayout lineFhbl;
    /**
     * Sent as req.is_split. It starts as "1" and is rewritten by initView and the radio listener,
     * so submit reads the mode the user last picked.
     */
    private String is_split = "1";
    /**
     * Staff record from the previous screen; its staff_id is what the request targets.
     */
    private StaffListRes.DataKL data;
    private AddBonusManager addBonusManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_fhfaszactivity);
    }

    @Override
    protected void initView() {
        // The extra must be present, since every following line dereferences data.
        data = (StaffListRes.DataKL) getIntent().getSerializableExtra("data");
        edttkFhbl.setText(data.tk_rate);
        edtFhbl.setText(data.rate);
        // Any value other than "1" opens in tiered mode, not only "2".
        if (data.is_split.equals("1")) {
            // The manager is built in both branches, so the add button and the submit path never
            // find it null.
            addBonusManager = new AddBonusManager(line);
        } else {
            addBonusManager = new AddBonusManager(line);
            rg.check(cn.quabevo.lmb.R.id.rb_fd);
            is_split = "2";
            line.setVisibility(View.VISIBLE);
            lineFhbl.setVisibility(View.GONE);
            // Starting at 1 makes one call fewer than the tier count before setdata loads the
            // stored values. For example, three stored tiers give two calls.
            for (int i = 1; i < data.rate_content.size(); i++) {
                addBonusManager.addBonusManger();
            }
            addBonusManager.setdata(data.rate_content);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching mode only changes visibility and is_split; values typed into the
                // hidden fields are kept and simply not sent.
                if (checkedId == cn.quabevo.lmb.R.id.rb_bfd) {
                    is_split = "1";
                    line.setVisibility(View.GONE);
                    lineFhbl.setVisibility(View.VISIBLE);
                } else if (checkedId == cn.quabevo.lmb.R.id.rb_fd) {
                    is_split = "2";
                    line.setVisibility(View.VISIBLE);
                    lineFhbl.setVisibility(View.GONE);

                }
            }
        });

    }

    @Override
    protected CharSequence getHeadTilte() {
        return "分红方案设置";
    }

    @OnClick({R.id.back,  cn.quabevo.lmb.R.id.text_add, cn.quabevo.lmb.R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.text_add:
                addBonusManager.addBonusManger();
                break;

            case cn.quabevo.lmb.R.id.btn:
                StaffRateReq req = new StaffRateReq();
                // tk_rate is required in both modes, so it is checked before the mode branch.
                if (edttkFhbl.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入拓客分红比例");
                    return;
                }
                req.tk_rate = edttkFhbl.getText().toString();
                // Only mode "1" sends rate. Mode "2" sends rate_content instead, once every tier
                // is filled in.
                if (is_split.equals("1")) {
                    if (edtFhbl.getText().toString().isEmpty()) {
                        ToastUtil.showToast("请输入维护分红比例");
                        return;
                    }
                    req.rate = edtFhbl.getText().toString();
                } else {
                    // When getOk is false, the method returns without building or sending a
                    // request.
                    if (!addBonusManager.getOk()) {
                        return;
                    }
                    req.rate_content = addBonusManager.getRates();
                }
                req.is_split = is_split;
                req.staff_id = data.staff_id;
                KLApi.getInstance().getSerrvice().staffRate(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<StaffRateRes>() {
                    @Override
                    public void handleResponse(StaffRateRes resObject) {
                        // The server's message is shown on every response; the screen closes only
                        // when the code equals CODE_SUCCESS, leaving the inputs for another try
                        // otherwise.
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
