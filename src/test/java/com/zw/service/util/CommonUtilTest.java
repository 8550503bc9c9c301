/*
 * Checks that CommonUtil.positionalInfoAbnormalFilter repairs points whose longitude or latitude
 * is zero, in place. It copies coordinates, mileage and oil readings onto them from a good point.
 * The first test covers points before and after a good point. The second shows that a list without
 * any good point is left as it is.
 */
package com.zw.service.util;

import static org.junit.Assert.assertEquals;

import com.zw.service.entity.Positional;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void fillsAbnormalPointsFromTheNearestGoodPoint() {
        // 0 号点在第一个正常点之前，用其后的正常点补齐；2 号点在正常点之后，用之前的正常点补齐
        List<Positional> positionals = Arrays.asList(
                point(0.0, 0.0, 0.0, null, "0.2", "0.0", "0"),
                point(116.3, 39.9, 100.0, 1000.0, "50", "20", "12.5"),
                point(0.0, 39.9, 0.0, 0.0, "0.4", "0.1", "0.0"),
                point(116.4, 39.95, 110.0, 1010.0, "48", "19", "13"));

        // The call returns nothing; the asserted changes are made on the Positional objects held
        // in the list.
        CommonUtil.positionalInfoAbnormalFilter(positionals);

        Positional first = positionals.get(0);
        assertEquals(Double.valueOf(116.3), first.getLongtitude());
        assertEquals(Double.valueOf(39.9), first.getLatitude());
        assertEquals(Double.valueOf(100.0), first.getGpsMile());
        assertEquals(Double.valueOf(1000.0), first.getMileageTotal());
        assertEquals("50", first.getOilTankOne());
        assertEquals("20", first.getOilTankTwo());
        assertEquals("12.5", first.getTotalOilwearOne());

        // Point 2 sits between good points 1 and 3 and takes point 1's values, so an earlier good
        // point wins over a later one. Even its 0.0 mileage total becomes 1000.0.
        Positional third = positionals.get(2);
        assertEquals(Double.valueOf(116.3), third.getLongtitude());
        assertEquals(Double.valueOf(100.0), third.getGpsMile());
        assertEquals(Double.valueOf(1000.0), third.getMileageTotal());
        assertEquals("50", third.getOilTankOne());
        assertEquals("20", third.getOilTankTwo());
        assertEquals("12.5", third.getTotalOilwearOne());

        // Good points themselves are not altered.
        assertEquals(Double.valueOf(116.4), positionals.get(3).getLongtitude());
    }

    @Test
    public void keepsAbnormalPointsWhenNoGoodPointExists() {
        // Point 1 has a real longitude but zero latitude, and it is not used to repair point 0.
        // One zero coordinate is therefore enough to rule a point out.
        List<Positional> positionals = Arrays.asList(
                point(0.0, 0.0, 0.0, 0.0, "0", "0", "0"),
                point(116.3, 0.0, 5.0, null, "0.3", "0.3", "0.0"));

        CommonUtil.positionalInfoAbnormalFilter(positionals);

        assertEquals(Double.valueOf(0.0), positionals.get(0).getLongtitude());
        assertEquals(Double.valueOf(116.3), positionals.get(1).getLongtitude());
        assertEquals(Double.valueOf(5.0), positionals.get(1).getGpsMile());
        assertEquals("0.3", positionals.get(1).getOilTankOne());
        assertEquals("0.0", positionals.get(1).getTotalOilwearOne());
    }

    private static Positional point(Double longtitude, Double latitude, Double gpsMile, Double mileageTotal,
                                    String oilTankOne, String oilTankTwo, String oilWear) {
        Positional positional = new Positional();
        positional.setLongtitude(longtitude);
        positional.setLatitude(latitude);
        positional.setGpsMile(gpsMile);
        positional.setMileageTotal(mileageTotal);
        positional.setOilTankOne(oilTankOne);
        positional.setOilTankTwo(oilTankTwo);
        positional.setTotalOilwearOne(oilWear);
        return positional;
    }
}
