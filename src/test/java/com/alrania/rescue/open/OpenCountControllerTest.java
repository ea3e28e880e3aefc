/*
 * Tests the /open/v1/ count endpoints against rows seeded under a road id unique to each test. The
 * patrol test builds points, a team with members, cars, inspection tasks with results, and rescues
 * with cars and dispatched users. It then checks every counter of patrol/info and patrol/count.
 * The task test seeds events and rescues in two periods to check task/count and task/type. The
 * camera test inserts cameras under a unique section to check stake-range and structure lookups
 * and each validation message. The task and event helpers write the rows the counters read.
 */
package com.alrania.rescue.open;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The counts of /open/v1/: patrol overview and counts, task and event type counts, surrounding cameras. */
class OpenCountControllerTest extends ApiTest {

    /**
     * Seeds rows directly; the unique road id keeps earlier runs' rows out of every count.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void patrolInfoCountsPointsPeopleCarsAndWorkUnderWay() throws Exception {
        String r = "road-" + System.nanoTime();
        // One type 1 and two type 2 points, which give patrolPoint 1 and rescuePoint 2.
        jdbc.update("INSERT INTO biz_base_stationary (ID_, TYPE_, ROAD_ID_, IS_DELE_) VALUES (?, 1, ?, '0'), (?, 2, ?, '0'), (?, 2, ?, '0')",
                r + "-s1", r, r + "-s2", r, r + "-s3", r);
        jdbc.update("INSERT INTO biz_base_team (ID_, ROAD_ID_, IS_DELE_) VALUES (?, ?, '0')", r + "-t", r);
        // Member TYPE_ '1' and '2' are bound to the road's team below, which gives patrolUser 1
        // and rescueUser 1.
        jdbc.update("INSERT INTO biz_base_team_member (ID_, TYPE_, IS_DELE_) VALUES (?, '1', '0'), (?, '2', '0')", r + "-m1", r + "-m2");
        jdbc.update("INSERT INTO biz_bind_member (ID_, TEAM_ID_, MEMBER_ID_, IS_DELE_) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                r + "-b1", r + "-t", r + "-m1", r + "-b2", r + "-t", r + "-m2");
        jdbc.update("INSERT INTO biz_base_car (ID_, USE_TYPE_, ROAD_ID_, IS_DELE_) VALUES (?, 1, ?, '0'), (?, 2, ?, '0')", r + "-c1", r, r + "-c2", r);
        // two patrols under way (task status 3) by u1,u2 and u2,u3; one finished
        task(r + "-k1", r, 3, "u1,u2", 10.5, LocalDateTime.now());
        task(r + "-k2", r, 3, "u2,u3", 4.5, LocalDateTime.now());
        task(r + "-k3", r, 4, "u9", 1, LocalDateTime.now().minusDays(3));
        // a rescue under way with two cars and two people, one finished
        jdbc.update("INSERT INTO biz_rescue_info (ID_, ROAD_ID_, RESCUE_STATUS_, IS_DELE_) VALUES (?, ?, 2, '0'), (?, ?, 5, '0')", r + "-q1", r, r + "-q2", r);
        jdbc.update("INSERT INTO biz_rescue_car (ID_, RESCUE_ID_, DISPATCH_CAR_CODE_, IS_DELE_) VALUES (?, ?, 'A', '0'), (?, ?, 'B', '0'), (?, ?, 'C', '0')",
                r + "-rc1", r + "-q1", r + "-rc2", r + "-q1", r + "-rc3", r + "-q2");
        jdbc.update("INSERT INTO biz_rescue_dispatch (ID_, RESCUE_ID_, DISPATCH_USER_ID_, IS_DELE_) VALUES (?, ?, 'x', '0'), (?, ?, 'y', '0')",
                r + "-d1", r + "-q1", r + "-d2", r + "-q1");

        JsonNode info = call(HttpMethod.POST, "/open/v1/patrol/info", Map.of("roadIds", List.of(r))).get("value");
        assertEquals(1, info.get("patrolPoint").asInt(), info.toString());
        assertEquals(2, info.get("rescuePoint").asInt());
        assertEquals(1, info.get("patrolUser").asInt());
        assertEquals(1, info.get("rescueUser").asInt());
        assertEquals(1, info.get("patrolCar").asInt());
        assertEquals(1, info.get("rescueCar").asInt());
        // Distinct users of the status 3 tasks: {u1,u2} plus {u2,u3} gives 3; u9 of the finished
        // k3 is not counted.
        assertEquals(3, info.get("nowPatrolUser").asInt());
        assertEquals(2, info.get("nowPatrolCar").asInt());
        // rc1 and rc2 belong to q1, while rc3 belongs to the finished q2 and is left out.
        assertEquals(2, info.get("nowRescueCar").asInt());
        // The two dispatch rows x and y of q1.
        assertEquals(2, info.get("nowRescueUser").asInt());
        // a team without members counts nobody
        jdbc.update("INSERT INTO biz_base_team (ID_, ROAD_ID_, IS_DELE_) VALUES (?, ?, '0')", r + "-t2", r + "-2");
        // Road r-2 has a team but no bound members, so patrolUser must be 0, not an error.
        assertEquals(0, call(HttpMethod.POST, "/open/v1/patrol/info", Map.of("roadIds", List.of(r + "-2"))).get("value").get("patrolUser").asInt());

        JsonNode count = call(HttpMethod.POST, "/open/v1/patrol/count", Map.of("roadIds", List.of(r))).get("value");
        // k1 and k2 started today while k3 started three days ago, and the expected mileage 10.5 +
        // 4.5 = 15.0 leaves out k3's 1.
        assertEquals(2, count.get("patrolFrequency").asInt(), count.toString());
        assertEquals(15.0, count.get("patrolMileage").asDouble());
        // The two detail rows with INSPECT_STATUS_ '0' are abnormal; of those, only the one with
        // HANDLE_STATUS_ '1' counts as disposed.
        assertEquals(2, count.get("abnormalFrequency").asInt());
        assertEquals(1, count.get("disposedFrequency").asInt());
        assertEquals("K12+300", count.get("abnormalList").get(0).get("stakeMark").asText());
        // The one video task dated today, of which one of its two video rows counts as abnormal.
        assertEquals(1, count.get("videoPatrolFrequency").asInt());
        assertEquals(1, count.get("videoAbnormalFrequency").asInt());
    }

    @Test
    void taskAndEventTypeCounts() throws Exception {
        String r = "road-" + System.nanoTime();
        // Today: e1 (status 4), e2 (status 2), e3 (status 0). Last year: e4 still at status 3 and
        // e5 at status 4.
        event(r + "-e1", r, "1", 4, LocalDateTime.now());
        event(r + "-e2", r, "1", 2, LocalDateTime.now());
        event(r + "-e3", r, "3", 0, LocalDateTime.now());
        event(r + "-e4", r, "2", 3, LocalDateTime.now().minusYears(1));
        event(r + "-e5", r, "2", 4, LocalDateTime.now().minusYears(1));
        // Rescue statuses 5, 6 and 1 today; the expected counts take 5 and 6 as tasks and leave
        // status 1 out.
        jdbc.update("INSERT INTO biz_rescue_info (ID_, ROAD_ID_, RESCUE_STATUS_, RESCUE_TIME_, IS_DELE_) VALUES (?, ?, 5, NOW(), '0'),"
                + " (?, ?, 6, NOW(), '0'), (?, ?, 1, NOW(), '0')", r + "-q1", r, r + "-q2", r, r + "-q3", r);

        JsonNode tasks = call(HttpMethod.POST, "/open/v1/task/count", Map.of("roadIds", List.of(r))).get("value");
        // today's events and the one still open from last year
        assertEquals(4, tasks.get("eventTaskFrequency").asInt(), tasks.toString());
        // Split by status: e1 at 4 is complete, e2 at 2 and e4 at 3 are in disposal, and e3 at 0
        // is not yet disposed.
        assertEquals(1, tasks.get("eventComplete").asInt());
        assertEquals(2, tasks.get("eventDisposal").asInt());
        assertEquals(1, tasks.get("eventNotDisposal").asInt());
        assertEquals(2, tasks.get("rescueTaskFrequency").asInt());
        assertEquals(1, tasks.get("rescueComplete").asInt());
        assertEquals(1, tasks.get("rescueEmpty").asInt());
        assertEquals(4, tasks.get("eventTaskList").size());

        // month is the first day of the current month, selecting this month's events by type.
        JsonNode types = call(HttpMethod.POST, "/open/v1/task/type",
                Map.of("roadIds", List.of(r), "month", LocalDate.now().withDayOfMonth(1).toString())).get("value");
        Map<String, Integer> byType = new HashMap<>();
        types.forEach(t -> byType.put(t.get("eventTypeText").asText(), t.get("count").asInt()));
        // Eight entries although only three types were seeded, so types without events are still
        // listed.
        assertEquals(8, byType.size());
        assertEquals(2, byType.get("1"));
        // Type 2 counts 1 though both of its events are a year old, matching the still-open e4
        // being carried into the period as in the task counts.
        assertEquals(1, byType.get("2"));
        assertEquals(1, byType.get("3"));
    }

    @Test
    void surroundingCamerasByStakeRangeOrStructure() throws Exception {
        String section = "sec-" + System.nanoTime();
        // Pairs of name (stake mark first) and install place; the rows are inserted out of stake
        // order, and one name has no stake mark.
        String[][] cameras = {{"K57+200 C", "SD"}, {"K55+900 A", "SD"}, {"K56+100 B", "SD"}, {"K56+500 Q", "QL"},
                {"K60+000 D", "SD"}, {"隧道X口 E", "SD"}};
        for (String[] c : cameras) {
            jdbc.update("INSERT INTO biz_video_monitor_point_info (id_, camera_index_code_, name_, unit_index_code_, install_place_, status_)"
                    + " VALUES (?, ?, ?, ?, ?, 1)", section + c[0], "code-" + c[0], c[0], section, c[1]);
        }
        // Copied into a HashMap because Map.of is immutable and the query is changed in place
        // below.
        Map<String, Object> query = new HashMap<>(Map.of("region", "500000", "sectionId", section, "areaType", 1,
                "scope", 1, "pegSVal", "K56+050", "cameraType", "SD"));
        // The answer is expected in stake order, not insertion order. D at K60+000 is out of
        // range, Q is excluded by type QL, and E has no stake.
        assertEquals(List.of("K55+900 A", "K56+100 B", "K57+200 C"), names(cameras(query)));
        query.put("pegEVal", "K58+000");
        // Adding the end stake K58+000 leaves the same three cameras.
        assertEquals(List.of("K55+900 A", "K56+100 B", "K57+200 C"), names(cameras(query)));
        query.remove("cameraType");
        // Without a camera type, the QL camera Q joins A, B and C.
        assertEquals(4, cameras(query).get("value").size());

        // areaType 3 looks cameras up by structure name; only E's name begins with the tunnel
        // name.
        Map<String, Object> structure = Map.of("region", "500000", "sectionId", section, "areaType", 3, "areaName", "隧道X");
        assertEquals(List.of("隧道X口 E"), names(cameras(structure)));

        // The following cases must each fail with a message; sectionId and scope are reset between
        // them so only one field is wrong at a time.
        query.put("sectionId", section + "-x");
        assertError("未找到相关路段", cameras(query));
        query.put("sectionId", section);
        query.put("scope", 0);
        assertError("查询范围必须大于0", cameras(query));
        // areaType 1 without a start stake, then areaType 2 without areaName, then no region, then
        // no sectionId.
        assertError("开始结束桩号范围不能为空", cameras(Map.of("region", "5", "sectionId", section, "areaType", 1)));
        assertError("结构物名称不能为空", cameras(Map.of("region", "5", "sectionId", section, "areaType", 2)));
        assertError("区域编码不能为空", cameras(Map.of("sectionId", section, "areaType", 2, "areaName", "隧道X")));
        assertError("路段ID不能为空", cameras(Map.of("region", "5", "areaType", 1, "pegSVal", "K1+000")));
    }

    /**
     * Returns the whole answer, not just "value", so that both state and message can be checked.
     */
    private JsonNode cameras(Map<String, Object> query) throws Exception {
        return call(HttpMethod.POST, "/open/v1/task/querySurroundingCameraInfo", query);
    }

