/*
 * Exercises the event side controllers end to end over HTTP: each test saves through the API, then
 * reads back by GET or by a filtered query and checks the JSON answer or, for the Word export, the
 * raw zip response. The event ids come fresh from uid and are never registered as events, so these
 * controllers are expected to take an eventId with no existing event behind it. Every test makes
 * its own unique ids, so the tests share no rows and can run in any order.
 */
package com.alrania.rescue.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Dispatch, progress reports (Word export), uploads, traffic controls and congestions of events. */
class EventSideControllersTest extends EventApiTest {

    @Test
    void dispatchRoundTrip() throws Exception {
        String eventId = uid("e");
        String id = uid("d");
        assertTrue(call(HttpMethod.POST, "/bizEventDispatch/v1/", Map.of("id", id, "eventId", eventId, "dispatchUserId", "u1")).get("state").asBoolean());
        assertEquals("u1", call(HttpMethod.GET, "/bizEventDispatch/v1/" + id, null).get("dispatchUserId").asText());
        // eventId is unique to this test, so a total of exactly 1 shows the filter matched the one
        // dispatch just saved.
        assertEquals(1, call(HttpMethod.POST, "/bizEventDispatch/v1/query", filter("eventId", eventId)).get("total").asInt());
        // Leaving out dispatchUserId makes the save fail with this message instead of a true
        // state, so the field is required.
        assertEquals("派遣人员不能为空", call(HttpMethod.POST, "/bizEventDispatch/v1/", Map.of("eventId", eventId)).get("message").asText());
    }

    @Test
    void progressReportsExportAsWord() throws Exception {
        String road = uid("r");
        // The road row is inserted straight into the table so that the first report, which sends
        // only roadId, gets its roadName filled from it, as the GET below checks.
        jdbc.update("INSERT INTO biz_base_road (ID_, NAME_, IS_DELE_) VALUES (?, '济广高速', '0')", road);
        String eventId = uid("e");
        String first = uid("p");
        String base = "/event/bizEventProgress/v1/";
        assertTrue(call(HttpMethod.POST, base, Map.of("id", first, "eventId", eventId, "eventName", "两车追尾", "roadId", road,
                "reportType", "首报", "uploadTime", "2026-03-05T08:30:00")).get("state").asBoolean());
        // The follow-up has no id, roadId or uploadTime, so the server makes the id; it belongs to
        // the same event and becomes the second issue.
        assertTrue(call(HttpMethod.POST, base, Map.of("eventId", eventId, "eventName", "两车追尾", "reportType", "续报")).get("state").asBoolean());
        assertEquals("济广高速", call(HttpMethod.GET, base + first, null).get("roadName").asText());

        // The export answers with bytes, not JSON, so the raw response is taken; it is a zip with
        // one entry per report, each read whole as UTF-8 text.
        MockHttpServletResponse zip = send(HttpMethod.POST, base + "wordExport", filter("eventId", eventId));
        List<String> docs = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.getContentAsByteArray()))) {
            while (in.getNextEntry() != null) {
                docs.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // Two reports posted for the event give exactly two documents.
        assertEquals(2, docs.size());
        // the newest first; the first report is issue 1, dated by its upload time
        assertTrue(docs.get(1).contains("第1期") && docs.get(1).contains("2026年3月5日") && docs.get(1).contains("首报"), docs.get(1));
        assertTrue(docs.get(0).contains("第2期") && docs.get(0).contains("续报"), docs.get(0));
        // An event id with no reports gets a JSON message instead of an empty zip.
        assertEquals("暂无可导出的数据!!!", call(HttpMethod.POST, base + "wordExport", filter("eventId", "none")).get("message").asText());
    }

    @Test
    void uploadAffirmAndStatus() throws Exception {
        String base = "/event/bizEventUpload/v1/";
        String id = uid("u");
        // eventTel is what the failing save below lacks; status 1 is the starting value that
        // isAffirm moves on.
        assertTrue(call(HttpMethod.POST, base, Map.of("id", id, "eventTel", "13800000000", "status", 1)).get("state").asBoolean());
        assertFalse(call(HttpMethod.POST, base, Map.of("memo", "no phone")).get("state").asBoolean());

        // Affirming moves the upload from status 1 to 2, and updateByStatus then sets the given
        // status back, here 1.
        assertTrue(call(HttpMethod.POST, base + "isAffirm?id=" + id, null).get("state").asBoolean());
        assertEquals(2, call(HttpMethod.GET, base + id, null).get("status").asInt());
        assertTrue(call(HttpMethod.POST, base + "updateByStatus?id=" + id + "&status=1", null).get("state").asBoolean());
        assertEquals(1, call(HttpMethod.GET, base + id, null).get("status").asInt());
        // Both actions fail on an unknown id; isAffirm also answers with a message.
        assertEquals("请核实该事件是否存在", call(HttpMethod.POST, base + "isAffirm?id=none", null).get("message").asText());
        assertFalse(call(HttpMethod.POST, base + "updateByStatus?id=none&status=1", null).get("state").asBoolean());
    }

    @Test
    void trafficControlsAndCongestions() throws Exception {
        String eventId = uid("e");
        String control = "/event/bizTrafficControl/v1/";
        JsonNode saved = call(HttpMethod.POST, control + "list/save", List.of(
                Map.of("eventId", eventId, "measureType", "1", "status", 0),
                Map.of("eventId", eventId, "measureType", "2", "status", 2)));
        assertTrue(saved.get("state").asBoolean(), saved.toString());
        JsonNode rows = call(HttpMethod.POST, control + "query", filter("eventId", eventId)).get("rows");
        assertEquals(2, rows.size());
        // The list save is expected to store status 0 as 1 and keep 2, so measure type 1 reads
        // back 1 and type 2 reads back 2.
        rows.forEach(r -> assertEquals("1".equals(r.get("measureType").asText()) ? 1 : 2, r.get("status").asInt()));

        String congestion = "/event/bizTrafficCongestion/v1/";
        String id = uid("c");
        assertTrue(call(HttpMethod.POST, congestion, Map.of("id", id, "eventId", eventId, "cause", "事故", "status", 1)).get("state").asBoolean());
        // The PUT carries only id and status, yet the cause read below is unchanged, so fields
        // left out of the body keep their stored values.
        assertTrue(call(HttpMethod.PUT, congestion, Map.of("id", id, "status", 2)).get("state").asBoolean());
        JsonNode read = call(HttpMethod.GET, congestion + id, null);
        assertEquals(2, read.get("status").asInt());
        assertEquals("事故", read.get("cause").asText());
        assertTrue(call(HttpMethod.DELETE, congestion + "?ids=" + id, null).get("state").asBoolean());
        // After the delete by ids the filtered query counts zero rows for the event.
        assertEquals(0, call(HttpMethod.POST, congestion + "query", filter("eventId", eventId)).get("total").asInt());
    }
}
