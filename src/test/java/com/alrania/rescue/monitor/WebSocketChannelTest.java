/*
 * Connects WebSocket clients from java.net.http to the service's Netty endpoint on netty.port and
 * checks what they receive. Each Client collects complete text messages in a queue, and tests wait
 * for a matching one with next or push; messages that do not match are dropped. Pushes are
 * triggered through the early-warning endpoints and through scheduled jobs. The test also covers
 * heartbeat replies, direct messages between accounts and the closing of a channel that names
 * another account as sender.
 */
package com.alrania.rescue.monitor;

import com.alrania.job.persistence.manager.SchedulerService;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

/** The Netty WebSocket channel started with the service, used by a real WebSocket client. */
class WebSocketChannelTest extends MonitorTest {

    @Value("${netty.port}")
    int port;
    @Autowired
    SchedulerService scheduler;

    /**
     * Pairs the listener with its socket; the account goes in the query string of the /ws path.
     */
    final class Client implements WebSocket.Listener {
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final WebSocket socket;
        /**
         * Text may arrive in fragments, which are joined here until the last one.
         */
        private final StringBuilder part = new StringBuilder();

        Client(String query) {
            // join blocks until the handshake completes, so a Client is connected once
            // constructed.
            socket = HttpClient.newHttpClient().newWebSocketBuilder()
                    .buildAsync(URI.create("ws://127.0.0.1:" + port + "/ws" + query), this).join();
        }

        @Override
        public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
            part.append(data);
            if (last) {
                received.add(part.toString());
                part.setLength(0);
            }
            // The java.net.http WebSocket delivers a further message only after request is called;
            // without this the client would stop receiving after the first one.
            ws.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket ws, int statusCode, String reason) {
            // The close reason is queued as text so tests can wait for it like any other message.
            received.add("closed " + reason);
            return null;
        }

        void send(Object message) throws Exception {
            socket.sendText(mapper.writeValueAsString(message), true).join();
        }

        String next(Predicate<String> match) throws InterruptedException {
            return next(match, 10_000);
        }

        String next(Predicate<String> match, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            // Each poll waits only for the time still left. Non-matching messages are dropped, and
            // null means the deadline passed.
            for (String s; (s = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                if (match.test(s)) {
                    return s;
                }
            }
            return null;
        }

        JsonNode push(String topic) throws Exception {
            // Matches the JSON text literally, so it relies on the server writing
            // "messageType":"<topic>" without spaces.
            String s = next(t -> t.contains("\"messageType\":\"" + topic + "\""));
            assertNotNull(s, "no " + topic + " push");
            return mapper.readTree(s);
        }
    }

    /** The early-warning ledger's create, update and delete, and their pushes. */
    @Test
    void registeredClientsGetRefreshMessages() throws Exception {
        String accA = uid("acc");
        String accB = uid("acc");
        Client a = new Client("?account=" + accA);
        Client b = new Client("?account=" + accB);
        b.send(Map.of("messageType", "ping", "sender", accB, "message", "monitor-page"));
        // The ping's reply contains 心跳响应时间. Client a never pings, yet it still receives the pushes
        // below.
        assertNotNull(b.next(s -> s.contains("心跳响应时间")));

        // the warning endpoints push YJXX after a normal return, not after an error
        String road = uid("road");
        call(POST, EarlyWarningTest.URL, Map.of("roadId", road, "warningContent", "大雾"));
        for (Client c : new Client[]{a, b}) {
            JsonNode push = c.push("YJXX");
            assertEquals("ADD", push.get("operate").asText());
            assertEquals("YJXX", push.get("topic").asText());
            assertEquals("SUCCESS", push.get("data").get("status").asText());
            // USER_ID is the user that MonitorTest sends in the request headers.
            assertEquals(USER_ID, push.get("userId").asText());
        }
        // The refused create pushes nothing: the next YJXX push on a must be the UPDATE below, not
        // another ADD.
        assertTrue(failure(() -> call(POST, EarlyWarningTest.URL, Map.of("roadId", road, "pegSVal", "K12#300")))
                .contains("输入的桩号不符合要求"));
        // queryForObject needs exactly one row, so this also shows the refused create stored
        // nothing.
        String id = jdbc.queryForObject("SELECT ID_ FROM biz_early_warning_management WHERE ROAD_ID_ = ?", String.class, road);
        assertTrue(call(PUT, EarlyWarningTest.URL, Map.of("id", id, "warningContent", "团雾")).get("state").asBoolean());
        // Client b's UPDATE and DELETE pushes stay queued, and its push calls below skip them.
        assertEquals("UPDATE", a.push("YJXX").get("operate").asText());
        assertEquals("团雾", call(GET, EarlyWarningTest.URL + id, null).get("warningContent").asText());
        assertTrue(call(DELETE, EarlyWarningTest.URL + "?ids=" + id, null).get("state").asBoolean());
        assertEquals("DELETE", a.push("YJXX").get("operate").asText());
        assertEquals(0, call(POST, EarlyWarningTest.URL + "query", filter("roadId", road)).get("total").asInt());

        // a message to one account reaches only that account's channels
        a.send(Map.of("messageType", "msg", "sender", accA, "receiver", accB, "message", "hello " + accB));
        assertNotNull(b.next(s -> s.equals("hello " + accB)));
        // Waits one second to show that a receives nothing addressed to accB.
        assertNull(a.next(s -> s.equals("hello " + accB), 1000));
        // a channel that names another account as sender is closed instead of joining that account
        Client spoofer = new Client("?account=" + uid("acc"));
        spoofer.send(Map.of("messageType", "ping", "sender", accB, "message", "monitor-page"));
        // The server closes with reason 未登录！, which onClose queues after the word closed.
        assertNotNull(spoofer.next(s -> s.equals("closed 未登录！")));

        // the duty-roster and call-agent jobs push ZBRY and YXDD
        for (String[] job : new String[][]{{"ZbUserJob", "ZBRY"}, {"ZnAgentJob", "YXDD"}}) {
            String name = uid(job[0]);
            // The jobs get unique names, and their triggers use the same one-time form as in
            // EarlyWarningTest.
            assertTrue(scheduler.addJob(name, "com.alrania.rescue.job." + job[0], null, null).getState());
            scheduler.addTrigger(name, name, "{\"type\":1,\"timeInterval\":\"2000-01-01 00:00:00\"}");
            assertEquals("ADD", b.push(job[1]).get("operate").asText());
            // the run's one-time trigger removes itself when the job is done; the job is deleted after it
            for (int i = 0; i < 50 && scheduler.isTriggerExists(name); i++) {
                Thread.sleep(100);
            }
            scheduler.delJob(name);
        }
        // The server already closed the spoofer's channel, so only a and b are closed here.
        a.socket.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
        b.socket.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
    }
}
