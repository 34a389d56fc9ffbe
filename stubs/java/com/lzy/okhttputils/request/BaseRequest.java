/*
 * Stand-in for the okhttputils library (com.lzy.okhttputils.request.BaseRequest): written from its
 * callers in this app, handing on to okhttp3.
 */
package com.lzy.okhttputils.request;

import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheManager;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request being set up (url, tag, params, cache settings) and its execution: onBefore, body,
 * optional answer from the cache, then the asynchronous network call, results on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private String cacheKey;
    private long cacheTime = -1;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    /** Maximum age in seconds of a cached answer; -1 (the default) never expires. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return self();
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    protected abstract RequestBody generateRequestBody();

    public <C> void execute(final AbsCallback<C> callback) {
        callback.onBefore(this);
        // Every request goes out as a POST here, because execute itself calls post() on the
        // builder; the library's BaseRequest leaves the HTTP method to its subclasses, such as
        // GetRequest and PostRequest.
        final Request request = new Request.Builder().url(url).post(generateRequestBody()).tag(tag).build();
        final OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        final Call call = client.newCall(request);
        final String tagName = OkHttpUtils.getInstance().getDebugTag();
        if (tagName != null) {
            Log.d(tagName, "POST " + url);
        }
        final Callback networkCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (tagName != null) {
                    Log.d(tagName, "POST " + url + " failed", e);
                }
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    String body = response.body().string();
                    MediaType type = response.body().contentType();
                    final C result = callback.parseNetworkResponse(
                            response.newBuilder().body(ResponseBody.create(type, body)).build());
                    if (cacheKey != null) {
                        CacheManager.put(cacheKey, body);
                    }
                    deliver(() -> callback.onResponse(false, result, request, response));
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                }
            }
        };
        final String cached = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null
                ? CacheManager.get(cacheKey, cacheTime) : null;
        if (cached == null) {
            call.enqueue(networkCallback);
            return;
        }
        // Parse the cached body off the main thread; its answer is posted before the call starts.
        client.dispatcher().executorService().execute(() -> {
            try {
                Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), cached)).build();
                final C result = callback.parseNetworkResponse(response);
                deliver(() -> callback.onResponse(true, result, request, null));
            } catch (Exception ignored) {
                // an unreadable cached body is skipped; the network answer follows
            }
            call.enqueue(networkCallback);
        });
    }

    private static void deliver(Runnable runnable) {
        OkHttpUtils.getInstance().getDelivery().post(runnable);
    }

    private static <C> void deliverError(AbsCallback<C> callback, Call call, Response response, Exception e) {
        deliver(() -> callback.onError(false, call, response, e));
    }
}
