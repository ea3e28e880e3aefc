/*
 * Checks the video area and monitor point endpoints after the two sync jobs have pulled regions
 * and cameras from the Artemis stub. runNow fires a registered job through SchedulerService. The
 * test then polls the database and the area tree until the rows arrive, since the jobs run apart
 * from the test thread. Counts per area and the key each camera is stored under are derived from
 * the stub's five cameras. The preview test matches URLs the stub builds, and the last test keeps
 * an area and a point through the inherited CRUD endpoints.
 */
package com.alrania.rescue.video;

import com.alrania.job.persistence.manager.SchedulerService;
import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Video areas and monitor points: filled by the two synchronisation jobs from the video gateway
 * stand-in (stubs/host ArtemisStub: regions region-root > region-cq, region-ws and five cameras),
 * shown as a tree with camera counts, and preview URLs asked from the gateway.
 */
class BizVideoControllerTest extends ApiTest {

    @Autowired
    private SchedulerService schedulerService;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void syncJobsFillTheAreaTreeWithCameraCounts() throws Exception {
        // both jobs are registered at start (scheduler.jobs) and fired once here through SchedulerService
        runNow("videoAreaInfoSynchronizationJob");
        // Polls at most 50 times, 200 ms apart (about 10 s), for the three stub regions. The point
        // job is fired only after they exist, and find in the next loop throws if region-root is
        // still missing.
        for (int i = 0; i < 50 && count("biz_video_area_info WHERE id_ LIKE 'region-%'") < 3; i++) {
            Thread.sleep(200);
        }
        runNow("videoMonitorPointInfoSynchronizationJob");
        // The loop gives up quietly after its tries, and the assertions after it report any
        // shortfall.
        for (int i = 0; i < 50 && find(call(HttpMethod.GET, "/bizVideoAreaInfo/v1/getTree", null).get("value"), "region-root")
                .get("videoMonitorPointSum").asInt() < 5; i++) {
            Thread.sleep(200);
        }

        JsonNode tree = call(HttpMethod.GET, "/bizVideoAreaInfo/v1/getTree", null).get("value");
        JsonNode root = find(tree, "region-root");
        // The stub's five cameras have statuses 1, 0, 1, 0, 1, giving 5 in all and 3 online.
        // region-cq holds cam-0001 to cam-0004, two of which are online.
        assertEquals(5, root.get("videoMonitorPointSum").asInt(), root.toString());
        assertEquals(3, root.get("onlineSum").asInt());
        // find scans only one level, so the child region is looked up in root's children.
        JsonNode cq = find(root.get("children"), "region-cq");
        assertEquals(4, cq.get("videoMonitorPointSum").asInt());
        assertEquals(2, cq.get("onlineSum").asInt());
        assertEquals("region-root", cq.get("parentId").asText());

        // vehicle cameras ("-渝" and 车载/云台/布控球) come from the road network gateway keyed by the
        // national code; the others from the Hikvision gateway keyed by the camera code
        assertEquals("cam-0003", call(HttpMethod.GET, "/bizVideoMonitorPointInfo/v1/50000000001310000003", null)
                .get("cameraIndexCode").asText());
        assertEquals("region-cq", call(HttpMethod.GET, "/bizVideoMonitorPointInfo/v1/cam-0001", null)
                .get("unitIndexCode").asText());
        assertEquals(0, count("biz_video_monitor_point_info WHERE id_ IN ('cam-0003', '50000000001310000001')"));
    }

