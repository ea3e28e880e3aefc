/*
 * Checks the patrol point endpoints against three points that points() puts on the PartTest road.
 * Task and dictionary rows are written directly through JdbcTemplate, since no endpoint here
 * creates them. One test covers validation, the distance search around a position and the points
 * of a task that have no clock-in record. The other seeds the patrol dictionaries and checks the
 * type, content and direction tree built over the points. Neither test calls orgs(), so the road
 * id serves only as a field value and as the task's road.
 */
package com.alrania.rescue.base;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.*;

/** Patrol points: point tree by the patrol dictionaries, points near a position, points left in a task. */
class BizBasePatrolControllerTest extends PartTest {

    /**
     * Writes the rows that no endpoint in these tests creates: the inspection task, its result
     * detail and the dictionary tables.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every point gets the per-test suffix on its id and shares the same road id and road code, so
     * road-scoped queries see only these three points.
     */
    private void point(String id, String category, String type, String content, String direction, double lng, double lat) throws Exception {
        create("/bizBasePatrol/v1/", Map.of("id", id + sfx, "name", "点" + id, "roadCode", "C" + road, "roadId", road,
                "category", category, "type", type, "content", content, "direction", direction, "lng", lng, "lat", lat));
    }

    private void points() throws Exception {
        // a sits exactly on the search position used below and has type 8 with content 801. b and
        // c have type 1 with content 101; b faces direction 2, while a and c face direction 1.
        point("a", "1", "8", "801", "1", 106.5, 29.5);
        point("b", "1", "1", "101", "2", 106.5005, 29.5005);
        point("c", "2", "1", "101", "1", 106.5, 29.501);
    }

    /**
     * Collects the id field of each element, in list order.
     */
    private static List<String> ids(JsonNode list) {
        List<String> ids = new ArrayList<>();
        list.forEach(p -> ids.add(p.get("id").asText()));
        return ids;
    }

    @Test
    void pointsNearAPositionAndPointsNotYetClockedInATask() throws Exception {
        points();
        JsonNode bad = post("/bizBasePatrol/v1/", Map.of("roadId", road));
        assertFalse(ok(bad));
        assertTrue(bad.get("message").asText().contains("点位名称不能为空"), bad.toString());

        // within 100 m: b is about 73 m away, c about 111 m
        List<String> near = ids(post("/bizBasePatrol/v1/point/draw?lng=106.5&lat=29.5", null).get("value"));
        // The check tests membership only, so this test does not fix the order of the returned
        // points.
        assertTrue(near.contains("a" + sfx) && near.contains("b" + sfx) && !near.contains("c" + sfx), near.toString());

        // fixed points of the task's road without a clock-in record of that task
        String task = "tk-" + sfx;
        jdbc.update("INSERT INTO biz_inspection_task (ID_, ROAD_ID_, IS_DELE_) VALUES (?, ?, '0')", task, road);
        // This detail row records a clock-in of point a in the task, which removes a from the
        // task's remaining points.
        jdbc.update("INSERT INTO biz_inspection_result_detail (ID_, TASK_ID_, PATROL_ID_, IS_DELE_) VALUES (?, ?, ?, '0')", "rd" + sfx, task, "a" + sfx);
        // Of the two points without a clock-in, only b is expected; c, the only point with
        // category 2, is excluded by the fixed-point rule.
        assertEquals(List.of("b" + sfx), ids(get("/bizBasePatrol/v1/list/" + task).get("value")));
    }

    /** First node of the list with this code. */
    private static JsonNode node(JsonNode list, String code) {
        // Scans in order and returns the first node with the code, or null when none has it; the
        // tree assertions rely on the null to show that a type is absent.
        for (JsonNode n : list) {
            if (code.equals(n.get("code").asText())) {
                return n;
            }
        }
        return null;
    }

    @Test
    void pointTreeByTypeContentAndDirection() throws Exception {
        // the patrol dictionaries (written once: the whole-dictionary cache reads every dictionary)
        jdbc.update("INSERT IGNORE INTO SYS_DICTIONARY (ID_, CODE_, NAME_, PARENT_DETAIL_ID_) VALUES ('pt-lx', 'xcdwlx', '类型', NULL),"
                + " ('pt-fx', 'xsfx', '方向', NULL), ('pt-nr1', 'xcdwnr', '内容', 'pt-lx1'), ('pt-nr8', 'xcdwnr', '内容', 'pt-lx8')");
        // INSERT IGNORE skips rows whose ids already exist instead of failing. The detail rows
        // supply types 1, 8 and 3, directions 1 and 2, and contents 101 and 801, each content
        // dictionary linked to its type detail through PARENT_DETAIL_ID_.
        jdbc.update("INSERT IGNORE INTO SYS_DICTIONARY_DETAIL (ID_, DICT_ID_, VALUE_, NAME_) VALUES ('pt-lx1', 'pt-lx', '1', '路面'),"
                + " ('pt-lx8', 'pt-lx', '8', '收费站'), ('pt-lx3', 'pt-lx', '3', '安全设施'), ('pt-fx1', 'pt-fx', '1', '上行'),"
                + " ('pt-fx2', 'pt-fx', '2', '下行'), ('pt-n101', 'pt-nr1', '101', '坑槽'), ('pt-n801', 'pt-nr8', '801', '广场')");
        points();

        // types without points (3) are left out; each content has both directions; points hang under theirs
        JsonNode tree = post("/bizBasePatrol/v1/tree", Map.of("roadId", road)).get("value");
        // Type 3 has a dictionary entry but no point, so no node is built for it.
        assertEquals(null, node(tree, "3"), tree.toString());
        JsonNode content = node(node(tree, "1").get("children"), "101");
        assertEquals(2, content.get("children").size());
        // Under content 101, direction 1 holds c and direction 2 holds b, both of which are type 1
        // points.
        assertEquals("c" + sfx, node(content.get("children"), "1").get("children").get(0).get("id").asText());
        assertEquals("b" + sfx, node(content.get("children"), "2").get("children").get(0).get("id").asText());
        JsonNode plaza = node(node(tree, "8").get("children"), "801");
        assertEquals("a" + sfx, node(plaza.get("children"), "1").get("children").get(0).get("id").asText());
        // The direction 2 node under content 801 exists but is empty: node() finds it, and its
        // children list has size 0.
        assertEquals(0, node(plaza.get("children"), "2").get("children").size());

        // the level filter leaves no point, so no tree
        assertEquals(0, post("/bizBasePatrol/v1/tree", Map.of("roadId", road, "pointLevel", 2)).get("value").size());
    }
}
