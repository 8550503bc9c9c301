/*
 * Defines the fixed string keys used to read a gather flow's settings: the flow's own name,
 * version, parallel and params fields, its list of jobs, the per-job and per-task entries (name,
 * open, params, and a task's source, transform and sink), plus project id and monitor settings. It
 * holds only constants.
 */
package com.zw.conf;

public class ConfigKeys {
    public static final String GATHER_JSON_NAME = "name";
    public static final String GATHER_JSON_VERSION = "version";
    public static final String GATHER_JSON_PARALLER = "parallel";
    public static final String GATHER_JSON_PARAMS = "params";

    public static final String GATHER_JSON_JOBS = "jobs";
    /**
     * Job and task keys carry a dotted "job." or "task." prefix, while the flow-level keys above
     * are bare words.
     */
    public static final String GATHER_JOB_NAME = "job.name";
    public static final String GATHER_JOB_OPEN = "job.open";
    public static final String GATHER_JOB_PARAMS = "job.params";
    public static final String GATHER_JOB = "job";

    public static final String GATHER_TASK_NAME = "task.name";
    public static final String GATHER_TASK_OPEN = "task.open";
    public static final String GATHER_TASK_PARAMS = "task.params";
    public static final String GATHER_TASK_SOURCE = "task.source";
    public static final String GATHER_TASK_TRANSFORM = "task.transform";
    public static final String GATHER_TASK_SINK = "task.sink";

    /**
     * This holds the same text, "version", as GATHER_JSON_VERSION, so both constants match one
     * key.
     */
    public static final String VERSION = "version";

    public static final String PROJECT_ID = "project.id";

    public static final String MONITOR_PUSH_URL = "monitor.push.url";

    public static final String MONITOR_ENABLE = "monitor.enable";

}
