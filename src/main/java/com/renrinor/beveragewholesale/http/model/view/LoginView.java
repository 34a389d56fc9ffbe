/*
 * Screen callbacks: receives the parsed UserModel after login and a loading-hide signal.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.UserModel;

public interface LoginView {
    void loginSuccess(UserModel userModel);

    void hideLoading();
}
