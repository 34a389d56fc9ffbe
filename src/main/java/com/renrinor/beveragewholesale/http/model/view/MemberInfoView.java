/*
 * Screen callback that only receives the parsed MemberInfoModel; it has no loading signal.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.MemberInfoModel;

public interface MemberInfoView {
    void memberSuccess(MemberInfoModel memberInfoModel);
}
