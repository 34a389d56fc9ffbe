/*
 * Screen callbacks: receives the parsed DeleteCartModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.DeleteCartModel;

public interface DeleteCartView {
    void addDeleteCartSuccess(DeleteCartModel cartModel);

    void hideLoading();
}
