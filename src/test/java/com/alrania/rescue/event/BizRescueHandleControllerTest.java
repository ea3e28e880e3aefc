/*
 * Exercises rescue handling over HTTP. It covers accepting an appointed order, posting steps that
 * move rescueStatus and create cost rows, the fee calculator, turning an affirmed upload into an
 * order, and the car endpoints. Orders come from newRescue on a fresh road, and results are read
 * back through the info, dispatch and cost query endpoints.
 */
package com.alrania.rescue.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Handling: accept, steps and their status and cost rules; dispatch, car, cost and upload endpoints. */
class BizRescueHandleControllerTest extends RescueApiTest {

    private static final String URL = "/event/bizRescueHandle/v1/";
    private static final String INFO = "/event/bizRescueInfo/v1/";

    @Test
    void acceptReplacesCrewAndRecordsTheAcceptingUser() throws Exception {
        String id = newRescue("road-" + System.nanoTime());
        call(HttpMethod.POST, INFO + "appoint", Map.of("id", id, "dispatches", List.of(Map.of("dispatchUserId", "first"))));
        String user = "acc-" + System.nanoTime();
        // callAs supplies the user and team ids, which become acceptUserId and the handle's team.
        JsonNode accepted = callAs(user, "team-9", HttpMethod.POST, URL + "accept", Map.of("id", id,
                "car", Map.of("dispatchCarCode", "TOW-9", "dispatchCarType", "flat"),
                "dispatches", List.of(Map.of("dispatchUserId", user, "dispatchUserName", "acc")),
                "handle", Map.of("handleLng", "116.1")));
        assertTrue(accepted.get("state").asBoolean(), accepted.toString());

        JsonNode detail = call(HttpMethod.GET, INFO + id, null);
        // Acceptance sets the status to 2.
        assertEquals(2, detail.get("rescueStatus").asInt());
        assertEquals(user, detail.get("acceptUserId").asText());
        JsonNode accept = detail.get("handles").get(0);
        assertEquals(user + "已接单", accept.get("handleInfo").asText());
        assertEquals("team-9", accept.get("handleTeamId").asText());
        // Accepting replaces the appointed dispatch rows with its own, and each new row carries
        // the car code and the resolved team name.
        JsonNode crew = call(HttpMethod.POST, "/event/bizRescueDispatch/v1/query", filter("rescueId", id)).get("rows");
        assertEquals(1, crew.size(), "the appointed crew is replaced");
        assertEquals("TOW-9", crew.get(0).get("dispatchCarCode").asText());
        assertEquals("team team-9", crew.get(0).get("dispatchTeamName").asText());
        assertEquals("TOW-9", detail.get("car").get("dispatchCarCode").asText());
    }

    /**
     * Each step sets a status: 99 gives 4, 101 gives 3, 100 gives 6 and 11 gives 5, while step 5
     * leaves 6 in place. Only steps 10 (cost type 1) and 100 (cost type 2) write cost rows.
     */
    @Test
    void stepsSetStatusAndStoreCosts() throws Exception {
        String id = newRescue("road-" + System.nanoTime());
        step(id, "99", "2024-01-01T10:00:00", null);
        assertEquals(4, call(HttpMethod.GET, INFO + id, null).get("rescueStatus").asInt(), "99 suspends");
        step(id, "101", "2024-01-01T10:01:00", null);
        assertEquals(3, call(HttpMethod.GET, INFO + id, null).get("rescueStatus").asInt(), "101 stops");
        // Step 10 stores the totalMileage sent, 1, and not its trailing 8.
        step(id, "10", "2024-01-01T10:02:00", Map.of("trailingMileage", 8, "totalMileage", 1, "actualMoney", 750));
        // Step 100 sends no totalMileage, so its stored total is its trailing 4.
        step(id, "100", "2024-01-01T10:03:00", Map.of("trailingMileage", 4, "actualMoney", 125));
        step(id, "5", "2024-01-01T10:04:00", Map.of("trailingMileage", 1, "actualMoney", 1));
        JsonNode detail = call(HttpMethod.GET, INFO + id, null);
        assertEquals(6, detail.get("rescueStatus").asInt(), "100 is an empty return");
        JsonNode costs = call(HttpMethod.POST, "/event/bizRescueCost/v1/query",
                Map.of("querys", List.of(Map.of("property", "rescueId", "value", id)), "sorter", List.of(Map.of("property", "costType")))).get("rows");
        assertEquals(2, costs.size(), "only steps 10 and 100 carry a cost");
        assertEquals("1", costs.get(0).get("costType").asText());
        assertEquals(1.0, costs.get(0).get("totalMileage").asDouble());
        assertEquals("2", costs.get(1).get("costType").asText());
        assertEquals(4.0, costs.get(1).get("totalMileage").asDouble(), "an empty return's total is its towing mileage");
        step(id, "11", "2024-01-01T10:05:00", null);
        assertEquals(5, call(HttpMethod.GET, INFO + id, null).get("rescueStatus").asInt());

        String handleId = detail.get("handles").get(0).get("id").asText();
        assertTrue(call(HttpMethod.PUT, URL, Map.of("id", handleId, "handleInfo", "fixed")).get("state").asBoolean());
        assertEquals("fixed", call(HttpMethod.GET, URL + handleId, null).get("handleInfo").asText());
        // Updating an unknown handle id returns state false.
        assertFalse(call(HttpMethod.PUT, URL, Map.of("id", "nope-" + handleId, "handleInfo", "x")).get("state").asBoolean());
    }

