/*
 * Shared base of the patrol tests. It adds to ApiTest's request plumbing (call, send, mvc, mapper,
 * USER_ID, ORG_ID) JSON body builders and checks on the answer envelope. It also adds a multipart
 * upload, polling for asynchronous job effects, and direct JDBC setup of rows the patrol endpoints
 * read. Answers are judged by their state flag and message text, not by HTTP status.
 */
package com.alrania.rescue.patrol;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

/** Helpers of the patrol tests: raw answers (files), uploads, data of other parts, waiting for jobs. */
abstract class PatrolApiTest extends ApiTest {

    @Autowired
    protected JdbcTemplate jdbc;

    protected static String uid(String prefix) {
        // The nanoTime suffix keeps ids from separate calls apart, so tests do not see each
        // other's rows.
        return prefix + "-" + System.nanoTime();
    }

    /** Map of key/value pairs. */
    protected static Map<String, Object> map(Object... kv) {
        // A mutable HashMap, so tests can put and remove keys afterwards. An odd number of
        // arguments throws on the missing value, and a key that is not a String throws
        // ClassCastException.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Query filter of one condition. */
    protected static Map<String, Object> where(String property, Object value) {
        // For example, where("teamId", "t") becomes {querys: [{property: teamId, value: t}]}.
        return map("querys", new Object[]{map("property", property, "value", value)});
    }

    protected JsonNode ok(HttpMethod method, String url, Object body) throws Exception {
        JsonNode answer = call(method, url, body);
        // path gives a missing node when state is absent, and that node reads as false, so such
        // answers fail too; the URL and the answer go into the failure message.
        assertTrue(answer.path("state").asBoolean(), url + " " + answer);
        return answer;
    }

    protected void refused(String message, HttpMethod method, String url, Object body) throws Exception {
        JsonNode answer = call(method, url, body);
        assertEquals(false, answer.path("state").asBoolean(), answer.toString());
        // A refusal needs state false and a message containing the given fragment.
        assertTrue(answer.path("message").asText().contains(message), answer.toString());
    }

    protected JsonNode upload(String url, byte[] xlsx, String... params) throws Exception {
        // The file part is named "file" and the params are name/value pairs; the user, org and
        // tenant 't1' headers are sent as well.
        MockHttpServletRequestBuilder req = multipart(url).file(new MockMultipartFile("file", "data.xlsx", null, xlsx))
                .header("X-User-Id", USER_ID).header("X-Org-Id", ORG_ID).header("X-Tenant-Id", "t1");
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        // The body is decoded as UTF-8 so that non-ASCII messages compare correctly.
        return mapper.readTree(mvc.perform(req).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** Waits up to 30 s for a Quartz job's effect. */
    protected static void await(Callable<Boolean> done) throws Exception {
        // 150 tries × 200 ms gives the 30 s limit; one last call after the loop decides the
        // assertion.
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(200);
        }
        assertTrue(done.call(), "job had no effect");
    }

    protected int count(String sql, Object... args) {
        // A NULL result makes the unboxing to int throw.
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** An org of the test user with a road (the roads the patrol statistics cover). */
    protected String roadOfTestOrg() throws Exception {
        // INSERT IGNORE keeps a single org row when several tests call this; PATH_ is the org id
        // followed by a dot.
        jdbc.update("INSERT IGNORE INTO UC_ORG (ID_, NAME_, CODE_, PARENT_ID_, PATH_) VALUES (?, 'test org', ?, '0', ?)",
                ORG_ID, ORG_ID, ORG_ID + ".");
        String roadId = uid("road");
        // xcUploadImage 1 is the flag that tasks on this road report as uploadImage.
        ok(HttpMethod.POST, "/bizBaseRoad/v1/", map("id", roadId, "name", "Road " + roadId, "orgId", ORG_ID, "xcUploadImage", 1));
        return roadId;
    }

    /** A team member (base part) with the given user id, bound to the team. */
    protected String member(String name, String userId, String teamId) {
        String id = uid("m");
        // Both the member row and its team binding are written with IS_DELE_ '0', so statistics
        // and power queries treat them as active.
        jdbc.update("INSERT INTO biz_base_team_member (ID_, NAME_, USER_ID_, IS_DELE_) VALUES (?, ?, ?, '0')", id, name, userId);
        jdbc.update("INSERT INTO biz_bind_member (ID_, TEAM_ID_, MEMBER_ID_, IS_DELE_) VALUES (?, ?, ?, '0')", uid("b"), teamId, id);
        return id;
    }
}
