/*
 * The encodings that PhTypeUtil switches on: INTEGER and FLOAT use 4 bytes, BIGINT and DOUBLE use
 * 8.
 */
package com.zw.service.entity;

/**
 * Phoenix 列类型：PhTypeUtil 按这些类型编码和解码 HBase 中的字节。
 */
public enum PhType {
    INTEGER,
    BIGINT,
    FLOAT,
    DOUBLE,
    VARCHAR
}
