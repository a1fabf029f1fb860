/*
 * Binds the views of a group-buy detail screen to fields of GroupBuyDetailActivity, routes clicks
 * on seven views to the activity's methods, and later undoes both. The constructor looks up each
 * view by id under a source view, casts it to the expected widget type and stores it in the
 * activity. For every clickable view it also keeps a private reference, so that unbind can remove
 * the listener. unbind may run only once, because a second call throws. The listeners are
 * ButterKnife DebouncingOnClickListener instances, which ignore a click that arrives too soon
 * after an earlier one.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.youth.banner.Banner;

public class GroupBuyDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private GroupBuyDetailActivity target;

    /**
     * Holds each view that received a click listener, so unbind can detach it. Views bound only as
     * fields need no entry here.
     */
    private View tvShareAmountView;
    private View btnGroupbuyNowView;
    private View backView;
    private View tvGroupbuyDetailView;
    private View tvGroupbuyDakaView;
    private View lineFenxiangView;
    private View tvGroupbuyStoreCkgdView;

    public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public GroupBuyDetailActivity_ViewBinding(final GroupBuyDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the description string, if the id is
        // absent under source or the view found is not the requested class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_groupbuy_detail, "field 'banner'", Banner.class);
        target.tvGroupbuyName = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_name, "field 'tvGroupbuyName'", TextView.class);
        target.tvGroupbuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_price, "field 'tvGroupbuyPrice'", TextView.class);
        target.tvGroupbuyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_discount, "field 'tvGroupbuyDiscount'", TextView.class);
        target.tvGroupbuyRawprice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_rawprice, "field 'tvGroupbuyRawprice'", TextView.class);
        target.tvGroupbuyPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_price_sum, "field 'tvGroupbuyPriceSum'", TextView.class);
        target.tvGroupbuyDiscountSum = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_discount_sum, "field 'tvGroupbuyDiscountSum'", TextView.class);
        // This view is both a field and a click target, so it is found once as a plain View and
        // then cast. The same object gets the listener and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_share_amount, "field 'tvShareAmount' and method 'onClickShare'");
        target.tvShareAmount = Utils.castView(view, R.id.tv_share_amount, "field 'tvShareAmount'", TextView.class);
        tvShareAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listeners capture the final target parameter, not this.target, so
                // they keep calling the activity until unbind removes them.
                target.onClickShare();
            }
        });
        // The buy-now button follows the same pattern: a Button field on the activity plus a click
        // route to buynow.
        View view2 = Utils.findRequiredView(source, R.id.btn_groupbuy_now, "field 'btnGroupbuyNow' and method 'buynow'");
        target.btnGroupbuyNow = Utils.castView(view2, R.id.btn_groupbuy_now, "field 'btnGroupbuyNow'", Button.class);
        btnGroupbuyNowView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buynow();
            }
        });
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_expire_name, "field 'tvExpireTime'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_use_name, "field 'tvUseTime'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_limit_name, "field 'tvLimit'", TextView.class);
        // Both tvSay fields receive WebView objects, despite their prefix. The cast fails if the
        // layout places another widget type at these ids.
        target.tvSay = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_say_name, "field 'tvSay'", WebView.class);
        target.tvSay2 = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_spje, "field 'tvSay2'", WebView.class);
        target.tv_groupbuy_brief = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_brief, "field 'tv_groupbuy_brief'", TextView.class);
        target.sif_list_voide_more = Utils.findRequiredViewAsType(source, R.id.sif_list_voide_more, "field 'sif_list_voide_more'", TextView.class);
        target.relat1 = Utils.findRequiredViewAsType(source, R.id.relat1, "field 'relat1'", RelativeLayout.class);
        target.relat2 = Utils.findRequiredViewAsType(source, R.id.relat2, "field 'relat2'", RelativeLayout.class);
        target.recyclerViewGroupbuyStore = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_store, "field 'recyclerViewGroupbuyStore'", RecyclerView.class);
        target.djskq = Utils.findRequiredViewAsType(source, R.id.djskq, "field 'djskq'", TextView.class);
        target.lineDjs = Utils.findRequiredViewAsType(source, R.id.line_djs, "field 'lineDjs'", LinearLayout.class);
        // The field imageView is filled from the view with id post_work.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.post_work, "field 'imageView'", ImageView.class);
        target.recyclerViewGroupbuyContent = Utils.findRequiredViewAsType(source, R.id.recyclerview_group_content, "field 'recyclerViewGroupbuyContent'", RecyclerView.class);
        target.sif_recylerview = Utils.findRequiredViewAsType(source, R.id.sif_recylerview, "field 'sif_recylerview'", RecyclerView.class);
        target.recyclerViewGroupbuySay = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy_say, "field 'recyclerViewGroupbuySay'", RecyclerView.class);
        // This id comes from the com.aliyun.svideo.editor module's R class, not cn.quabevo.lmb.R, so
        // the layout must use that module's id for this view.
        view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
        // The back view gets no field on the activity. Only this binding holds it, so it can clear
        // the listener later.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // From here on, each view only gets a click listener. The activity receives no field for
        // it.
        view = Utils.findRequiredView(source, R.id.tv_groupbuy_detail, "method 'tgxq'");
        tvGroupbuyDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tgxq();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_groupbuy_daka, "method 'dksp'");
        tvGroupbuyDakaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dksp();
            }
        });
        // onClickShare is wired here as well as to tv_share_amount, so tapping either view starts
        // the same share action.
        view = Utils.findRequiredView(source, R.id.line_fenxiang, "method 'onClickShare'");
        lineFenxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_groupbuy_store_ckgd, "method 'ckgd'");
        tvGroupbuyStoreCkgdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ckgd();
            }
        });
    }

    @Override
    public void unbind() {
        GroupBuyDetailActivity target = this.target;
        // A second unbind finds target already null and throws, rather than calling
        // setOnClickListener on views that were nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a nested or repeated unbind call hits the guard above.
        this.target = null;

        // After this, any code in the activity that reads these fields sees null, so it must not
        // touch them once the binding is cleared.
        target.banner = null;
        target.tvGroupbuyName = null;
        target.tvGroupbuyPrice = null;
        target.tvGroupbuyDiscount = null;
        target.tvGroupbuyRawprice = null;
        target.tvGroupbuyPriceSum = null;
        target.tvGroupbuyDiscountSum = null;
        target.tvShareAmount = null;
        target.btnGroupbuyNow = null;
        target.tvExpireTime = null;
        target.tvUseTime = null;
        target.tvLimit = null;
        target.tvSay = null;
        target.tvSay2 = null;
        target.tv_groupbuy_brief = null;
        target.sif_list_voide_more = null;
        target.relat1 = null;
        target.relat2 = null;
        target.recyclerViewGroupbuyStore = null;
        target.djskq = null;
        target.lineDjs = null;
        target.imageView = null;
        target.recyclerViewGroupbuyContent = null;
        target.sif_recylerview = null;
        target.recyclerViewGroupbuySay = null;

        // Removing each listener breaks the chain from the view to the captured activity. Without
        // it, the views would keep the activity reachable after unbind.
        tvShareAmountView.setOnClickListener(null);
        tvShareAmountView = null;
        btnGroupbuyNowView.setOnClickListener(null);
        btnGroupbuyNowView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvGroupbuyDetailView.setOnClickListener(null);
        tvGroupbuyDetailView = null;
        tvGroupbuyDakaView.setOnClickListener(null);
        tvGroupbuyDakaView = null;
        lineFenxiangView.setOnClickListener(null);
        lineFenxiangView = null;
        tvGroupbuyStoreCkgdView.setOnClickListener(null);
        tvGroupbuyStoreCkgdView = null;
    }
}
