/*
 * Shows one invoice whose id comes from the starting Intent. The screen fetches the invoice
 * detail, shows its rows through TurnRecordDetailAdapterNew, and shows its pictures in a
 * three-column grid placed as the list footer. When the invoice status is "1", a bottom button
 * labelled "失效" appears. After a confirmation dialog, that button sends changeInvoiceStatus. If
 * the response status is "1", the activity finishes with RESULT_OK and hands back the pos and
 * posChild it received, so the caller can locate the affected entry. initBottomRecycle runs before
 * getData, so mPhotoAdapter exists when the first response arrives.
 */
package cn.quabevo.lmb.module.invoice.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseRecycleActivity;
import cn.quabevo.lmb.base.dialog.BaseDialog;
import cn.quabevo.lmb.base.dialog.ComDialog;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.manager.UserManagerUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.InvoiceDetailModel;
import cn.quabevo.lmb.model.InvoiceModel;
import cn.quabevo.lmb.model.TurnModel;
import cn.quabevo.lmb.module.invoice.adapter.PhotoAdapter;
import cn.quabevo.lmb.module.merchant.adapter.TurnRecordDetailAdapterNew;

import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.ScreenUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;
import java.util.Objects;

public class InvoiceDetailActivity extends SunBaseRecycleActivity<TurnRecordDetailAdapterNew, TurnModel> {

    String id = "";
    int pos = 0;
    int posChild = 0;
    int type = 0;
    InvoiceDetailModel invoiceDetail;
    Button tkBtn;
    RecyclerView bottomRecyclerView;
    PhotoAdapter mPhotoAdapter;

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("SUN_EXTRA_ONE");
        type = getIntent().getIntExtra("SUN_EXTRA_TWO", 0);
        // Both positions default to -1 when the caller passes none, and they are only echoed back
        // in the result Intent.
        pos = getIntent().getIntExtra("SUN_EXTRA_THREE", -1);
        posChild = getIntent().getIntExtra("SUN_EXTRA_FOUR", -1);
        mAdapter = new TurnRecordDetailAdapterNew();
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setBackgroundResource(R.drawable.bg_home_page);
        // The cast assumes the list's parent is a SmartRefreshLayout, so its layout params are of
        // that type.
        SmartRefreshLayout.LayoutParams mparams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        mparams.height = SmartRefreshLayout.LayoutParams.WRAP_CONTENT;
        mparams.leftMargin = ScreenUtil.dip2px(mContext, 12);
        mparams.rightMargin = ScreenUtil.dip2px(mContext, 12);
        mparams.topMargin = ScreenUtil.dip2px(mContext, 12);
        mparams.bottomMargin = ScreenUtil.dip2px(mContext, 12);
        mRecyclerView.setLayoutParams(mparams);
        // Only refresh remains enabled, because the detail is a single request with no further
        // pages.
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setCommonDetailInter((position, model) -> {

        });
        initBottomRecycle();
        getData();
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "发票信息";
    }

    private void initBottom() {
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.deal_sk_detail_bottom_layout, null);
        // A bottom view is added only while the container is empty.
        if (mFlBottom.getChildCount() <= 0) {
            mFlBottom.addView(bottomView);
        }
        tkBtn = bottomView.findViewById(R.id.tkBtn);
        tkBtn.setText("失效");
        // initBottom is called only after setDataNew has checked that the status is "1", so the
        // button is shown in that case.
        if (invoiceDetail.getStatus().equals("1")) {
            tkBtn.setVisibility(View.VISIBLE);
        }
        tkBtn.setOnClickListener(v -> {
            // A tap for which Utils.isFastClick() reports true is ignored and does not open a
            // second confirmation.
            if (Utils.isFastClick()) {
                return;
            }
            changeInvoice();
        });
    }

    private void initBottomRecycle() {
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.invoice_recycle_bottom_layout, null);
        // Placing the picture grid in the list footer makes the photos scroll after the detail
        // rows.
        mAdapter.addFooterView(bottomView);
        bottomRecyclerView = bottomView.findViewById(R.id.bottomRecyclerView);
        mPhotoAdapter = new PhotoAdapter();
        bottomRecyclerView.setAdapter(mPhotoAdapter);
        bottomRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        bottomRecyclerView.setNestedScrollingEnabled(true);
    }

    private void changeInvoice() {
        ComDialog dialogPermission = new ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO)
                .setTitle("温馨提示")
                .setContent("发票失效后,需重新开票？").build();
        dialogPermission.setOnclickListener(new BaseDialog.OnclickListener() {
            @Override
            public void leftListener() {
                Utils.dismiss(dialogPermission);
            }

            @Override
            public void rightListener() {
                Utils.dismiss(dialogPermission);
                // The loading dialog is dismissed in both onSuccess and onFail, so it does not
                // stay on screen after the request ends.
                PictureDialogUtils.getInstance().showDialog();
                Map request1 = HttpRequestUtils.getRequest();
                request1.put("id", id);
                request1.put("omid", Utils.isEmptySetValue(UserManagerUtils.INSTANCE.getOmid()));
                KLApi.getInstance().getSerrvice().changeInvoiceStatus(getTag(), getToken(), request1).enqueue(new HandleCallBackNew<InvoiceModel>() {
                    @Override
                    public void onSuccess(BaseResponseNew<InvoiceModel> resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        ToastUtil.showToast(resObject.data.getMsg());
                        // Objects.equals tolerates a null status. Any status other than "1" only
                        // shows the returned message and keeps the screen open.
                        if (Objects.equals(resObject.data.getStatus(), "1")) {
                            Intent intent = new Intent();
                            intent.putExtra("SUN_EXTRA_ONE", pos);
                            intent.putExtra("SUN_EXTRA_TWO", posChild);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        ToastUtil.showToast(resObject.result.msg);
                    }
                });
            }
        });
    }

    @Override
    public void getData() {
        // page is reset because the base class expects it, although loading more pages is
        // disabled.
        page = 1;
        Map request = HttpRequestUtils.getRequest();
        request.put("id", id);
        request.put("omid", Utils.isEmptySetValue(UserManagerUtils.INSTANCE.getOmid()));
        KLApi.getInstance().getSerrvice().getInvoiceDetail(getTag(), getToken(), request).enqueue(new HandleCallBackNew<InvoiceDetailModel>() {
            @Override
            public void onSuccess(BaseResponseNew<InvoiceDetailModel> resObject) {
                setDataNew(false, true, resObject);
            }

            @Override
            public void onFail(BaseResponseNew resObject) {
                refreshCompleted();
                showNoData(resObject.result.msg);
            }
        });
    }

    /**
     * Repackages the detail response so the base setData receives the row list as its payload. The
     * response result is kept, and the whole model is stored for the status checks and the bottom
     * button. If data is null, the payload stays null and the pictures are left unchanged.
     */
    void setDataNew(Boolean isLoadMore, Boolean showEmpty, BaseResponseNew<InvoiceDetailModel> object) {
        BaseResponseNew object1 = new BaseResponseNew();
        object1.result = object.result;
        invoiceDetail = object.data;
        if (invoiceDetail != null) {
            object1.data = invoiceDetail.getList();
            if (Objects.equals(invoiceDetail.getStatus(), "1")) {
                initBottom();
            }
        }
        if (mPhotoAdapter != null) {
            if (object.data != null)
                mPhotoAdapter.setNewInstance(object.data.getPic_list());
        }
        // Called with isLoadMore false, so the rows replace any earlier ones rather than being
        // appended.
        setData(isLoadMore, showEmpty, object1);
    }

}
