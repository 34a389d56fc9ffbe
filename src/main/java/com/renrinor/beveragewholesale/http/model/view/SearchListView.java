/*
 * Screen callbacks: SearchPresenter passes the SearchListModel here, then calls hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.SearchListModel;

public interface SearchListView {
    void searchListSuccess(SearchListModel searchListModel);
    void hideLoading();
}
