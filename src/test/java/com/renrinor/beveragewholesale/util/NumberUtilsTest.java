package com.renrinor.beveragewholesale.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The sums that the order screens show: totals less a coupon or red packet, and prices. */
public class NumberUtilsTest {

    @Test
    public void subtractsWithoutBinaryFractionErrors() {
        // 100.3 - 10.1 in plain doubles is 90.19999999999999
        assertEquals(90.2, NumberUtils.sub(100.3, 10.1), 0.0);
        assertEquals(0.0, NumberUtils.sub(NumberUtils.sub(20, 10), 10), 0.0);
    }

    @Test
    public void multipliesLargeProductsWholeAndCutsToTwoDecimals() {
        // 1.0E7 as text would be cut to its mantissa
        assertEquals(10000000.0, NumberUtils.mul(10000, 1000), 0.0);
        assertEquals(3.32, NumberUtils.mul(2.5, 1.33), 0.0);
    }

    @Test
    public void formatsMoneyWithTwoDecimals() {
        assertEquals("37.50", NumberUtils.format(37.5));
        assertEquals("0.00", NumberUtils.format(0));
    }
}
