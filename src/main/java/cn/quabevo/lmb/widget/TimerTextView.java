/*
 * Counts down from the second field to 0 on a Handler, reports each remaining value through
 * TimerInterface, and calls stopTimer once the count drops below zero or stopTime is called.
 * startTime posts the first message. Each handled message with a non-negative count reposts the
 * count minus one after 1000 ms, so the chain runs until it reaches -1 or its messages are
 * removed.
 */
package cn.quabevo.lmb.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimerTextView extends AppCompatTextView {
    private boolean isRun = false;
    /**
     * This is the starting count, and nothing here changes it, so getExecDuration returns this
     * value rather than the time left.
     */
    private int second = 60;
    private TimerInterface mTimerInterface;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void startTime() {
        // isRun becomes true only when the first message is handled, not at this point.
        if (!isRun) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = second;
            mHandler.sendMessage(msg);
        }
    }

    public void stopTime() {
        isRun = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTimerInterface != null) {
            mTimerInterface.stopTimer();
        }
    }

    public long getExecDuration() {
        return second;
    }


    public boolean isRuning() {
        return isRun;
    }

    public void setTimerInterface(TimerInterface mTimerInterface) {
        this.mTimerInterface = mTimerInterface;
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, and every
     * countdown callback runs there. Starting from 60, updateText receives 60, 59, ... 0, which is
     * 61 calls, and stopTimer follows about 61 seconds after start.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int secondsLeft = (int) msg.obj;
            if (secondsLeft >= 0) {
                isRun = true;
                Message message = Message.obtain();
                message.what = 0;
                if (mTimerInterface != null) {
                    mTimerInterface.updateText(secondsLeft);
                }
                message.obj = secondsLeft - 1;
                mHandler.sendMessageDelayed(message, 1000);
            } else {
                isRun = false;
                if (mTimerInterface != null) {
                    mTimerInterface.stopTimer();
                }
            }
        }
    };

    public interface TimerInterface {
        void updateText(int i);

        void stopTimer();
    }
}
