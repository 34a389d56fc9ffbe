/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), a library no registry serves.
 * Written from its callers in this app.
 */
package cn.finalteam.galleryfinal;

/**
 * Scroll listener the app hands to the gallery to pause image loading while its list scrolls.
 */
public abstract class PauseOnScrollListener {

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    public abstract void resume();

    public abstract void pause();

    public boolean isPauseOnScroll() {
        return pauseOnScroll;
    }

    public boolean isPauseOnFling() {
        return pauseOnFling;
    }
}
