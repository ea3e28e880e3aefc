/*
 * Checks the rescue fee standard endpoints end to end through the helpers of PartTest: a standard
 * is created with benchmark and additional detail lists, read back, updated, re-sorted, flagged,
 * queried and deleted. Each detail list is then read again through its own endpoint. This shows
 * which changes to a standard reach its details: a supplied list replaces them, an omitted one
 * keeps them, and a delete removes them.
 */
package com.alrania.rescue.base;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Rescue fee standards with their benchmark and additional details. */
class RescueFeeStandardControllerTest extends PartTest {

    private static final String BENCHMARK = "/basedata/rescueFeeStandardDetailsBenchmark/v1/";
    private static final String ADDITIONAL = "/basedata/rescueFeeStandardDetailsAdditional/v1/";

    /**
     * Posts with no body and returns the detail rows that belong to the given standard id, taken
     * from the detail endpoint named by base.
     */
    private JsonNode details(String base, String id) throws Exception {
        return post(base + "queryListByRescueFeeStandardId?rescueFeeStandardId=" + id, null);
    }

    @Test
    void standardsWithDetails() throws Exception {
        // The suffix from PartTest keeps ids unique, so repeated runs against the same database do
        // not collide.
        String a = "fa" + sfx;
        String b = "fb" + sfx;
        // Standard A carries an upper limit of 30; only the second additional item has its own
        // limit, 15, so the inheritance check below has one case of each kind.
        create("/rescueFeeStandard/v1/", Map.of("id", a, "name", "标准A", "status", 1, "upperLimit", 30,
                "rescueFeeStandardDetailsBenchmarkList", List.of(Map.of("carCategory", "1", "benchmarkPrice", 300), Map.of("carCategory", "2", "benchmarkPrice", 500)),
                "rescueFeeStandardDetailsAdditionalList", List.of(Map.of("additionalName", "夜间", "overtravelProportion", 20),
                        Map.of("additionalName", "雨天", "overtravelProportion", 10, "upperLimit", 15))));
        create("/rescueFeeStandard/v1/", Map.of("id", b, "name", "标准B"));

        // a new standard gets a serial code, status 0 and the next sort number
        JsonNode read = get("/rescueFeeStandard/v1/" + a);
        assertTrue(read.get("code").asText().startsWith("RescueFeeStandardNo"), read.toString());
        assertEquals(0, read.get("status").asInt());
        // B is created right after A, so its sort number is A's plus one, e.g. 4 then 5.
        assertEquals(read.get("sn").asInt() + 1, get("/rescueFeeStandard/v1/" + b).get("sn").asInt());
        assertEquals(2, read.get("rescueFeeStandardDetailsBenchmarkList").size());
        // an additional item without its own limit takes the standard's
        JsonNode additional = details(ADDITIONAL, a);
        assertEquals(2, additional.size());
        for (JsonNode item : additional) {
            // Traced: 夜间 has no upperLimit of its own and reads back as the standard's 30.0; 雨天
            // keeps its own 15.0.
            assertEquals("夜间".equals(item.get("additionalName").asText()) ? 30.0 : 15.0, item.get("upperLimit").asDouble());
        }

        // an update with a new list replaces the details; one without keeps them
        assertTrue(ok(put("/rescueFeeStandard/v1/", Map.of("id", a, "name", "标准A2",
                "rescueFeeStandardDetailsBenchmarkList", List.of(Map.of("carCategory", "3", "benchmarkPrice", 800))))));
        assertEquals("3", details(BENCHMARK, a).get(0).get("carCategory").asText());
        assertEquals(1, details(BENCHMARK, a).size());
        // The update sent no additional list, so both additional items survive.
        assertEquals(2, details(ADDITIONAL, a).size());

        // The body maps each standard id to its new sort number.
        assertTrue(ok(put("/rescueFeeStandard/v1/updateSnBath", Map.of(a, 9, b, 8))));
        assertTrue(ok(post("/rescueFeeStandard/v1/updateFlag?ids=" + a + "," + b + "&flag=1", null)));
        // The IN filter takes the ids joined by a comma in a single value.
        JsonNode page = post("/rescueFeeStandard/v1/query", Map.of("querys", List.of(Map.of("property", "ID_", "value", a + "," + b, "operation", "IN"))));
        assertEquals(2, page.get("total").asInt());
        assertEquals(9, get("/rescueFeeStandard/v1/" + a).get("sn").asInt());
        assertEquals(1, get("/rescueFeeStandard/v1/" + b).get("status").asInt());

        // A delete on the benchmark path with the standard's id leaves that standard with no
        // benchmark rows.
        assertTrue(ok(delete(BENCHMARK + a)));
        assertEquals(0, details(BENCHMARK, a).size());
        // deleting standards deletes their details
        assertTrue(ok(delete("/rescueFeeStandard/v1/?ids=" + a + "," + b)));
        assertEquals(0, details(ADDITIONAL, a).size());
        // A deleted standard reads back as a JSON null.
        assertTrue(get("/rescueFeeStandard/v1/" + a).isNull());
    }
}
