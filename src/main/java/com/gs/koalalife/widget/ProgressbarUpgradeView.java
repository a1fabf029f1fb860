/*
 * Draws a horizontal upgrade progress bar with four parts: a rounded track at full width, a
 * rounded fill whose length is progress percent of that width, a percent label under the left end,
 * and a "done/total" size label under the right end. init reads the styling from XML attributes
 * and onMeasure records the usable width. setData stores new values and asks for a redraw, which
 * runs drawPro. All drawing shares one Paint, one RectF and two Rect fields, so reSetPaint keeps
 * settings from one step out of the next.
 */
package com.gs.koalalife.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.quabevo.lmb.R;

import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.util.install.FileUtil;

public class ProgressbarUpgradeView extends View {
    private String name = "sunLib";


    private Paint mPaint;
    private RectF rectF;
    private long animDuration = 100;
    private float proLocation;

    Rect nameBounds;
    Rect moneyBounds;
    private ValueAnimator animator;

    int progress = 0;
    /**
     * total and money only feed the size label; the length of the fill follows progress alone.
     */
    private double total = 100;
    private  double money = 0;

    private int width;
    private int height;
    private int proRound = 9;
    private int textPadding;
    private float proHeight = 18;
    private int nameColor = Color.parseColor("#787878");
    private int moneyColor = Color.parseColor("#212121");
    private int proBarColor = Color.parseColor("#4E7BF5");
    private int proBarColorStart = Color.parseColor("#FF2373EB");
    private int proBarColorEnd = Color.parseColor("#FF2373EB");

    private float nameSize = 50;
    private float moneySize = 42;

    public ProgressbarUpgradeView(Context context) {
        this(context, null);
    }

    public ProgressbarUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rectF = new RectF();
        nameBounds = new Rect();
        moneyBounds= new Rect();
        mPaint = new Paint();
        TypedArray typedArray = attrs == null ? null : getContext().obtainStyledAttributes(attrs, R.styleable.ProgressbarView);
        if (typedArray != null) {
            // indices into R.styleable.ProgressbarView
            proBarColor = typedArray.getColor(0, Color.parseColor("#4E7BF5"));
            nameColor = typedArray.getColor(8, Color.parseColor("#787878"));
            moneyColor = typedArray.getColor(5, Color.parseColor("#212121"));
            nameSize = typedArray.getDimension(9, 16);
            moneySize = typedArray.getDimension(6, 16);
            proHeight = typedArray.getDimension(4, 18);
            typedArray.recycle();
        }
        // The corner radius is half the bar height, so both ends are semicircles, and the labels
        // sit a quarter of the bar height below it. With the default height of 18 that gives a
        // radius of 9 and padding of 4, since 4.5 is truncated.
        proRound = (int)(proHeight/2);
        textPadding = proRound/2;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bar spans the measured width minus the horizontal padding. drawPro reads this value,
        // and it stays 0 until the first measure pass.
        width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        height = getMeasuredHeight();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i( "onDetachedFromWindow");
        if (animator != null)
            animator.cancel();
    }

    private void startAnim() {
        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (value == 100.0f) {
                    proLocation = (float)(money/total * width);
                } else {
                    proLocation = (float) (value * (money/total * width) / 100);
                }
                postInvalidate();
            }
        });
        animator.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPro(canvas);
    }

    /**
     * 按照完成度 绘制
     * @param mCanvas
     */
    private void drawPro(Canvas mCanvas) {
        reSetPaint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(proBarColor);
        rectF.set(0, 0, width, proHeight);
        mCanvas.drawRoundRect(rectF, proRound, proRound, mPaint);


        float proLine = progress;
        // Example: progress 40 with a width of 500 gives a fill from 0 to 200; progress 0 gives an
        // empty rectangle.
        rectF.set(0, 0, proLine/100f  * width, proHeight);
        // The gradient runs from 0 to the fill's right edge, and once set, the shader replaces the
        // paint colour for the fill.
        LinearGradient linearGradient = new LinearGradient(0, 0, rectF.right, 0, proBarColorStart, proBarColorEnd, Shader.TileMode.MIRROR);
        mPaint.setShader(linearGradient);
        mCanvas.drawRoundRect(rectF, proRound, proRound, mPaint);

        mPaint.setTextSize(nameSize);
        // name starts out non-empty, so from the first draw on it holds the percent label, such as
        // "40%". The "0%" branch runs only when name is empty.
        if (TextUtils.isEmpty(name)){
            name = "0%";
        }else {
            name =  progress+"%";
        }

        mPaint.getTextBounds(name, 0, name.length(), nameBounds);
        mPaint.setColor(nameColor);
        mCanvas.drawText(name, 0, proHeight+nameBounds.height()+textPadding, mPaint);

        // reset drops the shader and colour left over from the fill and the name label before the
        // size label is drawn.
        reSetPaint();
        // money and total are each turned into a string, passed through Utils.isEmptySetInt,
        // parsed as a long and formatted by FileUtil, then joined as "done/total" with "M"
        // appended. parseLong throws if the string it receives is not a whole number.
        String moneys = FileUtil.formatFileSizeToStringM(Long.parseLong(  Utils.isEmptySetInt(  String.valueOf(money))))
                +"/"+FileUtil.formatFileSizeToStringM(Long.parseLong(  Utils.isEmptySetInt(  String.valueOf(total))))+"M";

        mPaint.setTextSize(moneySize);
        mPaint.getTextBounds(moneys, 0, moneys.length(), moneyBounds);
        mPaint.setColor(moneyColor);
        // x is the content width minus the text width minus the padding, so the label's right edge
        // sits padding pixels inside the bar's right end.
        mCanvas.drawText(moneys,
                width-moneyBounds.width()-textPadding,
                proHeight+moneyBounds.height()+textPadding,
                mPaint);
    }

    private void reSetPaint() {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setAlpha(255);
        mPaint.setTypeface(null);
    }

    /**
     * The values are stored without checks, and postInvalidate lets this be called from any
     * thread; the next onDraw uses all three.
     */
    public void setData(int progress,double total,double money){
        this.total = total;
        this.money = money;
        this.progress = progress;
        postInvalidate();
    }
}
