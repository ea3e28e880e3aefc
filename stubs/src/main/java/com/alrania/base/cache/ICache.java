// Stand-in for the framework's ICache: one cache region.
package com.alrania.base.cache;

/**
 * 缓存区
 */
public interface ICache {

    /**
     * 取值；没有或已过期时交给 CacheManager 中与 key 前缀匹配的加载器加载并缓存，仍没有则为 null
     */
    Object get(String key);
}
