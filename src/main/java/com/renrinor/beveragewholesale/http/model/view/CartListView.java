/*
 * Screen callback that only receives the parsed CartListModel; it has no loading signal.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.CartListModel;

public interface CartListView {
    void cartListSuccess(CartListModel cartListModel);
}
