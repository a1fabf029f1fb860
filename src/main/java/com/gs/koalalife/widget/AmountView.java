package com.gs.koalalife.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quabevo.lmb.R;

/**
 * A quantity stepper: minus button (R.id.btnDecrease), the amount, plus button (R.id.btnIncrease).
 * The amount stays between a minimum and the stock set with setGoods_storage; typed amounts are
 * held to the same bounds. Each change of the amount goes to onAmountChange; a button tap that
 * changed it also goes to onButtonClick with the tapped button, a tap at a bound does nothing.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);

        void onButtonClick(View view);
    }

    private final int minAmount;
    private int amount;
    private int goodsStorage = Integer.MAX_VALUE;
    private final EditText etAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private OnAmountChangeListener listener;
    private boolean updating;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    protected AmountView(Context context, AttributeSet attrs, int minAmount) {
        super(context, attrs);
        this.minAmount = minAmount;
        amount = minAmount;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(30);
        btnDecrease = newButton(context, "-", R.id.btnDecrease);
        etAmount = new EditText(context);
        etAmount.setBackground(null);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setSingleLine(true);
        btnIncrease = newButton(context, "+", R.id.btnIncrease);
        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams(dp(44), size));
        addView(btnIncrease, new LayoutParams(size, size));
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating || s.length() == 0) {
                    return;
                }
                int typed;
                try {
                    typed = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    typed = goodsStorage;
                }
                change(typed, null);
            }
        });
    }

    private TextView newButton(Context context, String text, int id) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setBackground(buttonBackground());
        button.setOnClickListener(this);
        return button;
    }

    /** The look of the two buttons; AmountRoundView makes them round. */
    protected GradientDrawable buttonBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFF2F2F2);
        drawable.setCornerRadius(dp(2));
        return drawable;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /** The stock: the largest amount allowed. A smaller stock pulls the amount down to it. */
    public void setGoods_storage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
        if (amount > goodsStorage) {
            change(goodsStorage, null);
        }
    }

    /** Shows amount (held to the bounds) without telling the listener. */
    public void setAmount(int amount) {
        this.amount = clamp(amount);
        show();
    }

    public int getAmount() {
        return amount;
    }

    private int clamp(int value) {
        return Math.max(minAmount, Math.min(Math.max(minAmount, goodsStorage), value));
    }

    private void show() {
        updating = true;
        etAmount.setText(String.valueOf(amount));
        etAmount.setSelection(etAmount.getText().length());
        updating = false;
    }

    @Override
    public void onClick(View v) {
        change(v.getId() == R.id.btnIncrease ? amount + 1 : amount - 1, v);
    }

    private void change(int value, View button) {
        int old = amount;
        amount = clamp(value);
        show();
        if (amount == old) {
            return;
        }
        if (listener != null) {
            listener.onAmountChange(this, amount);
            if (button != null) {
                listener.onButtonClick(button);
            }
        }
    }
}
