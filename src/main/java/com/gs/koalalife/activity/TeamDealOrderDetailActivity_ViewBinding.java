/*
 * Binds the order-detail screen's seven text views into the activity's fields, and wires the back
 * control so that a click calls the activity's back(). The two-argument constructor does every
 * lookup against the root view it is given. The one-argument form passes the activity's window
 * decor view, so ids are searched across the whole window. unbind() reverses this work once: it
 * drops the views and the click listener so the activity and the views stop referencing each
 * other, and a second call throws.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class TeamDealOrderDetailActivity_ViewBinding implements Unbinder {
    private TeamDealOrderDetailActivity target;
    private View viewc7c;

    public TeamDealOrderDetailActivity_ViewBinding(TeamDealOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamDealOrderDetailActivity_ViewBinding(final TeamDealOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted field text is what that error message names.
        target.tvOrderTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_time_value, "field 'tvOrderTimeValue'", TextView.class);
        target.tvDealOrderIdValue = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_id_value, "field 'tvDealOrderIdValue'", TextView.class);
        target.tvOrderNameValue = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_name_value, "field 'tvOrderNameValue'", TextView.class);
        target.tvOrderCardnoValue = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_cardno_value, "field 'tvOrderCardnoValue'", TextView.class);
        target.tvOrderAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_amount_value, "field 'tvOrderAmountValue'", TextView.class);
        target.tvOrderFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_fee_value, "field 'tvOrderFeeValue'", TextView.class);
        target.tvOrderStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_deal_order_status_value, "field 'tvOrderStatusValue'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
        // Kept only so unbind() can remove this listener later.
        viewc7c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        TeamDealOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind() fails at the null check above
        // instead of running twice.
        this.target = null;

        target.tvOrderTimeValue = null;
        target.tvDealOrderIdValue = null;
        target.tvOrderNameValue = null;
        target.tvOrderCardnoValue = null;
        target.tvOrderAmountValue = null;
        target.tvOrderFeeValue = null;
        target.tvOrderStatusValue = null;
        viewc7c.setOnClickListener(null);
        viewc7c = null;
    }
}
