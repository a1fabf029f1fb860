/*
 * Binds and unbinds the Getui push alias to the current store's operator number. Each call records
 * the bind state as a boolean under the preference key IS_BIND_ALIAS.
 */
package cn.quabevo.lmb.third.getui;

import cn.quabevo.lmb.manager.UserManagerUtils;
import cn.quabevo.lmb.provider.AppManager;

import com.gs.koalalife.net.LoginRes;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.Utils;
import com.igexin.sdk.PushManager;

public class PushUtils {

    /**
     * 个推绑定Alias
     */
    public static void bindAlias() {
        LoginRes.StoreData storeData = UserManagerUtils.INSTANCE.getStoreData();
        if (null != storeData) {
            LogUtils.i("operatornumber:" + Utils.isEmptySetValue(storeData.operatornumber));
            // The alias is the operator number, and the top activity is passed as the context.
            boolean isBind = PushManager.getInstance().bindAlias((AppManager.peekActivity()), Utils.isEmptySetValue(storeData.operatornumber));
            // The stored flag is whatever bindAlias returned.
            SPUtils.putBoolean("IS_BIND_ALIAS", isBind);
        } else {
            // With no store data nothing is bound, so the flag is reset.
            SPUtils.putBoolean("IS_BIND_ALIAS", false);
        }
    }

    public static void unBindAlias() {
        // The flag is cleared first, even when there is no store data to unbind.
        SPUtils.putBoolean("IS_BIND_ALIAS", false);
        LoginRes.StoreData storeData = UserManagerUtils.INSTANCE.getStoreData();
        if (null != storeData) {
            LogUtils.i("operatornumber:" + Utils.isEmptySetValue(storeData.operatornumber));
            PushManager.getInstance().unBindAlias((AppManager.peekActivity()), Utils.isEmptySetValue(storeData.operatornumber), true);
        }
    }
}
