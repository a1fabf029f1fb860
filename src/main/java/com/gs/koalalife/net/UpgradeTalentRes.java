/*
 * Reply whose data reuses the WechatPay.DataBean type.
 */
package com.gs.koalalife.net;

import com.gs.koalalife.model.WechatPay;

/**
 * 升级人才
 */

public class UpgradeTalentRes extends BaseResponse {

    public WechatPay.DataBean data;
}
