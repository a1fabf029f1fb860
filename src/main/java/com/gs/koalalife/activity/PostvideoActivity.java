/*
 * Shows one countdown label for each entry of a fixed list of millisecond counts. initView adds
 * one TextView per entry and uses the list index as its view id. It then starts a CountDownTimer
 * that each second takes 1000 from every entry and rewrites the matching label through
 * generateTime. onDestroy cancels the timer.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import java.util.ArrayList;

public class PostvideoActivity extends BaseActivity {

    @BindView(R.id.line)
    LinearLayout line;
    /**
     * Remaining milliseconds for each label, index-aligned with the label ids and changed in place
     * on every tick.
     */
    private ArrayList<Integer>time;
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_postvideo);
    }

    @Override
    protected void initView() {
        time=new ArrayList<>();
        time.add(4654564);
        time.add(454545525);
        time.add(879856612);
        time.add(112126);
        for (int i = 0; i <time.size(); i++) {
            TextView tv=new TextView(mContext);
            // Ids 0 to size-1 match the list indexes, which is how onTick finds each label with
            // findViewById(i).
            tv.setId(i);
            line.addView(tv);
        }

        // A total of Integer.MAX_VALUE ms, about 24.8 days, keeps the timer ticking; entries stop
        // at zero instead of the timer ending.
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                for (int i = 0; i <time.size(); i++) {
                    // Each tick takes 1000 ms off every entry, stopping at zero, and redraws its label.
                    int timing= Math.max(time.get(i)-1000, 0);
                    time.set(i,timing);
                    ((TextView)findViewById(i)).setText(generateTime(time.get(i))+"开抢");
                }

            }
            @Override
            public void onFinish() {
                cancel();
            }
        };
        countDownTimer.start();
    }
    /**
     * Integer division splits the count, e.g. 3725000 ms gives 3725 s and then "01:02:05". Counts
     * under an hour drop the hours part, so 65000 ms gives "01:05". Hours are not wrapped at 24.
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }
}
