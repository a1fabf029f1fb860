// Stand-in for UnionPay's payment control (com.unionpay.UPPayAssistEx): the SDK is not served here and no
// payment is ever made. The wallet counts as installed; startPay opens the stand-in pay screen
// (com.unionpay.uppay.PayActivity) for request code 10, which answers at once with pay_result "cancel"
// (unpaid). Only a test's own call to answerNextPay gives the next payment another answer.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** The request code under which the payment answer comes back to the calling activity. */
    public static final int REQUEST_CODE = 10;

    private static String nextAnswer;

    public static boolean checkWalletInstalled(Context context) {
        // Always true in this stub, whereas UnionPay's control checks that its payment app is
        // installed.
        return true;
    }

    /** Hand-in for tests: the next payment answers this pay_result ("success", "fail" or "cancel"). */
    public static synchronized void answerNextPay(String payResult) {
        nextAnswer = payResult;
    }

    private static synchronized String takeAnswer() {
        String answer = nextAnswer == null ? PayActivity.RESULT_CANCEL : nextAnswer;
        nextAnswer = null;
        return answer;
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.EXTRA_PAY_RESULT, takeAnswer());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return 0;
    }
}
