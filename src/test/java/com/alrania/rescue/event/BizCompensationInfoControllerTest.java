/*
 * Tests road damage compensation through its HTTP endpoints, and reads and seeds tables directly
 * over jdbc where the API offers no way. Details sum into the compensation's loss, and the losses
 * of an event's compensations sum into the event's loss. The export is read with POI to check
 * dictionary names. The frequency and type counts group compensations by road and by loss item,
 * and deleted compensations are left out.
 */
package com.alrania.rescue.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Road damage compensation with its details: loss sums, the event's loss, the export, the counts per road and per loss item. */
class BizCompensationInfoControllerTest extends RescueApiTest {

    private static final String URL = "/event/bizCompensationInfo/v1/";

    /** A new entry of the dictionary (created when missing) with a unique value; returns the value. */
    private String dictEntry(String code, String name) {
        // Looks up the top-level dictionary with this code and inserts it when it is missing. It
        // then adds an entry whose value carries a nanoTime suffix so no earlier entry clashes,
        // and returns that value.
        List<String> ids = jdbc.queryForList("SELECT ID_ FROM SYS_DICTIONARY WHERE CODE_ = ? AND PARENT_DETAIL_ID_ IS NULL", String.class, code);
        String dictId = ids.isEmpty() ? "d-" + System.nanoTime() : ids.get(0);
        if (ids.isEmpty()) {
            jdbc.update("INSERT INTO SYS_DICTIONARY (ID_, CODE_, NAME_) VALUES (?, ?, ?)", dictId, code, code);
        }
        String value = "v" + System.nanoTime();
        jdbc.update("INSERT INTO SYS_DICTIONARY_DETAIL (ID_, DICT_ID_, VALUE_, NAME_) VALUES (?, ?, ?, ?)", "dd-" + value, dictId, value, name);
        return value;
    }

    @Test
    void compensationSumsItsDetailsIntoItsAndTheEventsLoss() throws Exception {
        String event = "ev-" + System.nanoTime();
        // The event row is inserted directly, marked as not deleted, so the compensations have an
        // event whose loss can be summed.
        jdbc.update("INSERT INTO biz_event_info (ID_, IS_DELE_) VALUES (?, '0')", event);
        String id = "cp-" + System.nanoTime();
        // The second detail has no price or number, so the loss is the sum of the totals: 100.5 +
        // 20 = 120.5.
        JsonNode created = call(HttpMethod.POST, URL, Map.of("id", id, "eventId", event, "roadName", "G1", "compensationDetails", List.of(
                Map.of("propertySubjectName", "guardrail", "price", 100.5, "num", 1, "totle", 100.5),
                Map.of("propertySubjectName", "sign", "totle", 20))));
        assertTrue(created.get("state").asBoolean(), created.toString());
        JsonNode info = call(HttpMethod.GET, URL + id, null);
        assertTrue(info.get("compensationNo").asText().startsWith("pcdjh"), info.toString());
        // compareTo ignores scale, so 120.5 and 120.50 are equal here.
        assertEquals(0, new BigDecimal("120.5").compareTo(info.get("loss").decimalValue()));
        assertEquals(2, info.get("compensationDetails").size());
        // Each detail takes the event id of its compensation.
        assertEquals(event, info.get("compensationDetails").get(0).get("eventId").asText());

        String other = "cp-" + System.nanoTime();
        call(HttpMethod.POST, URL, Map.of("id", other, "eventId", event));
        assertEquals(0, BigDecimal.ZERO.compareTo(call(HttpMethod.GET, URL + other, null).get("loss").decimalValue()));
        // Adding a detail of 30 to the second compensation raises the event's loss to 120.5 + 30 =
        // 150.5.
        JsonNode updated = call(HttpMethod.PUT, URL, Map.of("id", other, "eventId", event,
                "compensationDetails", List.of(Map.of("propertySubjectName", "lamp", "totle", 30))));
        assertTrue(updated.get("state").asBoolean(), updated.toString());
        assertEquals(0, new BigDecimal("150.5").compareTo(jdbc.queryForObject("SELECT LOSS_ FROM biz_event_info WHERE ID_ = ?", BigDecimal.class, event)),
                "the event's loss is the sum of its compensations");
        // The event now has three details: two from the first compensation and one from the
        // second.
        assertEquals(3, call(HttpMethod.POST, "/event/bizCompensationDetails/v1/query", filter("eventId", event)).get("total").asInt());
        assertEquals("更新实体失败", call(HttpMethod.PUT, URL, Map.of("id", "nope-" + id)).get("message").asText());
        // an edit sending only a new detail keeps the stored ones in the loss
        call(HttpMethod.PUT, URL, Map.of("id", other, "eventId", event, "compensationDetails", List.of(Map.of("propertySubjectName", "bulb", "totle", 10))));
        assertEquals(0, new BigDecimal("40").compareTo(call(HttpMethod.GET, URL + other, null).get("loss").decimalValue()));

        assertTrue(call(HttpMethod.DELETE, URL + "?ids=" + other, null).get("state").asBoolean());
        // After the delete, only the first compensation of the event is left.
        assertEquals(1, call(HttpMethod.POST, URL + "query", filter("eventId", event)).get("total").asInt());
    }

