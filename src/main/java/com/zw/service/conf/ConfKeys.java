/*
 * Holds the column, table and key-part names that other code looks up by field. Each byte[] field
 * is built once, when the class initializes, with String.getBytes(), which uses the platform
 * default charset. The String fields are used exactly as written. Fields not marked final can be
 * reassigned at run time. Each array is one shared instance, so a change to its bytes is seen by
 * every holder.
 */
package com.zw.service.conf;

public class ConfKeys {

    /**
     * The family name is the digit 0 encoded as text, not a byte whose value is zero.
     */
    public static byte[] COLUMN_FAMILY = "0".getBytes();

    /**
     * Some qualifiers below share the same text. POSITIONAL_STATUS, STATUS and ALARM_STATUS all
     * hold STATUS, and OIL_TANK_ONE equals POSITIONAL_OIL_TANK_ONE. They are still separate
     * arrays, so == between them is false while Arrays.equals is true; compare them by content.
     */
    public static byte[] POSITIONAL_TOTAL_OILWEAR_ONE = "TOTAL_OILWEAR_ONE".getBytes();
    public static byte[] POSITIONAL_MILEAGE_TOTAL = "MILEAGE_TOTAL".getBytes();
    public static byte[] POSITIONAL_GPS_MILE = "GPS_MILE".getBytes();
    public static byte[] POSITIONAL_ALARM = "ALARM".getBytes();
    public static byte[] POSITIONAL_STATUS = "STATUS".getBytes();
    public static byte[] POSITIONAL_ADDRESS = "ADDRESS".getBytes();
    public static byte[] POSITIONAL_RESERVE = "RESERVE".getBytes();
    public static byte[] POSITIONAL_PROVINCE = "PROVINCE".getBytes();
    /**
     * The stored text is exactly LONGTITUDE, so any other spelling names a different qualifier.
     */
    public static byte[] POSITIONAL_LONGTITUDE = "LONGTITUDE".getBytes();
    public static byte[] POSITIONAL_LATITUDE = "LATITUDE".getBytes();
    public static byte[] POSITIONAL_SPEED = "SPEED".getBytes();
    public static byte[] POSITIONAL_PLATE_NUMBER = "PLATE_NUMBER".getBytes();
    public static byte[] MILEAGE_SPEED = "MILEAGE_SPEED".getBytes();
    public static byte[] STATUS = "STATUS".getBytes();
    public static byte[] VTIME = "VTIME".getBytes();
    public static byte[] OIL_TANK_ONE = "OIL_TANK_ONE".getBytes();
    public static byte[] POSITIONAL_FUEL_AMOUNT_ONE = "FUEL_AMOUNT_ONE".getBytes();
    public static byte[] POSITIONAL_FUEL_SPILL_ONE = "FUEL_SPILL_ONE".getBytes();
    public static byte[] OIL_TANK_TWO = "OIL_TANK_TWO".getBytes();
    public static byte[] POSITIONAL_FUEL_AMOUNT_TWO = "FUEL_AMOUNT_TWO".getBytes();
    public static byte[] POSITIONAL_FUEL_SPILL_TWO = "FUEL_SPILL_TWO".getBytes();
    public static byte[] POSITIONAL_OIL_TANK_ONE = "OIL_TANK_ONE".getBytes();
    public static byte[] POSITIONAL_OIL_TANK_TWO = "OIL_TANK_TWO".getBytes();
    public static byte[] POSITIONAL_WORK_STATUS = "WORK_STATUS".getBytes();
    /**
     * These three table names are not final. HBASE_ORIGINAL_TABLES copies their references when
     * the class initializes.
     */
    public static String ORIGINAL_HBASE_TABLE_POSITIONAL = "POSITIONAL";
    public static String ORIGINAL_HBASE_TABLE_POSITION_INFO = "POSITION_INFO";
    public static String ORIGINAL_HBASE_TABLE_ALARM_HANDLE = "ALARM_HANDLE";

    /**
     * Unlike most fields above, this group is final, so the references cannot be reassigned. The
     * bytes inside each array can still be changed.
     */
    public final static byte[] POSITIONAL_WORK_INSPECTION_METHOD_ONE = "WORK_INSPECTION_METHOD_ONE".getBytes();
    public final static byte[] POSITIONAL_WORKING_POSITION_ONE = "WORKING_POSITION_ONE".getBytes();
    public final static byte[] POSITIONAL_CONTINUE_TIME_ONE = "CONTINUE_TIME_ONE".getBytes();
    public final static byte[] POSITIONAL_WORK_INSPECTION_METHOD_TWO = "WORK_INSPECTION_METHOD_TWO".getBytes();
    public final static byte[] POSITIONAL_WORKING_POSITION_TWO = "WORKING_POSITION_TWO".getBytes();
    public final static byte[] POSITIONAL_CONTINUE_TIME_TWO = "CONTINUE_TIME_TWO".getBytes();
    public final static byte[] POSITIONAL_FLUCTUATE_VALUE_ONE = "FLUCTUATE_VALUE_ONE".getBytes();
    public final static byte[] POSITIONAL_FLUCTUATE_VALUE_TWO = "FLUCTUATE_VALUE_TWO".getBytes();
    public final static byte[] POSITIONAL_CHECK_DATA_ONE = "CHECK_DATA_ONE".getBytes();
    public final static byte[] POSITIONAL_CHECK_DATA_TWO = "CHECK_DATA_TWO".getBytes();

