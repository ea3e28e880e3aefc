/*
 * Exercises the video inspection endpoints over HTTP, with camera rows seeded through JDBC. A conf
 * naming two cameras is saved, switched on and run once, and the task it produces is read back.
 * The first video of that task is inspected, and an abnormal report with an uploaded picture is
 * filed on the second. Inspection records are batch-saved, exported and re-imported through the
 * downloaded template, with POI reading and filling the workbooks. The last test creates, updates,
 * reads and deletes one conf-to-video link row.
 */
package com.alrania.rescue.patrol;

import com.alrania.file.model.DefaultFile;
import com.alrania.file.persistence.manager.FileManager;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Video inspection: configurations scheduled into tasks, inspecting and reporting, the records with Excel. */
class VideoInspectionTest extends PatrolApiTest {

    /**
     * Conf endpoints sit at the root path, while the task and video endpoints used below are under
     * /patrol.
     */
    private static final String CONF = "/bizInspectionVideoConf/v1/";

    /**
     * Stores the picture for the abnormal report directly, so the report can refer to a file id
     * that already exists.
     */
    @Autowired
    private FileManager fileManager;

    @Test
    void confRunsIntoTaskWhoseVideosAreInspected() throws Exception {
        String cam1 = uid("cam");
        String cam2 = uid("cam");
        // One camera row has status 1 and the other status 0; the conf below refers to both by id
        // as videoId.
        jdbc.update("INSERT INTO biz_video_monitor_point_info (id_, camera_index_code_, name_, status_) VALUES (?, 'c1', 'Camera 1', 1), (?, 'c2', 'Camera 2', 0)", cam1, cam2);
        // planInterval is a Quartz-style cron for 04:00 each day; the test does not wait for it
        // and runs the job through executeJob instead. The videos carry ranks 1 and 2, and the
        // task is expected to list them in that order.
        Map<String, Object> conf = map("confName", "Conf", "type", 1, "roadId", "road-v", "userIds", USER_ID, "planInterval", "0 0 4 * * ?",
                "taskConfVideo", List.of(map("videoId", cam1, "videoName", "Camera 1", "rank", 1), map("videoId", cam2, "videoName", "Camera 2", "rank", 2)));
        String id = ok(HttpMethod.POST, CONF + "saveOrUpdate", conf).get("value").asText();
        // A conf with no taskConfVideo list must be refused with the empty-video-points message.
        refused("视频点位不能为空", HttpMethod.POST, CONF + "saveOrUpdate", map("confName", "No videos"));

        // Once switched on, the conf counts as running, so saving it again under its id is
        // refused; that is why the id is put into conf only at this point.
        ok(HttpMethod.POST, CONF + "toggleTriggerRun?id=" + id, null);
        conf.put("id", id);
        refused("运行中", HttpMethod.POST, CONF + "saveOrUpdate", conf);
        // The task appears only after the job has run, so the test waits until exactly one task
        // row refers to the conf.
        ok(HttpMethod.POST, CONF + "executeJob?id=" + id, null);
        await(() -> count("SELECT COUNT(*) FROM biz_inspection_video_task WHERE TASK_CONF_ID_ = ?", id) == 1);
        JsonNode read = call(HttpMethod.GET, CONF + id, null);
        // After the run the conf is expected to show pushStatus 1 and still list both videos.
        assertEquals(1, read.get("pushStatus").asInt());
        assertEquals(2, read.get("taskConfVideo").size());
        assertEquals(1, call(HttpMethod.POST, CONF + "query", where("id", id)).get("total").asInt());

        // The task id is taken from the row the job wrote.
        String task = jdbc.queryForObject("SELECT ID_ FROM biz_inspection_video_task WHERE TASK_CONF_ID_ = ?", String.class, id);
        JsonNode videos = call(HttpMethod.GET, "/patrol/bizInspectionVideoTask/v1/" + task, null).get("taskVideo");
        assertEquals(List.of("Camera 1", "Camera 2"), videos.findValuesAsText("name"));
        // Inspects only the first video, with time=300; afterwards the task's rank is expected to
        // be 1 and that video's taskStatus to be 1.
        ok(HttpMethod.POST, "/patrol/bizInspectionVideo/v1/inspect?time=300&ids=" + videos.get(0).get("id").asText(), null);
        JsonNode afterInspect = call(HttpMethod.GET, "/patrol/bizInspectionVideoTask/v1/" + task, null);
        assertEquals(1, afterInspect.get("rank").asInt());
        assertEquals(1, afterInspect.get("taskVideo").get(0).get("taskStatus").asInt());

        // The upload result supplies the fileId, and the report's fileList refers to the picture
        // by that id alone.
        String fileId = fileManager.uploadFile(new DefaultFile(), List.of(new MockMultipartFile("file", "crack.jpg", "image/jpeg", new byte[]{1, 2})),
                null, null, "patrol").getFileId();
        String video = videos.get(1).get("id").asText();
        // The abnormal report goes to the second video; reading it back must show inspecetStatus
        // 1, the given inspectInfo and the one fileId.
        ok(HttpMethod.POST, "/patrol/bizInspectionVideo/v1/inspect/error", map("id", video, "abnormalTime", "2024-05-01T09:00:00",
                "inspectInfo", "debris", "fileList", List.of(map("fileId", fileId))));
        JsonNode reported = call(HttpMethod.GET, "/patrol/bizInspectionVideo/v1/" + video, null);
        assertEquals(1, reported.get("inspecetStatus").asInt());
        assertEquals("debris", reported.get("inspectInfo").asText());
        assertEquals(List.of(fileId), reported.get("fileList").findValuesAsText("fileId"));
    }

