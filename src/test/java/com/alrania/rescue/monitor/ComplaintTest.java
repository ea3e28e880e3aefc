/*
 * Runs the complaint ledger through create, query, update and delete, then downloads its import
 * template and imports a workbook. The import form supplies the area and road fields that each
 * imported row takes. A missing file and a missing area id are reported together in one failure
 * message.
 */
package com.alrania.rescue.monitor;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

/** Complaints: the ledger, its import template and the import form. */
class ComplaintTest extends MonitorTest {

    static final String URL = "/monitor/bizComplaintManagement/v1/";

    @Test
    void ledgerTemplateAndImport() throws Exception {
        String road = uid("road");
        // The complaint is created on a fresh road id, so the later queries see only this test's
        // rows.
        assertTrue(call(POST, URL, Map.of("roadId", road, "complaintSource", 2, "specificSource", 4, "complaintObject", 6,
                "complaintTime", "2025-06-10T10:00:00", "complaintReasonsContent", "救援太慢")).get("state").asBoolean());
        JsonNode row = call(POST, URL + "query", filter("roadId", road)).get("rows").get(0);
        assertEquals(4, row.get("specificSource").asInt());
        assertEquals(6, row.get("complaintObject").asInt());
        String id = row.get("id").asText();
        call(PUT, URL, Map.of("id", id, "complainValid", 1));
        assertEquals(1, call(GET, URL + id, null).get("complainValid").asInt());
        // Delete takes the ids as a query parameter; the following query returns zero rows.
        call(DELETE, URL + "?ids=" + id, null);
        assertEquals(0, call(POST, URL + "query", filter("roadId", road)).get("total").asInt());

        Sheet template = sheet(download(URL + "downloadMainTempFile", null));
        // Row 0 holds the ledger title and row 1 the column headers.
        assertTrue(cell(template, 0, 0).contains("投诉台账"));
        assertEquals("投诉人联系方式", cell(template, 1, 1));

        String[] form = {"belongAreaId", "a1", "belongAreaCode", "A01", "belongAreaName", "片区", "roadId", road,
                "roadName", "成渝高速", "roadCode", "G85"};
        // One data row for the sheet; the area and road values are not in it and come from the
        // form.
        String[] data = {"1", "13800000001", "2025-06-10 10:00:00", "2", "1", "6", "1", "救援太慢"};
        JsonNode ok = upload(URL + "importData", xlsx(new String[]{"投诉台账"}, new String[]{"序号"}, data), form);
        assertTrue(ok.get("state").asBoolean(), ok.toString());
        JsonNode imported = call(POST, URL + "query", filter("roadId", road)).get("rows").get(0);
        assertEquals("救援太慢", imported.get("complaintReasonsContent").asText());
        // The complaint's area name comes from belongAreaName on the form.
        assertEquals("片区", imported.get("complaintAreaName").asText());
        assertEquals("G85", imported.get("roadCode").asText());
        // A workbook with only the title row has no data rows and fails with the no-valid-data
        // message.
        assertTrue(failure(() -> upload(URL + "importData", xlsx(new String[]{"投诉台账"}), form)).contains("系统没有检测到任何有效数据"));
        // With no file and only roadId on the form, the message reports both the empty file and
        // the missing area id.
        JsonNode missing = upload(URL + "importData", null, "roadId", road);
        assertFalse(missing.get("state").asBoolean());
        assertTrue(missing.get("message").asText().contains("上传的文件不能为空"));
        assertTrue(missing.get("message").asText().contains("所属区域ID不能为空"));
    }
}
