/*
 * Checks VehicleUtil's lookups against monitor info cached as JSON in Redis database 10, under
 * keys ending in ".vehicle.list", ".config.list", ".people.list" and ".thing.list". It also checks
 * the plate colour names and the splitting of id lists. The setup initialises RedisUtil with the
 * local host and port before writing the keys, and each test reads only what that setup wrote.
 */
package com.zw.platform.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zw.platform.domain.basicinfo.VehicleInfo;
import com.zw.service.util.RedisUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/**
 * 使用 .ci/run 启动的本机 Redis（127.0.0.1:6379）。
 */
public class VehicleUtilTest {

    private static final String VEHICLE_ID = "0927ea13-bfcc-472b-b235-92b516d29392";
    private static final String PEOPLE_ID = "1927ea13-bfcc-472b-b235-92b516d29392";
    private static final String THING_ID = "2927ea13-bfcc-472b-b235-92b516d29392";

    /**
     * Keys are overwritten on each run rather than flushed. The three ids differ only in their
     * first digit, and the fourth id used later is never written.
     */
    @BeforeClass
    public static void cacheMonitors() {
        Properties properties = new Properties();
        properties.setProperty("redis.host", "127.0.0.1");
        properties.setProperty("redis.port", "6379");
        RedisUtil.init(properties);
        try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
            jedis.select(10);
            jedis.set(VEHICLE_ID + ".vehicle.list", "{\"id\":\"" + VEHICLE_ID + "\",\"name\":\"京A00001\",\"plateColor\":\"2\",\"orgName\":\"一车队\"}");
            jedis.set(VEHICLE_ID + ".config.list", "{\"speedLimit\":\"80\"}");
            jedis.set(PEOPLE_ID + ".people.list", "{\"name\":\"张三\"}");
            jedis.set(THING_ID + ".thing.list", "{\"name\":\"集装箱\"}");
        }
    }

    @Test
    public void readsCachedInfoOfEachMonitorKind() {
        VehicleInfo vehicleInfo = VehicleUtil.getVehicleInfo(VEHICLE_ID);
        assertEquals("京A00001", vehicleInfo.getName());
        assertEquals("2", vehicleInfo.getPlateColor());
        assertEquals("一车队", vehicleInfo.getOrgName());
        assertEquals("京A00001", VehicleUtil.findVehicleInfo(VEHICLE_ID).get("name"));
        assertEquals("张三", VehicleUtil.findPeopleInfo(PEOPLE_ID).get("name"));
        assertEquals("集装箱", VehicleUtil.findThingInfo(THING_ID).get("name"));
        assertEquals("80", VehicleUtil.findVehicleConfigInfo(VEHICLE_ID).get("speedLimit"));
        // An id with no cached key is expected to give null rather than an empty map.
        assertNull(VehicleUtil.findVehicleInfo("3927ea13-bfcc-472b-b235-92b516d29392"));
    }

    @Test
    public void choosesTheCacheByMonitorType() {
        assertEquals("京A00001", VehicleUtil.findConfigInfoByType(VEHICLE_ID, 0).get("name"));
        assertEquals("张三", VehicleUtil.findConfigInfoByType(PEOPLE_ID, 1).get("name"));
        assertEquals("集装箱", VehicleUtil.findConfigInfoByType(THING_ID, 2).get("name"));
        // Types 0, 1 and 2 select the vehicle, people and thing caches. An unknown type or null is
        // expected to give an empty map, not null.
        Map unknownType = VehicleUtil.findConfigInfoByType(THING_ID, 3);
        assertTrue(unknownType.isEmpty());
        assertTrue(VehicleUtil.findConfigInfoByType(VEHICLE_ID, null).isEmpty());
    }

    @Test
    public void namesPlateColoursAndDropsRepeatedIds() {
        // Codes with no name, such as "7", map to an empty string.
        assertEquals("黄色", VehicleUtil.getPlateColorStr("2"));
        assertEquals("渐变绿色", VehicleUtil.getPlateColorStr("94"));
        assertEquals("", VehicleUtil.getPlateColorStr("7"));
        // The empty part after the trailing comma is expected to be dropped; comparing as sets
        // ignores order.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(VehicleUtil.distinctVehicleId("a,b,a,")));
        // A null list gives an empty collection, not null.
        assertTrue(VehicleUtil.distinctVehicleId(null).isEmpty());
    }
}
