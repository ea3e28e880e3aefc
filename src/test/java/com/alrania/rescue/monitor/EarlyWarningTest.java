/*
 * Drives the early-warning ledger through its REST endpoints, with some tables seeded by JDBC and
 * the helpers of MonitorTest for filters, workbooks and file transfer. The tests cover region
 * lookup, batch confirmation and publishing, and coordinates recomputed from stake numbers. They
 * also cover the Excel template, import with rollback, and export. The weather-alert pull is
 * started once by its endpoint and once as a scheduled job. Both pull tests clear a Redis key
 * first and read the results back per fresh road id.
 */
package com.alrania.rescue.monitor;

import com.alrania.job.persistence.manager.SchedulerService;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

/** Early warnings: ledger, Excel, regions, publishing and the Caiyun weather pull (stub host). */
class EarlyWarningTest extends MonitorTest {

    static final String URL = "/monitor/bizEarlyWarningManagement/v1/";
    /** The sheet's header row (the columns are taken by their letters). */
    static final String[] HEAD = {"序号"};

    /**
     * Used only to clear the bpm:early key before each weather pull.
     */
    @Autowired
    StringRedisTemplate redis;
    /**
     * Registers and removes the CyWeatherJob run in cyWeatherJobPullsAlerts.
     */
    @Autowired
    SchedulerService scheduler;

    /**
     * Returns the first page, up to 100 rows, of the road's warnings through an EQUAL filter on
     * roadId. Each call queries again, so it reflects any changes made since.
     */
    JsonNode rows(String road) throws Exception {
        return call(POST, URL + "query", filter("roadId", road)).get("rows");
    }

    @Test
    void regionalConfirmAndPublish() throws Exception {
        String road = uid("road");
        // Two of the three regions share adcode 500103, and regional is expected to list two, so
        // the repeated code adds no second entry.
        for (String code : new String[]{"500103", "500103", "500104"}) {
            assertTrue(call(POST, "/monitor/bsCytqRegional/v1/", Map.of("roadId", road, "adcode", code, "adname", "区" + code,
                    "lng", 106.5, "lat", 29.5)).get("state").asBoolean());
        }
        jdbc.update("INSERT INTO biz_org_reflection (ID_, ROAD_ID_, PROVINCE_, ORG_ID_) VALUES (?, ?, '重庆', 'o')", uid("ref"), road);
        // The province comes from the reflection row inserted just before.
        JsonNode regional = call(GET, URL + "regional?roadId=" + road, null).get("value");
        assertEquals(2, regional.get("regional").size());
        assertEquals("重庆", regional.get("province").asText());
        // For an unknown road the value comes back without a regional field at all, not with an
        // empty list.
        assertFalse(call(GET, URL + "regional?roadId=" + uid("none"), null).get("value").has("regional"));

        call(POST, URL, Map.of("roadId", road, "warningContent", "a"));
        call(POST, URL, Map.of("roadId", road, "warningContent", "b"));
        List<String> ids = List.of(rows(road).get(0).get("id").asText(), rows(road).get(1).get("id").asText());
        // Confirming applies pubStatus 1, the device name and the direction to every listed
        // warning, as the loop below checks.
        assertEquals("操作成功", call(POST, URL + "bhConfirmation", Map.of("ids", ids, "publishDeviceName", "情报板",
                "publishDeviceType", "LED", "direction", "2")).get("message").asText());
        for (JsonNode w : rows(road)) {
            assertEquals(1, w.get("pubStatus").asInt());
            assertEquals("情报板", w.get("publishDeviceName").asText());
            assertEquals("2", w.get("direction").asText());
        }
        // publish inserts a warning without id and updates one with id, both published
        assertEquals("发布成功", call(POST, URL + "publish", Map.of("roadId", road, "warningContent", "c")).get("message").asText());
        assertEquals("发布成功", call(POST, URL + "publish", Map.of("id", ids.get(0), "roadId", road, "warningContent", "a2"))
                .get("message").asText());
        // Two rows from the start plus the one inserted by the first publish; the second publish
        // changed an existing row.
        assertEquals(3, rows(road).size());
        assertEquals("a2", call(GET, URL + ids.get(0), null).get("warningContent").asText());
    }

