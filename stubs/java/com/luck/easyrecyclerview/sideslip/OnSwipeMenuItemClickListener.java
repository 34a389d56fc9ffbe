/*
 * Stand-in for the swipe-menu part of EasyRecyclerView (com.luck.easyrecyclerview.sideslip), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.sideslip;

/**
 * Called when an item of a row's swipe menu is tapped.
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * @param adapterPosition the row's adapter position
     * @param menuPosition    index of the tapped item in its menu
     * @param direction       -1 for the right menu (the only one shown)
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
