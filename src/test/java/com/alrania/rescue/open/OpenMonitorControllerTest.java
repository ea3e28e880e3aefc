/*
 * Tests the /open/monitor/v1/ cockpit endpoints against rows seeded under ids unique to each test.
 * The tests cover duty rosters and road trees, warnings, complaints and call-centre calls, then
 * events, rescues, traffic control and inspection counts. Each test then checks the common/info
 * detail topics. Times are written relative to one fixed NOW so that "this period", "last year"
 * and "still in force" cases stay apart. The post helper unwraps "value", while details returns
 * the whole answer, whose rows and total sit at its top level.
 */
package com.alrania.rescue.open;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The cockpit of /open/monitor/v1/: duty, warnings, complaints, calls, roads, events, traffic and details. */
class OpenMonitorControllerTest extends ApiTest {

    /**
     * Fixed once when the class loads, so every row in a test shares one instant; LAST_YEAR is
     * exactly one year before it.
     */
    private static final LocalDateTime NOW = LocalDateTime.now();
    private static final LocalDateTime LAST_YEAR = NOW.minusYears(1);

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void dutyUsersAndRoadsOfAnOrg() throws Exception {
        String o = "org-" + System.nanoTime();
        // The duty org's REGION_ID_ holds o, and the requests query orgId o, not the org's own ID_
        // o-ro.
        sql("INSERT INTO biz_rank_org (ID_, NAME_, REGION_ID_, IS_DELE_) VALUES (?, 'duty org', ?, '0')", o + "-ro", o);
        // A shift from 00:00:00 to 23:59:59 covers any run time of the day.
        sql("INSERT INTO biz_rank_info (ID_, work_start_time_, work_end_time_, IS_DELE_) VALUES (?, '00:00:00', '23:59:59', '0')", o + "-ri");
        // One roster row names both users as a comma-separated user_id_ list, and two users are
        // expected back.
        sql("INSERT INTO biz_rank_user (ID_, org_id_, rank_id_, user_id_, rank_date_, IS_DELE_) VALUES (?, ?, ?, ?, CURDATE(), '0')",
                o + "-ru", o + "-ro", o + "-ri", o + "-uA," + o + "-uB");
        sql("INSERT INTO UC_USER (ID_, FULLNAME_, MOBILE_) VALUES (?, 'A', '138'), (?, 'B', '139')", o + "-uA", o + "-uB");
        JsonNode users = post("/open/monitor/v1/rank/user", Map.of("orgId", o));
        assertEquals(2, users.size(), users.toString());
        assertEquals("duty org", users.get(0).get("orgName").asText());
        assertEquals(0, post("/open/monitor/v1/rank/user", Map.of("orgId", o + "-x")).size());

        // a road org tree: only names with 高速 or 复线, ordered by sn
        sql("INSERT INTO biz_org_reflection (ID_, PARENT_ID_, ORG_NAME_, ORGANIZATION_ID_, SN_, ORG_ID_) VALUES (?, NULL, '路网中心', ?, 0, 'o'),"
                + " (?, ?, '渝湘高速', ?, 2, 'o'), (?, ?, '城市道路', ?, 3, 'o'), (?, ?, '渝湘复线', ?, 1, 'o')",
                o, o + "-o", o + "-c1", o, o + "-oc1", o + "-c2", o, o + "-oc2", o + "-g", o + "-c1", o + "-og");
        // orgId travels in the query string with no body. Returned ids are ORGANIZATION_ID_
        // values, with the grandchild (sn 1) before the direct child (sn 2).
        JsonNode roads = call(HttpMethod.POST, "/open/monitor/v1/getRoad?orgId=" + o, null);
        assertEquals(List.of(o + "-og", o + "-oc1"), List.of(roads.get(0).get("id").asText(), roads.get(1).get("id").asText()));
        assertEquals(2, roads.size());
    }

