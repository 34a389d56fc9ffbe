package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.Message;

import java.util.List;

/**
 * Answer of index/sync-message: the messages the device does not hold yet.
 */
public class MessageM {
    private int status;
    private String msg;
    private List<Message> data;

    public int getStatus() {
        return status;
    }

    public List<Message> getData() {
        return data;
    }
}
