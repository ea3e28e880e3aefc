/*
 * Holds what the monitor tests share: unique ids, QueryFilter maps, requests carrying user
 * headers, multipart uploads and file downloads through the inherited mvc and mapper, and Excel
 * workbooks built and read with POI. Tests build rows in memory with xlsx and send them with
 * upload. Exported bytes from download are read back with sheet and cell. failure turns both a
 * refusal answer and an exception thrown through MockMvc into one message string, so tests can
 * match either.
 */
package com.alrania.rescue.monitor;

import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Helpers of the monitor tests: files up and down, query filters, test rows and Excel sheets. */
abstract class MonitorTest extends ApiTest {

    /**
     * Seeds tables directly where no endpoint does, and checks rows by SQL.
     */
    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Appending System.nanoTime gives each run ids that rows of earlier runs cannot match.
     */
    static String uid(String prefix) {
        return prefix + "-" + System.nanoTime();
    }

    /** A QueryFilter with one EQUAL condition. */
    static Map<String, Object> filter(String property, Object value) {
        // Page 1 with 100 rows is enough for every test here, so results are not cut off by
        // paging.
        return Map.of("pageBean", Map.of("page", 1, "pageSize", 100),
                "querys", List.of(Map.of("property", property, "value", value, "operation", "EQUAL")));
    }

    /** Rows of a road, oldest warning time first. */
    static Map<String, Object> byTime(String road) {
        // This map has no pageBean; exports read data rows by position and depend on the ascending
        // warningTime order.
        return Map.of("querys", List.of(Map.of("property", "roadId", "value", road)),
                "sorter", List.of(Map.of("property", "warningTime", "direction", "ASC")));
    }

    /**
     * Sets the user, org and tenant headers on every request sent by these helpers, and returns
     * the same builder for chaining.
     */
    private <B extends MockHttpServletRequestBuilder> B signedIn(B req) {
        req.header("X-User-Id", USER_ID).header("X-User-Name", "tester").header("X-User-Account", "tester")
                .header("X-Org-Id", ORG_ID).header("X-Tenant-Id", "t1");
        return req;
    }

    /** POSTs (optional JSON body) to an endpoint answering with a file; the file. */
    protected byte[] download(String url, Object body) throws Exception {
        MockHttpServletRequestBuilder req = signedIn(post(url));
        // Without a body no content type is set, as for the template download.
        if (body != null) {
            req.contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(body));
        }
        MockHttpServletResponse res = mvc.perform(req).andReturn().getResponse();
        // A non-200 answer fails here, before any bytes are parsed as a workbook.
        assertEquals(200, res.getStatus());
        return res.getContentAsByteArray();
    }

    /** Uploads a file as the multipart part "file" with form parameters name, value, ... */
    protected JsonNode upload(String url, byte[] file, String... params) throws Exception {
        MockMultipartHttpServletRequestBuilder req = signedIn(multipart(url));
        if (file != null) {
            req.file(new MockMultipartFile("file", "data.xlsx", "application/octet-stream", file));
        }
        // params must come in name, value pairs; an odd count throws when the last name has no
        // value.
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        // The body is decoded as UTF-8 so the Chinese messages compare correctly.
        String text = mvc.perform(req).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return mapper.readTree(text);
    }

    /** The message of a refused call: state false, or an error the service leaves unhandled. */
    static String failure(Callable<JsonNode> call) {
        try {
            JsonNode answer = call.call();
            // If the call succeeded, assertFalse throws an AssertionFailedError. That is an Error,
            // not an Exception, so the catch below does not take it and the test fails.
            assertFalse(answer.get("state").asBoolean(), answer.toString());
            return answer.get("message").asText();
        } catch (Exception e) {
            // MockMvc wraps exceptions the service does not handle, so the chain is walked to its
            // root, whose message carries the service's text.
            Throwable t = e;
            while (t.getCause() != null) {
                t = t.getCause();
            }
            return t.getMessage();
        }
    }

    static byte[] xlsx(String[]... rows) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // Null entries create no cell, so readers find the cell absent rather than
                    // empty.
                    if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    static Sheet sheet(byte[] file) throws Exception {
        // WorkbookFactory detects the format from the bytes; only the first sheet is returned.
        Workbook book = WorkbookFactory.create(new ByteArrayInputStream(file));
        return book.getSheetAt(0);
    }

    static String cell(Sheet sheet, int row, int col) {
        Row r = sheet.getRow(row);
        // Returns null for a missing row or cell, otherwise POI's toString of the cell.
        return r == null || r.getCell(col) == null ? null : r.getCell(col).toString();
    }
}
