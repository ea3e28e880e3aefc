package com.alrania.rescue.event.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.event.dto.FullEventDto;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.vo.CountEventByTimeVO;
import com.alrania.rescue.event.vo.EventInfoVO;
import com.alrania.rescue.event.vo.EventLedgerVO;
import com.alrania.rescue.event.vo.TrafficControlIlboVO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;

/**
 * 事件信息
 *
 */
@SuppressWarnings("ALL")
public interface BizEventInfoManager extends BaseManager<BizEventInfo> {

	/**
	 * 上报保存
	 *
	 * @param info info
	 * @return boolean
	 */
	boolean saveInfo(BizEventInfo info);

	/**
	 * 更新
	 *
	 * @param info info
	 * @return boolean
	 */
	boolean updateInfo(BizEventInfo info);

	/**
	 * 指配
	 *
	 * @param dto dto
	 * @return boolean
	 */
	boolean appoint(FullEventDto dto);

	/**
	 * 取消
	 *
	 * @param id id
	 * @return boolean
	 */
	boolean cancel(String id);

	/**
	 * 办结
	 *
	 * @param info info
	 * @return boolean
	 */
	boolean end(BizEventInfo info);

	/**
	 * 根据id获取
	 *
	 * @param id id
	 * @return EventInfoVO
	 */
	EventInfoVO getInfoById(String id);

	/**
	 * 根据id获取
	 *
	 * @param id id
	 * @return EventInfoVO
	 */
	EventInfoVO getFullInfoById(String id);

	/**
	 * 权限查询
	 *
	 * @param queryFilter queryFilter
	 * @return PageList
	 */
	PageList<BizEventInfo> queryByPower(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 自定义查询
	 *
	 * @param queryFilter queryFilter
	 * @return PageList
	 */
	PageList<BizEventInfo> queryByIPage(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 事件任务列表
	 *
	 * @param queryFilter queryFilter
	 * @return PageList
	 */
	PageList<BizEventInfo> eventList(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 指挥调度二级页面数据推送
	 *
	 * @param queryFilter queryFilter
	 * @return PageList
	 */
	PageList<BizEventInfo> pushTaskList(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 事件概述统计
	 *
	 * @param queryFilter queryFilter
	 * @return CommonResult<JSONObject>
	 */
	CommonResult<JSONObject> countEventByType(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 按时间统计区间内的事件报警情况数据
	 *
	 * @param queryFilter queryFilter
	 * @return CommonResult<List<CountEventByTimeVO>>
	 */
	CommonResult<List<CountEventByTimeVO>> countEventByTime(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 导出台账
	 *
	 * @param queryFilter queryFilter
	 * @return ResponseEntity<Resource>
	 */
	ResponseEntity<Resource> exportLedger(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 事件任务台账
	 *
	 * @param queryFilter queryFilter
	 * @return EventLedgerVO
	 */
	EventLedgerVO getEventTaskLedger(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 事件任务台账
	 *
	 * @param response response response
	 * @param queryFilter queryFilter
	 */
	void EventLedgerExport(HttpServletResponse response, QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 运行情况日报表
	 *
	 * @param queryFilter queryFilter
	 * @return PageList<TrafficControlIlboVO>
	 */
	PageList<TrafficControlIlboVO> runInfoDayReport(QueryFilter<BizEventInfo> queryFilter);

	/**
	 * 运行情况月报表
	 *
	 * @param queryFilter queryFilter
	 * @return JSONObject
	 */
	JSONObject runInfoMonthReport(QueryFilter<BizEventInfo> queryFilter);

}
