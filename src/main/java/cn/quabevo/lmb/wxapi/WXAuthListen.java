/*
 * Callback for a successful WeChat login, receiving the authorization code.
 */
package cn.quabevo.lmb.wxapi;

public interface WXAuthListen {
    void authSucess(String tokenKey);
}
