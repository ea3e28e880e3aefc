/*
 * Follows inspection tasks through their life cycle over the REST API and checks the JSON answers
 * and the tables. A task is created, then accepted, which creates its result. It then gets
 * records, is paused and resumed, has its car replaced and is ended, after which it shows in the
 * completed list, the ledger and the exports. Other tests check that a record needs a task and
 * that the power-filtered list follows team membership. They also check that road, user and
 * content statistics count only finished tasks of a road, and that the overdue job flags
 * yesterday's unfinished tasks. Statuses seen are 1 after creation, 2 after accept, 3 once records
 * exist and 5 while paused.
 */
package com.alrania.rescue.patrol;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.quartz.CronTrigger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Inspection tasks from creation to the end, their statistics, ledger and the overdue job. */
class InspectionTaskTest extends PatrolApiTest {

    private static final String URL = "/patrol/bizInspectionTask/v1/";
    /**
     * Accept, record and end calls all go through the result-detail endpoint and pass the task id
     * as id.
     */
    private static final String DETAIL = "/patrol/bizInspectionResultDetail/v1/";

    /**
     * Used to read the overdue job's trigger and to fire that job at once.
     */
    @Autowired
    private Scheduler scheduler;

    /**
     * Finds the task as the newest one of the team by CREATE_TIME_; because team ids are unique,
     * this is the task just created unless a test adds several tasks to one team.
     */
    private String newTask(String roadId, String teamId) throws Exception {
        ok(HttpMethod.POST, URL, map("roadId", roadId, "roadName", "Road " + roadId, "teamId", teamId, "teamName", "Team", "planId", "pl"));
        return jdbc.queryForObject("SELECT ID_ FROM biz_inspection_task WHERE TEAM_ID_ = ? ORDER BY CREATE_TIME_ DESC LIMIT 1", String.class, teamId);
    }

    /**
     * Accepting creates the task's result with a start mileage of 100 and the car checks.
     * inspectors is a comma-separated list of member ids that the user statistics count. The
     * method returns the result id the task then refers to.
     */
    private String accept(String taskId, String inspectors) throws Exception {
        ok(HttpMethod.POST, DETAIL + "accept", map("id", taskId, "result", map("carCode", "A100", "startMileage", 100,
                "carAppearance", "1", "carEngine", "0", "carFfe", "1", "carLight", "1", "carOp", "1", "weather", "晴",
                "inspectUsersId", inspectors, "inspectUsersName", "inspectors")));
        return call(HttpMethod.GET, URL + taskId, null).get("resultId").asText();
    }

    private void record(String taskId, String resultId, String patrolId, String type, String content, String status, String handleType) throws Exception {
        // handleType values 1 and 2 are counted separately in the road statistics, and a null
        // handleType is counted under neither.
        ok(HttpMethod.POST, DETAIL, map("taskId", taskId, "resultId", resultId, "patrolId", patrolId, "type", type,
                "typeContent", content, "inspectStatus", status, "handleType", handleType, "inspectInfo", "seen " + patrolId));
    }

    private void end(String taskId, int endMileage) throws Exception {
        // Only the end mileage is sent; the result's mileage_ is derived from it.
        ok(HttpMethod.POST, DETAIL + "end", map("id", taskId, "result", map("endMileage", endMileage)));
    }

