package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.vo.CountCompensationNumVO;
import com.alrania.rescue.event.vo.CountCompensationTypeVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 路损赔偿信息
 *
 */
@SuppressWarnings("ALL")
public interface BizCompensationInfoManager extends BaseManager<BizCompensationInfo> {

	/**
	 * 保存
	 *
	 * @param bizCompensationInfo bizCompensationInfo
	 * @return boolean
	 */
	boolean saveInfo(BizCompensationInfo bizCompensationInfo);

	/**
	 * 更新
	 *
	 * @param bizCompensationInfo bizCompensationInfo
	 * @return boolean
	 */
	boolean updateInfo(BizCompensationInfo bizCompensationInfo);

	/**
	 * 导出
	 *
	 * @param response response
	 * @param request request
	 * @param queryFilter queryFilter
	 */
	void export(HttpServletResponse response, HttpServletRequest request, QueryFilter<BizCompensationInfo> queryFilter);

	/**
	 * getById
	 *
	 * @param id id
	 * @return com.alrania.rescue.event.model.BizCompensationInfo
	 */
	BizCompensationInfo getById(String id);

	/**
	 * 按肇事频率统计
	 *
	 * @param queryFilter queryFilter
	 * @return CommonResult<List<CountCompensationNumVO>>
	 */
	CommonResult<List<CountCompensationNumVO>> countFrequency(QueryFilter<BizCompensationInfo> queryFilter);

	/**
	 * 按赔偿类型统计
	 *
	 * @param queryFilter queryFilter
	 * @return CommonResult<List<CountCompensationTypeVO>>
	 */
	CommonResult<List<CountCompensationTypeVO>> countType(QueryFilter<BizCompensationInfo> queryFilter);

}
