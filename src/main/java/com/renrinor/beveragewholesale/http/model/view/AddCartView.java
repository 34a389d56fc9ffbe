/*
 * Screen callbacks: receives the parsed AddCartModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.AddCartModel;

public interface AddCartView {
    void addCartSuccess(AddCartModel cartModel);

    void hideLoading();
}
