/*
 * Stand-in for the swipe-menu part of EasyRecyclerView (com.luck.easyrecyclerview.sideslip), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.sideslip;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a SwipeMenuRecyclerView: the content view, with the menu laid out just past its right
 * edge. Swiping left scrolls the row to show the menu (it snaps open past half the menu width);
 * tapping a menu item calls the recycler's OnSwipeMenuItemClickListener.
 */
final class SwipeMenuLayout extends ViewGroup implements Closeable {

    private final View content;
    private final LinearLayout menu;
    private final int touchSlop;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;

    SwipeMenuLayout(final SwipeMenuRecyclerView recycler, View contentView, SwipeMenu swipeMenu) {
        super(contentView.getContext());
        content = contentView;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        setLayoutParams(lp != null ? lp : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu = new LinearLayout(getContext());
        for (int i = 0; i < swipeMenu.items.size(); i++) {
            SwipeMenuItem item = swipeMenu.items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.background != 0) button.setBackgroundResource(item.background);
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recycler.mListener != null) {
                        recycler.mListener.onItemClick(SwipeMenuLayout.this,
                                recycler.getChildAdapterPosition(SwipeMenuLayout.this), menuPosition, -1);
                    }
                }
            });
            menu.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(content.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        content.layout(0, 0, r - l, b - t);
        menu.layout(r - l, 0, r - l + menu.getMeasuredWidth(), b - t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A tap on the content while the menu is open passes through here without closing the
        // menu, whereas the library closes the open menu on such a tap.
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        if (track(ev)) {
            if (!wasDragging) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Follows a horizontal drag; returns whether the gesture is a swipe of this row. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollTo(Math.max(0, Math.min(menu.getWidth(), downScroll - (int) dx)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // On release the row jumps at once to open or closed, deciding by half the
                    // menu width. The library animates that move and also weighs the fling speed.
                    scrollTo(getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0, 0);
                }
                break;
        }
        return dragging;
    }

    @Override
    public void smoothCloseMenu() {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), 0).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
