/*
 * Pushes rescue orders, their process steps and step images as JSON to the external rescue
 * endpoints, then checks the rescue tables, the stored file and the receive record for each push.
 * The setup creates a road whose code is a fresh section code and a team on that road named after
 * its id. Orders name the section code and the team name, and the endpoint resolves these to the
 * road and team ids. Steps and images find their rescue by order id, so the order must be pushed
 * first. Responses carry a code field: 200 on success, and 500 when a step's order or an image's
 * step is unknown.
 */
package com.alrania.rescue.external;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Rescue orders, their steps and step images pushed by the rescue platform (external/api). */
class ReceiveRescueControllerTest extends ExternalApiTest {

    /**
     * Fresh per test, so the section code matches only this test's road.
     */
    private String sectionCode;
    private String roadId;
    private String teamId;
    private String teamName;

    @BeforeEach
    void roadAndTeam() throws Exception {
        sectionCode = "YG" + System.nanoTime();
        roadId = road(sectionCode);
        teamId = "team-" + System.nanoTime();
        // Orders identify their team by name, so the name is made unique per test.
        teamName = "救援队" + teamId;
        JsonNode r = call(HttpMethod.POST, "/bizBaseTeam/v1/", Map.of("id", teamId, "name", teamName, "roadId", roadId));
        assertTrue(r.get("state").asBoolean(), r.toString());
    }

    /**
     * Map.of is immutable and takes at most ten pairs, so the order is built in a HashMap, the
     * remaining fields are added with putAll, and tests can still override entries.
     */
    private Map<String, Object> order(String orderId, String payMoney) {
        Map<String, Object> o = new HashMap<>(Map.of("orderId", orderId, "sectionCode", sectionCode, "teamName", teamName,
                "orderCaseType", "1", "caseCarNum", "渝B12345", "caseCarType", "12", "stake", "G75K1234M500", "direction", "0",
                "missionCarNum", "渝C99999", "missionPeopleName", "王师傅"));
        // payMoney varies between calls so the update test can see the cost replaced.
        o.putAll(Map.of("payMoney", payMoney, "payRealMoney", "280", "mileage", 12, "caseHappenTime", "2024-06-10 08:00:00"));
        return o;
    }

    @Test
    void rescueOrderIsAddedThenUpdated() throws Exception {
        String orderId = "ord-" + System.nanoTime();
        // updateRescue both creates and updates, keyed by orderId, which becomes the rescue row's
        // ID_.
        JsonNode r = call(HttpMethod.POST, "/external/api/updateRescue", order(orderId, "300"));
        assertEquals(200, r.get("code").asInt(), r.toString());
        assertEquals(orderId, r.get("data").get("orderId").asText());

        Map<String, Object> info = row("SELECT * FROM biz_rescue_info WHERE ID_ = ?", orderId);
        assertEquals(roadId, info.get("ROAD_ID_"));
        assertEquals(teamId, info.get("TEAM_ID_"));
        // Order case type "1" is stored as rescue type 2, and car type "12" as car class 2.
        assertEquals(2, ((Number) info.get("RESCUE_TYPE_")).intValue());
        assertEquals(2, ((Number) info.get("CAR_CLASS_")).intValue());
        // From the stake G75K1234M500 only the kilometre part K1234 is kept.
        assertEquals("K1234", info.get("PEG_VAL_"));
        // Direction "0" is stored as "2".
        assertEquals("2", info.get("DIRECTION_"));
        assertTrue(((String) info.get("RESCUE_NO_")).startsWith("jydjh"));
        // The mission car and the mission person go to their own car and dispatch rows, linked by
        // RESCUE_ID_.
        assertEquals("渝C99999", row("SELECT * FROM biz_rescue_car WHERE RESCUE_ID_ = ?", orderId).get("DISPATCH_CAR_CODE_"));
        assertEquals("王师傅", row("SELECT * FROM biz_rescue_dispatch WHERE RESCUE_ID_ = ?", orderId).get("DISPATCH_USER_NAME_"));
        assertEquals(1, receive(orderId).get("PROCESS_STATUS_"));

        // the update replaces the cost and keeps the rescue number
        call(HttpMethod.POST, "/external/api/updateRescue", order(orderId, "350"));
        // After the second push exactly one cost row remains, and it holds the new amount of 350.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_rescue_cost WHERE RESCUE_ID_ = ?", Integer.class, orderId));
        assertEquals(350.0, ((Number) row("SELECT * FROM biz_rescue_cost WHERE RESCUE_ID_ = ?", orderId).get("SHOULD_MONEY_")).doubleValue());
        assertEquals(info.get("RESCUE_NO_"), row("SELECT * FROM biz_rescue_info WHERE ID_ = ?", orderId).get("RESCUE_NO_"));
    }

