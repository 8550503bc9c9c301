/*
 * Exercises DevOpsUtil against an HttpServer on a free local port, which stores the JSON after
 * data= from each request in POSTED. Every test calls init(), which reconfigures DevOpsUtil's
 * static settings with the receiver's URL. init() then waits for the first heartbeat and stops the
 * heartbeat timer. posted() selects stored messages by messageType. The receiver, POSTED and
 * DevOpsUtil's settings are all static, so each test relies on init() clearing POSTED first.
 */
package com.zw.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zw.conf.DevopsConstant;
import com.zw.service.entity.monitor.TaskStateEntity;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 推送到测试自己在本机启动的接收端，检查收到的 data= 表单。
 */
public class DevOpsUtilTest {

    /**
     * The server's handler thread writes this list while the test thread reads it, hence a
     * concurrent list.
     */
    private static final List<JSONObject> POSTED = new CopyOnWriteArrayList<>();

    private static HttpServer receiver;

    @BeforeClass
    public static void startReceiver() throws Exception {
        // Port 0 lets the system choose a free port; init() reads it back for monitor.push.url.
        receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        receiver.createContext("/", exchange -> {
            // Decoding the whole body before stripping the data= prefix relies on the form having
            // that single field.
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            POSTED.add(JSON.parseObject(form.substring("data=".length())));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        receiver.start();
    }

    @AfterClass
    public static void stopReceiver() {
        // Switching the static flag off stops later code in this JVM from posting to a receiver
        // that is about to stop.
        DevOpsUtil.enable = false;
        receiver.stop(0);
    }

    @Test
    public void initStartsTheHeartbeat() throws Exception {
        init(true);

        JSONObject heart = posted(DevopsConstant.MESSAGE_TYPE_HEART).get(0);
        assertEquals("offline-report-test", heart.getString("projectId"));
        assertEquals("2.0.1", heart.getString("version"));
    }

    @Test
    public void pushesTaskStartAndEnd() throws Exception {
        init(true);

        // The entity returned by the start call is what the end call completes. Passing 1 as the
        // result is expected to give state 2 with the RUNNING_ERROR remark.
        TaskStateEntity task = DevOpsUtil.pushStartTaskMessage(DevopsConstant.MESSAGE_TYPE_TASK, DevopsConstant.TASK_ID_A01001, "client-1");
        DevOpsUtil.pushEndTaskMessage(task, DevopsConstant.MESSAGE_TYPE_TASK, 1, "client-1");

        List<JSONObject> states = posted(DevopsConstant.MESSAGE_TYPE_TASK);
        assertEquals(2, states.size());
        assertEquals("client-1", states.get(0).getString("clientId"));
        // The outer object carries clientId, and the task details arrive as a JSON string in
        // message.
        JSONObject start = JSON.parseObject(states.get(0).getString("message"));
        assertEquals(1, start.getIntValue("state"));
        assertEquals(DevopsConstant.TASK_ID_A01001, start.getString("taskId"));
        assertEquals("offline-report-test", start.getString("projectId"));
        JSONObject end = JSON.parseObject(states.get(1).getString("message"));
        assertEquals(2, end.getIntValue("state"));
        assertEquals(DevopsConstant.RUNNING_ERROR, end.getString("remark"));
        assertTrue(end.getLong("endTime") >= start.getLong("startTime"));
    }

    @Test
    public void sendsOneMessageIdOncePerInterval() throws Exception {
        init(true);
        // The nanoTime suffix keeps the id unique, so an id recorded earlier in this JVM cannot
        // suppress the first send.
        String messageId = "data-late-" + System.nanoTime();

        // Two separate instances are used, which shows the record of sent ids is not kept per
        // instance. The second call with the same id posts nothing.
        new DevOpsUtil().pushMessageOnCheck("first", messageId, DevopsConstant.MESSAGE_TYPE_ALARM, "client-1");
        new DevOpsUtil().pushMessageOnCheck("second", messageId, DevopsConstant.MESSAGE_TYPE_ALARM, "client-1");

        List<JSONObject> alarms = posted(DevopsConstant.MESSAGE_TYPE_ALARM);
        assertEquals(1, alarms.size());
        assertEquals("first", alarms.get(0).getString("message"));
    }

    @Test
    public void encodesTheFormSoAmpersandPlusAndPercentArrive() throws Exception {
        init(true);

        // The &, =, + and % would split or alter the form unless the sender URL-encodes it. One
        // decode on the receiver restores the text.
        DevOpsUtil.pushMessage("速度&限速=80+20 100%", DevopsConstant.MESSAGE_TYPE_ALARM, "client-1");

        assertEquals("速度&限速=80+20 100%", posted(DevopsConstant.MESSAGE_TYPE_ALARM).get(0).getString("message"));
    }

    @Test
    public void postsNothingWhenMonitoringIsOff() throws Exception {
        init(false);

        DevOpsUtil.pushProjectHeart();
        DevOpsUtil.pushMessage("message", DevopsConstant.MESSAGE_TYPE_ALARM, "client-1");
        assertNull(DevOpsUtil.pushStartTaskMessage(DevopsConstant.MESSAGE_TYPE_TASK, DevopsConstant.TASK_ID_A01001, "client-1"));

        assertTrue(POSTED.isEmpty());
        // Properties without monitor.enable also give no heartbeat timer.
        assertNull(DevOpsUtil.init(new Properties()));
    }

    /**
     * 打开监控时等到第一次心跳到达后停止心跳，之后收到的只是测试自己推送的消息。
     */
    private static void init(boolean enable) throws Exception {
        // Cleared first so that messages from earlier tests do not count.
        POSTED.clear();
        Properties properties = new Properties();
        properties.setProperty("monitor.enable", String.valueOf(enable));
        properties.setProperty("monitor.push.url", "http://127.0.0.1:" + receiver.getAddress().getPort() + "/");
        properties.setProperty("version", "2.0.1");
        properties.setProperty("project.id", "offline-report-test");
        Timer heart = DevOpsUtil.init(properties);
        if (!enable) {
            assertNull(heart);
            return;
        }
        // Polls at most 100 times at 100 ms, about 10 s, for the first heartbeat.
        for (int i = 0; i < 100 && posted(DevopsConstant.MESSAGE_TYPE_HEART).isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Cancelling before the assertion stops the timer even when no heartbeat arrived and the
        // test then fails.
        heart.cancel();
        assertFalse(posted(DevopsConstant.MESSAGE_TYPE_HEART).isEmpty());
    }

    private static List<JSONObject> posted(String messageType) {
        return POSTED.stream().filter(message -> messageType.equals(message.getString("messageType")))
                .collect(Collectors.toList());
    }
}
