/*
 * Checks the workbench counts and lists for one org's road. The seeded rows are a task dated today
 * with one unhandled result detail, one event, and two rescue orders, of which only one is
 * appointed. Each count endpoint must see exactly one of each kind. The list endpoint is chosen by
 * type (1 tasks, 2 events, 3 rescues) and filtered by road through querys.
 */
package com.alrania.rescue.workbench;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The workbench counts and lists of tasks, events and patrol points under way in an org's roads. */
class WorkbenchControllerTest extends ApiTest {

    private static final String URL = "/workbench/v1/";

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void pushedTasksEventsAndPatrolIssuesOfTheOrgsRoads() throws Exception {
        String n = String.valueOf(System.nanoTime());
        String org = "org-" + n, road = "road-" + n, task = "t-" + n;
        // No org row is written; the org exists only as the road's ORG_ID_, which orgList is
        // matched against.
        jdbc.update("INSERT INTO biz_base_road (ID_, NAME_, ORG_ID_, IS_DELE_) VALUES (?, 'R', ?, '0')", road, org);
        // The task, event and rescues are dated now, so the default window with no startTime or
        // endTime includes them.
        jdbc.update("INSERT INTO biz_inspection_task (ID_, ROAD_ID_, TASK_STATUS_, TASK_DATE_, IS_DELE_) VALUES (?, ?, 2, ?, '0')",
                task, road, LocalDate.now());
        // One result detail with inspect and handle status '0', which issuePatrol counts in
        // wclNum.
        jdbc.update("INSERT INTO biz_inspection_result_detail (ID_, TASK_ID_, INSPECT_STATUS_, HANDLE_STATUS_, IS_DELE_)"
                + " VALUES (?, ?, '0', '0', '0')", "d-" + n, task);
        jdbc.update("INSERT INTO biz_event_info (ID_, ROAD_ID_, EVENT_STATUS_, EVENT_TIME_, IS_DELE_) VALUES (?, ?, 1, ?, '0')",
                "e-" + n, road, LocalDateTime.now());
        String rescue = "r-" + n;
        // withNano(0) keeps fractions of a second out of the rescue time text.
        call(HttpMethod.POST, "/event/bizRescueInfo/v1/", Map.of("id", rescue, "roadId", road, "rescueTime", LocalDateTime.now().withNano(0).toString()));
        call(HttpMethod.POST, "/event/bizRescueInfo/v1/", Map.of("id", "r2-" + n, "roadId", road, "rescueTime", LocalDateTime.now().withNano(0).toString()));
        // Only the first rescue is appointed with a dispatch user; jyNum and the type-3 list
        // expect it alone, at rescueNode "2".
        assertTrue(call(HttpMethod.POST, "/event/bizRescueInfo/v1/appoint", Map.of("id", rescue,
                "dispatches", List.of(Map.of("dispatchUserId", "c-" + n)))).get("state").asBoolean());

        JsonNode pushed = call(HttpMethod.GET, URL + "pushTaskNum?orgList=" + org, null).get("value");
        assertEquals(List.of(1, 1, 1), List.of(pushed.get("xcNum").asInt(), pushed.get("sjNum").asInt(), pushed.get("jyNum").asInt()));
        JsonNode events = call(HttpMethod.GET, URL + "eventNum?orgList=" + org, null).get("value");
        assertEquals(1, events.get("zsNum").asInt());
        assertEquals(1, events.get("djdNum").asInt());
        // LocalDate prints as yyyy-MM-dd, the form this window takes; a window starting tomorrow
        // leaves zsNum at 0.
        assertEquals(0, call(HttpMethod.GET, URL + "eventNum?orgList=" + org + "&startTime=" + LocalDate.now().plusDays(1)
                + "&endTime=" + LocalDate.now().plusDays(7), null).get("value").get("zsNum").asInt(), "yyyy-MM-dd dates");
        JsonNode issues = call(HttpMethod.GET, URL + "issuePatrol?orgList=" + org, null).get("value");
        assertEquals(1, issues.get("wclNum").asInt());

        Map<String, Object> byRoad = Map.of("querys", List.of(Map.of("property", "roadId", "value", road)));
        assertEquals(task, call(HttpMethod.POST, URL + "pushTaskNumList?type=1", byRoad).get("rows").get(0).get("id").asText());
        assertEquals("e-" + n, call(HttpMethod.POST, URL + "pushTaskNumList?type=2", byRoad).get("rows").get(0).get("id").asText());
        JsonNode rescues = call(HttpMethod.POST, URL + "pushTaskNumList?type=3", byRoad);
        assertEquals(1, rescues.get("total").asInt(), "the unassigned order is not under way");
        assertEquals(rescue, rescues.get("rows").get(0).get("id").asText());
        assertEquals("2", rescues.get("rows").get(0).get("rescueNode").asText());
        // A type that matches none of the lists gives a null body.
        assertTrue(call(HttpMethod.POST, URL + "pushTaskNumList?type=9", byRoad).isNull());
        assertEquals(1, call(HttpMethod.POST, URL + "eventList", byRoad).get("total").asInt());
        // issuePatrolList is filtered by taskId, not by roadId.
        assertEquals(1, call(HttpMethod.POST, URL + "issuePatrolList",
                Map.of("querys", List.of(Map.of("property", "taskId", "value", task)))).get("total").asInt());
    }
}
