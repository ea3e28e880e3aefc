// Part of StubHost: the Yhxt maintenance system that YhxtConsts calls (setting yhxt.base-url =
// <stub host>/yhxt). GET /yhxt/account/login?account=<key> gives {"token": ...} for a known key;
// GET /yhxt/server/api/{route,road,bridge,tunnel,sideSlope,roadsideFacilities,culvert}/list with
// "Authorization: Bearer <token>" gives {"state": true, "value": [...]} from the lists below.
// Key "local-user-key" sees the lists, key "empty-user-key" sees every list empty; a missing or
// unknown token gives {"state": false}.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.Map;

class YhxtStub {

    private static final String FULL_KEY = "local-user-key";
    private static final String EMPTY_KEY = "empty-user-key";
    private static final String TOKEN_PREFIX = "yhxt-token-";

    private static final String ROAD_1 = "yhxt-road-1";
    private static final String ROAD_2 = "yhxt-road-2";

    private static final Map<String, String> LISTS = Map.of(
            "route", "["
                    + "{\"id\":\"yhxt-route-1\",\"code\":\"G65\",\"name\":\"包茂高速\",\"startPegK\":\"K1000\",\"endPegK\":\"K1100\",\"length\":100.0,\"sn\":1},"
                    + "{\"id\":\"yhxt-route-2\",\"code\":\"G85\",\"name\":\"银昆高速\",\"startPegK\":\"K0\",\"endPegK\":\"K80\",\"length\":80.0,\"sn\":2}]",
            "road", "["
                    + "{\"id\":\"" + ROAD_1 + "\",\"code\":\"YX01\",\"name\":\"渝湘高速一段\",\"simplicity\":\"渝湘一段\",\"routeId\":\"yhxt-route-1\","
                    + "\"startPegK\":\"K1000\",\"endPegK\":\"K1050\",\"length\":50.5,\"sn\":1,\"companyId\":\"yhxt-org-4\","
                    + "\"companyIds\":\"yhxt-org-1.yhxt-org-2.yhxt-org-3.yhxt-org-4\",\"companyName\":\"渝湘管理中心\",\"orgId\":\"yhxt-org-4\"},"
                    + "{\"id\":\"" + ROAD_2 + "\",\"code\":\"YK01\",\"name\":\"银昆高速一段\",\"simplicity\":\"银昆一段\",\"routeId\":\"yhxt-route-2\","
                    + "\"startPegK\":\"K0\",\"endPegK\":\"K40\",\"length\":40.0,\"sn\":2,\"companyId\":\"yhxt-org-5\","
                    + "\"companyIds\":\"yhxt-org-1.yhxt-org-2.yhxt-org-3.yhxt-org-5\",\"companyName\":\"银昆管理中心\",\"orgId\":\"yhxt-org-5\"}]",
            "bridge", "["
                    + "{\"id\":\"yhxt-bridge-1\",\"number\":\"B001\",\"name\":\"乌江大桥\",\"roadSegmentId\":\"" + ROAD_1 + "\",\"roadSegmentName\":\"渝湘高速一段\","
                    + "\"centPegK\":\"K1010+200\",\"length\":820.5,\"lng\":107.39,\"lat\":29.33,\"companyId\":\"feed-org\"},"
                    + "{\"id\":\"yhxt-bridge-2\",\"number\":\"B002\",\"name\":\"无名桥\",\"roadSegmentId\":\"no-such-road\",\"roadSegmentName\":\"未知\","
                    + "\"centPegK\":\"K5+000\",\"length\":30.0,\"companyId\":\"feed-org\"}]",
            "tunnel", "["
                    + "{\"id\":\"yhxt-tunnel-1\",\"number\":\"T001\",\"name\":\"白马隧道\",\"roadSegmentId\":\"" + ROAD_1 + "\",\"roadSegmentName\":\"渝湘高速一段\","
                    + "\"centPegK\":\"K1020+000\",\"length\":2300.0,\"companyId\":\"feed-org\"},"
                    + "{\"id\":\"yhxt-tunnel-2\",\"number\":\"T002\",\"name\":\"羊角隧道\",\"roadSegmentId\":\"" + ROAD_2 + "\",\"roadSegmentName\":\"银昆高速一段\","
                    + "\"centPegK\":\"K12+000\",\"length\":1200.0,\"companyId\":\"feed-org\"}]",
            "sideSlope", "["
                    + "{\"id\":\"yhxt-slope-1\",\"number\":\"S001\",\"roadSegmentId\":\"" + ROAD_1 + "\",\"roadSegmentName\":\"渝湘高速一段\","
                    + "\"startPeg\":1030.1,\"endPeg\":\"K1030+300\",\"height\":25.0,\"length\":200.0,\"companyId\":\"feed-org\"},"
                    + "{\"id\":\"yhxt-slope-2\",\"number\":\"S002\",\"roadSegmentId\":\"" + ROAD_2 + "\",\"roadSegmentName\":\"银昆高速一段\","
                    + "\"startPeg\":20.0,\"endPeg\":\"K20+150\",\"height\":18.0,\"length\":150.0,\"companyId\":\"feed-org\"}]",
            "roadsideFacilities", "["
                    + "{\"id\":\"yhxt-facility-1\",\"number\":\"F001\",\"name\":\"武隆服务区\",\"type\":\"1\",\"roadSegmentId\":\"" + ROAD_1 + "\","
                    + "\"roadSegmentName\":\"渝湘高速一段\",\"peg\":1040.0,\"finishDay\":\"2010-05-01\",\"companyId\":\"feed-org\"},"
                    + "{\"id\":\"yhxt-facility-2\",\"number\":\"F002\",\"name\":\"大足收费站\",\"type\":\"2\",\"roadSegmentId\":\"" + ROAD_2 + "\","
                    + "\"roadSegmentName\":\"银昆高速一段\",\"peg\":30.0,\"finishDay\":\"2012-09-01\",\"companyId\":\"feed-org\"}]",
            "culvert", "["
                    + "{\"id\":\"yhxt-culvert-1\",\"number\":\"C001\",\"name\":\"K1001涵洞\",\"roadSegmentId\":\"" + ROAD_1 + "\",\"roadSegmentName\":\"渝湘高速一段\","
                    + "\"centPeg\":\"K1001+500\",\"length\":32.0,\"companyId\":\"feed-org\"},"
                    + "{\"id\":\"yhxt-culvert-2\",\"number\":\"C002\",\"name\":\"K15涵洞\",\"roadSegmentId\":\"" + ROAD_2 + "\",\"roadSegmentName\":\"银昆高速一段\","
                    + "\"centPeg\":\"K15+200\",\"length\":28.0,\"companyId\":\"feed-org\"}]");

