/*
 * Tests the duty-roster endpoints and managers: rank orgs, shifts stored as rank info with working
 * hours and a colour, and rank users placing people on a shift and date. Shifts are created
 * through the save endpoint and their ids read back by SQL. Users are seeded into UC_USER and
 * UC_ORG_USER so that imported names can be matched. Arrangements come in by single save, list
 * save and Excel import. The last test calls the managers directly to check which shifts and
 * rosters count as on duty at the present time.
 */
package com.alrania.rescue.monitor;

import com.alrania.rescue.monitor.manager.BizRankInfoManager;
import com.alrania.rescue.monitor.manager.BizRankUserManager;
import com.alrania.rescue.monitor.model.BizRankInfo;
import com.alrania.rescue.monitor.model.BizRankUser;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;

/** Duty rosters: rank orgs, shifts (rank info) and the monthly arrangement of rank users. */
class RankTest extends MonitorTest {

    @Autowired
    BizRankInfoManager rankInfoManager;
    @Autowired
    BizRankUserManager rankUserManager;

    /**
     * The save endpoint answers only with a message, so the id is read back by org and name; names
     * must be unique per org within a test.
     */
    String shift(String org, String name, String start, String end) throws Exception {
        assertEquals("添加成功", call(POST, "/bizRankInfo/v1/save", Map.of("orgId", org, "name", name, "workStartTime", start,
                "workEndTime", end, "markColor", "#f00", "sortNumber", "1")).get("message").asText());
        return jdbc.queryForObject("SELECT ID_ FROM biz_rank_info WHERE org_id_ = ? AND name_ = ?", String.class, org, name);
    }

    @Test
    void orgsAndShifts() throws Exception {
        String org = uid("org");
        // The rank org gets a caller-chosen id, which the shifts then use as orgId.
        assertTrue(call(POST, "/bizRankOrg/v1/", Map.of("id", org, "name", "监调中心", "regionId", "r1")).get("state").asBoolean());
        String day = shift(org, "白班", "08:00", "18:00");
        // A save carrying an id updates instead of adding, and answers 更新成功 rather than 添加成功.
        assertEquals("更新成功", call(POST, "/bizRankInfo/v1/save", Map.of("id", day, "orgId", org, "name", "早班"))
                .get("message").asText());
        assertEquals("早班", call(POST, "/bizRankInfo/v1/get/" + day, null).get("name").asText());
        // These endpoints wrap the page in value, unlike the monitor endpoints.
        JsonNode page = call(POST, "/bizRankInfo/v1/page", filter("orgId", org)).get("value");
        assertEquals(1, page.get("total").asInt());
        // orgName is filled in from the rank org created above.
        assertEquals("监调中心", page.get("rows").get(0).get("orgName").asText());
        call(POST, "/bizRankInfo/v1/removes?ids=" + day, null);
        assertEquals(0, call(POST, "/bizRankInfo/v1/page", filter("orgId", org)).get("value").get("total").asInt());
    }

