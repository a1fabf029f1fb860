/*
 * Adds a staff member, or edits one when a non-empty staff_id extra is passed, and sends the name,
 * uid, identity and amount to the server's staffSave call. The amount is turned into whole
 * hundredths before it is sent. The screen closes only when the server replies with the success
 * code. Its views and click routing come from the generated binding class.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.StaffSaveReq;
import com.gs.koalalife.net.StaffSaveRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeAddActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(cn.quabevo.lmb.R.id.title_tv)
  TextView titleTv;
  @BindView(cn.quabevo.lmb.R.id.righttext)
  TextView righttext;
  @BindView(cn.quabevo.lmb.R.id.edt_name)
  EditText edtName;
  @BindView(cn.quabevo.lmb.R.id.edt_uid)
  EditText edtUid;
  @BindView(cn.quabevo.lmb.R.id.edt_type)
  EditText edtType;
  @BindView(cn.quabevo.lmb.R.id.edt_je)
  EditText edtJe;
  @BindView(cn.quabevo.lmb.R.id.btn)
  Button btn;
  /**
   * Read from the "staff_id" extra, which the code expects to be present. An empty value means add
   * mode, and any other value means edit mode.
   */
  private String staff_id;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void setRootView() {
    setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_add);
  }

  @Override
  protected CharSequence getHeadTilte() {
    this.staff_id = getIntent().getStringExtra("staff_id");
    // An empty id gives the add title, and any other value gives the edit title.
    if (this.staff_id.isEmpty()) {
      return "新增员工";
    }
    return "修改员工";
  }

  @Override
  protected void initView() {
    this.staff_id = getIntent().getStringExtra("staff_id");
    // In edit mode the uid is filled from the "staff_uid" extra and disabled, so the uid sent with
    // an existing staff_id cannot be changed.
    if (!this.staff_id.isEmpty()) {
      edtUid.setText(getIntent().getStringExtra("staff_uid"));
      edtUid.setEnabled(false);
    }
  }

  @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case cn.quabevo.lmb.R.id.btn:
        // Only length is checked, so text made of spaces counts as filled in.
        if(edtName.length()==0||edtUid.length()==0||edtType.length()==0||edtJe.length()==0){
          ToastUtil.showToast("请填写完整信息");
          return;
        }
        // The entered amount goes in whole hundredths as a float string, e.g. "12.5" gives 1250.0
        // and is sent as "1250.0".
        float money;
        try {
          // Text that cannot be parsed, such as a lone "." or "-", shows the same prompt as empty
          // fields and sends nothing.
          money = Math.round(Double.parseDouble(edtJe.getText().toString())*100);
        } catch (NumberFormatException e) {
          ToastUtil.showToast("请填写完整信息");
          return;
        }
        // staff_id goes out as it was received, so add mode sends an empty id.
        StaffSaveReq reqParams = new StaffSaveReq();
        reqParams.identity= edtType.getText().toString();
        reqParams.money= String.valueOf(money);
        reqParams.name= edtName.getText().toString();
        reqParams.staff_id= staff_id;
        reqParams.staff_uid= edtUid.getText().toString();
        // The call runs asynchronously, and the screen stays open until handleResponse runs.
        KLApi.getInstance().getSerrvice().staffSave(getTag(), getToken(), GsonUtil.parseMap(reqParams)).enqueue(new HandleCallBack<StaffSaveRes>() {
          @Override
          public void handleResponse(StaffSaveRes res) {
            // The server's message is shown whatever the code. Only CODE_SUCCESS closes the
            // screen; any other code keeps the form filled so the user can retry.
            ToastUtil.showToast(res.result.msg);
            if(res.result.code==Constant.CODE_SUCCESS){
              SuperEmployeeAddActivity.this.finish();
            }
          }
        });
        break;
    }
  }
}
