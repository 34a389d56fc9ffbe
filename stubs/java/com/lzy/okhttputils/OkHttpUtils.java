/*
 * Stand-in for the okhttputils library (com.lzy.okhttputils.OkHttpUtils): written from its callers
 * in this app, handing on to okhttp3.
 */
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.lzy.okhttputils.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point: holds the app context, the settings App makes (timeouts, cookie store, log tag),
 * the shared OkHttpClient built from them and the main-thread Handler, and creates POST requests.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private static Application context;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private long connectTimeout = 10000;
    private long readTimeout = 10000;
    private long writeTimeout = 10000;
    private PersistentCookieStore cookieStore;
    private String debugTag;
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static Context getContext() {
        return context;
    }

    /** Requests and failures are logged under this tag. */
    public OkHttpUtils debug(String tag) {
        debugTag = tag;
        return this;
    }

    public String getDebugTag() {
        return debugTag;
    }

    public synchronized OkHttpUtils setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkHttpUtils setReadTimeOut(long millis) {
        readTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkHttpUtils setWriteTimeOut(long millis) {
        writeTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkHttpUtils setCookieStore(PersistentCookieStore store) {
        cookieStore = store;
        client = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            if (cookieStore != null) {
                builder.cookieJar(cookieStore);
            }
            client = builder.build();
        }
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }
}