    @Test
    void monthArrangementSaveAndImport() throws Exception {
        String org = uid("org");
        String day = shift(org, "白班", "08:00", "18:00");
        // The night shift ends at 08:00, earlier than its 18:00 start.
        String night = shift(org, "夜班", "18:00", "08:00");
        String u1 = uid("u");
        String u2 = uid("u");
        // Both users belong to the org, so the names 张三 and 李四 in the import resolve to u1 and u2.
        jdbc.update("INSERT INTO UC_USER (ID_, FULLNAME_) VALUES (?, '张三'), (?, '李四')", u1, u2);
        jdbc.update("INSERT INTO UC_ORG_USER (ID_, ORG_ID_, USER_ID_) VALUES (?, ?, ?), (?, ?, ?)", uid("ou"), org, u1, uid("ou"), org, u2);

        assertEquals("添加成功", call(POST, "/bizRankUser/v1/save", Map.of("orgId", org, "rankId", night, "rankName", "夜班",
                "rankDate", "2025-06-30", "userName", "李四")).get("message").asText());
        // Both dates lie outside June, so the June month query below leaves them out.
        call(POST, "/bizRankUser/v1/saveList", List.of(
                Map.of("orgId", org, "rankId", day, "rankName", "白班", "rankDate", "2025-05-31"),
                Map.of("orgId", org, "rankId", day, "rankName", "白班", "rankDate", "2025-07-01")));
        // Excel: title row, header row, then one row a shift and day
        String[] head = {"排班日期", "负责人", "班次", "排班人员"};
        // 王五 has no user row, and the staff cell mixes 、 and a space as separators.
        byte[] file = xlsx(new String[]{"排班表"}, head, new String[]{"2025/06/03", "张三", "白班", "张三、李四 王五"},
                new String[]{"2025/06/16", "李四", "白班", "李四"});
        assertTrue(upload("/bizRankUser/v1/import", file, "orgId", org).get("state").asBoolean());
        // importing a shift and day again replaces it
        assertTrue(upload("/bizRankUser/v1/import", xlsx(new String[]{"排班表"}, head,
                new String[]{"2025/06/16", "张三", "白班", "张三"}), "orgId", org).get("state").asBoolean());

        JsonNode month = call(GET, "/bizRankUser/v1/findMonthArrangeInfo?queryDate=2025-06-01&orgId=" + org, null);
        // Dates come back ascending: the two imported June days, then the night shift saved for
        // 06-30.
        assertEquals(List.of("2025-06-03", "2025-06-16", "2025-06-30"), dates(month));
        JsonNode first = month.get(0);
        // All three names are kept, but only the two known users get ids, so userId lists u1 and
        // u2 in the cell's order.
        assertEquals("张三,李四,王五", first.get("userName").asText());
        assertEquals(u1 + "," + u2, first.get("userId").asText());
        // The 负责人 column gives the responsible person, here 张三 as u1.
        assertEquals(u1, first.get("responsId").asText());
        assertEquals("#f00", first.get("markColor").asText());
        assertEquals("张三", month.get(1).get("userName").asText());
        // With queryDate 06-15 and only the day shift, just 06-16 is returned; neither 06-03 nor
        // the night shift's 06-30 appears.
        assertEquals(List.of("2025-06-16"), dates(call(GET, "/bizRankUser/v1/findMonthArrangeInfo?queryDate=2025-06-15&orgId="
                + org + "&rankGroupId=" + day, null)));
        String id = first.get("id").asText();
        assertEquals("张三", call(POST, "/bizRankUser/v1/get/" + id, null).get("responsName").asText());
        call(POST, "/bizRankUser/v1/removes?ids=" + id, null);
        // Removing the 06-03 entry leaves the other two June days.
        assertEquals(2, call(GET, "/bizRankUser/v1/findMonthArrangeInfo?queryDate=2025-06-01&orgId=" + org, null).size());

        // A shift name with no shift record for the org fails, and the message ends with that
        // name.
        JsonNode unknown = upload("/bizRankUser/v1/import", xlsx(new String[]{"t"}, head, new String[]{"2025/06/04", "张三", "中班", "张三"}), "orgId", org);
        assertFalse(unknown.get("state").asBoolean());
        assertEquals("班次名称不存在-中班", unknown.get("message").asText());
        // The null cell is not created, so that row has no staff column.
        JsonNode nobody = upload("/bizRankUser/v1/import", xlsx(new String[]{"t"}, head, new String[]{"2025/06/04", "张三", "白班", null}), "orgId", org);
        assertEquals("导入失败，值班人员不能为空！", nobody.get("message").asText());
        // A sheet without data rows gets the generic import failure.
        assertEquals("导入失败，请检查文件格式或联系管理员", upload("/bizRankUser/v1/import", xlsx(new String[]{"t"}, head), "orgId", org)
                .get("message").asText());
    }

    static List<String> dates(JsonNode list) {
        // findValuesAsText gathers every rankDate field found in the array, in document order.
        return list.findValuesAsText("rankDate");
    }

    /** Who is on duty now: shifts whose working hours hold the present time, today's rosters of them. */
    @Test
    void onDutyNow() {
        String org = uid("org");
        // An end of 23:59:59 makes the shift cover the whole day up to its last second.
        BizRankInfo allDay = info(org, "全天", "00:00", "23:59:59");
        // Twelve hours from now, this one-minute window never holds the present time, even when it
        // crosses midnight.
        String later = LocalTime.now().plusHours(12).format(DateTimeFormatter.ofPattern("HH:mm"));
        BizRankInfo off = info(org, "不在班", later, LocalTime.parse(later).plusMinutes(1).toString());
        assertEquals(List.of(allDay.getId()), rankInfoManager.getRankInfosByNowTime(List.of(org)).stream()
                .map(BizRankInfo::getId).collect(Collectors.toList()));
        // Of four rosters only today's one on this org's all-day shift counts; yesterday's date,
        // the off-duty shift and the other org are all left out.
        String today = user(org, allDay, LocalDate.now());
        user(org, allDay, LocalDate.now().minusDays(1));
        user(org, off, LocalDate.now());
        user(uid("other"), allDay, LocalDate.now());
        assertEquals(List.of(today), rankUserManager.getUsers(List.of(org)).stream().map(BizRankUser::getId).collect(Collectors.toList()));
    }

    /**
     * Saves directly through the manager; the id returned afterwards is the one the save assigned.
     */
    BizRankInfo info(String org, String name, String start, String end) {
        BizRankInfo info = new BizRankInfo();
        info.setOrgId(org);
        info.setName(name);
        info.setWorkStartTime(start);
        info.setWorkEndTime(end);
        rankInfoManager.save(info);
        return info;
    }

    String user(String org, BizRankInfo info, LocalDate date) {
        BizRankUser user = new BizRankUser();
        user.setOrgId(org);
        user.setRankId(info.getId());
        user.setRankDate(date);
        // Every roster uses the same user id, since the test compares only roster ids.
        user.setUserId("u1");
        rankUserManager.save(user);
        return user.getId();
    }
}
