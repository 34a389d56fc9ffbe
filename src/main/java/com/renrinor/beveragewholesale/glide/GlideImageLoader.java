/*
 * Loads a local photo path into an ImageView through Glide, centre-cropped and with no disk cache,
 * for the gallery picker's ImageLoader interface. clearMemoryCache empties Glide's memory cache
 * for the whole app.
 */
package com.renrinor.beveragewholesale.glide;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrinor.beveragewholesale.App;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * Gallery picker image loader backed by Glide: shows a local photo file at the requested size.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The disk cache is off because the source is already a local file, so only Glide's memory
        // cache holds results.
        DrawableRequestBuilder<File> request = Glide.with(activity)
                .load(new File(path))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // A zero or negative width or height skips the override and lets Glide size the image from
        // the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application instance, so the call does not depend on any activity still being
        // alive.
        Glide.get(App.getInstance()).clearMemory();
    }
}
