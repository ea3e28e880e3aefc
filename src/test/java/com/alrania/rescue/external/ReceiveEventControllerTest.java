/*
 * Drives the receive-event endpoint with form posts and checks the rows written to the event,
 * progress, congestion and control tables, along with the receive record kept for each pushed id.
 * Each post carries a JSON string in "data" and a verb in "optType". The setup maps a fresh
 * external road id onto a local G35 road, so pushed payloads that name the external id resolve to
 * the local road and its code. Within a test, the update, resubmit, addjam and addctrl pushes rely
 * on the event submitted first, so their order matters.
 */
package com.alrania.rescue.external;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Events pushed by the centre (external/api/receive/event) become events, progress, jams and controls. */
class ReceiveEventControllerTest extends ExternalApiTest {

    private static final String URL = "/external/api/receive/event";

    /**
     * Local road id; events pushed on the mapped external road are expected to carry it after
     * resolution.
     */
    private String roadId;
    /**
     * External road id used in payloads; nanoTime keeps it unique per test, so mappings left by
     * earlier runs cannot match it.
     */
    private String extRoadId;

    /** A G35 road (known to the route gateway stand-in) mapped from a fresh external road id. */
    @BeforeEach
    void mappedRoad() throws Exception {
        roadId = road("G35");
        extRoadId = "ext-" + System.nanoTime();
        // Creates the reflection from the external road id to the local road; without it a
        // submitted event finds no road, as the no-road case shows.
        JsonNode r = call(HttpMethod.POST, "/bizOrgReflection/v1/",
                Map.of("id", "refl-" + System.nanoTime(), "roadId", roadId, "eventRoadId", extRoadId));
        assertTrue(r.get("state").asBoolean(), r.toString());
    }

    /**
     * Builds a submit or update payload on the mapped road at stake 401.200; only the id and the
     * direction vary, and happenTime is the current epoch millis.
     */
    private String event(String id, String direction) {
        return "{\"id\":\"" + id + "\",\"title\":\"两车追尾\",\"source\":\"路巡来电\",\"happenTime\":" + System.currentTimeMillis()
                + ",\"eventTypeId\":\"048\",\"eventLevel\":5,\"roadId\":\"" + extRoadId + "\",\"startStakeNumber\":\"401.200\","
                + "\"locationType\":5,\"roadDirection\":\"" + direction + "\",\"eventStatus\":1,\"involvedCar\":\"两车相撞\"}";
    }

    @Test
    void pushedEventBecomesEventOfItsOwn() throws Exception {
        String id = "ev-" + System.nanoTime();
        // submit creates an event row whose primary key is the pushed id.
        JsonNode r = form(URL, "data", event(id, "up"), "optType", "submit");
        assertTrue(r.get("state").asBoolean(), r.toString());

        Map<String, Object> ev = row("SELECT * FROM biz_event_info WHERE ID_ = ?", id);
        assertNotNull(ev);
        assertEquals(roadId, ev.get("ROAD_ID_"));
        assertEquals("G35", ev.get("ROAD_CODE_"));
        // Direction "up" is stored as "1"; the control test shows that "down" gives "2".
        assertEquals("1", ev.get("DIRECTION_"));
        // Stake 401.200 becomes K401+200: the kilometres come before the dot and the metres after
        // it.
        assertEquals("K401+200", ev.get("PEG_S_VAL_"));
        assertEquals(0, ((Number) ev.get("EVENT_LEVEL_")).intValue(), "level 5 is kept as 0");
        assertEquals(2, ((Number) ev.get("BROKEN_CAR_NUM_")).intValue());
        // The pushed eventStatus 1 is stored as status 2.
        assertEquals(2, ((Number) ev.get("EVENT_STATUS_")).intValue());
        assertTrue(((String) ev.get("EVENT_NO_")).startsWith("sjdjh"));
        // Reads the receive record kept under the pushed id; a successful submit leaves
        // PROCESS_STATUS_ 1.
        Map<String, Object> rec = receive(id);
        assertEquals("三类事件", rec.get("SOURCE_SYSTEM_"));
        assertEquals(1, rec.get("PROCESS_STATUS_"));

        // sent again as an update: same row, same number, new title
        String again = event(id, "up").replace("两车追尾", "追尾已清理");
        assertTrue(form(URL, "data", again, "optType", "update").get("state").asBoolean());
        Map<String, Object> updated = row("SELECT * FROM biz_event_info WHERE ID_ = ?", id);
        assertEquals("追尾已清理", updated.get("EVENT_NAME_"));
        // The update keeps the event number assigned on submit rather than generating a new one.
        assertEquals(ev.get("EVENT_NO_"), updated.get("EVENT_NO_"));
    }

