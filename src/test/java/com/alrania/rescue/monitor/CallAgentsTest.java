/*
 * Seeds two of this system's roads mapped to call-system road ids, posts call-agent records on
 * them, then checks the paged query and the countCall statistics. Both read paths turn this
 * system's road ids into the call system's through biz_org_reflection before filtering. countCall
 * returns one row per road plus a total row, with counts by lead type.
 */
package com.alrania.rescue.monitor;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.POST;

/** Call agents: the paged query on this system's road ids and the call counts by lead type. */
class CallAgentsTest extends MonitorTest {

    static final String URL = "/bizCallAgents/v1/";

    /**
     * Posts one call with a fresh call id; a record posted with deleteStatus 1 is left out of the
     * counts (3 for roadA) but still listed by the paged query (4).
     */
    void agent(String callRoad, String leadtype, String time, int deleted) throws Exception {
        call(POST, URL, Map.of("callid", uid("call"), "leadtype", leadtype, "calltime", time, "roadId", callRoad,
                "roadName", "坐席" + callRoad, "deleteStatus", deleted));
    }

    @Test
    void queryAndCountCalls() throws Exception {
        String org = uid("org");
        String roadA = uid("roadA");
        String roadB = uid("roadB");
        String callA = uid("callA");
        String callB = uid("callB");
        jdbc.update("INSERT INTO biz_base_road (ID_, NAME_) VALUES (?, '成渝高速')", roadA);
        // Both roads belong to one org; roadB has no biz_base_road row.
        jdbc.update("INSERT INTO biz_org_reflection (ID_, ORG_ID_, ROAD_ID_, CALL_AGENTS_ROAD_ID_) VALUES (?, ?, ?, ?)", uid("r"), org, roadA, callA);
        jdbc.update("INSERT INTO biz_org_reflection (ID_, ORG_ID_, ROAD_ID_, CALL_AGENTS_ROAD_ID_) VALUES (?, ?, ?, ?)", uid("r"), org, roadB, callB);
        agent(callA, "突发事件", "2025-06-10T08:00:00", 0);
        agent(callA, "突发事件", "2025-06-10T09:00:00", 0);
        agent(callA, "公众服务", "2025-06-10T10:00:00", 0);
        agent(callA, "通知", "2025-06-10T11:00:00", 1);
        agent(callB, "施工", "2025-06-10T12:00:00", 0);
        // This call falls on 12 June, outside the first count window.
        agent(callB, "其他", "2025-06-12T12:00:00", 0);

        // the road filter is on this system's road ids, turned into the call system's
        JsonNode page = call(POST, URL + "query", Map.of("querys",
                List.of(Map.of("property", "roadId", "value", List.of(roadA), "operation", "IN"))));
        // All four roadA calls match, including the deleted one.
        assertEquals(4, page.get("total").asInt());
        assertEquals(callA, page.get("rows").get(0).get("roadId").asText());

        Map<String, Object> dto = new HashMap<>(Map.of("startTime", "2025-06-10 00:00:00", "endTime", "2025-06-11 00:00:00",
                "roadIds", List.of(roadA, roadB)));
        JsonNode counts = call(POST, URL + "countCall", dto).get("value");
        JsonNode a = counts.get("data").get(0);
        assertEquals(roadA, a.get("roadId").asText());
        assertEquals("成渝高速", a.get("roadName").asText());
        // For roadA, 3 is two 突发事件 calls plus one 公众服务 call; the deleted 通知 call is not counted.
        assertEquals(3, a.get("totalNum").asInt());
        assertEquals(2, a.get("tfsjNum").asInt());
        assertEquals(1, a.get("ggfwNum").asInt());
        JsonNode b = counts.get("data").get(1);
        // roadB has no base-road row, so its name falls back to the roadName on its call records.
        assertEquals("坐席" + callB, b.get("roadName").asText());
        assertEquals(1, b.get("sgNum").asInt());
        JsonNode total = counts.get("total");
        // The total of 4 sums the rows: 3 from roadA and 1 from roadB.
        assertEquals(4, total.get("totalNum").asInt());
        assertEquals(1, total.get("sgNum").asInt());
        assertEquals(0, total.get("qtNum").asInt());

        // Without endTime the window has no upper bound, so the 12 June 其他 call is counted; roadId
        // and orgId then narrow the data to roadB alone.
        dto.remove("endTime");
        dto.put("roadId", roadB);
        dto.put("orgId", org);
        counts = call(POST, URL + "countCall", dto).get("value");
        assertEquals(1, counts.get("data").size());
        assertEquals(1, counts.get("total").get("qtNum").asInt());
    }
}
