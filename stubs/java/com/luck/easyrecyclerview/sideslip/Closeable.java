/*
 * Stand-in for the swipe-menu part of EasyRecyclerView (com.luck.easyrecyclerview.sideslip), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.sideslip;

/**
 * A swipe menu that can be closed; handed to OnSwipeMenuItemClickListener.
 */
public interface Closeable {

    void smoothCloseMenu();
}
