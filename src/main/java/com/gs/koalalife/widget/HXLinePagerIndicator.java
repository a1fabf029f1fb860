package com.gs.koalalife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The line under the selected title of a MagicIndicator tab strip. Mode 0 spans the whole title,
 * mode 1 its text, mode 2 a line of setLineWidth centred under it. While the pager moves the line
 * follows: its leading end by the start interpolator, its trailing end by the end interpolator, so
 * it stretches between the titles.
 */
public class HXLinePagerIndicator extends View implements IPagerIndicator {

    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions;

    public HXLinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setColor(0xFF858AFF);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    private float left(PositionData data) {
        if (mode == 0) {
            return data.mLeft;
        }
        if (mode == 1) {
            return data.mContentLeft;
        }
        return data.mLeft + (data.width() - lineWidth) / 2f;
    }

    private float right(PositionData data) {
        if (mode == 0) {
            return data.mRight;
        }
        if (mode == 1) {
            return data.mContentRight;
        }
        return data.mLeft + (data.width() + lineWidth) / 2f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.max(0, Math.min(positions.size() - 1, position)));
        PositionData next = positions.get(Math.max(0, Math.min(positions.size() - 1, position + 1)));
        float startLeft = left(current);
        float startRight = right(current);
        float l = startLeft + (left(next) - startLeft) * startInterpolator.getInterpolation(positionOffset);
        float r = startRight + (right(next) - startRight) * endInterpolator.getInterpolation(positionOffset);
        line.set(l, getHeight() - lineHeight, r, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
