// Part of StubHost: answers the paths the service calls on this outside server (filled by its part).
// The route gateway of PointUtil (setting route-gateway.url): stake number <-> coordinates on a
// route, distance between two points and GCJ-02 <-> WGS-84 conversion. Every reply is
// {"msgState":"SUCCESS"|"FAIL","msgContent":...}. The routes it knows are held below, their stakes in
// GCJ-02 ("02"); pointType "84" means WGS-84 and is converted on the way in and out.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

class RouteGatewayStub {

    /** Route code and direction ("1" up, "2" down) -> stakes {km, lon, lat}, in stake order. */
    static final Map<String, double[][]> ROUTES = Map.of(
            "G35-1", new double[][]{{400, 116.9800, 36.6500}, {401, 116.9879, 36.6563}, {402, 116.9958, 36.6626},
                    {403, 117.0037, 36.6689}, {404, 117.0116, 36.6752}, {405, 117.0195, 36.6815}},
            "G35-2", new double[][]{{400, 116.9803, 36.6498}, {401, 116.9882, 36.6561}, {402, 116.9961, 36.6624},
                    {403, 117.0040, 36.6687}, {404, 117.0119, 36.6750}, {405, 117.0198, 36.6813}},
            "S1-1", new double[][]{{0, 117.1200, 36.6600}, {1, 117.1312, 36.6600}, {2, 117.1424, 36.6600}},
            "S1-2", new double[][]{{0, 117.1200, 36.6598}, {1, 117.1312, 36.6598}, {2, 117.1424, 36.6598}});

    /** A point farther than this from a route (metres) has no stake on it. */
    static final double MAX_OFF_ROUTE = 2000;

    static void register(HttpServer server) {
        server.createContext("/route/pointMapping", ex -> answer(ex, RouteGatewayStub::pointMapping));
        server.createContext("/route/mappingPoint", ex -> answer(ex, RouteGatewayStub::mappingPoint));
        server.createContext("/route/lineSpace", ex -> answer(ex, q -> String.format(Locale.ROOT, "%.2f",
                metres(num(q, "qd_lon"), num(q, "qd_lat"), num(q, "zd_lon"), num(q, "zd_lat")))));
        server.createContext("/route/gcj2wgs", ex -> answer(ex, q -> convert(q, false)));
        server.createContext("/route/wgs2gcj", ex -> answer(ex, q -> convert(q, true)));
    }

    interface Handler {
        Object handle(Map<String, String> query);
    }

    /** Runs the handler; a String result is sent as msgContent text, a missing route or parameter as FAIL. */
    static void answer(HttpExchange ex, Handler handler) throws IOException {
        Object content;
        String state = "SUCCESS";
        try {
            content = handler.handle(StubHost.query(ex));
        } catch (IllegalArgumentException e) {
            state = "FAIL";
            content = e.getMessage();
        }
        String text = content instanceof String && !((String) content).startsWith("{")
                ? "\"" + ((String) content).replace("\"", "'") + "\"" : String.valueOf(content);
        StubHost.send(ex, 200, "{\"msgState\":\"" + state + "\",\"msgContent\":" + text + "}");
    }

    /** Nearest stake of the route to a point: {"stakeNum":"402.607",...}, "{}" when off the route. */
    static String pointMapping(Map<String, String> q) {
        double[][] stakes = route(q);
        double[] p = in(q, num(q, "lon"), num(q, "lat"));
        double best = Double.MAX_VALUE;
        double stake = 0;
        for (int i = 0; i + 1 < stakes.length; i++) {
            double[] a = stakes[i];
            double[] b = stakes[i + 1];
            double k = Math.cos(Math.toRadians(a[2])) * 111320;
            double ax = a[1] * k, ay = a[2] * 110540, bx = b[1] * k, by = b[2] * 110540, px = p[0] * k, py = p[1] * 110540;
            double t = ((px - ax) * (bx - ax) + (py - ay) * (by - ay)) / ((bx - ax) * (bx - ax) + (by - ay) * (by - ay));
            t = Math.max(0, Math.min(1, t));
            double d = Math.hypot(px - (ax + t * (bx - ax)), py - (ay + t * (by - ay)));
            if (d < best) {
                best = d;
                stake = a[0] + t * (b[0] - a[0]);
            }
        }
        if (best > MAX_OFF_ROUTE) {
            return "{}";
        }
        return String.format(Locale.ROOT, "{\"stakeNum\":\"%.3f\",\"routeCode\":\"%s\",\"distance\":%.1f}", stake, q.get("routeCode"), best);
    }

    /** Coordinates of a stake number on the route: {"lon":..,"lat":..}, "{}" when beyond its ends. */
    static String mappingPoint(Map<String, String> q) {
        double[][] stakes = route(q);
        double km = num(q, "stakeNum");
        for (int i = 0; i + 1 < stakes.length; i++) {
            double[] a = stakes[i];
            double[] b = stakes[i + 1];
            if (km >= a[0] && km <= b[0]) {
                double t = (km - a[0]) / (b[0] - a[0]);
                double[] p = out(q, a[1] + t * (b[1] - a[1]), a[2] + t * (b[2] - a[2]));
                return String.format(Locale.ROOT, "{\"lon\":%.6f,\"lat\":%.6f}", p[0], p[1]);
            }
        }
        return "{}";
    }

    static String convert(Map<String, String> q, boolean toGcj) {
        double lon = num(q, "lon");
        double lat = num(q, "lat");
        if (outOfChina(lon, lat)) {
            return "坐标超范围";
        }
        double[] p = toGcj ? wgs2gcj(lon, lat) : gcj2wgs(lon, lat);
        return String.format(Locale.ROOT, "%.6f,%.6f", p[0], p[1]);
    }

    static double[][] route(Map<String, String> q) {
        String upDown = q.get("upDown");
        String direction = "2".equals(upDown) ? "2" : "1";
        double[][] stakes = ROUTES.get(q.get("routeCode") + "-" + direction);
        if (stakes == null) {
            throw new IllegalArgumentException("未找到路线：" + q.get("routeCode"));
        }
        return stakes;
    }

    static double num(Map<String, String> q, String name) {
        try {
            return Double.parseDouble(q.get(name));
        } catch (NullPointerException | NumberFormatException e) {
            throw new IllegalArgumentException("参数错误：" + name);
        }
    }

    /** A point of the request in GCJ-02. */
    static double[] in(Map<String, String> q, double lon, double lat) {
        return "84".equals(q.get("pointType")) ? wgs2gcj(lon, lat) : new double[]{lon, lat};
    }

    /** A GCJ-02 point in the coordinates the request asked for. */
    static double[] out(Map<String, String> q, double lon, double lat) {
        return "84".equals(q.get("pointType")) ? gcj2wgs(lon, lat) : new double[]{lon, lat};
    }

    static double metres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static boolean outOfChina(double lon, double lat) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /** The usual GCJ-02 offset formula. */
    static double[] wgs2gcj(double lon, double lat) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = Math.toRadians(lat);
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lon + dLon, lat + dLat};
    }

    static double[] gcj2wgs(double lon, double lat) {
        double[] g = wgs2gcj(lon, lat);
        return new double[]{2 * lon - g[0], 2 * lat - g[1]};
    }
}
