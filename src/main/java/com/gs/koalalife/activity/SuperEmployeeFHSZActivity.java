/*
 * Shows a paged list of staff, lets the user pick one and opens SuperEmployeeFHFASZActivity for
 * that person. getdata requests page p and merges the result into the data list that feeds the
 * adapter. Pull-to-refresh resets p to 1, load-more increments it, and onResume reloads page 1, so
 * edits saved on the next screen appear on return. The bottom button reads the adapter's selection
 * and passes it as the serializable "data" extra that screen reads.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.SuperEmployeeFHSZAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.StaffListReq;
import com.gs.koalalife.net.StaffListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SuperEmployeeFHSZActivity extends BaseActivity {
	@BindView(R.id.back)
	ImageView back;
	@BindView(cn.quabevo.lmb.R.id.title_tv)
	TextView titleTv;
	@BindView(cn.quabevo.lmb.R.id.righttext)
	TextView righttext;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(cn.quabevo.lmb.R.id.btn)
	Button btn;
	@BindView(cn.quabevo.lmb.R.id.tv_no_data)
	TextView tvNoData;
	/**
	 * Created in initRecyclerView; getdata only pushes data into it afterwards.
	 */
	private SuperEmployeeFHSZAdapter rechargeAdapter;
	/**
	 * This page number is sent as req.p. Refresh resets it to 1; load-more advances it.
	 */
	private int p = 1;
	/**
	 * Accumulates every page fetched since the last successful page-1 load.
	 */
	private List<StaffListRes.DataKL> data = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setRootView() {
		setContentView(cn.quabevo.lmb.R.layout.activity_super_employee_fhszactivity);
	}

	@Override
	protected void initView() {
		initRecyclerView();
		getdata();
	}

	@Override
	protected void onResume() {
		// Resetting before the fetch discards any load-more position, so the list restarts from
		// its first page.
		p = 1;
		getdata();
		super.onResume();
	}

	@Override
	protected CharSequence getHeadTilte() {
		return "分红设置";
	}

	private void getdata() {
		// stopLoading runs on every handled response, whether the code is success or not.
		startLoading("");
		StaffListReq req = new StaffListReq();
		req.p = String.valueOf(p);
		KLApi.getInstance().getSerrvice().staffList(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<StaffListRes>() {
			@Override
			public void handleResponse(StaffListRes resObject) {
				stopLoading();
				if (resObject.result.code == Constant.CODE_SUCCESS) {
					// An empty or null page marks the footer as having no more data, so further
					// load-more gestures stop requesting pages.
					if (resObject.data == null || resObject.data.size() == 0) {
						if (refreshLayout != null) {
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
					}
					// Page 1 drops old rows before adding new ones. For example, after three
					// pages, a refresh leaves only page-1 rows.
					if (p == 1) {
						data.clear();
						if (resObject.data == null || resObject.data.size() == 0) {
							tvNoData.setVisibility(View.VISIBLE);
						}
					}
					// Any non-empty page hides the empty-state text, including later pages.
					if (resObject.data != null && resObject.data.size() > 0) {
						tvNoData.setVisibility(View.GONE);
						data.addAll(resObject.data);
					}
					// Both finish calls run whichever gesture started the request, so neither
					// indicator is left spinning.
					if (refreshLayout != null) {
						refreshLayout.finishLoadMore();
						refreshLayout.finishRefresh();
					}

					if (rechargeAdapter != null) {
						// The whole accumulated list is handed to the adapter, not just the newly
						// fetched page.
						rechargeAdapter.addData(data);
					} else {
						initRecyclerView();
					}
				} else {
					ToastUtil.showToast(resObject.result.msg);
				}
			}
		});
	}

	private void initRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(manager);

		recyclerView.setVerticalScrollBarEnabled(false);
		// This tells RecyclerView that adapter changes do not alter its own size, so it can skip
		// re-measuring itself.
		recyclerView.setHasFixedSize(true);
		rechargeAdapter = new SuperEmployeeFHSZAdapter(mContext);
		recyclerView.setAdapter(rechargeAdapter);

		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setRefreshFooter(new ClassicsFooter(this));
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				p++;
				getdata();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				p = 1;
				getdata();
			}
		});
	}

	@OnClick({R.id.back,  cn.quabevo.lmb.R.id.btn})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case cn.quabevo.lmb.R.id.btn:
			// getid yields the adapter's selected record, or null when nothing is selected, which
			// stops here with a toast.
			StaffListRes.DataKL data = rechargeAdapter.getid();
			if (data == null) {
				ToastUtil.showToast("请选择员工");
				return;
			}
			Intent intent = new Intent(mContext, SuperEmployeeFHFASZActivity.class);
			// The key "data" must match the one SuperEmployeeFHFASZActivity reads in initView.
			intent.putExtra("data", data);
			startActivity(intent);
			break;
		}
	}
}
