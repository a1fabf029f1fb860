/*
 * Shared app constants: storage key names, activity request codes, the server result codes that
 * responses are checked against, and the access-token name used on requests.
 */
package com.gs.koalalife.config;

/**
 * 常量类
 */
public class Constant {
    public static final String SP_NAME = "sp_kaola_life";
    /**
     * These strings are storage keys, so renaming one means values saved under the old name are no
     * longer found.
     */
    public static final String SP_CUSTOM_URL = "SP_CUSTOM_URL";
    public static final String SP_VERSION_ENVIRONMENT = "SP_VERSION_ENVIRONMENT";
    public static final String USER_ID = "user_id";
    public static final String WX_LOGIN_CODE = "kaolashengzaijiank";
    public static final String IS_BIND_ALIAS = "IS_BIND_ALIAS";
    public static final String KEFUURL = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN";


    /**
     * 0x10 and 0x11 are 16 and 17; request codes must differ so result handlers can tell them
     * apart.
     */
    public static final int CAMERA_REQUEST_CODE = 0x10;
    public static final int REQUEST_PERMISSION_WRITE = 0x11;


    /**
     * Server result codes; 10000 is the success value.
     */
    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_USER_IMPROVE = 201;        //用户待完善 201
    public static final int CODE_SHOP_IMPROVE = 301;        //商家待完善 301
    public static final int CODE_APP_GRADE = 401;           //APP版本错误 401
    public static final int CODE_TOKEN_OVER = 601;          //验证 token 过期 601
    public static final int CODE_USER_HANDLE_ERROR = 501;   //信息操作错误 501
    public static final int CODE_DATA_EMPTY_ERROR = 998;    //数据为空  998
    public static final int CODE_TIP_CUSTOM_ERROR = 999;    //提示服务器错误  999
    public static final int CODE_CANCEL = 5000;             //服务被取消 5000
    public static final int CODE_TIME_OVER = 5001;          //服务过期 5001
    public static final int CODE_BREAK = 5003;              //服务断开 5003
    public static final int CODE_SUCCESS_SHOW_TIP = 666666; //666666
    public static final int CODE_LOGIN_TIME_OVER = 101;          //登录过期 101
    public static final int CODE_LOGIN_STATE_OVER = 102;          //登录状态失效 102
    /**
     * AccessTokenInterceptor uses this as the header name, and its query parameter uses the same
     * literal text.
     */
    public static final String ACCESS_TOKEN = "access-token";
    public static final String OKHTTP_TAG = "okhttp_tag";

}
