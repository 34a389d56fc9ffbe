package com.renrinor.beveragewholesale.pickerview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {

    final LoopView loopView;

    MessageHandler(LoopView loopview) {
        loopView = loopview;
    }

    /**
     * 1000 redraws, 2000 means scrolling stopped, and 3000 reports the selected item.
     */
    public final void handleMessage(Message paramMessage) {
        if (paramMessage.what == 1000) {
            loopView.invalidate();
        }
        if (paramMessage.what == 2000) {
            LoopView.onScrollStopped(loopView);
        } else if (paramMessage.what == 3000) {
            loopView.onItemSelected();
        }
        super.handleMessage(paramMessage);
    }
}
