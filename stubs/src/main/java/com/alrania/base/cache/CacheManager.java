// Stand-in for the framework's CacheManager: in-process cache regions with a time-to-live, plus
// loaders that fill a missing key by prefix (e.g. the dictionary manager serves "sys:dict:all:new:").
package com.alrania.base.cache;

import com.alrania.base.cache.setting.CacheSetting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.springframework.stereotype.Component;

/**
 * 缓存管理
 */
@Component
public class CacheManager {

    private final Map<String, MemoryCache> caches = new ConcurrentHashMap<>();

    private final Map<String, Function<String, Object>> loaders = new ConcurrentHashMap<>();

    /**
     * 取缓存区，不存在时按 setting 创建。name 为空时用 setting 的名称区分缓存区。
     */
    public ICache getCache(String name, CacheSetting setting) {
        String region = name == null || name.isEmpty() ? setting.getName() : name;
        return caches.computeIfAbsent(region, r -> new MemoryCache(setting.getTtlSeconds()));
    }

    /**
     * 登记加载器：任何缓存区里以 keyPrefix 开头的 key 未命中时，用它按完整 key 加载
     */
    public void addLoader(String keyPrefix, Function<String, Object> loader) {
        loaders.put(keyPrefix, loader);
    }

    private Object load(String key) {
        for (Map.Entry<String, Function<String, Object>> e : loaders.entrySet()) {
            if (key.startsWith(e.getKey())) {
                return e.getValue().apply(key);
            }
        }
        return null;
    }

    private final class MemoryCache implements ICache {

        private final long ttlMillis;

        private final Map<String, Entry> entries = new ConcurrentHashMap<>();

        MemoryCache(long ttlSeconds) {
            this.ttlMillis = ttlSeconds * 1000L;
        }

        @Override
        public Object get(String key) {
            Entry entry = entries.get(key);
            if (entry != null && !entry.expired()) {
                return entry.value;
            }
            Object loaded = load(key);
            if (loaded == null) {
                entries.remove(key);
                return null;
            }
            long expireAt = ttlMillis > 0 ? System.currentTimeMillis() + ttlMillis : Long.MAX_VALUE;
            entries.put(key, new Entry(loaded, expireAt));
            return loaded;
        }
    }

    private static final class Entry {

        private final Object value;

        private final long expireAt;

        Entry(Object value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }

        boolean expired() {
            return System.currentTimeMillis() > expireAt;
        }
    }
}
