/*
 * Reads rows from two HBase source layouts and rebuilds each one as a Put for a target layout. For
 * a position row, autobiography_positional_350_360_to_362 decodes every cell with getResultData
 * into single-quoted JSON text. It wraps that text with a vehicle id and a time cut from the row
 * key, parses it with fastjson into a PositionInfo, and hands the result to batchCommit, which
 * builds a new row key and writes each field with the time as the cell timestamp. Alarm rows take
 * the same path through getAlarmHandleResultData and alarmBatchCommit, with a row key of vehicle
 * id, start time and alarm type. The column-name arrays decide how each stored value is decoded,
 * the byte constants name the qualifiers written back, and both entry points return null for a
 * missing row or when a step throws.
 */
package com.zw.migration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zw.platform.util.common.UuidUtils;
import com.zw.service.entity.PhType;
import com.zw.service.util.PhTypeUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.hadoop.hbase.Cell;
import org.apache.hadoop.hbase.CellUtil;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every field is static and none is reassigned after class initialisation, so an instance carries
 * no state of its own and the public methods do not depend on being called in any order.
 */
public class MigrationServiceImpl {
    /**
     * Column family "0" holds every cell that batchCommit and alarmBatchCommit write. Source cells
     * are matched by qualifier only, so the family a source cell came from is never checked.
     */
    private  final static byte[] COLUMN_FAMLY = "0".getBytes();
    /**
     * This constant and the qualifier constants that follow are converted with the platform
     * default charset. On an ASCII-compatible default their bytes equal the UTF-8 qualifiers that
     * getResultData decodes. Each name must also match, spelling included (LONGTITUDE,
     * TEMPERTURE), the key that the parsed JSON is read with, because a value is carried from
     * source to target only under the same spelling.
     */
    private  final static byte[] ID = "ID".getBytes();
    private  final static byte[] DEVICE_NUMBER = "DEVICE_NUMBER".getBytes();
    private  final static byte[] SIM_CARD = "SIM_CARD".getBytes();
    private  final static byte[] ASSIGNMENT_NAME = "ASSIGNMENT_NAME".getBytes();
    private  final static byte[] ALARM = "ALARM".getBytes();
    private  final static byte[] STATUS = "STATUS".getBytes();
    private  final static byte[] LONGTITUDE = "LONGTITUDE".getBytes();
    private  final static byte[] LATITUDE = "LATITUDE".getBytes();
    private  final static byte[] HEIGHT = "HEIGHT".getBytes();
    private  final static byte[] RECORDER_SPEED = "RECORDER_SPEED".getBytes();
    private  final static byte[] SPEED = "SPEED".getBytes();
    private  final static byte[] ANGLE = "ANGLE".getBytes();
    private  final static byte[] TEMPERTURE = "TEMPERTURE".getBytes();
    private  final static byte[] RESERVE = "RESERVE".getBytes();
    private  final static byte[] GPS_MILE = "GPS_MILE".getBytes();
    private  final static byte[] DEVICE_ID_ONE = "DEVICE_ID_ONE".getBytes();
    private  final static byte[] DEVICE_ID_TWO = "DEVICE_ID_TWO".getBytes();
    private  final static byte[] MESSAGE_LENGTH_ONE = "MESSAGE_LENGTH_ONE".getBytes();
    private  final static byte[] MESSAGE_LENGTH_TWO = "MESSAGE_LENGTH_TWO".getBytes();
    private  final static byte[] TOTAL_OILWEAR_ONE = "TOTAL_OILWEAR_ONE".getBytes();
    private  final static byte[] TOTAL_OILWEAR_TWO = "TOTAL_OILWEAR_TWO".getBytes();
    private  final static byte[] OILTANK_TEMPERATURE_ONE = "OILTANK_TEMPERATURE_ONE".getBytes();
    private  final static byte[] OILTANK_TEMPERATURE_TWO = "OILTANK_TEMPERATURE_TWO".getBytes();
    private  final static byte[] TRANSIENT_OILWEAR_ONE = "TRANSIENT_OILWEAR_ONE".getBytes();
    private  final static byte[] TRANSIENT_OILWEAR_TWO = "TRANSIENT_OILWEAR_TWO".getBytes();
    private  final static byte[] TOTAL_TIME_ONE = "TOTAL_TIME_ONE".getBytes();
    private  final static byte[] TOTAL_TIME_TWO = "TOTAL_TIME_TWO".getBytes();
    private  final static byte[] PLATE_NUMBER = "PLATE_NUMBER".getBytes();
    private  final static byte[] VEHICLE_TYPE = "VEHICLE_TYPE".getBytes();
    private  final static byte[] FUEL_TYPE = "FUEL_TYPE".getBytes();
    private  final static byte[] AIR_CONDITION_STATUS = "AIR_CONDITION_STATUS".getBytes();
    private  final static byte[] SATELLITE_NUMBER = "SATELLITE_NUMBER".getBytes();
    private  final static byte[] OIL_TANK_ID_ONE = "OIL_TANK_ID_ONE".getBytes();
    private  final static byte[] OIL_TANK_ID_TWO = "OIL_TANK_ID_TWO".getBytes();
    private  final static byte[] OIL_TANK_MSG_LENGTH_ONE = "OIL_TANK_MSG_LENGTH_ONE".getBytes();
    private  final static byte[] OIL_TANK_MSG_LENGTH_TWO = "OIL_TANK_MSG_LENGTH_TWO".getBytes();
    private  final static byte[] FUEL_TEM_ONE = "FUEL_TEM_ONE".getBytes();
    private  final static byte[] FUEL_TEM_TWO = "FUEL_TEM_TWO".getBytes();
    private  final static byte[] ENVIRONMENT_TEM_ONE = "ENVIRONMENT_TEM_ONE".getBytes();
    private  final static byte[] ENVIRONMENT_TEM_TWO = "ENVIRONMENT_TEM_TWO".getBytes();
    private  final static byte[] FUEL_AMOUNT_ONE = "FUEL_AMOUNT_ONE".getBytes();
    private  final static byte[] FUEL_AMOUNT_TWO = "FUEL_AMOUNT_TWO".getBytes();
    private  final static byte[] FUEL_SPILL_ONE = "FUEL_SPILL_ONE".getBytes();
    private  final static byte[] FUEL_SPILL_TWO = "FUEL_SPILL_TWO".getBytes();
    private  final static byte[] OIL_TANK_ONE = "OIL_TANK_ONE".getBytes();
    private  final static byte[] OIL_TANK_TWO = "OIL_TANK_TWO".getBytes();
    private  final static byte[] AD_HEIGHT_ONE = "AD_HEIGHT_ONE".getBytes();
    private  final static byte[] OIL_HEIGHT_ONE = "OIL_HEIGHT_ONE".getBytes();
    private  final static byte[] OIL_HEIGHT_TWO = "OIL_HEIGHT_TWO".getBytes();
    private  final static byte[] AD_HEIGHT_TWO = "AD_HEIGHT_TWO".getBytes();
    private  final static byte[] MILEAGE_SPEED = "MILEAGE_SPEED".getBytes();
    private  final static byte[] MILEAGE_TOTAL = "MILEAGE_TOTAL".getBytes();
    private  final static byte[] WINCH_STATUS = "WINCH_STATUS".getBytes();
    private  final static byte[] WINCH_ORIENTATION = "WINCH_ORIENTATION".getBytes();
    private  final static byte[] WINCH_SPEED = "WINCH_SPEED".getBytes();
    private  final static byte[] WINCH_TIME = "WINCH_TIME".getBytes();
    private  final static byte[] WINCH_COUNTER = "WINCH_COUNTER".getBytes();
    private  final static byte[] WINCH_ROTATE_TIME = "WINCH_ROTATE_TIME".getBytes();
    private  final static byte[] TEMP_VALUE_ONE = "TEMP_VALUE_ONE".getBytes();
    private  final static byte[] TEMP_TIME_ONE = "TEMP_TIME_ONE".getBytes();
    private  final static byte[] TEMP_HIGH_LOW_ONE = "TEMP_HIGH_LOW_ONE".getBytes();
    private  final static byte[] TEMP_VALUE_TWO = "TEMP_VALUE_TWO".getBytes();
    private  final static byte[] TEMP_TIME_TWO = "TEMP_TIME_TWO".getBytes();
    private  final static byte[] TEMP_HIGH_LOW_TWO = "TEMP_HIGH_LOW_TWO".getBytes();
    private  final static byte[] TEMP_VALUE_THREE = "TEMP_VALUE_THREE".getBytes();
    private  final static byte[] TEMP_TIME_THREE = "TEMP_TIME_THREE".getBytes();
    private  final static byte[] TEMP_HIGH_LOW_THREE = "TEMP_HIGH_LOW_THREE".getBytes();
    private  final static byte[] TEMP_VALUE_FOUR = "TEMP_VALUE_FOUR".getBytes();
    private  final static byte[] TEMP_TIME_FOUR = "TEMP_TIME_FOUR".getBytes();
    private  final static byte[] TEMP_HIGH_LOW_FOUR = "TEMP_HIGH_LOW_FOUR".getBytes();
    private  final static byte[] TEMP_VALUE_FIVE = "TEMP_VALUE_FIVE".getBytes();
    private  final static byte[] TEMP_TIME_FIVE = "TEMP_TIME_FIVE".getBytes();
    private  final static byte[] TEMP_HIGH_LOW_FIVE = "TEMP_HIGH_LOW_FIVE".getBytes();
    private  final static byte[] WETNESS_VALUE_ONE = "WETNESS_VALUE_ONE".getBytes();
    private  final static byte[] WETNESS_TIME_ONE = "WETNESS_TIME_ONE".getBytes();
    private  final static byte[] WETNESS_HIGH_LOW_ONE = "WETNESS_HIGH_LOW_ONE".getBytes();
    private  final static byte[] WETNESS_VALUE_TWO = "WETNESS_VALUE_TWO".getBytes();
    private  final static byte[] WETNESS_TIME_TWO = "WETNESS_TIME_TWO".getBytes();
    private  final static byte[] WETNESS_HIGH_LOW_TWO = "WETNESS_HIGH_LOW_TWO".getBytes();
    private  final static byte[] WETNESS_VALUE_THREE = "WETNESS_VALUE_THREE".getBytes();
    private  final static byte[] WETNESS_TIME_THREE = "WETNESS_TIME_THREE".getBytes();
    private  final static byte[] WETNESS_HIGH_LOW_THREE = "WETNESS_HIGH_LOW_THREE".getBytes();
    private  final static byte[] WETNESS_VALUE_FOUR = "WETNESS_VALUE_FOUR".getBytes();
    private  final static byte[] WETNESS_TIME_FOUR = "WETNESS_TIME_FOUR".getBytes();
    private  final static byte[] WETNESS_HIGH_LOW_FOUR = "WETNESS_HIGH_LOW_FOUR".getBytes();
    /**
     * UPLOAD_TIME appears in none of the type arrays, so it is decoded as UTF-8 text and written
     * back through toBytes as text bytes.
     */
    private  final static byte[] UPLOAD_TIME = "UPLOAD_TIME".getBytes();
    private  final static byte[] BATTERY_ELECTRICITY = "BATTERY_ELECTRICITY".getBytes();
    private  final static byte[] BATTERY_VOLTAGE = "BATTERY_VOLTAGE".getBytes();
    private  final static byte[] TERMINAL_VERSION = "TERMINAL_VERSION".getBytes();
    private  final static byte[] LOCATION_TYPE = "LOCATION_TYPE".getBytes();
    private  final static byte[] ABNORMITY_STATUS = "ABNORMITY_STATUS".getBytes();
    private  final static byte[] ABNORMITY_TYPE = "ABNORMITY_TYPE".getBytes();
    private  final static byte[] ABNORMITY_LEVEL = "ABNORMITY_LEVEL".getBytes();
    private  final static byte[] ABNORMITY_FATIGUE_TIME = "ABNORMITY_FATIGUE_TIME".getBytes();
    private  final static byte[] ABNORMITY_MEDIA_TOTAL = "ABNORMITY_MEDIA_TOTAL".getBytes();
    private  final static byte[] ABNORMITY_MEDIA_INFO = "ABNORMITY_MEDIA_INFO".getBytes();
    private  final static byte[] DRIVER_STATUS = "DRIVER_STATUS".getBytes();
    private  final static byte[] DRIVER_TYPE = "DRIVER_TYPE".getBytes();
    private  final static byte[] DRIVER_LEVEL = "DRIVER_LEVEL".getBytes();
    private  final static byte[] SIGNAL_STRENGTH = "SIGNAL_STRENGTH".getBytes();
    private  final static byte[] DRIVER_MEDIA_TOTAL = "DRIVER_MEDIA_TOTAL".getBytes();
    private  final static byte[] DRIVER_RESERVE_VALUE = "DRIVER_RESERVE_VALUE".getBytes();
    private  final static byte[] DRIVER_MEDIA_INFO = "DRIVER_MEDIA_INFO".getBytes();
    private  final static byte[] AIR_COMP_STATUS = "AIR_COMP_STATUS".getBytes();
    private  final static byte[] ORIGINAL_LONGTITUDE = "ORIGINAL_LONGTITUDE".getBytes();
    private  final static byte[] ORIGINAL_LATITUDE = "ORIGINAL_LATITUDE".getBytes();
    private  final static byte[] ROAD_MARKINGS_TYPE = "ROAD_MARKINGS_TYPE".getBytes();
    private  final static byte[] ROAD_MARKINGS_DATA = "ROAD_MARKINGS_DATA".getBytes();
    private  final static byte[] LIMITING_VELOCITY = "LIMITING_VELOCITY".getBytes();
    private  final static byte[] IO_ONE = "IO_ONE".getBytes();
    private  final static byte[] IO_TWO = "IO_TWO".getBytes();
    private  final static byte[] IO_THREE = "IO_THREE".getBytes();
    private  final static byte[] IO_FOUR = "IO_FOUR".getBytes();
    /**
     * SIGNAL_STATE is listed in both INT_COLUMN and BIGINT_COLUMN. getResultData tests INT_COLUMN
     * first, so the source value is decoded as an integer, while batchCommit writes it back with
     * the BIGINT type.
     */
    private  final static byte[] SIGNAL_STATE = "SIGNAL_STATE".getBytes();
    private  final static byte[] WORK_INSPECTION_METHOD_ONE = "WORK_INSPECTION_METHOD_ONE".getBytes();
    private  final static byte[] WORKING_POSITION_ONE = "WORKING_POSITION_ONE".getBytes();
    private  final static byte[] CONTINUE_TIME_ONE = "CONTINUE_TIME_ONE".getBytes();
    /**
     * CHECK_DATA_ONE is in DOUBLE_COLUMN. It is decoded from the source as a double and
     * batchCommit writes it again with PhType.DOUBLE.
     */
    private  final static byte[] CHECK_DATA_ONE = "CHECK_DATA_ONE".getBytes();
    private  final static byte[] WORK_TOTAL_ONE = "WORK_TOTAL_ONE".getBytes();
    private  final static byte[] STANDBY_TOTAL_ONE = "STANDBY_TOTAL_ONE".getBytes();
    private  final static byte[] HALT_TOTAL_ONE = "HALT_TOTAL_ONE".getBytes();
    private  final static byte[] IMPORTANT_DATA_ONE = "IMPORTANT_DATA_ONE".getBytes();
    private  final static byte[] WORK_INSPECTION_METHOD_TWO = "WORK_INSPECTION_METHOD_TWO".getBytes();
    private  final static byte[] WORKING_POSITION_TWO = "WORKING_POSITION_TWO".getBytes();
    private  final static byte[] CONTINUE_TIME_TWO = "CONTINUE_TIME_TWO".getBytes();
    private  final static byte[] CHECK_DATA_TWO = "CHECK_DATA_TWO".getBytes();
    private  final static byte[] WORK_TOTAL_TWO = "WORK_TOTAL_TWO".getBytes();
    private  final static byte[] STANDBY_TOTAL_TWO = "STANDBY_TOTAL_TWO".getBytes();
    private  final static byte[] HALT_TOTAL_TWO = "HALT_TOTAL_TWO".getBytes();
    private  final static byte[] IMPORTANT_DATA_TWO = "IMPORTANT_DATA_TWO".getBytes();
    /**
     * 设备采样持久化_ALARM_HANDLE
     */
    private  final static byte[] PROFESSIONALS_NAME = "PROFESSIONALS_NAME".getBytes();
    /**
     * ALARM_END_TIME is decoded from the source as a BIGINT. alarmBatchCommit multiplies it by
     * 1000 before writing, or writes null when the text is empty or absent.
     */
    private  final static byte[] ALARM_END_TIME = "ALARM_END_TIME".getBytes();
    private  final static byte[] ALARM_START_LOCATION = "ALARM_START_LOCATION".getBytes();
    private  final static byte[] ALARM_END_LOCATION = "ALARM_END_LOCATION".getBytes();
    private  final static byte[] ALARM_SOURCE = "ALARM_SOURCE".getBytes();
    private  final static byte[] POSITIONAL_ID = "POSITIONAL_ID".getBytes();
    private  final static byte[] PERSON_ID = "PERSON_ID".getBytes();
    private  final static byte[] PERSON_NAME = "PERSON_NAME".getBytes();
    private  final static byte[] HANDLE_TIME = "HANDLE_TIME".getBytes();
    private  final static byte[] HANDLE_TYPE = "HANDLE_TYPE".getBytes();
    private  final static byte[] DESCRIPTION = "DESCRIPTION".getBytes();
    private  final static byte[] FENCE_TYPE = "FENCE_TYPE".getBytes();
    private  final static byte[] FENCE_NAME = "FENCE_NAME".getBytes();
    private  final static byte[] MONITOR_TYPE = "MONITOR_TYPE".getBytes();
    private  final static byte[] PROTOCOL_TYPE = "PROTOCOL_TYPE".getBytes();
    /**
     * alarmBatchCommit fills this qualifier from the JSON key SWIFT_NUMBER, so a source column
     * named SWIFT_NUMBER supplies the value, and the cell gets null when that key is absent.
     */
    private  final static byte[] WIFT_NUMBER = "WIFT_NUMBER".getBytes();
    private  final static byte[] PUSH_TYPE = "PUSH_TYPE".getBytes();
    private  final static byte[] CAL_STANDARD = "CAL_STANDARD".getBytes();
    private  final static byte[] SPEED_TYPE = "SPEED_TYPE".getBytes();
    private  final static byte[] SEVERITY = "SEVERITY".getBytes();
    private  final static byte[] SPEED_LIMIT = "SPEED_LIMIT".getBytes();
    private  final static byte[] SPEED_TIME = "SPEED_TIME".getBytes();
    private  final static byte[] MAX_SPEED = "MAX_SPEED".getBytes();
    /**
     * GROUP_ID is held in the source as bytes that UuidUtils turns into a UUID.
     * getAlarmHandleResultData renders it as UUID text, and alarmBatchCommit converts that text
     * back to bytes with UuidUtils.
     */
    private  final static byte[] GROUP_ID = "GROUP_ID".getBytes();
    private  final static byte[] REMARK = "REMARK".getBytes();



