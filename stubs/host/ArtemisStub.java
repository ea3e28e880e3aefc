// Part of StubHost: the Artemis video gateway (settings artemis.* and hk.artemis.* both point here).
// Answers the POST paths the service calls below /artemis: regions, cameras of a region, cameras
// around a point, preview URLs and the MQTT topic info, from the few regions and cameras held here.
// Every answer has the gateway's shape {"code":"0","msg":"success","data":...}; an unknown camera
// gets a code other than "0".

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ArtemisStub {

    private static final String API = "/artemis/api";

    /** indexCode, name, parentIndexCode */
    private static final String[][] REGIONS = {
            {"region-root", "全路网", "-1"},
            {"region-cq", "渝湘高速", "region-root"},
            {"region-ws", "无锡绕城高速", "region-root"},
    };

    /** cameraIndexCode, gbIndexCode, name, unitIndexCode, deviceIndexCode, longitude, latitude, status, cameraTypeName */
    private static final String[][] CAMERAS = {
            {"cam-0001", "50000000001310000001", "K12+300渝湘高速-枪机", "region-cq", "dev-0001", "106.551000", "29.563000", "1", "枪机"},
            {"cam-0002", "50000000001310000002", "K13+100渝湘高速-球机", "region-cq", "dev-0002", "106.560000", "29.570000", "0", "球机"},
            {"cam-0003", "50000000001310000003", "车载-渝A12345-前", "region-cq", "dev-0003", "106.552000", "29.564000", "1", "枪机"},
            {"cam-0004", "50000000001310000004", "布控球-渝B67890", "region-cq", "dev-0004", "106.700000", "29.700000", "0", "球机"},
            {"cam-0005", "32020000001310000005", "K5+200无锡绕城-枪机", "region-ws", "dev-0005", "120.300000", "31.570000", "1", "枪机"},
    };

    private static final String MQTT_HOST = System.getenv().getOrDefault("MQTT_URL", "tcp://127.0.0.1:1883");

    private static final AtomicLong CLIENTS = new AtomicLong();

    static void register(HttpServer server) {
        server.createContext(API + "/resource/v1/regions", ArtemisStub::regions);
        server.createContext(API + "/resource/v1/regions/regionIndexCode/cameras", ArtemisStub::camerasOfRegion);
        server.createContext(API + "/resource/v1/camera/getCamerasBySpatialIndexWithPage", ArtemisStub::camerasAround);
        server.createContext(API + "/video/v1/cameras/previewURLs", ArtemisStub::previewUrl);
        server.createContext(API + "/common/v1/event/getTopicInfo", ArtemisStub::topicInfo);
    }

    private static void regions(HttpExchange ex) throws IOException {
        String body = StubHost.body(ex);
        List<String> rows = new ArrayList<>();
        for (String[] r : REGIONS) {
            rows.add("{\"indexCode\":\"" + r[0] + "\",\"name\":\"" + r[1] + "\",\"parentIndexCode\":\"" + r[2]
                    + "\",\"treeCode\":\"0\"}");
        }
        page(ex, body, rows);
    }

    private static void camerasOfRegion(HttpExchange ex) throws IOException {
        String body = StubHost.body(ex);
        String region = text(body, "regionIndexCode");
        List<String> rows = new ArrayList<>();
        for (String[] c : CAMERAS) {
            if (c[3].equals(region)) {
                rows.add(camera(c));
            }
        }
        page(ex, body, rows);
    }

    /** Cameras within distance metres (default 1000) of longitude/latitude. */
    private static void camerasAround(HttpExchange ex) throws IOException {
        String body = StubHost.body(ex);
        String lng = text(body, "longitude");
        String lat = text(body, "latitude");
        if (lng == null || lat == null) {
            StubHost.send(ex, 200, "{\"code\":\"0x02401003\",\"msg\":\"longitude and latitude are required\"}");
            return;
        }
        long distance = number(body, "distance", 1000);
        List<String> rows = new ArrayList<>();
        for (String[] c : CAMERAS) {
            if (metres(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(c[6]), Double.parseDouble(c[5])) <= distance) {
                rows.add(camera(c));
            }
        }
        page(ex, body, rows);
    }

    private static void previewUrl(HttpExchange ex) throws IOException {
        String body = StubHost.body(ex);
        String code = text(body, "cameraIndexCode");
        String protocol = text(body, "protocol");
        for (String[] c : CAMERAS) {
            if (c[0].equals(code)) {
                String scheme = protocol == null ? "rtsp" : protocol;
                StubHost.send(ex, 200, "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"url\":\"" + scheme
                        + "://127.0.0.1:559/openUrl/" + code + "\"}}");
                return;
            }
        }
        StubHost.send(ex, 200, "{\"code\":\"0x02401007\",\"msg\":\"camera not found: " + code + "\"}");
    }

    /** The broker address and one topic per requested event type; each call gets its own client id. */
    private static void topicInfo(HttpExchange ex) throws IOException {
        String body = StubHost.body(ex);
        List<String> topics = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(body.replaceAll("^.*\"eventTypes\"\\s*:\\s*\\[([^]]*)].*$", "$1"));
        while (m.find()) {
            topics.add("\"" + m.group() + "\":\"artemis/event_gps/" + m.group() + "/admin\"");
        }
        // userName and password are fixed strings here, whereas the Artemis gateway answers with
        // the credentials of its own broker.
        StubHost.send(ex, 200, "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"host\":\"" + MQTT_HOST
                + "\",\"clientId\":\"artemis-stub-" + CLIENTS.incrementAndGet() + "-" + System.nanoTime()
                + "\",\"userName\":\"artemis\",\"password\":\"artemis\",\"topicName\":{" + String.join(",", topics) + "}}}");
    }

    private static String camera(String[] c) {
        return "{\"cameraIndexCode\":\"" + c[0] + "\",\"gbIndexCode\":\"" + c[1] + "\",\"name\":\"" + c[2]
                + "\",\"unitIndexCode\":\"" + c[3] + "\",\"deviceIndexCode\":\"" + c[4] + "\",\"longitude\":\"" + c[5]
                + "\",\"latitude\":\"" + c[6] + "\",\"status\":" + c[7] + ",\"statusName\":\"" + ("1".equals(c[7]) ? "在线" : "离线")
                + "\",\"cameraType\":0,\"cameraTypeName\":\"" + c[8] + "\",\"treatyType\":\"hiksdk_net\"}";
    }

    /** Answers one page (pageNo from 1, pageSize) of rows with the total count. */
    private static void page(HttpExchange ex, String body, List<String> rows) throws IOException {
        int pageNo = (int) Math.max(1, number(body, "pageNo", 1));
        int pageSize = (int) Math.max(1, number(body, "pageSize", 20));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        StubHost.send(ex, 200, "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"total\":" + rows.size() + ",\"pageNo\":" + pageNo
                + ",\"pageSize\":" + pageSize + ",\"list\":[" + String.join(",", rows.subList(from, to)) + "]}}");
    }

    /** A string (or bare number) member of the flat JSON body, or null. */
    private static String text(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\"([^\"]*)\"|[-0-9.]+)").matcher(json);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static long number(String json, String key, long otherwise) {
        String value = text(json, key);
        try {
            return value == null ? otherwise : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
