/*
 * Pulls road asset lists (routes, road surfaces, bridges, tunnels, side slopes, roadside
 * facilities and culverts) from a remote HTTP service whose host and port come from YhxtConfig.
 * Each public getter passes its path from YhxtEnum and its element class to getDataByPath. That
 * method first logs in through getToken, then sends an authorised GET and maps the JSON array
 * under "value" onto the given class. A fresh token is requested for every list call, so each list
 * costs two requests, and failures reach callers as BaseException.
 */
package com.alrania.rescue.integrate.consts;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import com.alibaba.fastjson.JSONException;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.exception.BaseException;
import com.alrania.rescue.base.model.BizBaseBridge;
import com.alrania.rescue.base.model.BizBaseCulvert;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseRoadsideFacilities;
import com.alrania.rescue.base.model.BizBaseRoute;
import com.alrania.rescue.base.model.BizBaseSideSlope;
import com.alrania.rescue.base.model.BizBaseTunnel;
import com.alrania.rescue.integrate.config.YhxtConfig;
import com.alrania.rescue.integrate.enums.YhxtEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class YhxtConsts {

    @Autowired
    private YhxtConfig yhxtConfig;

    /**
     * Sends the configured user key as the "account" query parameter to the login path and returns
     * the "token" field of the JSON reply. Network errors, parse errors and a reply without
     * "token" all throw inside the try and are rethrown as one BaseException.
     */
    public String getToken() {
        // 地址拼接
        Map<String, Object> map = new HashMap<>();
        map.put("account", yhxtConfig.getUserKey());
        // The address always uses plain http and is built from the host, a colon, the port and the
        // login path.
        String url = "http://" + yhxtConfig.getUrl() + ":" + yhxtConfig.getPort() + YhxtEnum.TOKEN_URL.getValue();
        try {
            // 调用登录接口获取token
            String resultJson = HttpUtil.get(url, map);
            JSONObject jsonObject = JSONObject.parseObject(resultJson);
            return jsonObject.get("token").toString();
        } catch (Exception e) {
            throw new BaseException("请求token失败", e);
        }
    }

    public List<BizBaseRoute> getRoute() {
        // The unchecked cast holds because toJavaList(clazz) fills the list with instances of the
        // class passed alongside the path; the other getters rely on the same pairing.
        return (List<BizBaseRoute>) getDataByPath(YhxtEnum.ROUTE_URL.getValue(), BizBaseRoute.class);
    }

    public List<BizBaseRoad> getRoad() {
        return (List<BizBaseRoad>) getDataByPath(YhxtEnum.ROAD_URL.getValue(), BizBaseRoad.class);
    }

    public List<BizBaseBridge> getBridge() {
        return (List<BizBaseBridge>) getDataByPath(YhxtEnum.BRIDGE_URL.getValue(), BizBaseBridge.class);
    }

    public List<BizBaseTunnel> getTunnel() {
        return (List<BizBaseTunnel>) getDataByPath(YhxtEnum.TUNNEL_URL.getValue(), BizBaseTunnel.class);
    }

    public List<BizBaseSideSlope> getSideSlope() {
        return (List<BizBaseSideSlope>) getDataByPath(YhxtEnum.SIDE_SLOPE_URL.getValue(), BizBaseSideSlope.class);
    }

    public List<BizBaseRoadsideFacilities> getRoadSideFacilities() {
        return (List<BizBaseRoadsideFacilities>) getDataByPath(YhxtEnum.ROAD_SIDE_FACILITIES_URL.getValue(), BizBaseRoadsideFacilities.class);
    }

    public List<BizBaseCulvert> getCulvert() {
        return (List<BizBaseCulvert>) getDataByPath(YhxtEnum.CULVERT_URL.getValue(), BizBaseCulvert.class);
    }


    /**
     * The url argument is only a path and is reassigned to the full address, so callers must pass
     * a value that starts with "/".
     */
    private List<?> getDataByPath(String url, Class<?> clazz) {
        String token = getToken();
        // 地址拼接
        url = "http://" + yhxtConfig.getUrl() + ":" + yhxtConfig.getPort() + url;
        String result = HttpRequest.get(url)
                .header("Authorization", "Bearer " + token)
                .timeout(-1)
                .execute()
                .body();
        try {
            JSONObject jsonResp = JSONObject.parseObject(result);
            // A false "state" flag counts as failure even when the body parsed.
            if (!jsonResp.getBoolean("state")) {
                throw new BaseException("获取数据失败");
            }
            JSONArray list = jsonResp.getJSONArray("value");

            // An empty array is raised as an error rather than returned, so callers never receive
            // an empty list.
            if (list.isEmpty()) {
                throw new BaseException("未获取到相关信息");
            }

            return list.toJavaList(clazz);
        } catch (JSONException e) {
            throw new BaseException("JSON解析错误", e);
        }
    }
}
