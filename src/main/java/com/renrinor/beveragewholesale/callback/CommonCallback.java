/*
 * Base HTTP callback that adds signing parameters to every request just before it is sent: the
 * current time, an MD5 hash of that time joined to a fixed suffix, and the auth token of the user
 * stored under userKey.
 */
package com.renrinor.beveragewholesale.callback;

import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.util.MD5Utils;

public abstract class CommonCallback<T> extends AbsCallback<T> {
    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);

        String uid = "";
        String token = "";
        User user = (User) App.getInstance().readObject("userKey");
        // With no stored user, authToken is still sent, as an empty string.
        if (user != null) {
            token = user.getAuthToken();
            uid = user.getUid() + "";
        }

        // Signed with the current unix time in seconds
        String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        request.params("time", time)
                .params("token", MD5Utils.Md5(time+"SALT_PLACEHOLDER"))
                .params("authToken",token);
    }
}
