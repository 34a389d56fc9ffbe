/*
 * Parses a response body into the model class given to the constructor and adds handling shared by
 * the whole app. An expired-login code wipes the stored user and starts LoginActivity. A failed
 * request shows a toast when a context was given. Subclasses still supply the success callback of
 * CommonCallback. The screen change is posted to the main looper, so it works on whatever thread
 * the parsing runs.
 */
package com.renrinor.beveragewholesale.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.ui.LoginActivity;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the answer into the given model class with Gson. An answer with code LOGIN_CODE (the
 * login has expired) clears the stored user and opens the login screen; the model still goes on
 * to onResponse so the screen shows its msg.
 */
public abstract class JsonCallback<T> extends CommonCallback<T> {
    private Context mContext;
    private Class<T> clazz;

    public JsonCallback(Context context, Class<T> clazz) {
        this.mContext = context;
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // The body is parsed once into a tree that both feeds Gson and is checked for the code
        // field. body().string() consumes the stream, so it can be read only once.
        JsonElement json = JsonParser.parseString(response.body().string());
        T t = new Gson().fromJson(json, clazz);
        // An empty body parses to JSON null, which Gson maps to null. Throwing here makes it a
        // failure instead of handing null back as the result.
        if (t == null) {
            throw new IllegalStateException("empty answer");
        }
        // Only a JSON object can carry a code field. isJsonPrimitive guards getAsString, which
        // throws on a nested object or array.
        JsonElement code = json.isJsonObject() ? json.getAsJsonObject().get(HttpUtil.CODE) : null;
        if (code != null && code.isJsonPrimitive() && HttpUtil.LOGIN_CODE.equals(code.getAsString())) {
            // Saving null under USER_KEY removes the stored user and its auth token.
            App.getInstance().saveObject(null, HttpUtil.USER_KEY);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Without a context the application context is used. Starting an activity from
                    // a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                    Context context = mContext != null ? mContext : App.getInstance();
                    Intent intent = new Intent(context, LoginActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            });
        }
        return t;
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // Without a context there is nothing to show the toast on, so failures stay silent.
        if (mContext != null) {
            com.renrinor.beveragewholesale.util.T.showToast(mContext, "网络连接失败，请稍后重试");
        }
    }
}