    /**
     * 设备采样持久化数据字段数据类型
     */
    // int类型字段
    private static final String[] INT_COLUMN = {"SIGNAL_STATE", "WINCH_STATUS", "WINCH_ORIENTATION", "WINCH_SPEED", "WINCH_TIME",
            "WINCH_COUNTER", "WINCH_ROTATE_TIME", "TEMP_VALUE_ONE", "TEMP_TIME_ONE", "TEMP_HIGH_LOW_ONE", "TEMP_VALUE_TWO",
            "TEMP_TIME_TWO", "TEMP_HIGH_LOW_TWO", "TEMP_VALUE_THREE", "TEMP_TIME_THREE", "TEMP_HIGH_LOW_THREE",
            "TEMP_VALUE_FOUR", "TEMP_TIME_FOUR", "TEMP_HIGH_LOW_FOUR", "TEMP_VALUE_FIVE", "TEMP_TIME_FIVE", "TEMP_HIGH_LOW_FIVE",
            "WETNESS_VALUE_ONE", "WETNESS_TIME_ONE", "WETNESS_HIGH_LOW_ONE", "WETNESS_VALUE_TWO", "WETNESS_TIME_TWO",
            "WETNESS_HIGH_LOW_TWO", "WETNESS_VALUE_THREE", "WETNESS_TIME_THREE", "WETNESS_HIGH_LOW_THREE", "WETNESS_VALUE_FOUR",
            "WETNESS_TIME_FOUR", "WETNESS_HIGH_LOW_FOUR", "BATTERY_ELECTRICITY", "BATTERY_VOLTAGE",
            "LOCATION_TYPE", "ABNORMITY_STATUS", "ABNORMITY_TYPE", "ABNORMITY_LEVEL",
            "ABNORMITY_FATIGUE_TIME", "ABNORMITY_MEDIA_TOTAL", "DRIVER_STATUS", "DRIVER_TYPE", "DRIVER_LEVEL",
            "DRIVER_MEDIA_TOTAL", "DRIVER_RESERVE_VALUE", "AIR_COMP_STATUS", "ROAD_MARKINGS_TYPE", "ROAD_MARKINGS_DATA",
            "LIMITING_VELOCITY", "IO_ONE", "IO_TWO", "IO_THREE", "IO_FOUR", "WORK_INSPECTION_METHOD_ONE",
            "WORKING_POSITION_ONE", "IMPORTANT_DATA_ONE", "WORK_INSPECTION_METHOD_TWO", "WORKING_POSITION_TWO",
            "IMPORTANT_DATA_TWO", "SIGNAL_STRENGTH"};
    // bigint 字段
    private static final String[] BIGINT_COLUMN = {"SIGNAL_STATE", "CONTINUE_TIME_ONE", "WORK_TOTAL_ONE", "STANDBY_TOTAL_ONE",
            "HALT_TOTAL_ONE", "CONTINUE_TIME_TWO", "WORK_TOTAL_TWO", "STANDBY_TOTAL_TWO", "HALT_TOTAL_TWO"};
    // double类 型字段
    private static final String[] DOUBLE_COLUMN = {"CHECK_DATA_ONE", "CHECK_DATA_TWO", "MILEAGE_SPEED", "MILEAGE_TOTAL"};

