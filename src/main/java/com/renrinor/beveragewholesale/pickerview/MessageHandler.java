/*
 * Handles LoopView messages sent from timer tasks on this handler's looper thread: 1000
 * invalidates the view, 2000 calls onScrollStopped, and 3000 calls onItemSelected.
 */
package com.renrinor.beveragewholesale.pickerview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {

    final LoopView loopView;

    MessageHandler(LoopView loopView) {
        this.loopView = loopView;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            loopView.invalidate();
        }
        if (msg.what == 2000) {
            LoopView.onScrollStopped(loopView);
        } else if (msg.what == 3000) {
            loopView.onItemSelected();
        }
        super.handleMessage(msg);
    }
}
