/*
 * Shows short toasts. It keeps the application context instead of the caller's, so a stored
 * ToastUtil does not hold on to a finished activity.
 */
package com.renrinor.beveragewholesale.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts with the application context.
 */
public class ToastUtil {

    private final Context context;

    public ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
