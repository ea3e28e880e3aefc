/*
 * Drives the private cloud application endpoints over MockMvc. Calls go through call() as the
 * default signed-in user, and through as() when another user must act. One test covers the CRUD of
 * drafts with their files, and another the save that carries use details. Further tests cover the
 * approval flow, which moves an application through statuses 10, 20, 30 and 40 and writes a record
 * for each step, as well as the detail, port and use-detail endpoints. Names come from uid(), so
 * rows left by earlier runs in the shared database do not match the filters.
 */
package com.alrania.rescue.cloud;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

/** Private cloud applications, their details, use details and the approval flow, over HTTP against MariaDB. */
class CloudApplyTest extends ApiTest {

    private static final String APPLY = "/bizCloudApply/v1/";
    private static final String RECORD = "/bizCloudApplyApprovalRecord/v1/";

    /**
     * The nanoTime suffix makes each name, user id and apply id distinct within and across runs.
     */
    private static String uid(String prefix) {
        return prefix + System.nanoTime();
    }

    /** Calls as another signed-in user. */
    private JsonNode as(String userId, HttpMethod method, String url, Object body) throws Exception {
        // The name header is always "n-" plus the id, which is why the opinion check after agree
        // expects "n-" followed by the approver id. The body is serialised even when it is null,
        // and the response is decoded as UTF-8 so Chinese messages compare correctly.
        String text = mvc.perform(request(method, url).header("X-User-Id", userId).header("X-User-Name", "n-" + userId)
                        .contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(body)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return mapper.readTree(text);
    }

    /**
     * An attachment entry as the file lists expect it, with a name and a url under accessory/.
     */
    private Map<String, Object> file(String name) {
        return Map.of("name", name, "url", "accessory/" + name);
    }

    /**
     * Collects the ids of a page's rows in the order they are returned.
     */
    private List<String> ids(JsonNode page) {
        List<String> ids = new ArrayList<>();
        page.get("rows").forEach(r -> ids.add(r.get("id").asText()));
        return ids;
    }

    /**
     * Reads the approval records of one application, fails the test at once if the call did not
     * succeed, and returns the record array.
     */
    private JsonNode record(String applyId) throws Exception {
        JsonNode res = call(HttpMethod.GET, RECORD + "getRecord/" + applyId, null);
        assertTrue(res.get("state").asBoolean(), res.toString());
        return res.get("value");
    }

    @Test
    void applicationCrudKeepsFilesAndUseDetails() throws Exception {
        String name = uid("unit-");
        // Status 30 is sent on purpose; the read below shows the server ignores it.
        JsonNode created = call(HttpMethod.POST, APPLY, Map.of("applyUnitName", name, "cloudType", 1, "status", 30,
                "applyDate", "2024-06-01", "cloudApplyFile", List.of(file("a.txt"))));
        assertTrue(created.get("state").asBoolean(), created.toString());
        String id = created.get("value").asText();

        JsonNode read = call(HttpMethod.GET, APPLY + id, null);
        assertEquals(0, read.get("status").asInt(), "a new application is a draft whatever the caller sent");
        assertTrue(read.get("applyCode").asText().startsWith("cloud_code"));
        // The server stamps each stored file with its group, here cloudApply.
        assertEquals("cloudApply", read.get("cloudApplyFile").get(0).get("group").asText());

        JsonNode updated = call(HttpMethod.PUT, APPLY, Map.of("id", id, "applyUnitName", name, "cpuNum", 8,
                "cloudApplyFile", List.of(file("b.txt"), file("c.txt"))));
        assertTrue(updated.get("state").asBoolean(), updated.toString());
        read = call(HttpMethod.GET, APPLY + id, null);
        assertEquals(8, read.get("cpuNum").asInt());
        assertEquals(2, read.get("cloudApplyFile").size(), "the file list is replaced");

        // The filter names the database column, and the unique name makes the id of this run the
        // only match.
        JsonNode page = call(HttpMethod.POST, APPLY + "query",
                Map.of("querys", List.of(Map.of("property", "APPLY_UNIT_NAME_", "value", name))));
        assertEquals(List.of(id), ids(page));
        assertEquals(2, page.get("rows").get(0).get("cloudApplyFile").size());

        // save: application with use details; full info; then save again as an update
        JsonNode saved = call(HttpMethod.POST, APPLY + "save", Map.of("cloudApply", Map.of("applyUnitName", name),
                "cloudApplyUseDetailedList", List.of(Map.of("cloudType", 1, "useType", 1, "cpuNumTotal", 120, "cpuNumUse", 37))));
        String id2 = saved.get("value").asText();
        JsonNode info = call(HttpMethod.GET, APPLY + "getInfo/" + id2, null);
        assertEquals(name, info.get("cloudApply").get("applyUnitName").asText());
        JsonNode use = info.get("cloudApplyUseDetailedList").get(0);
        assertEquals(37, use.get("cpuNumUse").asInt());
        // Saving again with the application's id and the use detail's id updates both rows in
        // place: the name gains an x and the CPU use goes from 37 to 40.
        call(HttpMethod.POST, APPLY + "save", Map.of("cloudApply", Map.of("id", id2, "applyUnitName", name + "x"),
                "cloudApplyUseDetailedList", List.of(Map.of("id", use.get("id").asText(), "cpuNumUse", 40))));
        info = call(HttpMethod.GET, APPLY + "getInfo/" + id2, null);
        assertEquals(name + "x", info.get("cloudApply").get("applyUnitName").asText());
        assertEquals(40, info.get("cloudApplyUseDetailedList").get(0).get("cpuNumUse").asInt());

        // The application is deleted here by path id, and the older one below through the ids
        // query parameter.
        assertTrue(call(HttpMethod.DELETE, APPLY + id2, null).get("state").asBoolean());
        assertEquals(0, call(HttpMethod.GET, APPLY + "getInfo/" + id2, null).get("cloudApplyUseDetailedList").size(),
                "use details go with the application");
        assertTrue(call(HttpMethod.DELETE, APPLY + "?ids=" + id, null).get("state").asBoolean());
        assertEquals(0, call(HttpMethod.POST, APPLY + "query",
                Map.of("querys", List.of(Map.of("property", "APPLY_UNIT_NAME_", "value", name)))).get("total").asInt());
    }

    @Test
    void saveApplyAgreeCompleteMovesStatusAndExports() throws Exception {
        String approver = uid("boss-");
        String executor = uid("ops-");
        // save/apply stores the application and starts its approval in one call, naming the
        // approver who will act next.
        JsonNode res = call(HttpMethod.POST, APPLY + "save/apply", Map.of(
                "cloudApply", Map.of("applyUnitName", "u", "applyUnitContacts", "Li", "cloudType", 2),
                "approvalRecordDto", Map.of("approvalUserId", approver, "approvalUserName", "boss", "intranetPort", "please",
                        "applyRecordFile", List.of(file("start.txt")))));
        assertTrue(res.get("state").asBoolean(), res.toString());
        String id = res.get("value").asText();
        JsonNode apply = call(HttpMethod.GET, APPLY + id, null);
        assertEquals(10, apply.get("status").asInt());
        // The opinion starts with the signed-in user's name, tester, followed by a break tag.
        assertTrue(apply.get("applyUnitOpinion").asText().startsWith("tester<br/>"));

        JsonNode records = record(id);
        // Two records exist after the start: the start record with result 3, which holds the start
        // files, and an open record for the approver with result -1 and no files.
        assertEquals(2, records.size());
        assertEquals(3, records.get(0).get("approvalResult").asInt());
        assertEquals(1, records.get(0).get("applyRecordFile").size(), "the start files belong to the start record");
        assertTrue(records.get(1).get("applyRecordFile").isNull());
        assertEquals(-1, records.get(1).get("approvalResult").asInt());
        // Querying by ID_ returns the stored row, including the company id that the record read
        // does not check.
        JsonNode startRow = call(HttpMethod.POST, RECORD + "query",
                Map.of("querys", List.of(Map.of("property", "ID_", "value", records.get(0).get("id").asText())))).get("rows").get(0);
        assertEquals(ORG_ID, startRow.get("approvalCompanyId").asText(), "company id is the signed-in department");

        // to-do of a (non-admin) approver: only the applications waiting at their node
        Map<String, Object> todo = Map.of("querys", List.of(Map.of("property", "STATUS_", "value", 10)), "pageBean", Map.of("pageSize", 1000));
        assertEquals(List.of(id), ids(as(approver, HttpMethod.POST, APPLY + "query/todo", todo)));
        assertEquals(List.of(), ids(as(uid("nobody-"), HttpMethod.POST, APPLY + "query/todo", todo)), "nothing to approve, no to-do");

        // Agree with result 1 hands the application to the executor named in approvalUserId, and
        // the status moves from 10 to 30.
        as(approver, HttpMethod.POST, RECORD + "agree", Map.of("privateCloudApplyId", id, "approvalResult", 1,
                "intranetPort", "ok", "approvalUserId", executor));
        apply = call(HttpMethod.GET, APPLY + id, null);
        assertEquals(30, apply.get("status").asInt());
        // The manager opinion is built as the opinion text, a break tag, the acting user's name,
        // and then another break tag.
        assertTrue(apply.get("managerUnitOpinion").asText().startsWith("ok<br/>n-" + approver + "<br/>"));
        Map<String, Object> todoExec = Map.of("querys", List.of(Map.of("property", "STATUS_", "value", 30)), "pageBean", Map.of("pageSize", 1000));
        assertEquals(List.of(id), ids(as(executor, HttpMethod.POST, APPLY + "query/todo", todoExec)));

        // Complete with result 4 closes the flow at status 40.
        as(executor, HttpMethod.POST, RECORD + "complete", Map.of("privateCloudApplyId", id, "approvalResult", 4, "intranetPort", "done"));
        assertEquals(40, call(HttpMethod.GET, APPLY + id, null).get("status").asInt());
        records = record(id);
        List<Integer> results = new ArrayList<>();
        records.forEach(r -> results.add(r.get("approvalResult").asInt()));
        // The results of the three records, in order, are start 3, agree 1 and complete 4.
        assertEquals(List.of(3, 1, 4), results);
        assertEquals("运维单位执行", records.get(2).get("approvalNode").asText());

        // The raw MockMvc call is used so the bytes of the PDF can be read, not parsed as JSON.
        MockHttpServletResponse pdf = mvc.perform(get(APPLY + "export/" + id).header("X-User-Id", USER_ID)).andReturn().getResponse();
        // Only the part before any ";" is compared, so a charset parameter would not fail the
        // check.
        assertEquals("application/pdf", pdf.getContentType().split(";")[0]);
        // ISO-8859-1 maps each byte to one character, so the first four bytes can be compared with
        // the PDF signature %PDF.
        assertTrue(new String(pdf.getContentAsByteArray(), 0, 4, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        assertTrue(pdf.getHeader("Content-Disposition").contains(".pdf"));
    }

    @Test
    void startRejectAndRecordEndpoints() throws Exception {
        // A plain create leaves a draft; start with approver b1 then moves it to 10.
        String id = call(HttpMethod.POST, APPLY, Map.of("applyUnitName", "r")).get("value").asText();
        assertTrue(call(HttpMethod.POST, RECORD + "start", Map.of("privateCloudApplyId", id, "approvalUserId", "b1")).get("state").asBoolean());
        assertEquals(10, call(HttpMethod.GET, APPLY + id, null).get("status").asInt());
        // Reject with result 0 moves the status to 20, and its opinion "no" leads the manager
        // opinion.
        call(HttpMethod.POST, RECORD + "reject", Map.of("privateCloudApplyId", id, "approvalResult", 0, "intranetPort", "no"));
        JsonNode apply = call(HttpMethod.GET, APPLY + id, null);
        assertEquals(20, apply.get("status").asInt());
        assertTrue(apply.get("managerUnitOpinion").asText().startsWith("no<br/>"));
        // Both filters apply together, so only the reject record of this application is returned.
        JsonNode rejected = call(HttpMethod.POST, RECORD + "query", Map.of("querys", List.of(
                Map.of("property", "PRIVATE_CLOUD_APPLY_ID_", "value", id), Map.of("property", "APPROVAL_RESULT_", "value", 0)))).get("rows");
        assertEquals(1, rejected.size());
        // The reject record's portPurpose holds 20, the same value as the application's new
        // status.
        assertEquals(20, rejected.get(0).get("portPurpose").asInt());

        // a start without the application id is refused
        JsonNode refused = call(HttpMethod.POST, RECORD + "start", Map.of("approvalUserId", "b1"));
        assertFalse(refused.get("state").asBoolean());
        assertEquals("云资源申请ID不能为空！", refused.get("message").asText());

        // inherited-style create / update / query of a record with its files
        String applyId = uid("apply-");
        assertTrue(call(HttpMethod.POST, RECORD, Map.of("privateCloudApplyId", applyId, "approvalNode", "n",
                "applyRecordFile", List.of(file("x.txt")))).get("state").asBoolean());
        JsonNode row = call(HttpMethod.POST, RECORD + "query",
                Map.of("querys", List.of(Map.of("property", "PRIVATE_CLOUD_APPLY_ID_", "value", applyId)))).get("rows").get(0);
        assertEquals(1, row.get("applyRecordFile").size());
        // The update replaces the record's file list, so one file becomes two.
        assertTrue(call(HttpMethod.PUT, RECORD, Map.of("id", row.get("id").asText(), "approvalNode", "m",
                "applyRecordFile", List.of(file("y.txt"), file("z.txt")))).get("state").asBoolean());
        row = record(applyId).get(0);
        assertEquals("m", row.get("approvalNode").asText());
        assertEquals(2, row.get("applyRecordFile").size());
    }

    /**
     * Scans the detail entries of an application for the one with the given id and returns its
     * ports. A null node comes back when no entry matches, and its size() is 0.
     */
    private JsonNode portsOf(String applyId, String detailId) throws Exception {
        for (JsonNode d : call(HttpMethod.GET, "/bizCloudApplyDetail/v1/list/" + applyId, null).get("value")) {
            if (d.get("cloudApplyDetail").get("id").asText().equals(detailId)) {
                return d.get("cloudApplyDetailPorts");
            }
        }
        return mapper.nullNode();
    }

    @Test
    void detailsPortsAndUseDetails() throws Exception {
        String applyId = uid("apply-");
        String detail = "/bizCloudApplyDetail/v1/";
        // One detail is saved with two port rows, one a single port and one a range.
        JsonNode saved = call(HttpMethod.POST, detail + "save", Map.of(
                "cloudApplyDetail", Map.of("privateCloudApplyId", applyId, "virtualMachineName", "vm-1", "cpuNum", 4),
                "cloudApplyDetailPorts", List.of(Map.of("intranetPort", "8080"), Map.of("intranetPort", "9000-9010"))));
        assertTrue(saved.get("state").asBoolean(), saved.toString());
        String detailId = saved.get("value").asText();
        JsonNode list = call(HttpMethod.GET, detail + "list/" + applyId, null).get("value");
        assertEquals(1, list.size());
        JsonNode ports = list.get(0).get("cloudApplyDetailPorts");
        assertEquals(2, ports.size());

        // The existing port is updated by its id and a new one is added; the first port is not
        // listed and is kept, so the count below is 2 + 1 = 3.
        assertTrue(call(HttpMethod.PUT, detail + "update", Map.of("cloudApplyDetail", Map.of("id", detailId, "cpuNum", 8),
                "cloudApplyDetailPorts", List.of(Map.of("id", ports.get(0).get("id").asText(), "networkPort", "18080"),
                        Map.of("intranetPort", "22")))).get("state").asBoolean());
        // save/list takes a bare array of details; it adds vm-2, so the application has 2 details.
        assertTrue(call(HttpMethod.POST, detail + "save/list", List.of(Map.of("privateCloudApplyId", applyId,
                "virtualMachineName", "vm-2"))).get("state").asBoolean());
        assertEquals(2, call(HttpMethod.GET, detail + "list/" + applyId, null).get("value").size());
        assertEquals(3, portsOf(applyId, detailId).size());
        assertEquals(8, call(HttpMethod.GET, detail + detailId, null).get("cpuNum").asInt());

        // port mappings through the inherited endpoints
        String port = "/bizCloudApplyDetailPort/v1/";
        String portId = uid("port-");
        // The port is linked to the same detail, so portsOf rises to 4 and drops back to 3 after
        // the delete.
        assertTrue(call(HttpMethod.POST, port, Map.of("id", portId, "privateCloudApplyDetailedId", detailId, "intranetPort", "443")).get("state").asBoolean());
        assertTrue(call(HttpMethod.PUT, port, Map.of("id", portId, "portPurpose", "https")).get("state").asBoolean());
        assertEquals("https", call(HttpMethod.GET, port + portId, null).get("portPurpose").asText());
        assertEquals(1, call(HttpMethod.POST, port + "query", Map.of("querys", List.of(Map.of("property", "ID_", "value", portId)))).get("total").asInt());
        assertEquals(4, portsOf(applyId, detailId).size());
        call(HttpMethod.DELETE, port + portId, null);
        assertEquals(3, portsOf(applyId, detailId).size());

        // use details: latest is the newest row of each cloud type and use type
        int cloudType = 1000 + (int) (System.nanoTime() % 1_000_000);
        String use = "/bizCloudApplyUseDetailed/v1/";
        // Use type 1 has two rows; the one of 2990-01-02 with use 2 is newer, and use type 2 has
        // only the row with 3, which gives [2, 3].
        assertTrue(call(HttpMethod.POST, use + "save/list", List.of(
                Map.of("cloudType", cloudType, "useType", 1, "cpuNumUse", 1, "createTime", "2990-01-01T00:00:00"),
                Map.of("cloudType", cloudType, "useType", 1, "cpuNumUse", 2, "createTime", "2990-01-02T00:00:00"),
                Map.of("cloudType", cloudType, "useType", 2, "cpuNumUse", 3, "createTime", "2990-01-01T00:00:00"))).get("state").asBoolean());
        List<Integer> latest = new ArrayList<>();
        call(HttpMethod.GET, use + "latest", null).get("value").forEach(r -> {
            if (r.get("cloudType").asInt() == cloudType) {
                latest.add(r.get("cpuNumUse").asInt());
            }
        });
        assertEquals(List.of(2, 3), latest);
    }

    @Test
    void latestUseDetailIsTheNewestSavedWhicheverWay() throws Exception {
        // The application save stores 70 first, and save/list then stores 77 under the same cloud
        // and use type, so latest must return only 77.
        int cloudType = 1000 + (int) (System.nanoTime() % 1_000_000);
        call(HttpMethod.POST, APPLY + "save", Map.of("cloudApply", Map.of("applyUnitName", "u"),
                "cloudApplyUseDetailedList", List.of(Map.of("cloudType", cloudType, "useType", 0, "cpuNumUse", 70))));
        call(HttpMethod.POST, "/bizCloudApplyUseDetailed/v1/save/list", List.of(Map.of("cloudType", cloudType, "useType", 0, "cpuNumUse", 77)));
        List<Integer> latest = new ArrayList<>();
        call(HttpMethod.GET, "/bizCloudApplyUseDetailed/v1/latest", null).get("value").forEach(r -> {
            if (r.get("cloudType").asInt() == cloudType) {
                latest.add(r.get("cpuNumUse").asInt());
            }
        });
        assertEquals(List.of(77), latest);
    }
}
