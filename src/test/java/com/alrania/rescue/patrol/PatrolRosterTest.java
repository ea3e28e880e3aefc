/*
 * Covers patrol rosters through their endpoints. A centre is created and two shifts are saved
 * under it. Duty entries are saved singly, as a list, and by importing a generated xlsx sheet. The
 * month view is then read with and without a shift filter, and finally an entry and a shift are
 * edited and removed. The import finds shifts by name within the centre, so a sheet naming an
 * unknown shift is refused.
 */
package com.alrania.rescue.patrol;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Patrol rosters: the centre (rank org), its shifts (rank info) and the people on duty (rank users). */
class PatrolRosterTest extends PatrolApiTest {

    /**
     * Builds the import workbook in memory: a title in row 0, row 1 left blank, the header in row
     * 2 and data from row 3. Each row string holds pipe-separated cells, as in
     * "date|lead|shift|people".
     */
    private static byte[] rosterSheet(String... rows) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("巡查排班");
            String[] head = {"排班日期", "负责人", "班次", "排班人员"};
            // Starting r at -1 writes the header at row 2 and puts data row r at row r + 3.
            for (int r = -1; r < rows.length; r++) {
                Row row = sheet.createRow(r + 2);
                // The pipe is escaped because split takes a regular expression.
                String[] cells = r < 0 ? head : rows[r].split("\\|");
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    private String shift(String org, String name) {
        // A shift is found by its centre and name, so shift names must be unique within a centre.
        return jdbc.queryForObject("SELECT ID_ FROM biz_inspect_rank_info WHERE org_id_ = ? AND name_ = ?", String.class, org, name);
    }

    @Test
    void rosterOfAMonthIsSavedImportedListedAndRemoved() throws Exception {
        String org = uid("ro");
        ok(HttpMethod.POST, "/bizInspectRankOrg/v1/", map("id", org, "name", "Centre " + org));
        assertEquals("Centre " + org, call(HttpMethod.GET, "/bizInspectRankOrg/v1/" + org, null).get("name").asText());
        // Only the Day shift gets a mark colour; the month view reports that colour with Day
        // entries.
        ok(HttpMethod.POST, "/bizInspectRankInfo/v1/save", map("name", "Day", "orgId", org, "workStartTime", "08:00", "workEndTime", "20:00", "markColor", "red"));
        ok(HttpMethod.POST, "/bizInspectRankInfo/v1/save", map("name", "Night", "orgId", org, "workStartTime", "20:00", "workEndTime", "08:00"));
        String day = shift(org, "Day");
        JsonNode shifts = ok(HttpMethod.POST, "/bizInspectRankInfo/v1/page", where("orgId", org)).get("value");
        assertEquals(2, shifts.get("total").asInt());
        // Page rows carry the centre's name, not only its id.
        assertEquals("Centre " + org, shifts.get("rows").get(0).get("orgName").asText());
        assertEquals("Day", call(HttpMethod.POST, "/bizInspectRankInfo/v1/get/" + day, null).get("name").asText());

        ok(HttpMethod.POST, "/bizInspectRankUser/v1/save", map("orgId", org, "rankId", day, "rankName", "Day", "userName", "Zhang", "rankDate", "2024-05-03"));
        // One entry falls on the last day of May and one on the first of June; the May view below
        // must include the first and skip the second.
        ok(HttpMethod.POST, "/bizInspectRankUser/v1/saveList", List.of(
                map("orgId", org, "rankId", day, "rankName", "Day", "userName", "Li", "rankDate", "2024-05-31"),
                map("orgId", org, "rankId", day, "rankName", "Day", "userName", "Li", "rankDate", "2024-06-01")));
        // The imported row uses the Night shift and lists two people in one cell.
        JsonNode upload = upload("/bizInspectRankUser/v1/import", rosterSheet("2024/05/10|Zhang|Night|Zhang、Li"), "orgId", org);
        assertTrue(upload.get("state").asBoolean(), upload.toString());
        // The Evening shift does not exist, so the import is refused with the unknown-shift
        // message.
        JsonNode bad = upload("/bizInspectRankUser/v1/import", rosterSheet("2024/05/11|Zhang|Evening|Zhang"), "orgId", org);
        assertFalse(bad.get("state").asBoolean());
        assertTrue(bad.get("message").asText().contains("班次名称不存在"), bad.toString());

        JsonNode may = call(HttpMethod.GET, "/bizInspectRankUser/v1/findMonthArrangeInfo?queryDate=2024-05-01 00:00:00&orgId=" + org, null);
        // May entries come back in date order, and the June entry is left out.
        assertEquals(List.of("2024-05-03", "2024-05-10", "2024-05-31"), may.findValuesAsText("rankDate"));
        assertEquals("08:00", may.get(0).get("workStartTime").asText());
        assertEquals("red", may.get(0).get("markColor").asText());
        // The two imported names are joined with a comma in the month view.
        assertEquals("Zhang,Li", may.get(1).get("userName").asText());
        JsonNode dayOnly = call(HttpMethod.GET, "/bizInspectRankUser/v1/findMonthArrangeInfo?queryDate=2024-05-01 00:00:00&orgId=" + org + "&rankGroupId=" + day, null);
        // Filtering on the Day shift leaves its two May entries.
        assertEquals(2, dayOnly.size());
        // An empty queryDate is refused with the start-time message.
        refused("请选择开始时间", HttpMethod.GET, "/bizInspectRankUser/v1/findMonthArrangeInfo?queryDate=&orgId=" + org, null);

        String first = may.get(0).get("id").asText();
        // A save with an id changes only the fields it sends.
        ok(HttpMethod.POST, "/bizInspectRankUser/v1/save", map("id", first, "userName", "Wang"));
        assertEquals("Wang", call(HttpMethod.POST, "/bizInspectRankUser/v1/get/" + first, null).get("userName").asText());
        ok(HttpMethod.POST, "/bizInspectRankUser/v1/removes?ids=" + first, null);
        ok(HttpMethod.POST, "/bizInspectRankInfo/v1/removes?ids=" + shift(org, "Night"), null);
        // After one entry and the Night shift are removed, the view still lists two entries, so
        // the Night entry stays.
        assertEquals(2, call(HttpMethod.GET, "/bizInspectRankUser/v1/findMonthArrangeInfo?queryDate=2024-05-01 00:00:00&orgId=" + org, null).size());
        assertEquals(1, ok(HttpMethod.POST, "/bizInspectRankInfo/v1/page", where("orgId", org)).get("value").get("total").asInt());
    }
}
