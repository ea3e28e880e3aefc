/*
 * Covers the rescue order life cycle and its reports. Orders are created with newRescue on a fresh
 * road and moved on with step, whose node and time feed the ledger text, the status and the timing
 * averages. count/road and count/user are run as user "u" in a freshly inserted org that owns the
 * test road. Exports are opened with POI or read as zip entries and compared with the ledger JSON.
 */
package com.alrania.rescue.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Rescue orders: create, appoint, permission-bound query, cancel, update, delete; ledger, exports, road and crew counts. */
class BizRescueInfoControllerTest extends RescueApiTest {

    private static final String URL = "/event/bizRescueInfo/v1/";

    @Test
    void orderFromEntryToAppointmentCancelAndDelete() throws Exception {
        String road = "road-" + System.nanoTime();
        String eventId = "ev-" + System.nanoTime();
        String id = newRescue(road, "eventId", eventId);

        JsonNode entered = call(HttpMethod.GET, URL + id, null);
        // An entered order gets prefix jydjh, status -1 and node "1", and GET returns null handles
        // until the order is appointed.
        assertTrue(entered.get("rescueNo").asText().startsWith("jydjh"), entered.toString());
        assertEquals(-1, entered.get("rescueStatus").asInt());
        assertEquals("1", entered.get("rescueNode").asText());
        assertTrue(entered.get("handles").isNull(), "an unassigned order comes without its handles");

        // Appointment needs at least one dispatch, so a bare id is refused.
        assertFalse(call(HttpMethod.POST, URL + "appoint", Map.of("id", id)).get("state").asBoolean(), "no crew, no appointment");
        String crew = "crew-" + System.nanoTime();
        JsonNode appointed = call(HttpMethod.POST, URL + "appoint", Map.of("id", id, "teamId", "team-1",
                "dispatches", List.of(Map.of("dispatchUserId", crew, "dispatchUserName", "crew")),
                "car", Map.of("dispatchCarCode", "TOW-1")));
        assertTrue(appointed.get("state").asBoolean(), appointed.toString());

        JsonNode detail = call(HttpMethod.GET, URL + id, null);
        assertEquals(1, detail.get("rescueStatus").asInt());
        // Handles are listed latest first, so the appointment's node 2 comes before the entry node
        // 1.
        assertEquals("2", detail.get("handles").get(0).get("rescueNode").asText(), "latest step first");
        assertEquals("TOW-1", detail.get("car").get("dispatchCarCode").asText());
        assertEquals("team-1", detail.get("dispatches").get(0).get("dispatchTeamId").asText());
        // The event lookup lists the event's orders, each with both of its handles.
        assertEquals(2, call(HttpMethod.GET, URL + "event/" + eventId, null).get(0).get("handles").size());

        // only the crew, the creator and admins see the order
        Map<String, Object> byRoad = filter("roadId", road);
        // The dispatched crew member sees the order and an unrelated user does not; admin "1" sees
        // it at its current node 2.
        assertEquals(1, callAs(crew, null, HttpMethod.POST, URL + "queryByPower", byRoad).get("total").asInt());
        assertEquals(0, callAs("stranger", null, HttpMethod.POST, URL + "queryByPower", byRoad).get("total").asInt());
        JsonNode admin = callAs("1", null, HttpMethod.POST, URL + "queryByPower", byRoad);
        assertEquals(id, admin.get("rows").get(0).get("id").asText());
        assertEquals("2", admin.get("rows").get(0).get("rescueNode").asText());

        // Cancel returns the order to -1 and deletes every step, leaving rescueNode null, along
        // with the dispatch rows.
        assertTrue(call(HttpMethod.POST, URL + "cancel?id=" + id, null).get("state").asBoolean());
        JsonNode cancelled = call(HttpMethod.GET, URL + id, null);
        assertEquals(-1, cancelled.get("rescueStatus").asInt());
        assertTrue(cancelled.get("rescueNode").isNull(), "cancel removes all steps");
        assertEquals(0, call(HttpMethod.POST, "/event/bizRescueDispatch/v1/query", filter("rescueId", id)).get("total").asInt());
        assertEquals("未找到该事件!!!", call(HttpMethod.POST, URL + "cancel?id=nope-" + id, null).get("message").asText());

        // An update without rescueStatus is accepted; an update with -1 rewrites the entry step,
        // so node "1" comes back.
        assertTrue(call(HttpMethod.PUT, URL, Map.of("id", id, "carCode", "OLD-1")).get("state").asBoolean(), "an update may leave out the status");
        assertTrue(call(HttpMethod.PUT, URL, Map.of("id", id, "rescueStatus", -1, "carCode", "NEW-1")).get("state").asBoolean());
        JsonNode reentered = call(HttpMethod.GET, URL + id, null);
        assertEquals("NEW-1", reentered.get("carCode").asText());
        assertEquals("1", reentered.get("rescueNode").asText(), "an unassigned update writes the entry step again");

        // After the delete, GET returns null and the road query is empty.
        assertTrue(call(HttpMethod.DELETE, URL + "?ids=" + id, null).get("state").asBoolean());
        assertTrue(call(HttpMethod.GET, URL + id, null).isNull());
        assertEquals(0, call(HttpMethod.POST, URL + "query", byRoad).get("total").asInt());
    }

