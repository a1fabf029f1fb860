/*
 * Handles Getui push callbacks. Only the pass-through data callback does real work: it decodes the
 * payload as JSON into a PushModel and, when the message is a payment notice that has not expired,
 * reads its content aloud through SpeakUtils. The client-id callback only logs, and the other
 * callbacks do nothing.
 */
package cn.quabevo.lmb.third.getui;

import android.content.Context;
import android.text.TextUtils;

import com.gs.koalalife.model.PushModel;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.Utils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 接收透传数据，收款通知未过期时进行语音播报.
     */

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        // The bytes are decoded with the platform default charset.
        String json = new String(payload);

        LogUtils.d(TAG, "receiver payload = " + json);

        if (!TextUtils.isEmpty(json)) {
            PushModel pushModel = FastJsonUtil.parseObject(json, PushModel.class);
            // Only messages whose title is exactly the payment-notice text are spoken; every other
            // title is ignored.
            if (pushModel.title.equals("收款通知")) {//收款通知
                // Current time in seconds since the epoch, so it is on the same scale as
                // expireTime.
                long currentTime = System.currentTimeMillis() / 1000;
                long expireTime = Long.parseLong(Utils.isEmptySetInt(pushModel.expireTime));
                // A notice counts as expired only when expireTime is positive and already reached.
                // For example, expireTime 1000 at time 1000 is skipped, while an expireTime of 0
                // or less is always spoken.
                if(currentTime >= expireTime && expireTime > 0){
                    LogUtils.i("未播报："+Utils.isEmptySetValue(pushModel.content));
                }else{
                    SpeakUtils.INSTANCE.speak(pushModel.content);
                }
            }
        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * 接收命令执行结果.
     */

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    /**
     * 通知到达.
     */

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    }

    /**
     * 通知点击.
     */

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }
}