    /**
     * 设备采样持久化_ALARM_HANDLE
     */
    private static final String[] INT_COLUMN_ALARM_HANDLE = {"ALARM_SOURCE", "STATUS", "MONITOR_TYPE", "PROTOCOL_TYPE",
            "PUSH_TYPE", "CAL_STANDARD", "SPEED_TYPE", "SPEED_TIME"};
    /**
     * getAlarmHandleResultData tests the alarm-handle arrays in the order int, double, bigint, so
     * a name in several arrays takes the first match. ALARM_END_TIME and HANDLE_TIME are decoded
     * as BIGINT values. Any name in none of the arrays, other than GROUP_ID and _0, is read as
     * UTF-8 text.
     */
    private static final String[] BIGINT_COLUMN_ALARM_HANDLE = {"ALARM_END_TIME", "HANDLE_TIME"};
    /**
     * SPEED_LIMIT, SEVERITY and MAX_SPEED are decoded as doubles, and their toString text goes
     * into the JSON. alarmBatchCommit then passes that text back to PhTypeUtil with the DOUBLE
     * type.
     */
    private static final String[] DOUBLE_COLUMN_ALARM_HANDLE = {"SPEED_LIMIT", "SEVERITY", "MAX_SPEED"};

    /**
     * The single logger records unsupported types in toBytes and the failures caught by both entry
     * points. The IOException branch of the positional method prints to standard error instead.
     */
    private static Logger log = LoggerFactory.getLogger(MigrationServiceImpl.class);

    /**
     * Convert the object to an byte array.
     * @param obj
     * @return null for null input; an empty byte array (type Byte[0]) if the class is not supported
     */
    public static byte[] toBytes(Object obj) {
        // Null input yields null, not an empty array. In alarmBatchCommit a missing JSON key
        // reaches this method as null, and that null is handed straight to addColumn.
        if (obj == null) {
            return null;
        } else if (obj instanceof String) {
            // Strings are encoded with the platform default charset, while getResultData decodes
            // source text as UTF-8. Non-ASCII text therefore keeps its bytes across the round trip
            // only when the default charset is UTF-8.
            return ((String) obj).getBytes();
        } else if (obj instanceof Integer) {
            // An Integer becomes 4 big-endian bytes; for example, 258 gives 00 00 01 02.
            return Bytes.toBytes((int) obj);
        } else if (obj instanceof Long) {
            // A Long becomes 8 big-endian bytes; for example, 1 gives seven zero bytes followed by
            // 01.
            return Bytes.toBytes((long) obj);
        } else if (obj instanceof Short) {
            // A Short becomes 2 big-endian bytes; for example, 258 gives 01 02.
            return Bytes.toBytes((short) obj);
        } else if (obj instanceof Float) {
            // A Float is stored as its 4-byte IEEE 754 bit pattern.
            return Bytes.toBytes((float) obj);
        } else if (obj instanceof Double) {
            // A Double is stored as its 8-byte IEEE 754 bit pattern.
            return Bytes.toBytes((double) obj);
        } else if (obj instanceof Boolean) {
            // A Boolean becomes one byte: -1 for true and 0 for false.
            return Bytes.toBytes((boolean) obj);
        } else if (obj instanceof BigDecimal) {
            // A BigDecimal becomes its scale as 4 bytes followed by the two's-complement bytes of
            // its unscaled value; for example, 1.5 gives scale 1 and unscaled 15.
            return Bytes.toBytes((BigDecimal) obj);
        } else {
            // Any other type, such as Character, is logged by class name and falls through to the
            // empty-array return.
            log.error("Can't convert class to byte array: " + obj.getClass().getName());
        }
        // This line is reached only from the final else branch, because every supported branch
        // returns earlier. The empty array lets the caller tell an unsupported type apart from
        // null.
        return new byte[0];
    }


