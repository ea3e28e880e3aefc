// Part of StubHost: the zhundian road-check API that SyncInspectionMangerImpl calls (setting
// zhundian.api.url = <stub host>/zhundian, key zhundian.api.sQueryKey = "local-query-key").
// GET /zhundian/extapi/getRoadCheckWorkList?sQueryKey=&start=&size=&dBeginTimeBegin=[&dBeginTimeEnd=]
// gives {"code":200,"data":[...]}: the works below whose dBeginTime lies in the window, page `start`
// (counted from 0) of `size` works, an empty list past the last page.
// GET /zhundian/extapi/getRoadCheckWorkDetail?sQueryKey=&nId= gives {"code":200,"data":{...,
// "recordList":[...]}} for a known work, {"code":404,"msg":..} otherwise. An unknown key gives
// {"code":401,"msg":..} without data. Work times are relative to the day of the request (days ago
// at a fixed hour), so the week window of the sync always finds works 1-3 and never work 4. The
// works are on road "S1" and their points lie on the S1 route of RouteGatewayStub.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ZhundianStub {

    private static final String KEY = "local-query-key";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** nId, sNo, plan no, plate, weather, nBeginLong, nEndLong, nRunLong, days ago, hour, nTime (min), sStatus. */
    private static final Object[][] WORKS = {
            {9100001, "XC-ZD-0001", "JH-ZD-01", "渝A·ZD001", "晴", 120000, 135500, 15500, 1, 8, 95, "完成"},
            {9100002, "XC-ZD-0002", "JH-ZD-01", "渝A·ZD002", "小雨", 200000, 0, 8000, 2, 20, 60, "完成"},
            {9100003, "XC-ZD-0003", "JH-ZD-02", "渝A·ZD003", "阴", 300000, 0, 0, 0, 9, 0, "巡查中"},
            {9100004, "XC-ZD-0004", "JH-ZD-02", "渝A·ZD004", "晴", 400000, 410000, 10000, 10, 8, 70, "完成"}};

    /** nId of the work -> sType, sRoad, sClass, sKind, sTaskValue, begin/end station, persons, nCheckPoint, nErrorPoint. */
    private static final Map<Integer, String[]> DETAILS = Map.of(
            9100001, new String[]{"往返", "S1", "白班", "日常", "路面、桥梁、交安设施", "K0", "K2", "张三,李四", "2", "1"},
            9100002, new String[]{"单程", "S1", "夜班", "专项", "隧道", "K0", "K1", "王五", "1", "0"},
            9100003, new String[]{"往返", "S1", "白班", "日常", "路面", "K0", "K2", "赵六", "0", "0"},
            9100004, new String[]{"往返", "S1", "白班", "日常", "路面", "K1", "K2", "张三", "1", "0"});

    /** work nId -> records: nId, sValue, sStatus, sCheckMessage, sDoResult, sDir, sType, sKind, sName, sDoPerson, sDoValue, lon, lat. */
    private static final Map<Integer, String[][]> RECORDS = Map.of(
            9100001, new String[][]{
                    {"9200011", "路面坑槽", "异常", "行车道坑槽约0.5平方米", "已处理", "上行", "临时点", "路面", "坑槽", "张三", "已填补", "117.1312", "36.6600"},
                    {"9200012", "护栏", "正常", "护栏完好", "未处理", "下行", "固定点", "安全设施", "波形护栏", "李四", "", "117.1424", "36.6598"}},
            9100002, new String[][]{
                    {"9200021", "隧道照明", "异常", "照明灯不亮两盏", "未处理", "上行", "固定点", "结构物", "隧道灯具", "王五", "已上报", "117.1200", "36.6600"}},
            9100004, new String[][]{
                    {"9200041", "路面", "正常", "路面完好", "未处理", "上行", "固定点", "路面", "路面", "张三", "", "117.1312", "36.6600"}});

    static void register(HttpServer server) {
        server.createContext("/zhundian/extapi/getRoadCheckWorkList", ZhundianStub::list);
        server.createContext("/zhundian/extapi/getRoadCheckWorkDetail", ZhundianStub::detail);
    }

    private static void list(HttpExchange ex) throws IOException {
        Map<String, String> q = StubHost.query(ex);
        if (!KEY.equals(q.get("sQueryKey"))) {
            StubHost.send(ex, 200, "{\"code\":401,\"msg\":\"sQueryKey 无效\"}");
            return;
        }
        LocalDateTime begin;
        LocalDateTime end;
        try {
            begin = time(q.get("dBeginTimeBegin"), LocalDateTime.MIN);
            end = time(q.get("dBeginTimeEnd"), LocalDateTime.MAX);
        } catch (DateTimeParseException e) {
            StubHost.send(ex, 200, "{\"code\":400,\"msg\":\"时间格式须为 yyyy-MM-dd HH:mm:ss\"}");
            return;
        }
        int start = number(q.get("start"), 0);
        int size = number(q.get("size"), 10);
        List<String> found = new ArrayList<>();
        for (Object[] w : WORKS) {
            LocalDateTime beginTime = beginTime(w);
            if (!beginTime.isBefore(begin) && !beginTime.isAfter(end)) {
                found.add(work(w, beginTime));
            }
        }
        int from = Math.min(found.size(), start * size);
        int to = Math.min(found.size(), from + size);
        StubHost.send(ex, 200, "{\"code\":200,\"total\":" + found.size() + ",\"data\":["
                + String.join(",", found.subList(from, to)) + "]}");
    }

    private static void detail(HttpExchange ex) throws IOException {
        Map<String, String> q = StubHost.query(ex);
        if (!KEY.equals(q.get("sQueryKey"))) {
            StubHost.send(ex, 200, "{\"code\":401,\"msg\":\"sQueryKey 无效\"}");
            return;
        }
        int nId = number(q.get("nId"), -1);
        String[] d = DETAILS.get(nId);
        Object[] w = null;
        for (Object[] work : WORKS) {
            if (work[0].equals(nId)) {
                w = work;
            }
        }
        if (d == null || w == null) {
            StubHost.send(ex, 200, "{\"code\":404,\"msg\":\"巡查任务不存在\"}");
            return;
        }
        List<String> records = new ArrayList<>();
        LocalDateTime at = beginTime(w).plusMinutes(20);
        for (String[] r : RECORDS.getOrDefault(nId, new String[0][])) {
            records.add("{\"nId\":" + r[0] + ",\"sRoad\":\"" + d[1] + "\",\"sValue\":\"" + r[1] + "\",\"sStatus\":\"" + r[2]
                    + "\",\"sCheckMessage\":\"" + r[3] + "\",\"sDoResult\":\"" + r[4] + "\",\"sDir\":\"" + r[5]
                    + "\",\"sType\":\"" + r[6] + "\",\"sKind\":\"" + r[7] + "\",\"sName\":\"" + r[8]
                    + "\",\"sDoPerson\":\"" + r[9] + "\",\"sDoValue\":\"" + r[10] + "\",\"sLongitude\":\"" + r[11]
                    + "\",\"sLatitude\":\"" + r[12] + "\",\"dCreateDate\":\"" + TIME.format(at) + "\"}");
        }
        StubHost.send(ex, 200, "{\"code\":200,\"data\":{\"nId\":" + nId + ",\"sType\":\"" + d[0] + "\",\"sRoad\":\"" + d[1]
                + "\",\"sClass\":\"" + d[2] + "\",\"sKind\":\"" + d[3] + "\",\"sTaskValue\":\"" + d[4]
                + "\",\"sBeginStation\":\"" + d[5] + "\",\"sEndStation\":\"" + d[6] + "\",\"sDoPersonName\":\"" + d[7]
                + "\",\"nCheckPoint\":" + d[8] + ",\"nErrorPoint\":" + d[9] + ",\"recordList\":[" + String.join(",", records) + "]}}");
    }

    private static String work(Object[] w, LocalDateTime beginTime) {
        int minutes = (Integer) w[10];
        String endTime = "巡查中".equals(w[11]) ? "" : TIME.format(beginTime.plusMinutes(minutes));
        return "{\"nId\":" + w[0] + ",\"sNo\":\"" + w[1] + "\",\"sRoadCheckWorkPlanNo\":\"" + w[2] + "\",\"sPlateNo\":\"" + w[3]
                + "\",\"sWeather\":\"" + w[4] + "\",\"nBeginLong\":" + w[5] + ",\"nEndLong\":" + w[6] + ",\"nRunLong\":" + w[7]
                + ",\"dBeginTime\":\"" + TIME.format(beginTime) + "\",\"dEndTime\":\"" + endTime + "\",\"nTime\":" + minutes
                + ",\"sStatus\":\"" + w[11] + "\"}";
    }

    private static LocalDateTime beginTime(Object[] w) {
        return LocalDate.now().minusDays((Integer) w[8]).atTime((Integer) w[9], 0);
    }

    private static LocalDateTime time(String text, LocalDateTime otherwise) {
        return text == null || text.isEmpty() ? otherwise : LocalDateTime.parse(text.trim(), TIME);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
