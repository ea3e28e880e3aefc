/*
 * Drives the event API end to end over HTTP and checks what is stored afterwards. Each test
 * registers or appoints events, and some also seed rows into biz_event_info, biz_event_handle and
 * related tables with jdbc. The tests then check the status, the node string, the detail view,
 * query results, reports and exports. Every road comes from uid, so each test sees only its own
 * rows in the shared database. Excel and zip exports are opened with POI and java.util.zip, and
 * cellRightOf finds a value by the label beside it.
 */
package com.alrania.rescue.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Events: registration, appointment, withdrawal, details, queries, ledger, exports and reports. */
class BizEventInfoControllerTest extends EventApiTest {

    /**
     * Registers a type 19 event with one traffic control and one congestion, then reads it back
     * through query, GET and detail. It then retypes the event to 38 and deletes it. Because one
     * control is sent, isExitTrafficControl is "1", and measureContent is the label seeded for
     * t5-bffb under gzcs.
     */
    @Test
    void createUpdateDetailsAndDelete() throws Exception {
        // The dictionary entry must exist before create, so that the control's measure type
        // resolves to its label.
        dict("gzcs", "t5-bffb", "半幅封闭");
        String road = uid("r");
        String id = create(event(road, "19", "roadCode", "G35", "direction", "1", "pegSVal", "K401+500",
                "trafficControls", List.of(Map.of("measureType", "t5-bffb", "startTime", "2026-03-05T08:10:00")),
                "trafficCongestions", List.of(Map.of("cause", "accident"))));

        // The query is filtered by this test's fresh road, so row 0 is this event.
        JsonNode row = call(HttpMethod.POST, EVENT + "query", filter("roadId", road)).get("rows").get(0);
        assertTrue(row.get("eventNo").asText().startsWith("sjdjh"), row.toString());
        // A registered event stays at status -1 with node 1 alone until it is appointed or closed.
        assertEquals(-1, row.get("eventStatus").asInt());
        assertEquals("4", row.get("eventType").asText());
        assertEquals("1", row.get("eventNode").asText());
        assertEquals("1", row.get("isExitTrafficControl").asText());
        // coordinates of the stake from the route gateway stand-in
        assertEquals(116.99, row.get("lng").asDouble(), 0.01);

        JsonNode app = call(HttpMethod.GET, EVENT + id, null);
        // The plain GET carries the one handle written at registration, while detail adds the
        // controls, the congestions and the compensation record.
        assertEquals(1, app.get("handles").size());
        JsonNode full = detail(id);
        JsonNode control = full.get("trafficControls").get(0);
        assertEquals(1, control.get("status").asInt());
        assertEquals("半幅封闭", control.get("measureContent").asText());
        assertEquals(1, full.get("trafficCongestions").size());
        assertTrue(full.get("compensationInfo").get("compensationNo").asText().startsWith("pcdjh"));

        // changing the type to 38 (sudden heavy traffic) closes the event with node 9
        Map<String, Object> update = event(road, "38", "id", id, "memo", "changed");
        // The update body is built by event() again, so it resends the full registration fields
        // with the new type; the response is printed if the state flag fails.
        JsonNode updated = call(HttpMethod.PUT, EVENT, update);
        assertTrue(updated.get("state").asBoolean(), updated.toString());
        // Node 9 is appended to the existing node 1, which gives "1,9", and the status becomes 4.
        assertEquals("1,9", nodes(id));
        assertEquals(4, status(id));
        assertEquals("changed", call(HttpMethod.GET, EVENT + id, null).get("memo").asText());

        // After the delete, GET returns JSON null and the road's query total falls to 0.
        assertTrue(call(HttpMethod.DELETE, EVENT + "?ids=" + id, null).get("state").asBoolean());
        assertTrue(call(HttpMethod.GET, EVENT + id, null).isNull());
        assertEquals(0, call(HttpMethod.POST, EVENT + "query", filter("roadId", road)).get("total").asInt());
    }

