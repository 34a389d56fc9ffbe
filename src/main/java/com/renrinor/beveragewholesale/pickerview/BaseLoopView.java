package com.renrinor.beveragewholesale.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A wheel of items shown by their labels: the centred one is highlighted and selected. Dragging
 * scrolls it, a fling runs flingTask, a tap on another row runs tapTask; when it stops it snaps to the
 * nearest item and reports it to the LoopListener (also after setCurrentItem). Subclasses set handler
 * in their constructor; the fields and statics are public for the helpers of both picker packages.
 */
public abstract class BaseLoopView<T> extends View {

    private static final int VISIBLE_ITEMS = 5;

    public Handler handler;
    /** Scroll offset in px from the item at positon; positive moves towards later items. */
    public int totalScrollY;
    public boolean isLoop = true;
    /** Index of the item centred when totalScrollY is 0. */
    public int positon;
    public float spacingMultiplier = 2.0F;
    public int textHeight;
    public List<T> arrayList = new ArrayList<T>();
    public LoopListener loopListener;

    private final Paint paintOuter;
    private final Paint paintCenter;
    private final Paint paintLine;
    private final GestureDetector gestureDetector;
    private Timer timer;

    public BaseLoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuter.setColor(0xffafafaf);
        paintOuter.setTextSize(textSize);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter = new Paint(paintOuter);
        paintCenter.setColor(0xff313131);
        paintLine = new Paint();
        paintLine.setColor(0xffc5c5c5);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Font metrics can be empty (e.g. on a JVM host); the text size is the floor.
        textHeight = (int) Math.ceil(Math.max(fm.descent - fm.ascent, textSize));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startTimer();
                timer.schedule(flingTask(velocityY, timer), 0, 10);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int target = getSelectItem(BaseLoopView.this) + Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                if (!isLoop) {
                    target = Math.max(0, Math.min(arrayList.size() - 1, target));
                }
                startTimer();
                timer.schedule(tapTask(target, timer), 0, 10);
                return true;
            }
        });
        // Quick successive drags and press-then-drag must scroll too.
        gestureDetector.setOnDoubleTapListener(null);
        gestureDetector.setIsLongpressEnabled(false);
    }

    public static int getSelectItem(BaseLoopView<?> view) {
        int size = view.arrayList.size();
        if (size == 0) {
            return 0;
        }
        int index = view.positon + Math.round(view.totalScrollY / view.itemHeight());
        return view.isLoop ? ((index % size) + size) % size : Math.max(0, Math.min(size - 1, index));
    }

    /**
     * Snaps to the nearest item and has the handler report it.
     */
    public static void onScrollStopped(BaseLoopView<?> view) {
        view.totalScrollY = view.clamp((int) (Math.round(view.totalScrollY / view.itemHeight()) * view.itemHeight()));
        view.invalidate();
        view.handler.removeMessages(3000);
        view.handler.sendEmptyMessage(3000);
    }

    /**
     * Reports the selected item (handler message 3000), if there is a listener and an item.
     */
    public void onItemSelected() {
        if (loopListener != null && !arrayList.isEmpty()) {
            reportSelectItem();
        }
    }

    /** Hands getSelectItem(this) to loopListener (not null when called). */
    protected abstract void reportSelectItem();

    /** The task that runs a fling at velocityY on timer. */
    protected abstract TimerTask flingTask(float velocityY, Timer timer);

    /** The task that scrolls to item target on timer. */
    protected abstract TimerTask tapTask(int target, Timer timer);

    /** The text drawn for item. */
    protected abstract String label(T item);

    public void setList(List<T> list) {
        stopTimer();
        arrayList = list == null ? new ArrayList<T>() : list;
        positon = 0;
        totalScrollY = 0;
        invalidate();
    }

    public void setCurrentItem(int item) {
        stopTimer();
        positon = Math.max(0, Math.min(arrayList.size() - 1, item));
        totalScrollY = 0;
        onScrollStopped(this);
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    public void setNotLoop() {
        isLoop = false;
    }

    private float itemHeight() {
        return spacingMultiplier * textHeight;
    }

    private int clamp(int scrollY) {
        if (isLoop) {
            return scrollY;
        }
        int min = (int) (-positon * itemHeight());
        int max = (int) ((arrayList.size() - 1 - positon) * itemHeight());
        return Math.max(min, Math.min(Math.max(min, max), scrollY));
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTimer();
        }
        if (!gestureDetector.onTouchEvent(event)
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.sendEmptyMessage(2000);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintLine);
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        int base = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - base * itemHeight;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = positon + base + k;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * itemHeight - shift;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            canvas.drawText(label(arrayList.get(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
