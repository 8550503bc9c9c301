/*
 * Static helpers that look up monitored-object records cached in Redis as JSON and parse them with
 * fastjson, plus small conversions for plate colour codes, comma-separated id lists and nullable
 * values. Each lookup builds a key from the id, a category word (vehicle, people, thing or config)
 * and "list" through RedisUtil.buildKey, then reads it with RedisUtil.get passing 10. The methods
 * keep no shared state and need no call order.
 */
package com.zw.platform.util.common;

import com.alibaba.fastjson.JSONObject;
import com.zw.platform.domain.basicinfo.VehicleInfo;
import com.zw.service.util.RedisUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 车辆相关-工具类
 */
public class VehicleUtil {

    /**
     * 根据车辆IDVehicleId 查找车辆或人员信息 (缓存取值)
     * @param vehicleId
     * @return
     */
    public static Map findVehicleInfo(String vehicleId) {
        // 工具类-构建redis key "0927ea13-bfcc-472b-b235-92b516d29392.vehicle.list"
        String vehicleKey = RedisUtil.buildKey(vehicleId, "vehicle", "list");
        String vehicleInfo  = RedisUtil.get(vehicleKey, 10);
        // Parsing into a raw Map leaves callers to read fields by key; getVehicleInfo below reads
        // the same vehicle key but binds the JSON to VehicleInfo instead.
        Map vehicleMap  = JSONObject.parseObject(vehicleInfo,Map.class);
        return vehicleMap;
    }

    /**
     * 根据车辆IDVehicleId 查找车辆或人员信息 (缓存取值)
     * @param vehicleId
     * @return
     */
    public static VehicleInfo getVehicleInfo(String vehicleId) {
        // 工具类-构建redis key "0927ea13-bfcc-472b-b235-92b516d29392.vehicle.list"
        String vehicleKey = RedisUtil.buildKey(vehicleId, "vehicle", "list");
        String vehicleInfo  = RedisUtil.get(vehicleKey, 10);
        return JSONObject.parseObject(vehicleInfo,VehicleInfo.class);
    }


    /**
     * 根据人员ID peopleId 查找人员信息 (缓存取值)
     * @param peopleId
     * @return
     */
    public static Map findPeopleInfo(String peopleId) {
        // 工具类-构建redis key "0927ea13-bfcc-472b-b235-92b516d29392.people.list"
        String peopleKey = RedisUtil.buildKey(peopleId, "people", "list");
        String peopleInfo  = RedisUtil.get(peopleKey, 10);
        Map peopleMap  = JSONObject.parseObject(peopleInfo,Map.class);
        return peopleMap;
    }

    /**
     * Same lookup as findPeopleInfo, only under the thing category of the key.
     */
    public static Map findThingInfo(String thingId) {
        String thingKey = RedisUtil.buildKey(thingId, "thing", "list");
        String thingInfo  = RedisUtil.get(thingKey, 10);
        Map thingMap  = JSONObject.parseObject(thingInfo,Map.class);
        return thingMap;
    }

    /**
     * 通过监控对象的ID来获取配置信息
     * @param vehicleId monitorType
     * @return
     */
    public static Map findConfigInfoByType(String vehicleId, Integer monitorType) {
        // The empty string marks an unmatched type; it is checked after the switch so that no
        // cache read happens for it.
        String key = "";
        Map configMap  = new HashMap();
        // The null check must come first, because switching on a null Integer would unbox it and
        // throw NullPointerException; a null type returns the empty mutable map.
        if (monitorType == null){
            return configMap;
        }
        // 0 selects the vehicle key, 1 the people key and 2 the thing key; any other value, for
        // example 5, leaves the key empty and the empty map is returned.
        switch (monitorType){
            case 0:
                key = RedisUtil.buildKey(vehicleId, "vehicle", "list");
                break;
            case 1:
                key = RedisUtil.buildKey(vehicleId, "people", "list");
                break;
            case 2:
                key = RedisUtil.buildKey(vehicleId, "thing", "list");
                break;
        }
        if (!"".equals(key)){
            String thingInfo  = RedisUtil.get(key, 10);
            // On a cache read the parsed result replaces the empty default map, so the caller gets
            // whatever the parse yields for that key.
            configMap  = JSONObject.parseObject(thingInfo,Map.class);
        }
        return configMap;
    }


    /**
     * 通过监控对象的ID来获取配置信息
     * @param vehicleId
     * @return
     */
    public static Map findVehicleConfigInfo(String vehicleId) {
        // 工具类-构建redis key "0927ea13-bfcc-472b-b235-92b516d29392.config.list"
        String vehicleKey = RedisUtil.buildKey(vehicleId, "config", "list");
        // Reads the config category for the id rather than the vehicle category used by
        // findVehicleInfo.
        String vehicleInfo  = RedisUtil.get(vehicleKey, 10);
        Map vehicleMap  = JSONObject.parseObject(vehicleInfo,Map.class);
        return vehicleMap;
    }

    /**
     * 车牌颜色编码转换为颜色名称
     * @param plateColor
     * @return
     */
    public static String getPlateColorStr(String plateColor){
        String plateColorName = "";
        // A switch on a String throws NullPointerException when plateColor is null, so callers
        // must pass a non-null code.
        switch (plateColor) {
            case "1":
                plateColorName="蓝色";
                break;
            case "2":
                plateColorName="黄色";
                break;
            case "3":
                plateColorName="黑色";
                break;
            case "4":
                plateColorName="白色";
                break;
            case "5":
                plateColorName="绿色";
                break;
            case "93":
                plateColorName="黄绿色";
                break;
            case "94":
                plateColorName="渐变绿色";
                break;
            case "9":
                plateColorName="其他";
                break;
            // Unrecognised codes, such as "6", fall through and the method returns the empty
            // string.
            default:
                break;
        }
        return plateColorName;
    }

    /**
     * 将逗号分隔的车辆id过滤重复的数据
     * @param vehicleList      车辆ID列表:0927ea13-bfcc-472b-b235-92b516d29392,0927ea13-bfcc-472b-b235-92b516d29393……
     * @return
     */
    public static List<String> distinctVehicleId(String vehicleList) {
        List<String> vehicleIds = new ArrayList<>();
        if(vehicleList != null){
            // split drops trailing empty pieces, so "a,b," gives two ids, while an empty input
            // gives a single empty-string id.
            String[] vehicleArray = vehicleList.split(",");
            for(int i = 0; i< vehicleArray.length; i++){
                vehicleIds.add(vehicleArray[i]);
            }
            //过滤重复的车辆数据
            HashSet h = new HashSet(vehicleIds);
            vehicleIds.clear();
            vehicleIds.addAll(h);
        }
        return  vehicleIds;
    }

    /**
     * 通用方法：加工数据，解决空数据异常问题
     * */
    public static String objectToString(Object obj) {
        // Null becomes the empty string so callers can concatenate or compare the result without
        // their own null check.
        return obj == null ? "" : obj.toString();
    }
}
