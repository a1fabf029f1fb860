/*
 * Shows a profile summary from a single indexData request: an avatar, name, identity and three
 * income figures. Six tappable views open detail screens, and a back button closes the screen.
 * View fields are filled by the matching binding class, and clicks reach onClick through it.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.IndexDataReq;
import com.gs.koalalife.net.IndexDataRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeActivity extends BaseActivity {

  /**
   * R in this file is the video editor module's class. Only the back id comes from it; every other
   * id is qualified with cn.quabevo.lmb.R.
   */
  @BindView(R.id.back)
  ImageView back;
  @BindView(cn.quabevo.lmb.R.id.img)
  RoundedImageView img;
  @BindView(cn.quabevo.lmb.R.id.name)
  TextView name;
  @BindView(cn.quabevo.lmb.R.id.shenfen)
  TextView shenfen;
  @BindView(cn.quabevo.lmb.R.id.byfh)
  TextView byfh;
  @BindView(cn.quabevo.lmb.R.id.gxyye)
  TextView gxyye;
  @BindView(cn.quabevo.lmb.R.id.ljfh)
  TextView ljfh;
  @BindView(cn.quabevo.lmb.R.id.whkh)
  LinearLayout whkh;
  @BindView(cn.quabevo.lmb.R.id.ljkh)
  LinearLayout ljkh;
  @BindView(cn.quabevo.lmb.R.id.fxlw)
  LinearLayout fxlw;
  @BindView(cn.quabevo.lmb.R.id.yjph)
  LinearLayout yjph;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void setRootView() {
    setContentView(cn.quabevo.lmb.R.layout.activity_super_employee);
  }

  @Override
  protected void initView() {
    // Sends an empty IndexDataReq converted to a map, along with the tag and token from
    // BaseActivity. The callback fills the header views only when result.code equals
    // Constant.CODE_SUCCESS. For any other code it shows result.msg as a toast and leaves the
    // views as laid out.
    KLApi2.getInstance().getSerrvice().indexData(getTag(),getToken(), GsonUtil.parseMap(new IndexDataReq())).enqueue(new HandleCallBack<IndexDataRes>() {
      @Override
      public void handleResponse(IndexDataRes resObject) {
        if (resObject.result.code == Constant.CODE_SUCCESS) {
          GlideUtils.loadImage(resObject.data.headimgurl, img);
          name.setText(resObject.data.name);
          shenfen.setText(resObject.data.identity);
          byfh.setText(resObject.data.month_income);
          gxyye.setText(resObject.data.total_trade);
          ljfh.setText(resObject.data.total_income);
        } else {
          ToastUtil.showToast(resObject.result.msg);
        }
      }
    });
  }

  @OnClick({R.id.back, cn.quabevo.lmb.R.id.gxyye, cn.quabevo.lmb.R.id.ljfh, cn.quabevo.lmb.R.id.whkh, cn.quabevo.lmb.R.id.ljkh,
      cn.quabevo.lmb.R.id.fxlw, cn.quabevo.lmb.R.id.yjph})
  public void onClick(View view) {
    // whkh and ljkh both open SECustomerActivity, so the string extra "type" ("1" for whkh, "2"
    // for ljkh) is the only thing telling those two launches apart. gxyye and ljfh display income
    // values and also act as links to their detail screens.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case cn.quabevo.lmb.R.id.gxyye:
        startActivity(new Intent(mContext, SETurnoverActivity.class));
        break;
      case cn.quabevo.lmb.R.id.ljfh:
        startActivity(new Intent(mContext, SEBonusActivity.class));
        break;
      case cn.quabevo.lmb.R.id.whkh:
        Intent intent1 = new Intent(mContext, SECustomerActivity.class);
        intent1.putExtra("type", "1");
        startActivity(intent1);
        break;
      case cn.quabevo.lmb.R.id.ljkh:
        Intent intent2 = new Intent(mContext, SECustomerActivity.class);
        intent2.putExtra("type", "2");
        startActivity(intent2);
        break;
      case cn.quabevo.lmb.R.id.fxlw:
        startActivity(new Intent(mContext, SEShareActivity.class));
        break;
      case cn.quabevo.lmb.R.id.yjph:
        startActivity(new Intent(mContext, SEAchievementActivity.class));
        break;
    }
  }

}
