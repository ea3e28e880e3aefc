package com.alrania.rescue.event.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.vo.CountRescueByUserVO;
import com.alrania.rescue.event.vo.RescueLedgerVO;

import java.time.LocalDateTime;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;

/**
 * 施救信息
 *
 */
@SuppressWarnings("ALL")
public interface BizRescueInfoManager extends BaseManager<BizRescueInfo> {

	/**
	 * 根据事件id 统计 状态数
	 *
	 * @param eventId eventId
	 * @param statuses statuses
	 * @return int
	 */
	int countByEventId(String eventId, List<Integer> statuses);

	/**
	 * 保存
	 *
	 * @param bizRescueInfo bizRescueInfo
	 * @return boolean
	 */
	boolean saveInfo(BizRescueInfo bizRescueInfo);

	/**
	 * 更新
	 *
	 * @param bizRescueInfo bizRescueInfo
	 * @return boolean
	 */
	boolean updateInfo(BizRescueInfo bizRescueInfo);

	/**
	 * 指配
	 *
	 * @param dto dto
	 * @return boolean
	 */
	boolean appoint(BizRescueInfo dto);

	/**
	 * 取消
	 *
	 * @param id id
	 * @return boolean
	 */
	boolean cancel(String id);

	/**
	 * 根据id获取
	 *
	 * @param id id
	 * @return BizRescueInfo
	 */
	BizRescueInfo getDetailById(String id);

	/**
	 * 根据事件id获取
	 *
	 * @param id id
	 * @return List<BizRescueInfo>
	 */
	List<BizRescueInfo> getDetailByEventId(String id);

	/**
	 * 筛选此次步骤的执行人
	 *
	 * @param id id
	 * @param node node
	 * @param now now
	 * @return BizRescueHandle
	 */
	BizRescueHandle setUser(String id, String node, LocalDateTime now);

	/**
	 * 权限查询
	 *
	 * @param queryFilter queryFilter
	 * @return PageList
	 */
	PageList<BizRescueInfo> queryByPower(QueryFilter<BizRescueInfo> queryFilter);

	/**
	 * 自定义查询
	 *
	 * @param queryFilter queryFilter
	 * @return PageList
	 */
	PageList<BizRescueInfo> queryByAppraise(QueryFilter<BizRescueInfo> queryFilter);

	/**
	 * 根据id集合删除
	 *
	 * @param ids ids
	 * @return boolean
	 */
	boolean removeBath(List<String> ids);

	/**
	 * 施救任务推送列表(指挥调度)
	 *
	 * @param queryFilter queryFilter
	 * @return PageList<BizRescueInfo>
	 */
	PageList<BizRescueInfo> pushTaskList(QueryFilter<BizRescueInfo> queryFilter);

	/**
	 * 施救任务按人统计
	 *
	 * @param queryFilter queryFilter
	 * @return CommonResult
	 */
	CommonResult<List<CountRescueByUserVO>> countByUser(QueryFilter<BizRescueInfo> queryFilter);

	/**
	 * 施救任务按道路统计
	 *
	 * @param queryFilter queryFilter
	 * @return CommonResult
	 */
	CommonResult<JSONObject> countByRoad(QueryFilter<BizRescueInfo> queryFilter);

	/**
	 * 导出施救台账
	 *
	 * @param queryFilter queryFilter
	 * @return ResponseEntity
	 */
	ResponseEntity<Resource> exportLedger(QueryFilter<BizRescueInfo> queryFilter);

	/**
	 * 施救任务台账
	 *
	 * @param queryFilter queryFilter
	 * @return RescueLedgerVO
	 */
	RescueLedgerVO getTaskLedger(QueryFilter<BizRescueInfo> queryFilter);

	/**
	 * 施救任务台账
	 *
	 * @param response response response
	 * @param queryFilter queryFilter
	 */
	void ledgerExport(HttpServletResponse response, QueryFilter<BizRescueInfo> queryFilter);

}
