/*
 * Screen callbacks: receives the parsed ModifyCartNumModel result and a signal to hide its loading
 * state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.ModifyCartNumModel;

public interface ModifyCartNumView {
    void modifyCartNumSuccess(ModifyCartNumModel cartNumModel);
    void hideLoading();
}
