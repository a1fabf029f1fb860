/*
 * Binds the create-group-buy screen's views into the activity's fields and routes their clicks to
 * its handler methods. The constructor looks up each id in the source view, casts it to the
 * declared widget type and stores it on the activity. Each clickable view is also kept in a
 * private field of this binding, so that unbind() can later detach its listener. unbind() clears
 * the activity's fields and those listeners, and a second call throws. The one-argument
 * constructor searches the window's decor view, so it needs the content view to be set first or
 * the required lookups fail.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.MoneyEditText;
import com.gs.koalalife.widget.TagImageView;

/**
 * 创建团购
 */

public class CreateGroupBuyActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; set to null by unbind(), which is how a repeated
     * unbind is detected.
     */
    private CreateGroupBuyActivity target;

    /**
     * This field and the thirteen below keep only the views that get a click listener, so unbind()
     * can remove each listener without looking the view up again.
     */
    private View viewImage1;

    private View viewImage2;

    private View viewImage3;

    private View viewSaleStartTime;

    private View viewSaleEndTime;

    private View viewValidStartTime;

    private View viewValidEndTime;

    private View viewImageDetailAdd;

    private View viewSubmit;

    private View viewPreview;

    private View viewBack;

    private View viewTuanGouType;

    private View viewAddShopType;

    private View viewDeleteShopType;

    /**
     * Binds against the whole window, so every id must already be present in the activity's
     * content view.
     */
    public CreateGroupBuyActivity_ViewBinding(CreateGroupBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source or the view is not of the
     * expected type, so a layout change that drops or retypes any of these ids fails here rather
     * than later.
     */
    public CreateGroupBuyActivity_ViewBinding(final CreateGroupBuyActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: it is cast into the activity field, saved in its
        // private field, then given its listener before the next lookup replaces it.
        View view;
        //===== 商务基本信息Start =======
        //商务电话
        target.mShangeWuPhoneEt = Utils.findRequiredViewAsType(source, R.id.shangwu_phone, "field 'mShangeWuPhoneEt'", EditText.class);
        //商家名称
        target.mShangeJiaNameEt = Utils.findRequiredViewAsType(source, R.id.shangjia_name, "field 'mShangeJiaNameEt'", EditText.class);
        //商家电话
        target.mShangeJiaPhoneEt = Utils.findRequiredViewAsType(source, R.id.shangjia_phone, "field 'mShangeJiaPhoneEt'", EditText.class);
        //===== 商务基本信息End =======

        //===== 团购基本信息Start =======
        //团购名称
        target.mTuanGouNameEt = Utils.findRequiredViewAsType(source, R.id.tuangou_name, "field 'mTuanGouNameEt'", EditText.class);
        //团购名称提示
        target.mTuanGouNameTipTv = Utils.findRequiredViewAsType(source, R.id.tuangou_name_tip, "field 'mTuanGouNameTipTv'", TextView.class);
        //团购分类名称
        target.mTuanGouTypeNameTv = Utils.findRequiredViewAsType(source, R.id.tuangou_type_name, "field 'mTuanGouTypeNameTv'", TextView.class);
        //团购图片
        view = Utils.findRequiredView(source, R.id.img1, "field 'mTuanGouImage1Iv' and method 'selectTuanGouIv'");
        // The same view is first found untyped so it can both be cast into the field and receive a
        // click listener.
        target.mTuanGouImage1Iv = Utils.castView(view, R.id.img1, "field 'mTuanGouImage1Iv'", TagImageView.class);
        // Saved so unbind() can clear this listener.
        viewImage1 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap opens the image
        // picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTuanGouIv(p0);
            }
        });
        // All three image slots call selectTuanGouIv with the clicked view, so the activity can
        // tell the slot apart by that view.
        view = Utils.findRequiredView(source, R.id.img2, "field 'mTuanGouImage2Iv' and method 'selectTuanGouIv'");
        target.mTuanGouImage2Iv = Utils.castView(view, R.id.img2, "field 'mTuanGouImage2Iv'", TagImageView.class);
        viewImage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTuanGouIv(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "field 'mTuanGouImage3Iv' and method 'selectTuanGouIv'");
        target.mTuanGouImage3Iv = Utils.castView(view, R.id.img3, "field 'mTuanGouImage3Iv'", TagImageView.class);
        viewImage3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTuanGouIv(p0);
            }
        });
        //===== 团购基本信息End =======

        //===== 使用门店信息Start =======
        //添加门店容器
        target.mAddShopLy = Utils.findRequiredViewAsType(source, R.id.add_shop, "field 'mAddShopLy'", LinearLayout.class);

        //===== 使用门店信息End =======

        //===== 使用时间信息Start =======
        //时间
        view = Utils.findRequiredView(source, R.id.sale_start_time, "field 'mSaleStartTv' and method 'selectTime'");
        // All four time fields share selectTime; the passed view tells it whether a sale or
        // validity start or end was tapped.
        target.mSaleStartTv = Utils.castView(view, R.id.sale_start_time, "field 'mSaleStartTv'", TextView.class);
        viewSaleStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime(p0);
            }
        });
        //时间
        view = Utils.findRequiredView(source, R.id.sale_end_time, "field 'mSaleEndTv' and method 'selectTime'");
        // Sale end, bound the same way as sale start.
        target.mSaleEndTv = Utils.castView(view, R.id.sale_end_time, "field 'mSaleEndTv'", TextView.class);
        viewSaleEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime(p0);
            }
        });
        //时间
        view = Utils.findRequiredView(source, R.id.valid_start_time, "field 'mValidStartTv' and method 'selectTime'");
        // Validity start, also routed to selectTime.
        target.mValidStartTv = Utils.castView(view, R.id.valid_start_time, "field 'mValidStartTv'", TextView.class);
        viewValidStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime(p0);
            }
        });
        //时间
        view = Utils.findRequiredView(source, R.id.valid_end_time, "field 'mValidEndTv' and method 'selectTime'");
        // Validity end, the last of the four time fields.
        target.mValidEndTv = Utils.castView(view, R.id.valid_end_time, "field 'mValidEndTv'", TextView.class);
        viewValidEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime(p0);
            }
        });
        //使用时间描述
        target.mShopUseTipTv = Utils.findRequiredViewAsType(source, R.id.shop_use_tip, "field 'mShopUseTipTv'", TextView.class);
        //使用时间描述
        target.mShopUseContentEt = Utils.findRequiredViewAsType(source, R.id.shop_use_content, "field 'mShopUseContentEt'", EditText.class);
        //===== 使用时间信息End =======

        //===== 招商设置Start =======
        //图片详情容器
        target.mImageDetailLy = Utils.findRequiredViewAsType(source, R.id.image_detail_content, "field 'mImageDetailLy'", LinearLayout.class);
        //购买数量限制
        target.mGouBuyCountEt = Utils.findRequiredViewAsType(source, R.id.goumai_count, "field 'mGouBuyCountEt'", EditText.class);
        //库存数量
        target.mKunCountEt = Utils.findRequiredViewAsType(source, R.id.kucun_count, "field 'mKunCountEt'", EditText.class);
        //团购价
        target.mGroupPayamountEt = Utils.findRequiredViewAsType(source, R.id.group_payamount, "field 'mGroupPayamountEt'", MoneyEditText.class);
        //原价
        target.mGroupAmountEt = Utils.findRequiredViewAsType(source, R.id.group_amount, "field 'mGroupAmountEt'", MoneyEditText.class);
        //成本价
        target.mGroupCostAmountEt = Utils.findRequiredViewAsType(source, R.id.group_costamount, "field 'mGroupCostAmountEt'", MoneyEditText.class);
        //===== 招商设置End =======

        //===== 按钮相关Start =======
        //添加图片详情
        view = Utils.findRequiredView(source, R.id.image_detail_add, "method 'addImageDetailAdd'");
        // The add button is not stored on the activity; only its listener is kept, and
        // addImageDetailAdd takes no view.
        viewImageDetailAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addImageDetailAdd();
            }
        });
        //提交
        view = Utils.findRequiredView(source, R.id.submit, "method 'submitOrPreview'");
        // Submit is stored only here and not on the activity, so unbind() must clear its listener
        // from this field.
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Submit and preview both go to submitOrPreview. The id of the passed view is the only
                // thing that separates them.
                target.submitOrPreview(p0);
            }
        });

        //预览
        view = Utils.findRequiredView(source, R.id.yulanxiaoguo, "method 'submitOrPreview'");
        // Preview shares the submit handler; see the note on the submit listener.
        viewPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitOrPreview(p0);
            }
        });

        //返回
        view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "method 'back'");
        // The back id comes from the com.aliyun.svideo.editor R class, not cn.quabevo.lmb.R. It still
        // has to be found in this layout, or binding throws.
        viewBack = view;
        // Once the lookup above succeeds, back() is called with no arguments, like
        // addImageDetailAdd.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        //团购分类
        view = Utils.findRequiredView(source, R.id.tuangou_type, "method 'select_tuangou_type'");
        // Opens the category choice; the chosen name is shown in mTuanGouTypeNameTv, bound
        // earlier.
        viewTuanGouType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select_tuangou_type();
            }
        });
        //添加门店
        view = Utils.findRequiredView(source, R.id.add_shop_type, "method 'handleShop'");
        // Add and delete both call handleShop, which gets the clicked view to tell the two actions
        // apart.
        viewAddShopType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleShop(p0);
            }
        });
        //删除门店
        view = Utils.findRequiredView(source, R.id.delete_shop_type, "method 'handleShop'");
        // Delete-shop button, the second view routed to handleShop.
        viewDeleteShopType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleShop(p0);
            }
        });
        //===== 按钮相关End =======
    }

    /**
     * Releases the activity's view references and the listeners held by this binding; it may run
     * only once per binding.
     */
    @Override
    public void unbind() {
        CreateGroupBuyActivity target = this.target;
        // A second unbind() finds target already null and fails here instead of touching views a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the check above.
        this.target = null;

        // Nulling every bound field lets the activity outlive its views without keeping them
        // reachable through these fields.
        target.mShangeWuPhoneEt = null;
        target.mShangeJiaNameEt = null;
        target.mShangeJiaPhoneEt = null;

        target.mTuanGouNameEt = null;
        target.mTuanGouNameTipTv = null;
        target.mTuanGouTypeNameTv = null;
        target.mTuanGouImage1Iv = null;
        target.mTuanGouImage2Iv = null;
        target.mTuanGouImage3Iv = null;

        target.mAddShopLy = null;

        target.mSaleStartTv = null;
        target.mSaleEndTv = null;
        target.mValidStartTv = null;
        target.mValidEndTv = null;

        target.mShopUseTipTv = null;
        target.mShopUseContentEt = null;

        target.mImageDetailLy = null;
        target.mGouBuyCountEt = null;
        target.mKunCountEt = null;
        target.mGroupPayamountEt = null;
        target.mGroupAmountEt = null;
        target.mGroupCostAmountEt = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise the view would keep the activity reachable.
        viewImage1.setOnClickListener(null);
        viewImage1 = null;
        viewImage2.setOnClickListener(null);
        viewImage2 = null;
        viewImage3.setOnClickListener(null);
        viewImage3 = null;

        viewSaleStartTime.setOnClickListener(null);
        viewSaleStartTime = null;
        viewSaleEndTime.setOnClickListener(null);
        viewSaleEndTime = null;
        viewValidStartTime.setOnClickListener(null);
        viewValidStartTime = null;
        viewValidEndTime.setOnClickListener(null);
        viewValidEndTime = null;

        // Button views follow the same order: remove the listener, then drop the reference.
        viewImageDetailAdd.setOnClickListener(null);
        viewImageDetailAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTuanGouType.setOnClickListener(null);
        viewTuanGouType = null;
        viewAddShopType.setOnClickListener(null);
        viewAddShopType = null;
        // Last of the fourteen listeners set in the constructor; each one is cleared here.
        viewDeleteShopType.setOnClickListener(null);
        viewDeleteShopType = null;
    }
}
