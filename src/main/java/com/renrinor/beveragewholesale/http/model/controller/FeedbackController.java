/*
 * Declares one call, appFeedback, which takes the content text as a string.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface FeedbackController {
    //意见反馈
    void appFeedback(String content);
}
