// Stand-in for SwipeBackLayout 1.x (not served): an AppCompatActivity that the user can close by
// swiping from its left edge to the right; the page follows the finger, and a swipe past a third of the
// width (or a quick fling) finishes it, a shorter one slides it back. Taps are left alone.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Unlike SwipeBackLayout, this stub has no getSwipeBackLayout, setSwipeBackEnable or
 * scrollToFinishActivity, so the swipe can be neither turned off nor started from code.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private static final int EDGE_DP = 20;

    private float mDownX, mDownY;
    private boolean mFromEdge, mSwiping;
    private VelocityTracker mVelocity;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View page = findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mFromEdge = mDownX <= EDGE_DP * getResources().getDisplayMetrics().density;
                mSwiping = false;
                if (mFromEdge) {
                    mVelocity = VelocityTracker.obtain();
                    mVelocity.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mFromEdge || page == null) {
                    break;
                }
                mVelocity.addMovement(ev);
                float dx = ev.getRawX() - mDownX;
                if (!mSwiping && dx > ViewConfiguration.get(this).getScaledTouchSlop()
                        && dx > 2 * Math.abs(ev.getRawY() - mDownY)) {
                    mSwiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    page.setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean swiping = mSwiping;
                mSwiping = false;
                mFromEdge = false;
                if (mVelocity != null) {
                    mVelocity.addMovement(ev);
                    mVelocity.computeCurrentVelocity(1000);
                }
                float vx = mVelocity == null ? 0 : mVelocity.getXVelocity();
                if (mVelocity != null) {
                    mVelocity.recycle();
                    mVelocity = null;
                }
                if (swiping && page != null) {
                    int width = page.getWidth();
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (page.getTranslationX() > width / 3f
                            || vx > ViewConfiguration.get(this).getScaledMinimumFlingVelocity() * 8);
                    if (close) {
                        page.animate().translationX(width).setDuration(150).withEndAction(() -> {
                            finish();
                            overridePendingTransition(0, 0);
                        }).start();
                    } else {
                        page.animate().translationX(0).setDuration(150).start();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
