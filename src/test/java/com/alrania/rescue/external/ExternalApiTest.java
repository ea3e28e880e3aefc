package com.alrania.rescue.external;

import com.alrania.job.persistence.manager.SchedulerService;
import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Helpers of the external part's tests: form posts, rows read back from MariaDB, fixed jobs fired once. */
abstract class ExternalApiTest extends ApiTest {

    /** Org id the receiving and sync code looks for in a road's companyIds. */
    static final String CQ_ORG_ID = "1766017472697475072";

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    protected SchedulerService schedulerService;

    /** POST with request parameters (no body); answer parsed as JSON, null node when empty. */
    protected JsonNode form(String url, String... nameValues) throws Exception {
        MockHttpServletRequestBuilder req = post(url);
        for (int i = 0; i < nameValues.length; i += 2) {
            req.param(nameValues[i], nameValues[i + 1]);
        }
        String text = mvc.perform(req).andReturn().getResponse().getContentAsString();
        return text.isEmpty() ? mapper.nullNode() : mapper.readTree(text);
    }

    protected Map<String, Object> row(String sql, Object... args) {
        List<Map<String, Object>> rows = jdbc.queryForList(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The newest receive record whose content holds the text. */
    protected Map<String, Object> receive(String contentPart) {
        return row("SELECT * FROM biz_data_receive WHERE CONTENT_ LIKE ? ORDER BY RECEIVE_TIME_ DESC LIMIT 1",
                "%" + contentPart + "%");
    }

    /** A road of the part's org with the given code, created through its endpoint. */
    protected String road(String code) throws Exception {
        String id = "road-" + System.nanoTime();
        JsonNode r = call(HttpMethod.POST, "/bizBaseRoad/v1/",
                Map.of("id", id, "code", code, "name", "路段" + code, "companyIds", "0." + CQ_ORG_ID));
        assertTrue(r.get("state").asBoolean(), r.toString());
        return id;
    }

    /** Fires a job registered at start once, now, through SchedulerService as the job pages do. */
    protected void runJobNow(String jobName) throws Exception {
        assertTrue(schedulerService.isJobExists(jobName), jobName + " not registered");
        schedulerService.addTrigger(jobName, jobName + "-once-" + System.nanoTime(),
                "{\"type\":1,\"timeInterval\":\"2000-01-01 00:00:00\"}");
    }

    protected static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (Boolean.TRUE.equals(done.call())) {
                return;
            }
            Thread.sleep(200);
        }
        fail("condition not reached in 20 s");
    }
}
