// Stand-in for the framework's StringUtil: the empty checks the project uses.
package com.alrania.base.util;

/**
 * 字符串工具
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * null、空串或只有空白时为 true；文本 "null" 不算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
