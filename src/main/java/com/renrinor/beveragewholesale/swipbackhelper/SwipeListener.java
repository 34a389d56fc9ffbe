/*
 * Callbacks for an edge touch, scroll progress given as a fraction and in pixels, and
 * scroll-to-close.
 */
package com.renrinor.beveragewholesale.swipbackhelper;

public interface SwipeListener {

    void onEdgeTouch();
    void onScrollToClose();
    void onScroll(float percentScroll, int px);
}