    @Test
    void previewUrlsComeFromTheGatewayPerCamera() throws Exception {
        // Answers keep the order of the ids asked for. cam-none is unknown to the stub, and its
        // error code must leave status false and url null.
        JsonNode urls = call(HttpMethod.POST, "/bizVideoMonitorPointInfo/v1/previewURLs",
                Map.of("monitorPointInfoIds", List.of("cam-0001", "cam-none"))).get("value");
        assertEquals(2, urls.size());
        assertEquals("cam-0001", urls.get(0).get("monitorPointInfoId").asText());
        // No protocol is sent, and the stub would default to rtsp, so the ws scheme shows the
        // service asks for ws on its own.
        assertEquals("ws://127.0.0.1:559/openUrl/cam-0001", urls.get(0).get("url").asText());
        assertTrue(urls.get(0).get("status").asBoolean());
        assertFalse(urls.get(1).get("status").asBoolean());
        assertTrue(urls.get(1).get("url").isNull());

        JsonNode rtsp = call(HttpMethod.POST, "/bizVideoMonitorPointInfo/v1/previewURLs",
                Map.of("monitorPointInfoIds", List.of("cam-0005"), "protocol", "rtsp")).get("value");
        // With protocol rtsp, the stub's URL comes back unchanged.
        assertEquals("rtsp://127.0.0.1:559/openUrl/cam-0005", rtsp.get(0).get("url").asText());
    }

    @Test
    void inheritedEndpointsKeepAreasAndPoints() throws Exception {
        String id = "va-" + System.nanoTime();
        // parentIndexCode -1 is the same parent the stub's region-root has, and the new area is
        // later found among the top-level tree nodes.
        assertTrue(call(HttpMethod.POST, "/bizVideoAreaInfo/v1/",
                Map.of("id", id, "indexCode", id, "name", "area", "parentIndexCode", "-1")).get("state").asBoolean());
        assertTrue(call(HttpMethod.PUT, "/bizVideoAreaInfo/v1/",
                Map.of("id", id, "indexCode", id, "name", "renamed", "parentIndexCode", "-1")).get("state").asBoolean());
        assertEquals("renamed", call(HttpMethod.GET, "/bizVideoAreaInfo/v1/" + id, null).get("name").asText());

        String point = "vp-" + System.nanoTime();
        // The point is online (status 1) and under the new area, so the area's onlineSum becomes
        // 1; after the point is deleted it drops back to 0.
        call(HttpMethod.POST, "/bizVideoMonitorPointInfo/v1/", Map.of("id", point, "name", "K1+000", "unitIndexCode", id, "status", 1));
        JsonNode page = call(HttpMethod.POST, "/bizVideoMonitorPointInfo/v1/query",
                Map.of("querys", List.of(Map.of("property", "unitIndexCode", "value", id, "operation", "EQUAL"))));
        assertEquals(1, page.get("total").asInt(), page.toString());
        JsonNode area = find(call(HttpMethod.GET, "/bizVideoAreaInfo/v1/getTree", null).get("value"), id);
        assertEquals(1, area.get("onlineSum").asInt());

        assertTrue(call(HttpMethod.DELETE, "/bizVideoMonitorPointInfo/v1/?ids=" + point, null).get("state").asBoolean());
        assertEquals(0, find(call(HttpMethod.GET, "/bizVideoAreaInfo/v1/getTree", null).get("value"), id).get("onlineSum").asInt());
    }

    /**
     * Fails at once when the job is not registered. Otherwise it adds a one-off trigger whose name
     * carries nanoTime, so repeated calls use different names. The job then runs apart from the
     * caller, hence the polling loops.
     */
    private void runNow(String job) throws Exception {
        assertTrue(schedulerService.isJobExists(job), job + " not registered");
        schedulerService.addTrigger(job, job + "-once-" + System.nanoTime(), "{\"type\":1,\"timeInterval\":\"2000-01-01 00:00:00\"}");
    }

    /**
     * from is the table name plus any WHERE clause, exactly as the callers write it.
     */
    private int count(String from) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + from, Integer.class);
    }

    /**
     * Linear search of one array level by id; a miss fails with the whole array in the message.
     */
    private static JsonNode find(JsonNode nodes, String id) {
        for (JsonNode node : nodes) {
            if (id.equals(node.get("id").asText())) {
                return node;
            }
        }
        throw new AssertionError(id + " not in " + nodes);
    }
}
