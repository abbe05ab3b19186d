/*
 * Stand-in for the ohaotian plugin's Redis CacheClient: an in-memory cache of this process, with expiry
 * and an atomic incr. Registered as a bean by com.zenronix.stubs.StubsAutoConfiguration.
 */
package com.ohaotian.plugin.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MemoryCacheClient implements CacheClient {

    private final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();

    private final AtomicInteger writes = new AtomicInteger();

    @Override
    public Object get(String key) {
        Entry e = entries.get(key);
        if (e == null) {
            return null;
        }
        if (e.expired()) {
            entries.remove(key, e);
            return null;
        }
        // In this stub, get returns the very object that set stored, not a copy. A Redis-backed
        // client would deserialize a fresh copy on each get, but here changing an object after set
        // or get also changes the cached value.
        return e.value;
    }

    @Override
    public <T> T get(String key, Class<T> clazz) {
        return clazz.cast(get(key));
    }

    @Override
    public void set(String key, Object value, int seconds) {
        entries.put(key, new Entry(value, seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0));
        // drop expired entries that nobody reads again
        if (writes.incrementAndGet() % 1000 == 0) {
            entries.values().removeIf(Entry::expired);
        }
    }

    @Override
    public void put(String key, Object value) {
        set(key, value, 0);
    }

    @Override
    public void delete(String key) {
        entries.remove(key);
    }

    @Override
    public Long incr(String key) {
        Entry e = entries.compute(key, (k, old) -> old == null || old.expired() ? new Entry(1L, 0)
                : new Entry(((Number) old.value).longValue() + 1, old.expiresAt));
        return (Long) e.value;
    }

    private static final class Entry {

        private final Object value;

        /** epoch millis, 0: never */
        private final long expiresAt;

        private Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }

        private boolean expired() {
            return expiresAt != 0 && System.currentTimeMillis() >= expiresAt;
        }
    }
}
