/*
 * Checks the road report endpoints of /statsReport/v1 against rows written straight into the
 * event, traffic control, congestion, rescue and road tables, plus a rescue order and a
 * compensation made over HTTP. Each report must answer one row for the road. Its counts must
 * include the events inside the requested period and leave out those a year earlier. The exports
 * are fetched through MockMvc as xls workbooks, and their first data row is compared. A second
 * test checks how the average rescue handling time is measured.
 */
package com.alrania.rescue.report;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The report counts of one road over a period, and their exports. */
class StatsReportControllerTest extends ApiTest {

    /**
     * Every report path hangs off this base, and export paths add /export to the report name.
     */
    private static final String URL = "/statsReport/v1/";

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Writes one live event (IS_DELE_ '0'); lw is the type code and status the event status, both
     * stored as given.
     */
    private void event(String id, String road, String lw, int level, int hurt, int dead, int status, String time) {
        jdbc.update("INSERT INTO biz_event_info (ID_, ROAD_ID_, LW_EVENT_TYPE_, EVENT_LEVEL_, HURT_USER_NUM_, DEAD_USER_NUM_,"
                + " EVENT_STATUS_, EVENT_TIME_, IS_DELE_) VALUES (?, ?, ?, ?, ?, ?, ?, ?, '0')", id, road, lw, level, hurt, dead, status, time);
    }

    /**
     * Posts the dto to a report and returns its single row, failing with the whole answer when
     * state is false or the value does not hold exactly one row.
     */
    private JsonNode row(String path, Object dto) throws Exception {
        JsonNode answer = call(HttpMethod.POST, URL + path, dto);
        assertTrue(answer.get("state").asBoolean(), answer.toString());
        assertEquals(1, answer.get("value").size(), answer.toString());
        return answer.get("value").get(0);
    }

