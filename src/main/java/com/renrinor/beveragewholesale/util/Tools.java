package com.renrinor.beveragewholesale.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Static helpers: empty checks, phone number check and dialing, id list trimming, value formatting
 * and compound drawables.
 */
public class Tools {

    /**
     * True for null or "".
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean validatePhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Drops one trailing comma: "5,8," gives "5,8".
     */
    public static String tempNames(String names) {
        if (names != null && names.endsWith(",")) {
            return names.substring(0, names.length() - 1);
        }
        return names;
    }

    /**
     * Dials the number directly.
     */
    public static void callPhone(String number, Context context) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int formatInt(int value) {
        return value;
    }

    /**
     * The value as text, "" for null; numbers (e.g. a Gson Double of unix seconds) as whole numbers.
     */
    public static String formatString(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            return String.valueOf(((Number) value).longValue());
        }
        return value.toString();
    }

    /**
     * Sets the drawable on one side (0 left, 1 top, 2 right, 3 bottom) at its intrinsic size.
     */
    public static void modifyRadioButtonDrawable(Context context, RadioButton button, int drawableRes, int side) {
        modifyTextViewDrawable(context, button, drawableRes, side);
    }

    /**
     * Sets the drawable on one side (0 left, 1 top, 2 right, 3 bottom) at its intrinsic size.
     */
    public static void modifyTextViewDrawable(Context context, TextView view, int drawableRes, int side) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = view.getCompoundDrawables();
        drawables[side] = drawable;
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Unix seconds to "HH:mm".
     */
    public static String SubTime2(String time) {
        return TimeUtils.SubTime2(time);
    }

    /**
     * Unix seconds to "yyyy-MM-dd HH:mm".
     */
    public static String SubTime3(String time) {
        return TimeUtils.SubTime3(time);
    }
}
