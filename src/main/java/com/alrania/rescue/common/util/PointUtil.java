/*
 * Calls an external route gateway over HTTP GET to map coordinates to stake numbers and back,
 * measure two-point distance, and convert coordinates through its gcj2wgs and wgs2gcj paths. Each
 * method builds a query URL from the configured base URL and a fixed path, parses the body as
 * JSON, and accepts it only when msgState is SUCCESS. The stake and distance methods return
 * msgContent as a string. The two conversion methods split it into a map with lon and lat keys.
 */
package com.alrania.rescue.common.util;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSONException;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.exception.BaseException;
import com.alrania.base.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PointUtil {
    private static final Logger log = LoggerFactory.getLogger(PointUtil.class);
    /**
     * Base address of the gateway, read from the route-gateway.url property. Each path below
     * starts with a slash and is appended directly, so a base ending in a slash yields a double
     * slash.
     */
    @Value("${route-gateway.url}")
    private String BASE_URL_;
    private final String POINT_URL_ ="/route/pointMapping";

    private final String POINT_DISTANCE_URL_ ="/route/lineSpace";
    private final String MAPPING_POINT_URL_ = "/route/mappingPoint";

    private static final String GCJ2_WGS = "/route/gcj2wgs";
    private static final String WGS_GCJ2 = "/route/wgs2gcj";

    //获取百米桩
    public String pointMapping(double lat,double lon,String pointType,String routeCode,String upDown) {
        // %f renders the coordinates with six decimals, so 30.1234567 is sent as 30.123457.
        // encodeParam turns a null upDown into the text null.
        String urlStr = String.format("%s%s?lat=%f&lon=%f&pointType=%s&routeCode=%s&upDown=%s", BASE_URL_, POINT_URL_, lat, lon ,encodeParam(pointType) ,encodeParam(routeCode),encodeParam(upDown));
        // The request sits outside the try block, so connection errors propagate unwrapped and
        // only JSON parse failures become BaseException.
        String result = HttpRequest.get(urlStr).timeout(-1).execute().body();
        try {
            // 使用 fastjson 解析 JSON 字符串
            JSONObject jsonResp = JSONObject.parseObject(result);
            // A null parse result is reported as a parse error rather than causing a
            // NullPointerException below.
            if (jsonResp == null) {
                throw new BaseException("JSON解析错误");
            }
            // 提取 msgState 字段的值
            String msgState = jsonResp.getString("msgState");
            if (!"SUCCESS".equals(msgState)) {
                throw new BaseException("获取数据失败");
            }
            // 提取 msgContent 字段的值
            String msgContent = jsonResp.getString("msgContent");
            if (msgContent == null) {
                throw new BaseException("未获取到相关信息");
            }
            return msgContent;
        } catch (JSONException e) {
            throw new BaseException("JSON解析错误", e);
        }
    }

    //桩号转经纬度
    public String mappingPoint(String pointType, String routeCode,double stakeNum,String upDown) {
        String urlStr = String.format("%s%s?pointType=%s&routeCode=%s&stakeNum=%f&upDown=%s", BASE_URL_, MAPPING_POINT_URL_, encodeParam(pointType), encodeParam(routeCode) ,stakeNum,encodeParam(upDown));
        String result = HttpRequest.get(urlStr).timeout(-1).execute().body();
        try {
            // 使用 fastjson 解析 JSON 字符串
            JSONObject jsonResp = JSONObject.parseObject(result);
            if (jsonResp == null) {
                throw new BaseException("JSON解析错误");
            }
            // 提取 msgState 字段的值
            String msgState = jsonResp.getString("msgState");
            if (!"SUCCESS".equals(msgState)) {
                throw new BaseException("获取数据失败");
            }
            // 提取 msgContent 字段的值
            String msgContent = jsonResp.getString("msgContent");
            if (msgContent == null) {
                throw new BaseException("未获取到相关信息");
            }
            // An msgContent of exactly {} is returned as an empty string. Any other content, such
            // as a populated object, is passed through unchanged.
            return !msgContent.equals("{}") ? msgContent : "";
        } catch (JSONException e) {
            throw new BaseException("JSON解析错误", e);
        }
    }

    //求两点间距离
    public String distancePoint(double qdLat,double qdLon,double zdLat,double zdLon) {
        // The start point uses %f and the end point %s, so 30.5 is sent as 30.500000 for qd_lat
        // but as 30.5 for zd_lat. %s uses Double.toString, which writes very small or large values
        // in E notation.
        String urlStr = String.format("%s%s?qd_lat=%f&qd_lon=%f&zd_lat=%s&zd_lon=%s", BASE_URL_, POINT_DISTANCE_URL_, qdLat, qdLon ,zdLat ,zdLon);
        String result = HttpRequest.get(urlStr).timeout(-1).execute().body();
        try {
            JSONObject jsonResp = JSONObject.parseObject(result);
            if (jsonResp == null) {
                throw new BaseException("JSON解析错误");
            }
            String msgState = jsonResp.getString("msgState");
            if (!"SUCCESS".equals(msgState)) {
                throw new BaseException("获取数据失败");
            }
            String msgContent = jsonResp.getString("msgContent");
            if (msgContent == null) {
                throw new BaseException("未获取到相关信息");
            }
            return msgContent;
        } catch (JSONException e) {
            throw new BaseException("JSON解析错误", e);
        }
    }

    /**
     * Returns null when either coordinate is null and an empty map when msgContent is missing or
     * contains 超范围. Otherwise it returns a map built from a comma-separated pair, for example
     * 116.397,39.908 gives lon 116.397 and lat 39.908.
     */
    public Map<String, String> Gcj2ToWgs84( Double lng, Double lat) {
        if (lng != null && lat != null) {
            // The Doubles are formatted with %s and not URL-encoded, so their Double.toString form
            // is sent as is.
            String urlStr = String.format("%s%s?lon=%s&lat=%s", BASE_URL_, GCJ2_WGS, lng, lat);
            try {
                // Here the request is inside the try, but the catch covers only JSONException and
                // NumberFormatException, so HTTP errors still propagate unchanged.
                String result = HttpRequest.get(urlStr).timeout(-1).execute().body();
                JSONObject jsonResp = JSONObject.parseObject(result);
                if (jsonResp == null) {
                    throw new BaseException("JSON解析错误或数据格式异常");
                }
                if (!"SUCCESS".equals(jsonResp.getString("msgState"))) {
                    throw new BaseException("坐标转换失败：" + jsonResp.toJSONString());
                }
                String msgContent = jsonResp.getString("msgContent");
                // An out-of-range reply is a soft failure: it is logged and yields an empty map,
                // which callers must tell apart from the null returned for missing input.
                if (msgContent == null || msgContent.contains("超范围")) {
                    log.warn("坐标转换失败，原因：{}", msgContent);
                    return Collections.emptyMap();
                }
                String[] coordinates = msgContent.split(",");
                // Exactly two parts are required. A reply like 1,2,3 or one without a comma raises
                // BaseException.
                if (coordinates.length != 2) {
                    throw new BaseException("返回数据格式异常: " + msgContent);
                }
                // The first value is taken as longitude and the second as latitude. trim drops
                // spaces such as the one in 116.397, 39.908.
                String lon = coordinates[0].trim();
                String latVal = coordinates[1].trim();
                Map<String, String> map = new HashMap<>();
                map.put("lon", lon);
                map.put("lat", latVal);
                return map;
            } catch (JSONException | NumberFormatException e) {
                throw new BaseException("JSON解析错误或数据格式异常", e);
            }
        }else{
            return null;
        }
    }
    /**
     * Same contract as Gcj2ToWgs84, except that empty strings also return null and the inputs are
     * URL-encoded before sending.
     */
    public Map<String, String> Wgs84ToGcj2( String lng, String lat) {
        if (!StringUtil.isEmpty(lng) && !StringUtil.isEmpty(lat)) {
            // The values are URL-encoded, so reserved characters are escaped; for example, a space
            // becomes +.
            String urlStr = String.format("%s%s?lon=%s&lat=%s", BASE_URL_, WGS_GCJ2, encodeParam(lng), encodeParam(lat));
            try {
                String result = HttpRequest.get(urlStr).timeout(-1).execute().body();
                JSONObject jsonResp = JSONObject.parseObject(result);
                if (jsonResp == null) {
                    throw new BaseException("JSON解析错误或数据格式异常");
                }
                if (!"SUCCESS".equals(jsonResp.getString("msgState"))) {
                    throw new BaseException("坐标转换失败：" + jsonResp.toJSONString());
                }
                String msgContent = jsonResp.getString("msgContent");
                if (msgContent == null || msgContent.contains("超范围")) {
                    log.warn("坐标转换失败，原因：{}", msgContent);
                    return Collections.emptyMap();
                }
                String[] coordinates = msgContent.split(",");
                if (coordinates.length != 2) {
                    throw new BaseException("返回数据格式异常: " + msgContent);
                }
                String lon = coordinates[0].trim();
                String latVal = coordinates[1].trim();
                Map<String, String> map = new HashMap<>();
                map.put("lon", lon);
                map.put("lat", latVal);
                return map;
            } catch (JSONException | NumberFormatException e) {
                throw new BaseException("JSON解析错误或数据格式异常", e);
            }
        }else{
            return null;
        }
    }

    /**
     * Encodes a query value as UTF-8 form data. String.valueOf maps null to the text null before
     * encoding, so a missing value is never left out of the URL.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
