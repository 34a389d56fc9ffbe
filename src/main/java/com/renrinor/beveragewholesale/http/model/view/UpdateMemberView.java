/*
 * Screen callbacks: UpdateMemberPresenter passes the UpdateMemberModel here, then calls
 * hideLoading, also after errors.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.UpdateMemberModel;

public interface UpdateMemberView {
    void updateMemberSuccess(UpdateMemberModel updateMemberModel);
    void hideLoading();
}
