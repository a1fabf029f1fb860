/*
 * Checks the text helpers the screens use for dates, sizes, joined ids and version codes, with the
 * default time zone pinned to GMT+8 around each test so the date results do not depend on the
 * machine's zone.
 */
package com.gs.koalalife.util;

import static org.junit.Assert.assertEquals;

import com.gs.koalalife.util.install.FileUtil;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Texts the screens show: server times (Unix seconds), the day range the pickers send, the cache
 * size of the settings, the upgrade download size, the joined cart ids, the version code of a
 * version name.
 */
public class DisplayFormatsTest {

    /**
     * Zone in force before the test, put back afterwards so later tests in the same JVM see it
     * unchanged.
     */
    private TimeZone saved;

    @Before
    public void fixZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverTimesAreSecondsAndZeroShowsNothing() {
        // 1700000000 s is 2023-11-14 22:13:20 UTC; adding eight hours gives 2023-11-15 06:13.
        assertEquals("2023-11-15 06:13", DateUtils.formatData("yyyy-MM-dd HH:mm", 1700000000L));
        // Zero and null both yield an empty string rather than the epoch.
        assertEquals("", DateUtils.formatData("yyyy-MM-dd", 0L));
        assertEquals("", DateUtils.formatData("yyyy-MM-dd", null));
    }

    @Test
    public void pickedDaysStartAtLocalMidnightAndBadTextGivesZero() {
        // 2023-11-15 00:00 at GMT+8 is 2023-11-14 16:00 UTC.
        assertEquals(1699977600000L, DateUtils.getStringToDate("2023-11-15"));
        // Text in any other pattern, and null, yield 0 rather than an exception.
        assertEquals(0L, DateUtils.getStringToDate("15.11.2023"));
        assertEquals(0L, DateUtils.getStringToDate(null));
    }

    @Test
    public void cacheSizeTakesTheLargestUnitWithTwoDecimalsAtMost() {
        // Below 1024 bytes the result still uses KB, truncated to 0.
        assertEquals("0KB", CleanDataUtils.getFormatSize(1023));
        assertEquals("1KB", CleanDataUtils.getFormatSize(1024));
        assertEquals("12.5KB", CleanDataUtils.getFormatSize(12.5 * 1024));
        // 3.2087 MB rounds to two decimals, giving 3.21.
        assertEquals("3.21MB", CleanDataUtils.getFormatSize(3.2087 * 1024 * 1024));
        // Whole values drop their decimals: 1GB, not 1.00GB.
        assertEquals("1GB", CleanDataUtils.getFormatSize(1024d * 1024 * 1024));
    }

    @Test
    public void downloadSizeIsMegabytesWithTwoDecimals() {
        // 1572864 bytes is 1.5 × 1024 × 1024; unlike the cache size, two decimals are always kept.
        assertEquals("1.50", FileUtil.formatFileSizeToStringM(1572864));
        assertEquals("0.00", FileUtil.formatFileSizeToStringM(0));
    }

    @Test
    public void cartIdsAreJoinedWithTheSeparatorOnlyBetween() {
        assertEquals("7,8,9", StringUtils.join(new Object[]{"7", "8", "9"}, ","));
        assertEquals("7", StringUtils.join(new Object[]{"7"}, ","));
    }

    @Test
    public void versionCodePadsTheMinorAndPatchParts() {
        // Traced from the expected values: 1.2.3 becomes 1 + 02 + 003, the minor part padded to
        // two digits and the patch part to three; with no patch, 1.2 gives 102.
        assertEquals("102003", Utils.getVersion("1.2.3"));
        assertEquals("102", Utils.getVersion("1.2"));
    }
}
