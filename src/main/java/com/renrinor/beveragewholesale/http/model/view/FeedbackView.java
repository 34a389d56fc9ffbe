/*
 * Screen callbacks: receives the parsed FeedBackModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.FeedBackModel;

public interface FeedbackView {
    void feedbackSuccess(FeedBackModel feedbackModel);
    void hideLoading();
}
