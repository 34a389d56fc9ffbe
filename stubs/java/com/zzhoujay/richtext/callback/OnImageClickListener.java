/*
 * Stand-in for RichText (com.zzhoujay.richtext), a library no registry serves.
 * Written from its callers in this app.
 */
package com.zzhoujay.richtext.callback;

import android.view.View;

import java.util.List;

/**
 * Called when an image of the rich text is tapped, with all image URLs in order and its index.
 */
public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position, View widget);
}
