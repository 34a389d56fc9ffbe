/*
 * Stand-in for the okhttputils library (com.lzy.okhttputils.cache): the response cache behind
 * CacheMode, written from its callers in this app.
 */
package com.lzy.okhttputils.cache;

import android.content.Context;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Response bodies by cache key: kept in memory and, once OkHttpUtils.init ran, in files under the
 * app's cache dir, so they outlive the process.
 */
public class CacheManager {
    private static final Map<String, String> bodies = new HashMap<>();
    private static final Map<String, Long> times = new HashMap<>();

    /**
     * The body stored under key, or null when there is none or it is older than maxAgeSeconds
     * (a negative age never expires).
     */
    public static synchronized String get(String key, long maxAgeSeconds) {
        if (!bodies.containsKey(key)) {
            File file = file(key);
            if (file == null || !file.isFile()) {
                return null;
            }
            try {
                bodies.put(key, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                times.put(key, file.lastModified());
            } catch (Exception e) {
                return null;
            }
        }
        if (maxAgeSeconds >= 0 && System.currentTimeMillis() - times.get(key) > maxAgeSeconds * 1000) {
            return null;
        }
        return bodies.get(key);
    }

    public static synchronized void put(String key, String body) {
        bodies.put(key, body);
        times.put(key, System.currentTimeMillis());
        File file = file(key);
        if (file != null) {
            try {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the memory copy still serves this process
            }
        }
    }

    private static File file(String key) {
        Context context = OkHttpUtils.getContext();
        return context == null ? null : new File(new File(context.getCacheDir(), "okhttputils"), key);
    }
}
