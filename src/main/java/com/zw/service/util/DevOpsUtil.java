/*
 * Pushes heartbeat, message and task-state events as form-encoded JSON to a monitoring URL set
 * from Properties. init must run first, because it sets the enable flag, URL, version and project
 * id that every push reads. When the flag is off, every push returns at once. A per-message time
 * cache spaces out repeated messages with the same id.
 */
package com.zw.service.util;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zw.conf.DevopsConstant;
import com.zw.service.entity.monitor.TaskStateEntity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class DevOpsUtil {
    /**
     * Maps "projectId_messageId" to the epoch second of the last send that was allowed.
     */
    private static Map<String, Long> MESSAGE_SEND_TIME_CACHE = new ConcurrentHashMap<>();
    /**
     * Seconds, used both as the heartbeat period and as the minimum gap between messages with the
     * same id.
     */
    public static Integer INTERVAL_TIME = 180;
    public static boolean enable = Boolean.FALSE;
    public static String monitorUrl;
    public static String version;
    public static String projectId;

    /**
     * Fields are set even when monitoring is disabled. In that case null is returned and no timer
     * is started.
     */
    public static Timer init(Properties pros) {
        enable = Boolean.parseBoolean(pros.getProperty("monitor.enable", "false"));
        monitorUrl = pros.getProperty("monitor.push.url");
        version = pros.getProperty("version");
        projectId = pros.getProperty("project.id");
        if (!enable) {
            return null;
        }
        // 心跳：守护线程的定时器，立即推送一次，之后每 INTERVAL_TIME 秒推送一次
        Timer heart = new Timer("devops-heart", true);
        // The daemon timer does not keep the JVM alive. The period is 180 seconds, which is 180000
        // ms.
        heart.schedule(new TimerTask() {
            @Override
            public void run() {
                pushProjectHeart();
            }
        }, 0, INTERVAL_TIME * 1000L);
        return heart;
    }

    public static void pushProjectHeart() {
        if (!enable) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("messageType", DevopsConstant.MESSAGE_TYPE_HEART);
        httpPost(paramMap);
    }

    public static void pushMessage(String message, String messageType, String clientId) {
        if (!enable) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("message", message);
        paramMap.put("messageType", messageType);
        paramMap.put("clientId", clientId);
        httpPost(paramMap);
    }

    /**
     * Sends only when checkMessage allows messageId at this time.
     */
    public void pushMessageOnCheck(String message, String messageId, String messageType, String clientId) {
        if (checkMessage(messageId)) {
            pushMessage(message, messageType, clientId);
        }
    }

    /**
     * 推送开始任务消息
     *
     * @param messageType
     * @param taskId
     */
    public static TaskStateEntity pushStartTaskMessage(String messageType, String taskId, String clientId) {
        if (!enable) {
            return null;
        }
        long startTime = System.currentTimeMillis() / 1000;
        TaskStateEntity taskEntity = new TaskStateEntity(projectId, taskId, startTime, startTime, 1);
        pushMessage(JSON.toJSONString(taskEntity, SerializerFeature.WriteMapNullValue), messageType, clientId);
        return taskEntity;
    }

    /**
     * Sets state 2 and the end time. A remark is added when errorNum is positive. A null errorNum
     * fails on unboxing.
     */
    public static void pushEndTaskMessage(TaskStateEntity taskEntity, String messageType, Integer errorNum, String clientId) {
        if (!enable) {
            return;
        }
        long endTime = System.currentTimeMillis() / 1000;
        taskEntity.setEndTime(endTime);
        taskEntity.setState(2);
        if (errorNum > 0) {
            taskEntity.setRemark(DevopsConstant.RUNNING_ERROR);
        }
        pushMessage(JSON.toJSONString(taskEntity, SerializerFeature.WriteMapNullValue), messageType, clientId);
    }

    /**
     * post请求
     */
    private static void httpPost(Map<String, Object> paramMap) {
        try {
            paramMap.put("projectId", projectId);
            paramMap.put("version", version);
            // Sent as the URL-encoded form body "data=<json>"; projectId and version are added to
            // every payload. Failures are swallowed, so pushes are best-effort.
            String reqeustParam = "data=" + URLEncoder.encode(JSON.toJSONString(paramMap), StandardCharsets.UTF_8);
            HttpRequest.post(monitorUrl).body(reqeustParam).execute().body();
        } catch (Exception e) {
            // 无处理
        }
    }

    /**
     * 检查消息key是否满足发送间隔
     *
     * @param messageId
     * @return
     */
    private static synchronized boolean checkMessage(String messageId) {
        // synchronized makes the read and the write one step. The first call sees lastTime 0 and
        // passes. A repeat 100 s later fails because 100 > 180 is false. A repeat after 181 s
        // passes, and exactly 180 s is still blocked.
        Long nowTime = System.currentTimeMillis() / 1000;
        String key = projectId + "_" + messageId;
        Long lastTime = MESSAGE_SEND_TIME_CACHE.getOrDefault(key, 0L);
        boolean result = (nowTime - lastTime) > INTERVAL_TIME;
        if (result) {
            MESSAGE_SEND_TIME_CACHE.put(key, nowTime);
        }
        return result;
    }
}
