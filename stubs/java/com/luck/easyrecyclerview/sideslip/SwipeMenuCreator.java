/*
 * Stand-in for the swipe-menu part of EasyRecyclerView (com.luck.easyrecyclerview.sideslip), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.sideslip;

/**
 * Fills the menus of a row when its view is created.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
