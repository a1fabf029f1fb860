/*
 * Base for the app's screens. onCreate runs a fixed sequence: the subclass sets its layout, views
 * are bound, the subclass hooks run, the status bar and shared header are set up, and an optional
 * loading dialog is shown. onDestroy unbinds views and cancels network requests tagged with the
 * class name. It also hides the keyboard on touches outside a focused text field, forwards
 * activity results to all fragments and adds slide transitions on open and finish. Back presses
 * and the header back icon both call finishActivity, so overriding it changes both.
 */
package cn.quabevo.lmb.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.help.HeaderHelper;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.widget.Loading;
import com.gs.koalalife.widget.Loading_view;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity{
	private static final String TAG = "BaseActivity";

	public Boolean isShowLoading = true;
	protected static final String BASE_DATA_NAME = "kaolalif_data";
	public Loading loading;
	private boolean isFirstLaunch = false;
	private boolean isResume = false;
	private Unbinder mUnBinder;
	public Context mContext;
	public TextView rightTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// setRootView must set the layout before ButterKnife binds, since binding looks views up
		// in the content view.
		setRootView();
		mUnBinder = ButterKnife.bind(this);
		initView();
		initViewSave(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
		initData();
		initBar();
		HeaderHelper headerHelper = HeaderHelper.init(this);
		headerHelper.setTitle(getHeadTilte());
		rightTv = headerHelper.getRightTv();
		initTitleRight();
		// Subclasses that set isShowLoading to false before this point, for example in initView or
		// initData, skip the dialog; once shown it is not dismissed here.
		if (isShowLoading) {
			loading = new Loading(this, R.style.CustomDialog);
			loading.show();
		}
		if (headerHelper.getBackImg() != null) {
			// The header's back icon may be absent; when present it goes through finishActivity.
			headerHelper.getBackImg().setOnClickListener(v -> finishActivity());
		}
	}

	/**
	 * 状态栏
	 */
	protected void initBar() {
		ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false).navigationBarColor(R.color.transparent).init();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_nothing, R.anim.slide_out_right);
	}

	/**
	 *  动态加载视图
	 */
	protected abstract void setRootView();

	/**
	 *  初始化控件
	 */
	protected abstract void initView();

	/**
	 *  使用 Bundle 保存变量
	 */
	protected void initViewSave(Bundle savedInstanceState) { }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every fragment in the support fragment manager receives the result, not only the one
		// that started the request.
		if (getSupportFragmentManager().getFragments() != null) {
			if (getSupportFragmentManager().getFragments().size() > 0) {
				for (Fragment fragment : getSupportFragmentManager().getFragments()) {
					fragment.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	// 初始化数据
	protected void initData() { }

	public String getTag() {
		return getClass().getName();
	}

	public String getToken() {
		return KLApplication.getInstance().getAccessToken();
	}

	// 焦点控制
	protected Boolean touchToHideInput = true;

	// 点击输入框以外区域时清除焦点并隐藏软键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		View view = getCurrentFocus();
		if (view != null && view instanceof EditText) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			// A touch outside the focused field's visible rectangle clears focus and hides the
			// keyboard; the event is still dispatched normally afterwards.
			if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
				view.clearFocus();
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				im.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	protected CharSequence getHeadTilte() {
		return "";
	}

	/***********************************************
	 *
	 * @discription:title栏右按钮
	 *
	 **********************************************/
	public void initTitleRight() {

	};

	public void finishActivity() {
		finish();
	}

	// 显示Loading
	public Loading_view dialog;

	public void startLoading(CharSequence tip) {
		// The dialog is created on first use and reused, with only its title changed each time.
		if (dialog == null) {
			dialog = new Loading_view(this, R.style.CustomDialog);
		}
		dialog.setTitle(tip);
		dialog.show();
	}

	public void stopLoading() {
		dialog.dismiss();
	}


	@Override
	protected void onDestroy() {
		if (mUnBinder != null) {
			mUnBinder.unbind();
		}
		// Requests are tagged with getTag, the full class name, so every instance of the same
		// activity class shares one tag.
		KLApi.getInstance().cancelTag(getTag());
		KLApi2.getInstance().cancelTag(getTag());
		super.onDestroy();
	}

	public final static int RET_OK = 1;
	public final static int RET_CANCEL = 0;
	public final static int RET_BACK = -1;
	public final static int RET_TIMEOUT = -2;

	
	/**
	 * When data is given it travels under BASE_DATA_NAME, so the receiving screen must read it
	 * with that key.
	 */
	public static void startLaunchActivity(Context con, Class<? extends Activity> activity, Serializable data) {
		Intent intent = new Intent(con, activity);
		if (data != null)
			intent.putExtra(BASE_DATA_NAME, data);
		con.startActivity(intent);
	}
	
	public static void putTextIntoClip(Context context, String content) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
	}

	public void initFontScale() {
		Resources res = getResources();
		Configuration config = res.getConfiguration();
		// Font scale is forced to 1, so text ignores the system font size setting.
		config.fontScale = 1;
		res.updateConfiguration(config, res.getDisplayMetrics());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Any focused view loses focus when the screen pauses.
		View focusView = getCurrentFocus();
		if (focusView != null) {
			focusView.clearFocus();
		}
	}

	@Override
	public void onBackPressed() {
		finishActivity();
	}
}
