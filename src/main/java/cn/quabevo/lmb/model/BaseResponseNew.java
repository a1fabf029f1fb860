/*
 * Generic response wrapper holding a result block with a code and a message, plus a typed data
 * payload; success means the code equals Constant.CODE_SUCCESS.
 */
package cn.quabevo.lmb.model;

import android.text.TextUtils;

import com.gs.koalalife.config.Constant;
import com.gs.koalalife.util.ToastUtil;

/**
 * Resource模板，以后请用这个来接网络数据
 */

public class BaseResponseNew<T> {

    public ResultBean result;
    public T data;


    public static class ResultBean {
        public int code;

        public String msg;
    }


    public boolean isSuccess() {
        // This version throws when result is null. The static version returns false instead.
        return result.code == Constant.CODE_SUCCESS;
    }

    public static boolean isSuccess(BaseResponseNew res) {
        return res != null && res.result != null && res.result.code == Constant.CODE_SUCCESS;
    }

    public static void showErrorMessage(BaseResponseNew res, Object handleCodeOb) {
        // A null response or result shows a fixed toast. Otherwise the server message is toasted
        // only for a failing code with a non-empty message, so success and blank messages show
        // nothing.
        if (res == null || res.result == null) {
            ToastUtil.showToast("请联系后台人员");
            return;
        }
        if (res.result.code != Constant.CODE_SUCCESS && !(TextUtils.isEmpty(res.result.msg))) {
            ToastUtil.showToast(res.result.msg);
        }
    }

}
