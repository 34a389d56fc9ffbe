package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Syncs messages, sending the ids of the stored ones as one comma-separated string.
 */
public interface MessageModel {
    void getSyncMessage(String messageIds);
}