    /**
     * A body without eventTime is refused on the state flag alone, while an empty type must return
     * exactly the asserted message text.
     */
    @Test
    void createChecksTimeAndType() throws Exception {
        Map<String, Object> noTime = event(uid("r"), "19");
        noTime.remove("eventTime");
        assertFalse(call(HttpMethod.POST, EVENT, noTime).get("state").asBoolean());
        JsonNode noType = call(HttpMethod.POST, EVENT, event(uid("r"), ""));
        assertEquals("请选择事件对应的事件类型", noType.get("message").asText());
        // registered as 38 it is closed at once
        String id = create(event(uid("r"), "38"));
        // Registering as 38 closes the event the same way an update to 38 does: node 1 then 9, and
        // status 4.
        assertEquals("1,9", nodes(id));
        assertEquals(4, status(id));
    }

    /**
     * Covers withdrawal in three cases and then ending an event. The cases are a plain appointed
     * event, one whose rescue is at status 2, and one whose rescue has no dispatch rows.
     */
    @Test
    void appointCancelAndEnd() throws Exception {
        // appointing a new event numbers it and gives it nodes 1, 2 and its compensation record
        String road = uid("r");
        Map<String, Object> body = event(road, "1");
        // Without an id, appoint inserts a new event, so its id is looked up afterwards through
        // the road filter.
        body.remove("id");
        assertTrue(call(HttpMethod.POST, EVENT + "appoint", body).get("state").asBoolean());
        String id = call(HttpMethod.POST, EVENT + "query", filter("roadId", road)).get("rows").get(0).get("id").asText();
        // Appointment moves the status from -1 to 1 and writes nodes 1 and 2.
        assertEquals(1, status(id));
        assertEquals("1,2", nodes(id));
        JsonNode full = detail(id);
        assertTrue(full.get("eventNo").asText().startsWith("sjdjh"));
        assertEquals(id, full.get("compensationInfo").get("eventId").asText());

        // Withdrawal sets the status back to -1, removes every handle so the node string becomes
        // "", and drops the compensation record.
        JsonNode cancelled = call(HttpMethod.POST, EVENT + "cancel?id=" + id, null);
        assertTrue(cancelled.get("state").asBoolean(), cancelled.toString());
        assertEquals(-1, status(id));
        assertEquals("", nodes(id));
        assertTrue(detail(id).get("compensationInfo").isNull());

        // a rescue under way blocks the withdrawal
        String again = appointed(event(uid("r"), "19"));
        // The rescue is seeded at RESCUE_STATUS_ 2, so cancel must answer with the message prefix
        // and leave the event at status 1.
        jdbc.update("INSERT INTO biz_rescue_info (ID_, EVENT_ID_, RESCUE_STATUS_, IS_DELE_) VALUES (?, ?, 2, '0')", uid("res"), again);
        assertTrue(call(HttpMethod.POST, EVENT + "cancel?id=" + again, null).get("message").asText().startsWith("救援单已进入处置中"));
        assertEquals(1, status(again));
        // a rescue entered but never appointed (no dispatch rows) is withdrawn with its event
        String entered = appointed(event(uid("r"), "19"));
        String rescue = uid("res");
        // This order is created through the rescue endpoint and has no dispatch rows, so
        // cancelling the event also removes it and its GET turns null.
        assertTrue(call(HttpMethod.POST, "/event/bizRescueInfo/v1/", Map.of("id", rescue, "eventId", entered, "roadId", "r1", "carCode", "A1"))
                .get("state").asBoolean());
        JsonNode withdrawn = call(HttpMethod.POST, EVENT + "cancel?id=" + entered, null);
        assertTrue(withdrawn.get("state").asBoolean(), withdrawn.toString());
        assertTrue(call(HttpMethod.GET, "/event/bizRescueInfo/v1/" + rescue, null).isNull());

        // The earlier cancel removed nodes 1 and 2, so ending writes node 9 alone and sets status
        // 4. After that, cancel is refused, and an unknown id gets its own message.
        assertTrue(call(HttpMethod.POST, EVENT + "end", Map.of("id", id, "eventTime", "2026-03-05T08:00:00", "elapse", "cleared")).get("state").asBoolean());
        assertEquals(4, status(id));
        assertEquals("9", nodes(id));
        assertEquals("该事件已进入流程，无法撤回!!!", call(HttpMethod.POST, EVENT + "cancel?id=" + id, null).get("message").asText());
        assertEquals("未找到该事件!!!", call(HttpMethod.POST, EVENT + "cancel?id=none", null).get("message").asText());
    }

