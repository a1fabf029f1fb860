/*
 * Builds AmountView and AmountRoundView outside any activity and drives them through their
 * decrease and increase buttons and their EditText. A Recorder listener keeps every amount and
 * every button id it is told about, so its lists show which taps counted. The checks pin the
 * limits: AmountView stays between 1 and the stock, while AmountRoundView can reach 0.
 */
package com.gs.koalalife.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.quabevo.lmb.R;

/** The quantity steppers keep the amount between their minimum and the stock, and report real changes only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmountViewTest {

    /**
     * The test Config uses a plain Application, so the app theme is applied through this wrapper
     * before the views are built.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static class Recorder implements AmountView.OnAmountChangeListener {
        final List<Integer> amounts = new ArrayList<>();
        final List<Integer> buttons = new ArrayList<>();

        @Override
        public void onAmountChange(View view, int amount) {
            amounts.add(amount);
        }

        @Override
        public void onButtonClick(View view) {
            buttons.add(view.getId());
        }
    }

    @Test
    public void stepperStaysBetweenOneAndTheStock() {
        AmountView view = new AmountView(context);
        Recorder recorder = new Recorder();
        view.setGoods_storage(2);
        view.setOnAmountChangeListener(recorder);
        View minus = view.findViewById(R.id.btnDecrease);
        View plus = view.findViewById(R.id.btnIncrease);

        // The first minus, at the minimum, changes nothing. The first plus moves 1 to 2, and the
        // second plus is stopped by the stock of 2.
        minus.performClick();
        plus.performClick();
        plus.performClick();
        assertEquals(2, view.getAmount());
        // Only the one tap that changed the amount is reported.
        assertEquals(Arrays.asList(2), recorder.amounts);
        // onButtonClick also fires only for the tap that changed the amount, so the refused minus
        // and the second plus do not appear.
        assertEquals(Arrays.asList(R.id.btnIncrease), recorder.buttons);

        EditText input = findEditText(view);
        // Typing a number above the stock is put back to the stock, both in getAmount and in the
        // field's text.
        input.setText("9");
        assertEquals(2, view.getAmount());
        assertEquals("2", input.getText().toString());
        // Lowering the stock below the current amount pulls the amount down to the new stock.
        view.setGoods_storage(1);
        assertEquals(1, view.getAmount());
    }

    @Test
    public void roundStepperGoesDownToZero() {
        AmountRoundView view = new AmountRoundView(context);
        Recorder recorder = new Recorder();
        view.setGoods_storage(100);
        view.setAmount(1);
        view.setOnAmountChangeListener(recorder);
        view.findViewById(R.id.btnDecrease).performClick();
        // The first tap, from 1 to 0, is a change and is reported. The second tap at 0 is not,
        // which leaves a single btnDecrease entry.
        view.findViewById(R.id.btnDecrease).performClick();

        assertEquals(0, view.getAmount());
        assertEquals(Arrays.asList(R.id.btnDecrease), recorder.buttons);
    }

    /**
     * Looks only at direct children and fails the test when none of them is an EditText.
     */
    private static EditText findEditText(AmountView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) {
                return (EditText) view.getChildAt(i);
            }
        }
        throw new AssertionError("no amount field");
    }
}
