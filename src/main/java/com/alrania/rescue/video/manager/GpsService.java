package com.alrania.rescue.video.manager;

/**
 * Implementations receive the raw GPS JSON text and parse it themselves.
 */
public interface GpsService {
    /**
     * 保存gps信息
     *
     * @param payload gps数据
     */
    void save(String payload);
}
