package com.renrinor.beveragewholesale.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * Dialog showing the given layout in a window of the given size and style.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int width, int height, int layout, int style) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        getWindow().setAttributes(params);
    }
}
