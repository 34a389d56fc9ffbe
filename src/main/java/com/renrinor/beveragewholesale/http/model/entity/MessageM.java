package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.Message;

import java.util.List;

/**
 * Answer of index/sync-message: the messages the device does not hold yet.
 */
public class MessageM extends SingeBaseModel {
    private List<Message> data;

    public List<Message> getData() {
        return data;
    }
}