    /** The export's first data row: cell 0 and cell 1. */
    private String exported(String path, Object dto) throws Exception {
        // The export is posted through mvc directly and read as bytes, because the body is a
        // binary xls file.
        byte[] file = mvc.perform(post(URL + path).contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(dto)))
                .andReturn().getResponse().getContentAsByteArray();
        // HSSFWorkbook reads the binary xls format. Row 0 is treated as the header, so row 1 is
        // the first data row.
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(file))) {
            // DataFormatter renders numeric cells as text, which lets the loss be compared as a
            // string.
            DataFormatter f = new DataFormatter();
            return f.formatCellValue(book.getSheetAt(0).getRow(1).getCell(0)) + "|" + f.formatCellValue(book.getSheetAt(0).getRow(1).getCell(1));
        }
    }

    @Test
    void countsOfARoadInThePeriodWithTheirExports() throws Exception {
        // nanoTime suffixes keep this run's org, road and event ids apart from rows left by other
        // runs.
        String n = String.valueOf(System.nanoTime());
        String org = "org-" + n, road = "road-" + n;
        jdbc.update("INSERT INTO UC_ORG (ID_, NAME_, IS_DELE_) VALUES (?, ?, '0')", org, "O" + n);
        jdbc.update("INSERT INTO biz_base_road (ID_, NAME_, ORG_ID_, LENGTH_, IS_DELE_) VALUES (?, ?, ?, 10, '0')", road, "R" + n, org);
        // Three events lie inside the requested period and e4 lies a year before it; e2's type
        // code is stored with a leading space.
        event("e1-" + n, road, "19", 2, 2, 0, 4, "2024-05-10 10:00:00");
        event("e2-" + n, road, " 21", 0, 0, 1, 1, "2024-05-11 10:00:00");
        event("e3-" + n, road, "38", 0, 0, 0, 2, "2024-05-12 10:00:00");
        event("e4-" + n, road, "19", 1, 5, 5, 1, "2023-05-12 10:00:00");
        // There is one traffic control, on e1, and its measure and place text are expected to
        // count it as both half closed and an exit closure.
        jdbc.update("INSERT INTO biz_traffic_control (ID_, EVENT_ID_, MEASURE_CONTENT_, PLACE_DETAIL_, START_TIME_, IS_DELE_)"
                + " VALUES (?, ?, '半幅封闭', 'X出口', '2024-05-10 11:00:00', '0')", "tc-" + n, "e1-" + n);
        // Of the two congestions on the road, one is inside the period and one a year earlier, so
        // the congestion report expects totalNum 1.
        jdbc.update("INSERT INTO biz_traffic_congestion (ID_, ROAD_ID_, START_TIME_, IS_DELE_) VALUES (?, ?, '2024-05-10 12:00:00', '0'),"
                + " (?, ?, '2023-05-10 12:00:00', '0')", "tj1-" + n, road, "tj2-" + n, road);
        // The rescue and the compensation are made through the API; the compensation detail's
        // totle of 50 is what roadOrderNum reports as loss.
        assertTrue(call(HttpMethod.POST, "/event/bizRescueInfo/v1/", Map.of("id", "r-" + n, "roadId", road,
                "rescueTime", "2024-05-10T10:00:00")).get("state").asBoolean());
        assertTrue(call(HttpMethod.POST, "/event/bizCompensationInfo/v1/", Map.of("eventId", "e1-" + n, "roadId", road,
                "compensationDetails", List.of(Map.of("totle", 50)))).get("state").asBoolean());
        Map<String, Object> dto = Map.of("roadId", road, "startTime", "2024-05-01 00:00:00", "endTime", "2024-05-31 23:59:59");

        JsonNode accidents = row("eventNum", dto);
        assertEquals("O" + n, accidents.get("orgName").asText());
        assertEquals("R" + n, accidents.get("roadName").asText());
        // In the period, e1 has 2 hurt and e2 has 1 dead, giving hurtPeopleNum 2 and deadPeopleNum
        // 1. e4's 5 hurt and 5 dead must not appear.
        assertEquals(List.of(2, 1, 1, 1, 2, 2, 1), List.of(accidents.get("totalNum").asInt(), accidents.get("trafficNum").asInt(),
                accidents.get("fireNum").asInt(), accidents.get("eventLevelNum").asInt(), accidents.get("hurtNum").asInt(),
                accidents.get("hurtPeopleNum").asInt(), accidents.get("deadPeopleNum").asInt()));
        JsonNode events = row("otEventNum", dto);
        // otEventNum counts all three in-period events.
        assertEquals(List.of(3, 2, 1), List.of(events.get("totalNum").asInt(), events.get("eventNum").asInt(), events.get("trafficNum").asInt()));
        JsonNode controls = row("trafficControlNum", dto);
        assertEquals(List.of(1, 1, 1, 0), List.of(controls.get("totalNum").asInt(), controls.get("halfClosedNum").asInt(),
                controls.get("outletClosedNum").asInt(), controls.get("inletClosedNum").asInt()));
        JsonNode work = row("taskLedgerNum", dto);
        // etTaskNum 3 matches the three in-period events, and reTaskNum 1 matches the single
        // rescue.
        assertEquals(3, work.get("etTaskNum").asInt());
        assertEquals(1, work.get("reTaskNum").asInt());
        JsonNode orders = row("roadOrderNum", dto);
        assertEquals(50.0, orders.get("loss").asDouble());
        assertEquals(List.of(1, 1, 0), List.of(orders.get("totalNum").asInt(), orders.get("finishNum").asInt(), orders.get("unFinishNum").asInt()));
        JsonNode congestions = row("trafficCongestionNum", dto);
        assertEquals(List.of("O" + n, 1), List.of(congestions.get("orgName").asText(), congestions.get("totalNum").asInt()));

        // Each of these four exports puts the org name, then the road name, in its first data row.
        for (String report : List.of("eventNum", "otEventNum", "trafficControlNum", "taskLedgerNum")) {
            assertEquals("O" + n + "|R" + n, exported(report + "/export", dto), report);
        }
        // The roadOrderNum export starts with the road name and then the loss. Stripping .0
        // accepts 50 whether the cell formats as 50 or 50.0.
        assertEquals("R" + n + "|50", exported("roadOrderNum/export", dto).replace(".0", ""));
    }

    @Test
    void averageHandlingTimeRunsFromCallToCompletion() throws Exception {
        String n = String.valueOf(System.nanoTime());
        String road = "road-" + n, rescue = "r-" + n;
        // This road has no org, since only the handling time is checked.
        jdbc.update("INSERT INTO biz_base_road (ID_, NAME_, IS_DELE_) VALUES (?, ?, '0')", road, "R" + n);
        jdbc.update("INSERT INTO biz_rescue_info (ID_, ROAD_ID_, RESCUE_STATUS_, RESCUE_TIME_, IS_DELE_)"
                + " VALUES (?, ?, 5, '2024-06-10 10:00:00', '0')", rescue, road);
        // There are two handles, node 11 at 11:20 on the rescue day and node 12 some days later.
        jdbc.update("INSERT INTO biz_rescue_handle (ID_, RESCUE_ID_, RESCUE_NODE_, HANDLE_TIME_, IS_DELE_) VALUES (?, ?, '11', '2024-06-10 11:20:00', '0'),"
                + " (?, ?, '12', '2024-06-15 09:00:00', '0')", "h11-" + n, rescue, "h12-" + n, rescue);
        JsonNode work = row("taskLedgerNum", Map.of("roadId", road, "startTime", "2024-06-01 00:00:00", "endTime", "2024-06-30 23:59:59"));
        // The rescue time of 10:00 to the node-11 handle at 11:20 is 80 minutes, which is the
        // value reHandTime must show.
        assertEquals(80.0, work.get("reHandTime").asDouble(), "the later revisit (step 12) does not count");
    }
}
