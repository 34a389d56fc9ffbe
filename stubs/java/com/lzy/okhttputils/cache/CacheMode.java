/*
 * Stand-in for the okhttputils library (com.lzy.okhttputils.cache.CacheMode): written from its
 * callers in this app.
 */
package com.lzy.okhttputils.cache;

/**
 * How a request uses the response cache. DEFAULT answers from the network only (the body is still
 * stored); FIRST_CACHE_THEN_REQUEST answers from the stored body first, then from the network.
 */
public enum CacheMode {
    DEFAULT,
    FIRST_CACHE_THEN_REQUEST
}
