/*
 * Callback taking the index of the item that was clicked in a list.
 */
package com.renrinor.beveragewholesale.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
