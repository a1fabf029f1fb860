/*
 * Types into MoneyEditText key by key with getText().append, which goes through the field's input
 * filters the way keyboard input does, and checks what is kept. It then checks
 * CleanEditText.setMaxValue against a 50000 ceiling.
 */
package com.gs.koalalife.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import cn.quabevo.lmb.widget.CleanEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.quabevo.lmb.R;

/** Amount inputs: a price takes at most two decimals, and the cash amount is held to its ceiling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneyInputTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void moneyFieldTakesTwoDecimalsAndOnePoint() {
        MoneyEditText field = new MoneyEditText(context);
        // A leading point gets a 0 put in front of it.
        field.getText().append(".");
        assertEquals("0.", field.getText().toString());
        field.setText("0");
        // After a lone 0 a digit is refused, so "05" can never appear.
        field.getText().append("5");
        assertEquals("0", field.getText().toString());
        field.setText("");
        for (String key : new String[]{"1", "2", ".", "3", ".", "4", "5"}) {
            field.getText().append(key);
        }
        // The second point and the third decimal are refused.
        assertEquals("12.34", field.getText().toString());
        field.getText().delete(0, 1);
        // Deleting the first digit keeps the rest unchanged.
        assertEquals("2.34", field.getText().toString());
        // setText passes through the same filter, which cuts the third decimal without rounding:
        // 8.756 becomes 8.75, not 8.76.
        field.setText("8.756");
        assertEquals("8.75", field.getText().toString());
    }

    @Test
    public void cashAmountAboveTheCeilingBecomesTheCeiling() {
        CleanEditText field = new CleanEditText(context);
        field.setText("50000.01");
        // setMaxValue takes the current text and the ceiling as strings. 50000.01 is above the
        // ceiling and is replaced by 50000.
        field.setMaxValue(field.getText().toString(), "50000");
        assertEquals("50000", field.getText().toString());
        field.setText("49999.99");
        field.setMaxValue(field.getText().toString(), "50000");
        // 49999.99 is under the ceiling and stays as typed.
        assertEquals("49999.99", field.getText().toString());
    }
}
