/*
 * Screen callbacks: receives the parsed ForgetPasswordModel result and a signal to hide its
 * loading state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.ForgetPasswordModel;

public interface ForgetPasswordView {
    void forgetPasswordSuccess(ForgetPasswordModel forgetPasswordModel);
    void hideLoading();
}
