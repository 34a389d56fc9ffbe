/*
 * Toast helpers: `showToast` always shows a plain toast. `showAnimToast` goes through one shared
 * `ToastUtil`, built with the first context passed in, and drops any call made within 500 ms of
 * the last toast it let through.
 */
package com.renrinor.beveragewholesale.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Class: 显示toast
 */
public class T {
    public static ToastUtil toastUtil;
    //上一次点击的时间
    protected static long lastClickTime;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showAnimToast(Context mContext, String msg) {
        if (!isFastDoubleClick()) {
            if (toastUtil == null) {
                toastUtil = new ToastUtil(mContext);
            }
            toastUtil.showToast(msg);
        }
    }

    /**
     * 是否快速点击
     * @return （true 是  false 不是）
     */
    protected static boolean isFastDoubleClick() {
        boolean flag;
        long time = System.currentTimeMillis();
        // `lastClickTime` moves only when a toast is let through. So calls 300 ms apart alternate
        // between shown and dropped: shown at 0, dropped at 300, shown at 600.
        if (time - lastClickTime < 500) {
            flag = true;
        } else {
            flag = false;
            lastClickTime = time;
        }
        return flag;
    }
}
