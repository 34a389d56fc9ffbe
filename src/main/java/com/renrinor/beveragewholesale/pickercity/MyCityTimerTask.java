/*
 * Timer task that scrolls a LoopCityView by exactly the distance to targetIndex in steps of 10. It
 * posts 1000 to redraw after each step, and once less than one unit remains it cancels its Timer
 * and posts 2000.
 */
package com.renrinor.beveragewholesale.pickercity;

import java.util.Timer;
import java.util.TimerTask;

final class MyCityTimerTask extends TimerTask {

    final LoopCityView loopView;

    final int targetIndex;

    final Timer timer;

    float remainingDistance;
    float velocity;

    MyCityTimerTask(LoopCityView loopView, int targetIndex, Timer timer) {
        super();
        this.loopView = loopView;
        this.targetIndex = targetIndex;
        this.timer = timer;

        remainingDistance = Integer.MAX_VALUE;
        velocity = 0;
    }

    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            // With selection 0, target 2 and a row height of 15 (spacingMultiplier times
            // textHeight), the distance is 30. Velocity -1000 makes each step -10, so totalScrollY
            // rises by 10 while the rest falls 30, 20, 10, 0.
            remainingDistance = ((targetIndex - LoopCityView.getSelectItem(loopView)) * loopView.spacingMultiplier * loopView.textHeight);
            if (targetIndex > LoopCityView.getSelectItem(loopView)) {
                velocity = -1000f;
            } else {
                velocity = 1000f;
            }
        }
        if (Math.abs(remainingDistance) < 1F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            int step = (int) ((10F * velocity) / 1000F);
            // The last step is cut down to the leftover so the scroll stops on the target row; the
            // int cast drops any fraction, which the under-one check then absorbs.
            if (Math.abs(remainingDistance) < Math.abs(step)) {
                step = (int) (-remainingDistance);
            }
            loopView.totalScrollY = loopView.totalScrollY - step;
            remainingDistance = remainingDistance + step;
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
