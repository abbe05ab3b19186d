/*
 * Stand-in for com.ohaotian.plugin.cache.CacheClient (ohaotian plugin jar, not published): the shared
 * key-value cache (Redis-like) of the payment center. The bean is MemoryCacheClient.
 */
package com.ohaotian.plugin.cache;

public interface CacheClient {

    /** the value, or null when missing or expired */
    Object get(String key);

    <T> T get(String key, Class<T> clazz);

    /** stores with a time to live in seconds (0 or less: no expiry) */
    void set(String key, Object value, int seconds);

    /** stores with no expiry */
    void put(String key, Object value);

    void delete(String key);

    /** atomically adds 1 to the number under key (missing: 0) and returns the new value */
    Long incr(String key);
}
