/*
 * Keeps one lazily started HBase mini cluster per JVM and writes report settings files that point
 * the application at it. get() starts the cluster on its first call. settings() calls get(), so
 * every settings file it writes names the ZooKeeper port of a running cluster.
 */
package com.zw;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.HConstants;

/**
 * 整个测试运行共用的 HBase 小集群，以及指向它和本机 Redis、MariaDB 的配置文件。
 */
public class MiniHBase {

    private static HBaseTestingUtility utility;

    /**
     * Synchronized so that two callers arriving at once cannot start two clusters; every later
     * call returns the same instance.
     */
    public static synchronized HBaseTestingUtility get() throws Exception {
        if (utility == null) {
            utility = new HBaseTestingUtility();
            utility.startMiniCluster();
        }
        return utility;
    }

    /**
     * 项目自带的 report.properties，HBase 指向小集群，只运行 forms 中的报表，不推送运维监控。
     */
    public static String settings(String forms) throws Exception {
        Properties properties = new Properties();
        try (InputStream in = MiniHBase.class.getResourceAsStream("/report.properties")) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        // The client port is read from the running cluster's configuration, so the file only works
        // with this JVM's cluster.
        properties.setProperty("hbase.zookeeper.quorum",
                "127.0.0.1:" + get().getConfiguration().get(HConstants.ZOOKEEPER_CLIENT_PORT));
        properties.setProperty("report.forms", forms);
        properties.setProperty("monitor.enable", "false");
        // Each call writes a new temporary file, so tests that ask for different forms never share
        // one.
        Path file = Files.createTempFile("report", ".properties");
        try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            properties.store(writer, null);
        }
        return file.toString();
    }
}
