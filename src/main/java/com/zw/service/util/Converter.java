package com.zw.service.util;

/**
 * 文本转换：空值转为空串，数字文本转为 double。
 */
public class Converter {

    public static String toBlank(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    /**
     * 空或不是数字的文本返回 0.0。
     */
    public static double toDouble(Object value) {
        // For example, " 3.5 " gives 3.5, while null becomes "" and "abc" fails to parse; both of
        // those give 0.0.
        try {
            return Double.parseDouble(toBlank(value));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
