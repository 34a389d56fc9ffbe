/*
 * When run, passes the picker's selected index, read through LoopCityView.getSelectItem, to its
 * item-select listener.
 */
package com.renrinor.beveragewholesale.pickercity;

final class LoopCityRunnable implements Runnable {
    final LoopCityView loopView;


    LoopCityRunnable(LoopCityView loopView) {
        this.loopView = loopView;
    }

    public final void run() {
        loopView.loopListener.onItemSelect(LoopCityView.getSelectItem(loopView));
    }

}
