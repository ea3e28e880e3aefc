/*
 * Tests appraisals against the rescue handling flow. Receipts attached to a step 10 are listed as
 * rescue files and copied into an appraisal, and saving the appraisal writes a node 12 visit step.
 * The second test schedules RatingsJob through SchedulerService and polls the database until the
 * order finished eight days ago has been rated. It then waits for the trigger to go and deletes
 * the job. Road, file and appraisal ids come from System.nanoTime.
 */
package com.alrania.rescue.event;

import com.alrania.job.persistence.manager.SchedulerService;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Appraisal and return visits with their files; the default rating of RatingsJob. */
class BizRescueAppraiseControllerTest extends RescueApiTest {

    private static final String URL = "/event/bizRescueAppraise/v1/";

    @Autowired
    SchedulerService schedulerService;

    /**
     * Inserts a SYS_FILE row for a jpg and returns its id, which handles and appraisals then refer
     * to as fileId.
     */
    private String file() {
        String id = "f-" + System.nanoTime();
        jdbc.update("INSERT INTO SYS_FILE (ID_, NAME_, EXT_, BUCKET_, PATH_) VALUES (?, 'photo.jpg', 'jpg', 'rescue', ?)", id, id + ".jpg");
        return id;
    }

    @Test
    void appraisalWithCostAndVisitFiles() throws Exception {
        String rescue = newRescue("road-" + System.nanoTime());
        String receipt = file();
        // A node 10 step with a file stores that file under bizCode rescueCost, and rescueFiles
        // reads it back for the order.
        assertTrue(call(HttpMethod.POST, "/event/bizRescueHandle/v1/", Map.of("rescueId", rescue, "rescueNode", "10",
                "handleTime", "2024-01-01T10:00:00", "files", List.of(Map.of("fileId", receipt)))).get("state").asBoolean());
        JsonNode costFiles = call(HttpMethod.GET, URL + "rescueFiles/" + rescue, null);
        assertEquals(1, costFiles.size());
        assertEquals(receipt, costFiles.get(0).get("fileId").asText());
        assertEquals("rescueCost", costFiles.get(0).get("bizCode").asText());

        String visitFile = file();
        String id = "ap-" + System.nanoTime();
        // Result 0 with score 4 keeps the rating. The cost file is sent exactly as it was read
        // back, and a separate file is sent as the visit file.
        JsonNode created = call(HttpMethod.POST, URL, Map.of("id", id, "rescueId", rescue, "revisitResult", 0, "appraiseScore", 4,
                "rescueFiles", List.of(costFiles.get(0)), "appraiseFiles", List.of(Map.of("fileId", visitFile))));
        assertTrue(created.get("state").asBoolean(), created.toString());
        JsonNode appraisal = call(HttpMethod.GET, URL + id, null);
        assertEquals(4, appraisal.get("appraiseScore").asInt());
        assertEquals(1, appraisal.get("rescueFiles").size(), "the receipt is copied to the appraisal");
        assertEquals(visitFile, appraisal.get("appraiseFiles").get(0).get("fileId").asText());
        assertEquals(1, call(HttpMethod.GET, URL + "rescueFiles/" + rescue, null).size(), "the step keeps its receipt");
        // an edit sending the cost file read back and the step's receipt: the step keeps it, the read-back file is not copied again
        assertTrue(call(HttpMethod.PUT, URL, Map.of("id", id, "revisitResult", 0, "appraiseScore", 4,
                "rescueFiles", List.of(appraisal.get("rescueFiles").get(0), costFiles.get(0)))).get("state").asBoolean());
        assertEquals(1, call(HttpMethod.GET, URL + "rescueFiles/" + rescue, null).size(), "the step keeps its receipt");
        // The appraisal now holds two files: the copy made at creation and a new copy of the
        // step's receipt.
        assertEquals(2, call(HttpMethod.GET, URL + id, null).get("rescueFiles").size());
        // Saving an appraisal adds a node 12 step to the order, and its text starts with the
        // visit-result label.
        JsonNode visit = call(HttpMethod.POST, "/event/bizRescueHandle/v1/query", Map.of("querys", List.of(
                Map.of("property", "rescueId", "value", rescue), Map.of("property", "rescueNode", "value", "12")))).get("rows");
        assertTrue(visit.get(0).get("handleInfo").asText().startsWith("回访结果："), visit.toString());
        // queryByAppraise returns the order together with the id of its appraisal.
        assertEquals(id, call(HttpMethod.POST, "/event/bizRescueInfo/v1/queryByAppraise", filter("id", rescue))
                .get("rows").get(0).get("appraiseId").asText());

        // results 2 and 3 (no visit) drop the rating; without files the visit files go
        String unreached = "ap-" + System.nanoTime();
        // Result 2 clears both appraiseScore and appraiseInfo, even though both were sent.
        call(HttpMethod.POST, URL, Map.of("id", unreached, "rescueId", rescue, "revisitResult", 2, "appraiseScore", 5, "appraiseInfo", "x"));
        JsonNode dropped = call(HttpMethod.GET, URL + unreached, null);
        assertTrue(dropped.get("appraiseScore").isNull() && dropped.get("appraiseInfo").isNull(), dropped.toString());
        // This update sends no files, so both file lists on the appraisal end up null.
        assertTrue(call(HttpMethod.PUT, URL, Map.of("id", id, "revisitResult", 1, "revisitMemo", "late")).get("state").asBoolean());
        JsonNode updated = call(HttpMethod.GET, URL + id, null);
        assertEquals("late", updated.get("revisitMemo").asText());
        assertTrue(updated.get("appraiseFiles").isNull() && updated.get("rescueFiles").isNull(), updated.toString());

        // A body with no revisitResult is refused with the asserted message text.
        JsonNode refused = call(HttpMethod.POST, URL, Map.of("rescueId", rescue, "appraiseScore", 3));
        assertEquals("需回访的结果不能为空", refused.get("message").asText());
        // An unknown id returns an object whose id is null, not JSON null.
        assertTrue(call(HttpMethod.GET, URL + "nope-" + id, null).get("id").isNull());
    }

