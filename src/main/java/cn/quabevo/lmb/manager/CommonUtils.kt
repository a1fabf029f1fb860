/*
 * Requests the user's base info with the application's access token and saves the result through
 * UserManagerUtils when the response carries data. Both overloads send the same request. The
 * second overload also tells an optional listener once saving is done. The failure handlers are
 * empty, so callers get no signal when the request fails.
 */
package cn.quabevo.lmb.manager

import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.model.BaseResponseNew
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi

object CommonUtils {
    fun getBaseUser() {
        KLApi.getInstance()
            .serrvice
            .getUserBaseInfo(
                "baseUserInfo",
                KLApplication.getInstance().accessToken,
                HttpRequestUtils.getRequest()
            )
            .enqueue(object : HandleCallBackNew<UserBaseModel>() {
                // A response whose data is null is dropped without saving anything.
                override fun onSuccess(resObject: BaseResponseNew<UserBaseModel>?) {
                    if (resObject?.data != null) {
                        UserManagerUtils.saveUserBaseModel(resObject.data)
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {

                }
            })
    }

    /**
     * The listener is called only after non-null data has been saved. It is not called on null
     * data, on failure, or when the listener itself is null.
     */
    fun getBaseUser(mCommonInterface: CommonInterface?) {
        KLApi.getInstance()
            .serrvice
            .getUserBaseInfo(
                "baseUserInfo",
                KLApplication.getInstance().accessToken,
                HttpRequestUtils.getRequest()
            )
            .enqueue(object : HandleCallBackNew<UserBaseModel>() {
                override fun onSuccess(resObject: BaseResponseNew<UserBaseModel>?) {
                    if (resObject?.data != null) {
                        UserManagerUtils.saveUserBaseModel(resObject.data)
                        mCommonInterface?.onSuccess()
                    }
                }

                override fun onFail(resObject: BaseResponseNew<*>?) {

                }
            })
    }
}
