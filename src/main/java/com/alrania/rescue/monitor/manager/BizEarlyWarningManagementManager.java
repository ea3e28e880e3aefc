/*
 * Service contract for warning records, adding Excel import, export, a weather step, a regional
 * view by road, and batch confirmation and publishing.
 */
package com.alrania.rescue.monitor.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.monitor.dto.EarlyWarningConfirmationDto;
import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 预警信息管理管理的抽象方法类
 */
public interface BizEarlyWarningManagementManager extends BaseManager<BizEarlyWarningManagement> {

    /**
     * Returns a success flag, and one service area id and name cover the whole list.
     */
    boolean importExcel(List<BizEarlyWarningManagement> dataList, String serviceAreaId, String serviceAreaName);

    void export(HttpServletResponse response, QueryFilter<BizEarlyWarningManagement> queryFilter) throws Exception;


    /**
     * Takes no arguments and returns nothing, so it acts only through side effects.
     */
    void cyWeather();

    /**
     * Returns JSON, unlike the list that the DAO gives for the same road id.
     */
    JSONObject getRegional(String roadId);

    /**
     * Acts on the id list in the DTO and returns a boolean flag.
     */
    boolean bhConfirmation(EarlyWarningConfirmationDto earlyWarningConfirmationDto);
    //发布
    boolean publish(BizEarlyWarningManagement entity);
}
