// Stand-in for the framework's CacheSetting: the name and time-to-live of one cache region.
package com.alrania.base.cache.setting;

import lombok.Getter;

/**
 * 缓存区设置
 */
@Getter
public class CacheSetting {

    /**
     * 默认存活时间：10 分钟
     */
    private static final long DEFAULT_TTL_SECONDS = 600L;

    private final String name;

    /**
     * 存活秒数，小于等于 0 表示不过期
     */
    private final long ttlSeconds;

    public CacheSetting(String name, long ttlSeconds) {
        this.name = name;
        this.ttlSeconds = ttlSeconds;
    }

    /**
     * 指定名称、默认存活时间的设置
     */
    public static CacheSetting buildDefault(String name) {
        return new CacheSetting(name, DEFAULT_TTL_SECONDS);
    }
}
