/*
 * Stand-in for the swipe-menu part of EasyRecyclerView (com.luck.easyrecyclerview.sideslip), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.sideslip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose rows (made by a SwipeMenuAdapter) get the swipe menus that the creator fills;
 * swiping a row left opens its right menu.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    SwipeMenuCreator mCreator;
    OnSwipeMenuItemClickListener mListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        mListener = listener;
    }
}
