/*
 * Integer IDs that identify update messages. The constants skip 5 to 8, so a new ID must not clash
 * with any existing value.
 */
package cn.quabevo.lmb.third.msg;

/**
 * Description:消息对应的整形ID
 */

public class MessageID {

    public static final int MSG_UPDATE_DEAL_LIST = 1;
    public static final int MSG_UPDATE_TEAM_LIST = 2;
    public static final int MSG_UPDATE_TEAM_MERCHANT_LIST = 3;
    public static final int MSG_UPDATE_INTEGRAL_HX_FINISH = 4;
    public static final int MSG_UPDATE_INVOICE = 9;
    public static final int MSG_UPDATE_SNAP_CARD = 10;
    public static final int MSG_UPDATE_CONSUMER_CASH = 11;


}