    /**
     * Only the order whose node 11 is eight days old should get a default rating; the order
     * finished a day ago must not.
     */
    @Test
    void ratingsJobRatesOrdersFinishedAWeekAgo() throws Exception {
        String old = newRescue("road-" + System.nanoTime());
        step(old, "11", LocalDateTime.now().minusDays(8).withNano(0).toString(), null);
        String recent = newRescue("road-" + System.nanoTime());
        step(recent, "11", LocalDateTime.now().minusDays(1).withNano(0).toString(), null);

        String job = "ratings-" + System.nanoTime();
        assertTrue(schedulerService.addJob(job, "com.alrania.rescue.job.RatingsJob", null, "默认评价").getState());
        // A type 1 trigger whose time is in 2000 is already due when it is added.
        schedulerService.addTrigger(job, job, "{\"type\":1,\"timeInterval\":\"2000-01-01 00:00:00\"}");
        List<Map<String, Object>> rated = List.of();
        // Polls up to 100 times at 200 ms each, about 20 s, and stops as soon as the old order has
        // an appraisal row.
        for (int i = 0; i < 100 && rated.isEmpty(); i++) {
            Thread.sleep(200);
            rated = jdbc.queryForList("SELECT * FROM biz_rescue_appraise WHERE RESCUE_ID_ = ?", old);
        }
        // the run's one-time trigger removes itself when the job is done; the job is deleted after it
        for (int i = 0; i < 50 && schedulerService.isTriggerExists(job); i++) {
            Thread.sleep(100);
        }
        schedulerService.delJob(job);
        assertEquals(1, rated.size());
        // The default rating stores revisit result 0.
        assertEquals(0, ((Number) rated.get(0).get("REVISIT_RESULT_")).intValue());
        // The poll waited only for the appraisal row, so a short pause comes before the node 12
        // step is read.
        Thread.sleep(500);
        assertEquals("回访结果：满意", jdbc.queryForObject(
                "SELECT HANDLE_INFO_ FROM biz_rescue_handle WHERE RESCUE_ID_ = ? AND RESCUE_NODE_ = '12'", String.class, old));
        // One day is inside the week, so the recent order stays unrated.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM biz_rescue_appraise WHERE RESCUE_ID_ = ?", Integer.class, recent));
        // defaultRatings returns false once no order is waiting for a rating.
        assertFalse(call(HttpMethod.GET, URL + "defaultRatings", null).get("value").asBoolean(), "nothing left to rate");
    }
}