    @Test
    void resubmitJamAndControlAttachToTheEvent() throws Exception {
        String id = "ev-" + System.nanoTime();
        // The event is pushed as "down" so the control row below can be shown to take the event's
        // direction and not its own 上行 field.
        form(URL, "data", event(id, "down"), "optType", "submit");

        String progressId = "pr-" + System.nanoTime();
        // resubmit adds a progress entry found by eventId; the event must already exist, or the
        // call returns state false, as the orphan case shows.
        assertTrue(form(URL, "data", "{\"id\":\"" + progressId + "\",\"eventId\":\"" + id + "\",\"content\":\"已清理一条车道\"}",
                "optType", "resubmit").get("state").asBoolean());
        Map<String, Object> progress = row("SELECT * FROM biz_event_progress WHERE ID_ = ?", progressId);
        assertEquals(id, progress.get("EVENT_ID_"));
        assertEquals("已清理一条车道", progress.get("EVENT_DETAIL_"));
        // The progress payload carries no stake, so the stake comes from its event.
        assertEquals("K401+200", progress.get("PEG_VAL_"));

        String jamId = "jam-" + System.nanoTime();
        // addjam expects a JSON array; a single object is recorded with status 2 in the last test.
        assertTrue(form(URL, "data", "[{\"id\":\"" + jamId + "\",\"eventId\":\"" + id + "\",\"status\":\"relieve\",\"startTime\":"
                + System.currentTimeMillis() + "}]", "optType", "addjam").get("state").asBoolean());
        Map<String, Object> jam = row("SELECT * FROM biz_traffic_congestion WHERE ID_ = ?", jamId);
        // Jam status "relieve" is stored as 1.
        assertEquals(1, ((Number) jam.get("STATUS_")).intValue());
        assertEquals(roadId, jam.get("ROAD_ID_"), "the jam takes the event's road");
        assertEquals("G35", jam.get("ROAD_CODE_"));

        String ctrlId = "ctrl-" + System.nanoTime();
        assertTrue(form(URL, "data", "[{\"id\":\"" + ctrlId + "\",\"eventId\":\"" + id + "\",\"direction\":\"上行\","
                + "\"startStakeNumber\":\"401.5\",\"controlMeasures\":\"全幅封闭\",\"controlStatus\":\"ctrl\"}]",
                "optType", "addctrl").get("state").asBoolean());
        Map<String, Object> ctrl = row("SELECT * FROM biz_traffic_control WHERE ID_ = ?", ctrlId);
        // The measure 全幅封闭 is stored as "1" and the control status "ctrl" as 1.
        assertEquals("1", ctrl.get("MEASURE_TYPE_"));
        assertEquals(1, ((Number) ctrl.get("STATUS_")).intValue());
        assertEquals("2", ctrl.get("DIRECTION_"), "the event's direction (down)");
        assertEquals("1", ctrl.get("PLACE_DETAIL_"));
        // The payload carries no coordinates; the longitude is looked up from the stake through
        // the route gateway.
        assertNotNull(ctrl.get("LNG_"), "coordinates from the route gateway");
        // A control push leaves its own receive record under the control id.
        assertEquals(1, receive(ctrlId).get("PROCESS_STATUS_"));
    }

    @Test
    void unknownTypeMissingRoadOrEventAndMissingParameter() throws Exception {
        // The marker id lets the absence of a receive record be checked after the unknown verb.
        String marker = "bad-" + System.nanoTime();
        JsonNode r = form(URL, "data", "{\"id\":\"" + marker + "\"}", "optType", "nope");
        assertFalse(r.get("state").asBoolean());
        assertNull(receive(marker), "an unknown type keeps no record");

        String noRoad = "ev-" + System.nanoTime();
        // This road id has no mapping, so no event is created, yet the call still returns state
        // true; the failure is kept on the receive record with status 0 and a message built from
        // roadName.
        r = form(URL, "data", "{\"id\":\"" + noRoad + "\",\"roadId\":\"no-road-" + noRoad + "\",\"roadName\":\"无此路\"}",
                "optType", "submit");
        assertTrue(r.get("state").asBoolean());
        assertNull(row("SELECT ID_ FROM biz_event_info WHERE ID_ = ?", noRoad));
        assertEquals(0, receive(noRoad).get("PROCESS_STATUS_"));
        assertEquals("无此路路段不存在！", receive(noRoad).get("ERROR_MESSAGE_"));

        String orphan = "pr-" + System.nanoTime();
        // A progress entry for a missing event returns state false and a receive record with
        // status 0.
        r = form(URL, "data", "{\"id\":\"" + orphan + "\",\"eventId\":\"none-" + orphan + "\"}", "optType", "resubmit");
        assertFalse(r.get("state").asBoolean());
        assertEquals(0, receive(orphan).get("PROCESS_STATUS_"));

        String notArray = "jam-" + System.nanoTime();
        // A non-array jam payload is accepted with state true but recorded with status 2.
        assertTrue(form(URL, "data", "{\"id\":\"" + notArray + "\"}", "optType", "addjam").get("state").asBoolean());
        assertEquals(2, receive(notArray).get("PROCESS_STATUS_"), "a jam payload must be an array");

        // Omitting optType fails request binding with HTTP 400 before any handling.
        assertEquals(400, mvc.perform(post(URL).param("data", "{}")).andReturn().getResponse().getStatus());
    }
}
