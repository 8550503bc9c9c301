/*
 * Converts between a UUID and 16 big-endian bytes, most significant half first; the two methods
 * are exact inverses.
 */
package com.zw.platform.util.common;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * UUID 与 HBase 行键中 16 字节 id 的互转（高 8 字节在前）。
 */
public class UuidUtils {

    /**
     * Reads only the first 16 bytes. A shorter array makes ByteBuffer throw
     * BufferUnderflowException.
     */
    public static UUID getUUIDFromBytes(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public static byte[] getBytesFromUUID(UUID uuid) {
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }
}
