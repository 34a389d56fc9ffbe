/*
 * Runs LoopCityView work, posted from timer threads, on this handler's looper thread: 1000 redraws
 * the view, 2000 reports that the scroll stopped, and 3000 fires item selection.
 */
package com.renrinor.beveragewholesale.pickercity;

import android.os.Handler;
import android.os.Message;

final class MessageCityHandler extends Handler {

    final LoopCityView loopView;

    MessageCityHandler(LoopCityView loopView) {
        this.loopView = loopView;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            loopView.invalidate();
        }
        if (msg.what == 2000) {
            LoopCityView.onScrollStopped(loopView);
        } else if (msg.what == 3000) {
            loopView.onItemSelected();
        }
        super.handleMessage(msg);
    }
}
