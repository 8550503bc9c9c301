/*
 * Builds a per-vehicle location report from positional rows and writes it to a monthly HBase table
 * inside handle. For each row with a non-blank reserve, dealDataWithCity counts how often that
 * reserve value occurs, and dealData tracks the vehicle's easternmost, westernmost, southernmost
 * and northernmost points. Both tallies live in static maps, so every instance shares them. After
 * the rows are read, handle copies each vehicle's extreme points onto all of its address
 * statistics and stores one row per address through flush. It then removes the vehicle from both
 * maps.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.entity.PositionStatistic;
import com.zw.service.util.Converter;
import com.zw.service.util.PhTypeUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HotSpotWorker extends ReportWorker {
	
	/**
	 * ADDR_COUNT is written as a PhType INTEGER. The eight extreme-point columns store the raw
	 * coordinate strings as read from the source row.
	 */
	public static final byte[] COLUMN_ADDR_COUNT = "ADDR_COUNT".getBytes();//出现次数
	public static final byte[] COLUMN_LONGTITUDE_NORTH = "LONGTITUDE_NORTH".getBytes();//最北经度
	public static final byte[] COLUMN_LATITUDE_NORTH = "LATITUDE_NORTH".getBytes();//最北纬度
	public static final byte[] COLUMN_LONGTITUDE_SOUTH = "LONGTITUDE_SOUTH".getBytes();//最南经度
	public static final byte[] COLUMN_LATITUDE_SOUTH = "LATITUDE_SOUTH".getBytes();//最南纬度
	public static final byte[] COLUMN_LONGTITUDE_EAST = "LONGTITUDE_EAST".getBytes();//最东经度
	public static final byte[] COLUMN_LATITUDE_EAST = "LATITUDE_EAST".getBytes();//最东纬度
	public static final byte[] COLUMN_LONGTITUDE_WEST = "LONGTITUDE_WEST".getBytes();//最西经度
	public static final byte[] COLUMN_LATITUDE_WEST = "LATITUDE_WEST".getBytes();//最西纬度
	/**
	 * Prefix only: the constructor appends gatherMeta.yearAndMonth(), giving one sink table per
	 * month.
	 */
	public static final String SINK_TABLE_NAME = "POSITION_STATISTIC_";
	/**
	 * 城市地址
	 */
	private static Map<String,ConcurrentHashMap<String,PositionStatistic>> addressResult = new ConcurrentHashMap<>();
	
	/**
	 * 经纬度
	 */
	private static Map<String,PositionStatistic> coordinateResult = new ConcurrentHashMap<>();
	
	/**
	 * 日志
	 */
	private Logger log = LoggerFactory.getLogger(getClass());
	
	public HotSpotWorker() {}
	
	@Override
	public boolean handle(PeopleScheduledInfo vcId, byte[] vcIdBytes) {
		// This overload does no work and always reports failure.
		return false;
	}
	public HotSpotWorker(HbaseHelper hbaseHelper,Connection phoenixConn,
			Map<String, MonitorInfo> redisConfig, 
			Map<String, Map<String, List<Result>>> cachingData,GatherMeta gatherMeta) {
		this.hbaseHelper = hbaseHelper;
		this.phoenixConn = phoenixConn;
		this.redisConfig = redisConfig;
		this.cachingData = cachingData;
		this.gatherMeta = gatherMeta;
		
		// Both values are fixed from gatherMeta at construction, so one instance writes for a
		// single gathering period.
		this.nameSpace = this.gatherMeta.nameSpace();
		this.sinkTableName = SINK_TABLE_NAME + this.gatherMeta.yearAndMonth();
		
	}

	@Override
	public boolean handle(String vcId, byte[] vcIdBytes) {
		try {
			Map<String, List<Result>> datas = beforeEach(vcIdBytes, gatherMeta);
			// The vehicle's rows from the positional table, as grouped by beforeEach. Each row may
			// carry a reserve string plus longitude and latitude strings.
			List<Result> data = datas.get(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL);
			for (Result record : data) {
				// These are reset for every record, so a missing column never inherits the
				// previous record's value.
				String reserve = null,longtitude = null,latitude = null;
				if(record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_RESERVE) != null){
					reserve = Bytes.toString(record.getValue(ConfKeys.COLUMN_FAMILY,ConfKeys.POSITIONAL_RESERVE));
				}
				// A record with a missing or blank reserve is skipped; the vehicle's later records
				// are still counted.
				if(reserve == null || Converter.toBlank(reserve).equals("")){
					continue;
				}
				// Coordinates are read only after the reserve check, so a point whose reserve is
				// blank never moves the extreme points either.
				if(record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LONGTITUDE) != null){
					longtitude = Bytes.toString(record.getValue(ConfKeys.COLUMN_FAMILY,ConfKeys.POSITIONAL_LONGTITUDE));
				}
				
				if(record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LATITUDE) != null){
					latitude = Bytes.toString(record.getValue(ConfKeys.COLUMN_FAMILY,ConfKeys.POSITIONAL_LATITUDE));
				}
				//城市地址结果集处理
				dealDataWithCity(vcId,vcIdBytes,reserve);
				//经纬度结果集处理
				dealData(vcId,vcIdBytes,longtitude,latitude);
			}
			// Flushes whenever addresses were counted; a vehicle without valid coordinates is
			// written without the extreme points.
			if(null != addressResult && addressResult.size() > 0){
				
				// This walks every vehicle still present in the static map, not only vcId. Each
				// address statistic of a vehicle receives that same vehicle's four extreme points,
				// so all its address rows carry identical extremes.
				for (Map.Entry<String,ConcurrentHashMap<String,PositionStatistic>> entry : addressResult.entrySet()) {
					Map<String,PositionStatistic> map = entry.getValue();
					for (Map.Entry<String,PositionStatistic> entry1 : map.entrySet()) {
						PositionStatistic ps = entry1.getValue();
						
						// A linear scan finds the coordinate entry whose vehicle key matches. If
						// the vehicle had no valid coordinate, the extreme fields stay unset and
						// flush omits those columns.
						for (Map.Entry<String, PositionStatistic> entry2 : coordinateResult.entrySet()) {
							PositionStatistic ps2 = entry2.getValue();
							if(entry.getKey().equals(entry2.getKey())){
								ps.setLongtitudeEast(ps2.getLongtitudeEast());
								ps.setLatitudeEast(ps2.getLatitudeEast());
								ps.setLongtitudeSouth(ps2.getLongtitudeSouth());
								ps.setLatitudeSouth(ps2.getLatitudeSouth());
								ps.setLongtitudeWest(ps2.getLongtitudeWest());
								ps.setLatitudeWest(ps2.getLatitudeWest());
								ps.setLongtitudeNorth(ps2.getLongtitudeNorth());
								ps.setLatitudeNorth(ps2.getLatitudeNorth());
							}
						}
						// Each vehicle and address pair becomes its own row.
						flush(ps,sinkTableName);
					}
				}
			}
			// Removal after writing keeps the shared maps from carrying this vehicle into the next
			// call.
			addressResult.remove(vcId);
			coordinateResult.remove(vcId);
			return true;
		} catch (Exception e) {
			// An exception skips the removals above, so the vehicle's partial tallies stay in the
			// static maps.
			log.error("轨迹散点报表计算异常，vehicleId：" + vcId, e);
			return false;
		}
	}


	@Override
	public void afterAll() {
	}
	
	/**
	 * Counts occurrences of each reserve value per vehicle. For example, the reserves "A", "A",
	 * "B" give A a count of 2 and B a count of 1.
	 */
	private void dealDataWithCity(String vehicleId,byte[] vehicleIdBytes,String reserve) {
		
    	// When the vehicle already has a map, it is reused, so addresses counted earlier keep
    	// their counts.
    	if(null != addressResult && addressResult.size() > 0 && addressResult.containsKey(vehicleId)){
    		
    		ConcurrentHashMap<String, PositionStatistic> map = addressResult.get(vehicleId);
    		
    		if(null != map && map.size() > 0 && map.containsKey(reserve)) {
    			
    			PositionStatistic ps = map.get(reserve);
    			
    			ps.setAddrCount(ps.getAddrCount() + 1);
    			
    		} else {
    			
        		PositionStatistic ps = new PositionStatistic();
    			
    			ps.setVehicleId(vehicleId);
    			ps.setVehicleIdInHbase(vehicleIdBytes);
    			ps.setAddress(reserve);
    			ps.setAddrCount(1);
    			
    			// 保留该车辆已统计的其他地址
    			if(map == null) {
    				map = new ConcurrentHashMap<>();
    			}
        		map.put(reserve, ps);
        		
        		addressResult.put(vehicleId, map);
        		
    		}
    		
    	} else {
    			
    		// This is the vehicle's first address, so a new inner map is created with a single
    		// entry counted once.
    		PositionStatistic ps = new PositionStatistic();
    		
    		ps.setVehicleId(vehicleId);
    		ps.setVehicleIdInHbase(vehicleIdBytes);
    		ps.setAddress(reserve);
    		ps.setAddrCount(1);
    			
    		ConcurrentHashMap<String, PositionStatistic> map = new ConcurrentHashMap<>();
    		map.put(reserve, ps);
        		
    		addressResult.put(vehicleId, map);
    			
    	}
    	
	}
	
    /**
     * Keeps the extreme points of a vehicle's valid coordinates. For example, after (113.2, 22.5)
     * then (113.5, 22.1), both east and south become 113.5/22.1, while west and north stay
     * 113.2/22.5.
     */
    private void dealData(String vehicleId,byte[] vehicleIdBytes,String longtitude,String latitude) {
    	
    	// The point is ignored if the vehicle id is blank or the text "null", if either coordinate
    	// is blank, or if either does not parse to a value above zero.
    	if(Converter.toBlank(vehicleId).equals("") || Converter.toBlank(vehicleId).equals("null") 
				|| Converter.toBlank(longtitude).equals("") || Converter.toBlank(latitude).equals("") 
				|| !(Converter.toDouble(longtitude) > 0.0) || !(Converter.toDouble(latitude) > 0.0)){
			return;
		}
    	
		if(null != coordinateResult && coordinateResult.size() > 0 && coordinateResult.containsKey(vehicleId)){
			
			PositionStatistic ps = coordinateResult.get(vehicleId);
			
			// Each bound is compared numerically, but the original strings are stored, and a new
			// extreme replaces both halves of that point together.
			if(Converter.toDouble(longtitude) > Converter.toDouble(ps.getLongtitudeEast())){
				ps.setLongtitudeEast(longtitude);
				ps.setLatitudeEast(latitude);
			}
			if(Converter.toDouble(longtitude) < Converter.toDouble(ps.getLongtitudeWest())){
				ps.setLongtitudeWest(longtitude);
				ps.setLatitudeWest(latitude);
			}
			if(Converter.toDouble(latitude) < Converter.toDouble(ps.getLatitudeSouth())){
				ps.setLongtitudeSouth(longtitude);
				ps.setLatitudeSouth(latitude);
			}
			if(Converter.toDouble(latitude) > Converter.toDouble(ps.getLatitudeNorth())){
				ps.setLongtitudeNorth(longtitude);
				ps.setLatitudeNorth(latitude);
			}
			
		} else {
			
			// The first valid point seeds all four extremes, so later points only need to beat
			// them.
			PositionStatistic ps = new PositionStatistic();
			
			ps.setVehicleId(vehicleId);
			ps.setVehicleIdInHbase(vehicleIdBytes);
			ps.setLongtitudeEast(longtitude);
			ps.setLatitudeEast(latitude);
			ps.setLongtitudeSouth(longtitude);
			ps.setLatitudeSouth(latitude);
			ps.setLongtitudeWest(longtitude);
			ps.setLatitudeWest(latitude);
			ps.setLongtitudeNorth(longtitude);
			ps.setLatitudeNorth(latitude);
			
			coordinateResult.put(vehicleId, ps);
			
		}
    }
    
	/**
	 * Writes one statistic as a Put to the given table.
	 */
	public void flush(PositionStatistic ps,String tableName) throws IOException {
		Put put = null;
		byte[] address = null;
		byte[] row = null;
		byte[] vcIdBytes = ps.getVehicleIdInHbase();
		// With no address, the row key is the vehicle id plus the period start, and the count
		// column is left out. With an address, its bytes are appended to the key, so each address
		// of a vehicle gets a distinct row.
		if(ps.getAddress() == null || "".equals(ps.getAddress())) {
			row = Bytes.add(vcIdBytes,gatherMeta.startTimeBytes());
			put = new Put(row);
		}else {
			address = Bytes.toBytes(ps.getAddress());
			row = Bytes.add(vcIdBytes,gatherMeta.startTimeBytes(),address);
			put = new Put(row);
			Integer addrCount = ps.getAddrCount();
			if(addrCount != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_ADDR_COUNT, PhTypeUtil.toBytes(addrCount, PhType.INTEGER));
			}
		}
		// Each extreme-point column is written only when its value is set.
		String longtitudeNorth = ps.getLongtitudeNorth();
		if(longtitudeNorth != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LONGTITUDE_NORTH, Bytes.toBytes(longtitudeNorth));
		}
		String latitudeNorth = ps.getLatitudeNorth();
		if(latitudeNorth != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LATITUDE_NORTH, Bytes.toBytes(latitudeNorth));
		}
		String longtitudeSouth = ps.getLongtitudeSouth();
		if(longtitudeSouth != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LONGTITUDE_SOUTH, Bytes.toBytes(longtitudeSouth));
		}
		String latitudeSouth = ps.getLatitudeSouth();
		if(latitudeSouth != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LATITUDE_SOUTH, Bytes.toBytes(latitudeSouth));
		}
		String longtitudeWest = ps.getLongtitudeWest();
		if(longtitudeWest != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LONGTITUDE_WEST, Bytes.toBytes(longtitudeWest));
		}
		String latitudeWest = ps.getLatitudeWest();
		if(latitudeWest != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LATITUDE_WEST, Bytes.toBytes(latitudeWest));
		}
		String longtitudeEast = ps.getLongtitudeEast();
		if(longtitudeEast != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LONGTITUDE_EAST, Bytes.toBytes(longtitudeEast));
		}
		String latitudeEast = ps.getLatitudeEast();
		if(latitudeEast != null) {
			put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LATITUDE_EAST, Bytes.toBytes(latitudeEast));
		}
		// One store call per statistic.
		hbaseHelper.store(tableName,put);
	}

}
