/*
 * Timer task that plays out a fling on a LoopCityView. Each run moves totalScrollY by a step
 * derived from the current velocity, takes 20 off the velocity, and posts message 1000 to the
 * view's handler so it redraws. Once the speed is 20 or less, it cancels its Timer and posts 2000
 * so the view can handle the scroll stopping.
 */
package com.renrinor.beveragewholesale.pickercity;

import java.util.Timer;
import java.util.TimerTask;

final class LoopCityTimerTask extends TimerTask {

    float currentVelocity;

    final LoopCityView loopView;

    final float initialVelocity;

    final Timer timer;

    LoopCityTimerTask(LoopCityView loopView, float initialVelocity, Timer timer) {
        super();

        this.loopView = loopView;
        this.initialVelocity = initialVelocity;
        this.timer = timer;

        // Sentinel meaning the first run has not yet set the starting velocity.
        currentVelocity = Integer.MAX_VALUE;
    }

    public final void run() {

        if (currentVelocity == Integer.MAX_VALUE) {
            // Speed is capped at 2000 in either direction. At 20 lost per run, a full-speed fling
            // makes 99 moving runs before it stops.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // The step is a hundredth of the velocity: 2000 gives 20. A positive velocity lowers
        // totalScrollY.
        int step = (int) ((currentVelocity * 10F) / 1000F);

        loopView.totalScrollY = loopView.totalScrollY - step;
        if (!loopView.isLoop) {
            // Without looping, the scroll is clamped to the offsets of the first and last entries
            // relative to positon. The ±40 set here drops to ±20 after the decay below, so the
            // next run stops the fling.
            if (loopView.totalScrollY <= (int) ((-loopView.positon) * (loopView.spacingMultiplier * loopView.textHeight))) {
                currentVelocity = 40F;
                loopView.totalScrollY = (int) ((-loopView.positon) * (loopView.spacingMultiplier * loopView.textHeight));
            } else if (loopView.totalScrollY >= (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.spacingMultiplier * loopView.textHeight))) {
                loopView.totalScrollY = (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.spacingMultiplier * loopView.textHeight));
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}
