package com.renrinor.beveragewholesale.pickerview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Item lists for the time-of-day wheels of PopAlarmHelper: morning hours, afternoon hours (24-hour
 * form), minutes and the two periods.
 */
public class DatePackerUtil {

    /**
     * "00" to "11", shown for 上午.
     */
    public static List<String> getHourList() {
        return numbers(0, 11);
    }

    /**
     * "00" to "59".
     */
    public static List<String> getMinuteList() {
        return numbers(0, 59);
    }

    public static List<String> getPeriodAllList() {
        return new ArrayList<String>(Arrays.asList("上午", "下午"));
    }

    /**
     * "12" to "23", shown for 下午.
     */
    public static List<String> getTime24AllList() {
        return numbers(12, 23);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            list.add((i < 10 ? "0" : "") + i);
        }
        return list;
    }
}