    /**
     * Rebuilds one position row. The vehicle id comes from row-key bytes 1 to 16 and the time from
     * the bytes after offset 17. Every cell is rendered as JSON text, copied field by field into a
     * PositionInfo, and laid out by batchCommit. The result is null for a null or empty row and
     * whenever any step throws. After a row is handled without an exception, or skipped, the
     * thread sleeps for sixty seconds before returning.
     */
    public  Put autobiography_positional_350_360_to_362(Result rr){
        // Both locals start as null, so a skipped row, or one whose processing throws, returns
        // null.
        byte[] rowkey = null;
        Put put =null;
        try {
                // Both checks are needed: calling isEmpty on a null Result would throw, and an
                // empty Result has no row key or cells to read.
                if(rr!=null && rr.isEmpty()==false){
                    rowkey = rr.getRow();
                    // The end index of copyOfRange is exclusive, so this copies 16 bytes, offsets
                    // 1 through 16, and byte 0 is not part of the id. A key shorter than 17 bytes
                    // is zero-padded by copyOfRange, but getVtime then throws and the Throwable
                    // handler returns null.
                    byte[] vidArr = Arrays.copyOfRange(rowkey, 1, 17);
                    // 反序列化vid
                    String vid = UuidUtils.getUUIDFromBytes(vidArr).toString();
                    // datas starts empty and grows by one 'NAME':'value', entry for each kept
                    // cell; the trailing comma is cut off when the JSON is assembled.
                    String datas = "";
                    // 遍历一行中的所列
                    for (Cell cell : rr.listCells()) {
                        // getResultData can throw UnsupportedEncodingException. That is an
                        // IOException, so it reaches the IOException catch rather than the
                        // Throwable one.
                        datas = getResultData(cell, datas);
                    }

                    // Values are pasted in without escaping. Parsing therefore relies on no value
                    // holding a single quote; if one does, parseObject throws, the Throwable
                    // handler logs it, and the row yields null.
                    String positionalInfoStr = "{'VEHICLE_ID':'"+vid+"','VTIME':'"+getVtime(rowkey)+"',"+ datas.substring(0, datas.length() - 1) +"}";
                    // fastjson accepts single-quoted keys and values. Every value was written as a
                    // quoted string, so the getters below read the fields back as text.
                    JSONObject jsonObject = JSON.parseObject(positionalInfoStr);
                    // Each setter copies one key. A key the row did not contain arrives as null,
                    // and batchCommit later passes that null on to toBytes or PhTypeUtil.
                    PositionInfo positionInfo = new PositionInfo();
                    positionInfo.setId(jsonObject.getString("ID"));
                    positionInfo.setVehicleId(jsonObject.getString("VEHICLE_ID"));
                    // getLongValue parses the VTIME text back into a number, so 256 stays 256. The
                    // key is always present because it was inserted above from the row key.
                    positionInfo.setVtime(jsonObject.getLongValue("VTIME"));
                    positionInfo.setDeviceNumber(jsonObject.getString("DEVICE_NUMBER"));
                    positionInfo.setSimCard(jsonObject.getString("SIM_CARD"));
                    positionInfo.setAssignmentName(jsonObject.getString("ASSIGNMENT_NAME"));
                    positionInfo.setAlarm(jsonObject.getString("ALARM"));
                    positionInfo.setStatus(jsonObject.getString("STATUS"));
                    positionInfo.setLongtitude(jsonObject.getString("LONGTITUDE"));
                    positionInfo.setLatitude(jsonObject.getString("LATITUDE"));
                    positionInfo.setHeight(jsonObject.getString("HEIGHT"));
                    positionInfo.setRecorderSpeed(jsonObject.getString("RECORDER_SPEED"));
                    positionInfo.setSpeed(jsonObject.getString("SPEED"));
                    positionInfo.setAngle(jsonObject.getString("ANGLE"));
                    positionInfo.setTemperture(jsonObject.getString("TEMPERTURE"));
                    positionInfo.setReserve(jsonObject.getString("RESERVE"));
                    positionInfo.setGpsMile(jsonObject.getString("GPS_MILE"));
                    positionInfo.setDeviceIdOne(jsonObject.getString("DEVICE_ID_ONE"));
                    positionInfo.setDeviceIdTwo(jsonObject.getString("DEVICE_ID_TWO"));
                    positionInfo.setMessageLengthOne(jsonObject.getString("MESSAGE_LENGTH_ONE"));
                    positionInfo.setMessageLengthTwo(jsonObject.getString("MESSAGE_LENGTH_TWO"));
                    positionInfo.setTotalOilwearOne(jsonObject.getString("TOTAL_OILWEAR_ONE"));
                    positionInfo.setTotalOilwearTwo(jsonObject.getString("TOTAL_OILWEAR_TWO"));
                    positionInfo.setOiltankTemperatureOne(jsonObject.getString("OILTANK_TEMPERATURE_ONE"));
                    positionInfo.setOiltankTemperatureTwo(jsonObject.getString("OILTANK_TEMPERATURE_TWO"));
                    positionInfo.setTransientOilwearOne(jsonObject.getString("TRANSIENT_OILWEAR_ONE"));
                    positionInfo.setTransientOilwearTwo(jsonObject.getString("TRANSIENT_OILWEAR_TWO"));
                    positionInfo.setTotalTimeOne(jsonObject.getString("TOTAL_TIME_ONE"));
                    positionInfo.setTotalTimeTwo(jsonObject.getString("TOTAL_TIME_TWO"));
                    positionInfo.setPlateNumber(jsonObject.getString("PLATE_NUMBER"));
                    positionInfo.setVehicleType(jsonObject.getString("VEHICLE_TYPE"));
                    positionInfo.setFuelType(jsonObject.getString("FUEL_TYPE"));
                    positionInfo.setAirConditionStatus(jsonObject.getString("AIR_CONDITION_STATUS"));
                    positionInfo.setSatelliteNumber(jsonObject.getString("SATELLITE_NUMBER"));
                    positionInfo.setOilTankIdOne(jsonObject.getString("OIL_TANK_ID_ONE"));
                    positionInfo.setOilTankIdTwo(jsonObject.getString("OIL_TANK_ID_TWO"));
                    positionInfo.setOilTankMsgLengthOne(jsonObject.getString("OIL_TANK_MSG_LENGTH_ONE"));
                    positionInfo.setOilTankMsgLengthTwo(jsonObject.getString("OIL_TANK_MSG_LENGTH_TWO"));
                    positionInfo.setFuelTemOne(jsonObject.getString("FUEL_TEM_ONE"));
                    positionInfo.setFuelTemTwo(jsonObject.getString("FUEL_TEM_TWO"));
                    positionInfo.setEnvironmentTemOne(jsonObject.getString("ENVIRONMENT_TEM_ONE"));
                    positionInfo.setEnvironmentTemTwo(jsonObject.getString("ENVIRONMENT_TEM_TWO"));
                    positionInfo.setFuelAmountOne(jsonObject.getString("FUEL_AMOUNT_ONE"));
                    positionInfo.setFuelAmountTwo(jsonObject.getString("FUEL_AMOUNT_TWO"));
                    positionInfo.setFuelSpillOne(jsonObject.getString("FUEL_SPILL_ONE"));
                    positionInfo.setFuelSpillTwo(jsonObject.getString("FUEL_SPILL_TWO"));
                    positionInfo.setOilTankOne(jsonObject.getString("OIL_TANK_ONE"));
                    positionInfo.setOilTankTwo(jsonObject.getString("OIL_TANK_TWO"));
                    positionInfo.setAdHeightOne(jsonObject.getString("AD_HEIGHT_ONE"));
                    positionInfo.setOilHeightOne(jsonObject.getString("OIL_HEIGHT_ONE"));
                    positionInfo.setAdHeightTwo(jsonObject.getString("AD_HEIGHT_TWO"));
                    positionInfo.setOilHeightTwo(jsonObject.getString("OIL_HEIGHT_TWO"));
                    positionInfo.setMileageSpeed(jsonObject.getString("MILEAGE_SPEED"));
                    positionInfo.setMileageTotal(jsonObject.getString("MILEAGE_TOTAL"));
                    positionInfo.setWinchStatus(jsonObject.getString("WINCH_STATUS"));
                    positionInfo.setWinchOrientation(jsonObject.getString("WINCH_ORIENTATION"));
                    positionInfo.setWinchSpeed(jsonObject.getString("WINCH_SPEED"));
                    positionInfo.setWinchTime(jsonObject.getString("WINCH_TIME"));
                    positionInfo.setWinchCounter(jsonObject.getString("WINCH_COUNTER"));
                    positionInfo.setWinchRotateTime(jsonObject.getString("WINCH_ROTATE_TIME"));
                    positionInfo.setTempValueOne(jsonObject.getString("TEMP_VALUE_ONE"));
                    positionInfo.setTempTimeOne(jsonObject.getString("TEMP_TIME_ONE"));
                    positionInfo.setTempHighLowOne(jsonObject.getString("TEMP_HIGH_LOW_ONE"));
                    positionInfo.setTempValueTwo(jsonObject.getString("TEMP_VALUE_TWO"));
                    positionInfo.setTempTimeTwo(jsonObject.getString("TEMP_TIME_TWO"));
                    positionInfo.setTempHighLowTwo(jsonObject.getString("TEMP_HIGH_LOW_TWO"));
                    positionInfo.setTempValueThree(jsonObject.getString("TEMP_VALUE_THREE"));
                    positionInfo.setTempTimeThree(jsonObject.getString("TEMP_TIME_THREE"));
                    positionInfo.setTempHighLowThree(jsonObject.getString("TEMP_HIGH_LOW_THREE"));
                    positionInfo.setTempValueFour(jsonObject.getString("TEMP_VALUE_FOUR"));
                    positionInfo.setTempTimeFour(jsonObject.getString("TEMP_TIME_FOUR"));
                    positionInfo.setTempHighLowFour(jsonObject.getString("TEMP_HIGH_LOW_FOUR"));
                    positionInfo.setTempValueFive(jsonObject.getString("TEMP_VALUE_FIVE"));
                    positionInfo.setTempTimeFive(jsonObject.getString("TEMP_TIME_FIVE"));
                    positionInfo.setTempHighLowFive(jsonObject.getString("TEMP_HIGH_LOW_FIVE"));
                    positionInfo.setWetnessValueOne(jsonObject.getString("WETNESS_VALUE_ONE"));
                    positionInfo.setWetnessTimeOne(jsonObject.getString("WETNESS_TIME_ONE"));
                    positionInfo.setWetnessHighLowOne(jsonObject.getString("WETNESS_HIGH_LOW_ONE"));
                    positionInfo.setWetnessValueTwo(jsonObject.getString("WETNESS_VALUE_TWO"));
                    positionInfo.setWetnessTimeTwo(jsonObject.getString("WETNESS_TIME_TWO"));
                    positionInfo.setWetnessHighLowTwo(jsonObject.getString("WETNESS_HIGH_LOW_TWO"));
                    positionInfo.setWetnessValueThree(jsonObject.getString("WETNESS_VALUE_THREE"));
                    positionInfo.setWetnessTimeThree(jsonObject.getString("WETNESS_TIME_THREE"));
                    positionInfo.setWetnessHighLowThree(jsonObject.getString("WETNESS_HIGH_LOW_THREE"));
                    positionInfo.setWetnessValueFour(jsonObject.getString("WETNESS_VALUE_FOUR"));
                    positionInfo.setWetnessTimeFour(jsonObject.getString("WETNESS_TIME_FOUR"));
                    positionInfo.setWetnessHighLowFour(jsonObject.getString("WETNESS_HIGH_LOW_FOUR"));
                    // UPLOAD_TIME and the other columns outside the type arrays arrive as the raw
                    // UTF-8 text of the source cell.
                    positionInfo.setUploadTime(jsonObject.getString("UPLOAD_TIME"));
                    positionInfo.setBatteryElectricity(jsonObject.getString("BATTERY_ELECTRICITY"));
                    positionInfo.setBatteryVoltage(jsonObject.getString("BATTERY_VOLTAGE"));
                    positionInfo.setSignalStrength(jsonObject.getString("SIGNAL_STRENGTH"));
                    positionInfo.setTerminalVersion(jsonObject.getString("TERMINAL_VERSION"));
                    positionInfo.setLocationType(jsonObject.getString("LOCATION_TYPE"));
                    positionInfo.setAbnormityStatus(jsonObject.getString("ABNORMITY_STATUS"));
                    positionInfo.setAbnormityType(jsonObject.getString("ABNORMITY_TYPE"));
                    positionInfo.setAbnormityLevel(jsonObject.getString("ABNORMITY_LEVEL"));
                    positionInfo.setAbnormityFatigueTime(jsonObject.getString("ABNORMITY_FATIGUE_TIME"));
                    positionInfo.setAbnormityMediaTotal(jsonObject.getString("ABNORMITY_MEDIA_TOTAL"));
                    positionInfo.setAbnormityMediaInfo(jsonObject.getString("ABNORMITY_MEDIA_INFO"));
                    positionInfo.setDriverStatus(jsonObject.getString("DRIVER_STATUS"));
                    positionInfo.setDriverType(jsonObject.getString("DRIVER_TYPE"));
                    positionInfo.setDriverLevel(jsonObject.getString("DRIVER_LEVEL"));
                    positionInfo.setDriverMediaTotal(jsonObject.getString("DRIVER_MEDIA_TOTAL"));
                    positionInfo.setDriverReserveValue(jsonObject.getString("DRIVER_RESERVE_VALUE"));
                    positionInfo.setDriverMediaInfo(jsonObject.getString("DRIVER_MEDIA_INFO"));
                    positionInfo.setAirCompStatus(jsonObject.getString("AIR_COMP_STATUS"));
                    positionInfo.setOriginalLongtitude(jsonObject.getString("ORIGINAL_LONGTITUDE"));
                    positionInfo.setOriginalLatitude(jsonObject.getString("ORIGINAL_LATITUDE"));
                    positionInfo.setRoadMarkingsType(jsonObject.getString("ROAD_MARKINGS_TYPE"));
                    positionInfo.setRoadMarkingsData(jsonObject.getString("ROAD_MARKINGS_DATA"));
                    positionInfo.setLimitingVelocity(jsonObject.getString("LIMITING_VELOCITY"));
                    positionInfo.setIoOne(jsonObject.getString("IO_ONE"));
                    positionInfo.setIoTwo(jsonObject.getString("IO_TWO"));
                    positionInfo.setIoThree(jsonObject.getString("IO_THREE"));
                    positionInfo.setIoFour(jsonObject.getString("IO_FOUR"));
                    // SIGNAL_STATE holds the integer's text here because getResultData matched it
                    // in INT_COLUMN first, for example "3".
                    positionInfo.setSignalState(jsonObject.getString("SIGNAL_STATE"));
                    positionInfo.setWorkInspectionMethodOne(jsonObject.getString("WORK_INSPECTION_METHOD_ONE"));
                    positionInfo.setWorkingPositionOne(jsonObject.getString("WORKING_POSITION_ONE"));
                    positionInfo.setContinueTimeOne(jsonObject.getString("CONTINUE_TIME_ONE"));
                    positionInfo.setCheckDataOne(jsonObject.getString("CHECK_DATA_ONE"));
                    positionInfo.setWorkTotalOne(jsonObject.getString("WORK_TOTAL_ONE"));
                    positionInfo.setStandbyTotalOne(jsonObject.getString("STANDBY_TOTAL_ONE"));
                    positionInfo.setHaltTotalOne(jsonObject.getString("HALT_TOTAL_ONE"));
                    positionInfo.setImportantDataOne(jsonObject.getString("IMPORTANT_DATA_ONE"));
                    positionInfo.setWorkInspectionMethodTwo(jsonObject.getString("WORK_INSPECTION_METHOD_TWO"));
                    positionInfo.setWorkingPositionTwo(jsonObject.getString("WORKING_POSITION_TWO"));
                    positionInfo.setContinueTimeTwo(jsonObject.getString("CONTINUE_TIME_TWO"));
                    positionInfo.setCheckDataTwo(jsonObject.getString("CHECK_DATA_TWO"));
                    positionInfo.setWorkTotalTwo(jsonObject.getString("WORK_TOTAL_TWO"));
                    positionInfo.setStandbyTotalTwo(jsonObject.getString("STANDBY_TOTAL_TWO"));
                    positionInfo.setHaltTotalTwo(jsonObject.getString("HALT_TOTAL_TWO"));
                    positionInfo.setImportantDataTwo(jsonObject.getString("IMPORTANT_DATA_TWO"));
                    // Builds the Put from the parsed fields. Any parse failure inside it ends in
                    // the Throwable catch, which logs it.
                    put =  batchCommit(positionInfo);
                }
                // 每处理一行暂停一分钟
                try {
                    // The sleep sits after the if block, so it also runs for a null or empty row.
                    // It does not run when an exception has already left the try. A caller feeding
                    // rows one by one is therefore held to one row a minute.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    // The interruption is only printed, and the method goes on to return whatever
                    // Put was built.
                    e.printStackTrace();
                }
        } catch (IOException e) {
            // The only checked IOException raised here is UnsupportedEncodingException from
            // getResultData. Its trace goes to standard error, not the logger, and put stays null.
            e.printStackTrace();
        } catch (Throwable e){
            // This handler catches everything else: parse failures, index errors from short row
            // keys, and failures inside batchCommit. put is assigned only after batchCommit
            // returns, so it is still null here.
            log.error("迁移：POSITIONAL exception。", e);
        }
        // Returns either a fully built Put or null; a partly built Put is never returned.
        return put;
    }



