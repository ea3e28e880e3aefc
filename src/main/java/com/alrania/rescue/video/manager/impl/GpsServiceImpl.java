/*
 * Parses a JSON event payload and caches the position of each event's device. Each event under
 * params.events has its integer latitude and longitude converted by CoordinateTransform, and the
 * result is written to the cache under a key built from the device index code. Nothing is
 * returned; failures are only logged.
 */
package com.alrania.rescue.video.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.redis.util.RedisUtil;
import com.alrania.rescue.video.manager.GpsService;
import com.alrania.rescue.video.util.CoordinateTransform;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GpsServiceImpl implements GpsService {

    private static final Logger log = LoggerFactory.getLogger(GpsServiceImpl.class);

    @Resource
    private RedisUtil redisUtil;

    @Override
    public void save(String payload) {
        // A missing params or events object, or a non-object entry, stops all remaining events and
        // is only logged; an event that fails on its own data is logged and skipped.
        try {
            JSONObject jsonObject = JSON.parseObject(payload);
            JSONObject params = jsonObject.getJSONObject("params");
            JSONArray events = params.getJSONArray("events");
            for (Object event : events) {
                // Null entries are skipped without logging.
                if (event == null) {
                    continue;
                }
                JSONObject ev = (JSONObject) event;
                try {
                    JSONObject data = ev.getJSONObject("data");
                    // Takes the integer latitude and longitude; the two returned values are used
                    // as indexes 0 and 1.
                    Double[] transform = CoordinateTransform.transformNew(data.getInteger("latitude"), data.getInteger("longitude"));
                    // 日志输出
                    log.debug("经纬度：{} - {}", transform[0], transform[1]);
                    // The key below is "car:gps:" plus the device index code, so a later event for
                    // the same device replaces the earlier value, which is the two converted
                    // values joined by "-".
                    log.debug("deviceIndexCode：{}", data.getString("deviceIndexCode"));
                    // 缓存车辆gps信息，10分钟过期
                    redisUtil.set("car:gps:" + data.getString("deviceIndexCode"), transform[0] + "-" + transform[1], 10 * 60L);
                } catch (Exception e) {
                    // Only this event is lost; the loop continues with the next one.
                    log.error("gps信息保存失败，事件信息为：{}，报错信息为：{}", ev, e.getMessage());
                }
            }
        } catch (Exception e) {
            log.error("gps信息保存失败，payload信息为：{}，报错信息为：{}", payload, e.getMessage());
        }
    }
}
