/*
 * ButterKnife binding that assigns the refresh layout and the RecyclerView to QrcodeShareFragment,
 * throwing if either id is missing or has the wrong type. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.gs.koalalife.fragment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QrcodeShareFragment_ViewBinding implements Unbinder {
	private QrcodeShareFragment target;

	public QrcodeShareFragment_ViewBinding(QrcodeShareFragment target, View source) {
		this.target = target;

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_qrcode_share, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_qrcode_share, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		QrcodeShareFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.recyclerView = null;

	}
}
