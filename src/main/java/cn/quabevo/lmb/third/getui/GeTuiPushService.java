package cn.quabevo.lmb.third.getui;

import com.igexin.sdk.PushService;

/**
 * 如果没有特殊原因请勿修改此类
 */

public class GeTuiPushService extends PushService {
}
