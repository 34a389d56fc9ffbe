package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of index/uploads: the relative paths of the stored files.
 */
public class UploadModel {
    private int status;
    private String msg;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