    @Test
    void earlyWarningsComplaintsAndCalls() throws Exception {
        String r = "road-" + System.nanoTime();
        // Each row is {id, type, level, warning time, relieve time}: w4 stays in force until
        // tomorrow, w5 was relieved a year ago, and w6 has no level.
        Object[][] warnings = {{"w1", 1, 1, NOW, null}, {"w2", 2, 3, NOW, null}, {"w3", 2, 9, NOW, null},
                {"w4", 3, 4, LAST_YEAR, NOW.plusDays(1)}, {"w5", 1, 2, LAST_YEAR, LAST_YEAR}, {"w6", 1, null, NOW, null}};
        for (Object[] w : warnings) {
            sql("INSERT INTO biz_early_warning_management (ID_, ROAD_ID_, WARNING_TYPE_, WARNING_LEVEL_, WARNING_TIME_, RELIEVE_WARNING_TIME_, IS_DELE_)"
                    + " VALUES (?, ?, ?, ?, ?, ?, '0')", r + w[0], r, w[1], w[2], w[3], w[4]);
        }
        JsonNode counts = post("/open/monitor/v1/early/warning", Map.of("roadIds", List.of(r)));
        // Weather counts 1 although w1 and w6 are both type 1, so w6's null level is left out of
        // the counts.
        assertEquals(List.of(1, 1), List.of(counts.get("weather").get("allFrequency").asInt(), counts.get("weather").get("redFrequency").asInt()));
        // Disaster counts w2 and w3, and yellow only w2 at level 3; level 9 falls into no colour.
        assertEquals(List.of(2, 1), List.of(counts.get("disaster").get("allFrequency").asInt(), counts.get("disaster").get("yellowFrequency").asInt()));
        assertEquals(List.of(1, 1), List.of(counts.get("trafficFlow").get("allFrequency").asInt(), counts.get("trafficFlow").get("blueFrequency").asInt()));
        // The weather list still returns w6, unlike the weather counts.
        assertEquals(List.of(r + "w1", r + "w6"), ids(post("/open/monitor/v1/weather/warning", Map.of("roadIds", List.of(r)))));
        assertEquals(2, post("/open/monitor/v1/disaster/warning", Map.of("roadIds", List.of(r))).size());
        // w4 dates from last year but is still in force, so it is listed; w5 is not.
        assertEquals(List.of(r + "w4"), ids(post("/open/monitor/v1/trafficFlow/warning", Map.of("roadIds", List.of(r)))));

        sql("INSERT INTO biz_complaint_management (ID_, ROAD_ID_, COMPLAINT_CATEGORY_, COMPLAINT_TIME_, IS_DELE_) VALUES (?, ?, 1, ?, '0'),"
                + " (?, ?, 2, ?, '0'), (?, ?, 3, ?, '0'), (?, ?, 2, ?, '0')", r + "c1", r, NOW, r + "c2", r, NOW, r + "c3", r, NOW, r + "c4", r, LAST_YEAR);
        JsonNode month = post("/open/monitor/v1/complaint", Map.of("roadIds", List.of(r), "month", LocalDate.now().withDayOfMonth(1).toString()));
        // For this month, categories 1, 2 and 3 give one telegraph, one complaint and one other.
        assertEquals(List.of(1, 1, 1), List.of(month.get("telegraphNumber").asInt(), month.get("complaintNumber").asInt(), month.get("otherNumber").asInt()));
        // Without a month, last year's category 2 complaint c4 is counted as well.
        assertEquals(2, post("/open/monitor/v1/complaint", Map.of("roadIds", List.of(r))).get("complaintNumber").asInt());

        // calls are counted on the call-centre road mapped to the requested road
        sql("INSERT INTO biz_org_reflection (ID_, ROAD_ID_, CALL_AGENTS_ROAD_ID_, ORG_ID_) VALUES (?, ?, ?, 'o')", r + "-or", r, r + "-call");
        Object[][] calls = {{"k1", "突发事件", NOW}, {"k2", "突发事件", NOW}, {"k3", "公众服务", NOW}, {"k4", "未知", NOW}, {"k5", "施工", LAST_YEAR}};
        for (Object[] c : calls) {
            // Calls carry the call-centre road r-call, not r, so they are found only through the
            // reflection row above.
            sql("INSERT INTO biz_call_agents (ID, leadtype, calltime, road_id) VALUES (?, ?, ?, ?)", r + c[0], c[1], c[2], r + "-call");
        }
        JsonNode agents = post("/open/monitor/v1/call/agents", Map.of("roadIds", List.of(r)));
        // k4's unlisted lead type falls into none of the counters, and the construction call k5 is
        // a year old, so construction is 0.
        assertEquals(List.of(2, 1, 0), List.of(agents.get("suddenEvent").asInt(), agents.get("publicService").asInt(), agents.get("construction").asInt()));
        // details: warnings in the period or still in force, calls of the call-centre road
        assertEquals(List.of(r + "w1", r + "w2", r + "w3", r + "w4", r + "w6"), ids(details("yjxx", r).get("rows")));
        // The call topic takes the call-centre road directly; the four calls from now are counted
        // and k5 is not.
        assertEquals(4, details("tszx", r + "-call").get("total").asInt());
    }

