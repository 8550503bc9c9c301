/*
 * Keeps one static Jedis pool that init builds. Each read borrows a connection, selects the
 * requested database, runs one command, and returns the connection by closing it. init must run
 * before any read, or pool is still null.
 */
package com.zw.service.util;

import com.zw.conf.GatherKeys;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * Redis 读取：连接 redis.host、redis.port、redis.password，每次调用指定库号。
 */
public class RedisUtil {

    private static JedisPool pool;

    /**
     * Calling init again closes the previous pool before replacing it.
     */
    public static synchronized void init(Properties properties) {
        if (pool != null) {
            pool.close();
        }
        // A blank or missing password becomes null, the same as an unset one. The port must be
        // present and numeric, or parseInt throws.
        String password = StringUtils.trimToNull(properties.getProperty(GatherKeys.REDIS_PWD));
        pool = new JedisPool(new JedisPoolConfig(), properties.getProperty(GatherKeys.REDIS_HOST),
                Integer.parseInt(properties.getProperty(GatherKeys.REDIS_PORT)), Protocol.DEFAULT_TIMEOUT, password);
    }

    /**
     * 以 "." 连接各部分，例如 buildKey(id, "vehicle", "list") 得到 "<id>.vehicle.list"。
     */
    public static String buildKey(String... parts) {
        return String.join(".", parts);
    }

    public static String get(String key, int db) {
        // Closing a pooled Jedis returns it to the pool. The selected database stays set on that
        // connection, which is why open selects again on every borrow.
        try (Jedis jedis = open(db)) {
            return jedis.get(key);
        }
    }

    public static boolean isContainsKey(String key, int db) {
        try (Jedis jedis = open(db)) {
            return jedis.exists(key);
        }
    }

    public static Map<String, String> hgetAll(String key, int db) {
        try (Jedis jedis = open(db)) {
            return jedis.hgetAll(key);
        }
    }

    /**
     * Runs KEYS, which matches the whole database in a single call.
     */
    public static Set<String> keys(String pattern, int db) {
        try (Jedis jedis = open(db)) {
            return jedis.keys(pattern);
        }
    }

    private static Jedis open(int db) {
        Jedis jedis = pool.getResource();
        jedis.select(db);
        return jedis;
    }
}
