/*
 * Pins PhTypeUtil's Phoenix-style byte encodings and their decoding. It also covers how the util
 * treats text input, a wider target type, null and bad input.
 */
package com.zw.service.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.zw.service.entity.PhType;

import org.apache.hadoop.hbase.util.Bytes;
import org.junit.Test;

public class PhTypeUtilTest {

    @Test
    public void encodesPhoenixBytesAndDecodesThemBack() {
        // Integers flip the sign bit so that byte order matches numeric order. 1 becomes 80000001,
        // and -1L, all ones, becomes 7fffffffffffffff.
        assertArrayEquals(Bytes.fromHex("80000001"), PhTypeUtil.toBytes(1, PhType.INTEGER));
        assertArrayEquals(Bytes.fromHex("7fffffffffffffff"), PhTypeUtil.toBytes(-1L, PhType.BIGINT));
        // 1.0 has bits 3ff0000000000000; flipping the sign bit and adding 1 gives
        // bff0000000000001. -1.0 (bff0000000000000) has all bits inverted and 1 added, giving
        // 4010000000000000.
        assertArrayEquals(Bytes.fromHex("bff0000000000001"), PhTypeUtil.toBytes(1.0, PhType.DOUBLE));
        assertArrayEquals(Bytes.fromHex("4010000000000000"), PhTypeUtil.toBytes(-1.0, PhType.DOUBLE));
        assertArrayEquals(Bytes.fromHex("bf800001"), PhTypeUtil.toBytes(1.0f, PhType.FLOAT));
        assertArrayEquals(Bytes.toBytes("京A"), PhTypeUtil.toBytes("京A", PhType.VARCHAR));

        assertEquals(1, PhTypeUtil.toObject(Bytes.fromHex("80000001"), PhType.INTEGER));
        assertEquals(-1L, PhTypeUtil.toObject(Bytes.fromHex("7fffffffffffffff"), PhType.BIGINT));
        assertEquals(-1.0, PhTypeUtil.toObject(Bytes.fromHex("4010000000000000"), PhType.DOUBLE));
        assertEquals(-2.5f, PhTypeUtil.toObject(PhTypeUtil.toBytes(-2.5f, PhType.FLOAT), PhType.FLOAT));
        assertEquals("京A", PhTypeUtil.toObject(Bytes.toBytes("京A"), PhType.VARCHAR));
    }

    @Test
    public void parsesTextConvertsWidthsAndKeepsNull() {
        // Text is parsed to the column type, and an int given for BIGINT encodes the same as the
        // long.
        assertArrayEquals(PhTypeUtil.toBytes(42, PhType.INTEGER), PhTypeUtil.toBytes("42", PhType.INTEGER));
        assertArrayEquals(PhTypeUtil.toBytes(12.5, PhType.DOUBLE), PhTypeUtil.toBytes("12.5", PhType.DOUBLE));
        assertArrayEquals(PhTypeUtil.toBytes(20261215L, PhType.BIGINT), PhTypeUtil.toBytes(20261215, PhType.BIGINT));
        assertNull(PhTypeUtil.toBytes(null, PhType.BIGINT));
        assertNull(PhTypeUtil.toObject(null, PhType.INTEGER));
        assertThrows(NumberFormatException.class, () -> PhTypeUtil.toBytes("strong", PhType.INTEGER));
        // Six bytes of text read as DOUBLE, whose encoding above is eight bytes, throw instead of
        // decoding.
        assertThrows(IllegalArgumentException.class, () -> PhTypeUtil.toObject(Bytes.toBytes("116.39"), PhType.DOUBLE));
    }
}
