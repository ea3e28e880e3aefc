package com.alrania.rescue.base;

import com.alrania.rescue.integrate.config.YhxtConfig;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.*;

/** Roads and road structures synchronised from the Yhxt stand-in (stub host); road tree, config and query. */
class BizBaseRoadControllerTest extends PartTest {

    private static final String[] STRUCTURES = {"Route", "Bridge", "Tunnel", "Culvert", "SideSlope", "RoadsideFacilities"};

    @Autowired
    private YhxtConfig yhxtConfig;

    @Test
    void synchroniseFromYhxt() throws Exception {
        get("/bizBaseRoad/v1/SynchronizeData");
        post("/bizBaseRoad/v1/updateConfig", Map.of("id", "yhxt-road-2", "xcUploadImage", 1, "jyUploadImage", 1));
        JsonNode res = get("/bizBaseRoad/v1/SynchronizeData");
        assertTrue(ok(res), res.toString());
        for (String s : STRUCTURES) {
            res = get("/bizBase" + s + "/v1/SynchronizeData");
            assertTrue(ok(res), s + ": " + res);
        }
        String[][] expect = {{"Road/v1/yhxt-road-1", "name", "渝湘高速一段"}, {"Route/v1/yhxt-route-2", "code", "G85"},
                {"Tunnel/v1/yhxt-tunnel-2", "name", "羊角隧道"}, {"Culvert/v1/yhxt-culvert-2", "roadSegmentId", "yhxt-road-2"},
                {"SideSlope/v1/yhxt-slope-2", "height", "18.0"}, {"RoadsideFacilities/v1/yhxt-facility-1", "finishDay", "2010-05-01"},
                // a structure on a known road takes the road's company; one on an unknown road keeps the feed's
                {"Bridge/v1/yhxt-bridge-1", "companyIds", "yhxt-org-1.yhxt-org-2.yhxt-org-3.yhxt-org-4"},
                {"Bridge/v1/yhxt-bridge-2", "companyId", "feed-org"},
                // the local config of a road survives a re-sync
                {"Road/v1/getConfig/yhxt-road-2", "xcUploadImage", "1"}, {"Road/v1/getConfig/yhxt-road-2", "sjUploadImage", "0"}};
        for (String[] e : expect) {
            assertEquals(e[2], get("/bizBase" + e[0]).get(e[1]).asText(), e[0]);
        }

        // a feed with no rows changes nothing
        yhxtConfig.setUserKey("empty-user-key");
        try {
            res = get("/bizBaseRoad/v1/SynchronizeData");
            assertEquals("未获取到相关信息", res.get("message").asText(), res.toString());
            for (String s : STRUCTURES) {
                assertFalse(ok(get("/bizBase" + s + "/v1/SynchronizeData")), s);
            }
        } finally {
            yhxtConfig.setUserKey("local-user-key");
        }
        assertEquals("yhxt-bridge-2", get("/bizBaseBridge/v1/yhxt-bridge-2").get("id").asText());
    }

    @Test
    void roadTreeConfigAndQueryOfTheUsersOrgs() throws Exception {
        orgs();
        road("rs-" + sfx, "短路径" + sfx, 7.5, "g." + center);

        // centre: both its roads (by company path); dept: the road of its name
        JsonNode tree = get("/bizBaseRoad/v1/roadTree");
        assertEquals(1, tree.size(), tree.toString());
        assertEquals(center, tree.get(0).get("id").asText());
        assertEquals(2, tree.get(0).get("roadCount").asInt());
        assertEquals(20.0, tree.get(0).get("roadLength").asDouble());
        JsonNode deptNode = tree.get(0).get("chirldren").get(0);
        assertEquals(dept, deptNode.get("id").asText());
        assertEquals(road, deptNode.get("roadSegmentId").asText());

        assertTrue(ok(post("/bizBaseRoad/v1/updateConfig", Map.of("id", road, "xcTempClock", 1))));
        JsonNode config = get("/bizBaseRoad/v1/getConfig/" + road);
        assertEquals(1, config.get("xcTempClock").asInt());
        assertEquals(0, config.get("xcUploadImage").asInt());
        assertEquals(roadName, config.get("name").asText());
        assertFalse(ok(get("/bizBaseRoad/v1/getConfig/no-" + sfx)));

        // only roads of the user's orgs; orgId from the fourth id of the company path when it has one
        JsonNode page = post("/bizBaseRoad/v1/query", Map.of("sorter", new Object[] {Map.of("property", "LENGTH_", "direction", "DESC")}));
        assertEquals(2, page.get("total").asInt(), page.toString());
        assertEquals(road, page.get("rows").get(0).get("id").asText());
        assertEquals(dept, page.get("rows").get(0).get("orgId").asText());
        assertEquals(center, page.get("rows").get(1).get("orgId").asText());
    }
}
