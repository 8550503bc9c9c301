/*
 * Wraps one HBase connection, configured with the ZooKeeper quorum and a znode parent that has a
 * default. Tables are addressed by name inside the configured namespace. store creates a missing
 * table, with the single family, on its first write to that table and remembers it, so later
 * writes skip the admin check. close releases the connection for all callers.
 */
package com.zw.util;

import com.zw.conf.GatherKeys;
import com.zw.service.conf.ConfKeys;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Admin;
import org.apache.hadoop.hbase.client.ColumnFamilyDescriptorBuilder;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.client.TableDescriptorBuilder;

/**
 * HBase 读写：表名位于 hbase.name.space 命名空间下；写入不存在的表时先以列族 "0" 建表。
 */
public class HbaseHelper implements Closeable {

    private final Connection connection;

    private final String nameSpace;

    /**
     * Filled on the first write to each table and never emptied.
     */
    private final Set<TableName> knownTables = new HashSet<>();

    public HbaseHelper(Properties properties) throws IOException {
        Configuration conf = HBaseConfiguration.create();
        // The quorum has no default and must be set in the properties.
        conf.set(GatherKeys.HBASE_ZOOKEEPER_QUORUM, properties.getProperty(GatherKeys.HBASE_ZOOKEEPER_QUORUM));
        conf.set(GatherKeys.ZOOKEEPER_ZNODE_PARENT,
                properties.getProperty(GatherKeys.ZOOKEEPER_ZNODE_PARENT, GatherKeys.ZOOKEEPER_ZNODE_PARENT_VALUE));
        this.nameSpace = properties.getProperty(GatherKeys.HBASE_NAME_SPACE, GatherKeys.HBASE_NAME_SPACE_DEFAULT);
        this.connection = ConnectionFactory.createConnection(conf);
    }

    public ResultScanner scan(String table, Scan scan) throws IOException {
        // Each scan opens its own table handle from the shared connection.
        try (Table hTable = connection.getTable(TableName.valueOf(nameSpace, table))) {
            return hTable.getScanner(scan);
        }
    }

    public void store(String table, Put put) throws IOException {
        TableName tableName = TableName.valueOf(nameSpace, table);
        // The admin check runs only the first time a table name is written in this instance.
        if (!knownTables.contains(tableName)) {
            try (Admin admin = connection.getAdmin()) {
                if (!admin.tableExists(tableName)) {
                    // The new table has one column family, ConfKeys.COLUMN_FAMILY, with default
                    // settings.
                    admin.createTable(TableDescriptorBuilder.newBuilder(tableName)
                            .setColumnFamily(ColumnFamilyDescriptorBuilder.of(ConfKeys.COLUMN_FAMILY)).build());
                }
            }
            // The table is remembered whether it was created here or already existed.
            knownTables.add(tableName);
        }
        // Each Put is sent on its own through a table handle opened and closed for this call.
        try (Table hTable = connection.getTable(tableName)) {
            hTable.put(put);
        }
    }

    @Override
    public void close() throws IOException {
        connection.close();
    }
}