    /**
     * Asserts success first, then collects camera names in response order, so callers compare the
     * order too.
     */
    private static List<String> names(JsonNode answer) {
        assertTrue(answer.get("state").asBoolean(), answer.toString());
        List<String> names = new ArrayList<>();
        answer.get("value").forEach(c -> names.add(c.get("name").asText()));
        return names;
    }

    /**
     * Expects state false and a message containing the given text, so surrounding wording does not
     * matter.
     */
    private static void assertError(String message, JsonNode answer) {
        assertFalse(answer.get("state").asBoolean(), answer.toString());
        assertTrue(answer.get("message").asText().contains(message), answer.toString());
    }

    /**
     * Every task gets a result row "<id>-res" with users, mileage and start time. Only k1 also
     * gets abnormal details and a video task, so those counters come from k1 alone.
     */
    private void task(String id, String road, int status, String users, double mileage, LocalDateTime start) {
        jdbc.update("INSERT INTO biz_inspection_task (ID_, ROAD_ID_, TASK_STATUS_, IS_DELE_) VALUES (?, ?, ?, '0')", id, road, status);
        jdbc.update("INSERT INTO biz_inspection_result (ID_, TASK_ID_, ROAD_ID_, ROAD_NAME_, INSPECT_USERS_ID_, mileage_, START_TIME_, IS_DELE_)"
                + " VALUES (?, ?, ?, 'road', ?, ?, ?, '0')", id + "-res", id, road, users, mileage, start);
        if (id.endsWith("-k1")) {
            jdbc.update("INSERT INTO biz_inspection_result_detail (ID_, RESULT_ID_, PEG_VAL_, INSPECT_STATUS_, HANDLE_STATUS_, IS_DELE_)"
                    + " VALUES (?, ?, 'K12+300', '0', '1', '0'), (?, ?, 'K13+000', '0', '0', '0'), (?, ?, 'K14+000', '1', NULL, '0')",
                    id + "-a", id + "-res", id + "-b", id + "-res", id + "-c", id + "-res");
            jdbc.update("INSERT INTO biz_inspection_video_task (ID_, ROAD_ID_, TASK_STATUS_, INSPECT_DATE_, IS_DELE_) VALUES (?, ?, 1, CURDATE(), '0')",
                    id + "-v", road);
            // Two video rows under today's video task, with status 1 and 0.
            jdbc.update("INSERT INTO biz_inspection_video (ID_, TASK_ID_, INSPECET_STATUS_, IS_DELE_) VALUES (?, ?, 1, '0'), (?, ?, 0, '0')",
                    id + "-v1", id + "-v", id + "-v2", id + "-v");
        }
    }

    /**
     * EVENT_LEVEL_ is 0 for status 4 and 1 otherwise, so finished events carry the lower level.
     */
    private void event(String id, String road, String type, int status, LocalDateTime time) {
        jdbc.update("INSERT INTO biz_event_info (ID_, ROAD_ID_, EVENT_TYPE_, EVENT_STATUS_, EVENT_TIME_, EVENT_LEVEL_, IS_DELE_)"
                + " VALUES (?, ?, ?, ?, ?, ?, '0')", id, road, type, status, time, status == 4 ? 0 : 1);
    }
}
