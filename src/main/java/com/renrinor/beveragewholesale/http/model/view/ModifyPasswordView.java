/*
 * Screen callbacks: receives the parsed ModifyPasswordModel result and a signal to hide its
 * loading state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.ModifyPasswordModel;

public interface ModifyPasswordView {
    void modifyPasswordSuccess(ModifyPasswordModel modifyPasswordModel);
    void hideLoading();
}
