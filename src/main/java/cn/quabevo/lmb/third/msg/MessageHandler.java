package cn.quabevo.lmb.third.msg;

/**
 * Description  消息处理回调接口
 */

public interface MessageHandler {

    <T> int onHandleMessage(T message);

}
