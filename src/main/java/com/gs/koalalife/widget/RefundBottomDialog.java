/*
 * Shows a list of refund records as a full-width bottom dialog. The caller passes the records to
 * the constructor and may set an order id. onCreate inflates the layout, binds the views, sizes
 * the window and then builds the RefundAdapter, handing it the order id and records as they are at
 * that moment. Tapping the title or the list view closes the dialog.
 */
package com.gs.koalalife.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quabevo.lmb.R;

import com.gs.koalalife.adapter.RefundAdapter;
import com.gs.koalalife.model.GroupOrderDetail;

import java.util.ArrayList;
import java.util.List;

public class RefundBottomDialog extends Dialog {

    @BindView(R.id.comment_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_refund)
    RecyclerView recyclerViewRefund;

    RefundAdapter refundAdapter;
    private Context mContext;
    private OnItemSelectedListener mOnItemSelectedListener;

    private String inputStr;
    private List<GroupOrderDetail.DataKL.RefundListKL> mDataBeanList = new ArrayList<>();
    private String mOrderId;
    private int page = 1;


    /**
     * Call this before the dialog is first shown, because initRecyclerView gives mOrderId to the
     * adapter during onCreate; a later call does not reach the adapter.
     */
    public void setOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public RefundBottomDialog(Context context, List<GroupOrderDetail.DataKL.RefundListKL> refundBeanList) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        // The list is kept by reference and must not be null, since initRecyclerView calls size()
        // on it; an empty list leaves the adapter empty.
        mDataBeanList = refundBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();

        // The window width is set to the display width, so the sheet spans the screen edge to edge
        // at the bottom.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        initRecyclerView();


    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerViewRefund.setLayoutManager(layoutManager);

        refundAdapter = new RefundAdapter(mContext, mOrderId);
        if (mDataBeanList.size() > 0) {
            refundAdapter.addData(mDataBeanList);
            refundAdapter.notifyDataSetChanged();
        }
        recyclerViewRefund.setAdapter(refundAdapter);

        recyclerViewRefund.setVerticalScrollBarEnabled(false);
        recyclerViewRefund.setHasFixedSize(true);
        recyclerViewRefund.setNestedScrollingEnabled(false);

        recyclerViewRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the list view itself, as opposed to its rows, also closes the dialog.
                dismiss();
            }
        });


    }

    @OnClick(R.id.refund_title)
    public void onTitleClick() {
        dismiss();
    }



    public interface OnItemSelectedListener {
        void onItemSelected(Object object, int position);
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemSelectedListener) {

        mOnItemSelectedListener = onItemSelectedListener;
    }
}
