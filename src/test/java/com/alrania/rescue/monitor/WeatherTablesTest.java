/*
 * Creates two weather readings on one road, the second without monitorTime, then checks query,
 * field values and delete through the reading endpoints.
 */
package com.alrania.rescue.monitor;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.POST;

/** The monitoring points' weather readings (the regions table is used by EarlyWarningTest). */
class WeatherTablesTest extends MonitorTest {

    @Test
    void readings() throws Exception {
        String road = uid("road");
        String url = "/monitor/bsRunmoitorWeather/v1/";
        call(POST, url, Map.of("roadId", road, "name", "K1 监测点", "temperature", 31.5, "visibility", 150,
                "monitorTime", "2025-06-10T08:00:00"));
        call(POST, url, Map.of("roadId", road, "name", "K9 监测点", "temperature", 29));
        JsonNode rows = call(POST, url + "query", filter("roadId", road)).get("rows");
        assertEquals(2, rows.size());
        // Query order is not fixed, so the K1 reading is found by its name.
        JsonNode k1 = rows.get(0).get("name").asText().startsWith("K1") ? rows.get(0) : rows.get(1);
        assertEquals(31.5, k1.get("temperature").asDouble());
        // The posted timestamp comes back unchanged in ISO form.
        assertEquals("2025-06-10T08:00:00", k1.get("monitorTime").asText());
        call(DELETE, url + k1.get("id").asText(), null);
        // After K1 is deleted by its id, only the K9 reading is left.
        assertEquals(1, call(POST, url + "query", filter("roadId", road)).get("total").asInt());
    }
}
