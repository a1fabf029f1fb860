package cn.quabevo.lmb.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import cn.quabevo.lmb.R;

/**
 * Each rotation starts from a fixed angle, not the view's current rotation, and is already started
 * when returned; callers keep the animator only to cancel it or add listeners.
 */
public class AnimationUtil {

    /**
     * 顺时针旋转动画
     *
     * @param view 目标控件
     */
    public static ObjectAnimator rotateCW(View view) {
        // Ending at 359 rather than 360 keeps the restart at 0 from repeating the same angle for a
        // frame.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 359.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000);
        // The spin never ends by itself and holds the view until the returned animator is
        // cancelled.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
        return anim;
    }


    /**
     * 顺时针旋转动画 180度
     *
     * @param view 目标控件
     */
    public static ObjectAnimator rotateCW180(final View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 180.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        anim.start();
        return anim;
    }

    public static ObjectAnimator rotate(View view, int angle) {
        // angle is the end angle in degrees, e.g. 270 turns from 0 to 270 in 100 ms; a negative
        // value turns anticlockwise.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, angle);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        anim.start();
        return anim;
    }

    /**
     * 顺时针旋转动画 90度
     *
     * @param view 目标控件
     */
    public static ObjectAnimator rotateCW90(final View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 90.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        anim.start();
        return anim;
    }

    /**
     * 逆时针旋转动画
     *
     * @param view 目标控件
     */
    public static ObjectAnimator rotateWC90(final View view, final int visible) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 90f, 0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        // onAnimationEnd also fires when the animator is cancelled, so the visibility is applied
        // even if the rotation is cut short.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(visible);
            }
        });
        anim.start();
        return anim;
    }


    /**
     * 逆时针旋转动画
     *
     * @param view 目标控件
     */
    public static ObjectAnimator rotateWC90(final View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 90f, 0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        anim.start();
        return anim;
    }

    /**
     * 逆时针旋转动画
     *
     * @param view 目标控件
     */
    public static ObjectAnimator rotateWC180(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        anim.start();
        return anim;
    }


    /**
     * 控件向右自左向右平移
     *
     * @param context 上下文
     * @param view    目标控件
     * @param state   状态
     */
    public static void translateViewRight_Left2Right(Context context, View view, int state) {
        animation(context, view, state, R.anim.translate_viewleft_left_2_right);
    }

    /**
     * 控件向左自右向左平移
     *
     * @param context 上下文
     * @param view    目标控件
     * @param state   状态
     */
    public static void translateViewRight_Right2Left(Context context, View view, int state) {
        animation(context, view, state, R.anim.translate_viewleft_right_2_left);
    }

    /**
     * 控件向下自上到下平移
     *
     * @param context 上下文
     * @param view    目标控件
     * @param state   状态
     */
    public static void translateViewBottom_Top2Bottom(Context context, View view, int state) {
        animation(context, view, state, R.anim.translate_viewbottom_top_2_bottom);
    }

    /**
     * 控件向上自下到上平移
     *
     * @param context 上下文
     * @param view    目标控件
     * @param state   状态
     */
    public static void translateViewBottom_Bottom2Top(Context context, View view, int state) {
        animation(context, view, state, R.anim.translate_viewbottom_bottom_2_top);
    }

    /**
     * 控件向下自上到下平移
     *
     * @param context 上下文
     * @param view    目标控件
     * @param state   状态
     */
    public static void translateViewTop_Top2Bottom(Context context, View view, int state) {
        animation(context, view, state, R.anim.translate_viewtop_top_2_bottom);
    }

    /**
     * 控件向上自下到上平移
     *
     * @param context 上下文
     * @param view    目标控件
     * @param state   状态
     */
    public static void translateViewTop_Bottom2Top(Context context, View view, int state) {
        animation(context, view, state, R.anim.translate_viewtop_bottom_2_top);
    }

    /**
     * 渐隐
     *
     * @param context 上下文
     * @param view    目标控件
     */
    public static void alpha2Gone(Context context, View view) {
        animation(context, view, View.GONE, R.anim.alpha_2_gone);
    }

    /**
     * 渐隐
     *
     * @param context 上下文
     * @param view    目标控件
     */
    public static void alpha2Invisible(Context context, View view) {
        // Uses the same fade resource as alpha2Gone; only the final visibility differs, so the
        // view keeps its layout space.
        animation(context, view, View.INVISIBLE, R.anim.alpha_2_gone);
    }

    /**
     * 渐显
     *
     * @param context 上下文
     * @param view    目标控件
     */
    public static void alpha2Visible(Context context, View view) {
        animation(context, view, View.VISIBLE, R.anim.alpha_2_visible);
    }

    private static void animation(Context context, View view, int visible, int animId) {
        // Visibility changes right after the animation starts, not when it ends, so layout and
        // touch use the final state at once; a parent still draws a child that has a running view
        // animation, so a fade-out stays visible while it plays.
        view.startAnimation(AnimationUtils.loadAnimation(context, animId));
        view.setVisibility(visible);
    }

    public static void clearAnimation(View view, int visible) {
        // Stops only view animations such as those started by animation(); ObjectAnimators from
        // the rotate methods are not affected.
        view.clearAnimation();
        view.setVisibility(visible);
    }

    public static ValueAnimator startNumberAnim(int startNum, int endNum, final String format, final TextView tv) {
        // ofInt yields Integer values, so format must take an integer argument, e.g. "%d元"; 0 to
        // 100 steps through the values over 1000 ms.
        final ValueAnimator animator = ValueAnimator.ofInt(startNum, endNum);
        animator.setDuration(1000);

        animator.addUpdateListener(animation -> {
            // With a null TextView the animator still runs but shows nothing.
            if (tv != null) {
                tv.setText(String.format(format, animation.getAnimatedValue()));
            }
        });
        animator.start();
        return animator;
    }
}
