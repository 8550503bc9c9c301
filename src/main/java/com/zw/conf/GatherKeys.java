/*
 * Gathers config key names, JDBC driver class names and default values for sources, a connection
 * pool, sinks, HBase, Redis and TAOS. Defaults are typed Object and hold boxed Integer, Long,
 * Boolean or String values, so each reader has to cast to the matching type.
 */
package com.zw.conf;

public class GatherKeys {
    /**
     * Full class names of the Phoenix and MySQL JDBC drivers, given as text so they can be loaded
     * by name.
     */
    public static final String PHOENIX_DRIVER = "org.apache.phoenix.jdbc.PhoenixDriver";
    public static final String DATA_FLOW_JSON_FILE = "data.flow.json.file";
    public static final String MYSQL_DRIVER = "com.mysql.jdbc.Driver";
    public static final String DATA_LOAD_TYPE = "data.load.type";

    //source常量
    public static final Object GATHER_SOURCE_ADVANCE_DAY = 1;

    /**
     * Declared as Object, these box 1, 12 and 2 to Integer and true to Boolean, so casting one to
     * Long fails with ClassCastException.
     */
    public static final Object GATHER_SOURCE_REDIS_DEFAULT_DB = 1;
    public static final Object GATHER_SOURCE_RDD_PARTITION_NUM = 12;
    public static final Object GATHER_SOURCE_SALT_BUCLETS = 2;
    public static final Object GATHER_SOURCE_IS_FULL_GATHER = true;
    public static final Object GATHER_SOURCE_TABLE_ABBREVIATION = "p";
    /**
     * The backslash escapes the pipe for regex use: "a|b".split("\\|") gives "a" and "b", while
     * split("|") would give "a", "|" and "b".
     */
    public static final String GATHER_SOURCE_REDIS_KEY_DELIMITER = "\\|";
    public static final String GATHER_SOURCE_REDIS_KEY_DELIMITER_UNDERLINE = "_";
    public static final String GATHER_SOURCE_REDIS_KEY_SUPPLEMENT = "supplement";
    public static final String GATHER_SCHEDULED_KEY = "scheduled";
    //连接池常量
    public static final Object INITIAL_SIZE = 10;
    /**
     * The pool starts with 10 connections, keeps 10 idle and allows up to 50 active.
     */
    public static final Object MIN_IDLE = 10;
    public static final Object MAX_ACTIVE = 50;
    /**
     * These three are Long. The eviction names mark milliseconds, so 60000 is one minute and
     * 300000 five minutes.
     */
    public static final Object MAX_WAIT = 60000L;
    public static final Object TIME_BETWEEN_EVICTION_RUNS_MILLIS = 60000L;
    public static final Object MIN_EVICTABLE_IDLE_TIME_MILLIS = 300000L;
    /**
     * The validation query returns a constant and reads no table. Testing runs only while idle;
     * borrow and return checks are off.
     */
    public static final String VALIDATION_QUERY = "SELECT 'x'";
    public static final Object TEST_WHILE_IDLE = true;
    public static final Object TEST_ON_BORROW = false;
    public static final Object TEST_ON_RETURN = false;
    public static final Object POOL_PREPARED_STATEMENTS = false;
    public static final Object MAX_POOL_PREPARED_STATEMENT_PER_CONNECTION_SIZE = 20;

    public static final String GATHER_SINK_BATCH_SIZE =  "sink.batch.size";

    //sink常量
    public static final String GATHER_SINK_REDIS_KEY_DELIMITER = "|";

    //report常量
    public static final String GATHER_SINK_REPORT_NAMES = "report.forms";
    public static final String GATHER_STATUS_TABLE_PREFIX = "GATHER_STATUS_";

    //hbase 常量
    public static final String HBASE_NAME_SPACE = "hbase.name.space";
    public static final String HBASE_NAME_SPACE_DEFAULT = "default";
    public static final String HBASE_ZOOKEEPER_QUORUM = "hbase.zookeeper.quorum";
    public static final String ZOOKEEPER_ZNODE_PARENT = "zookeeper.znode.parent";
    public static final String ZOOKEEPER_ZNODE_PARENT_VALUE = "/hbase-unsecure";
    /**
     * These are the strings "true" and "false", not Boolean, so a namespace switch is compared as
     * text.
     */
    public static final String HBASE_NAME_SPACE_OPEN = "true";
    public static final String HBASE_NAME_SPACE_CLOSE = "false";
    /**
     * Both timeout names are standard HBase client property keys.
     */
    public static final String HBASE_CLIENT_SCANNER_TIMEOUT_PERIOD = "hbase.client.scanner.timeout.period";
    public static final String HBASE_RPC_TIMEOUT = "hbase.rpc.timeout";
    //高德地图key
    public static final String GAO_DE_KEY = "key";
    //redis的配置常量
    public static final String REDIS_HOSTS = "redis.hosts";
    public static final String REDIS_PORT = "redis.port";
    public static final String REDIS_PWD = "redis.password";
    public static final String REDIS_HOST = "redis.host";
    //taos配置常量
    public static final String TAOS_URL = "taos.url";
    public static final String TAOS_USERNAME =  "taos.username";
    public static final String TAOS_PAASWORD = "taos.password";
    public static final String TAOS_DRIVERCLASSNAME = "taos.driverClassName";
    public static final String TAOS_NAMESPACE = "taos.nameSpace";
    public static final String SOURCE_GATHER_DAY = "source.gather.day";
    public static final String SOURCE_ADVANCE_DAY = "source.advance.day";
    /**
     * Unlike the dotted keys, this key is camelCase, so it must appear exactly so in the config.
     */
    public static final String READ_VCID_FROM_MYSQL = "readVcIdFromMysql";
    public static final String HANDLING_EXCEPTION_RESULT ="handling.exception.result" ;

}
