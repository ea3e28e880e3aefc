/*
 * Exercises the common-file layer over SYS_FILE. Files are uploaded through FileManager, bound to
 * a company or record id, and read back through the QR-code endpoints and
 * BizRescueFileCommonManager. Preview URLs are fetched to show that they serve the stored bytes.
 * The QR test builds a company, a department and a user in the org tables, so the user's company
 * can be resolved through the department. The grouping test binds files to record ids directly and
 * reads them back by a list of ids.
 */
package com.alrania.rescue.file;

import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.ApiTest;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Common files: stored files (SYS_FILE) bound to records, company QR codes and signed previews. */
class BizRescueFileCommonTest extends ApiTest {

    private static final String BASE = "/bizRescueFileCommon/v1/";

    @Autowired
    private FileManager fileManager;

    @Autowired
    private BizRescueFileCommonManager fileCommonManager;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Uploads the content as one PNG part with "qr" as the last argument and returns the new file
     * id; the content is unique per test, so fetched previews can be matched exactly.
     */
    private String store(String name, String content) throws Exception {
        return fileManager.uploadFile(null, List.of(new MockMultipartFile("file", name, "image/png",
                content.getBytes(StandardCharsets.UTF_8))), null, null, "qr").getFileId();
    }

    /**
     * Passing a URI rather than a string keeps the signed preview URL out of URI-template
     * expansion.
     */
    private String fetch(String url) throws Exception {
        return mvc.perform(get(URI.create(url))).andReturn().getResponse().getContentAsString();
    }

    @Test
    void qrCodeBindViewByCompanyAndByUserAndPreview() throws Exception {
        String n = String.valueOf(System.nanoTime());
        String company = "co-" + n;
        String user = "u-" + n;
        // A single insert creates the company (kind ogn, parent '0') and a department under it
        // whose PATH_ is the company id, a dot, then the department id.
        jdbc.update("INSERT INTO UC_ORG (ID_, NAME_, PARENT_ID_, PATH_, ORG_KIND_, IS_DELE_) VALUES (?, ?, '0', ?, 'ogn', '0'), (?, 'dept', ?, ?, 'dept', '0')",
                company, "Company " + n, company, "dp-" + n, company, company + ".dp-" + n);
        // The user is a member of the department only, not of the company directly.
        jdbc.update("INSERT INTO UC_ORG_USER (ID_, ORG_ID_, USER_ID_, IS_MASTER_, IS_DELE_) VALUES (?, ?, ?, 1, '0')", "ou-" + n, "dp-" + n, user);
        String fileId = store("qr.png", "QR-" + n);

        // Binds the stored file to the company id as its common id.
        JsonNode bound = call(HttpMethod.POST, BASE + "qrCodeSaveOrUpdate", Map.of("fileId", fileId, "commonId", company, "fileName", "qr.png"));
        assertTrue(bound.get("state").asBoolean(), bound.toString());

        JsonNode byCompany = call(HttpMethod.GET, BASE + "viewQrCode/" + company, null).get("value");
        assertEquals(1, byCompany.size());
        assertEquals(fileId, byCompany.get(0).get("fileId").asText());
        // The company name comes from the UC_ORG row of the company id.
        assertEquals("Company " + n, byCompany.get(0).get("companyName").asText());
        // Fetching the preview URL returns the uploaded content, which shows the URL points at the
        // stored object.
        assertEquals("QR-" + n, fetch(byCompany.get(0).get("filePreviewUrl").asText()));

        // the signed-in user's company is found through their department
        String text = mvc.perform(get(BASE + "viewQrCode").header("X-User-Id", user)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JsonNode mine = mapper.readTree(text).get("value");
        // A user lookup returns a single object, whereas a company lookup returns a list.
        assertEquals(fileId, mine.get("fileId").asText());
        assertEquals(".png", mine.get("fileExt").asText());
        assertEquals("QR-" + n, fetch(mine.get("filePreviewUrl").asText()));
        text = mvc.perform(get(BASE + "viewQrCode").header("X-User-Id", "nobody-" + n)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // An unknown user gets a null value rather than an error.
        assertTrue(mapper.readTree(text).get("value").isNull());

        // minioPreviewFile takes a stored file path and returns a freshly signed URL as plain
        // text.
        String url = mvc.perform(post(BASE + "minioPreviewFile")
                .param("fileName", mine.get("filePath").asText())).andReturn().getResponse().getContentAsString();
        assertEquals("QR-" + n, fetch(url));
    }

    @Test
    void filesOfSeveralRecordsGroupByCommonId() throws Exception {
        String n = String.valueOf(System.nanoTime());
        // Two files are bound to record a and one to record b; the third id in the query owns no
        // files.
        fileManager.updateFileBizIdByIds(List.of(store("a.png", "a"), store("b.png", "b")), "rec-a" + n);
        fileManager.updateFileBizIdByIds(List.of(store("c.png", "c")), "rec-b" + n);
        Map<String, List<BizRescueFileCommon>> byRecord = fileCommonManager
                .getFilePreviewLikeCommonIds(List.of("rec-a" + n, "rec-b" + n, "none" + n)).stream()
                .collect(Collectors.groupingBy(BizRescueFileCommon::getCommonId));
        assertEquals(2, byRecord.get("rec-a" + n).size());
        assertEquals("c.png", byRecord.get("rec-b" + n).get(0).getFileName());
        // Preview URLs carry a sign parameter.
        assertTrue(byRecord.get("rec-b" + n).get(0).getFilePreviewUrl().contains("sign="));
        // Only ids that own files appear in the grouping, so the third id adds no key.
        assertEquals(2, byRecord.size());
        // An empty id list yields an empty result.
        assertEquals(0, fileCommonManager.getFilePreviewLikeCommonIds(Collections.emptyList()).size());
        assertEquals(2, fileCommonManager.getFileByCommonId("rec-a" + n).size());
    }
}
