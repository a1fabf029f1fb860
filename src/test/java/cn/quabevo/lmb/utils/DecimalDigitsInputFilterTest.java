/*
 * Robolectric tests that put a DecimalDigitsInputFilter on an EditText and check what text the
 * field keeps after appends and inserts. Each test builds its own field, so no filter state
 * carries over from one test to the next.
 */
package cn.quabevo.lmb.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Amount fields take one decimal point and at most two digits after it.
 */
@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    /**
     * Returns a new field whose only filter allows two decimals; the field's editable runs that
     * filter on each change made through getText().
     */
    private EditText field() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        return et;
    }

    @Test
    public void typingStopsAtTheSecondDecimal() {
        EditText et = field();
        // Appends one character at a time, so the filter judges each one separately: the final '5'
        // arrives when the text already holds two decimals, and it is dropped.
        for (char c : "12.345".toCharArray()) {
            et.getText().append(c);
        }
        assertEquals("12.34", et.getText().toString());
    }

    @Test
    public void aSecondPointIsRefusedAndDigitsBeforeThePointStayFree() {
        EditText et = field();
        et.getText().append("8.5");
        et.getText().append(".");
        assertEquals("8.5", et.getText().toString());
        // Inserting at index 0 adds digits before the point. The filter lets them through, so only
        // the part after the point is limited.
        et.getText().insert(0, "99");
        assertEquals("998.5", et.getText().toString());
    }

    @Test
    public void withNoDecimalsThePointIsRefused() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(0)});
        et.getText().append("30");
        et.getText().append(".");
        assertEquals("30", et.getText().toString());
    }
}
