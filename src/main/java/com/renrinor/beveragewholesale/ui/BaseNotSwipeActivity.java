package com.renrinor.beveragewholesale.ui;

import com.renrinor.beveragewholesale.util.T;

/**
 * Base of the main and start screens, which lay out their own views: BaseActivity's helpers
 * plus a plain toast.
 */
public class BaseNotSwipeActivity extends BaseActivity {

    public void showToast(String msg) {
        T.showToast(this, msg);
    }
}
