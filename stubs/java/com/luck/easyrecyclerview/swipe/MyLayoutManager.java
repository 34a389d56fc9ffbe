/*
 * Stand-in for EasyRecyclerView's MyLayoutManager (com.luck.easyrecyclerview), a library no
 * registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager used for lists nested in other lists (it measures to wrap its rows).
 */
public class MyLayoutManager extends LinearLayoutManager {

    public MyLayoutManager(Context context) {
        super(context);
    }
}
