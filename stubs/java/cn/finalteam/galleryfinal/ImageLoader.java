/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), a library no registry serves.
 * Written from its callers in this app.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Image loader the app hands to the gallery to show thumbnails.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
