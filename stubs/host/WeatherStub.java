// Part of StubHost: the Caiyun weather API that BizEarlyWarningManagementManagerImpl calls
// (setting caiyun.url = <stub host>/caiyun). It answers GET /caiyun/v2.6/{token}/{lng},{lat}/hourly
// with the alerts in force in the area around that point (within AREA_RADIUS degrees) from the
// table below, and a flat two-hour forecast.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WeatherStub {

    private static final Pattern PATH = Pattern.compile("^/caiyun/v2\\.6/([^/]+)/(-?[0-9.]+),(-?[0-9.]+)/hourly/?$");

    private static final double AREA_RADIUS = 0.2;

    /** An alert in force: where it applies (lat, lng), its code (type + colour) and text. */
    private static final class Alert {
        final String alertId;
        final String adcode;
        final String location;
        final double lat;
        final double lng;
        final long pubtimestamp;
        final String code;
        final String title;
        final String description;

        Alert(String alertId, String adcode, String location, double lat, double lng, long pubtimestamp,
              String code, String title, String description) {
            this.alertId = alertId;
            this.adcode = adcode;
            this.location = location;
            this.lat = lat;
            this.lng = lng;
            this.pubtimestamp = pubtimestamp;
            this.code = code;
            this.title = title;
            this.description = description;
        }
    }

    private static final List<Alert> ALERTS = List.of(
            new Alert("50010341600000_20250610083000", "500103", "重庆市渝中区", 29.5563, 106.5692, 1749515400L,
                    "1203", "重庆市渝中区气象台发布大雾橙色预警",
                    "重庆市渝中区气象台2025年06月10日08时30分发布大雾橙色预警信号：预计未来6小时内辖区将出现能见度低于200米的浓雾，请注意防范。"),
            new Alert("50010341600000_20250610090000", "500103", "重庆市渝中区", 29.5563, 106.5692, 1749517200L,
                    "0702", "重庆市渝中区气象台发布高温黄色预警",
                    "重庆市渝中区气象台2025年06月10日09时00分发布高温黄色预警信号：预计今天最高气温将升至35℃以上。"),
            new Alert("51010441600000_20250611140000", "510104", "四川省成都市锦江区", 30.6572, 104.0835, 1749621600L,
                    "0203", "成都市锦江区气象台发布暴雨橙色预警",
                    "成都市锦江区气象台2025年06月11日14时00分发布暴雨橙色预警信号：预计未来3小时内降雨量将达50毫米以上。"));

    static void register(HttpServer server) {
        server.createContext("/caiyun/", WeatherStub::hourly);
    }

    private static void hourly(HttpExchange ex) throws IOException {
        Matcher m = PATH.matcher(ex.getRequestURI().getPath());
        if (!"GET".equals(ex.getRequestMethod()) || !m.matches()) {
            StubHost.send(ex, 404, "{\"status\":\"failed\",\"error\":\"not found\"}");
            return;
        }
        // The token in the path is never checked, so any token gets an answer, unlike the real
        // Caiyun API, which rejects an invalid token.
        double lng = Double.parseDouble(m.group(2));
        double lat = Double.parseDouble(m.group(3));
        boolean withAlert = "true".equals(StubHost.query(ex).get("alert"));
        List<String> content = new ArrayList<>();
        List<String> adcodes = new ArrayList<>();
        for (Alert a : ALERTS) {
            // Alerts come from a fixed table and are picked by a box of AREA_RADIUS degrees around
            // the point, not from the live alerts for the point's region as Caiyun gives them.
            if (Math.abs(a.lat - lat) <= AREA_RADIUS && Math.abs(a.lng - lng) <= AREA_RADIUS) {
                content.add(String.format(Locale.ROOT,
                        "{\"province\":\"%s\",\"status\":\"预警中\",\"code\":\"%s\",\"description\":\"%s\","
                                + "\"regionId\":\"\",\"county\":\"\",\"pubtimestamp\":%d,\"latlon\":[%s,%s],\"city\":\"\","
                                + "\"alertId\":\"%s\",\"title\":\"%s\",\"adcode\":\"%s\",\"source\":\"国家预警信息发布中心\","
                                + "\"location\":\"%s\",\"request_status\":\"ok\"}",
                        a.location.substring(0, 3), a.code, a.description, a.pubtimestamp, a.lat, a.lng,
                        a.alertId, a.title, a.adcode, a.location));
                if (!adcodes.contains(a.adcode)) {
                    adcodes.add(a.adcode);
                }
            }
        }
        StringBuilder adcodeJson = new StringBuilder();
        for (String code : adcodes) {
            adcodeJson.append(adcodeJson.length() == 0 ? "" : ",").append("{\"adcode\":").append(code).append("}");
        }
        String alert = withAlert
                ? ",\"alert\":{\"status\":\"ok\",\"content\":[" + String.join(",", content) + "],\"adcodes\":[" + adcodeJson + "]}"
                : "";
        // The hourly part is always the same two cloudy hours, whatever the point, unlike Caiyun,
        // which forecasts for the point over many more hours.
        String json = String.format(Locale.ROOT,
                "{\"status\":\"ok\",\"api_version\":\"v2.6\",\"api_status\":\"active\",\"lang\":\"zh_CN\",\"unit\":\"metric\","
                        + "\"location\":[%s,%s],\"result\":{\"hourly\":{\"status\":\"ok\",\"description\":\"多云\","
                        + "\"temperature\":[{\"value\":26.0},{\"value\":25.0}],\"skycon\":[{\"value\":\"CLOUDY\"},{\"value\":\"CLOUDY\"}]}"
                        + "%s,\"primary\":0}}", lat, lng, alert);
        StubHost.send(ex, 200, json);
    }
}
