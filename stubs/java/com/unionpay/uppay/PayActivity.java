// Stand-in for UnionPay's pay screen: the SDK is not served here. Started by UPPayAssistEx.startPay, it
// shows nothing and at once returns RESULT_OK with the answer it was given in the pay_result extra.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String RESULT_CANCEL = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = getIntent().getStringExtra(EXTRA_PAY_RESULT);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAY_RESULT, answer == null ? RESULT_CANCEL : answer));
        finish();
    }
}
