/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal), a library no registry serves.
 * Written from its callers in this app.
 */
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one gallery opening. The picker acts on the selection limit and the preselected
 * photos; the edit, camera, preview, rotate and crop flags are kept but not acted on.
 */
public class FunctionConfig {

    int mutiSelectMaxSize = 9;
    List<PhotoInfo> selected = new ArrayList<>();
    boolean editable, camera, preview, rotate, rotateReplaceSource, crop, cropSquare, cropReplaceSource;

    private FunctionConfig() {
    }

    public static class Builder {

        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int size) {
            config.mutiSelectMaxSize = size;
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            config.selected = new ArrayList<>(selected);
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            config.editable = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            config.camera = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            config.preview = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            config.rotate = enable;
            return this;
        }

        public Builder setRotateReplaceSource(boolean replace) {
            config.rotateReplaceSource = replace;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.crop = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            config.cropSquare = square;
            return this;
        }

        public Builder setCropReplaceSource(boolean replace) {
            config.cropReplaceSource = replace;
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
