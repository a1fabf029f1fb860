/*
 * Shows one group-buy order for refund and sends the refund request. initView reads the order
 * passed in the "refund" extra and shows its image, name and prices. It caps the refund quantity
 * at the order's useful_num, updates the shown amount as the quantity changes, and starts loading
 * the list of refund causes. Tapping the cause text opens a bottom dialog built from that list.
 * Submitting posts the quantity, order id, chosen cause and typed explanation. On a success code
 * the screen shows a toast and closes. Both requests refill the shared params map.
 */
package com.gs.koalalife.activity2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.RefundAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.model.GroupOrderDetail;
import com.gs.koalalife.model.RefundCause;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.AmountView;
import com.gs.koalalife.widget.RefundCauseBottomDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class GroupBuyOrderRefundActivity extends BaseActivity {

    private static final String TAG = GroupBuyOrderRefundActivity.class.getSimpleName();

    @BindView(R.id.iv_groupbuy_event_avatar)
    RoundedImageView ivGroupbuyEventAvatar;
    @BindView(R.id.tv_groupbuy_event_name)
    TextView tvGroupbuyEventName;
    @BindView(R.id.tv_groupbuy_unit_price)
    TextView tvGroupbuyUnitPrice;

    @BindView(R.id.tv_groupbuy_refund_cause)
    TextView tvGroupbuyRefundCause;
    @BindView(R.id.tv_groupbuy_refund_num)
    TextView tvGroupbuyRefundNum;
    @BindView(R.id.tv_groupbuy_refund_amount_value)
    TextView tvGroupbuyRefundAmountValue;
    @BindView(R.id.et_groupbuy_input_refund)
    EditText etGroupbuyInputRefund;
    @BindView(R.id.amount_view_refund)
    AmountView amountViewRefund;
    @BindView(R.id.btn_refund_submit)
    Button btnRefundSubmit;

    /**
     * Shared by getRefundCause and submitRefund. Each method clears it before filling it, so no
     * key from one request is carried into the other.
     */
    private HashMap<String,String> params = new HashMap<>();
    /**
     * Null when the "refund" extra is absent. In that case the header is not filled and
     * submitRefund does nothing.
     */
    private GroupOrderDetail.DataKL refundBean;
    /**
     * Stays null until the cause request succeeds. tvRefundCause checks it before opening the
     * dialog.
     */
    private RefundCause.DataBean refundCauseBean;
    /**
     * Starts at 1, so a submit with the quantity untouched sends num=1.
     */
    private int mAmount = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_buy_order_refund);
    }

    /**
     * Reads the bound view fields, so it must run after the views are bound.
     */
    @Override
    protected void initView() {
        refundBean = (GroupOrderDetail.DataKL)getIntent().getSerializableExtra("refund");
        if (refundBean!=null){
            GlideUtils.loadImage(refundBean.group_image,ivGroupbuyEventAvatar);
            // Names longer than 30 characters are cut. A 35-character name shows as its first 30
            // characters plus "...", 33 characters in all.
            if (refundBean.group_name.length()>30){
                tvGroupbuyEventName.setText(refundBean.group_name.substring(0,30)+"...");
            }else {
                tvGroupbuyEventName.setText(refundBean.group_name);
            }

            // Prices are shown as they arrive in the model, with "¥" in front.
            tvGroupbuyUnitPrice.setText("¥"+refundBean.group_price);
            tvGroupbuyRefundAmountValue.setText("¥"+refundBean.refund_price);
        }

        // The submit button has no click binding, so its listener is set here by hand.
        btnRefundSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRefund();
            }
        });

        // 50 is only the fallback cap. When an order is present, its useful_num replaces it on the
        // next line.
        amountViewRefund.setGoods_storage(50);
        if (refundBean!=null){
            amountViewRefund.setGoods_storage(Integer.parseInt(refundBean.useful_num));
        }
        amountViewRefund.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mAmount = amount;
                // The total is the unit refund_price times the quantity, computed as a double. A
                // refund_price of "12.5" with quantity 2 shows "¥25.0".
                if (refundBean!=null)
                    tvGroupbuyRefundAmountValue.setText("¥"+ Double.valueOf(refundBean.refund_price)*mAmount);
            }

            @Override
            public void onButtonClick(View view) {

            }
        });

        // The hint is cleared on first focus and never put back, even if the field is left empty.
        etGroupbuyInputRefund.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etGroupbuyInputRefund.setHint("");
                }
            }
        });

        // The cause list loads asynchronously. Until the response arrives, tapping the cause text
        // does nothing.
        getRefundCause();

    }

    /**
     * Puts focus on the explanation field and asks the input method to show the keyboard, so
     * tapping anywhere in that row opens typing.
     */
    @OnClick(R.id.rl_refund_say)
    public void rlRefundSay(){
        etGroupbuyInputRefund.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if ( imm != null )
            imm.showSoftInput( etGroupbuyInputRefund, 0 );
    }

    @OnClick(R.id.tv_groupbuy_refund_cause)
    public void tvRefundCause(){
        // Without a loaded cause list, no dialog opens.
        if (refundCauseBean!=null && refundCauseBean.list!=null){
            RefundCauseBottomDialog refundCauseBottomDialog = new RefundCauseBottomDialog(mContext,refundCauseBean.list);
            refundCauseBottomDialog.show();
            refundCauseBottomDialog.setOnItemClickListener(new RefundAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item, int pos) {
                    // Each item is cast to String. A null item leaves the current cause text
                    // unchanged, and the dialog is dismissed either way.
                    String cause = (String) item;
                    if (cause!=null)
                        tvGroupbuyRefundCause.setText(cause);
                    refundCauseBottomDialog.dismiss();
                }
            });
        }
    }


    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    /**
     * Sends nothing when no order was passed in.
     */
    public void submitRefund(){
        if (refundBean!=null){
            params.clear();
            params.put("access_token",getToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("num",String.valueOf(mAmount));
            params.put("orderid",refundBean.orderid);
            // Sends whatever text the cause view currently shows, whether or not a cause was
            // picked from the dialog.
            params.put("refund_cause",tvGroupbuyRefundCause.getText().toString());
            params.put("refund_explain",etGroupbuyInputRefund.getText().toString());
            OkHttpUtils.post().url(Constants.URL.GROUP_BUY_ORDER_REFUND).params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("grouprefund", "response " + response);
                            Result result = FastJsonUtil.parseObject(response, Result.class);
                            if (result!=null){
                                // Only the success code closes the screen. Any other code shows
                                // the server's message and keeps the form open.
                                if (result.getResult().getCode()==Constant.CODE_SUCCESS){
                                    ToastUtil.showToast("提交成功");
                                    finish();
                                }else {
                                    ToastUtil.showToast(result.getResult().getMsg());
                                }
                            }else {
                                Log.e("grouporder", "parse error ");
                            }
                        }
                    });
        }
    }


    /**
     * Sends only the token and uid. The cause data is stored for tvRefundCause to use, and failed
     * codes are shown as a toast.
     */
    public void getRefundCause(){
        params.clear();
        params.put("access_token",getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        OkHttpUtils.post().url(Constants.URL.GROUP_BUY_ORDER_REFUND_CAUSE).params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("grouprefund", "response " + response);
                        RefundCause refundCause = FastJsonUtil.parseObject(response, RefundCause.class);
                        if (refundCause!=null){
                            if (refundCause.getResult().getCode()==Constant.CODE_SUCCESS){
                                refundCauseBean = refundCause.getData();
                            }else {
                                ToastUtil.showToast(refundCause.getResult().getMsg());
                            }
                        }else {
                            Log.e("grouporder", "parse error ");
                        }

                    }
                });
    }

}
