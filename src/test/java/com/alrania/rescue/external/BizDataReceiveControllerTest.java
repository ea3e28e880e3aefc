/*
 * Tests the stored receipts of incoming external data and their retry. Each retry test stores a
 * receipt that cannot be processed yet, sends the missing data later, then starts a retry by date,
 * by time range or through RetryReceiveJob, and checks PROCESS_STATUS_ in biz_data_receive and the
 * business rows written. Receipts are found by a unique id in their content, because several tests
 * write receipts on the same day.
 */
package com.alrania.rescue.external;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The stored receipts (/bizDataReceive/v1/) and their retries, by hand and by RetryReceiveJob. */
class BizDataReceiveControllerTest extends ExternalApiTest {

    private static final String EVENT_URL = "/external/api/receive/event";

    private String extRoadId;

    @BeforeEach
    void mappedRoad() throws Exception {
        extRoadId = "ext-" + System.nanoTime();
        call(HttpMethod.POST, "/bizOrgReflection/v1/",
                Map.of("id", "refl-" + System.nanoTime(), "roadId", road("R" + System.nanoTime()), "eventRoadId", extRoadId));
    }

    /** A follow-up whose event has not arrived: stored with status 0. */
    private String orphanResubmit(String eventId) throws Exception {
        String id = "pr-" + System.nanoTime();
        // The follow-up names an event that was never submitted, so it cannot be linked and is
        // kept with status 0 for a later retry.
        form(EVENT_URL, "data", "{\"id\":\"" + id + "\",\"eventId\":\"" + eventId + "\",\"content\":\"续报\"}", "optType", "resubmit");
        assertEquals(0, receive(id).get("PROCESS_STATUS_"));
        return id;
    }

    private void eventArrives(String eventId) throws Exception {
        // Sent with the mapped road id; once this event exists, the stored follow-up can be linked
        // on retry.
        JsonNode r = form(EVENT_URL, "data", "{\"id\":\"" + eventId + "\",\"title\":\"晚到\",\"roadId\":\"" + extRoadId + "\"}",
                "optType", "submit");
        assertTrue(r.get("state").asBoolean(), r.toString());
    }

    @Test
    void storedReceiptsCanBeAddedReadQueriedAndDeleted() throws Exception {
        String id = "rcv-" + System.nanoTime();
        JsonNode r = call(HttpMethod.POST, "/bizDataReceive/v1/", Map.of("id", id, "sourceSystem", "测试系统" + id,
                "businessType", "submit", "content", "{}", "processStatus", 1));
        assertTrue(r.get("state").asBoolean(), r.toString());
        assertEquals("测试系统" + id, call(HttpMethod.GET, "/bizDataReceive/v1/" + id, null).get("sourceSystem").asText());

        JsonNode page = call(HttpMethod.POST, "/bizDataReceive/v1/query",
                Map.of("querys", List.of(Map.of("property", "SOURCE_SYSTEM_", "value", "测试系统" + id, "operation", "EQUAL"))));
        assertEquals(1, page.get("total").asInt(), page.toString());

        assertTrue(call(HttpMethod.DELETE, "/bizDataReceive/v1/?ids=" + id, null).get("state").asBoolean());
        // After deletion the GET returns a null node, so the receipt is gone.
        assertTrue(call(HttpMethod.GET, "/bizDataReceive/v1/" + id, null).isNull());
    }