    /**
     * Seeds three rows on the same road under another creator: one plain, one dispatched to
     * USER_ID and one with IS_DELE_ set to '1'.
     */
    @Test
    void queriesKeepToTheUsersEvents() throws Exception {
        String road = uid("r");
        String own = create(event(road, "19"));
        String other = uid("e");
        String dispatched = uid("e");
        String deleted = uid("e");
        for (String[] e : new String[][]{{other, "0"}, {dispatched, "0"}, {deleted, "1"}}) {
            jdbc.update("INSERT INTO biz_event_info (ID_, ROAD_ID_, LW_EVENT_TYPE_, EVENT_STATUS_, EVENT_TIME_, CREATE_BY_, IS_DELE_) "
                    + "VALUES (?, ?, '1', 1, '2026-03-05 09:00:00', 'someone-else', ?)", e[0], road, e[1]);
        }
        // This dispatch row is what makes the second foreign event visible to queryByPower.
        jdbc.update("INSERT INTO biz_event_dispatch (ID_, EVENT_ID_, DISPATCH_USER_ID_) VALUES (?, ?, ?)", uid("d"), dispatched, USER_ID);

        JsonNode all = call(HttpMethod.POST, EVENT + "query", filter("roadId", road));
        // The deleted row is left out, which leaves own, other and dispatched: 3 rows.
        assertEquals(3, all.get("total").asInt());
        // newest event time first
        assertEquals(own, all.get("rows").get(2).get("id").asText());
        JsonNode mine = call(HttpMethod.POST, EVENT + "queryByPower", filter("roadId", road));
        // queryByPower keeps the events the caller created or was dispatched to. Own plus
        // dispatched makes 2, and the undispatched foreign event must not appear.
        assertEquals(2, mine.get("total").asInt());
        mine.get("rows").forEach(r -> assertFalse(r.get("id").asText().equals(other)));
    }

