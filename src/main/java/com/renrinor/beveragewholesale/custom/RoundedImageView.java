/*
 * Changes only how the view draws. On each onDraw, a square view is clipped to its inscribed
 * circle before ImageView paints the drawable. The canvas is restored afterwards so the clip does
 * not affect later drawing.
 */
package com.renrinor.beveragewholesale.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that clips a square view (an avatar) to a circle; other shapes draw as usual.
 */
public class RoundedImageView extends ImageView {

    /**
     * Reused on every frame instead of being allocated inside onDraw.
     */
    private final Path clip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // The w > 0 check skips the pass before layout. For example, a 96 by 96 view gets a circle
        // at (48, 48) with radius 48, while a 96 by 80 view draws unclipped.
        if (w > 0 && w == getHeight()) {
            clip.reset();
            clip.addCircle(w / 2f, w / 2f, w / 2f, Path.Direction.CW);
            // The save and restore pair limits the clip to this view's own content.
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
