/*
 * Triggers the road-check sync in three ways and checks what lands in the task, result,
 * result-detail, car-log and raw work tables. The three triggers are the sync endpoint with its
 * default window, the test endpoint with an explicit time range, and the scheduled job run on
 * demand. The rows appear after the call returns, so each test polls with await until every table
 * holding a work has its row before asserting. Because the work ids are fixed, the setup first
 * deletes them from all six tables; otherwise rows from earlier runs would decide the presence and
 * absence checks. The last test exercises the generic CRUD endpoints of the raw work and detail
 * rows.
 */
package com.alrania.rescue.external;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Road-check work synced from the zhundian API stand-in (stub host: works 9100001-9100004 on road S1;
 * 9100003 is not finished, 9100004 is older than a week) into tasks, results, result details and car
 * logs, by /event/v1 and by SyncRoadCheckJob; and the raw rows it keeps.
 */
class SyncRoadCheckControllerTest extends ExternalApiTest {

    private static final String[] WORKS = {"9100001", "9100002", "9100003", "9100004"};

    /** A road S1 with a team, and none of the stand-in's works stored yet. */
    @BeforeEach
    void roadAndNoSyncedRows() throws Exception {
        String roadId = road("S1");
        // A team on S1, so that synced tasks get a TEAM_ID_.
        call(HttpMethod.POST, "/bizBaseTeam/v1/", Map.of("id", "team-" + System.nanoTime(), "name", "S1巡查队", "roadId", roadId));
        for (String work : WORKS) {
            // Detail tables link rows through the parent work id (n_id_ and RESULT_ID_); the other
            // four tables use the work id as their own ID_.
            jdbc.update("DELETE FROM biz_road_check_work_detail WHERE n_id_ = ?", work);
            jdbc.update("DELETE FROM biz_inspection_result_detail WHERE RESULT_ID_ = ?", work);
            for (String table : new String[]{"biz_road_check_work", "biz_inspection_task", "biz_inspection_result", "biz_car_task_log"}) {
                jdbc.update("DELETE FROM " + table + " WHERE ID_ = ?", work);
            }
        }
    }

    private Map<String, Object> task(String id) {
        return row("SELECT * FROM biz_inspection_task WHERE ID_ = ?", id);
    }

    /** Waits until the last of the batch's saves of the work are in. */
    private void awaitSynced(String work) throws Exception {
        // All four tables must hold the row, since the saves land one table at a time and
        // asserting as soon as the task appears would race the rest.
        await(() -> task(work) != null && row("SELECT ID_ FROM biz_inspection_result WHERE ID_ = ?", work) != null
                && row("SELECT ID_ FROM biz_car_task_log WHERE ID_ = ?", work) != null
                && row("SELECT id_ FROM biz_road_check_work WHERE id_ = ?", work) != null);
    }

    @Test
    void syncTurnsTheWeeksFinishedWorkIntoTasksAndResults() throws Exception {
        // With no range given, the sync covers the past week.
        call(HttpMethod.GET, "/event/v1/sync", null);
        awaitSynced("9100001");
        awaitSynced("9100002");
        // The absence checks run only after the two finished works are in.
        assertNull(task("9100003"), "unfinished work is not synced");
        assertNull(task("9100004"), "work older than a week is not synced");

        Map<String, Object> task = task("9100001");
        assertEquals("XC-ZD-0001", task.get("TASK_NO_"));
        assertEquals("S1", task.get("ROAD_CODE_"));
        assertNotNull(task.get("TEAM_ID_"));
        // Finished work is stored with task status 4.
        assertEquals(4, ((Number) task.get("TASK_STATUS_")).intValue());
        assertEquals(0, ((Number) task.get("OVERDUE_LOG_")).intValue(), "finished work is never overdue");
        // The task date is expected to be the day before today for this work.
        assertEquals(LocalDate.now().minusDays(1).toString(), task.get("TASK_DATE_").toString());
        assertEquals("1", task.get("PLAN_TYPE_"), "daily plan");
        assertEquals("2", task("9100002").get("WORKCLASS_"), "night shift");
        assertEquals("2", task("9100002").get("INSPECT_TYPE_"), "one way");

        Map<String, Object> result = row("SELECT * FROM biz_inspection_result WHERE ID_ = ?", "9100001");
        assertEquals(15.5, ((Number) result.get("MILEAGE_")).doubleValue(), 1e-6);
        assertEquals(5700L, ((Number) result.get("TIME_SPENT_")).longValue());
        assertEquals(1, ((Number) result.get("OUTLIER_POINT_")).intValue());
        // no end reading: begin plus the run distance, both in metres
        Map<String, Object> log = row("SELECT * FROM biz_car_task_log WHERE ID_ = ?", "9100002");
        assertEquals(208000.0, ((Number) log.get("END_MILEAGE_")).doubleValue(), 1e-6);

        // Details are saved after their works, so the test waits for the second detail, 9200012,
        // before reading either one.
        await(() -> row("SELECT ID_ FROM biz_inspection_result_detail WHERE ID_ = '9200012'") != null);
        Map<String, Object> fixed = row("SELECT * FROM biz_inspection_result_detail WHERE ID_ = ?", "9200011");
        assertEquals(2, ((Number) fixed.get("CATEGORY_")).intValue(), "临时点");
        assertEquals("K1+000", fixed.get("PEG_VAL_"), "stake from the route gateway");
        assertEquals("0", fixed.get("INSPECT_STATUS_"));
        assertEquals("1", fixed.get("HANDLE_STATUS_"));
        Map<String, Object> normal = row("SELECT * FROM biz_inspection_result_detail WHERE ID_ = ?", "9200012");
        assertEquals("2", normal.get("DIRECTION_"));
        assertEquals("K2+000", normal.get("PEG_VAL_"));
        assertNull(normal.get("HANDLE_STATUS_"), "normal points have no handle status");

        // The generic GET exposes the raw detail's parent work id as nid.
        JsonNode raw = call(HttpMethod.GET, "/bizRoadCheckWorkDetail/v1/9200021", null);
        assertEquals("9100002", raw.get("nid").asText(), raw.toString());
    }

