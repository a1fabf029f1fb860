/*
 * Base fragment. onCreateView inflates the subclass layout and binds views, onActivityCreated
 * creates the loading dialog and calls initView, and onDestroyView unbinds. The immersion bar is
 * fitted to the view with id header when the layout has one. onDestroy cancels network requests
 * tagged with the class name.
 */
package cn.quabevo.lmb.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.widget.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseFragment extends SimpleImmersionFragment {

	protected View mView;
	protected Context mContext;
	private Unbinder mUnBinder;
	public Loading_view dialog;

	protected abstract int getLayoutId();

	protected abstract void initView();

	@Override
	public void onAttach(Context context) {
		// mContext is the host activity, not the context passed in.
		mContext = getActivity();
		super.onAttach(context);
	}

	@Override
	public void initImmersionBar() {
		// Reads mView, so it relies on onCreateView having run first.
		View headerView = mView.findViewById(R.id.header);
		if (headerView != null) {
			ImmersionBar.with(this).titleBar(headerView).init();
		} else {
			ImmersionBar.with(this).init();
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loading dialog exists only from this point; startLoading before onActivityCreated
		// finds it null.
		dialog = new Loading_view(mContext, R.style.CustomDialog);
		initView();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(getLayoutId(), null);
		mUnBinder = ButterKnife.bind(this, mView);
		return mView;
	}

	public String getReqTag(){
		return getClass().getName();
	}

	public String getToken() {
		return KLApplication.getInstance().getAccessToken();
	}

	@Override
	public void onDestroyView() {
		if (mUnBinder != null) {
			mUnBinder.unbind();
		}
		super.onDestroyView();
	}

	// 显示Loading
	public void startLoading(CharSequence text) {
		dialog.setTitle(text);
		dialog.show();
	}

	public void stopLoading() {
		dialog.dismiss();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The tag is the full class name, so all instances of this fragment class share it.
		KLApi.getInstance().cancelTag(getReqTag());
		KLApi2.getInstance().cancelTag(getReqTag());
	}
}