    @Test
    void ledgerAndItsExports() throws Exception {
        String id = newRescue("road-" + System.nanoTime(), "rescueTime", "2024-03-05T08:07:00", "carClass", 1, "carType", 2,
                "carUser", "Li", "carUserTel", "139", "pegVal", "K10+200");
        step(id, "10", "2024-03-05T09:00:00", Map.of("trailingMileage", 5, "actualMoney", 300));
        step(id, "11", "2024-03-05T09:10:00", null);
        call(HttpMethod.POST, "/event/bizRescueAppraise/v1/", Map.of("rescueId", id, "revisitResult", 0));

        JsonNode ledger = call(HttpMethod.POST, URL + "ledger", filter("id", id));
        assertEquals("客车", ledger.get("carClassText").asText());
        assertEquals("二类车", ledger.get("carTypeText").asText());
        // The rescue time is split into year, month and day without padding, with hour and minute
        // padded to two digits.
        assertEquals("2024|3|5|08|07", String.join("|", ledger.get("rescueYear").asText(), ledger.get("rescueMonth").asText(),
                ledger.get("rescueDay").asText(), ledger.get("rescueHour").asText(), ledger.get("rescueMinute").asText()));
        // totalMoney sums actualMoney over the cost rows, here 300 from step 10 alone.
        assertEquals(300.0, ledger.get("totalMoney").asDouble());
        assertEquals("满意", ledger.get("revisitResult").asText());
        // handleInfo joins the step texts, oldest first, with "；".
        assertTrue(ledger.get("handleInfo").asText().startsWith("node 10；node 11"), ledger.toString());

        MockHttpServletResponse sheet = send(USER_ID, ORG_ID, null, HttpMethod.POST, URL + "ledger/excelExport", filter("id", id));
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(sheet.getContentAsByteArray()))) {
            // The sheet puts carCode at row 2, column 1, and DataFormatter reads it as it is
            // displayed.
            assertEquals(ledger.get("carCode").asText(), new DataFormatter().formatCellValue(book.getSheetAt(0).getRow(2).getCell(1)));
        }
        MockHttpServletResponse zip = send(USER_ID, ORG_ID, null, HttpMethod.POST, URL + "ledger/export", filter("id", id));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.getContentAsByteArray()))) {
            ZipEntry entry = in.getNextEntry();
            // The zip entry name ends with the order number followed by .xlsx.
            assertTrue(entry.getName().endsWith(ledger.get("rescueNo").asText() + ".xlsx"), entry.getName());
        }
        // When no order matches, the export answers 204.
        assertEquals(204, send(USER_ID, ORG_ID, null, HttpMethod.POST, URL + "ledger/export", filter("id", "nope")).getStatus());
    }

    @Test
    void roadCountsAverageOverAllFinishedOrdersOfTheUsersRoads() throws Exception {
        String org = "org-" + System.nanoTime();
        String road = "road-" + System.nanoTime();
        jdbc.update("INSERT INTO UC_ORG (ID_, NAME_, IS_DELE_) VALUES (?, ?, '0')", org, org);
        jdbc.update("INSERT INTO biz_base_road (ID_, NAME_, ORG_ID_, IS_DELE_) VALUES (?, 'G1', ?, '0')", road, org);
        String a = newRescue(road);
        // Each pair is {node, minute past 10:00}: node 2 at 10:00, 3 at 10:10, 4 at 10:15, 5 at
        // 10:40, 7 at 10:45, and 8 and 9 at 10:59.
        String[][] stepsA = {{"2", "00"}, {"3", "10"}, {"4", "15"}, {"5", "40"}, {"7", "45"}, {"8", "59"}, {"9", "59"}};
        for (String[] s : stepsA) {
            step(a, s[0], "2024-01-01T10:" + s[1] + ":00", null);
        }
        step(a, "10", "2024-01-01T11:09:00", Map.of("trailingMileage", 7, "actualMoney", 700));
        step(a, "11", "2024-01-01T11:10:00", null);
        String b = newRescue(road);
        step(b, "4", "2024-01-01T10:00:00", null);
        step(b, "7", "2024-01-01T10:40:00", null);
        step(b, "10", "2024-01-01T11:00:00", Map.of("trailingMileage", 3, "actualMoney", 300));
        step(b, "11", "2024-01-01T11:10:00", null);
        newRescue(road); // not finished: not counted
        // Once node 11 is written, cancel is refused with the asserted message.
        JsonNode refused = call(HttpMethod.POST, URL + "cancel?id=" + a, null);
        assertEquals("该事件已进入流程，无法撤回!!!", refused.get("message").asText(), "a finished order stays");

        // Runs as user "u" in the new org, so only that org's road is counted; the empty body
        // applies no filter.
        JsonNode counts = mapper.readTree(send("u", org, null, HttpMethod.POST, URL + "count/road", Map.of()).getContentAsString(StandardCharsets.UTF_8));
        JsonNode row = counts.get("value").get("data").get(0);
        // The averages divide by both finished orders. Response is (10 + 0) / 2 = 5, attendance 5
        // / 2 = 2.5 read back as 2, reach (25 + 40) / 2 = 32.5 read as 32, work (14 + 0) / 2 = 7,
        // and handling 0. reachSum counts a alone.
        assertEquals(1, counts.get("value").get("data").size());
        // a: response 10, attendance 5, reach 25 (within 30), work 14; b reaches at towing start after 40
        assertEquals(List.of(1, 5, 2, 32, 7, 0), List.of(row.get("reachSum").asInt(), row.get("averageResponseTime").asInt(),
                row.get("averageAttendanceTime").asInt(), row.get("averageReachTime").asInt(), row.get("averageWorkTime").asInt(),
                row.get("averageHandlingTime").asInt()));
        // Mileage (7 + 3) and money (700 + 300) add up over both orders.
        assertEquals(10.0, row.get("trailersMileage").asDouble());
        assertEquals(1000.0, row.get("trailersAmount").asDouble());

        // The export writes the road's resolved name in row 1, column 1.
        MockHttpServletResponse sheet = send("u", org, null, HttpMethod.POST, URL + "export/road", Map.of());
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(sheet.getContentAsByteArray()))) {
            assertEquals("road " + road, new DataFormatter().formatCellValue(book.getSheetAt(0).getRow(1).getCell(1)));
        }
    }

    @Test
    void userCountsAverageOverTheFinishedOrdersOfEachCrewMember() throws Exception {
        String org = "org-" + System.nanoTime();
        String road = "road-" + System.nanoTime();
        jdbc.update("INSERT INTO UC_ORG (ID_, NAME_, IS_DELE_) VALUES (?, ?, '0')", org, org);
        jdbc.update("INSERT INTO biz_base_road (ID_, NAME_, ORG_ID_, IS_DELE_) VALUES (?, 'G1', ?, '0')", road, org);
        String a = newRescue(road), b = newRescue(road), open = newRescue(road);
        String[][] crews = {{a, "c1"}, {a, "c2"}, {b, "c1"}, {open, "c1"}};
        for (String[] c : crews) {
            // The org id is appended to each dispatchUserId so ids differ between runs, while the
            // names stay c1 and c2.
            call(HttpMethod.POST, "/event/bizRescueDispatch/v1/", Map.of("rescueId", c[0], "dispatchUserId", c[1] + org, "dispatchUserName", c[1]));
        }
        // The same steps as the road test, except 8 at 10:50 and 9 at 10:56, which makes a's
        // handling time 6.
        String[][] stepsA = {{"2", "00"}, {"3", "10"}, {"4", "15"}, {"5", "40"}, {"8", "50"}, {"9", "56"}};
        for (String[] s : stepsA) {
            step(a, s[0], "2024-01-01T10:" + s[1] + ":00", null);
        }
        step(a, "10", "2024-01-01T11:00:00", Map.of("trailingMileage", 7, "actualMoney", 700));
        step(a, "11", "2024-01-01T11:10:00", null);
        step(b, "4", "2024-01-01T10:00:00", null);
        step(b, "7", "2024-01-01T10:40:00", null);
        step(b, "10", "2024-01-01T11:00:00", Map.of("trailingMileage", 3, "actualMoney", 300));
        step(b, "11", "2024-01-01T11:10:00", null);

        JsonNode rows = mapper.readTree(send("u", org, null, HttpMethod.POST, URL + "count/user", Map.of()).getContentAsString(StandardCharsets.UTF_8)).get("value");
        // The open order adds nothing, so there are just two rows and c1 has trailersNum 2.
        assertEquals(2, rows.size(), rows.toString());
        for (JsonNode row : rows) {
            // c1: a (response 10, attendance 5, reach 25, handling 6) and b (reach 40 at towing start); c2: a only
            List<Object> expected = row.get("userName").asText().equals("c1") ? List.of(2, 5, 2, 32, 3, 10.0, 1000.0) : List.of(1, 10, 5, 25, 6, 7.0, 700.0);
            assertEquals(expected, List.of(row.get("trailersNum").asInt(), row.get("averageResponseTime").asInt(), row.get("averageAttendanceTime").asInt(),
                    row.get("averageReachTime").asInt(), row.get("averageHandlingTime").asInt(), row.get("trailersMileage").asDouble(), row.get("trailersAmount").asDouble()));
            assertEquals("road " + road, row.get("roadName").asText());
        }
        // A road id that matches nothing leaves no rows.
        assertEquals(0, mapper.readTree(send("u", org, null, HttpMethod.POST, URL + "count/user", filter("roadId", "nope"))
                .getContentAsString(StandardCharsets.UTF_8)).get("value").size(), "the posted filter applies");
    }
}
