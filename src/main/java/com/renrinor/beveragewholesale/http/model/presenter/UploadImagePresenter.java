/*
 * Uploads one image file or a list of image files and reports the server's reply to the screen.
 * appUploadImage builds a POST to HttpUtil.UPLOADS and sets its tag, cache mode and cache key. It
 * then uses type to choose how to attach files before executing with a JsonCallback that parses
 * UploadModel. Success calls uploadImageSuccess and then hideLoading. Failure runs the inherited
 * error handling and then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.UploadController;
import com.renrinor.beveragewholesale.http.model.entity.UploadModel;
import com.renrinor.beveragewholesale.http.model.view.UploadImageView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UploadImagePresenter implements UploadController {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private UploadImageView uploadImageView;

    public UploadImagePresenter(UploadImageView uploadImageView, Context mContext) {
        this.uploadImageView = uploadImageView;
        this.mContext = mContext;
    }


    @Override
    public void appUploadImage(int type,File logo_file, List<File> img_file) {
        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.UPLOADS);
        HttpParams params = new HttpParams();
        postRequest.tag(this);
        postRequest.cacheMode(CacheMode.DEFAULT);
        postRequest.cacheKey(TAG);
        // Type 0 sends logo_file under "img" and ignores img_file. Type 1 sends every file in
        // img_file under the same "img" name and ignores logo_file. Any other value posts with no
        // files attached.
        switch (type) {
            case 0: // single file
                params.put("img", logo_file);
                postRequest.params(params);
                break;
            case 1: // several files
                // The list is added directly on the request, so params stays empty and is never
                // attached on this path.
                postRequest.addFileParams("img", img_file);
                break;
            default:
                break;
        }

        postRequest.execute(new JsonCallback<UploadModel>(mContext, UploadModel.class) {
            @Override
            public void onResponse(boolean isFromCache, UploadModel uploadModel, Request request, @Nullable Response response) {
                uploadImageView.uploadImageSuccess(uploadModel);
                uploadImageView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                uploadImageView.hideLoading();
            }
        });
    }
}
