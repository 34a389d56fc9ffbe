/*
 * Screen callbacks: receives the parsed DefaultAddressModel result and a signal to hide its
 * loading state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.DefaultAddressModel;

public interface DefaultAddressView {
    void defaultAddressSuccess(DefaultAddressModel defaultAddressModel);
    void hideLoading();
}
