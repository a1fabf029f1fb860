/*
 * Process-wide holder for the login session. On start it restores the access token and the stored
 * user from local storage, and it starts third-party library setup when a stored flag is set.
 * Other code reaches the getters and setters through the static getInstance. clearData wipes the
 * user side of the session.
 */
package cn.quabevo.lmb.app;

import android.app.Application;
import android.content.Context;

import cn.quabevo.lmb.manager.UserManagerUtils;
import cn.quabevo.lmb.provider.AppManager;
import cn.quabevo.lmb.third.getui.PushUtils;
import cn.quabevo.lmb.third.getui.SpeakUtils;

import com.gs.koalalife.model.UserBean;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.SaveUtil;

public class KLApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static KLApplication instance;
    public Context context;
    private UserBean userBean;
    private String accessToken;
    private String uid;//用户id
    private String cuid;

    public static KLApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        this.context = base;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        accessToken = SPUtils.getString("access-token");
        UserBean userBean = SaveUtil.getUserBean();
        if (userBean != null) {
            this.userBean = userBean;
            // uid is copied from the stored user; if no user was saved it stays null.
            this.uid = userBean.user_id;
        }
        //首次初始化
        if (SPUtils.getBoolean("SP_IS_FIRST_INIT")) {
            // Library setup runs only when the stored flag reads true; the flag is not changed
            // here.
            ThirdLibUtils.getInstance().initLib();
        }

    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void clearData() {
        PushUtils.unBindAlias();
        SaveUtil.clearUserBeanData();
        SpeakUtils.INSTANCE.release();
        // accessToken is left as it is; only the user, uid and the helpers' state are reset.
        this.userBean = null;
        this.uid = null;
        UserManagerUtils.INSTANCE.clear();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppManager.appExit();
    }
}
