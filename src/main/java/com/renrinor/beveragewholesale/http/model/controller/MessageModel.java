package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Syncs messages from lastTime, which is passed as a string.
 */
public interface MessageModel {
    void getSyncMessage(String lastTime);
}
