/*
 * Stand-in for the okhttputils library (com.lzy.okhttputils.callback.AbsCallback): written from its
 * callers in this app.
 */
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of a request. onBefore runs on the calling thread before the body is built;
 * parseNetworkResponse runs on a worker thread; onResponse and onError run on the main thread.
 */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    /** Turns a 2xx response (from the network or the cache) into the result; throwing means onError. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** response is null when the result comes from the cache. */
    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** An HTTP status other than 2xx, a network failure or a parse failure. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }
}
