/*
 * Checks the route endpoints against the stub host, which holds route G35: mapping a point to a
 * stake number, mapping a stake number back to a point, and the straight-line distance between two
 * points. The mapping calls return their result as a JSON string, which is parsed a second time.
 */
package com.alrania.rescue.common;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Stake numbers and distances through PointUtil and the route gateway of the stub host (route G35 it holds). */
class RescueCommonTest extends ApiTest {

    private static final String BASE = "/common/v1/route/";

    @Test
    void pointToStakeStakeToPointAndDistance() throws Exception {
        JsonNode stake = call(HttpMethod.GET, BASE + "pointMapping?lat=36.6626&lon=116.9958&pointType=02&routeCode=G35&upDown=1", null);
        assertTrue(stake.get("state").asBoolean(), stake.toString());
        // The stake value is itself JSON text, so it is read again before stakeNum is taken.
        assertEquals("402.000", mapper.readTree(stake.get("value").asText()).get("stakeNum").asText());

        JsonNode point = mapper.readTree(call(HttpMethod.GET,
                BASE + "mappingPoint?pointType=02&routeCode=G35&stakeNum=402.5&upDown=1", null).get("value").asText());
        // A tolerance of 1e-5 degrees absorbs rounding in the mapped coordinates.
        assertEquals(116.99975, point.get("lon").asDouble(), 1e-5);
        assertEquals(36.66575, point.get("lat").asDouble(), 1e-5);
        assertTrue(call(HttpMethod.GET, BASE + "mappingPoint?pointType=02&routeCode=G35&stakeNum=402.5", null).get("state").asBoolean(),
                "the direction may be left out");
        // A stake past the end of G35 yields an empty string value instead of a failed call.
        assertEquals("", call(HttpMethod.GET, BASE + "mappingPoint?pointType=02&routeCode=G35&stakeNum=999&upDown=1", null)
                .get("value").asText(), "a stake beyond the route gives an empty answer");

        double metres = call(HttpMethod.GET, BASE + "lineSpace?qdLat=36.65&qdLon=116.98&zdLat=36.6815&zdLon=117.0195", null)
                .get("value").asDouble();
        // The distance is in metres and must lie within one metre of 4968.
        assertEquals(4968, metres, 1);

        // An unknown route code fails with the gateway's failure message.
        JsonNode unknown = call(HttpMethod.GET, BASE + "pointMapping?lat=36.6&lon=116.9&pointType=02&routeCode=X1", null);
        assertFalse(unknown.get("state").asBoolean());
        assertEquals("获取数据失败", unknown.get("message").asText());
    }
}
