/*
 * Turns road marker strings of the form digits+digits into integer sort keys and builds
 * comparators on those keys. safeProcessMarker strips non-digits from both sides of the plus, uses
 * processSubMarker to make the part after it exactly three digits, then joins the two parts and
 * parses the result. Null, empty, malformed or overflowing input maps to Integer.MAX_VALUE, so
 * such items sort after valid ones. The comparator factories apply a caller's key extractor and
 * order items by this key.
 */
package com.alrania.rescue.utils;

import java.util.Comparator;
import java.util.Optional;
import java.util.function.Function;

/**
 * 路标处理工具类
 * 支持各种异常情况，确保稳定输出
 */
public class RoadMarkerProcessor {

    /**
     * 默认值常量：当数据不合法时使用的默认值
     */
    private static final int DEFAULT_FOR_NULL_OR_INVALID = Integer.MAX_VALUE;

    /**
     * 最大有效整数值
     */
    private static final int MAX_MARKER_VALUE = Integer.MAX_VALUE;

    /**
     * 子路标位数限制
     */
    private static final int SUB_MARKER_LENGTH = 3;

    /**
     * 安全处理路标数据：处理各种异常情况
     * @param marker 路标字符串（可能包含+、字符、数字等）
     * @return 可安全排序的整数编码，异常情况返回默认值
     */
    public static int safeProcessMarker(String marker) {
        // Example: "K12+34" gives "12" and, after padding, "034", which parse to 12034.
        return Optional.ofNullable(marker)        // 处理null值
                .filter(m -> !m.isEmpty())        // 处理空字符串
                .map(m -> {
                    // A long part before the plus overflows int and is caught below; for example,
                    // "9999999+1" builds "9999999001", which is larger than Integer.MAX_VALUE.
                    try {
                        // 按+分割
                        String[] parts = m.split("\\+");

                        // 处理格式异常：非两段式结构（如"1+"、"123"等）
                        if (parts.length != 2) {
                            // split drops trailing empty strings, so "1+" yields one part and
                            // lands here, as do "123" and "1+2+3".
                            return DEFAULT_FOR_NULL_OR_INVALID;
                        }

                        // 清理非数字字符
                        String beforePlus = parts[0].replaceAll("[^0-9]", "");
                        // If the part before the plus has no digits, only the three sub-marker
                        // digits are parsed, so "K+5" gives 5.
                        String afterPlus = parts[1].replaceAll("[^0-9]", "");

                        // 处理子路标
                        afterPlus = processSubMarker(afterPlus);

                        // 拼接所有部分并安全转换为整数
                        // 使用try-catch捕获可能的NumberFormatException
                        return Integer.parseInt(beforePlus + afterPlus);
                    } catch (NumberFormatException e) {
                        // 解析失败（如数字过大）返回默认值
                        return DEFAULT_FOR_NULL_OR_INVALID;
                    }
                })
                .orElse(DEFAULT_FOR_NULL_OR_INVALID);
    }

    /**
     * 处理子路标：不足3位补0，超过3位取前3位
     */
    private static String processSubMarker(String subMarker) {
        // Reached when the part after the plus has no digits, so "12+A" gives 12000. Longer parts
        // keep their first three digits ("1+1234" gives 1123), and shorter ones are zero-padded;
        // because the input is digits only, the parse below cannot fail.
        if (subMarker.isEmpty()) {
            return "000"; // 空子路标默认补为000
        }

        // 取前3位（如果超过3位）
        String truncated = subMarker.length() > SUB_MARKER_LENGTH
                ? subMarker.substring(0, SUB_MARKER_LENGTH)
                : subMarker;

        // 不足3位则补前导0（使用String.format确保总是3位）
        return String.format("%0" + SUB_MARKER_LENGTH + "d", Integer.parseInt(truncated));
    }

    /**
     * 创建可安全排序的比较器
     * @param keyExtractor 键提取函数（用于从对象中获取路标字符串）
     * @param <T> 待排序对象类型
     * @return 安全的比较器
     */
    public static <T> Comparator<T> createSafeMarkerComparator(
            Function<T, String> keyExtractor) {
        // Keys are recomputed on every comparison, and every invalid marker maps to the same key,
        // so they compare equal to each other; null elements go straight to the key extractor.
        return Comparator.comparingInt(obj ->
                safeProcessMarker(keyExtractor.apply(obj))
        );
    }

    /**
     * 创建可安全排序的比较器（带空值处理策略）
     * @param keyExtractor 键提取函数
     * @param nullsLast 是否将null值排在最后（true排最后，false排最前）
     * @param <T> 待排序对象类型
     * @return 安全的比较器
     */
    public static <T> Comparator<T> createSafeMarkerComparator(
            Function<T, String> keyExtractor, boolean nullsLast) {
        Comparator<T> comparator = Comparator.comparingInt(obj ->
                safeProcessMarker(keyExtractor.apply(obj))
        );
        // The wrapper only handles null elements; a non-null element whose marker is null still
        // sorts by the default key, after all valid markers.
        return nullsLast ? Comparator.nullsLast(comparator) : Comparator.nullsFirst(comparator);
    }
}
