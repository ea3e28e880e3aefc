/*
 * Tests the /base/v1/ map-layer endpoints, each one building its own rows before querying. Rows go
 * in through JdbcTemplate, and car GPS goes into Redis. Every row carries a road id made unique by
 * System.nanoTime, so rows left by earlier runs never match the roadIds filter. Each test then
 * posts through the inherited call helper and reads the "value" node of the answer. The rescue,
 * car and camera helpers each insert one row.
 */
package com.alrania.rescue.open;

import com.alrania.redis.util.RedisUtil;
import com.alrania.rescue.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The cockpit map layers of /base/v1/: rescue tasks, patrol and rescue points and cars, rescue regions. */
class OpenBaseControllerTest extends ApiTest {

    /**
     * Writes rows straight into the tables the endpoints read; nothing removes them afterwards,
     * which is why every id is derived from a per-test unique road.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Holds car positions as a "lat-lng" string under car:gps:<device index code>, the same key
     * MqttGpsTest expects after a GPS message.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Test
    void tasksAreRescuesUnderWayInThePeriodFilledByAutoSetNowTime() throws Exception {
        String road = "road-" + System.nanoTime();
        // Three rescues of one road: status 2 today, status 5 today, and status 2 a year ago, so
        // status and time each exclude one row.
        rescue(road + "-now", road, 2, LocalDateTime.now());
        rescue(road + "-done", road, 5, LocalDateTime.now());
        rescue(road + "-old", road, 2, LocalDateTime.now().minusYears(1));

        // no times: today
        JsonNode today = call(HttpMethod.POST, "/base/v1/task", Map.of("roadIds", List.of(road))).get("value");
        // Only "-now" is expected: "-done" drops out by status 5 and "-old" by its date, since no
        // times means today.
        assertEquals(1, today.size(), today.toString());
        assertEquals(road + "-now", today.get(0).get("id").asText());
        // LNG_ was stored as the string '106.5' and comes back unchanged as text.
        assertEquals("106.5", today.get(0).get("lng").asText());
        // type year with a month: the whole year of that month
        JsonNode lastYear = call(HttpMethod.POST, "/base/v1/task", Map.of("roadIds", List.of(road), "type", "year",
                "month", LocalDate.now().minusYears(1).toString())).get("value");
        assertEquals(road + "-old", lastYear.get(0).get("id").asText());
        // given times are kept
        JsonNode given = call(HttpMethod.POST, "/base/v1/task", Map.of("roadIds", List.of(road),
                "startTime", "2000-01-01 00:00:00", "endTime", "2000-12-31 23:59:59")).get("value");
        assertEquals(0, given.size());
    }

    @Test
    void pointsAndRescueRegionsOfTheRoad() throws Exception {
        String road = "road-" + System.nanoTime();
        // Three stationary rows: type 1 with coordinates, type 2 with NULL coordinates, and a type
        // 1 row marked deleted with IS_DELE_ '1'.
        jdbc.update("INSERT INTO biz_base_stationary (ID_, TYPE_, ROAD_ID_, LNG_, LAT_, IS_DELE_) VALUES (?, 1, ?, 106.5, 29.5, '0'),"
                + " (?, 2, ?, NULL, NULL, '0'), (?, 1, ?, 1, 1, '1')", road + "-p", road, road + "-r", road, road + "-del", road);
        jdbc.update("INSERT INTO biz_base_team (ID_, NAME_, ROAD_ID_, IS_DELE_) VALUES (?, 'team', ?, '0')", road + "-t", road);
        // The fence names only a team, and the team carries the road, so the region query reaches
        // the road through the team.
        jdbc.update("INSERT INTO biz_electronic_fenec (ID_, TEAM_ID_, NAME_, IS_DELE_) VALUES (?, ?, 'fence', '0')", road + "-f", road + "-t");

        JsonNode patrol = call(HttpMethod.POST, "/base/v1/point/patrol", Map.of("roadIds", List.of(road))).get("value");
        // Exactly one patrol point is expected, so the deleted type 1 row and the type 2 row are
        // both left out.
        assertEquals(1, patrol.size(), patrol.toString());
        assertEquals(road + "-p", patrol.get(0).get("id").asText());
        assertEquals("29.5", patrol.get(0).get("lat").asText());
        JsonNode rescue = call(HttpMethod.POST, "/base/v1/point/rescue", Map.of("roadIds", List.of(road))).get("value");
        assertEquals(road + "-r", rescue.get(0).get("id").asText());
        // NULL coordinates are expected as JSON null, not as zero.
        assertTrue(rescue.get(0).get("lng").isNull());

        JsonNode regions = call(HttpMethod.POST, "/base/v1/rescue/region", Map.of("roadIds", List.of(road))).get("value");
        assertEquals(1, regions.size());
        assertEquals(road + "-f", regions.get(0).get("id").asText());
        assertEquals(0, call(HttpMethod.POST, "/base/v1/rescue/region", Map.of("roadIds", List.of(road + "-x"))).get("value").size());
    }

    @Test
    void carsWithAnOnlineCameraAreShownWhereTheirGpsSays() throws Exception {
        String road = "road-" + System.nanoTime();
        // Five-digit suffix from nanoTime, e.g. a value ending in ...00042 gives "00042", shared
        // by the three plates so each run has its own cars.
        String n = String.format("%05d", System.nanoTime() % 100000);
        String patrolPlate = "渝C" + n;
        String offlinePlate = "渝D" + n;
        String rescuePlate = "渝E" + n;
        // USE_TYPE_ 1 cars belong to the patrol layer and 2 to the rescue layer.
        car(road + "-1", patrolPlate, 1, road);
        car(road + "-2", offlinePlate, 1, road);
        car(road + "-3", rescuePlate, 2, road);
        // Camera names are "<type>-<plate>[-<position>]"; the plate ties a camera to its car and
        // status 1 means online.
        camera(road + "-c1", "车载-" + patrolPlate + "-前", road + "-d1", 1);
        camera(road + "-c2", "车载-" + patrolPlate + "-后", road + "-d2", 0);
        // The offline plate's only camera has status 0, so that car is expected to be left out of
        // the patrol layer.
        camera(road + "-c3", "车载-" + offlinePlate, road + "-d3", 0);
        camera(road + "-c4", "布控球-" + rescuePlate, road + "-d4", 1);
        // GPS is stored under the online camera's device code d1 and expires after 60 seconds.
        redisUtil.set("car:gps:" + road + "-d1", "29.5630001234-106.5510009876", 60);

        JsonNode patrol = call(HttpMethod.POST, "/base/v1/car/patrol", Map.of("roadIds", List.of(road))).get("value");
        assertEquals(1, patrol.size(), patrol.toString());
        JsonNode car = patrol.get(0);
        assertEquals(patrolPlate, car.get("carNumber").asText());
        // Both expected strings are the first nine characters of the stored parts: 29.5630001234
        // gives 29.563000 and 106.5510009876 gives 106.55100.
        assertEquals("29.563000", car.get("lat").asText());
        assertEquals("106.55100", car.get("lng").asText());
        // The car is shown because c1 is online, yet both of its cameras are listed, the offline
        // c2 included.
        assertEquals(2, car.get("cameraInfos").size());
        // cameraType is expected to be the name part before the first dash.
        assertEquals("车载", car.get("cameraInfos").get(0).get("cameraType").asText());

        JsonNode rescue = call(HttpMethod.POST, "/base/v1/car/rescue", Map.of("roadIds", List.of(road))).get("value");
        assertEquals(rescuePlate, rescue.get(0).get("carNumber").asText());
        assertEquals("布控球", rescue.get(0).get("cameraInfos").get(0).get("cameraType").asText());
        // No GPS key exists for d4, so the rescue car is listed with a null position.
        assertTrue(rescue.get(0).get("lng").isNull());
    }

    /**
     * Inserts a rescue at the given time with fixed string coordinates '106.5', '29.5' and
     * IS_DELE_ '0'.
     */
    private void rescue(String id, String road, int status, LocalDateTime time) {
        jdbc.update("INSERT INTO biz_rescue_info (ID_, ROAD_ID_, RESCUE_STATUS_, RESCUE_TIME_, LNG_, LAT_, IS_DELE_)"
                + " VALUES (?, ?, ?, ?, '106.5', '29.5', '0')", id, road, status, time);
    }

    /**
     * Inserts a car that is not deleted; useType picks its layer.
     */
    private void car(String id, String plate, int useType, String road) {
        jdbc.update("INSERT INTO biz_base_car (ID_, CAR_NUMBER_, USE_TYPE_, ROAD_ID_, IS_DELE_) VALUES (?, ?, ?, ?, '0')", id, plate, useType, road);
    }

    /**
     * The camera table has no IS_DELE_ column here, so only status decides whether a camera is
     * online.
     */
    private void camera(String id, String name, String device, int status) {
        jdbc.update("INSERT INTO biz_video_monitor_point_info (id_, name_, device_index_code_, status_) VALUES (?, ?, ?, ?)", id, name, device, status);
    }
}
