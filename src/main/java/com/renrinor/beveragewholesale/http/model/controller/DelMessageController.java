/*
 * Declares appDeleteMessage, a single void call taking one id string.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface DelMessageController {
    void appDeleteMessage(String id);
}