    static void register(HttpServer server) {
        server.createContext("/yhxt/account/login", YhxtStub::login);
        server.createContext("/yhxt/server/api/", YhxtStub::list);
    }

    private static void login(HttpExchange ex) throws IOException {
        String account = StubHost.query(ex).get("account");
        if (FULL_KEY.equals(account) || EMPTY_KEY.equals(account)) {
            StubHost.send(ex, 200, "{\"state\":true,\"token\":\"" + TOKEN_PREFIX + account + "\"}");
        } else {
            StubHost.send(ex, 200, "{\"state\":false,\"message\":\"账号不存在\"}");
        }
    }

    /** /yhxt/server/api/{name}/list */
    private static void list(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().substring("/yhxt/server/api/".length()).split("/");
        String data = parts.length == 2 && "list".equals(parts[1]) ? LISTS.get(parts[0]) : null;
        if (!"GET".equals(ex.getRequestMethod()) || data == null) {
            StubHost.send(ex, 404, "{\"state\":false,\"message\":\"not found\"}");
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (("Bearer " + TOKEN_PREFIX + FULL_KEY).equals(auth)) {
            StubHost.send(ex, 200, "{\"state\":true,\"value\":" + data + "}");
        } else if (("Bearer " + TOKEN_PREFIX + EMPTY_KEY).equals(auth)) {
            StubHost.send(ex, 200, "{\"state\":true,\"value\":[]}");
        } else {
            StubHost.send(ex, 200, "{\"state\":false,\"message\":\"token无效\"}");
        }
    }
}
