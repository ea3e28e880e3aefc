/*
 * Exercises the warning-call endpoints, seeding data through JDBC and the early-warning endpoint
 * and reading it back through the call endpoints. One test checks that into derives call records
 * from a road's warnings without storing them. The other checks that callBase and the Excel export
 * read stored call records. Every road id comes fresh from uid, so rows of other tests or earlier
 * runs never match the filters.
 */
package com.alrania.rescue.monitor;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;

/** Warning calls: records built from the ledger, the road's base information and the export. */
class EarlyWarningCallTest extends MonitorTest {

    static final String URL = "/monitor/bizEarlyWarningCallManagement/v1/";

    @Test
    void intoBuildsCallsFromWarnings() throws Exception {
        String road = uid("road");
        // The province asserted in the call rows matches this reflection row for the road.
        jdbc.update("INSERT INTO biz_org_reflection (ID_, ROAD_ID_, PROVINCE_, ORG_ID_) VALUES (?, ?, '四川', 'o')", uid("ref"), road);
        call(POST, EarlyWarningTest.URL, Map.of("roadId", road, "warningValue", "07", "warningLevel", 3,
                "warningContent", "成都市气象台发布高温黄色预警"));
        call(POST, EarlyWarningTest.URL, Map.of("roadId", road, "warningValue", "07", "warningContent", "高温"));
        call(POST, EarlyWarningTest.URL, Map.of("roadId", road, "warningValue", "12", "warningContent", "大雾"));
        // Three warnings, two of them with value 07, are expected to give two call records.
        JsonNode page = call(POST, URL + "into", filter("roadId", road));
        assertEquals(2, page.get("total").asInt());
        JsonNode rows = page.get("rows");
        // Row order is not fixed, so the record carrying warningUnit is picked by that field
        // rather than by position.
        JsonNode unit = rows.get(0).has("warningUnit") ? rows.get(0) : rows.get(1);
        // For the content 成都市气象台发布高温黄色预警 the expected unit is the text before 发布, and the range is
        // its city part 成都市.
        assertEquals("成都市气象台", unit.get("warningUnit").asText());
        assertEquals("成都市", unit.get("warnRange").asText());
        assertEquals("四川", unit.get("province").asText());
        // nothing is stored by into
        assertEquals(0, call(POST, URL + "query", filter("roadId", road)).get("total").asInt());
        // A road with no warnings gives an empty row list rather than an error.
        assertEquals(0, call(POST, URL + "into", filter("roadId", uid("none"))).get("rows").size());
    }

    @Test
    void callBaseIsTheRoadsLatestRecordAndExport() throws Exception {
        String road = uid("road");
        // The two records differ in warningTime by one day, and the later one omits several fields
        // that the first sets.
        assertTrue(call(POST, URL, Map.of("roadId", road, "roadName", "成渝高速", "peopleSituation", "5人", "carSituation", "2车",
                "inspectMileage", 12.5, "responseMechanism", "1", "warningTime", "2025-06-10T08:00:00")).get("state").asBoolean());
        assertTrue(call(POST, URL, Map.of("roadId", road, "roadName", "成渝高速", "peopleSituation", "8人",
                "presetsTeamSituation", "一队", "warningTime", "2025-06-11T08:00:00")).get("state").asBoolean());
        // callBase is expected to return the road's latest record: 8人 and 一队 come only from the
        // second post.
        JsonNode base = call(GET, URL + "callBase?roadId=" + road, null).get("value");
        assertEquals("8人", base.get("peopleSituation").asText());
        assertEquals("一队", base.get("presetsTeamSituation").asText());
        // An unknown road gives a null value, not a refused call.
        assertTrue(call(GET, URL + "callBase?roadId=" + uid("none"), null).get("value").isNull());

        // byTime sorts by warningTime ascending, so sheet row 2 holds the 06-10 record and row 3
        // the 06-11 one.
        Sheet export = sheet(download(URL + "exportExcel", byTime(road)));
        assertEquals("成渝高速", cell(export, 2, 2));
        assertEquals("2025-06-10 08:00:00", cell(export, 2, 3));
        // The first record set responseMechanism 1 and shows 是; the second left it out and shows
        // 否.
        assertEquals("是", cell(export, 2, 10));
        assertEquals("否", cell(export, 3, 10));
        assertEquals("8人", cell(export, 3, 16));
    }
}
