/*
 * Checks DateUtils both ways: epoch-second text is formatted with two patterns, and formatted text
 * is parsed back to epoch milliseconds. Each test runs with the default zone set to UTC and
 * restores the machine's zone afterwards.
 */
package com.gs.koalalife.widget.sun.pickverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.gs.koalalife.widget.sun.utils.DateUtils;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Server times (epoch seconds as text) as the screens show them, and shown times read back. */
public class DateUtilsTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        // The expected strings are the UTC reading of 1,600,000,000 seconds, so fixing the default
        // zone lets them hold on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void secondsTextIsShownAndReadBack() {
        assertEquals("2020-09-13 12:26:40", DateUtils.getTime("1600000000", DateUtils.FORMAT_ALL));
        assertEquals("2020-09-13", DateUtils.getTime("1600000000", DateUtils.FORMAT_ONE));
        // getTime takes seconds, but getDate returns milliseconds, hence the three extra zeros.
        assertEquals(1600000000000L, DateUtils.getDate("2020-09-13 12:26:40", DateUtils.FORMAT_ALL));
        // Empty input is handled differently each way: empty text reads back as 0, while
        // formatting empty seconds text throws NumberFormatException.
        assertEquals(0L, DateUtils.getDate("", DateUtils.FORMAT_ALL));
        assertThrows(NumberFormatException.class, () -> DateUtils.getTime("", DateUtils.FORMAT_ALL));
    }
}
