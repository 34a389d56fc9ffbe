/*
 * Specialises BaseLoopView for plain strings: each item is drawn exactly as given, and the
 * selection goes to the listener synchronously.
 */
package com.renrinor.beveragewholesale.pickerview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The wheel of text items, driven by this package's MessageHandler, LoopTimerTask and MyTimerTask;
 * it reports a selection to the LoopListener directly.
 */
public class LoopView extends BaseLoopView<String> {

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must exist before any touch or setCurrentItem, since BaseLoopView sends its messages
        // 2000 and 3000 through it.
        handler = new MessageHandler(this);
    }

    @Override
    protected void reportSelectItem() {
        // Reached only through onItemSelected, which has checked for a listener and a non-empty
        // list, and getSelectItem wraps or clamps the index into range.
        loopListener.onItemSelect(getSelectItem(this));
    }

    @Override
    protected TimerTask flingTask(float velocityY, Timer timer) {
        return new LoopTimerTask(this, velocityY, timer);
    }

    @Override
    protected TimerTask tapTask(int target, Timer timer) {
        return new MyTimerTask(this, target, timer);
    }

    @Override
    protected String label(String item) {
        return item;
    }
}
