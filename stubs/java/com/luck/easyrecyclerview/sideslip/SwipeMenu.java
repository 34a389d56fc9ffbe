/*
 * Stand-in for the swipe-menu part of EasyRecyclerView (com.luck.easyrecyclerview.sideslip), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.sideslip;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side's swipe menu of a row.
 */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
