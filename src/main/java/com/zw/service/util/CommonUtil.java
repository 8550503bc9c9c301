/*
 * Helpers for position-data processing: the start of a day offset from now, a Redis check for a
 * mileage-sensor key, reflective sorting by a Long getter, and in-place repair of bad readings in
 * a list of Positional records. The repair pass walks the list once per call. For each field it
 * keeps the index of the last valid record and a list of pending bad indices. The replace helpers
 * copy the valid values into the pending records and then empty that list.
 */
package com.zw.service.util;

import com.zw.conf.GatherKeys;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.Positional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;

public class CommonUtil {
  /**
   * Subtracts SOURCE_ADVANCE_DAY days from now and floors to midnight in the default time zone.
   * For example, a value of 1 at 14:00 gives 00:00 of the previous day. The value must be an
   * Integer; a missing key fails on unboxing.
   */
  public static DateTime getTime(Map<String, Object> params) {
    DateTime baseDate = new DateTime().plusDays(-1 * (Integer) (params.get(GatherKeys.SOURCE_ADVANCE_DAY)))
        .dayOfYear().roundFloorCopy();

    return baseDate;
  }

  /**
   * True when Redis holds MILEAGE_CONFIRM_PREFIX followed by the vehicle id.
   */
  public static boolean checkHaveMileSensor(String vid) {
    String key = ConfKeys.MILEAGE_CONFIRM_PREFIX + vid;

    return RedisUtil.isContainsKey(key, 2);
  }

  /**
   * 根据指定的时间字段进行排序
   *
   * @param datas
   * @param paramName
   * @param <T>
   */
  public static <T> void sortPositionalDetailList(List<T> datas, String paramName) {
    // Sorts ascending by the Long returned from "get" + paramName, looked up on each element's own
    // class. If reflection fails or a getter returns null, the exception is swallowed and the pair
    // compares as equal.
    datas.sort((o1, o2) -> {

      Class<?> c1 = o1.getClass();
      Class<?> c2 = o2.getClass();
      try {
        Long param1 = (Long) c1.getMethod("get" + paramName).invoke(o1);
        Long param2 = (Long) c2.getMethod("get" + paramName).invoke(o2);
        if (param1.equals(param2)){
          return 0;
        } else if (param1 <= param2) {
          return -1;
        } else {
          return 1;
        }
      } catch (Exception e) {
      }
      return 0;
    });
  }

