/*
 * Fetches the current member's info with an empty form and passes the parsed MemberInfoModel to a
 * MemberInfoView. appMemberInfo posts with the default cache mode and returns. On success the view
 * gets memberSuccess. On failure only JsonCallback's base error handling runs. Neither path calls
 * hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.MemberInfoController;
import com.renrinor.beveragewholesale.http.model.entity.MemberInfoModel;
import com.renrinor.beveragewholesale.http.model.view.MemberInfoView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MemberInfoPresenter implements MemberInfoController {
    /**
     * One cache key for this presenter, which sends no parameters.
     */
    private final String TAG = getClass().getSimpleName();
    private MemberInfoView memberInfoView;
    private Context mContext;

    public MemberInfoPresenter(MemberInfoView memberInfoView, Context mContext) {
        this.memberInfoView = memberInfoView;
        this.mContext = mContext;
    }

    @Override
    public void appMemberInfo() {
        // The form is left empty on purpose; the request carries no fields.
        HttpParams httpParams = new HttpParams();
        // The request is tagged with this presenter and follows the default cache mode.
        OkHttpUtils.post(HttpUtil.MEMBER_INFO).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(httpParams)
                .execute(new JsonCallback(mContext, MemberInfoModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // The cast relies on the MemberInfoModel.class passed to JsonCallback.
                        memberInfoView.memberSuccess((MemberInfoModel) o);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Only the base error handling runs; the view is not told about the
                        // failure.
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }
}
