package com.alrania.rescue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

/**
 * Base of the HTTP tests: the whole service against the local MariaDB, called through MockMvc as
 * the signed-in test user (headers of the sign-in stand-in).
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    protected static final String USER_ID = "test-user";
    protected static final String ORG_ID = "test-org";

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper mapper;

    /** Sends a request with an optional JSON body as the test user and returns the raw answer. */
    protected MockHttpServletResponse send(HttpMethod method, String url, Object body) throws Exception {
        MockHttpServletRequestBuilder req = request(method, url)
                .header("X-User-Id", USER_ID).header("X-User-Name", "tester").header("X-User-Account", "tester")
                .header("X-Org-Id", ORG_ID).header("X-Org-Name", "test org").header("X-Dept-Id", ORG_ID)
                .header("X-Tenant-Id", "t1");
        if (body != null) {
            req.contentType(MediaType.APPLICATION_JSON)
                    .content(body instanceof String ? (String) body : mapper.writeValueAsString(body));
        }
        return mvc.perform(req).andReturn().getResponse();
    }

    /** Sends a request with an optional JSON body and returns the answer parsed as JSON. */
    protected JsonNode call(HttpMethod method, String url, Object body) throws Exception {
        String text = send(method, url, body).getContentAsString(StandardCharsets.UTF_8);
        return text.isEmpty() ? mapper.nullNode() : mapper.readTree(text);
    }
}
