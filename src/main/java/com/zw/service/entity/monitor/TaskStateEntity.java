/*
 * Lombok @Data status record. The constructor sets every field except remark, which stays null
 * until setRemark is called. The explicit constructor means there is no no-argument one.
 */
package com.zw.service.entity.monitor;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送到运维监控的任务状态：state 1 为开始，2 为结束；时间为秒。
 */
@Data
public class TaskStateEntity implements Serializable {
    private String projectId;
    private String taskId;
    private Long startTime;
    private Long endTime;
    private Integer state;
    private String remark;

    public TaskStateEntity(String projectId, String taskId, Long startTime, Long endTime, Integer state) {
        this.projectId = projectId;
        this.taskId = taskId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.state = state;
    }
}
