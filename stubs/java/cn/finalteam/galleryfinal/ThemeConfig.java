/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), a library no registry serves.
 * Written from its callers in this app.
 */
package cn.finalteam.galleryfinal;

/**
 * Colour theme of the gallery; kept only as a value (the picker uses the app's dialog theme).
 */
public class ThemeConfig {

    public static final ThemeConfig ORANGES = new ThemeConfig();

    private ThemeConfig() {
    }
}