    /** A new stake moves the coordinates on update and on publish of an existing warning too. */
    @Test
    void updateAndPublishMoveTheCoordinates() throws Exception {
        String road = uid("road");
        // Each step sends only roadCode and a new stake. The expected values are what the service
        // yields for those G35 stakes, and each step checks a single axis within 1e-4.
        call(POST, URL, Map.of("roadId", road, "roadCode", "G35", "pegSVal", "K401+500"));
        String id = rows(road).get(0).get("id").asText();
        call(PUT, URL, Map.of("id", id, "roadCode", "G35", "pegSVal", "K404"));
        assertEquals(117.0116, call(GET, URL + id, null).get("lng").asDouble(), 1e-4);
        call(POST, URL + "publish", Map.of("id", id, "roadCode", "G35", "pegSVal", "K402"));
        assertEquals(36.6626, call(GET, URL + id, null).get("lat").asDouble(), 1e-4);
    }

    @Test
    void templateImportAndExport() throws Exception {
        // The template is fetched with no body; the row at index 1 names column 6 as 开始桩号.
        Sheet template = sheet(download(URL + "downloadMainTempFile", null));
        assertEquals("开始桩号", cell(template, 1, 6));

        String road = uid("road");
        String org = uid("org");
        jdbc.update("INSERT INTO biz_base_road (ID_, CODE_, NAME_) VALUES (?, 'G35', '济广高速')", road);
        jdbc.update("INSERT INTO UC_ORG (ID_, CODE_, NAME_, IS_DELE_) VALUES (?, 'A01', '济南片区', '0')", org);
        // INSERT IGNORE keeps these dictionary rows, whose ids are fixed rather than from uid,
        // from failing on a second run. The detail maps level value 2 to 橙色, which the export
        // shows in place of the number.
        jdbc.update("INSERT IGNORE INTO SYS_DICTIONARY (ID_, CODE_, NAME_) VALUES ('dict-yxjc-yjdj', 'yxjc-yjdj', '预警等级')");
        jdbc.update("INSERT IGNORE INTO SYS_DICTIONARY_DETAIL (ID_, DICT_ID_, VALUE_, NAME_) VALUES ('dict-yxjc-yjdj-2', 'dict-yxjc-yjdj', '2', '橙色')");
        // Each data row has sixteen columns. Some entries of the second row are null, and xlsx
        // creates no cell for them.
        String[] first = {"1", "情报板", "2025-06-10 08:30:00", "LED", "370102", "历下区", "K401+500", "K403+000", "1", "2", "1",
                "济南市气象台发布大雾橙色预警", "GB01", "历下区", "交警", "2025-06-10 18:00:00"};
        String[] second = {"2", "广播", "2025-06-11 09:00:00", "FM", "370102", "历下区", null, null, "1", "3", "1", "大风", null, null, null, null};
        // The sheet holds a title row, the one-cell header and two data rows; the road and area
        // ids go as form parameters.
        assertTrue(upload(URL + "importExcel", xlsx(new String[]{"预警台账"}, HEAD, first, second), "roadId", road, "belongAreaId", org)
                .get("state").asBoolean());
        JsonNode rows = rows(road);
        assertEquals(2, rows.size());
        // Query order is not fixed, so the imported first row is found by its device name.
        JsonNode w = "情报板".equals(rows.get(0).get("publishDeviceName").asText()) ? rows.get(0) : rows.get(1);
        assertEquals("K401+500", w.get("pegSVal").asText());
        assertEquals("K403+000", w.get("pegEVal").asText());
        // The sheet holds no coordinates, yet the import fills in a longitude, checked within
        // 0.001.
        assertEquals(116.9919, w.get("lng").asDouble(), 0.001);
        // The area name is looked up from the UC_ORG row whose id was passed as belongAreaId.
        assertEquals("济南片区", w.get("belongAreaName").asText());
        assertEquals(1, w.get("pubStatus").asInt());
        // The sheet time 2025-06-10 08:30:00 comes back in ISO form with a T.
        assertEquals("2025-06-10T08:30:00", w.get("warningTime").asText());

        // failures roll the whole sheet back
        second[6] = "K4x";
        assertTrue(failure(() -> upload(URL + "importExcel", xlsx(new String[]{"t"}, HEAD, first, second), "roadId", road, "belongAreaId", org))
                .contains("导入失败:输入的桩号不符合要求"));
        // A valid row under an unknown road id fails with the road-not-found message.
        assertTrue(failure(() -> upload(URL + "importExcel", xlsx(new String[]{"t"}, HEAD, first), "roadId", uid("no"), "belongAreaId", org))
                .contains("导入失败:未找到当前路段"));
        // A title and header with no data rows fail as having no valid data.
        assertTrue(failure(() -> upload(URL + "importExcel", xlsx(new String[]{"t"}, HEAD), "roadId", road, "belongAreaId", org))
                .contains("导入失败:系统没有检测到任何有效数据"));
        // None of the three refused imports added a row.
        assertEquals(2, rows(road).size());

        Sheet export = sheet(download(URL + "exportExcel", byTime(road)));
        // Column 0 is a running number, and column 6 shows the dictionary name 橙色 for level 2.
        assertEquals("1", cell(export, 2, 0));
        assertEquals("2025-06-10 08:30:00", cell(export, 2, 1));
        assertEquals("橙色", cell(export, 2, 6));
        assertEquals("2", cell(export, 3, 0));
        assertEquals("大风", cell(export, 3, 11));
    }

