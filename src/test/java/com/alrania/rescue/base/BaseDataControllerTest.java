/*
 * Exercises four base-data controllers through the PartTest request helpers. Each step creates
 * rows over HTTP as the PartTest user and then reads them back through query, get-by-id or range
 * endpoints. The station part calls orgs() first, because its query and read show the team name
 * and road name built there. The QR code, out company and course detail parts use ids that share
 * only the per-test suffix, so they do not collide across runs.
 */
package com.alrania.rescue.base;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Stations, QR codes, out companies and course details through their controllers. */
class BaseDataControllerTest extends PartTest {

    /**
     * Builds the body shape the query endpoints take: one filter entry under querys with the given
     * property and value. It has no operation key, so the server applies its default matching.
     */
    private Map<String, Object> where(String property, Object value) {
        return Map.of("querys", List.of(Map.of("property", property, "value", value)));
    }

    @Test
    void stationsQrCodesOutCompaniesAndCourseDetails() throws Exception {
        orgs();
        create("/bizBaseTeam/v1/", Map.of("id", "t" + sfx, "name", "驻点队", "roadId", road));
        create("/bizBaseStationary/v1/", Map.of("id", "s1" + sfx, "type", 1, "teamId", "t" + sfx, "roadId", road));
        create("/bizBaseStationary/v1/", Map.of("id", "s2" + sfx, "type", 2, "teamId", "t" + sfx, "roadId", road));
        // Deleting s2 through the ids parameter leaves only s1 on the road, which is why the query
        // below expects a total of 1.
        delete("/bizBaseStationary/v1/?ids=s2" + sfx);
        JsonNode page = post("/bizBaseStationary/v1/query", where("s.ROAD_ID_", road));
        assertEquals(1, page.get("total").asInt());
        assertEquals("驻点队", page.get("rows").get(0).get("teamName").asText());
        assertEquals(roadName, get("/bizBaseStationary/v1/s1" + sfx).get("roadName").asText());

        create("/bizBaseQrcode/v1/", Map.of("id", "q" + sfx, "name", "码", "content", "patrol-1", "roadId", "r" + sfx));
        // The PUT carries only id and content, so the check that follows shows that a partial body
        // updates the content field.
        assertTrue(ok(put("/bizBaseQrcode/v1/", Map.of("id", "q" + sfx, "content", "patrol-2"))));
        assertEquals("patrol-2", get("/bizBaseQrcode/v1/q" + sfx).get("content").asText());

        create("/bizBaseOutCompany/v1/", Map.of("id", "o" + sfx, "name", "外协", "type", "2", "parentOrgId", "p" + sfx));
        assertEquals(1, post("/bizBaseOutCompany/v1/query", where("parentOrgId", "p" + sfx)).get("total").asInt());
        // Deletes by path id, so the same parent-org query goes from a total of 1 just before to 0
        // just after.
        assertTrue(ok(delete("/bizBaseOutCompany/v1/o" + sfx)));
        assertEquals(0, post("/bizBaseOutCompany/v1/query", where("parentOrgId", "p" + sfx)).get("total").asInt());

        create("/bizBaseCourseDetails/v1/", Map.of("id", "c" + sfx, "type", "1", "roadId", "r" + sfx, "name", "护栏", "price", 120.5));
        assertEquals(120.5, get("/bizBaseCourseDetails/v1/c" + sfx).get("price").asDouble());
        // queryRange takes road and type as URL parameters with no body; type 1 finds detail c,
        // and type 2 gives an empty value list.
        JsonNode range = post("/bizBaseCourseDetails/v1/queryRange?roadId=r" + sfx + "&type=1", null);
        assertTrue(ok(range), range.toString());
        assertEquals("c" + sfx, range.get("value").get(0).get("id").asText());
        assertEquals(0, post("/bizBaseCourseDetails/v1/queryRange?roadId=r" + sfx + "&type=2", null).get("value").size());
    }
}
