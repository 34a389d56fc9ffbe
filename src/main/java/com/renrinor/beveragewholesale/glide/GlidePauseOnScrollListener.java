package com.renrinor.beveragewholesale.glide;

import com.bumptech.glide.Glide;
import com.renrinor.beveragewholesale.App;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * Pauses the app's Glide requests while the gallery list scrolls, and resumes them after.
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        Glide.with(App.getInstance()).resumeRequests();
    }

    @Override
    public void pause() {
        Glide.with(App.getInstance()).pauseRequests();
    }
}
