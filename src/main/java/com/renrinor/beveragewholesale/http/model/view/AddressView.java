/*
 * Screen callbacks: receives the parsed AddressModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.AddressModel;

public interface AddressView {
    void addressSuccess(AddressModel addressModel);
    void hideLoading();
}
