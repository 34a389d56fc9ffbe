package com.renrinor.beveragewholesale.pickercity;

import com.renrinor.beveragewholesale.pickerview.LoopListener;

final class LoopCityRunnable implements Runnable {
    final LoopCityView loopView;


    LoopCityRunnable(LoopCityView loopview) {
        loopView = loopview;
    }

    /**
     * Reports the wheel's current item; loopListener must be set, since a null listener throws
     * here.
     */
    public final void run() {
        LoopListener listener = loopView.loopListener;
        listener.onItemSelect(LoopCityView.getSelectItem(loopView));
    }

}
