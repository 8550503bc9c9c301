/*
 * Checks whether text, or bytes decoded as text, parses as the numeric type named by a PhType.
 */
package com.zw.service.util;

import com.zw.service.entity.PhType;

import org.apache.hadoop.hbase.util.Bytes;

public class NumberUtil {

    /**
     * Null or empty text, any PhType other than the four numeric ones, and any parse exception all
     * give false. For example, "3.5" with INTEGER is false.
     */
    public static boolean isNumber(String str, PhType phType) {
        if (str != null && !"".equals(str)) {
            try {
                if (phType == PhType.INTEGER) {
                    Integer.valueOf(str);
                } else if (phType == PhType.BIGINT) {
                    Long.valueOf(str);
                } else if (phType == PhType.FLOAT) {
                    Float.valueOf(str);
                } else if (phType == PhType.DOUBLE) {
                    Double.valueOf(str);
                } else {
                    return false;
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Bytes.toString decodes UTF-8, and the result then goes through the String check.
     */
    public static boolean isNumber(byte[] strBytes, PhType phType) {
        if (strBytes == null) {
            return false;
        } else {
            return isNumber(Bytes.toString(strBytes), phType);
        }
    }
}
