package com.zw.migration;

import org.apache.hadoop.hbase.client.Put;

public class PutCustom extends Put{

    /**
     * Create a Put operation for the specified row.
     *
     * @param row row key
     */
    public PutCustom(byte[] row) {
        super(row);
    }

    /**
     * Writes into the given put, not this one, and skips the cell entirely when value is null or
     * empty.
     */
    public void addColumn(Put put , byte[] family,
                                           byte[] qualifier, long ts, byte[] value){
        if (value == null || value.length == 0){
            return;
        }
        put.addColumn(family,qualifier,ts,value);
    }




}
