/*
 * Drives the car and car-task-log endpoints through PartTest helpers as the PartTest user. The car
 * test builds the org tree and road with orgs() and adds three cars, two on the user's road and
 * one on a road outside it. It then checks plate validation, lookups by road and use type, team
 * links made through the team endpoint, paged filtering and what delete does to links. The log
 * test needs no orgs and depends on creation order to tell which log of a task is newest.
 */
package com.alrania.rescue.base;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Cars: plate check, cars of a road or team, paged queries, delete with team links; car task logs. */
class BizBaseCarControllerTest extends PartTest {

    @Test
    void carsOfRoadsAndTeams() throws Exception {
        orgs();
        create("/bizBaseCar/v1/", Map.of("id", "a" + sfx, "carNumber", "PA" + sfx, "useType", 1, "roadId", road));
        create("/bizBaseCar/v1/", Map.of("id", "b" + sfx, "carNumber", "PB" + sfx, "useType", 2, "roadId", road));
        // Car c is on a road that none of the user's orgs owns, so it counts in findByPage with an
        // explicit IN filter (3) but not in the plain query (2).
        create("/bizBaseCar/v1/", Map.of("id", "c" + sfx, "carNumber", "PC" + sfx, "useType", 1, "roadId", "other" + sfx));
        // A car without roadId is refused with a validation message instead of being saved.
        JsonNode bad = post("/bizBaseCar/v1/", Map.of("carNumber", "PX" + sfx));
        assertEquals("所属路段不能为空", bad.get("message").asText());

        // a plate is free unless another live car has it
        assertFalse(ok(post("/bizBaseCar/v1/isVerSuccessfulCarNumber?carNumber=PA" + sfx, null)));
        // Passing the car's own id leaves it out of the duplicate check, so plate PA is accepted
        // when car a is edited.
        assertTrue(ok(post("/bizBaseCar/v1/isVerSuccessfulCarNumber?carNumber=PA" + sfx + "&id=a" + sfx, null)));
        assertTrue(ok(post("/bizBaseCar/v1/isVerSuccessfulCarNumber?carNumber=PZ" + sfx, null)));

        assertEquals(1, get("/bizBaseCar/v1/getCar?roadId=" + road + "&type=2").get("value").size());
        // type takes a comma list: type 2 matches car b only, and 1,2 matches a and b; car c is
        // left out by its road.
        assertEquals(2, get("/bizBaseCar/v1/getCar?roadId=" + road + "&type=1,2").get("value").size());

        create("/bizBaseTeam/v1/", Map.of("id", "t" + sfx, "name", "队", "roadId", road,
                "teamCars", List.of(Map.of("carId", "a" + sfx), Map.of("carId", "b" + sfx))));
        JsonNode teamCars = get("/bizBaseCar/v1/list/t" + sfx).get("value");
        assertEquals(2, teamCars.size());
        assertEquals(roadName, teamCars.get(0).get("roadName").asText());

        // RIGHT_LIKE on P matches every plate that starts with P, and the IN over both roads
        // reaches all three cars.
        JsonNode page = post("/bizBaseCar/v1/findByPage",
                Map.of("querys", List.of(Map.of("property", "c.CAR_NUMBER_", "value", "P", "operation", "RIGHT_LIKE"),
                        Map.of("property", "c.ROAD_ID_", "value", List.of(road, "other" + sfx), "operation", "IN"))));
        assertEquals(3, page.get("total").asInt(), page.toString());
        // the query sees the roads of the user's orgs only
        assertEquals(2, post("/bizBaseCar/v1/query", "{}").get("total").asInt());

        // deleting a car drops its team links too
        assertTrue(ok(delete("/bizBaseCar/v1/?ids=a" + sfx)));
        assertEquals(1, get("/bizBaseCar/v1/list/t" + sfx).get("value").size());
        assertEquals(1, get("/bizBaseTeam/v1/t" + sfx).get("teamCars").size());
        // Once car a is deleted, plate PA is free again, because only live cars hold a plate.
        assertTrue(ok(post("/bizBaseCar/v1/isVerSuccessfulCarNumber?carNumber=PA" + sfx, null)));
        // A second delete of the same id reports state false.
        assertFalse(ok(delete("/bizBaseCar/v1/?ids=a" + sfx)));
    }

    @Test
    void carTaskLogsByTask() throws Exception {
        String task = "task" + sfx;
        create("/bizCarTaskLog/v1/", Map.of("id", "l1" + sfx, "taskId", task, "carCode", "PA" + sfx, "startMileage", 100.5, "isUse", 1));
        // The pause of over a second separates the two logs' creation times, so the newest-first
        // lookup below can tell l2 from l1.
        Thread.sleep(1100);
        create("/bizCarTaskLog/v1/", Map.of("id", "l2" + sfx, "taskId", task, "carCode", "PB" + sfx, "startMileage", 200, "isUse", 1));
        JsonNode newest = get("/bizCarTaskLog/v1/getCar/" + task).get("value");
        assertEquals("PB" + sfx, newest.get("carCode").asText());
        // Reading by id keeps the fractional start mileage 100.5.
        assertEquals(100.5, get("/bizCarTaskLog/v1/l1" + sfx).get("startMileage").asDouble());
        // A task with no logs gives a null value, not an error.
        assertTrue(get("/bizCarTaskLog/v1/getCar/none" + sfx).get("value").isNull());
    }
}
