package com.renrinor.beveragewholesale.http.model.controller;

import java.io.File;
import java.util.List;

/**
 * Uploads the files with an integer width and a separate path file.
 */
public interface UploadController {
    void appUploadImage(int width, File path, List<File> files);
}
