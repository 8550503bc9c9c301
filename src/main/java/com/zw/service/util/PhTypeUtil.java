/*
 * Encodes values into bytes whose unsigned byte order matches numeric order, and decodes them
 * back; toObject inverts toBytes for every type.
 */
package com.zw.service.util;

import com.zw.service.entity.PhType;

import org.apache.hadoop.hbase.util.Bytes;

/**
 * Phoenix 二进制编码：有符号数翻转符号位，浮点数按 Phoenix 的可排序方式翻转，VARCHAR 为 UTF-8 文本。
 */
public class PhTypeUtil {

    /**
     * null 返回 null；字符串按类型解析（无法解析时抛出 NumberFormatException），数字按类型转换宽度。
     */
    public static byte[] toBytes(Object value, PhType phType) {
        if (value == null) {
            return null;
        }
        if (phType == PhType.VARCHAR) {
            return Bytes.toBytes(value.toString());
        }
        // Number values are narrowed or widened to the target width. Any other object is parsed
        // from its trimmed toString.
        Number number = value instanceof Number ? (Number) value : null;
        String text = value.toString().trim();
        switch (phType) {
            case INTEGER:
                // XOR with MIN_VALUE flips the sign bit, so -1 becomes 0x7FFFFFFF, 0 becomes
                // 0x80000000 and 1 becomes 0x80000001, which keeps their order under unsigned
                // comparison.
                return Bytes.toBytes((number == null ? Integer.parseInt(text) : number.intValue()) ^ Integer.MIN_VALUE);
            case BIGINT:
                return Bytes.toBytes((number == null ? Long.parseLong(text) : number.longValue()) ^ Long.MIN_VALUE);
            case FLOAT:
                int i = Float.floatToIntBits(number == null ? Float.parseFloat(text) : number.floatValue());
                // When the sign is negative, i >> 31 is -1 and every bit flips; otherwise only the
                // sign bit flips. Then 1 is added, so 0.0f encodes as 0x80000001.
                return Bytes.toBytes((i ^ ((i >> 31) | Integer.MIN_VALUE)) + 1);
            case DOUBLE:
                long l = Double.doubleToLongBits(number == null ? Double.parseDouble(text) : number.doubleValue());
                return Bytes.toBytes((l ^ ((l >> 63) | Long.MIN_VALUE)) + 1);
            default:
                throw new IllegalArgumentException("Unsupported type: " + phType);
        }
    }

    /**
     * null 或空数组返回 null；数值类型的字节长度不符时抛出 IllegalArgumentException。
     */
    public static Object toObject(byte[] bytes, PhType phType) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        switch (phType) {
            case VARCHAR:
                return Bytes.toString(bytes);
            case INTEGER:
                return Bytes.toInt(checkLength(bytes, Bytes.SIZEOF_INT)) ^ Integer.MIN_VALUE;
            case BIGINT:
                return Bytes.toLong(checkLength(bytes, Bytes.SIZEOF_LONG)) ^ Long.MIN_VALUE;
            case FLOAT:
                int i = Bytes.toInt(checkLength(bytes, Bytes.SIZEOF_INT)) - 1;
                // The 1 is subtracted first. Then a set top bit means the value was non-negative,
                // so only the sign bit flips back; a clear top bit means it was negative, so every
                // bit flips back.
                return Float.intBitsToFloat(i ^ ((~i >> 31) | Integer.MIN_VALUE));
            case DOUBLE:
                long l = Bytes.toLong(checkLength(bytes, Bytes.SIZEOF_LONG)) - 1;
                return Double.longBitsToDouble(l ^ ((~l >> 63) | Long.MIN_VALUE));
            default:
                throw new IllegalArgumentException("Unsupported type: " + phType);
        }
    }

    /**
     * Numeric types reject any other width; a 2-byte INTEGER value throws instead of being padded.
     */
    private static byte[] checkLength(byte[] bytes, int length) {
        if (bytes.length != length) {
            throw new IllegalArgumentException("Expected " + length + " bytes but got " + bytes.length);
        }
        return bytes;
    }
}
