/*
 * Drives the inspection-plan endpoints through the PatrolApiTest helpers and checks their effects
 * in the JSON answers, in the database and in the Quartz scheduler. The main test runs in a fixed
 * order, because each step depends on the state the one before it left. It saves a plan with two
 * points, reads it back, and toggles its trigger between running and paused. It then fires the job
 * to create tasks, and finally deletes the plan and checks that its details and its Quartz job are
 * gone. Each test uses a fresh team id from uid, so planId can find a plan by its team alone.
 */
package com.alrania.rescue.patrol;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Inspection plans: saved with their points, scheduled through SchedulerService (kept in Quartz's tables), run into tasks. */
class InspectionPlanTest extends PatrolApiTest {

    private static final String URL = "/patrol/bizInspectionPlan/v1/";
    /**
     * Stored as planClass; a class name that cannot be resolved makes the save fail, as
     * planMistakesAreRefused shows.
     */
    private static final String JOB = "com.alrania.rescue.patrol.job.InspectionPlanJob";

    /**
     * Injected so the test can check directly which jobs exist after the plan endpoints have
     * created or removed them.
     */
    @Autowired
    private Scheduler scheduler;

    /**
     * Builds a save body for one plan of the given team; details may be null for a plan without
     * points. The cron expression fires daily at 03:00, and planDays 2 gives each generated task
     * an end date two days after its task date.
     */
    private Map<String, Object> plan(String teamId, Object details) {
        return map("roadId", "road-p", "roadName", "Road P", "startPatrolId", "s1", "endPatrolId", "s2", "teamId", teamId,
                "teamName", "Team P", "planClass", JOB, "planType", "1", "planDays", 2, "frequency", "6",
                "planInterval", "0 0 3 * * ?", "planDetails", details);
    }

    private String planId(String teamId) {
        // queryForObject throws unless exactly one row matches, so each team id may own only one
        // plan.
        return jdbc.queryForObject("SELECT ID_ FROM biz_inspection_plan WHERE TEAM_ID_ = ?", String.class, teamId);
    }

    private String status(String id) throws Exception {
        // The API reports NONE before the plan is scheduled, then NORMAL or PAUSED.
        return call(HttpMethod.GET, URL + id, null).get("taskStatus").asText();
    }

    @Test
    void planIsScheduledRunIntoTasksPushedAndDeleted() throws Exception {
        String team = uid("team");
        String patrolId = uid("pt");
        // A base patrol point is created first so the plan's first detail can resolve its name;
        // the second detail refers to a point with no base record.
        ok(HttpMethod.POST, "/bizBasePatrol/v1/", map("id", patrolId, "name", "Gate " + patrolId, "roadId", "road-p", "roadCode", "P1", "roadName", "Road P"));
        ok(HttpMethod.POST, URL + "saveOrUpdate", plan(team, List.of(
                map("patrolId", patrolId, "patrolBatch", 1, "type", "3", "content", "护栏"),
                map("patrolId", "other", "patrolBatch", 2, "type", "5"))));
        String id = planId(team);

        JsonNode page = call(HttpMethod.POST, URL + "query", where("teamId", team));
        assertEquals(1, page.get("total").asInt());
        // A newly saved plan has no trigger yet, so its status is NONE.
        assertEquals("NONE", page.get("rows").get(0).get("taskStatus").asText());
        JsonNode read = call(HttpMethod.GET, URL + id, null);
        assertTrue(read.get("planNo").asText().startsWith("planCode"));
        assertEquals("Gate " + patrolId, read.get("planPatrolDetails").get(0).get("patrolName").asText());
        // Both details come back, including the one whose point has no base record.
        assertEquals(2, read.get("planPatrolDetails").size());

        // start, pause, start again: a running plan cannot be edited
        ok(HttpMethod.POST, URL + "toggleTriggerRun?id=" + id, null);
        assertEquals("NORMAL", status(id));
        // Reads the trigger state straight from Quartz's table; the plan's trigger is kept in
        // group 't1'.
        String trigger = "SELECT TRIGGER_STATE FROM QRTZ_TRIGGERS WHERE TRIGGER_NAME = ? AND TRIGGER_GROUP = 't1'";
        // The trigger name, and the job name below, join the plan number and the scheduler name
        // with a colon.
        String triggerName = read.get("planNo").asText() + ":" + scheduler.getSchedulerName();
        // WAITING is Quartz's stored state for a scheduled trigger; the API reports the same
        // trigger as NORMAL.
        assertEquals("WAITING", jdbc.queryForObject(trigger, String.class, triggerName));
        ok(HttpMethod.POST, URL + "toggleTriggerRun?id=" + id, null);
        assertEquals("PAUSED", status(id));
        assertEquals("PAUSED", jdbc.queryForObject(trigger, String.class, triggerName));
        // The third toggle starts the plan again, so the edit below meets a running plan.
        ok(HttpMethod.POST, URL + "toggleTriggerRun?id=" + id, null);
        // The edit keeps the same team and plan number but has no details; it is refused only
        // because the plan is running.
        Map<String, Object> edit = plan(team, null);
        edit.put("id", id);
        edit.put("planNo", read.get("planNo").asText());
        refused("运行中", HttpMethod.POST, URL + "saveOrUpdate", edit);

        // run now: the job fires and makes a task with the plan's points
        ok(HttpMethod.POST, URL + "executeJob?id=" + id, null);
        // The job runs on a Quartz worker thread, so the test polls until the task row appears
        // instead of asserting at once.
        await(() -> count("SELECT COUNT(*) FROM biz_inspection_task WHERE PLAN_ID_ = ?", id) == 1);
        Map<String, Object> task = jdbc.queryForMap("SELECT * FROM biz_inspection_task WHERE PLAN_ID_ = ?", id);
        assertEquals(1, task.get("TASK_STATUS_"));
        assertEquals(team, task.get("TEAM_ID_"));
        // The end date is the task date plus planDays: a task dated on day D ends on day D + 2.
        assertEquals(((java.sql.Date) task.get("TASK_DATE_")).toLocalDate().plusDays(2), ((java.sql.Date) task.get("TASK_END_DATE_")).toLocalDate());
        // One task detail is created for each of the plan's two points.
        assertEquals(2, count("SELECT COUNT(*) FROM biz_inspection_task_details WHERE TASK_ID_ = ?", task.get("ID_")));
        assertEquals("1", jdbc.queryForObject("SELECT push_status_ FROM biz_inspection_plan WHERE ID_ = ?", String.class, id));
        ok(HttpMethod.POST, URL + "executeJob/list?ids=" + id, null);
        // A second firing through the list endpoint adds a second task for the same plan.
        await(() -> count("SELECT COUNT(*) FROM biz_inspection_task WHERE PLAN_ID_ = ?", id) == 2);
        ok(HttpMethod.GET, URL + "push?id=" + id, null);

        JobKey key = new JobKey(read.get("planNo").asText() + ":" + scheduler.getSchedulerName(), "t1");
        assertTrue(scheduler.checkExists(key));
        // Deleting the plan must remove its row, its details and its Quartz job, as the three
        // checks below show.
        ok(HttpMethod.DELETE, URL + id, null);
        assertEquals(0, call(HttpMethod.POST, URL + "query", where("teamId", team)).get("total").asInt());
        assertEquals(0, count("SELECT COUNT(*) FROM biz_inspection_plan_details WHERE PLAN_ID_ = ?", id));
        assertFalse(scheduler.checkExists(key));
    }

    @Test
    void planMistakesAreRefused() throws Exception {
        Map<String, Object> badClass = plan(uid("team"), null);
        badClass.put("planClass", "com.example.NoSuchJob");
        // An unresolvable job class is refused with a general failure message rather than a
        // specific one.
        refused("操作失败", HttpMethod.POST, URL + "saveOrUpdate", badClass);
        Map<String, Object> noRoad = plan(uid("team"), null);
        noRoad.remove("roadId");
        // Removing roadId is refused with the road-required message.
        refused("所属路段不能为空", HttpMethod.POST, URL + "saveOrUpdate", noRoad);

        String team = uid("team");
        ok(HttpMethod.POST, URL + "saveOrUpdate", plan(team, null));
        String other = uid("team");
        ok(HttpMethod.POST, URL + "saveOrUpdate", plan(other, null));
        Map<String, Object> copy = plan(other, null);
        copy.put("id", planId(other));
        // The second plan keeps its own id but takes the first plan's number, so the save is
        // refused as a duplicate.
        copy.put("planNo", jdbc.queryForObject("SELECT PLAN_NO_ FROM biz_inspection_plan WHERE TEAM_ID_ = ?", String.class, team));
        refused("已存在", HttpMethod.POST, URL + "saveOrUpdate", copy);
        // Deleting an id that does not exist is refused rather than ignored.
        refused("巡检任务不存在", HttpMethod.DELETE, URL + uid("none"), null);
    }

    @Test
    void planDetailsCrud() throws Exception {
        String id = uid("pd");
        ok(HttpMethod.POST, "/patrol/bizInspectionPlanDetails/v1/", map("id", id, "planId", "pl", "patrolId", "x", "pointLevel", 2));
        // The PUT body carries only the id and pointLevel, which is enough to change that one
        // field.
        ok(HttpMethod.PUT, "/patrol/bizInspectionPlanDetails/v1/", map("id", id, "pointLevel", 1));
        assertEquals(1, call(HttpMethod.GET, "/patrol/bizInspectionPlanDetails/v1/" + id, null).get("pointLevel").asInt());
        ok(HttpMethod.DELETE, "/patrol/bizInspectionPlanDetails/v1/?ids=" + id, null);
        // After deletion the GET still answers, but with no id field, so the check tests that id
        // is absent.
        assertFalse(call(HttpMethod.GET, "/patrol/bizInspectionPlanDetails/v1/" + id, null).has("id"));
    }
}
