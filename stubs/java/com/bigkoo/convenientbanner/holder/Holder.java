/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), a library no registry serves.
 * Written from its callers in this app.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
