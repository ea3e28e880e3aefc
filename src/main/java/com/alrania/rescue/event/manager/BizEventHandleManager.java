package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.event.dto.EventInfoDto;
import com.alrania.rescue.event.model.BizEventHandle;
import com.alrania.rescue.event.vo.HandInfoVO;

import java.util.List;

/**
 * 事件处置
 *
 */
@SuppressWarnings("ALL")
public interface BizEventHandleManager extends BaseManager<BizEventHandle> {

	/**
	 * 受理
	 *
	 * @param dto dto
	 * @return boolean
	 */
	boolean accept(EventInfoDto dto);

	/**
	 * 根据事件 id 统计流程节点数量
	 *
	 * @param id id
	 * @param node node
	 * @return 数量
	 */
	int countNode(String id, String node);

	/**
	 * 保存
	 *
	 * @param bizEventHandle bizEventHandle
	 * @return boolean
	 */
	boolean saveInfo(BizEventHandle bizEventHandle);

	/**
	 * 流程保存
	 *
	 * @param handle dto
	 * @return boolean
	 */
	boolean savePcInfo(BizEventHandle handle);

	/**
	 * 结束流程保存
	 *
	 * @param handle dto
	 * @return boolean
	 */
	boolean saveEndInfo(BizEventHandle handle);

	/**
	 * 更新
	 *
	 * @param bizEventHandle bizEventHandle
	 * @return boolean
	 */
	boolean updateInfo(BizEventHandle bizEventHandle);

	/**
	 * 获取当前用户事件处置信息
	 *
	 * @param eventId eventId
	 * @return List<HandInfoVO>
	 */
	List<HandInfoVO> getHands(String eventId);

	/**
	 * 获取当前用户事件处置信息
	 *
	 * @param eventId eventId
	 * @return List<HandInfoVO>
	 */
	List<HandInfoVO> getHandInfo(String eventId);

	/**
	 * 批量办结
	 *
	 * @param ids ids
	 * @return CommonResult<String>
	 */
	CommonResult<String> batchFinish(List<String> ids);

}
