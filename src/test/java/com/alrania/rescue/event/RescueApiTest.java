/*
 * Base for rescue tests that must act as a chosen user and team: send builds a MockMvc request
 * carrying the identity headers and returns the raw response, and callAs parses that response as
 * JSON. newRescue and step create a rescue order and its handle steps through the API, asserting
 * that each save reports a true state. The JdbcTemplate lets subclasses seed or read rows
 * directly.
 */
package com.alrania.rescue.event;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

/** Calls of the rescue part: as another user and team, raw answers for the file exports, data helpers. */
abstract class RescueApiTest extends ApiTest {

    @Autowired
    protected JdbcTemplate jdbc;

    /** Sent as userId of orgId, in team teamId when not null. */
    protected MockHttpServletResponse send(String userId, String orgId, String teamId, HttpMethod method, String url, Object body) throws Exception {
        MockHttpServletRequestBuilder req = request(method, url)
                .header("X-User-Id", userId).header("X-User-Name", userId).header("X-Org-Id", orgId).header("X-Org-Name", orgId);
        // With a null teamId no team headers are sent at all, so the request acts as a user
        // outside any team.
        if (teamId != null) {
            req.header("X-Team-Id", teamId).header("X-Team-Name", "team " + teamId);
        }
        if (body != null) {
            // A String body is sent as is, which allows raw or malformed JSON; any other body is
            // serialized with the shared mapper.
            req.contentType(MediaType.APPLICATION_JSON)
                    .content(body instanceof String ? (String) body : mapper.writeValueAsString(body));
        }
        return mvc.perform(req).andReturn().getResponse();
    }

    protected JsonNode callAs(String userId, String teamId, HttpMethod method, String url, Object body) throws Exception {
        String text = send(userId, ORG_ID, teamId, method, url, body).getContentAsString(StandardCharsets.UTF_8);
        // An empty answer becomes a null node instead of a parse error, so callers can check
        // isNull.
        return text.isEmpty() ? mapper.nullNode() : mapper.readTree(text);
    }

    protected static Map<String, Object> filter(String property, Object value) {
        return Map.of("querys", new Object[]{Map.of("property", property, "value", value, "operation", "EQUAL")});
    }

    /** Creates a rescue order through the API; extra fields are added to the body. */
    protected String newRescue(String roadId, Object... extra) throws Exception {
        // System.nanoTime keeps ids unique across tests that share one database.
        String id = "r-" + System.nanoTime();
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("roadId", roadId);
        body.put("roadName", "road " + roadId);
        // The plate takes the id's last five characters, e.g. id r-123456789 gives A56789.
        body.put("carCode", "A" + id.substring(id.length() - 5));
        // extra must hold name, value pairs with String names; they are put after the defaults, so
        // they can override id, roadId, roadName or carCode, and an odd count fails with an index
        // error.
        for (int i = 0; i < extra.length; i += 2) {
            body.put((String) extra[i], extra[i + 1]);
        }
        JsonNode created = call(HttpMethod.POST, "/event/bizRescueInfo/v1/", body);
        assertTrue(created.get("state").asBoolean(), created.toString());
        return id;
    }

    protected void step(String rescueId, String node, String time, Object cost) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("rescueId", rescueId);
        body.put("rescueNode", node);
        body.put("handleTime", time);
        body.put("handleInfo", "node " + node);
        // cost is put only when given, so a null leaves the field out of the JSON instead of
        // sending null.
        if (cost != null) {
            body.put("cost", cost);
        }
        JsonNode saved = call(HttpMethod.POST, "/event/bizRescueHandle/v1/", body);
        assertTrue(saved.get("state").asBoolean(), saved.toString());
    }
}
