/*
 * Tests event handling through the helpers of EventApiTest. An event is accepted with its
 * dispatched staff, and steps are then reported from the app path and the PC path. The rule that a
 * step may not go below an already handled node is checked, and the handle lists are read back. A
 * batch finish must either succeed for every id or change nothing. The status and node helpers
 * read state back after each call, so the checks follow the event through statuses 1 to 4.
 */
package com.alrania.rescue.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Event handling: acceptance, steps from the app and the PC, their order rule, lists and batch finish. */
class BizEventHandleControllerTest extends EventApiTest {

    private JsonNode accept(String id, Object handle, Object dispatches) throws Exception {
        // A HashMap is used because Map.of rejects null values, and the validation cases need to
        // send a null handle or null dispatches.
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("handle", handle);
        body.put("dispatches", dispatches);
        return call(HttpMethod.POST, HANDLE + "accept", body);
    }

    private JsonNode step(String path, String id, String node) throws Exception {
        // An empty path sends the step from the app, while "pc" sends it from the PC.
        return call(HttpMethod.POST, HANDLE + path, Map.of("eventId", id, "eventNode", node, "handleInfo", "node " + node));
    }

    @Test
    void acceptStepsAndLists() throws Exception {
        String[] names = {"登记", "委派", "接单", "出发", "到达现场", "进展上报", "处置结束", "离开现场", "完成"};
        for (int i = 0; i < names.length; i++) {
            // Registers the names of nodes 1 to 9 in the sj_czlc dictionary so the handle list can
            // show them.
            dict("sj_czlc", String.valueOf(i + 1), names[i]);
        }
        String id = appointed(event(uid("r"), "19"));
        List<Map<String, String>> people = List.of(Map.of("dispatchUserId", "u1", "dispatchUserName", "张三"));

        assertEquals("处置环节不能为空", accept(id, null, people).get("message").asText());
        assertEquals("派遣人员不能为空", accept(id, Map.of("eventNode", "3"), null).get("message").asText());
        // An unknown event id fails and leaves the real event at status 1.
        assertEquals("事件信息更新失败", accept("none", Map.of("eventNode", "7"), people).get("message").asText());
        assertEquals(1, status(id));

        // A valid accept moves the event from 1 to 2 and stores its single dispatched person.
        assertTrue(accept(id, Map.of("eventNode", "7"), people).get("state").asBoolean());
        assertEquals(2, status(id));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM biz_event_dispatch WHERE EVENT_ID_ = ?", Integer.class, id));
        assertTrue(step("pc", id, "5").get("state").asBoolean());
        assertEquals(2, status(id));
        // The PC step to node 5 keeps status 2, while the app step to node 8 moves it to 3.
        assertTrue(step("", id, "8").get("state").asBoolean());
        assertEquals(3, status(id));
        // A step sent without a node is refused.
        assertFalse(call(HttpMethod.POST, HANDLE, Map.of("eventId", id)).get("state").asBoolean());

        JsonNode hands = call(HttpMethod.GET, HANDLE + "handList?eventId=" + id, null).get("value");
        assertEquals("1,2,3,5,8", nodes(id));
        assertEquals("tester已接收任务", hands.get(2).get("handleInfo").asText());
        assertEquals("tester进行登记", hands.get(0).get("handleInfo").asText());
        // The fourth list entry is the step to node 5, shown with its name from the dictionary.
        assertEquals("到达现场", hands.get(3).get("dictValue").asText());
        assertEquals(4, hands.get(3).get("eventType").asInt());
        assertEquals("8", call(HttpMethod.GET, EVENT + id, null).get("eventNode").asText());
        // Without an eventId, handList answers with HTTP 400.
        assertEquals(400, send(HttpMethod.GET, HANDLE + "handList", null).getStatus());
    }

    @Test
    void updateKeepsTheOrderAndBatchFinishIsAllOrNothing() throws Exception {
        String id = appointed(event(uid("r"), "19"));
        assertTrue(step("pc", id, "4").get("state").asBoolean());
        // The third entry in the list is the step to node 4 reported above.
        String stepId = call(HttpMethod.GET, HANDLE + "list?eventId=" + id, null).get("value").get(2).get("id").asText();

        // Lowering a step to node 3 is refused, while raising it to 6 is accepted and replaces the
        // 4.
        JsonNode lower = call(HttpMethod.PUT, HANDLE, Map.of("id", stepId, "eventId", id, "eventNode", "3"));
        assertEquals("当前处置环节不能小于已处理环节", lower.get("message").asText());
        assertTrue(call(HttpMethod.PUT, HANDLE, Map.of("id", stepId, "eventId", id, "eventNode", "6")).get("state").asBoolean());
        assertEquals("1,2,6", nodes(id));

        String other = appointed(event(uid("r"), "1"));
        // One unknown id in the batch fails the whole finish, and the status and nodes of the real
        // event stay as they were.
        assertFalse(call(HttpMethod.POST, HANDLE + "finish?ids=" + id + ",none", null).get("state").asBoolean());
        assertEquals(2, status(id));
        assertEquals("1,2,6", nodes(id));

        // Finishing both events sets each to status 4 and adds node 9 to their steps.
        assertTrue(call(HttpMethod.POST, HANDLE + "finish?ids=" + id + "," + other, null).get("state").asBoolean());
        assertEquals(4, status(id));
        assertEquals(4, status(other));
        assertEquals("1,2,9", nodes(other));
    }
}
