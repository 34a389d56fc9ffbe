/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), a library no registry serves.
 * Written from its callers in this app.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Gallery set-up: the Context the picker dialog is shown over, plus the loader, theme, default
 * options and scroll listener the app gives (kept; the picker lists file names only).
 */
public class CoreConfig {

    Context context;
    ImageLoader imageLoader;
    ThemeConfig themeConfig;
    FunctionConfig functionConfig;
    PauseOnScrollListener pauseOnScrollListener;
    boolean noAnimation;

    private CoreConfig() {
    }

    public static class Builder {

        private final CoreConfig config = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            config.pauseOnScrollListener = listener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            config.noAnimation = noAnimation;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
