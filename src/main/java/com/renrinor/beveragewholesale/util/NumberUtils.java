/*
 * Numeric helpers: two-decimal money formatting, decimal-exact add, subtract and multiply of
 * doubles through `BigDecimal`, and two ways of measuring the distance between longitude and
 * latitude points. It also has a milliseconds-to-clock-string formatter. Every method is static
 * and keeps no state.
 */
package com.renrinor.beveragewholesale.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    private static final double EARTH_RADIUS = 6378137;
    /**
     * Converts degrees to radians; used only by `getDistance`.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 金额格式转换方法一
     */
    public static String format(double value) {
        // The pattern gives at least one integer digit and exactly two decimals. `DecimalFormat`
        // rounds half-even by default, so 3.5 gives "3.50" and 0.125 gives "0.12". The decimal
        // separator follows the default locale.
        return format(value, "######0.00");
    }

    public static String format(double value, String format) {
        DecimalFormat deFormat = new DecimalFormat(format);
        return deFormat.format(value);
    }

    /**
     * 计算两个经度的距离  经度   纬度
     */
    private final static double PI = 3.14159265358979323;//圆周率
    private static final double ER = 6371229; //地球半径

    public static double calcDistance(double longt1, double lat1, double longt2, double lat2) {
        double x, y, distance;
        // This is a flat approximation: the longitude gap is scaled by the cosine of the mean
        // latitude, then combined with the latitude gap by Pythagoras. The result is in the units
        // of `ER` and is accurate only over short distances. Note the argument order is longitude
        // before latitude.
        x = (longt2 - longt1) * PI * ER * Math.cos(((lat1 + lat2) / 2) * PI / 180) / 180;
        y = (lat2 - lat1) * PI * ER / 180;
        distance = Math.hypot(x, y);
        return distance;
    }

    public static double add(double v1, double v2) {
        // Going through `Double.toString` uses the shortest decimal form of each value, so
        // `add(0.1, 0.2)` returns 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal product = b1.multiply(b2);
        double result_value = product.doubleValue();
        // Plain digits with three decimals, never scientific notation: 10000 × 1000 gives
        // "10000000.000".
        String str = product.setScale(3, BigDecimal.ROUND_DOWN).toPlainString();
        // After `setScale(3)` the string always has three decimals, so the cut below always runs
        // and keeps two, truncating. For example, 0.333 × 0.333 = 0.110889 becomes "0.110" and
        // then 0.11, and -1.2375 becomes "-1.237" and then -1.23.
        int index = str.indexOf(".");
        String temp = str.substring(index+1);
        if (temp.length() >= 3){
            result_value = Double.parseDouble(str.substring(0,index+3));
        }
        return result_value;
    }

    public static double getDistance(double longitude1, double latitude1,
                                     double longitude2, double latitude2) {
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        //计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        // The haversine central angle times the radius gives the distance in metres, which is then
        // rounded to four decimals.
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;//精确距离的数值
        return s;
    }

    /**
     * 把毫秒转为时：分：秒（超过1小时才显示时）
     */
    public static String millisToString(long ms) {
        boolean negative = ms < 0;
        ms = Math.abs(ms);
        ms /= 1000;
        int second = (int) (ms % 60);
        ms /= 60;
        int minute = (int) (ms % 60);
        ms /= 60;
        int hour = (int) ms;
        String stringDuration;
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.applyPattern("00");
        // `ms` now holds whole hours, so this branch runs only from one hour up. For example,
        // 3,725,000 ms gives "01:02:05". Hours are not wrapped at 24.
        if (ms > 0) {
            stringDuration = (negative ? "-" : "") + (hour == 0 ? 0 : hour < 10 ? "0" + hour : hour) +
                    ":" + (minute == 0 ? "00" : minute < 10 ? "0" + minute : minute) +
                    ":" + (second == 0 ? "00" : second < 10 ? "0" + second : second);
        } else {
            // Under an hour the minutes are unpadded: 125,000 ms gives "2:05", and -125,000 gives
            // "-2:05".
            stringDuration = (negative ? "-" : "") + minute + ":" + decimalFormat.format(second);
        }
        return stringDuration;
    }

}
