/*
 * Shows a list of refund cause strings as a full-width bottom dialog and reports which entry is
 * picked. onCreate binds the list view, sizes the window and fills a RefundCauseAdapter with the
 * strings from the constructor. Selections in the adapter go to the listener registered through
 * setOnItemClickListener.
 */
package com.gs.koalalife.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quabevo.lmb.R;

import com.gs.koalalife.adapter.RefundAdapter;
import com.gs.koalalife.adapter.RefundCauseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundCauseBottomDialog extends Dialog {


    @BindView(R.id.recyclerview_refund_cause)
    RecyclerView recyclerViewRefundCause;

    RefundCauseAdapter refundCauseAdapter;

    private Context mContext;
    private RefundAdapter.OnItemSelectedListener mOnItemSelectedListener;

    private List<String> mDataBeanList = new ArrayList<>();


    public RefundCauseBottomDialog(Context context, List<String> refundBeanList) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        // The list is kept by reference and must not be null, since initRecyclerView calls size()
        // on it; an empty list shows no rows.
        mDataBeanList = refundBeanList;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_cause);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Setting the width to the display width makes the sheet span the screen at the bottom.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        initRecyclerView();


    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerViewRefundCause.setLayoutManager(layoutManager);

        refundCauseAdapter = new RefundCauseAdapter(mContext);
        if (mDataBeanList.size() > 0) {
            refundCauseAdapter.addData(mDataBeanList);
            refundCauseAdapter.notifyDataSetChanged();
        }
        recyclerViewRefundCause.setAdapter(refundCauseAdapter);

        recyclerViewRefundCause.setVerticalScrollBarEnabled(false);
        recyclerViewRefundCause.setHasFixedSize(true);
        recyclerViewRefundCause.setNestedScrollingEnabled(false);


        // This relay reads mOnItemSelectedListener when a click happens, so the outer listener can
        // be set before or after the dialog is shown. When none is set, the click is ignored.
        refundCauseAdapter.setOnItemClickListener(new RefundAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object object, int position) {

                if (mOnItemSelectedListener != null)
                    mOnItemSelectedListener.onItemSelected(object, position);
            }
        });

    }


    public void setOnItemClickListener(RefundAdapter.OnItemSelectedListener onItemSelectedListener) {

        mOnItemSelectedListener = onItemSelectedListener;
    }
}
