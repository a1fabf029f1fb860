/*
 * Shows three rows of subject types and opens StoreRegistActivity with three string extras that
 * depend on the row tapped. This screen finishes itself only when the registration screen returns
 * RESULT_OK. Its views and click handling are wired through the generated binding class.
 */
package com.gs.koalalife.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

public class StoreTypeActivity extends BaseActivity {

  @BindView(R.id.tv_xiaowei)
  TextView tvXiaowei;
  @BindView(R.id.rl_xiao_wei)
  RelativeLayout rlXiaoWei;
  @BindView(R.id.tv_person_shop)
  TextView tvPersonShop;
  @BindView(R.id.tv_2)
  TextView tv2;
  @BindView(R.id.rl_person)
  RelativeLayout rlPerson;
  @BindView(R.id.tv_qiye)
  TextView tvQiye;
  @BindView(R.id.rl_qiye)
  RelativeLayout rlQiye;
  /**
   * The click handler reuses this field, so only the most recent launch intent is kept.
   */
  private Intent intent;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected CharSequence getHeadTilte() {
    return "选择主体类型";
  }

  /**
   * Left empty because the views come from binding and none needs filling at start.
   */
  @Override
  protected void initView() {

  }

  @Override
  protected void setRootView() {
    setContentView(R.layout.activity_store_type);
  }

  /**
   * The three branches differ only in their extras. rl_xiao_wei sends comproperty "4", rl_person
   * sends "3" and rl_qiye sends "1". The last two branches share the same zl text. All three use
   * request code 1, which onActivityResult never checks.
   */
  @OnClick({R.id.rl_xiao_wei, R.id.rl_person, R.id.rl_qiye})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_xiao_wei:
        intent=new Intent(this,StoreRegistActivity.class);
        intent.putExtra("type","小微商户");
        intent.putExtra("comproperty","4");
        intent.putExtra("zl","辅助资料");
        startActivityForResult(intent,1);
        break;
      case R.id.rl_person:
        intent=new Intent(this,StoreRegistActivity.class);
        intent.putExtra("type","个体工商户");
        intent.putExtra("comproperty","3");
        intent.putExtra("zl","营业执照");
        startActivityForResult(intent,1);
        break;
      case R.id.rl_qiye:
        intent=new Intent(this,StoreRegistActivity.class);
        intent.putExtra("type","企业");
        intent.putExtra("comproperty","1");
        intent.putExtra("zl","营业执照");
        startActivityForResult(intent,1);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result, such as backing out, leaves this picker open so the user can choose
    // another type.
    if(resultCode== Activity.RESULT_OK){
      finish();
    }
  }
}
