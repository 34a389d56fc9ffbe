/*
 * Screen callbacks: receives the parsed RegisterModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.RegisterModel;

public interface RegisterView {
    void hideLoading();

    void registerSuccess(RegisterModel registerModel);
}
