package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of index/uploads: the relative paths of the stored files.
 */
public class UploadModel extends SingeBaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
