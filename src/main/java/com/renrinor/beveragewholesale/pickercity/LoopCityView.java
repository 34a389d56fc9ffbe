/*
 * Adds to BaseLoopView only the City-specific pieces: the message handler, the fling and tap timer
 * tasks, and the label. Unlike LoopView, it does not call the listener inline. It posts a runnable
 * to its handler, so the report is queued and runs after the current work.
 */
package com.renrinor.beveragewholesale.pickercity;

import android.content.Context;
import android.util.AttributeSet;

import com.renrinor.beveragewholesale.entity.City;
import com.renrinor.beveragewholesale.pickerview.BaseLoopView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The wheel of City names, driven by this package's MessageCityHandler, LoopCityTimerTask and
 * MyCityTimerTask; it reports a selection to the LoopListener by posting a LoopCityRunnable.
 */
public class LoopCityView extends BaseLoopView<City> {

    public LoopCityView(Context context) {
        this(context, null);
    }

    public LoopCityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set here because BaseLoopView sends its scroll-stop and selection messages through
        // handler but leaves creating it to subclasses.
        handler = new MessageCityHandler(this);
    }

    @Override
    protected void reportSelectItem() {
        handler.post(new LoopCityRunnable(this));
    }

    @Override
    protected TimerTask flingTask(float velocityY, Timer timer) {
        return new LoopCityTimerTask(this, velocityY, timer);
    }

    @Override
    protected TimerTask tapTask(int target, Timer timer) {
        return new MyCityTimerTask(this, target, timer);
    }

    @Override
    protected String label(City item) {
        // item must not be null; its name is the text drawn on the wheel.
        return item.getName();
    }
}