    @Test
    void recordsAreSavedExportedAndImportedFromTheTemplate() throws Exception {
        String user = uid("rec");
        // Every record carries this recordUser, so the query and export below select just these
        // three rows.
        ok(HttpMethod.POST, "/bizVideoInspection/v1/batch/save", List.of(
                map("roadName", "G1", "placeName", "Plaza", "inspectionDate", "2024-05-01", "inspectionTime", "09:05:00", "inspectionResult", "1", "recordUser", user),
                map("roadName", "G1", "placeName", "Tunnel", "inspectionDate", "2024-05-01", "inspectionTime", "09:35:00", "inspectionResult", "2", "recordUser", user),
                map("roadName", "S2", "placeName", "Bridge", "inspectionDate", "2024-05-01", "inspectionTime", "10:10:00", "inspectionResult", "1", "recordUser", user)));
        assertEquals(3, call(HttpMethod.POST, "/bizVideoInspection/v1/query", where("recordUser", user)).get("total").asInt());
        // send gives the raw response, whose bytes are read here as an xlsx workbook.
        MockHttpServletResponse export = send(HttpMethod.POST, "/bizVideoInspection/v1/export", where("recordUser", user));
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(export.getContentAsByteArray()))) {
            Sheet sheet = book.getSheetAt(0);
            // The first row holds the road names, G1 in column 1 and S2 in column 6. getLastRowNum
            // is zero-based, so 3 means the sheet has four rows in all.
            assertEquals("G1", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("S2", sheet.getRow(0).getCell(6).getStringCellValue());
            assertEquals(3, sheet.getLastRowNum());
        }

        // The downloaded template is filled from row index 2 on, leaving its first two rows as
        // they came, and written back to bytes for the import.
        MockHttpServletResponse template = send(HttpMethod.GET, "/bizVideoInspection/v1/downModel", null);
        assertEquals(200, template.getStatus());
        ByteArrayOutputStream filled = new ByteArrayOutputStream();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(template.getContentAsByteArray()))) {
            Sheet sheet = book.getSheetAt(0);
            // Columns are road, two code fields, place, a slash date and a time without seconds.
            // The second row has an empty road and is expected to be dropped, so one record is
            // imported.
            String[][] rows = {{"G1", "1", "1", "Plaza", "2024/05/02", "08:30"}, {"", "1", "1", "No road", "2024/05/02", "08:40"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 2);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // The workbook is written before it closes, so filled holds the whole file when the
            // try block ends.
            book.write(filled);
        }
        JsonNode imported = upload("/bizVideoInspection/v1/import", filled.toByteArray());
        assertTrue(imported.get("state").asBoolean(), imported.toString());
        assertEquals(1, imported.get("value").size());
        // The import turns the time into HH:mm:ss and the slash date into the dashed ISO form.
        assertEquals("08:30:00", imported.get("value").get(0).get("inspectionTime").asText());
        assertEquals("2024-05-02", imported.get("value").get(0).get("inspectionDate").asText());
    }

    @Test
    void taskConfVideoCrud() throws Exception {
        String id = uid("tcv");
        // The link row is created with an id chosen by the caller, so no id has to be read back.
        ok(HttpMethod.POST, "/bizTaskConfVideo/v1/", map("id", id, "taskConfId", "c", "videoId", "v", "rank", 3));
        // The PUT sends only id and rank, and the GET that follows must show the new rank of 4.
        ok(HttpMethod.PUT, "/bizTaskConfVideo/v1/", map("id", id, "rank", 4));
        assertEquals(4, call(HttpMethod.GET, "/bizTaskConfVideo/v1/" + id, null).get("rank").asInt());
        // ids goes in the query string; afterwards a query by that id must find nothing.
        ok(HttpMethod.DELETE, "/bizTaskConfVideo/v1/?ids=" + id, null);
        assertEquals(0, call(HttpMethod.POST, "/bizTaskConfVideo/v1/query", where("id", id)).get("total").asInt());
    }
}