  /**
   * 过滤处理位置异常、卫星异常、油量异常
   *
   * @param positionals
   */
  public static List<Positional> positionalInfoAbnormalFilter(List<Positional> positionals) {
    // Each *Nums list holds indices of bad records waiting for a value. Each normal* variable
    // holds the index of the latest valid record for that field.
    List<Integer> mileLocationNums = new ArrayList<>();
    List<Integer> sensorMileLocationNums = new ArrayList<>();
    List<Integer> oilTankOneNums = new ArrayList<>();
    List<Integer> oilTankTwoNums = new ArrayList<>();
    List<Integer> oilWearNums = new ArrayList<>();
    Integer normalMileLocationNum = null;
    Integer normalSensorMileLocationNum = null;
    Integer normalOilTankOneNum = null;
    Integer normalOilTankTwoNum = null;
    Integer normalOilWearNum = null;
    // Trace for records [bad, good, bad]. At i=0 index 0 waits because there is no valid record
    // yet. At i=1 record 0 is back-filled from record 1. At i=2 record 2 is filled at once from
    // record 1. Bad records before the first valid one take the next valid value, and later ones
    // take the previous valid value. If a field is never valid, its records are left unchanged.
    for (int i = 0; i < positionals.size(); i++) {
      Positional positional = positionals.get(i);
      Double longitude = positional.getLongtitude();
      Double latitude = positional.getLatitude();
      Double gpsMile = positional.getGpsMile();
      Double sensorMile = positional.getMileageTotal();
      String oilTankOne = positional.getOilTankOne();
      String oilTankTwo = positional.getOilTankTwo();
      String oilWear = positional.getTotalOilwearOne();
      // Missing or zero GPS mileage or coordinates mark the record as bad. Longitude, latitude and
      // GPS mileage are then replaced together.
      if (gpsMile == null || gpsMile == 0 || longitude == null || latitude == null || longitude == 0
              || latitude == 0) {
        mileLocationNums.add(i);
        if (normalMileLocationNum != null) {
          replaceAbnormalMileLocationData(positionals, normalMileLocationNum, mileLocationNums, false);
        }
      } else {
        normalMileLocationNum = i;
        if (mileLocationNums.size() > 0) {
          replaceAbnormalMileLocationData(positionals, normalMileLocationNum, mileLocationNums, false);
        }
      }
      // Sensor mileage is tracked on its own, so a record can be good for GPS and bad for the
      // sensor.
      if (sensorMile == null || Objects.equals(sensorMile, 0.0)) {
        sensorMileLocationNums.add(i);
        if (normalSensorMileLocationNum != null) {
          replaceAbnormalMileLocationData(positionals, normalSensorMileLocationNum, sensorMileLocationNums, true);
        }
      } else {
        normalSensorMileLocationNum = i;
        if (sensorMileLocationNums.size() > 0) {
          replaceAbnormalMileLocationData(positionals, normalSensorMileLocationNum, sensorMileLocationNums, true);
        }
      }
      // A tank reading below 0.5 counts as bad. parseDouble throws on a null or non-numeric
      // string, and that exception leaves this method.
      if (Double.parseDouble(oilTankOne) < 0.5) {
        oilTankOneNums.add(i);
        if (normalOilTankOneNum != null) {
          replaceAbnormalOilTankData(positionals, normalOilTankOneNum, oilTankOneNums, 1);
        }
      } else {
        normalOilTankOneNum = i;
        if (oilTankOneNums.size() > 0) {
          replaceAbnormalOilTankData(positionals, normalOilTankOneNum, oilTankOneNums, 1);
        }
      }
      if (Double.parseDouble(oilTankTwo) < 0.5) {
        oilTankTwoNums.add(i);
        if (normalOilTankTwoNum != null) {
          replaceAbnormalOilTankData(positionals, normalOilTankTwoNum, oilTankTwoNums, 2);
        }
      } else {
        normalOilTankTwoNum = i;
        if (oilTankTwoNums.size() > 0) {
          replaceAbnormalOilTankData(positionals, normalOilTankTwoNum, oilTankTwoNums, 2);
        }
      }
      // Fuel use is compared as text, so only the exact strings "0" and "0.0" count as bad.
      if (Objects.equals(oilWear, "0") || Objects.equals(oilWear, "0.0")) {
        oilWearNums.add(i);
        if (normalOilWearNum != null) {
          replaceAbnormalOilWearData(positionals, normalOilWearNum, oilWearNums);
        }
      } else {
        normalOilWearNum = i;
        if (oilWearNums.size() > 0) {
          replaceAbnormalOilWearData(positionals, normalOilWearNum, oilWearNums);
        }
      }
    }
    return positionals;
  }

  /**
   * sensorFlag selects whether only mileageTotal or the position plus GPS mileage is copied.
   * Clearing the list stops those indices from being filled again on a later call.
   */
  private static void replaceAbnormalMileLocationData(List<Positional> positionals, Integer normalMileLocationNum,
                                                     List<Integer> mileLocationNums, boolean sensorFlag) {
    Positional normalPositional = positionals.get(normalMileLocationNum);
    for (Integer num : mileLocationNums) {
      Positional abnormalPositional = positionals.get(num);
      if (sensorFlag){
        abnormalPositional.setMileageTotal(normalPositional.getMileageTotal());
      }else {
        abnormalPositional.setLongtitude(normalPositional.getLongtitude());
        abnormalPositional.setLatitude(normalPositional.getLatitude());
        abnormalPositional.setGpsMile(normalPositional.getGpsMile());
      }
    }
    mileLocationNums.clear();
  }

  /**
   * oilTankNum 1 or 2 picks the tank. Any other value copies nothing but still clears the pending
   * list.
   */
  private static void replaceAbnormalOilTankData(List<Positional> positionals, Integer normalOilTankNum,
                                                 List<Integer> oilTankNums, Integer oilTankNum) {
    Positional normalPositional = positionals.get(normalOilTankNum);
    for (Integer num : oilTankNums) {
      Positional abnormalPositional = positionals.get(num);
      switch (oilTankNum) {
        case 1:
          abnormalPositional.setOilTankOne(normalPositional.getOilTankOne());
          break;
        case 2:
          abnormalPositional.setOilTankTwo(normalPositional.getOilTankTwo());
          break;
        default:
          break;
      }
    }
    oilTankNums.clear();
  }

  private static void replaceAbnormalOilWearData(List<Positional> positionals, Integer normalOilWearNum,
                                                 List<Integer> oilWearNums) {
    Positional normalPositional = positionals.get(normalOilWearNum);
    for (Integer num : oilWearNums) {
      Positional abnormalPositional = positionals.get(num);
      abnormalPositional.setTotalOilwearOne(normalPositional.getTotalOilwearOne());
    }
    oilWearNums.clear();
  }
}