    /**
     * Appoints an event with 2 injured and 1 dead, accepts it with one dispatcher, finishes it,
     * and then checks the ledger and three exports.
     */
    @Test
    void ledgerAndExports() throws Exception {
        String road = uid("r");
        String id = appointed(event(road, "19", "hurtUserNum", 2, "deadUserNum", 1));
        Map<String, Object> accept = Map.of("id", id, "handle", Map.of("eventId", id, "eventNode", "3"),
                "dispatches", List.of(Map.of("dispatchUserId", "u1", "dispatchUserName", "张三")));
        // Accept records node 3 and the dispatch of 张三, whose name the ledger then shows as
        // inspectUserName.
        assertTrue(call(HttpMethod.POST, HANDLE + "accept", accept).get("state").asBoolean());
        // Finishing sets the end time that the ledger returns as eventEndTime.
        assertTrue(call(HttpMethod.POST, HANDLE + "finish?ids=" + id, null).get("state").asBoolean());

        Map<String, Object> byId = filter("id", id);
        JsonNode ledger = call(HttpMethod.POST, EVENT + "ledger", byId);
        assertEquals("张三", ledger.get("inspectUserName").asText());
        // hurtInfo is built from hurtUserNum 2 and deadUserNum 1.
        assertEquals("受伤2人，死亡1人", ledger.get("hurtInfo").asText());
        String end = ledger.get("eventEndTime").asText();
        assertFalse(end.isEmpty());
        // An unknown id returns an empty ledger object rather than an error, so its id is null.
        assertTrue(call(HttpMethod.POST, EVENT + "ledger", filter("id", "none")).get("id").isNull());

        // the record sheet shows the end of the event, not its start
        MockHttpServletResponse sheet = send(HttpMethod.POST, EVENT + "ledger/excelExport", byId);
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(sheet.getContentAsByteArray()))) {
            assertEquals(end, cellRightOf(book.getSheetAt(0), "结束时间"));
            assertEquals("张三", cellRightOf(book.getSheetAt(0), "路巡人员"));
        }
        // The zip export for one event must hold exactly one .xlsx entry.
        MockHttpServletResponse zip = send(HttpMethod.POST, EVENT + "ledger/export", byId);
        assertEquals(200, zip.getStatus());
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.getContentAsByteArray()))) {
            ZipEntry entry = in.getNextEntry();
            assertNotNull(entry);
            assertTrue(entry.getName().endsWith(".xlsx"));
            assertNull(in.getNextEntry());
        }
        // When there is nothing to export, the endpoint answers 204 instead of sending an empty
        // zip.
        assertEquals(204, send(HttpMethod.POST, EVENT + "ledger/export", filter("id", "none")).getStatus());
        // The type export labels a row with the road's resolved name, "road " plus the id; the
        // test only checks that a cell sits beside that label.
        MockHttpServletResponse types = send(HttpMethod.POST, EVENT + "export/type", filter("roadId", road));
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(types.getContentAsByteArray()))) {
            assertNotNull(cellRightOf(book.getSheetAt(0), "road " + road));
        }
    }

    /**
     * Registers an accident (type 19) with a 90-minute control over K401+000 to K403+500, plus a
     * type 1 event on the same road. It adds 100 in compensation to the accident, then checks the
     * type count, time count, day report and month report.
     */
    @Test
    void countsAndRunReports() throws Exception {
        dict("gzcs", "t5-bffb", "半幅封闭");
        String road = uid("r");
        String accident = create(event(road, "19", "roadCode", "G35", "pegSVal", "K401+000", "pegEVal", "K403+500",
                "trafficControls", List.of(Map.of("measureType", "t5-bffb",
                        "startTime", "2026-03-05T08:10:00", "endTime", "2026-03-05T09:40:00"))));
        create(event(road, "1", "roadCode", "G35"));
        // TOTLE_ 100 is summed as roadAssetLoss, both into the road's row and into the total.
        jdbc.update("INSERT INTO biz_compensation_details (ID_, EVENT_ID_, TOTLE_, IS_DELE_) VALUES (?, ?, 100, '0')", uid("cd"), accident);

        JsonNode byType = call(HttpMethod.POST, EVENT + "count/type", filter("roadId", road)).get("value");
        JsonNode data = byType.get("data").get(0);
        // Type 19 is counted as accidentDisaster and type 1 as meteorologicalDisaster.
        assertEquals(1, data.get("accidentDisaster").asInt());
        assertEquals(1, data.get("meteorologicalDisaster").asInt());
        assertEquals(100, data.get("roadAssetLoss").asInt());
        assertEquals(100, byType.get("total").get("roadAssetLoss").asInt());
        // Neither event has a node 9, so the time count returns no rows.
        assertEquals(0, call(HttpMethod.POST, EVENT + "count/time", filter("roadId", road)).get("value").size());

        JsonNode day = call(HttpMethod.POST, EVENT + "dayReport", filter("roadId", road));
        assertEquals(2, day.get("total").asInt());
        // The day report has one row per event in no fixed order. The row whose fogNum is 1 is the
        // type 1 event, so the other row holds the control.
        JsonNode control = day.get("rows").get(0).get("fogNum").asInt() == 1 ? day.get("rows").get(1) : day.get("rows").get(0);
        // take is the control's length in minutes: 08:10 to 09:40 is 90.
        assertEquals("90", control.get("take").asText());
        assertEquals("半幅封闭", control.get("measureType").asText());
        // measureMileage is the stake span: K403+500 minus K401+000 is 2.5 km.
        assertEquals(2.5, control.get("measureMileage").asDouble());
        assertEquals(1, control.get("inTunnelNum").asInt());

        // The month report groups by the control's month. Both events fall in one "2026-03" row,
        // with one fog event, one half closure (tfBffbNum) and 90 minutes; the total row is
        // labelled 合计.
        JsonNode month = call(HttpMethod.POST, EVENT + "monthReport", filter("roadId", road)).get("value");
        JsonNode row = month.get("data").get("rows").get(0);
        assertEquals(1, month.get("data").get("total").asInt());
        assertEquals("2026-03", row.get("measureDate").asText());
        assertEquals(1, row.get("fogNum").asInt());
        assertEquals(1, row.get("tfBffbNum").asInt());
        assertEquals("90", row.get("take").asText());
        assertEquals("合计", month.get("total").get("roadName").asText());
        assertEquals(1, month.get("total").get("inTunnelNum").asInt());
    }

    /**
     * Seeds five status-4 events at 08:00 on one road and closes each at its given time with a
     * node 9 handle, then checks the per-road averages.
     */
    @Test
    void countByTimeAveragesClosedEventsPerRoadAndKind() throws Exception {
        String road = uid("r");
        // {lw type, deleted, closing time}: accidents take 90 and 45 minutes, a fog 20 (its older
        // and its deleted node 9 aside); a deleted and an open event are left out
        String[][] rows = {{"19", "0", "09:30"}, {"20", "0", "08:45"}, {"1", "0", "08:20"}, {"1", "1", "08:10"}, {"1", "0", null}};
        for (String[] r : rows) {
            String id = uid("e");
            // Every event starts at 08:00, so each duration is its closing time minus 08:00: 90,
            // 45 and 20 minutes.
            jdbc.update("INSERT INTO biz_event_info (ID_, ROAD_ID_, ROAD_NAME_, LW_EVENT_TYPE_, EVENT_STATUS_, EVENT_TIME_, IS_DELE_) "
                    + "VALUES (?, ?, 'road t', ?, 4, '2026-03-05 08:00:00', ?)", id, road, r[0], r[1]);
            if (r[2] != null) {
                String sql = "INSERT INTO biz_event_handle (ID_, EVENT_ID_, EVENT_NODE_, HANDLE_TIME_, IS_DELE_) VALUES (?, ?, '9', ?, ?)";
                jdbc.update(sql, uid("h"), id, "2026-03-05 " + r[2], "0");
                jdbc.update(sql, uid("h"), id, "2026-03-05 08:05", "0");
                jdbc.update(sql, uid("h"), id, "2026-03-05 23:00", "1");
            }
        }
        JsonNode value = call(HttpMethod.POST, EVENT + "count/time", filter("roadId", road)).get("value");
        // All counted events share one road, so there is exactly one row.
        assertEquals(1, value.size());
        JsonNode vo = value.get(0);
        assertEquals("road t", vo.get("roadName").asText());
        // The accident average is (90 + 45) / 2 = 67.5.
        assertEquals(67.5, vo.get("accidentDisasterTime").asDouble());
        assertEquals(20, vo.get("meteorologicalDisasterTime").asDouble());
        // There are no events of another kind, so otherEventTime is 0 rather than missing.
        assertEquals(0, vo.get("otherEventTime").asDouble());
        // eventTime averages all three counted events: (90 + 45 + 20) / 3 = 51.666…, returned as
        // 51.67.
        assertEquals(51.67, vo.get("eventTime").asDouble());
    }

    /** Text of the cell right of the first cell holding label. */
    private static String cellRightOf(Sheet sheet, String label) {
        for (Row row : sheet) {
            // getLastCellNum is one past the last cell index, so stopping one short keeps i + 1
            // inside the row; an empty row returns -1 and skips the loop.
            for (int i = 0; i < row.getLastCellNum() - 1; i++) {
                if (row.getCell(i) != null && label.equals(row.getCell(i).toString())) {
                    return row.getCell(i + 1).toString();
                }
            }
        }
        // Returns null when no row holds the label, which makes the assertNotNull in the type
        // export check fail.
        return null;
    }
}
