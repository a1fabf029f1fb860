/*
 * Shared result envelope: result holds the server code and message, and two static helpers judge
 * success and toast on failure, both handling a null reply or result.
 */
package com.gs.koalalife.net;

import android.text.TextUtils;

import com.gs.koalalife.config.Constant;
import com.gs.koalalife.util.ToastUtil;

public class BaseResponse {
    public static class ResultBean {
        public int code;
        public String msg;
    }

    public ResultBean result;

    static public boolean isSuccess(BaseResponse res) {
        return res != null && res.result != null && res.result.code == Constant.CODE_SUCCESS;
    }

    static public void showErrorMessage(BaseResponse res, Object handleCodeOb) {
        if (res == null || res.result == null) {
            ToastUtil.showToast("请联系后台人员");
            return;
        }


        // A toast shows only for a non-success code with a non-empty msg; a success code or an
        // empty msg shows nothing.
        boolean handleCode = res.result.code == Constant.CODE_SUCCESS;
        if (!handleCode && !TextUtils.isEmpty(res.result.msg)) {
            ToastUtil.showToast(res.result.msg);
        }

    }
}