    @Test
    void eventsRescuesTrafficAndRoadTaskCounts() throws Exception {
        String r = "road-" + System.nanoTime();
        event(r + "e1", r, "1", 4, 1, "19", NOW);
        event(r + "e2", r, "1", 2, 0, "36", NOW);
        event(r + "e3", r, "3", 0, 2, "1", NOW);
        event(r + "e4", r, "2", 3, 1, "20", LAST_YEAR);
        // Two handle rows 30 minutes apart on e1; later, trafficAccidentAge is expected to be
        // 30.0.
        sql("INSERT INTO biz_event_handle (ID_, EVENT_ID_, HANDLE_TIME_, IS_DELE_) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                r + "h1", r + "e1", NOW.minusMinutes(30), r + "h2", r + "e1", NOW);
        sql("INSERT INTO biz_rescue_info (ID_, ROAD_ID_, RESCUE_STATUS_, RESCUE_TIME_, IS_DELE_) VALUES (?, ?, 5, ?, '0'), (?, ?, 1, ?, '0')",
                r + "q1", r, NOW, r + "q2", r, NOW);
        // Two handle rows 45 minutes apart on q1, matching the expected rescueMissionAge of 45.0.
        sql("INSERT INTO biz_rescue_handle (ID_, RESCUE_ID_, HANDLE_TIME_, IS_DELE_) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                r + "rh1", r + "q1", NOW.minusMinutes(45), r + "rh2", r + "q1", NOW);
        sql("INSERT INTO biz_inspection_result (ID_, ROAD_ID_, mileage_, START_TIME_, IS_DELE_) VALUES (?, ?, 10.4, ?, '0'), (?, ?, 4.5, ?, '0')",
                r + "p1", r, NOW, r + "p2", r, NOW);
        sql("INSERT INTO biz_traffic_control (ID_, ROAD_ID_, PLACE_TYPE_, MEASURE_TYPE_, START_TIME_, STATUS_, IS_DELE_) VALUES"
                + " (?, ?, '2', 'm1', ?, 0, '0'), (?, ?, '1', 'm1', ?, 0, '0'), (?, ?, '1', 'm2', ?, 1, '0')",
                r + "t1", r, NOW, r + "t2", r, NOW, r + "t3", r, LAST_YEAR);
        Map<String, Object> road = Map.of("roadIds", List.of(r));
        Map<String, Object> month = Map.of("roadIds", List.of(r), "month", LocalDate.now().withDayOfMonth(1).toString());

        JsonNode tasks = post("/open/monitor/v1/task/count", road);
        assertEquals(List.of(4, 1, 2, 1), List.of(tasks.get("eventTaskFrequency").asInt(), tasks.get("eventComplete").asInt(),
                tasks.get("eventDisposal").asInt(), tasks.get("eventNotDisposal").asInt()));
        // The start in 2000 brings in last year's e4 as well, so all four events appear.
        JsonNode realtime = post("/open/monitor/v1/event/realtime", Map.of("roadIds", List.of(r), "startTime", "2000-01-01 00:00:00"));
        List<String> kinds = new ArrayList<>();
        realtime.forEach(e -> kinds.add(e.get("lwEventType").asText()));
        // Kinds differ from the stored LW_EVENT_TYPE_ codes and are sorted because row order is
        // not asserted.
        kinds.sort(null);
        assertEquals(List.of("1", "3", "3", "6"), kinds);

        JsonNode events = post("/open/monitor/v1/event/count", month);
        assertEquals(30.0, events.get("trafficAccidentAge").asDouble(), events.toString());
        assertEquals(45.0, events.get("rescueMissionAge").asDouble());
        assertEquals(1, events.get("specialTrafficAccident").asInt());
        assertEquals(8, events.get("eventTypes").size());

        JsonNode traffic = post("/open/monitor/v1/event/traffic", road);
        assertEquals(List.of(1, 1), List.of(traffic.get("tollStation").asInt(), traffic.get("principal").asInt()));
        // All three traffic control rows are returned, including last year's t3.
        assertEquals(3, post("/open/monitor/v1/traffic/control", road).size());

        JsonNode roadTask = post("/open/monitor/v1/roadTask/count", road);
        // Only today's three events count here, unlike the 4 from task/count, which includes the
        // still-open e4.
        assertEquals(3, roadTask.get("eventTaskFrequency").asInt(), roadTask.toString());
        // Matches the two of today's events with a level above 0: e1 at 1 and e3 at 2.
        assertEquals(2, roadTask.get("eventGradeFrequency").asInt());
        assertEquals(1, roadTask.get("rescueTaskFrequency").asInt());
        // 10.4 + 4.5 = 14.9, yet 15 is expected while asInt would truncate 14.9 to 14, so the
        // total must arrive rounded.
        assertEquals(15, roadTask.get("inspectMileage").asInt());
        // The type with the most events, type 1 with e1 and e2, is expected first.
        assertEquals("1", roadTask.get("eventTypeList").get(0).get("eventTypeText").asText());
        assertEquals(2, roadTask.get("eventTypeList").get(0).get("count").asInt());

        assertEquals(3, details("tfsj", r).get("total").asInt());
        assertEquals(2, details("sjdj", r).get("total").asInt());
        assertEquals(2, details("jyrw", r).get("total").asInt());
        assertEquals(2, details("jtgz", r).get("total").asInt());
        assertEquals(2, details("xcrw", r).get("total").asInt());
        // An unknown topic gives total 0 rather than a failed answer.
        assertEquals(0, details("none", r).get("total").asInt());
    }

    private JsonNode details(String topic, String road) throws Exception {
        // Sends an empty queryFilter together with the topic and road, and returns the whole
        // answer, where rows and total are read.
        return call(HttpMethod.POST, "/open/monitor/v1/common/info", Map.of("topic", topic, "roadIds", List.of(road), "queryFilter", Map.of()));
    }

    private JsonNode post(String url, Object body) throws Exception {
        return call(HttpMethod.POST, url, body).get("value");
    }

    private void sql(String sql, Object... args) {
        jdbc.update(sql, args);
    }

    private void event(String id, String road, String type, int status, int level, String lwType, LocalDateTime time) {
        // Each event gets one hurt and one dead person, plus its own level and LW type.
        sql("INSERT INTO biz_event_info (ID_, ROAD_ID_, EVENT_TYPE_, EVENT_STATUS_, EVENT_LEVEL_, LW_EVENT_TYPE_, EVENT_TIME_,"
                + " HURT_USER_NUM_, DEAD_USER_NUM_, IS_DELE_) VALUES (?, ?, ?, ?, ?, ?, ?, 1, 1, '0')", id, road, type, status, level, lwType, time);
    }

    private static List<String> ids(JsonNode rows) {
        List<String> ids = new ArrayList<>();
        rows.forEach(row -> ids.add(row.get("id").asText()));
        // Sorted so that comparisons do not depend on the order in which rows are returned.
        ids.sort(null);
        return ids;
    }
}