    @Test
    void taskIsAcceptedRecordedPausedEndedAndLedgered() throws Exception {
        // The road gets xcUploadImage 1, which matches the uploadImage flag checked below.
        String road = roadOfTestOrg();
        String task = newTask(road, uid("team"));
        JsonNode read = call(HttpMethod.GET, URL + task, null);
        assertEquals(1, read.get("taskStatus").asInt());
        // Task numbers are generated with a fixed prefix.
        assertTrue(read.get("taskNo").asText().startsWith("xjjhrwlsh"));
        assertTrue(read.get("uploadImage").asBoolean());

        String result = accept(task, "m1");
        read = call(HttpMethod.GET, URL + task, null);
        assertEquals(2, read.get("taskStatus").asInt());
        // compareTo is used so that 100 and 100.00 count as equal whatever their scale.
        assertEquals(0, new BigDecimal("100").compareTo(read.get("result").get("startMileage").decimalValue()));
        record(task, result, "p1", "3", "护栏", "0", "2");
        record(task, result, "p2", "5", "土地", "0", "1");
        JsonNode res = call(HttpMethod.GET, "/patrol/bizInspectionResult/v1/" + result, null);
        // Two records, both with status '0', give 2 reported points and 2 outlier points.
        assertEquals(2, res.get("reportingPoint").asInt());
        assertEquals(2, res.get("outlierPoint").asInt());
        assertEquals(2, res.get("resultDetails").size());
        // The first records move the task from 2 to 3.
        assertEquals(3, call(HttpMethod.GET, URL + task, null).get("taskStatus").asInt());

        // pausing stores the time spent since the last start
        jdbc.update("UPDATE biz_inspection_result SET time_spent_ = 10, link_start_time_ = ? WHERE ID_ = ?", LocalDateTime.now().minusMinutes(2), result);
        // Status 5 pauses the task, and the later call with status 3 resumes it.
        ok(HttpMethod.POST, URL + "updateByStatus?id=" + task + "&taskStatus=5", null);
        assertTrue(count("SELECT time_spent_ FROM biz_inspection_result WHERE ID_ = ?", result) >= 130);
        ok(HttpMethod.POST, URL + "updateByStatus?id=" + task + "&taskStatus=3", null);

        // Accepting wrote a car log row for the task. replaceCar closes that row at mileage 130
        // through bthModel and opens car B200 at 200 through thModel.
        String log = jdbc.queryForObject("SELECT ID_ FROM biz_car_task_log WHERE TASK_ID_ = ?", String.class, task);
        ok(HttpMethod.POST, "/patrol/bizInspectionResult/v1/replaceCar", map("bthModel", map("id", log, "taskId", task, "endMileage", 130),
                "thModel", map("taskId", task, "carCode", "B200", "startMileage", 200, "carOp", "1")));
        end(task, 245);
        Map<String, Object> row = jdbc.queryForMap("SELECT mileage_, END_TIME_, CAR_CODE_ FROM biz_inspection_result WHERE ID_ = ?", result);
        // Mileage covers both cars: (130 - 100) + (245 - 200) = 30 + 45 = 75.
        assertEquals(0, new BigDecimal("75").compareTo((BigDecimal) row.get("mileage_")));
        assertNotNull(row.get("END_TIME_"));
        assertEquals("B200", row.get("CAR_CODE_"));
        // An ended task moves from the open list to the completed list.
        assertEquals(1, call(HttpMethod.POST, URL + "complete/query", where("t.ID_", task)).get("total").asInt());
        assertEquals(0, call(HttpMethod.POST, URL + "query", where("t.ID_", task)).get("total").asInt());

        JsonNode ledger = call(HttpMethod.POST, URL + "ledger", where("id", task));
        assertEquals("B200", ledger.get("carCode").asText());
        // carOp '1' comes back as a readable label in the ledger.
        assertEquals("正常", ledger.get("carOp").asText());
        assertEquals(2, ledger.get("results").size());
        MockHttpServletResponse xlsx = send(HttpMethod.POST, URL + "ledger/excelExport", where("id", task));
        assertEquals(200, xlsx.getStatus());
        // POI indexes are zero-based: row 7, cell 3 holds the first record's inspectInfo, and row
        // 2, cell 1 holds the current car.
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx.getContentAsByteArray()))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("seen p1", sheet.getRow(7).getCell(3).getStringCellValue());
            assertEquals("B200", sheet.getRow(2).getCell(1).getStringCellValue());
        }
        MockHttpServletResponse zip = send(HttpMethod.POST, URL + "ledger/export", where("t.ID_", task));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.getContentAsByteArray()))) {
            // The ledger export is a zip whose first entry is named after the task number.
            assertTrue(in.getNextEntry().getName().contains(read.get("taskNo").asText()));
        }
    }

    @Test
    void recordWithoutTaskIsRefusedAndPowerQueryFollowsTeams() throws Exception {
        // A record without a taskId is refused with the status-change failure message.
        refused("修改状态失败", HttpMethod.POST, DETAIL, map("patrolId", "p", "inspectStatus", "1"));
        String team = uid("team");
        String mine = newTask("road-x", team);
        String other = newTask("road-x", uid("team"));
        // Only the current user is bound to the first team, so queryByPower must list that team's
        // task and not the other team's task.
        member("Me", USER_ID, team);
        JsonNode page = call(HttpMethod.POST, URL + "queryByPower", map("pageBean", map("page", 1, "pageSize", 200)));
        String ids = page.get("rows").findValuesAsText("id").toString();
        assertTrue(ids.contains(mine), ids);
        assertTrue(!ids.contains(other), ids);
    }

    @Test
    void statisticsCountFinishedTasksOfTheRoad() throws Exception {
        String road = roadOfTestOrg();
        String team = uid("team");
        String a = member("Zhang", uid("u"), team);
        String b = member("Li", uid("u"), team);
        String task = newTask(road, team);
        // Three planned points give pointNum 3, although only p1 and p2 get records.
        for (String p : List.of("p1", "p2", "p3")) {
            ok(HttpMethod.POST, "/patrol/bizInspectionTaskDetails/v1/", map("taskId", task, "patrolId", p));
        }
        String result = accept(task, a + "," + b);
        record(task, result, "p1", "3", "护栏", "0", "2");
        record(task, result, "p2", "5", "土地", "0", "1");
        // p2 gets a second record with status '1' and no handling.
        record(task, result, "p2", "5", "土地", "1", null);
        // An end mileage of 160 against a start of 100 gives the 60 checked below.
        end(task, 160);
        // A second, unfinished task on the same road raises the task count in task/content, but
        // the finished-task statistics below leave it out.
        newTask(road, team);

        Map<String, Object> byRoad = where("t.ROAD_ID_", road);
        JsonNode roads = ok(HttpMethod.POST, URL + "count/road", byRoad).get("value");
        JsonNode row = roads.get("data").get(0);
        assertEquals(1, roads.get("data").size());
        assertEquals(1, row.get("taskNum").asInt());
        assertEquals(60, row.get("taskMileage").asInt());
        // handleAll 2 is the sum of one record with handleType 1 and one with handleType 2; the p2
        // record with no handleType adds nothing.
        assertEquals(2, row.get("handleAll").asInt());
        assertEquals(1, row.get("handleScene").asInt());
        assertEquals(1, row.get("handleCenter").asInt());
        // The total row carries roadId "0" rather than a real road.
        assertEquals("0", roads.get("total").get("roadId").asText());
        JsonNode users = ok(HttpMethod.POST, URL + "count/user", byRoad).get("value");
        // The names are sorted before comparing because the endpoint's row order is not fixed.
        assertEquals(List.of("Li", "Zhang"), users.get("data").findValuesAsText("userName").stream().sorted().toList());
        // The one finished task is counted once for each of its two inspectors.
        assertEquals(2, users.get("total").get("taskNum").asInt());
        JsonNode content = ok(HttpMethod.POST, URL + "count/content", byRoad).get("value");
        assertEquals(List.of("3", "5"), content.get("data").findValuesAsText("type"));
        // Three records in all; disposalAll is 1.
        assertEquals(3, content.get("total").get("taskNum").asInt());
        assertEquals(1, content.get("total").get("disposalAll").asInt());
        JsonNode perUser = ok(HttpMethod.POST, URL + "count/user/content", byRoad).get("value");
        assertEquals(2, perUser.size());
        // The first user row counts the one type-3 record as guardrail and the two type-5 records
        // as land.
        assertEquals(1, perUser.get(0).get("guardrail").asInt());
        assertEquals(2, perUser.get(0).get("land").asInt());
        // A start time far in the past includes both tasks of the road.
        JsonNode summary = ok(HttpMethod.POST, URL + "task/content", map("roadId", road, "startTime", "2000-01-01 00:00:00")).get("value");
        JsonNode line = summary.get("data").get(0);
        assertEquals(2, line.get("taskNum").asInt());
        assertEquals(1, line.get("taskFinishNum").asInt());
        // One finished task out of two gives 50.00.
        assertEquals(0, new BigDecimal("50.00").compareTo(line.get("taskFinishRate").decimalValue()));
        assertEquals(3, line.get("pointNum").asInt());
        assertEquals(2, line.get("pointFinishNum").asInt());
        // Two recorded points out of three planned gives 2 / 3 = 66.67, rounded to two decimals.
        assertEquals(0, new BigDecimal("66.67").compareTo(summary.get("total").get("pointFinishRate").decimalValue()));
        // A start time in the future still returns one row, with zero tasks.
        assertEquals(0, ok(HttpMethod.POST, URL + "task/content", map("roadId", road, "startTime", "2999-01-01 00:00:00"))
                .get("value").get("data").get(0).get("taskNum").asInt());

        for (String export : List.of("road", "user", "content", "user/content", "task/content")) {
            // task/content exports take a plain roadId map; the other exports take the query
            // filter.
            MockHttpServletResponse file = send(HttpMethod.POST, URL + "export/" + export, export.equals("task/content") ? map("roadId", road) : byRoad);
            assertEquals(200, file.getStatus(), export);
            // The files are in the older .xls format, which is why HSSFWorkbook reads them below.
            assertTrue(file.getContentType().startsWith("application/vnd.ms-excel"), export);
        }
        // handleScene is titled on-site handling; the per-user content sheet has the VO's columns (9: guardrail)
        try (HSSFWorkbook roadBook = new HSSFWorkbook(new ByteArrayInputStream(send(HttpMethod.POST, URL + "export/road", byRoad).getContentAsByteArray()));
             HSSFWorkbook userBook = new HSSFWorkbook(new ByteArrayInputStream(send(HttpMethod.POST, URL + "export/user/content", byRoad).getContentAsByteArray()))) {
            assertEquals("现场处置数（个）", roadBook.getSheetAt(0).getRow(0).getCell(7).getStringCellValue());
            assertEquals(1.0, userBook.getSheetAt(0).getRow(1).getCell(9).getNumericCellValue());
        }

        // a deleted task leaves the statistics
        ok(HttpMethod.DELETE, URL + task, null);
        // Deleting the finished task empties the user and content statistics.
        assertEquals(0, ok(HttpMethod.POST, URL + "count/user", byRoad).get("value").get("data").size());
        assertEquals(0, ok(HttpMethod.POST, URL + "count/content", byRoad).get("value").get("total").get("taskNum").asInt());
        assertEquals(0, ok(HttpMethod.POST, URL + "count/user/content", byRoad).get("value").size());
    }

    @Test
    void overdueJobFlagsYesterdaysUnfinishedTasks() throws Exception {
        // The overdue job is registered under the key inspectionTaskJob and runs daily at 00:10.
        CronTrigger trigger = (CronTrigger) scheduler.getTrigger(TriggerKey.triggerKey("inspectionTaskJob"));
        assertEquals("0 10 0 * * ?", trigger.getCronExpression());
        String open = newTask("road-o", uid("team"));
        String done = newTask("road-o", uid("team"));
        // Both tasks are moved to yesterday, and only one is set to status 4, so the job should
        // flag just the other.
        jdbc.update("UPDATE biz_inspection_task SET CREATE_TIME_ = ? WHERE ID_ IN (?, ?)", LocalDateTime.now().minusDays(1), open, done);
        jdbc.update("UPDATE biz_inspection_task SET TASK_STATUS_ = 4 WHERE ID_ = ?", done);
        // triggerJob fires the job now, independent of its cron schedule.
        scheduler.triggerJob(JobKey.jobKey("inspectionTaskJob"));
        // IFNULL lets the count be read while overdue_log_ is still null; the test polls until the
        // value is 1.
        await(() -> count("SELECT IFNULL(overdue_log_, 0) FROM biz_inspection_task WHERE ID_ = ?", open) == 1);
        assertNull(jdbc.queryForObject("SELECT overdue_log_ FROM biz_inspection_task WHERE ID_ = ?", Integer.class, done));
    }
}
