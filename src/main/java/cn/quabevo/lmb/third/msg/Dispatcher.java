/*
 * A single shared instance forwards to the default EventBus. Screens call register and unRegister
 * around their lifetime, and any code posts through postMsg or postUpdateMsg.
 */
package cn.quabevo.lmb.third.msg;

import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events, over EventBus: screens register in onCreate and unregister in onDestroy,
 * and receive what is posted in between through their @Subscribe onMessageEvent.
 */
public class Dispatcher {

    private static final Dispatcher INSTANCE = new Dispatcher();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // The check makes a repeat call a no-op, since EventBus rejects registering the same
        // object twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unRegister(Object subscriber) {
        // Unregistering an object that is not registered is likewise skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Posts a MessageUpdateEvent of the type (a MessageID).
     */
    public void postUpdateMsg(int type) {
        postMsg(new MessageUpdateEvent(type));
    }

    public void postMsg(Object event) {
        EventBus.getDefault().post(event);
    }
}