    /**
     * Rebuilds one alarm-handle row without any pause. From the source row key it takes the alarm
     * type (4 bytes at offset 1), the start time (8 bytes at offset 5) and the vehicle id (every
     * byte from offset 13). It renders each cell as JSON text with getAlarmHandleResultData and
     * hands the parsed object to alarmBatchCommit. It returns null for a null or empty row and for
     * any failure along the way.
     */
    public  Put autobiography_alarm_350_to_370(Result rr){

        byte[] rowkey = null;
        Put put =null;
        try {
                // The same guard as the position path applies: a null Result would throw on
                // isEmpty, and an empty one has nothing to convert.
                if (rr != null && rr.isEmpty() == false) {
                        // 行键
                        rowkey = rr.getRow();
                        // 虚拟组号
                        byte[] hashAreaIdArr = Arrays.copyOfRange(rowkey, 1, 5);
                        // alarmStartTime
                        byte[] alarmStartTimeByte = Arrays.copyOfRange(rowkey, 5, 13);
                        // vid
                        byte[] vidArr = Arrays.copyOfRange(rowkey, 13, rowkey.length);
                        // As in the position path, datas collects one 'NAME':'value', entry per
                        // kept cell and loses its final comma below.
                        String datas = "";
                        // 遍历一行中的所列
                        for (Cell cell : rr.listCells()) {
                            // GROUP_ID cells are turned into UUID text here, and _0 cells are
                            // dropped.
                            datas = getAlarmHandleResultData(cell, datas);
                        }

                        // Worked example: for alarm type 7, start time 1500, vehicle V and datas
                        // "'STATUS':'1'," the text is
                        // {'ALARM_TYPE':'7','ALARM_START_TIME':'1500','VEHICLE_ID':'V','STATUS':'1'}.
                        // An empty datas makes substring(0, -1) throw, and the row yields null.
                        String positionalInfoStr = "{'ALARM_TYPE':'" + getalarmType(rowkey,1) + "'," +
                                "'ALARM_START_TIME':'" + getVtimea(alarmStartTimeByte) + "'," +
                                "'VEHICLE_ID':'" + UuidUtils.getUUIDFromBytes(vidArr).toString() + "'," +
                                datas.substring(0, datas.length() - 1) + "}";
                        // Every value is a quoted string, so alarmBatchCommit reads all fields
                        // with getString and converts the numeric ones itself.
                        JSONObject jsonObject = JSON.parseObject(positionalInfoStr);
                        // Any NumberFormatException or UUID parse failure inside this call is
                        // logged by the catch below, which then returns null.
                        put = alarmBatchCommit(jsonObject);
                }

        } catch (Throwable e){
            log.error("迁移：ALARM_HANDLE exception。", e);
        }
        // put is non-null only when alarmBatchCommit completed without throwing.
        return put;
    }


