/*
 * Screen with two switches for notification flags, held as App_notice and Gzh_notice and sent to
 * the server as "1" when on and "2" when off. initView requests the current flags through getdata,
 * then attaches the listeners. When the response arrives, getdata copies both flags into the
 * fields and sets the switches while applyingServerState is raised, so the listeners skip sending.
 * A user toggle updates its own field and calls setnotice, which posts both fields together. Back
 * closes the screen and noticeLl opens NoticeActivity.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.keepAlive.NoticeActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.SetnoticeReq;
import com.gs.koalalife.net.SetnoticeRes;
import com.gs.koalalife.net.UsernoticeReq;
import com.gs.koalalife.net.UsernoticeRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class WalletnoticeActivity extends BaseActivity {
	@BindView(R.id.back)
	ImageView back;
	@BindView(cn.quabevo.lmb.R.id.title_tv)
	TextView titleTv;
	@BindView(cn.quabevo.lmb.R.id.tz_app)
	Switch tzApp;
	@BindView(cn.quabevo.lmb.R.id.tz_gzh)
	Switch tzGzh;
	/**
	 * Both flags start as null and get a value only from getdata's response or from a toggle of
	 * their own switch. setnotice sends them exactly as they stand at the time of the call.
	 */
	private String Gzh_notice;
	private String App_notice;
	/**
	 * True only while getdata is applying server values to the switches, and both listeners return
	 * at once while it is set. setChecked notifies its listener synchronously, so raising the flag
	 * just around those calls covers every notification they cause.
	 */
	private boolean applyingServerState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setRootView() {
		setContentView(cn.quabevo.lmb.R.layout.activity_walletnotice);
	}

	@Override
	protected CharSequence getHeadTilte() {
		return "通知设置";
	}

	@Override
	protected void initView() {
		// getdata is asynchronous and these listeners are registered right after it. When the
		// response later calls setChecked and changes a switch's state, the listener fires but
		// does not send setnotice.
		getdata();
		tzApp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (applyingServerState) return;
				// Example: switching tzApp on sets App_notice to "1" and sends both flags;
				// switching it off sets "2" and sends both again.
				if (isChecked) {
					App_notice = "1";
					setnotice();

				} else {
					App_notice = "2";
					setnotice();
				}
			}
		});
		tzGzh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (applyingServerState) return;
				if (isChecked) {
					Gzh_notice = "1";
					setnotice();

				} else {
					Gzh_notice = "2";
					setnotice();
				}
			}
		});

	}

	/**
	 * Both flags are sent on every change. A flag whose switch has not changed since start holds
	 * the value read back from the server.
	 */
	private void setnotice() {
		SetnoticeReq setnoticeReq = new SetnoticeReq();
		setnoticeReq.App_notice = App_notice;
		setnoticeReq.Gzh_notice = Gzh_notice;
		// The response only drives a toast. A non-success code shows nothing, and the switch stays
		// where the user put it.
		KLApi.getInstance().getSerrvice().setnotice(getTag(), getToken(), GsonUtil.parseMap(setnoticeReq)).enqueue(new HandleCallBack<SetnoticeRes>() {
			@Override
			public void handleResponse(SetnoticeRes o) {
				if(o.result.code == Constant.CODE_SUCCESS){
					ToastUtil.showToast(o.result.msg);
				}
			}
		});
	}

	private void getdata() {
		KLApi.getInstance().getSerrvice().usetnotice(getTag(), getToken(), GsonUtil.parseMap(new UsernoticeReq())).enqueue(new HandleCallBack<UsernoticeRes>() {
			@Override
			public void handleResponse(UsernoticeRes o) {
				// On a failed code or missing data nothing is touched: the switches keep their
				// layout state and the fields keep their previous values.
				if (o.result.code == Constant.CODE_SUCCESS) {
					if(o.data != null){
						App_notice = o.data.appNotice;
						Gzh_notice = o.data.gzhNotice;
						applyingServerState = true;
						// Any value other than "1", including "2", leaves the switch off; the same
						// rule is applied to gzhNotice below.
						if(o.data.appNotice.equals("1")){
							tzApp.setChecked(true);
						}else{
							tzApp.setChecked(false);
						}
						if(o.data.gzhNotice.equals("1")){
							tzGzh.setChecked(true);
						}else{
							tzGzh.setChecked(false);
						}
						applyingServerState = false;
					}
				}
			}
		});
	}

	@OnClick(R.id.back)
	public void onClick() {
		finish();
	}

	@OnClick(cn.quabevo.lmb.R.id.noticeLl)
	public void onNotice() {
		startActivity(new Intent(this, NoticeActivity.class));
	}
}