    /**
     * ALARM_HANDLE_PLATE_NUMBER and ALARM_HANDLE_SPEED hold the same text as
     * POSITIONAL_PLATE_NUMBER and POSITIONAL_SPEED. The qualifier alone therefore does not show
     * which table a cell came from.
     */
    public static byte[] ALARM_HANDLE_PLATE_NUMBER = "PLATE_NUMBER".getBytes();
    public static byte[] ALARM_HANDLE_SPEED = "SPEED".getBytes();
    public static byte[] ALARM_START_TIME = "ALARM_START_TIME".getBytes();
    public static byte[] ALARM_END_TIME = "ALARM_END_TIME".getBytes();
    public static byte[] ALARM_START_LOCATION = "ALARM_START_LOCATION".getBytes();
    public static byte[] ALARM_END_LOCATION = "ALARM_END_LOCATION".getBytes();
    public static byte[] ALARM_SOURCE = "ALARM_SOURCE".getBytes();
    /**
     * The field is named ALARM_PUSH_TYPE, but its bytes spell PUSH_TYPE, without the ALARM prefix.
     */
    public static byte[] ALARM_PUSH_TYPE = "PUSH_TYPE".getBytes();
    public static byte[] ALARM_STATUS = "STATUS".getBytes();
    public static byte[] MAX_SPEED = "MAX_SPEED".getBytes();
    public static byte[] SPEED_LIMIT = "SPEED_LIMIT".getBytes();
    public static byte[] SEVERITY = "SEVERITY".getBytes();
    public static byte[] SPEED_TIME = "SPEED_TIME".getBytes();
    public static byte[] HANDLE_TYPE = "HANDLE_TYPE".getBytes();

    /**
     * POSITION_INFO_PROVINCE is byte for byte equal to POSITIONAL_PROVINCE.
     */
    public static byte[] POSITION_INFO_CITY = "CITY".getBytes();
    public static byte[] POSITION_INFO_PROVINCE = "PROVINCE".getBytes();
    public static byte[] POSITION_INFO_ADCODE = "ADCODE".getBytes();
    public static byte[] POSITION_INFO_TOWNSHIP = "TOWNSHIP".getBytes();
    public static byte[] POSITION_INFO_CITY_CODE = "CITY_CODE".getBytes();
    public static byte[] POSITION_INFO_DISTRICT = "DISTRICT".getBytes();
    public static byte[] POSITION_INFO_STREET = "STREET".getBytes();
    public static byte[] POSITION_INFO_STREET_NUMBER = "STREET_NUMBER".getBytes();
    public static byte[] POSITION_INFO_FORMATTED_ADDRESS = "FORMATTED_ADDRESS".getBytes();

    //reids中存放车辆里程过滤值
    public static String MILEAGE_CONFIRM_PREFIX = "sensorMessage";

    /**
     * The trailing colon is part of the value. Appending an id such as abc gives MONITOR:INFO:abc
     * with no extra separator.
     */
    public static String MONITOR_CONFIG_INFO = "MONITOR:INFO:";

    /**
     * Field-name strings grouped under the REDIS_10_ prefix. The exact text matters, since String
     * comparison is case-sensitive: bindType and BindType differ.
     */
    public static String REDIS_10_BIND_TYPE = "bindType";
    public static String REDIS_10_MONITOR_ID = "id";
    public static String REDIS_10_MONITOR_NAME = "name";
    public static String REDIS_10_PLATE_COLOR = "plateColor";
    public static String REDIS_10_GROUP_NAME = "groupName";
    public static String REDIS_10_VEHICLE_TYPE_NAME = "vehicleTypeName";
    public static String REDIS_10_MONITOR_TYPE = "monitorType";
    public static String REDIS_10_PROFESSIONAL_NAMES = "professionalNames";
    public static String REDIS_10_ORG_ID = "orgId";
    public static String REDIS_10_ORG_NAME = "orgName";
    public static String REDIS_10_TYPE_NAME = "typeName";
    public static String REDIS_10_IS_START = "isStart";
    public static String REDIS_10_PROVINCE_ID= "provinceId";
    public static String REDIS_10_CITY_ID= "cityId";
    public static String REDIS_10_PROVINCE= "province";
    public static String REDIS_10_CITY= "city";
    public static String REDIS_10_COUNTY= "county";
    public static String REDIS_10_DEVICE_NUMBER= "deviceNumber";
    public static String REDIS_10_TERMINAL_MANUFACTURER= "terminalManufacturer";
    public static String REDIS_10_DEVICE_TYPE= "deviceType";
    public static String REDIS_10_TERMINAL_TYPE= "terminalType";


    /**
     * Built at class initialization from the values the two fields hold at that moment.
     * Reassigning either field later leaves this array unchanged. It lists POSITIONAL and
     * ALARM_HANDLE, but not POSITION_INFO.
     */
    public static String[] HBASE_ORIGINAL_TABLES = {
            ORIGINAL_HBASE_TABLE_POSITIONAL,
            ORIGINAL_HBASE_TABLE_ALARM_HANDLE
    };

    /**
     * Uses the same trailing-colon form as MONITOR_CONFIG_INFO, so an appended id follows the
     * colon directly.
     */
    public static String LAST_PLAT_CONNECT = "LAST_PLAT_CONNECT:";

    /**
     * The REDIS_12_ names form their own group, and none of their texts repeats one from the
     * REDIS_10_ group.
     */
    public static String REDIS_12_LINK_TIME = "linkTime";

    public static String REDIS_12_PLATFORM_ID = "platformId";

    public static String REDIS_12_PLATFORM_NAME = "platformName";

    public static String REDIS_12_LINK_TYPE = "linkType";

    public static String REDIS_12_LINK_STATUS = "linkStatus";

    public static String REDIS_12_SOURCE_TYPE = "sourceType";

    /**
     * The value is the lowercase word default.
     */
    public static String SCAN_DEFAULT = "default";

}