    @Test
    void chargeFollowsTheFeeRule() throws Exception {
        // The fixed flags give night work, no dangerous goods, no tunnel and no accident for car
        // type 2; each call adds its own mileage and cost type.
        String url = "/event/bizRescueCost/v1/charge?nightHomeWork=1&dangerousGoods=0&tunnelWork=0&trafficAccident=0&carType=2";
        // Type 1 at 7 km: 500 covers the first 3 km and the other 4 km add 4 × 50, which gives
        // 700.
        JsonNode far = call(HttpMethod.GET, url + "&trailingMileage=7&costType=1", null).get("value");
        assertEquals(700.0, far.get("cost").asDouble(), "500 for 3 km, 50 a further km");
        assertEquals(2, far.get("faultClass").asInt());
        assertEquals(125.0, call(HttpMethod.GET, url + "&trailingMileage=2&costType=2", null).get("value").get("cost").asDouble());
        // Leaving out trailingMileage makes the call throw instead of pricing 0 km.
        assertThrows(Exception.class, () -> call(HttpMethod.GET, url + "&costType=1", null), "no mileage is refused, not taken as 0");
    }

    @Test
    void affirmedUploadBecomesAnUnassignedOrder() throws Exception {
        String upload = "up-" + System.nanoTime();
        String road = "road-" + System.nanoTime();
        assertTrue(call(HttpMethod.POST, "/event/bizRescueUpload/v1/", Map.of("id", upload, "status", 1, "roadId", road,
                "pegVal", "K1+100", "rescueTel", "110", "carCode", "渝A12345", "carUser", "张三")).get("state").asBoolean());
        JsonNode affirmed = call(HttpMethod.POST, "/event/bizRescueUpload/v1/isAffirm?id=" + upload, null);
        assertTrue(affirmed.get("state").asBoolean(), affirmed.toString());
        assertEquals(2, call(HttpMethod.GET, "/event/bizRescueUpload/v1/" + upload, null).get("status").asInt());

        // The query runs as user "1", and the order it finds has prefix lsdjh, status -1, node
        // label 登记 and the carCode copied from the upload.
        JsonNode order = callAs("1", null, HttpMethod.POST, INFO + "queryByPower", filter("roadId", road)).get("rows").get(0);
        assertTrue(order.get("rescueNo").asText().startsWith("lsdjh"), order.toString());
        assertEquals(-1, order.get("rescueStatus").asInt());
        assertEquals("登记", order.get("rescueNode").asText());
        assertEquals("渝A12345", order.get("carCode").asText());
        // Affirming an unknown upload returns state false.
        assertFalse(call(HttpMethod.POST, "/event/bizRescueUpload/v1/isAffirm?id=nope-" + upload, null).get("state").asBoolean());
    }

    @Test
    void rescueCarsThroughTheInheritedEndpoints() throws Exception {
        String car = "rc-" + System.nanoTime();
        String base = "/event/bizRescueCar/v1/";
        assertTrue(call(HttpMethod.POST, base, Map.of("id", car, "rescueId", "r-" + car, "dispatchCarCode", "渝A00001")).get("state").asBoolean());
        assertFalse(call(HttpMethod.POST, base, Map.of("rescueId", "r-" + car)).get("state").asBoolean());
        assertTrue(call(HttpMethod.PUT, base, Map.of("id", car, "rescueId", "r-" + car, "dispatchCarCode", "渝A00002")).get("state").asBoolean());
        assertEquals("渝A00002", call(HttpMethod.GET, base + car, null).get("dispatchCarCode").asText());
        assertEquals(1, call(HttpMethod.POST, base + "query", filter("rescueId", "r-" + car)).get("total").asInt());
    }
}