    @Test
    void retryByDateProcessesReceiptsWhoseDataHasArrived() throws Exception {
        String eventId = "ev-" + System.nanoTime();
        String progressId = orphanResubmit(eventId);

        // a rescue step and its image that came before their order, then the order and the step
        String orderId = "ord-" + System.nanoTime();
        // The step and its image are posted for an order that does not exist yet.
        call(HttpMethod.POST, "/external/api/addDoRescue", Map.of("id", 7, "orderId", orderId, "processName", "到达"));
        call(HttpMethod.POST, "/external/api/addFile", Map.of("orderId", orderId, "processId", 3, "fileName", "a.png",
                "fileData", "iVBORw0KGgo="));
        String section = "YG" + System.nanoTime();
        road(section);
        // updateRescue brings the order with a section code that matches the road created just
        // before.
        call(HttpMethod.POST, "/external/api/updateRescue", Map.of("orderId", orderId, "sectionCode", section));
        // Only the addFile receipt has a processId field, so this pattern picks it; it is still at
        // status 2 after the order arrived and waits for a retry.
        assertEquals(2, receive("\"orderId\":\"" + orderId + "\",\"processId\"").get("PROCESS_STATUS_"));

        eventArrives(eventId);
        // Retries the receipts of the given day, sent as a plain yyyy-MM-dd date.
        JsonNode r = form("/bizDataReceive/v1/retry", "date", LocalDate.now().toString());
        assertTrue(r.get("state").asBoolean(), r.toString());

        assertEquals(1, receive(progressId).get("PROCESS_STATUS_"));
        assertEquals(eventId, row("SELECT * FROM biz_event_progress WHERE ID_ = ?", progressId).get("EVENT_ID_"));
        // The retry is expected to add a handle of node 5 for the order from the stored step
        // receipt.
        Map<String, Object> handle = row("SELECT * FROM biz_rescue_handle WHERE RESCUE_ID_ = ? AND RESCUE_NODE_ = '5'", orderId);
        assertNotNull(handle, "the step is added by the retry");
        // the image is retried in the same run after its step, or in the next one
        form("/bizDataReceive/v1/retry", "date", LocalDate.now().toString());
        // After the second run the image receipt is done and its file is linked to the step's
        // handle by ID_.
        assertEquals(1, receive("\"orderId\":\"" + orderId + "\",\"processId\"").get("PROCESS_STATUS_"));
        assertNotNull(row("SELECT ID_ FROM SYS_FILE WHERE BIZ_ID_ = ?", handle.get("ID_")));
    }

    @Test
    void retryByTimeOnlyTouchesTheRangeAndDatesAreChecked() throws Exception {
        String eventId = "ev-" + System.nanoTime();
        String progressId = orphanResubmit(eventId);
        eventArrives(eventId);

        LocalDate today = LocalDate.now();
        // The range ends at today's midnight, before the receipt was stored, so the receipt is
        // skipped.
        form("/bizDataReceive/v1/time/retry", "startDate", today.minusDays(2) + "T00:00:00", "endDate", today + "T00:00:00");
        assertEquals(0, receive(progressId).get("PROCESS_STATUS_"), "received today, outside the range");
        form("/bizDataReceive/v1/time/retry", "startDate", today + "T00:00:00", "endDate", today.plusDays(1) + "T00:00:00");
        assertEquals(1, receive(progressId).get("PROCESS_STATUS_"));

        // Each endpoint rejects the other's format: retry takes a plain date, time/retry a date
        // with a time.
        assertFalse(form("/bizDataReceive/v1/retry", "date", today + "T00:00:00").get("state").asBoolean());
        assertFalse(form("/bizDataReceive/v1/time/retry", "startDate", today.toString(), "endDate", today.toString())
                .get("state").asBoolean());
    }

    @Test
    void retryReceiveJobRetriesTodaysFailures() throws Exception {
        String eventId = "ev-" + System.nanoTime();
        String progressId = orphanResubmit(eventId);
        eventArrives(eventId);

        // The job runs on the scheduler's own thread, so the test polls for up to 20 s instead of
        // checking at once.
        runJobNow("retryReceiveJob");
        // Comparing through Integer.valueOf(1).equals keeps a null status from throwing, so
        // polling simply continues.
        await(() -> Integer.valueOf(1).equals(receive(progressId).get("PROCESS_STATUS_")));
        assertEquals(eventId, row("SELECT * FROM biz_event_progress WHERE ID_ = ?", progressId).get("EVENT_ID_"));
    }
}
