/*
 * Screen callbacks: SendVerificationPresenter passes the SendVerificationModel here, then calls
 * hideLoading, also after errors.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.SendVerificationModel;

public interface SendVerificationView {
    void sendVerificationSuccess(SendVerificationModel sendVerificationModel);
    void hideLoading();
}
