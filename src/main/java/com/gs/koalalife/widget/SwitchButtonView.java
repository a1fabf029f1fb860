/*
 * Draws a horizontal segmented switch: a pill-shaped outline split into equal segments, one per
 * label, with the selected segment filled and its label drawn in a contrasting colour. The
 * constructor reads size, colours, text size, stroke width and a comma-separated label string from
 * styled attributes, then init builds the paints from those fields. onDraw renders from clickIndex
 * and the label list on every pass. onTouch sets clickIndex from the x position of a down event,
 * asks for a redraw and reports the index and label to the registered listener.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.quabevo.lmb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段切换按钮控件
 */
public class SwitchButtonView extends View implements View.OnTouchListener {
   //默认点击的位置
    private int clickIndex=0;

    //默认宽度

    private  int measuredWidth;
    //默认高度

    private  int measuredHeight;

    //默认画笔颜色
    private int switchbgcolor;

    /**
     * Fill colour of the selected segment, also used for the border and divider lines.
     */
    private int switchlovalcolor;

    /**
     * Text colour for labels that are not selected.
     */
    private int norswitchTextColor;

    /**
     * Text colour for the selected label.
     */
    private int nelswitchTextColor;

    /**
     * Border width in raw pixels, read as a plain integer rather than a dimension, default 3.
     */
    private int StrokeWidth;



    //最外层画笔

    private Paint bgPaint;

    //边框画笔

    private Paint cPaint;

    //未选中文字画笔

    private Paint rtPaint;

    //被选中色画笔

    private Paint scPaint;

    //被选中字体画笔

    private Paint wtPaint;

    //文字大小

    private int textSzie;

    //按钮文字

    private List<String> lable=new ArrayList<>();

    //测量文字空间宽高

    private  Rect bounds=new Rect();

    public SwitchButtonView(Context context) {

        this(context,null);
    }

    public SwitchButtonView(Context context, AttributeSet attrs) {

        this(context,attrs,0);
    }

    public SwitchButtonView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        textSzie= (int) (17*context.getResources().getDisplayMetrics().density);

        TypedArray switch_button= context.obtainStyledAttributes(attrs,
                R.styleable.labelSwitch,0,0);

        measuredWidth=switch_button.getDimensionPixelSize(R.styleable.labelSwitch_widths,SwitchButtonView.dip2px(context,200));

        measuredHeight=switch_button.getDimensionPixelSize(R.styleable.labelSwitch_height,SwitchButtonView.dip2px(context,40));

        String labelStr=switch_button.getString(R.styleable.labelSwitch_switchText);

        switchbgcolor=switch_button.getColor(R.styleable.labelSwitch_switchbgcolor, Color.WHITE);

        switchlovalcolor=switch_button.getColor(R.styleable.labelSwitch_switchlovalcolor, Color.RED);

        norswitchTextColor=switch_button.getColor(R.styleable.labelSwitch_norswitchTextColor, Color.RED);

        nelswitchTextColor=switch_button.getColor(R.styleable.labelSwitch_nelswitchTextColor, Color.WHITE);;

        textSzie= switch_button.getDimensionPixelSize(R.styleable.labelSwitch_textSzie,SwitchButtonView.dip2px(context,15));

        // getInteger applies no density scaling, so a value of 3 is 3 pixels on every screen.
        StrokeWidth=switch_button.getInteger(R.styleable.labelSwitch_StrokeWidth,3);

        lable.clear();

        //分割字符串，设置按钮文字

        if(labelStr !=null &&!labelStr.equals("")){

            // With "Day,Week,Month" this gives three segments; String.split drops trailing empty
            // pieces, so "a,b," yields two labels.
            String[] labels=labelStr.split(",");

            for (int i=0;i<labels.length;i++){

                lable.add(labels[i]);
            }
        }else{

            // Placeholder labels used when the attribute is missing or empty, so that onDraw and
            // onTouch have a size to divide by.
            lable.add("item01");

            lable.add("item02");

            lable.add("item03");

        }

