package com.renrinor.beveragewholesale.http.model.controller;

import java.io.File;
import java.util.List;

/**
 * Uploads the single file (type 0) or the files list (type 1).
 */
public interface UploadController {
    void appUploadImage(int type, File file, List<File> files);
}
