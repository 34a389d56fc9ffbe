/*
 * Callback that a picker wheel invokes with a selected item's index.
 */
package com.renrinor.beveragewholesale.pickerview;

public interface LoopListener {
    public abstract void onItemSelect(int item);
}
