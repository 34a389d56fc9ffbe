/*
 * Screen callbacks: UploadImagePresenter passes the UploadModel here, then calls hideLoading, also
 * after errors.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.UploadModel;

public interface UploadImageView {
    void uploadImageSuccess(UploadModel uploadModel);
    void hideLoading();
}
