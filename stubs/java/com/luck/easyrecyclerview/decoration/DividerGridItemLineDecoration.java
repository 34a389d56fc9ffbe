/*
 * Stand-in for EasyRecyclerView's DividerGridItemLineDecoration (com.luck.easyrecyclerview), a
 * library no registry serves. Written from its callers in this app.
 */
package com.luck.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of one pixel in the given colour, right of and under each cell.
 */
public class DividerGridItemLineDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE = 1;
    private final Paint mPaint = new Paint();

    public DividerGridItemLineDecoration(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, LINE, LINE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + LINE, child.getBottom() + LINE, mPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + LINE, child.getBottom(), mPaint);
        }
    }
}
