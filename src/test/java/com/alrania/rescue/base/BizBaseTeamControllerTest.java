/*
 * Covers teams with their car links, and electronic fences of teams, through PartTest helpers
 * after orgs() has built the road. Cars are created first through the car endpoint and then linked
 * through the team's teamCars list. Later PUTs replace that list, and the results are read through
 * the team, team-car, team-data and paged query endpoints. The fence test creates two teams on the
 * same road and draws a fence for only one of them.
 */
package com.alrania.rescue.base;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Teams with their cars, team cars and the electronic fences of teams. */
class BizBaseTeamControllerTest extends PartTest {

    /**
     * Shared by both tests, but sfx is taken per instance, and JUnit makes a new instance per test
     * method by default, so each test gets its own team id.
     */
    private final String team = "tm-" + sfx;

    /**
     * Plates are N followed by the id and the suffix; car a, for example, gets Na plus the suffix,
     * as the assertions below expect.
     */
    private void car(String id, int useType) throws Exception {
        create("/bizBaseCar/v1/", Map.of("id", id + sfx, "carNumber", "N" + id + sfx, "name", "车" + id, "useType", useType, "roadId", road));
    }

    /**
     * Returns a set, so the checks ignore the order in which the endpoints list items.
     */
    private static Set<String> values(JsonNode list, String field) {
        Set<String> set = new HashSet<>();
        list.forEach(n -> set.add(n.get(field).asText()));
        return set;
    }

    @Test
    void teamWithCarsAndMembers() throws Exception {
        orgs();
        car("a", 1);
        car("b", 1);
        car("c", 2);
        create("/bizBaseTeam/v1/", Map.of("id", team, "name", "巡查队" + sfx, "type", "1", "roadId", road,
                "teamCars", List.of(Map.of("carId", "a" + sfx), Map.of("carId", "b" + sfx))));
        JsonNode read = get("/bizBaseTeam/v1/" + team);
        assertEquals(roadName, read.get("roadName").asText());
        // Car c, with use type 2, exists but is not linked yet.
        assertEquals(Set.of("Na" + sfx, "Nb" + sfx), values(read.get("teamCars"), "carNumber"));

        // keep car a (by its link id; links come in plate order), drop b, add c
        String linkA = read.get("teamCars").get(0).get("id").asText();
        // The link for a keeps its id, c has no link id and is added, and b is left out of the
        // list and removed. man is set here so getTeamData below can read it.
        JsonNode res = put("/bizBaseTeam/v1/", Map.of("id", team, "name", "巡查队" + sfx, "man", "队长",
                "teamCars", List.of(Map.of("id", linkA, "carId", "a" + sfx), Map.of("carId", "c" + sfx))));
        assertTrue(ok(res), res.toString());
        assertEquals(Set.of("a" + sfx, "c" + sfx), values(get("/bizBaseTeam/v1/" + team).get("teamCars"), "carId"));
        // only new cars: all earlier links go
        assertTrue(ok(put("/bizBaseTeam/v1/", Map.of("id", team, "teamCars", List.of(Map.of("carId", "b" + sfx))))));
        // b, which the previous PUT removed, can be linked again as a new link.
        assertEquals(Set.of("b" + sfx), values(get("/bizBaseTeam/v1/" + team).get("teamCars"), "carId"));
        // The team-car query counts the same single link, so links removed by the PUTs are gone
        // there too.
        JsonNode teamCars = post("/bizBaseTeamCar/v1/query", Map.of("querys", List.of(Map.of("property", "teamId", "value", team))));
        assertEquals(1, teamCars.get("total").asInt());

        JsonNode data = get("/bizBaseTeam/v1/getTeamData?id=" + team).get("value");
        assertEquals("队长", data.get("man").asText());
        // cars holds the one remaining link, b.
        assertEquals(1, data.get("cars").size());

        JsonNode page = post("/bizBaseTeam/v1/query", Map.of("querys", List.of(Map.of("property", "t.ROAD_ID_", "value", road))));
        assertEquals(1, page.get("total").asInt());
        assertEquals(roadName, page.get("rows").get(0).get("roadName").asText());

        // no car list: every link goes; an unknown team reads as an empty team
        assertTrue(ok(put("/bizBaseTeam/v1/", Map.of("id", team))));
        assertEquals(0, get("/bizBaseTeam/v1/" + team).get("teamCars").size());
        assertTrue(get("/bizBaseTeam/v1/no" + sfx).get("id").isNull());
        // Updating an unknown team is refused, even though reading it succeeds.
        assertFalse(ok(put("/bizBaseTeam/v1/", Map.of("id", "no" + sfx))));
    }

    @Test
    void electronicFencesOfTeams() throws Exception {
        orgs();
        create("/bizBaseTeam/v1/", Map.of("id", team, "name", "A队", "type", "1", "roadId", road));
        create("/bizBaseTeam/v1/", Map.of("id", team + "b", "name", "B队", "type", "1", "roadId", road));
        // points is a JSON string of lng/lat pairs.
        create("/bizElectronicFenec/v1/", Map.of("teamId", team, "name", "围栏", "points", "[[106.5,29.5],[106.6,29.5],[106.6,29.6]]"));

        // Walks the type 1 fence tree down to the first child's team list. The team order assumed
        // here is A then B, so only the first entry reports a drawn fence.
        JsonNode teams = get("/bizElectronicFenec/v1/fenecTree?type=1").get("value").get("children").get(0).get("teamList");
        assertEquals("1", teams.get(0).get("isDraw").asText());
        assertEquals("0", teams.get(1).get("isDraw").asText());
        // Asking for both teams returns one fence, because only the first team has one.
        assertEquals(1, get("/bizElectronicFenec/v1/getFenec?teamIds=" + team + "," + team + "b").get("value").size());

        JsonNode del = post("/bizElectronicFenec/v1/delete/" + team, null);
        assertTrue(ok(del));
        assertEquals(0, get("/bizElectronicFenec/v1/getFenec?teamIds=" + team).get("value").size());
        // A second delete for the same team fails, because no fence is left.
        assertFalse(ok(post("/bizElectronicFenec/v1/delete/" + team, null)));
    }
}
