/*
 * Drives the attachment endpoints under /bizAccessory/v1/ through MockMvc; helpers send multipart
 * uploads and plain GET downloads as the test user. Two tests chain uploads, saves, queries, a
 * rename, logical deletes and downloads, reusing ids and URLs from earlier steps, and each test
 * makes its own source id so its counts cover only its records.
 */
package com.alrania.rescue.accessory;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Attachments: uploads into the local file store, records in biz_accessory, JSON views and downloads. */
class AccessoryTest extends ApiTest {

    private static final String BASE = "/bizAccessory/v1/";

    private JsonNode upload(String path, String name, String content, String... params) throws Exception {
        // Only X-User-Id is sent here, not the full header set that the base class's send adds.
        MockHttpServletRequestBuilder req = multipart(BASE + path)
                .file(new MockMultipartFile("file", name, "application/octet-stream", content.getBytes(StandardCharsets.UTF_8)))
                .header("X-User-Id", USER_ID);
        // Extra params come as name, value pairs, so ("sourceId", source) adds sourceId=source; an
        // odd last name is dropped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        String text = mvc.perform(req).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // A reply starting with { is parsed as JSON; anything else becomes a text node, so a bare
        // id can be read with asText.
        return text.startsWith("{") ? mapper.readTree(text) : mapper.getNodeFactory().textNode(text);
    }

    private MockHttpServletResponse download(String url) throws Exception {
        return mvc.perform(get(url).header("X-User-Id", USER_ID)).andReturn().getResponse();
    }

