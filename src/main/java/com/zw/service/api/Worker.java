/*
 * Contract for a report job. handle runs once per monitor and its boolean tells the caller whether
 * that monitor succeeded. The beforeEach and scan overloads fetch result lists for one monitor and
 * period. afterAll runs once after every handle call.
 */
package com.zw.service.api;

import com.zw.service.entity.GatherMeta;

import java.util.List;
import java.util.Map;

import org.apache.hadoop.hbase.client.Result;

/**
 * 报表作业：逐个监控对象计算（handle），全部处理完后统一入库（afterAll）。
 */
public interface Worker {

    /**
     * The id arrives twice, as text and as its 16 rowkey bytes; a false return is counted as a
     * failure by ReportApplication.
     */
    boolean handle(String vcId, byte[] vcIdBytes);

    Map<String, List<Result>> beforeEach(byte[] vcIdBytes, GatherMeta gatherMeta) throws Exception;

    Map<String, List<Result>> scan(byte[] vcIdBytes, GatherMeta gatherMeta, String[] tables) throws Exception;

    Map<String, List<Result>> beforeEach(byte[] vcIdBytes, GatherMeta gatherMeta, String[] tables, String scanParameter) throws Exception;

    Map<String, List<Result>> scan(byte[] vcIdBytes, GatherMeta gatherMeta, String[] tables, String scanParameter) throws Exception;

    void afterAll() throws Exception;
}
