/*
 * Screen callbacks: receives the parsed MyAddressListModel result and a signal to hide its loading
 * state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.MyAddressListModel;

public interface MyAddressView {
    void myAddressSuccess(MyAddressListModel myAddressListModel);
    void hideLoading();
}
