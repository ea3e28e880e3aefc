// Stand-in for the framework's UniqueIdUtil, on MyBatis-Plus IdWorker (snowflake ids).
package com.alrania.base.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * 唯一ID生成
 */
public final class UniqueIdUtil {

    private UniqueIdUtil() {
    }

    /**
     * 新的唯一ID（纯数字字符串，按时间递增）
     */
    public static String getSuid() {
        return IdWorker.getIdStr();
    }
}