    @Test
    void exportNamesTypeAndSourceFromTheirDictionaries() throws Exception {
        String type = dictEntry("sjlx", "type text");
        String src = dictEntry("sjly", "source text");
        String road = "road-" + System.nanoTime();
        call(HttpMethod.POST, URL, Map.of("eventType", type, "eventSrc", src, "roadName", road, "eventLevel", 2));
        // Of the three compensations, two carry the road name and the third sits on a different
        // name that the export filter excludes.
        call(HttpMethod.POST, URL, Map.of("roadName", road, "compensationDetails", List.of(Map.of("totle", 5))));
        call(HttpMethod.POST, URL, Map.of("roadName", "other-" + road));

        // The export is filtered by road name and sorted by compensation number; the row with the
        // dictionary values is expected first.
        byte[] file = send(USER_ID, ORG_ID, null, HttpMethod.POST, URL + "export",
                Map.of("querys", List.of(Map.of("property", "roadName", "value", road)),
                        "sorter", List.of(Map.of("property", "compensationNo", "direction", "ASC")))).getContentAsByteArray();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(file))) {
            DataFormatter f = new DataFormatter();
            // getLastRowNum is zero-based, so 2 means a header and two data rows.
            assertEquals(2, book.getSheetAt(0).getLastRowNum(), "a header and the two rows of the road");
            Row first = book.getSheetAt(0).getRow(1);
            assertEquals("事件类型", f.formatCellValue(book.getSheetAt(0).getRow(0).getCell(4)));
            assertEquals("type text", f.formatCellValue(first.getCell(4)));
            assertEquals("source text", f.formatCellValue(first.getCell(5)));
            // Column 23 of the second data row shows 5, the total of that compensation's only
            // detail.
            assertEquals("5", f.formatCellValue(book.getSheetAt(0).getRow(2).getCell(23)));
        }
    }

    @Test
    void frequencyCountsPerRoadTheOrdersOfClosedEventsAsComplete() throws Exception {
        String road = "road-" + System.nanoTime(), closed = "ev-c" + System.nanoTime(), open = "ev-o" + System.nanoTime(), gone = "cp-" + System.nanoTime();
        // Event status 4 counts as complete, while status 2 does not.
        jdbc.update("INSERT INTO biz_event_info (ID_, EVENT_STATUS_, IS_DELE_) VALUES (?, 4, '0'), (?, 2, '0')", closed, open);
        call(HttpMethod.POST, URL, Map.of("roadId", road, "roadName", "G1", "eventId", closed, "compensationDetails", List.of(Map.of("totle", 100))));
        call(HttpMethod.POST, URL, Map.of("roadId", road, "roadName", "G1", "eventId", open, "compensationDetails", List.of(Map.of("totle", 20.5))));
        call(HttpMethod.POST, URL, Map.of("roadId", road, "roadName", "G1"));
        // This compensation is deleted at once, so neither its count nor its total of 1 may appear
        // below.
        call(HttpMethod.POST, URL, Map.of("id", gone, "roadId", road, "eventId", closed, "compensationDetails", List.of(Map.of("totle", 1))));
        call(HttpMethod.DELETE, URL + "?ids=" + gone, null);

        JsonNode rows = call(HttpMethod.POST, URL + "count/frequency", filter("roadId", road)).get("value");
        assertEquals(1, rows.size(), rows.toString());
        JsonNode row = rows.get(0);
        // Traced: the closed event gives 1 complete; the open event and the compensation with no
        // event give 2 incomplete, for a total of 3, and the money is 100 + 20.5 = 120.5.
        assertEquals(List.of("G1", 1, 2, 3), List.of(row.get("roadName").asText(), row.get("completeNum").asInt(), row.get("noCompleteNum").asInt(), row.get("total").asInt()));
        assertEquals(0, new BigDecimal("120.5").compareTo(row.get("compensationMoney").decimalValue()));
    }

    @Test
    void typeCountsSumQuantityAndMoneyPerLossItem() throws Exception {
        String road = "road-" + System.nanoTime();
        call(HttpMethod.POST, URL, Map.of("roadId", road, "compensationDetails", List.of(Map.of("propertyTypeId", "t1", "propertySubjectId", "s1",
                "propertySubjectName", "guardrail", "unit", "m", "num", 2, "totle", 200), Map.of("propertySubjectName", "sign", "num", 1, "totle", 20))));
        call(HttpMethod.POST, URL, Map.of("roadId", road, "compensationDetails", List.of(Map.of("propertyTypeId", "t1", "propertySubjectId", "s1",
                "propertySubjectName", "guardrail", "unit", "m", "num", 3, "totle", 300))));
        call(HttpMethod.POST, URL, Map.of("roadId", "other-" + road, "compensationDetails", List.of(Map.of("propertySubjectName", "sign", "num", 9, "totle", 90))));

        JsonNode rows = call(HttpMethod.POST, URL + "count/type", filter("roadId", road)).get("value");
        assertEquals(2, rows.size(), rows.toString());
        for (JsonNode row : rows) {
            // Guardrail appears twice on the road: 2 + 3 gives 5 units and 200 + 300 gives 500.
            // The sign counts once, with 1 and 20, and its missing ids and unit read back as the
            // text "null".
            List<Object> expected = row.get("propertySubjectName").asText().equals("guardrail") ? List.of("t1", "s1", "m", 5.0, 500.0) : List.of("null", "null", "null", 1.0, 20.0);
            assertEquals(expected, List.of(row.get("propertyTypeId").asText(), row.get("propertySubjectId").asText(), row.get("unit").asText(),
                    row.get("num").asDouble(), row.get("compensationMoney").asDouble()));
        }
    }
}