    @Test
    void syncOverAGivenTimeRange() throws Exception {
        LocalDate today = LocalDate.now();
        // The window from twelve to eight days back holds only the older work 9100004, which the
        // weekly default skips.
        form("/event/v1/test", "startTime", today.minusDays(12) + " 00:00:00", "endTime", today.minusDays(8) + " 00:00:00");
        awaitSynced("9100004");
        assertNull(task("9100001"), "outside the range");
        // The raw work row keeps the plate number as the source sent it.
        assertEquals("渝A·ZD004", row("SELECT * FROM biz_road_check_work WHERE id_ = '9100004'").get("s_plate_no_"));

        // An unparsable start time with no end time gives HTTP 400.
        assertEquals(400, mvc.perform(post("/event/v1/test").param("startTime", "x")).andReturn().getResponse().getStatus());
    }

    @Test
    void syncRoadCheckJobSyncsTheWeek() throws Exception {
        // Runs the scheduled job at once instead of waiting for its trigger; it syncs the same
        // week as the default sync.
        runJobNow("syncRoadCheckJob");
        awaitSynced("9100001");
        assertEquals("S1", task("9100001").get("ROAD_CODE_"));
    }

    @Test
    void rawWorkAndDetailRowsHaveTheInheritedEndpoints() throws Exception {
        String id = "work-" + System.nanoTime();
        // Raw work rows can be created directly with any id; sroad and sstatus are free text.
        assertTrue(call(HttpMethod.POST, "/bizRoadCheckWork/v1/", Map.of("id", id, "sroad", "S1", "sstatus", "完成"))
                .get("state").asBoolean());
        // A PUT with a partial map changes sstatus and leaves sroad as it was, as the next two
        // asserts show.
        assertTrue(call(HttpMethod.PUT, "/bizRoadCheckWork/v1/", Map.of("id", id, "sstatus", "取消")).get("state").asBoolean());
        JsonNode work = call(HttpMethod.GET, "/bizRoadCheckWork/v1/" + id, null);
        assertEquals("取消", work.get("sstatus").asText(), work.toString());
        assertEquals("S1", work.get("sroad").asText());

        String detailId = "rec-" + System.nanoTime();
        call(HttpMethod.POST, "/bizRoadCheckWorkDetail/v1/", Map.of("id", detailId, "nid", id, "sstatus", "正常"));
        // The query filter names the column n_id_ with an EQUAL operation, and total counts the
        // matching rows.
        JsonNode page = call(HttpMethod.POST, "/bizRoadCheckWorkDetail/v1/query",
                Map.of("querys", new Object[]{Map.of("property", "n_id_", "value", id, "operation", "EQUAL")}));
        assertEquals(1, page.get("total").asInt(), page.toString());

        // DELETE takes the ids as a query parameter; afterwards the GET returns a JSON null.
        assertTrue(call(HttpMethod.DELETE, "/bizRoadCheckWork/v1/?ids=" + id, null).get("state").asBoolean());
        assertTrue(call(HttpMethod.GET, "/bizRoadCheckWork/v1/" + id, null).isNull());
    }
}
