/*
 * Round-trips stations through the generic create, read and delete endpoints, using ApiTest's call
 * helper directly without PartTest's org setup or identity headers. Each test builds its own id
 * from System.nanoTime(), so rows from different runs do not clash.
 */
package com.alrania.rescue.base;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The inherited BaseController endpoints of an empty controller round-trip through MariaDB. */
class BizBaseStationaryControllerTest extends ApiTest {

    @Test
    void createThenGetById() throws Exception {
        String id = "st-" + System.nanoTime();
        JsonNode created = call(HttpMethod.POST, "/bizBaseStationary/v1/",
                Map.of("id", id, "type", 1, "teamId", "team-1", "roadId", "road-1"));
        assertTrue(created.get("state").asBoolean(), created.toString());

        JsonNode read = call(HttpMethod.GET, "/bizBaseStationary/v1/" + id, null);
        assertEquals(id, read.get("id").asText());
        assertEquals("team-1", read.get("teamId").asText());
        assertEquals(1, read.get("type").asInt());
    }

    @Test
    void deletedStationIsNotReadById() throws Exception {
        String id = "st-" + System.nanoTime();
        call(HttpMethod.POST, "/bizBaseStationary/v1/", Map.of("id", id, "type", 1, "teamId", "team-1", "roadId", "road-1"));
        assertTrue(call(HttpMethod.DELETE, "/bizBaseStationary/v1/" + id, null).get("state").asBoolean());
        // A read after the delete must give a JSON null node, not a record with blank fields.
        assertTrue(call(HttpMethod.GET, "/bizBaseStationary/v1/" + id, null).isNull());
    }

    @Test
    void createWithoutTeamIsRefused() throws Exception {
        // A body with only a type, and no team or road, must come back with state false.
        JsonNode created = call(HttpMethod.POST, "/bizBaseStationary/v1/", Map.of("type", 1));
        assertEquals(false, created.get("state").asBoolean(), created.toString());
    }
}
