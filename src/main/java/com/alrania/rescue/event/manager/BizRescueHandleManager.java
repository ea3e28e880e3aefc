package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.dto.RescueInfoDto;
import com.alrania.rescue.event.model.BizRescueHandle;

/**
 * 施救处置
 *
 */
@SuppressWarnings("ALL")
public interface BizRescueHandleManager extends BaseManager<BizRescueHandle> {

	/**
	 * 统计信息
	 *
	 * @param id 施救信息id
	 * @param node 节点
	 * @return 数量
	 */
	int countNode(String id, String node);

	/**
	 * 保存
	 *
	 * @param bizRescueHandle bizRescueHandle
	 * @return boolean
	 */
	boolean saveInfo(BizRescueHandle bizRescueHandle);

	/**
	 * 更新
	 *
	 * @param bizRescueHandle bizRescueHandle
	 * @return boolean
	 */
	boolean updateInfo(BizRescueHandle bizRescueHandle);

	/**
	 * 受理
	 *
	 * @param dto dto
	 * @return boolean
	 */
	boolean accept(RescueInfoDto dto);

	/**
	 * 参与人员处置状态修改
	 *
	 * @return BizRescueHandle
	 */
	BizRescueHandle setHands();

}
