/*
 * Binds the views of ScancodePayFragment with ButterKnife: the constructor looks up each of the
 * seven annotated views in the inflated layout and stores it in the matching field, and unbind
 * sets them all back to null. findRequiredViewAsType throws when an id is missing or has a
 * different view type, so the layout must contain all seven ids with these types.
 */
package com.gs.koalalife.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class ScancodePayFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as already released.
     */
    private ScancodePayFragment target;

    public ScancodePayFragment_ViewBinding(ScancodePayFragment target, View source) {
        this.target = target;

        target.rlPerformDate = Utils.findRequiredViewAsType(source, R.id.rl_perform_date, "field 'rlPerformDate'", RelativeLayout.class);
        target.rlPerformSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_perform_select_time, "field 'rlPerformSelectTime'", RelativeLayout.class);
        target.tvPerformSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_perform_select_time, "field 'tvPerformSelectTime'", TextView.class);
        target.tvPerformShowTime = Utils.findRequiredViewAsType(source, R.id.tv_perform_show_time, "field 'tvPerformShowTime'", TextView.class);
        target.llPerformGeneral = Utils.findRequiredViewAsType(source, R.id.ll_perform_general, "field 'llPerformGeneral'", LinearLayout.class);
        target.tvPerformDealTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_perform_deal_total_value, "field 'tvPerformDealTotalValue'", TextView.class);
        target.tvDealTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_total_num, "field 'tvDealTotalNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ScancodePayFragment target = this.target;
        // A second unbind throws, because the first one clears target before it releases the
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPerformDate = null;
        target.rlPerformSelectTime = null;
        target.tvPerformSelectTime = null;
        target.tvPerformShowTime = null;
        target.llPerformGeneral = null;
        target.tvPerformDealTotalValue = null;
        target.tvDealTotalNum = null;
    }
}