    @Test
    void stepAndItsImageAttachToTheRescue() throws Exception {
        String orderId = "ord-" + System.nanoTime();
        call(HttpMethod.POST, "/external/api/updateRescue", order(orderId, "300"));
        // The numeric node id, together with the rescue id, identifies the handle row.
        long nodeId = System.nanoTime();
        JsonNode r = call(HttpMethod.POST, "/external/api/addDoRescue", Map.of("id", nodeId, "orderId", orderId,
                "processName", "出发", "processUser", "王师傅", "processTime", "2024-06-10 08:10:00", "lat", 29.5));
        assertEquals(200, r.get("code").asInt(), r.toString());
        Map<String, Object> handle = row("SELECT * FROM biz_rescue_handle WHERE RESCUE_ID_ = ? AND NODE_ID_ = ?", orderId, nodeId);
        // Process name 出发 maps to rescue node "4".
        assertEquals("4", handle.get("RESCUE_NODE_"));
        // The step payload names no team, so the handling team is taken from the rescue order.
        assertEquals(teamId, handle.get("HANDLE_TEAM_ID_"));
        assertEquals(teamName, handle.get("HANDLE_TEAM_NAME_"));
        // Latitude 29.5 is stored as the text "29.5".
        assertEquals("29.5", handle.get("HANDLE_LAT_"));

        // process id 2 is the departure step
        r = call(HttpMethod.POST, "/external/api/addFile", Map.of("orderId", orderId, "processId", 2,
                "fileName", "scene", "fileData", "data:image/png;base64,iVBORw0KGgo="));
        assertEquals(200, r.get("code").asInt(), r.toString());
        // The file is looked up by the handle row's ID_, which shows that the image is bound to
        // the step and not to the order.
        Map<String, Object> file = row("SELECT * FROM SYS_FILE WHERE BIZ_ID_ = ?", handle.get("ID_"));
        assertNotNull(file, "the image is bound to the step");
        // Eight bytes is the decoded length of the 12-character base64 body with one pad
        // character: 12 / 4 * 3 - 1.
        assertEquals(8L, ((Number) file.get("SIZE_")).longValue());
    }

    @Test
    void unknownSectionOrderOrStepIsRecordedAsFailed() throws Exception {
        String orderId = "ord-" + System.nanoTime();
        Map<String, Object> o = order(orderId, "300");
        o.put("sectionCode", "NO-" + orderId);
        // Even with no matching section the endpoint answers code 200; the failure shows only in
        // the receive record, with status 2 and a section-code mismatch message.
        assertEquals(200, call(HttpMethod.POST, "/external/api/updateRescue", o).get("code").asInt());
        assertNull(row("SELECT ID_ FROM biz_rescue_info WHERE ID_ = ?", orderId));
        assertEquals(2, receive(orderId).get("PROCESS_STATUS_"));
        assertTrue(((String) receive(orderId).get("ERROR_MESSAGE_")).contains("路段编码无法匹配"));

        String missing = "ord-none-" + System.nanoTime();
        // A step for an unknown order answers code 500 and is recorded with status 2.
        JsonNode r = call(HttpMethod.POST, "/external/api/addDoRescue", Map.of("id", 1, "orderId", missing, "processName", "到达"));
        assertEquals(500, r.get("code").asInt());
        assertEquals(2, receive(missing).get("PROCESS_STATUS_"));

        // an image of a step that has not arrived yet
        String noStep = "ord-" + System.nanoTime();
        // The order exists, but no step for process 3 has been pushed.
        call(HttpMethod.POST, "/external/api/updateRescue", order(noStep, "300"));
        r = call(HttpMethod.POST, "/external/api/addFile", Map.of("orderId", noStep, "processId", 3, "fileName", "a.png",
                "fileData", "iVBORw0KGgo="));
        assertEquals(500, r.get("code").asInt());
        // Here the lookup argument is a fragment of the serialized request body, the order id
        // followed by processId, and not a plain id.
        assertEquals(2, receive("\"orderId\":\"" + noStep + "\",\"processId\"").get("PROCESS_STATUS_"));
    }
}