        init();
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 40dp at density 2.75 gives
     * 110.5, then 110.
     */
    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting as well as screen
     * density.
     */
    public static int sp2px(Context context, float spValue) {

        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;

        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 初始化
     */
    private void init() {

        // Paints copy the colours and sizes when created, so the attribute fields must already be
        // read; changing those fields later does not reach the paints.
        bgPaint = new Paint();

        bgPaint.setAntiAlias(true);

        bgPaint.setColor(switchbgcolor);


        cPaint = new Paint();

        cPaint.setAntiAlias(true);

        // 设置画笔风格为空心

        cPaint.setStyle(Paint.Style.STROKE);

        cPaint.setStrokeWidth(StrokeWidth);

        //边框颜色

        cPaint.setColor(switchlovalcolor);

        scPaint = new Paint();

        scPaint.setAntiAlias(true);

        scPaint.setColor(switchlovalcolor);

        rtPaint = new Paint();

        rtPaint.setAntiAlias(true);

        rtPaint.setTextSize(textSzie);

        rtPaint.setColor(norswitchTextColor);


        wtPaint = new Paint();

        wtPaint.setAntiAlias(true);

        wtPaint.setTextSize(textSzie);

        wtPaint.setColor(nelswitchTextColor);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The extra 10 pixels leave a 5-pixel margin on each side, matching translate(5, 5) in
        // onDraw so the border stroke is not clipped.
        setMeasuredDimension(measuredWidth+10, measuredHeight+10);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        // The touch listener is attached on every layout pass; it is not registered before the
        // first layout.
        setOnTouchListener(this);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        //偏移画布 防止越界

        canvas.translate(5, 5);

        //画一个大的圆角矩形

        RectF rect = new RectF(0, 0, measuredWidth, measuredHeight);

        // A corner radius of half the height turns both ends into semicircles.
        canvas.drawRoundRect(rect, measuredHeight/2, measuredHeight/2, bgPaint);


        //画出边框

        canvas.drawRoundRect(rect, measuredHeight/2, measuredHeight/2, cPaint);

        //画每个按钮的中线

        for(int i=1;i<lable.size();i++){

            // Integer division sets the segment width, e.g. width 200 with 3 labels gives 66, so
            // the dividers sit at 66 and 132.
            canvas.drawLine(measuredWidth/lable.size()*i, 0, measuredWidth/lable.size()*i, measuredHeight, cPaint);
        }

        //被选取项绘制

        if(clickIndex==0){

            // The rounded fill gives the left semicircle; the square rectangle from half the
            // height to the segment end then covers the rounding on its right side.
            rect.set(0, 0, measuredWidth/lable.size(), measuredHeight);

            canvas.drawRoundRect(rect, measuredHeight/2, measuredHeight/2, scPaint);

            rect.set(measuredHeight/2, 0, measuredWidth/lable.size(), measuredHeight);

            canvas.drawRoundRect(rect, 0, 0, scPaint);

        }else if(clickIndex==lable.size()-1){

            // Mirror of the first case: rounded from the segment start to the full width, with a
            // square strip half the height wide covering the left rounding.
            rect.set(measuredWidth/lable.size()*clickIndex, 0,measuredWidth, measuredHeight);

            canvas.drawRoundRect(rect, measuredHeight/2, measuredHeight/2, scPaint);

            rect.set(measuredWidth/lable.size()*clickIndex,0,measuredWidth/lable.size()*clickIndex+measuredHeight/2, measuredHeight);

            canvas.drawRoundRect(rect, 0, 0, scPaint);

        }else{

            // Middle segments touch no pill end, so a plain rectangle is enough.
            rect.set(measuredWidth/lable.size()*clickIndex, 0, measuredWidth/lable.size()*(clickIndex+1), measuredHeight);

            canvas.drawRoundRect(rect, 0, 0, scPaint);
        }

        for(int j=0;j<lable.size();j++){

            rtPaint.getTextBounds(lable.get(j), 0, lable.get(j).length(), bounds);

            // Centres the text in its segment, e.g. width 300, 3 labels, text 40 wide at j=1: 100
            // + (100 - 40) / 2 = 130.
            float Left=(float)measuredWidth/lable.size() *j+((float)measuredWidth/lable.size()-bounds.width())/2;

            // Approximates vertical centring by placing the baseline a third of the text height
            // below the midline.
            float Baseline=(float)measuredHeight/2+bounds.height()/3.0f;

            if(j==clickIndex){

                canvas.drawText(lable.get(j), Left,Baseline, wtPaint);

            }else{

                canvas.drawText(lable.get(j), Left, Baseline, rtPaint);

            }
        }
    }

    /**
     * 屏幕触摸监听事件
     *
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if(event.getAction() == MotionEvent.ACTION_DOWN){

            //  设置点击位置并刷新

            clickIndex=Math.min((int) event.getX()/((measuredWidth+10)/lable.size()), lable.size()-1);

            invalidate();

            //点击事件

            try {

                // With no listener set, this call throws and is caught, so the selection still
                // changes and redraws.
                switchOnClickListener.onClick(v,clickIndex,lable.get(clickIndex));

            }catch (Exception e){

                return true;

            }

        }
        // Returning true for every event consumes the whole gesture.
        return true;
    }

    private SwitchOnClickListener switchOnClickListener;

    public void setSwitchOnClickListener(SwitchOnClickListener onItemClickListene) {

        switchOnClickListener = onItemClickListene;
    }

    /**
     * index is zero-based and name is that segment's label text.
     */
    public interface SwitchOnClickListener {

        void onClick(View switchButtonView, int index, String name);
    }
}
