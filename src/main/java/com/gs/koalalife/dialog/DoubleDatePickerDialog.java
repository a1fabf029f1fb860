/*
 * Shows two date pickers, start and end, in one alert dialog, with one visible at a time under its
 * tab label, and reports both dates to an OnDateSetListener. The three public constructors chain
 * down to the last one. That one adds the 确定, 长期 and 取消 buttons, inflates the layout, starts both
 * pickers from DateUtils values and can hide the day column. Picking a date re-inits that picker
 * and writes the date into its tab label. 确定 and 长期 both report the two pickers' values and differ
 * only in the longTerm flag. Picker state survives recreation through six Bundle keys.
 */
package com.gs.koalalife.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.util.DateUtils;

import java.lang.reflect.Field;

/**
 * 本类假设您熟悉Android类[DatePickerDialog
 * ]和小部件[DatePicker]
 * 它与[DatePickerDialog]同义，但提供同时微调两个日期和基本操作
 * 使用与[DatePickerDialog]相同
 *
 */
public class DoubleDatePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    // 开始日期选择器
    private final DatePicker mDatePicker_start;
    // 结束日期选择器
    private final DatePicker mDatePicker_end;
    // 这个侦听器在点击“确定”或“长期”按钮时执行回调
    private final OnDateSetListener mCallBack;

    /**
     *事件在用户点击“确定”或“长期”按钮时触发。
     */
    public interface OnDateSetListener {
        /**
         * 选定日期后调用回调
         *
         * @param view             此参数显示开始日期选择器的视图
         * @param mStartYear       获取开始的年份选择
         * @param mStartMonthOfYear 获得开始选择月份
         * @param mStartDayOfMonth 获取被选中开始那天
         * @param view2            此参数显示结束日期选择器的视图
         * @param mEndYear         获取结束的年份选择
         * @param mEndMonthOfYear  获取结束的月份选择
         * @param mEndDayOfMonth   得到结束选择那天
         * @param longTerm         是否是长期
         */
        void onDateSet(DatePicker view, int mStartYear, int mStartMonthOfYear, int mStartDayOfMonth, DatePicker view2, int mEndYear, int mEndMonthOfYear, int mEndDayOfMonth, boolean longTerm);
    }

    /**
     * @param context         The context this dialog is to run in.
     * @param callBack        点击“确定”或“长期”时调用其onDateSet()方法
     */
    public DoubleDatePickerDialog(Context context, OnDateSetListener callBack,
                                  int yearStart, int monthOfYearStart, int dayOfMonthStart) {
        // A theme of 0 lets AlertDialog resolve its default dialog theme.
        this(context, 0, callBack, yearStart, monthOfYearStart, dayOfMonthStart);
    }

    /**
     * @param context         The context this dialog is to run in.
     * @param theme           对话框使用的主题
     * @param callBack        点击“确定”或“长期”时调用其onDateSet()方法
     */
    public DoubleDatePickerDialog(Context context, int theme,
                                  OnDateSetListener callBack, int yearStart, int monthOfYearStart,
                                  int dayOfMonthStart) {
        // Defaults titleBoo to true, so the day column stays visible.
        this(context, theme, callBack, yearStart, monthOfYearStart,
                dayOfMonthStart, true);
    }

    /**
     * @param context         The context this dialog is to run in.
     * @param theme           对话框使用的主题
     * @param callBack        点击“确定”或“长期”时调用其onDateSet()方法
     * @param titleBoo        是否显示日的选择
     */
    public DoubleDatePickerDialog(final Context context, int theme,
                                  OnDateSetListener callBack, int yearStart, int monthOfYearStart,
                                  int dayOfMonthStart, boolean titleBoo) {
        super(context, theme);
        mCallBack = callBack;
        Context mContext = getContext();
        // All three buttons route to this class's onClick(DialogInterface, int). 取消 has no branch
        // there, so it only closes the dialog.
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEUTRAL, "长期", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
        setIcon(0);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载日期选择器布局
        View view = inflater.inflate(R.layout.date_picker_dialog, null);
        setView(view);
        mDatePicker_start = view.findViewById(R.id.datePickerStart);
        mDatePicker_end = view.findViewById(R.id.datePickerEnd);
        ks = view.findViewById(R.id.ks);
        js = view.findViewById(R.id.js);
        // 初始化当前年、月、日
        mDatePicker_start.init(DateUtils.getYear(),
                DateUtils.getMonth() - 1, DateUtils.getWeek(), this);
        mDatePicker_end.init(DateUtils.getYear(),
                DateUtils.getMonth() - 1, DateUtils.getWeek(), this);
        // When titleBoo is false only year and month can be picked, but the day values are still
        // held and still reported to the callback.
        if (!titleBoo) {
            hidDay(mDatePicker_start);
            hidDay(mDatePicker_end);
        }

        // The two tab labels work as a toggle: the tapped one turns gt_blue and the other gray.
        // Only the tapped one's picker stays visible, and GONE frees the other picker's space.
        ks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ks.setTextColor(context.getResources().getColor(R.color.gt_blue));
                js.setTextColor(context.getResources().getColor(R.color.gray));
                mDatePicker_start.setVisibility(View.VISIBLE);
                mDatePicker_end.setVisibility(View.GONE);
            }
        });

        js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ks.setTextColor(context.getResources().getColor(R.color.gray));
                js.setTextColor(context.getResources().getColor(R.color.gt_blue));
                mDatePicker_start.setVisibility(View.GONE);
                mDatePicker_end.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Labels above the start and end pickers. The constructor assigns them, the tab listeners
     * recolor them, and onDateChanged writes the chosen date into them.
     */
    private TextView ks, js;

    /**
     * 隐藏日期选择器中的DayOfMonth选项
     *
     * @param mDatePicker
     */
    private void hidDay(DatePicker mDatePicker) {
        // Finds the spinner by reflection among the fields declared on the picker's runtime class.
        // If no field is named mDaySpinner, the loop ends without hiding anything.
        Field[] datePickerfFields = mDatePicker.getClass().getDeclaredFields();
        for (Field datePickerField : datePickerfFields) {
            if ("mDaySpinner".equals(datePickerField.getName())) {
                // The field is private, so access has to be opened before get() can read it.
                datePickerField.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    dayPicker = datePickerField.get(mDatePicker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                ((View) dayPicker).setVisibility(View.GONE);
            }
        }
    }

    /**
     * longTerm is false for 确定 and true for 长期. AlertDialog's own button handling closes the
     * dialog after either one.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE)
            tryNotifyDateSet(false);  // 执行回调
        else if (which == BUTTON_NEUTRAL) {
            tryNotifyDateSet(true);
        }
    }

    /**
     * Re-initialising with the reported values keeps this object as the listener. The label shows
     * the month plus one, so month 0 with day 9 prints as year-1-9.
     */
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        if (view.getId() == R.id.datePickerStart) {
            mDatePicker_start.init(year, month, day, this);
            ks.setText(String.format("%d-%d-%d", year, month + 1, day));
        } else if (view.getId() == R.id.datePickerEnd) {
            mDatePicker_end.init(year, month, day, this);
            js.setText(String.format("%d-%d-%d", year, month + 1, day));
        }
    }

    public DatePicker getDatePickerStart() {
        return mDatePicker_start;
    }

    public DatePicker getDatePickerEnd() {
        return mDatePicker_end;
    }

    /**
     * 开始日期选择初始
     */
    public void updateStartDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker_start.updateDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * 结束日期选择初始
     */
    public void updateEndDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker_end.updateDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * Bundle keys for the six picker values that onSaveInstanceState writes and
     * onRestoreInstanceState reads back.
     */
    private static final String START_YEAR = "start_year";
    private static final String START_MONTH = "start_month";
    private static final String START_DAY = "start_day";
    private static final String END_YEAR = "end_year";
    private static final String END_MONTH = "end_month";
    private static final String END_DAY = "end_day";

    /**
     * Nothing is reported when no callback was given.
     */
    private void tryNotifyDateSet(boolean longTerm) {
        if (mCallBack != null) {
            // Clearing focus first commits any value still being typed into a picker field, so the
            // getters below read it.
            mDatePicker_start.clearFocus();
            mDatePicker_end.clearFocus();
            mCallBack.onDateSet(mDatePicker_start, mDatePicker_start
                    .getYear(), mDatePicker_start.getMonth(), mDatePicker_start
                    .getDayOfMonth(), mDatePicker_end, mDatePicker_end
                    .getYear(), mDatePicker_end.getMonth(), mDatePicker_end
                    .getDayOfMonth(), longTerm);
        }
    }

    protected void onStop() {
        super.onStop();
    }

    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Months are stored zero-based, as the pickers hold them, and are passed back to init
        // unchanged.
        state.putInt(START_YEAR, mDatePicker_start.getYear());
        state.putInt(START_MONTH, mDatePicker_start.getMonth());
        state.putInt(START_DAY, mDatePicker_start.getDayOfMonth());
        state.putInt(END_YEAR, mDatePicker_end.getYear());
        state.putInt(END_MONTH, mDatePicker_end.getMonth());
        state.putInt(END_DAY, mDatePicker_end.getDayOfMonth());
        return state;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt(START_YEAR);
        int month = savedInstanceState.getInt(START_MONTH);
        int day = savedInstanceState.getInt(START_DAY);
        // Using init rather than updateDate also reattaches this object as the date-change
        // listener.
        mDatePicker_start.init(year, month, day, this);
        year = savedInstanceState.getInt(END_YEAR);
        month = savedInstanceState.getInt(END_MONTH);
        day = savedInstanceState.getInt(END_DAY);
        mDatePicker_end.init(year, month, day, this);
    }
}
