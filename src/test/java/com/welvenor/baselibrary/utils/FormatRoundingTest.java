/*
 * Pins the strings produced by the number helpers. Money formats round half up to two decimals
 * from double, float and string input, and turn unparsable or null text into 0.00. Counts drop
 * trailing zeros or truncate to int, and sizes take a B, KB or MB unit.
 */
package com.welvenor.baselibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts round half up to two decimals; counts lose their trailing zeros; sizes get a unit. */
public class FormatRoundingTest {

    @Test
    public void amountsRoundHalfUp() {
        // As doubles, 1.005 and 2.675 lie just below their decimal values. Getting 1.01 and 2.68
        // shows the rounding works on the decimal form.
        assertEquals("1.01", MoneyUtils.format(1.005));
        assertEquals("2.68", FormatUtils.formatPrice(2.675));
        assertEquals("0.10", MoneyUtils.format(0.1f));
        // Half up here rounds away from zero, so -1.235 becomes -1.24.
        assertEquals("-1.24", FloatUtils.formatDouble(-1.235));
        assertEquals("3.00", PriceUtils.formatPrice("3"));
        assertEquals("0.00", CountUtils.formatPrice("abc"));
        assertEquals("0.00", MoneyUtils.format((String) null));
        assertEquals("¥12.35", NumberUtils.formatMoney("12.345"));
        assertEquals("12.35", NumberFormatUtils.formatMoney("12.345", false));
    }

    @Test
    public void countsAndSizes() {
        assertEquals("2.5", ListUtils.formatNum("2.50"));
        assertEquals("3", ListUtils.formatFloat(3.0f));
        assertEquals("0", ListUtils.formatNumber(0.0));
        assertEquals(2, ListUtils.toInt("2.9"));
        assertEquals(0, ListUtils.toInt((Object) null));
        assertEquals("0B", CacheUtils.formatSize(0));
        // 1536 / 1024 = 1.5, shown with two decimals as 1.50KB. Zero gets no decimals, as 0B.
        assertEquals("1.50KB", CacheUtils.formatSize(1536));
        assertEquals("2.00MB", CacheUtils.formatSize(2 * 1024 * 1024));
    }
}