    /**
     * 由位置信息组装Put
     * @param positionInfo
     */
    private  Put batchCommit(PositionInfo positionInfo) {
        // 进行行键组装
        byte[] id = UuidUtils.getBytesFromUUID(UUID.fromString(positionInfo.getVehicleId()));
        // The time is the vtime parsed from the row key, encoded with PhTypeUtil as BIGINT. It
        // follows the vehicle id bytes in the new key.
        byte[] time = PhTypeUtil.toBytes(positionInfo.getVtime(), PhType.BIGINT);
        // Bytes.add concatenates its arguments in order, so the new key is the id bytes followed
        // by the time bytes.
        byte[] rowKey = Bytes.add(id, time);
        // Every cell below goes into COLUMN_FAMLY with vtime as its timestamp. Writing the same
        // row again with the same qualifiers and time therefore replaces the earlier cells instead
        // of adding versions.
        PutCustom put = new PutCustom(rowKey);
        // Text columns go through toBytes. The others go through PhTypeUtil with the type that
        // getResultData used to decode them, so each typed value returns to its source type.
        put.addColumn(put,COLUMN_FAMLY, ID, positionInfo.getVtime(), toBytes(positionInfo.getId()));
        put.addColumn(put,COLUMN_FAMLY, DEVICE_NUMBER, positionInfo.getVtime(), toBytes(positionInfo.getDeviceNumber()));
        put.addColumn(put,COLUMN_FAMLY, SIM_CARD, positionInfo.getVtime(), toBytes(positionInfo.getSimCard()));
        put.addColumn(put,COLUMN_FAMLY, ASSIGNMENT_NAME, positionInfo.getVtime(), toBytes(positionInfo.getAssignmentName()));
        put.addColumn(put,COLUMN_FAMLY, ALARM, positionInfo.getVtime(), toBytes(positionInfo.getAlarm()));
        put.addColumn(put,COLUMN_FAMLY, STATUS, positionInfo.getVtime(), toBytes(positionInfo.getStatus()));
        put.addColumn(put,COLUMN_FAMLY, LONGTITUDE, positionInfo.getVtime(), toBytes(positionInfo.getLongtitude()));
        put.addColumn(put,COLUMN_FAMLY, LATITUDE, positionInfo.getVtime(), toBytes(positionInfo.getLatitude()));
        put.addColumn(put,COLUMN_FAMLY, HEIGHT, positionInfo.getVtime(), toBytes(positionInfo.getHeight()));
        put.addColumn(put,COLUMN_FAMLY, RECORDER_SPEED, positionInfo.getVtime(), toBytes(positionInfo.getRecorderSpeed()));
        put.addColumn(put,COLUMN_FAMLY, SPEED, positionInfo.getVtime(), toBytes(positionInfo.getSpeed()));
        put.addColumn(put,COLUMN_FAMLY, ANGLE, positionInfo.getVtime(), toBytes(positionInfo.getAngle()));
        put.addColumn(put,COLUMN_FAMLY, TEMPERTURE, positionInfo.getVtime(), toBytes(positionInfo.getTemperture()));
        put.addColumn(put,COLUMN_FAMLY, RESERVE, positionInfo.getVtime(), toBytes(positionInfo.getReserve()));
        put.addColumn(put,COLUMN_FAMLY, GPS_MILE, positionInfo.getVtime(), toBytes(positionInfo.getGpsMile()));
        put.addColumn(put,COLUMN_FAMLY, DEVICE_ID_ONE, positionInfo.getVtime(), toBytes(positionInfo.getDeviceIdOne()));
        put.addColumn(put,COLUMN_FAMLY, DEVICE_ID_TWO, positionInfo.getVtime(), toBytes(positionInfo.getDeviceIdTwo()));
        put.addColumn(put,COLUMN_FAMLY, MESSAGE_LENGTH_ONE, positionInfo.getVtime(), toBytes(positionInfo.getMessageLengthOne()));
        put.addColumn(put,COLUMN_FAMLY, MESSAGE_LENGTH_TWO, positionInfo.getVtime(), toBytes(positionInfo.getMessageLengthTwo()));
        put.addColumn(put,COLUMN_FAMLY, TOTAL_OILWEAR_ONE, positionInfo.getVtime(), toBytes(positionInfo.getTotalOilwearOne()));
        put.addColumn(put,COLUMN_FAMLY, TOTAL_OILWEAR_TWO, positionInfo.getVtime(), toBytes(positionInfo.getTotalOilwearTwo()));
        put.addColumn(put,COLUMN_FAMLY, OILTANK_TEMPERATURE_ONE, positionInfo.getVtime(), toBytes(positionInfo.getOiltankTemperatureOne()));
        put.addColumn(put,COLUMN_FAMLY, OILTANK_TEMPERATURE_TWO, positionInfo.getVtime(), toBytes(positionInfo.getOiltankTemperatureTwo()));
        put.addColumn(put,COLUMN_FAMLY, TRANSIENT_OILWEAR_ONE, positionInfo.getVtime(), toBytes(positionInfo.getTransientOilwearOne()));
        put.addColumn(put,COLUMN_FAMLY, TRANSIENT_OILWEAR_TWO, positionInfo.getVtime(), toBytes(positionInfo.getTransientOilwearTwo()));
        put.addColumn(put,COLUMN_FAMLY, TOTAL_TIME_ONE, positionInfo.getVtime(), toBytes(positionInfo.getTotalTimeOne()));
        put.addColumn(put,COLUMN_FAMLY, TOTAL_TIME_TWO, positionInfo.getVtime(), toBytes(positionInfo.getTotalTimeTwo()));
        put.addColumn(put,COLUMN_FAMLY, PLATE_NUMBER, positionInfo.getVtime(), toBytes(positionInfo.getPlateNumber()));
        put.addColumn(put,COLUMN_FAMLY, VEHICLE_TYPE, positionInfo.getVtime(), toBytes(positionInfo.getVehicleType()));
        put.addColumn(put,COLUMN_FAMLY, FUEL_TYPE, positionInfo.getVtime(), toBytes(positionInfo.getFuelType()));
        put.addColumn(put,COLUMN_FAMLY, AIR_CONDITION_STATUS, positionInfo.getVtime(), toBytes(positionInfo.getAirConditionStatus()));
        put.addColumn(put,COLUMN_FAMLY, SATELLITE_NUMBER, positionInfo.getVtime(), toBytes(positionInfo.getSatelliteNumber()));
        put.addColumn(put,COLUMN_FAMLY, OIL_TANK_ID_ONE, positionInfo.getVtime(), toBytes(positionInfo.getOilTankIdOne()));
        put.addColumn(put,COLUMN_FAMLY, OIL_TANK_ID_TWO, positionInfo.getVtime(), toBytes(positionInfo.getOilTankIdTwo()));
        put.addColumn(put,COLUMN_FAMLY, OIL_TANK_MSG_LENGTH_ONE, positionInfo.getVtime(), toBytes(positionInfo.getOilTankMsgLengthOne()));
        put.addColumn(put,COLUMN_FAMLY, OIL_TANK_MSG_LENGTH_TWO, positionInfo.getVtime(), toBytes(positionInfo.getOilTankMsgLengthTwo()));
        put.addColumn(put,COLUMN_FAMLY, FUEL_TEM_ONE, positionInfo.getVtime(), toBytes(positionInfo.getFuelTemOne()));
        put.addColumn(put,COLUMN_FAMLY, FUEL_TEM_TWO, positionInfo.getVtime(), toBytes(positionInfo.getFuelTemTwo()));
        put.addColumn(put,COLUMN_FAMLY, ENVIRONMENT_TEM_ONE, positionInfo.getVtime(), toBytes(positionInfo.getEnvironmentTemOne()));
        put.addColumn(put,COLUMN_FAMLY, ENVIRONMENT_TEM_TWO, positionInfo.getVtime(), toBytes(positionInfo.getEnvironmentTemTwo()));
        put.addColumn(put,COLUMN_FAMLY, FUEL_AMOUNT_ONE, positionInfo.getVtime(), toBytes(positionInfo.getFuelAmountOne()));
        put.addColumn(put,COLUMN_FAMLY, FUEL_AMOUNT_TWO, positionInfo.getVtime(), toBytes(positionInfo.getFuelAmountTwo()));
        put.addColumn(put,COLUMN_FAMLY, FUEL_SPILL_ONE, positionInfo.getVtime(), toBytes(positionInfo.getFuelSpillOne()));
        put.addColumn(put,COLUMN_FAMLY, FUEL_SPILL_TWO, positionInfo.getVtime(), toBytes(positionInfo.getFuelSpillTwo()));
        put.addColumn(put,COLUMN_FAMLY, OIL_TANK_ONE, positionInfo.getVtime(), toBytes(positionInfo.getOilTankOne()));
        put.addColumn(put,COLUMN_FAMLY, OIL_TANK_TWO, positionInfo.getVtime(), toBytes(positionInfo.getOilTankTwo()));
        put.addColumn(put,COLUMN_FAMLY, AD_HEIGHT_ONE, positionInfo.getVtime(), toBytes(positionInfo.getAdHeightOne()));
        put.addColumn(put,COLUMN_FAMLY, OIL_HEIGHT_ONE, positionInfo.getVtime(), toBytes(positionInfo.getOilHeightOne()));
        put.addColumn(put,COLUMN_FAMLY, AD_HEIGHT_TWO, positionInfo.getVtime(), toBytes(positionInfo.getAdHeightTwo()));
        put.addColumn(put,COLUMN_FAMLY, OIL_HEIGHT_TWO, positionInfo.getVtime(), toBytes(positionInfo.getOilHeightTwo()));
        // MILEAGE_SPEED and MILEAGE_TOTAL are in DOUBLE_COLUMN, so their decoded text is written
        // again as DOUBLE.
        put.addColumn(put,COLUMN_FAMLY, MILEAGE_SPEED, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getMileageSpeed(), PhType.DOUBLE));
        put.addColumn(put,COLUMN_FAMLY, MILEAGE_TOTAL, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getMileageTotal(), PhType.DOUBLE));
        // The winch, temperature and wetness groups that follow are all in INT_COLUMN and are
        // written back with PhType.INTEGER.
        put.addColumn(put,COLUMN_FAMLY, WINCH_STATUS, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWinchStatus(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WINCH_ORIENTATION, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWinchOrientation(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WINCH_SPEED, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWinchSpeed(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WINCH_TIME, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWinchTime(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WINCH_COUNTER, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWinchCounter(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WINCH_ROTATE_TIME, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWinchRotateTime(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_VALUE_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempValueOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_TIME_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempTimeOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_HIGH_LOW_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempHighLowOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_VALUE_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempValueTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_TIME_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempTimeTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_HIGH_LOW_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempHighLowTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_VALUE_THREE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempValueThree(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_TIME_THREE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempTimeThree(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_HIGH_LOW_THREE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempHighLowThree(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_VALUE_FOUR, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempValueFour(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_TIME_FOUR, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempTimeFour(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_HIGH_LOW_FOUR, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempHighLowFour(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_VALUE_FIVE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempValueFive(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_TIME_FIVE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempTimeFive(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, TEMP_HIGH_LOW_FIVE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getTempHighLowFive(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_VALUE_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessValueOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_TIME_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessTimeOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_HIGH_LOW_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessHighLowOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_VALUE_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessValueTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_TIME_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessTimeTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_HIGH_LOW_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessHighLowTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_VALUE_THREE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessValueThree(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_TIME_THREE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessTimeThree(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_HIGH_LOW_THREE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessHighLowThree(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_VALUE_FOUR, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessValueFour(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_TIME_FOUR, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessTimeFour(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WETNESS_HIGH_LOW_FOUR, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWetnessHighLowFour(), PhType.INTEGER));
        // UPLOAD_TIME appears in no type array, so it is written as the default-charset bytes of
        // its text.
        put.addColumn(put,COLUMN_FAMLY, UPLOAD_TIME, positionInfo.getVtime(), toBytes(positionInfo.getUploadTime()));
        put.addColumn(put,COLUMN_FAMLY, BATTERY_ELECTRICITY, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getBatteryElectricity(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, BATTERY_VOLTAGE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getBatteryVoltage(), PhType.INTEGER));
        // Only this column is guarded. If the conversion throws, addColumn is not reached for
        // SIGNAL_STRENGTH, and the remaining columns are still added.
        try {
            put.addColumn(put,COLUMN_FAMLY, SIGNAL_STRENGTH, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getSignalStrength(), PhType.INTEGER));
        } catch (Exception e) {
            // The failure is only printed to standard error, and the returned Put lacks the
            // SIGNAL_STRENGTH cell.
            e.printStackTrace();
        }
        put.addColumn(put,COLUMN_FAMLY, TERMINAL_VERSION, positionInfo.getVtime(), toBytes(positionInfo.getTerminalVersion()));
        put.addColumn(put,COLUMN_FAMLY, LOCATION_TYPE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getLocationType(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, ABNORMITY_STATUS, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getAbnormityStatus(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, ABNORMITY_TYPE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getAbnormityType(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, ABNORMITY_LEVEL, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getAbnormityLevel(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, ABNORMITY_FATIGUE_TIME, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getAbnormityFatigueTime(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, ABNORMITY_MEDIA_TOTAL, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getAbnormityMediaTotal(), PhType.INTEGER));
        // ABNORMITY_MEDIA_INFO appears in no type array, so it stays text, unlike the neighbouring
        // abnormity fields, which are integers.
        put.addColumn(put,COLUMN_FAMLY, ABNORMITY_MEDIA_INFO, positionInfo.getVtime(), toBytes(positionInfo.getAbnormityMediaInfo()));
        put.addColumn(put,COLUMN_FAMLY, DRIVER_STATUS, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getDriverStatus(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, DRIVER_TYPE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getDriverType(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, DRIVER_LEVEL, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getDriverLevel(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, DRIVER_MEDIA_TOTAL, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getDriverMediaTotal(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, DRIVER_RESERVE_VALUE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getDriverReserveValue(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, DRIVER_MEDIA_INFO, positionInfo.getVtime(), toBytes(positionInfo.getDriverMediaInfo()));
        put.addColumn(put,COLUMN_FAMLY, AIR_COMP_STATUS, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getAirCompStatus(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, ORIGINAL_LONGTITUDE, positionInfo.getVtime(), toBytes(positionInfo.getOriginalLongtitude()));
        put.addColumn(put,COLUMN_FAMLY, ORIGINAL_LATITUDE, positionInfo.getVtime(), toBytes(positionInfo.getOriginalLatitude()));
        put.addColumn(put,COLUMN_FAMLY, ROAD_MARKINGS_TYPE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getRoadMarkingsType(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, ROAD_MARKINGS_DATA, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getRoadMarkingsData(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, LIMITING_VELOCITY, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getLimitingVelocity(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, IO_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getIoOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, IO_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getIoTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, IO_THREE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getIoThree(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, IO_FOUR, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getIoFour(), PhType.INTEGER));
        // This column is written as BIGINT although getResultData decoded it through INT_COLUMN,
        // because that array is tested before BIGINT_COLUMN.
        put.addColumn(put,COLUMN_FAMLY, SIGNAL_STATE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getSignalState(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, WORK_INSPECTION_METHOD_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWorkInspectionMethodOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WORKING_POSITION_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWorkingPositionOne(), PhType.INTEGER));
        // The CONTINUE_TIME, WORK_TOTAL, STANDBY_TOTAL and HALT_TOTAL columns are in BIGINT_COLUMN
        // and are written back as BIGINT. CHECK_DATA is DOUBLE, and the rest of this group is
        // INTEGER.
        put.addColumn(put,COLUMN_FAMLY, CONTINUE_TIME_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getContinueTimeOne(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, CHECK_DATA_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getCheckDataOne(), PhType.DOUBLE));
        put.addColumn(put,COLUMN_FAMLY, WORK_TOTAL_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWorkTotalOne(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, STANDBY_TOTAL_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getStandbyTotalOne(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, HALT_TOTAL_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getHaltTotalOne(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, IMPORTANT_DATA_ONE, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getImportantDataOne(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WORK_INSPECTION_METHOD_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWorkInspectionMethodTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, WORKING_POSITION_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWorkingPositionTwo(), PhType.INTEGER));
        put.addColumn(put,COLUMN_FAMLY, CONTINUE_TIME_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getContinueTimeTwo(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, CHECK_DATA_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getCheckDataTwo(), PhType.DOUBLE));
        put.addColumn(put,COLUMN_FAMLY, WORK_TOTAL_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getWorkTotalTwo(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, STANDBY_TOTAL_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getStandbyTotalTwo(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, HALT_TOTAL_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getHaltTotalTwo(), PhType.BIGINT));
        put.addColumn(put,COLUMN_FAMLY, IMPORTANT_DATA_TWO, positionInfo.getVtime(), PhTypeUtil.toBytes(positionInfo.getImportantDataTwo(), PhType.INTEGER));
        // Any failure above, except one for SIGNAL_STRENGTH, propagates to the caller's Throwable
        // handler, and no Put is returned.
        return put;
    }

    /**
     * 由告警处理信息组装Put
     * @param jsonObject
     */
    private  Put alarmBatchCommit(JSONObject jsonObject) {
        // 告警信息主键：由vid+alarmStartTime+alarmType组成
        byte[] vidArr = UuidUtils.getBytesFromUUID(UUID.fromString(jsonObject.getString("VEHICLE_ID")));
        // The start time is multiplied by 1000 for the key; for example, 1500 becomes 1500000. A
        // missing or non-numeric value throws NumberFormatException.
        byte[] alarmStartTimeByte = PhTypeUtil.toBytes(Long.parseLong(jsonObject.getString("ALARM_START_TIME")) * 1000, PhType.BIGINT);
        // ALARM_TYPE holds the text of the int that getalarmType read, for example "7", and is
        // encoded again as INTEGER.
        byte[] alarmTypeByte = PhTypeUtil.toBytes(jsonObject.getString("ALARM_TYPE"), PhType.INTEGER);
        // The key is the vehicle id bytes, then the scaled start time, then the alarm type.
        byte[] rowKey = Bytes.add(vidArr, alarmStartTimeByte, alarmTypeByte);

        // Each cell timestamp is the unscaled ALARM_START_TIME, parsed again for every column. In
        // the example above the key holds 1500000 while each cell's timestamp is 1500.
        PutCustom put = new PutCustom(rowKey);
        // 添加/更新任意一列（或列簇）
        // ID
        put.addColumn(put,COLUMN_FAMLY, ID, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("ID")));
        // PLATE_NUMBER
        put.addColumn(put,COLUMN_FAMLY, PLATE_NUMBER, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("PLATE_NUMBER")));
        // ASSIGNMENT_NAME
        put.addColumn(put,COLUMN_FAMLY, ASSIGNMENT_NAME, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("ASSIGNMENT_NAME")));
        // PROFESSIONALS_NAME
        put.addColumn(put,COLUMN_FAMLY, PROFESSIONALS_NAME, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("PROFESSIONALS_NAME")));
        // ALARM_END_TIME
        put.addColumn(put,COLUMN_FAMLY, ALARM_END_TIME, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes((!"".equals(jsonObject.getString("ALARM_END_TIME")) && jsonObject.getString("ALARM_END_TIME") != null) ? (Long.parseLong(jsonObject.getString("ALARM_END_TIME")) * 1000) : null, PhType.BIGINT));
        // ALARM_START_LOCATION
        put.addColumn(put,COLUMN_FAMLY, ALARM_START_LOCATION, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("ALARM_START_LOCATION")));
        // ALARM_END_LOCATION
        put.addColumn(put,COLUMN_FAMLY, ALARM_END_LOCATION, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("ALARM_END_LOCATION")));
        // ALARM_SOURCE
        put.addColumn(put,COLUMN_FAMLY, ALARM_SOURCE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("ALARM_SOURCE"), PhType.INTEGER));
        // SPEED
        put.addColumn(put,COLUMN_FAMLY, SPEED, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("SPEED")));
        // ANGLE
        put.addColumn(put,COLUMN_FAMLY, ANGLE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("ANGLE")));
        // POSITIONAL_ID
        put.addColumn(put,COLUMN_FAMLY, POSITIONAL_ID, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("POSITIONAL_ID")));
        // PERSON_ID
        put.addColumn(put,COLUMN_FAMLY, PERSON_ID, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("PERSON_ID")));
        // PERSON_NAME
        put.addColumn(put,COLUMN_FAMLY, PERSON_NAME, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("PERSON_NAME")));
        // HANDLE_TIME
        put.addColumn(put,COLUMN_FAMLY, HANDLE_TIME, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("HANDLE_TIME"), PhType.BIGINT));
        // STATUS
        put.addColumn(put,COLUMN_FAMLY, STATUS, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("STATUS"), PhType.INTEGER));
        // HANDLE_TYPE
        put.addColumn(put,COLUMN_FAMLY, HANDLE_TYPE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("HANDLE_TYPE")));
        // DESCRIPTION
        put.addColumn(put,COLUMN_FAMLY, DESCRIPTION, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("DESCRIPTION")));
        // HEIGHT
        put.addColumn(put,COLUMN_FAMLY, HEIGHT, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("HEIGHT")));
        // RECORDER_SPEED
        put.addColumn(put,COLUMN_FAMLY, RECORDER_SPEED, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("RECORDER_SPEED")));
        // FENCE_TYPE
        put.addColumn(put,COLUMN_FAMLY, FENCE_TYPE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("FENCE_TYPE")));
        // FENCE_NAME
        put.addColumn(put,COLUMN_FAMLY, FENCE_NAME, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("FENCE_NAME")));
        // MONITOR_TYPE
        put.addColumn(put,COLUMN_FAMLY, MONITOR_TYPE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("MONITOR_TYPE"), PhType.INTEGER));
        // PROTOCOL_TYPE
        put.addColumn(put,COLUMN_FAMLY, PROTOCOL_TYPE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("PROTOCOL_TYPE"), PhType.INTEGER));
        // WIFT_NUMBER
        put.addColumn(put,COLUMN_FAMLY, WIFT_NUMBER, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("SWIFT_NUMBER")));
        // PUSH_TYPE
        put.addColumn(put,COLUMN_FAMLY, PUSH_TYPE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("PUSH_TYPE"), PhType.INTEGER));
        // CAL_STANDARD
        put.addColumn(put,COLUMN_FAMLY, CAL_STANDARD, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(!StringUtils.isNotBlank(jsonObject.getString("CAL_STANDARD")) ? "0" : jsonObject.getString("CAL_STANDARD"), PhType.INTEGER));
        // SPEED_TYPE
        put.addColumn(put,COLUMN_FAMLY, SPEED_TYPE, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("SPEED_TYPE"), PhType.INTEGER));
        // SEVERITY
        put.addColumn(put,COLUMN_FAMLY, SEVERITY, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("SEVERITY"), PhType.DOUBLE));
        // SPEED_LIMIT
        put.addColumn(put,COLUMN_FAMLY, SPEED_LIMIT, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("SPEED_LIMIT"), PhType.DOUBLE));
        // SPEED_TIME
        put.addColumn(put,COLUMN_FAMLY, SPEED_TIME, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("SPEED_TIME"), PhType.INTEGER));
        // MAX_SPEED
        put.addColumn(put,COLUMN_FAMLY, MAX_SPEED, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), PhTypeUtil.toBytes(jsonObject.getString("MAX_SPEED"), PhType.DOUBLE));
        // GROUP_ID
        put.addColumn(put,COLUMN_FAMLY, GROUP_ID, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), (jsonObject.getString("GROUP_ID") != null && !"".equals(jsonObject.getString("GROUP_ID"))) ? (UuidUtils.getBytesFromUUID(UUID.fromString(jsonObject.getString("GROUP_ID")))) : null);
        // REMARK
        put.addColumn(put,COLUMN_FAMLY, REMARK, Long.parseLong(jsonObject.getString("ALARM_START_TIME")), toBytes(jsonObject.getString("REMARK")));
        // The Put holds one cell per listed qualifier. Where a key was absent, the value passed
        // for that cell is null, or whatever PhTypeUtil returns for it.
        return put;
    }

    /**
     * 从构建好的rowkey中获取alarm type的值
     * @param rowkey
     * @param srcPos
     * @return
     */
    private  int getalarmType(byte[] rowkey,int srcPos) {
        // The alarm type is the 4 bytes starting at srcPos; a row key shorter than srcPos + 4
        // makes arraycopy throw.
        byte[] alarmType = new byte[4];
        System.arraycopy(rowkey, srcPos, alarmType,0 , 4);
        // The decoded value is cast to Integer and unboxed into the int return, so a null from
        // PhTypeUtil would throw NullPointerException.
        return (Integer) PhTypeUtil.toObject(alarmType, PhType.INTEGER);
    }


    /**
     * 设备采样持久化
     * @param cell
     * @param datas
     * @return
     * @throws UnsupportedEncodingException
     */
    private  String getResultData(Cell cell, String datas) throws UnsupportedEncodingException {
        // The qualifier is decoded as UTF-8 and compared against the decode arrays by exact string
        // match.
        String columnName = new String(CellUtil.cloneQualifier(cell), "utf-8");
        // The arrays are tested in the order int, double, bigint, and the first match wins. For
        // example, a WINCH_STATUS cell decoding to 5 appends 'WINCH_STATUS':'5', to datas.
        if (ArrayUtils.contains(INT_COLUMN, columnName)) {
            datas += ("'" + columnName + "':'" + PhTypeUtil.toObject(CellUtil.cloneValue(cell), PhType.INTEGER) +
                    "',");
        } else if (ArrayUtils.contains(DOUBLE_COLUMN, columnName)) {
            // A value decoded as a double contributes its toString text, for example 12.5.
            datas += ("'" + columnName + "':'" + PhTypeUtil.toObject(CellUtil.cloneValue(cell), PhType.DOUBLE) + "',");
        } else if (ArrayUtils.contains(BIGINT_COLUMN, columnName)) {
            // BIGINT_COLUMN is reached only for names absent from the two arrays tested before it,
            // which is why SIGNAL_STATE never lands here.
            datas += ("'" + columnName + "':'" + PhTypeUtil.toObject(CellUtil.cloneValue(cell), PhType.BIGINT) + "',");
        } else {
            // 跳过 _0 列
            if (!"_0".equals(columnName)) {
                // The _0 qualifier is dropped, and every other name is copied as raw UTF-8 text
                // with no escaping.
                datas += ("'" + columnName + "':'" + new String(CellUtil.cloneValue(cell), "utf-8") + "',");
            }

        }
        // The string is returned rather than changed in place, so the caller must keep the result;
        // the loop feeds it back in for the next cell.
        return datas;
    }

    /**
     * Works like getResultData but uses the alarm-handle arrays and adds a GROUP_ID case that
     * renders its bytes as UUID text. Entries keep the format 'NAME':'value', and _0 is still
     * dropped.
     */
    private  String getAlarmHandleResultData(Cell cell, String datas) throws UnsupportedEncodingException {
        String columnName = new String(CellUtil.cloneQualifier(cell), "utf-8");
        if (ArrayUtils.contains(INT_COLUMN_ALARM_HANDLE, columnName)) {
            datas += ("'" + columnName + "':'" + PhTypeUtil.toObject(CellUtil.cloneValue(cell), PhType.INTEGER) + "',");
        } else if (ArrayUtils.contains(DOUBLE_COLUMN_ALARM_HANDLE, columnName)) {
            datas += ("'" + columnName + "':'" + PhTypeUtil.toObject(CellUtil.cloneValue(cell), PhType.DOUBLE) + "',");
        } else if (ArrayUtils.contains(BIGINT_COLUMN_ALARM_HANDLE, columnName)) {
            datas += ("'" + columnName + "':'" + PhTypeUtil.toObject(CellUtil.cloneValue(cell), PhType.BIGINT) + "',");
        } else if ("GROUP_ID".equals(columnName)) {
            // 反序列化groupId
            datas += ("'" + columnName + "':'" + UuidUtils.getUUIDFromBytes(CellUtil.cloneValue(cell)).toString() + "',");
        } else {
            // Unmatched names other than _0 are copied as UTF-8 text; GROUP_ID never gets here
            // because it is handled just above.
            if (!"_0".equals(columnName)) {
                datas += ("'" + columnName + "':'" + new String(CellUtil.cloneValue(cell), "utf-8") + "',");
            }
        }
        // The string is returned rather than changed in place, so the caller keeps the result for
        // the next cell.
        return datas;
    }

    /**
     * 从rowkey中获取vtime
     * @param rowkey
     * @return
     */
    private  Long getVtime(byte[] rowkey) {
        // Everything after offset 17 is treated as the time. A key shorter than 17 bytes throws on
        // the negative array size, and one shorter than 25 bytes throws when indices up to 7 are
        // read.
        byte[] vtime = new byte[rowkey.length - 17];
        System.arraycopy(rowkey, 17, vtime, 0, rowkey.length - 17);
        // Bytes 1 through 7 of the copied time are combined big-endian with shifts from 48 down to
        // 0; byte 0 is not part of the sum. For example, bytes 00 00 00 00 00 00 01 00 give 256.
        return ((long) (vtime[1] & 0xff) << 48) + ((long) (vtime[2] & 0xff) << 40) + ((long) (vtime[3] & 0xff) << 32) + ((long) (vtime[4] & 0xff) << 24) + ((long) (vtime[5] & 0xff) << 16) + ((long) (vtime[6] & 0xff) << 8) + ((long) (vtime[7] & 0xff) << 0);
    }

    /**
     * 从时间字节数组中获取vtime
     * @param vtime
     * @return
     */
    private  Long getVtimea(byte[] vtime) {
        // Uses the same arithmetic as getVtime on an array given directly, with bytes 1 to 7
        // big-endian. For example, bytes 00 00 00 00 00 00 05 DC give 1500, and an array shorter
        // than 8 bytes throws ArrayIndexOutOfBoundsException.
        return ((long) (vtime[1] & 0xff) << 48) + ((long) (vtime[2] & 0xff) << 40) + ((long) (vtime[3] & 0xff) << 32) + ((long) (vtime[4] & 0xff) << 24) + ((long) (vtime[5] & 0xff) << 16) + ((long) (vtime[6] & 0xff) << 8) + ((long) (vtime[7] & 0xff) << 0);
    }


}
