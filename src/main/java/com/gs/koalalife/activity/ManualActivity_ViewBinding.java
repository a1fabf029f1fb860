/*
 * Binds ManualActivity's annotated fields to views in its layout and sends clicks on six of them
 * to the activity's single onClick, which tells them apart by id. The constructor finds each view
 * by id under a root view and stops with an error if one is missing or has the wrong type. The
 * header, the amount field and the two amount labels are bound without listeners. Each clickable
 * view is also kept in a private field so that unbind can clear its listener. unbind may run only
 * once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ManualActivity_ViewBinding implements Unbinder {
	private ManualActivity target;

	public ManualActivity_ViewBinding(ManualActivity target) {
		// Searches from the window's decor view, so every view in the activity's layout can be
		// reached.
		this(target, target.getWindow().getDecorView());
	}

	public ManualActivity_ViewBinding(final ManualActivity target, View source) {
		this.target = target;

		View view;
		// Each clickable view is fetched once, so the same instance goes into the field and gets
		// the listener.
		view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
		target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
		rlBackClickView = view;
		// Each debouncing listener ignores a click that comes before the previous one has been
		// handled, and passes the clicked view so that onClick can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.kdlb, "field 'kdlb' and method 'onClick'");
		target.kdlb = Utils.castView(view, R.id.kdlb, "field 'kdlb'", RelativeLayout.class);
		kdlbClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Toolbar.class);
		target.manualEdt = Utils.findRequiredViewAsType(source, R.id.manual_edt, "field 'manualEdt'", EditText.class);
		view = Utils.findRequiredView(source, R.id.manual_dazhe, "field 'manualDazhe' and method 'onClick'");
		target.manualDazhe = Utils.castView(view, R.id.manual_dazhe, "field 'manualDazhe'", TextView.class);
		manualDazheClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.manualYhje = Utils.findRequiredViewAsType(source, R.id.manual_yhje, "field 'manualYhje'", TextView.class);
		target.manualSsje = Utils.findRequiredViewAsType(source, R.id.manual_ssje, "field 'manualSsje'", TextView.class);
		view = Utils.findRequiredView(source, R.id.manual_type, "field 'manualType' and method 'onClick'");
		target.manualType = Utils.castView(view, R.id.manual_type, "field 'manualType'", TextView.class);
		manualTypeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.manual_btn, "field 'manualBtn' and method 'onClick'");
		target.manualBtn = Utils.castView(view, R.id.manual_btn, "field 'manualBtn'", Button.class);
		manualBtnClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.sao, "field 'sao' and method 'onClick'");
		target.sao = Utils.castView(view, R.id.sao, "field 'sao'", ImageView.class);
		saoClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ManualActivity target = this.target;
		// A second call finds target already null and throws rather than clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlBack = null;
		target.kdlb = null;
		target.header = null;
		target.manualEdt = null;
		target.manualDazhe = null;
		target.manualYhje = null;
		target.manualSsje = null;
		target.manualType = null;
		target.manualBtn = null;
		target.sao = null;

		// Clearing each listener releases the anonymous listener's hold on the activity it
		// captured, and dropping the saved view ends this binding's reference to it.
		rlBackClickView.setOnClickListener(null);
		rlBackClickView = null;
		kdlbClickView.setOnClickListener(null);
		kdlbClickView = null;
		manualDazheClickView.setOnClickListener(null);
		manualDazheClickView = null;
		manualTypeClickView.setOnClickListener(null);
		manualTypeClickView = null;
		manualBtnClickView.setOnClickListener(null);
		manualBtnClickView = null;
		saoClickView.setOnClickListener(null);
		saoClickView = null;
	}

	private View rlBackClickView;

	private View kdlbClickView;

	private View manualDazheClickView;

	private View manualTypeClickView;

	private View manualBtnClickView;

	private View saoClickView;
}
