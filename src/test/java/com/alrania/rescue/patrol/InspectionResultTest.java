/*
 * Exercises the inspection-result endpoints. A result is posted with its record list, then updated
 * with a new list that replaces the old one. It is then found through the paged query and
 * exported, and its records are read back through the result-detail endpoints. Two smaller tests
 * check that a result needs a plan, and that car GPS points come back in the order a sorter asks
 * for. Each test gets its own task id from uid and finds its rows by that id.
 */
package com.alrania.rescue.patrol;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Results written directly (with their records), the result list and its export, car GPS points. */
class InspectionResultTest extends PatrolApiTest {

    private static final String URL = "/patrol/bizInspectionResult/v1/";

    @Test
    void resultIsSavedWithItsRecordsUpdatedListedAndExported() throws Exception {
        String task = uid("task");
        // planId 'pl' is enough to pass the plan check, which resultWithoutPlanIsRefused fails by
        // sending no planId.
        Map<String, Object> result = map("planId", "pl", "taskId", task, "roadId", "road-r", "roadName", "Road R", "teamId", "team-r",
                "workclass", "1", "inspectType", "2", "type", "1", "weather", "雨", "startTime", "2024-05-01T08:00:00",
                "resultDetails", List.of(map("taskId", task, "patrolId", "p1", "inspectStatus", "1"),
                        map("taskId", task, "patrolId", "p2", "inspectStatus", "0")));
        ok(HttpMethod.POST, URL, result);
        // The POST answer is not used for the id; the row is found by its unique task id.
        String id = jdbc.queryForObject("SELECT ID_ FROM biz_inspection_result WHERE TASK_ID_ = ?", String.class, task);
        JsonNode read = call(HttpMethod.GET, URL + id, null);
        assertEquals(List.of("p1", "p2"), read.get("resultDetails").findValuesAsText("patrolId"));

        result.put("id", id);
        result.put("weather", "晴");
        // The update sends a one-element list, and only p3 remains afterwards, so p1 and p2 are
        // replaced rather than merged.
        result.put("resultDetails", List.of(map("taskId", task, "patrolId", "p3", "inspectStatus", "1")));
        ok(HttpMethod.PUT, URL, result);
        read = call(HttpMethod.GET, URL + id, null);
        assertEquals("晴", read.get("weather").asText());
        assertEquals(List.of("p3"), read.get("resultDetails").findValuesAsText("patrolId"));

        // The query filter uses the aliased column r.TASK_ID_, while the export below takes the
        // bare TASK_ID_.
        JsonNode page = call(HttpMethod.POST, URL + "query", where("r.TASK_ID_", task));
        assertEquals(1, page.get("total").asInt());
        MockHttpServletResponse file = send(HttpMethod.POST, URL + "export", where("TASK_ID_", task));
        assertEquals(200, file.getStatus());
        // Only the status and a non-empty body are checked, not the file's content.
        assertTrue(file.getContentAsByteArray().length > 0);

        JsonNode records = call(HttpMethod.POST, "/patrol/bizInspectionResultDetail/v1/query", where("resultId", id));
        assertEquals(1, records.get("total").asInt());
        String recordId = records.get("rows").get(0).get("id").asText();
        assertEquals("p3", call(HttpMethod.GET, "/patrol/bizInspectionResultDetail/v1/" + recordId, null).get("patrolId").asText());
    }

    @Test
    void resultWithoutPlanIsRefused() throws Exception {
        refused("请选择巡检计划", HttpMethod.POST, URL, map("taskId", uid("task")));
    }

    @Test
    void carGpsPointsRoundTrip() throws Exception {
        String task = uid("task");
        // The point posted first has the later time, so an ascending tm sorter must put 118.2
        // before 118.1; the order comes from the sorter, not from insertion.
        ok(HttpMethod.POST, "/patrol/bizCarGps/v1/", map("taskId", task, "taskType", 1, "carCode", "A1", "lng", "118.1", "tm", "2024-05-01T08:01:00"));
        ok(HttpMethod.POST, "/patrol/bizCarGps/v1/", map("taskId", task, "taskType", 1, "carCode", "A1", "lng", "118.2", "tm", "2024-05-01T08:00:00"));
        Map<String, Object> filter = where("taskId", task);
        filter.put("sorter", List.of(map("property", "tm", "direction", "ASC")));
        JsonNode page = call(HttpMethod.POST, "/patrol/bizCarGps/v1/query", filter);
        assertEquals(List.of("118.2", "118.1"), page.get("rows").findValuesAsText("lng"));
    }
}