    private static List<String> zipEntries(byte[] zip) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        // Sorted by natural order so the assertion does not depend on the order the entries were
        // written.
        names.sort(null);
        return names;
    }

    @Test
    void uploadSaveViewAndDelete() throws Exception {
        String source = "src-" + System.nanoTime();
        JsonNode drawing = upload("minioDrawingUpload", "plan.dwg", "drawing", "sourceId", source);
        assertTrue(drawing.get("state").asBoolean(), drawing.toString());
        // The drawing upload answers with a state flag and the new record's id in message.
        String drawingId = drawing.get("message").asText();
        String photoId = upload("minioWorkOrderUpload", "site.jpg", "photo", "sourceId", source).asText();
        // A multipart request without a file part is refused with this message.
        JsonNode refused = mapper.readTree(mvc.perform(multipart(BASE + "minioDrawingUpload").param("sourceId", source)
                .header("X-User-Id", USER_ID)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        assertEquals("上传文件不能为空", refused.get("message").asText());

        // Without a sourceId the upload is only stored: its value has a null id, and the returned
        // bizPath shows the "../" part removed.
        JsonNode loose = upload("minioUpload", "note.txt", "note", "bizPath", "work/../order").get("value");
        assertEquals("work/order", loose.get("bizPath").asText());
        assertTrue(loose.get("id").isNull(), "an upload without a source is not recorded yet");

        // The source has two records, the drawing and the photo; the loose upload is not counted.
        JsonNode bySource = call(HttpMethod.GET, BASE + "getBySourceId/" + source, null);
        assertEquals(2, bySource.size());
        JsonNode one = call(HttpMethod.GET, BASE + "get/" + photoId, null);
        assertEquals("site.jpg", one.get("name").asText());
        assertEquals("drawing", one.get("bizPath").asText());

        // save the loose upload under the source, then rename it
        JsonNode saved = call(HttpMethod.POST, BASE + "saveAccessory", Map.of("sourceId", source, "name", "note.txt",
                "url", loose.get("url").asText(), "bucket", "yhxt", "bizPath", "work/order"));
        assertEquals("添加成功", saved.get("message").asText());
        Map<String, Object> bySourceFilter = Map.of("querys", List.of(Map.of("property", "sourceId", "value", source)));
        // After the save the source has three records, and the saved note's id is found by name in
        // the page rows.
        JsonNode page = call(HttpMethod.POST, BASE + "getJson", bySourceFilter);
        assertEquals(3, page.get("total").asInt());
        String noteId = null;
        for (JsonNode row : page.get("rows")) {
            if ("note.txt".equals(row.get("name").asText())) {
                noteId = row.get("id").asText();
            }
        }
        // Passing an id makes the same endpoint update the record, here renaming the note.
        assertEquals("修改成功", call(HttpMethod.POST, BASE + "saveAccessory", Map.of("id", noteId, "name", "memo.txt")).get("message").asText());
        assertEquals("memo.txt", call(HttpMethod.GET, BASE + "get/" + noteId, null).get("name").asText());

        // logical deletes: POST updateBridge and DELETE updateAccessory
        assertTrue(call(HttpMethod.POST, BASE + "updateBridge?ids=" + noteId, null).get("state").asBoolean());
        assertTrue(call(HttpMethod.DELETE, BASE + "updateAccessory?ids=" + drawingId, null).get("state").asBoolean());
        page = call(HttpMethod.POST, BASE + "getJson", bySourceFilter);
        // Both delete routes hide their record, so the total falls from three to one, leaving the
        // photo.
        assertEquals(1, page.get("total").asInt());
        assertEquals(photoId, page.get("rows").get(0).get("id").asText());

        // inherited endpoints
        String id = "acc-" + System.nanoTime();
        // The inherited endpoints create a record with a caller-chosen id at the bare prefix, and
        // read and delete it at the prefix plus the id.
        assertTrue(call(HttpMethod.POST, BASE, Map.of("id", id, "sourceId", source, "name", "x.txt")).get("state").asBoolean());
        assertEquals("x.txt", call(HttpMethod.GET, BASE + id, null).get("name").asText());
        call(HttpMethod.DELETE, BASE + id, null);
        // The count goes from 1 to 2 with x.txt and back to 1, so getBySourceId also leaves out
        // logically deleted records.
        assertEquals(1, call(HttpMethod.GET, BASE + "getBySourceId/" + source, null).size());
    }

    @Test
    void downloadsDrawingsAndFilesByBizPath() throws Exception {
        String source = "src-" + System.nanoTime();
        // Two drawings with bodies AAA and BB, plus c.txt saved under bizPath other for the same
        // source.
        String a = upload("minioDrawingUpload", "a.dwg", "AAA", "sourceId", source).get("message").asText();
        String b = upload("minioDrawingUpload", "b.dwg", "BB", "sourceId", source).get("message").asText();
        JsonNode other = upload("minioUpload", "c.txt", "C", "bizPath", "other").get("value");
        call(HttpMethod.POST, BASE + "saveAccessory", Map.of("sourceId", source, "name", "c.txt", "url", other.get("url").asText(),
                "bucket", "yhxt", "bizPath", "other"));

        // Record ids joined by commas return a zip whose entries carry the uploaded names.
        MockHttpServletResponse zip = download(BASE + "minioDrawingdownFile?ids=" + a + "," + b);
        assertEquals(List.of("a.dwg", "b.dwg"), zipEntries(zip.getContentAsByteArray()));

        // by source id, narrowed to one business path: the one drawing left is sent as itself
        call(HttpMethod.DELETE, BASE + "updateAccessory?ids=" + b, null);
        // Here ids holds the source id; with b deleted, only a.dwg matches bizPath drawing, and a
        // single file is sent as itself and named in Content-Disposition.
        MockHttpServletResponse single = download(BASE + "minIoAllDownFile?ids=" + source + "&bizPath=drawing");
        assertEquals("AAA", single.getContentAsString(StandardCharsets.UTF_8));
        assertTrue(single.getHeader("Content-Disposition").contains("a.dwg"), single.getHeader("Content-Disposition"));
        MockHttpServletResponse all = download(BASE + "minIoAllDownFile?ids=" + source + "&bizPath=other");
        assertEquals("C", all.getContentAsString(StandardCharsets.UTF_8));
    }
}
