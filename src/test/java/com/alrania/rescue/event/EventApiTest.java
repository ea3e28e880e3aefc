package com.alrania.rescue.event;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

/** Calls of the event part: raw answers for the file exports and the data the tests start from. */
abstract class EventApiTest extends ApiTest {

    protected static final String EVENT = "/event/bizEventInfo/v1/";
    protected static final String HANDLE = "/event/bizEventHandle/v1/";

    @Autowired
    protected JdbcTemplate jdbc;

    protected static String uid(String prefix) {
        return prefix + "-" + System.nanoTime();
    }

    protected static Map<String, Object> filter(String property, Object value) {
        return Map.of("querys", new Object[]{Map.of("property", property, "value", value, "operation", "EQUAL")});
    }

    /** A new event body on the road with the given road-network type; extra fields as name, value pairs. */
    protected static Map<String, Object> event(String roadId, String lwType, Object... extra) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", uid("e"));
        body.put("eventTime", "2026-03-05T08:00:00");
        body.put("lwEventType", lwType);
        body.put("roadId", roadId);
        body.put("roadName", "road " + roadId);
        for (int i = 0; i < extra.length; i += 2) {
            body.put((String) extra[i], extra[i + 1]);
        }
        return body;
    }

    /** Registers the event (status -1) and returns its id. */
    protected String create(Map<String, Object> body) throws Exception {
        JsonNode created = call(HttpMethod.POST, EVENT, body);
        assertTrue(created.get("state").asBoolean(), created.toString());
        return (String) body.get("id");
    }

    /** Registers and appoints the event (status 1) and returns its id; the whole event goes to both. */
    protected String appointed(Map<String, Object> body) throws Exception {
        String id = create(body);
        JsonNode appointed = call(HttpMethod.POST, EVENT + "appoint", body);
        assertTrue(appointed.get("state").asBoolean(), appointed.toString());
        return id;
    }

    protected JsonNode detail(String id) throws Exception {
        return call(HttpMethod.GET, EVENT + "full/" + id, null);
    }

    protected int status(String id) {
        return jdbc.queryForObject("SELECT EVENT_STATUS_ FROM biz_event_info WHERE ID_ = ?", Integer.class, id);
    }

    /** The event's live handle nodes in order, e.g. "1,2,3". */
    protected String nodes(String id) throws Exception {
        JsonNode hands = call(HttpMethod.GET, HANDLE + "list?eventId=" + id, null).get("value");
        StringBuilder sb = new StringBuilder();
        hands.forEach(h -> sb.append(sb.length() == 0 ? "" : ",").append(h.get("eventNode").asText()));
        return sb.toString();
    }

    /** A top-level dictionary entry (dictionary code, entry value, entry name), kept when present. */
    protected void dict(String code, String value, String name) {
        String dictId = "test-dict-" + code;
        jdbc.update("INSERT IGNORE INTO SYS_DICTIONARY (ID_, CODE_, NAME_, SORT_, IS_DELE_) VALUES (?, ?, ?, 0, '0')", dictId, code, code);
        jdbc.update("INSERT IGNORE INTO SYS_DICTIONARY_DETAIL (ID_, DICT_ID_, VALUE_, NAME_, SORT_, IS_DELE_) VALUES (?, ?, ?, ?, 0, '0')",
                dictId + "-" + value, dictId, value, name);
    }
}
