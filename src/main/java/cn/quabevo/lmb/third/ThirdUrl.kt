/*
 * Holds the web page addresses the app opens, and picks a server address from a stored environment
 * setting. The `URL_*` constants are built once from `BASE_WEBVIEW_URL`, so they do not follow the
 * `url` switch below.
 */
package cn.quabevo.lmb.third

import com.gs.koalalife.util.SPUtils

object ThirdUrl {

    //网页url
    val BASE_WEBVIEW_URL = "https://main.portal.example/"
    //问题车间语音
    val URL_QUESTION_AUDIO = BASE_WEBVIEW_URL + "web/lmb/pushQuest"
    //补充协议
    val URL_SUPPLE_AGREEMENT = BASE_WEBVIEW_URL +"web/lmb/document?type="
    //经纪人收益
    val URL_AGENT_EARNS = BASE_WEBVIEW_URL +"web/lmb/merPerformance"
    //商家成交详情
    val URL_AGENT_DEAL_DETAIL = BASE_WEBVIEW_URL +"web/lmb/merOrderAll"
    //商家积分收益
    val URL_AGENT_INTEGRAL_HX = BASE_WEBVIEW_URL +"web/lmb/integralHx"
    //商家统计
    val URL_AGENT_MERCHANT_STATISTICS = BASE_WEBVIEW_URL +"web/lmb/merchantStatistics"
    //智能对话
    val URL_CHAT_AI = BASE_WEBVIEW_URL +"web/lmb/chatAi"

    val url: String
        get() {
            var url = "https://main.portal.example/"
            // The setting is read again on every access, and a missing value counts as "0". Any
            // other value, such as "2", keeps the main address set just above.
            when (SPUtils.getString("SP_VERSION_ENVIRONMENT", "0")) {
                //测试网址（默认）
                "0" -> url = "https://t.portal.example/"
                "1" -> url = "https://u.portal.example/"
                //手动输入网址
                "3" -> url = SPUtils.getString("SP_CUSTOM_URL", "https://t.portal.example/")
            }
            return url
        }
}
