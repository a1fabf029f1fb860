/*
 * Collects a free-text buyer message and returns it to ShopOrderRequestActivity's caller flow as a
 * result. confirm puts the edit text's current text under Constants.KEY.BUYER_MESSAGE and
 * finishes. cancel also finishes with RESULT_OK, but its intent has no message extra.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.config.Constants;

public class ShopBuyerMessageActivity extends BaseActivity {
    public static final String TAG = ShopBuyerMessageActivity.class.getSimpleName();
    @BindView(R.id.et_buyer_message)
    EditText etBuyerMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_buyer_message);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.buyer_message_back, R.id.btn_buyer_confirm})
    public void confirm() {
        // An empty field still sends an empty string, not a missing extra.
        String buyerMessage = etBuyerMessage.getText().toString();
        Intent intent = new Intent(ShopBuyerMessageActivity.this, ShopOrderRequestActivity.class);
        intent.putExtra(Constants.KEY.BUYER_MESSAGE, buyerMessage);
        setResult(RESULT_OK, intent);
        finish();

    }

    @OnClick(R.id.btn_buyer_cancel)
    public void cancel() {
        Intent intent = new Intent(ShopBuyerMessageActivity.this, ShopOrderRequestActivity.class);
        // Same result code as confirm; only the absent extra marks a cancel.
        setResult(RESULT_OK, intent);
        finish();
    }


}