    /** The stub host holds, around (106.5692, 29.5563), a fog alert (code 1203) and a heat alert (0702). */
    @Test
    void weatherAlertsBecomeWarningsAndCalls() throws Exception {
        String road = uid("road");
        call(POST, "/monitor/bsCytqRegional/v1/", Map.of("roadId", road, "roadName", "渝中段", "adcode", "500103",
                "adname", "渝中区", "lng", 106.5692, "lat", 29.5563, "pegSVal", "K1+000"));
        jdbc.update("INSERT INTO biz_org_reflection (ID_, ROAD_ID_, PROVINCE_, ORG_ID_) VALUES (?, ?, '重庆', 'o')", uid("ref"), road);
        // Clearing bpm:early first keeps leftovers of earlier runs from affecting this pull; the
        // second pull below then starts from what this one leaves.
        redis.delete("bpm:early");
        call(POST, URL + "getCytq", null);

        JsonNode rows = rows(road);
        // Both alerts near the registered point become warnings of this road.
        assertEquals(2, rows.size());
        JsonNode fog = "12".equals(rows.get(0).get("warningValue").asText()) ? rows.get(0) : rows.get(1);
        // The alert id, the level and the region's latitude are carried onto the warning, which
        // stays unpublished with pubStatus 0.
        assertEquals("50010341600000_20250610083000", fog.get("alertId").asText());
        assertEquals(2, fog.get("warningLevel").asInt());
        assertEquals(29.5563, fog.get("lat").asDouble(), 1e-6);
        assertEquals(0, fog.get("pubStatus").asInt());
        // only the fog alert gets a call record (heat, "07", does not)
        JsonNode calls = call(POST, "/monitor/bizEarlyWarningCallManagement/v1/query", filter("roadId", road)).get("rows");
        assertEquals(1, calls.size());
        // The call record points back to the fog warning through earlyId, and its province comes
        // from the reflection row.
        assertEquals(fog.get("id").asText(), calls.get(0).get("earlyId").asText());
        assertEquals("重庆市渝中区气象台", calls.get(0).get("warningUnit").asText());
        assertEquals("重庆市渝中区", calls.get(0).get("warnRange").asText());
        assertEquals("重庆", calls.get(0).get("province").asText());
        // alerts already taken are not taken again
        call(POST, URL + "getCytq", null);
        // The second pull meets the same alerts and still leaves two rows.
        assertEquals(2, rows(road).size());
    }

    /** CyWeatherJob, started through SchedulerService as the job framework would, pulls the alerts. */
    @Test
    void cyWeatherJobPullsAlerts() throws Exception {
        String road = uid("road");
        // This region uses a different adcode and point from the endpoint test, so the alert id
        // expected here differs from that test's.
        call(POST, "/monitor/bsCytqRegional/v1/", Map.of("roadId", road, "adcode", "510104", "lng", 104.0835, "lat", 30.6572));
        redis.delete("bpm:early");
        String job = uid("cyWeather");
        // The uid name keeps this job apart from jobs left by earlier runs.
        assertTrue(scheduler.addJob(job, "com.alrania.rescue.job.CyWeatherJob", null, null).getState());
        // The trigger time lies in the past, so the single run is expected at once.
        scheduler.addTrigger(job, job, "{\"type\":1,\"timeInterval\":\"2000-01-01 00:00:00\"}");
        int found = 0;
        // Polls up to 50 times at 200 ms, about 10 seconds, and stops at the first matching row.
        for (int i = 0; i < 50 && found == 0; i++) {
            Thread.sleep(200);
            found = jdbc.queryForObject("SELECT COUNT(*) FROM biz_early_warning_management WHERE ROAD_ID_ = ? AND ALERT_ID_ = ?",
                    Integer.class, road, "51010441600000_20250611140000");
        }
        // the run's one-time trigger removes itself when the job is done; the job is deleted after it
        for (int i = 0; i < 50 && scheduler.isTriggerExists(job); i++) {
            Thread.sleep(100);
        }
        // The job is deleted before the assertion, so a failing assertion still leaves no job
        // behind. found stays 0 if the row never appeared.
        scheduler.delJob(job);
        assertEquals(1, found);
    }
}
