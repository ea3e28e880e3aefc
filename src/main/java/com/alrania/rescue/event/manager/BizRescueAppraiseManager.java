package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizRescueAppraise;
import com.alrania.rescue.file.model.BizRescueFileCommon;

import java.util.List;

/**
 * 施救验收评价
 *
 */
@SuppressWarnings("ALL")
public interface BizRescueAppraiseManager extends BaseManager<BizRescueAppraise> {

	/**
	 * 保存
	 *
	 * @param bizRescueAppraise bizRescueAppraise
	 * @return boolean
	 */
	boolean saveInfo(BizRescueAppraise bizRescueAppraise);

	/**
	 * 更新
	 *
	 * @param bizRescueAppraise bizRescueAppraise
	 * @return boolean
	 */
	boolean updateInfo(BizRescueAppraise bizRescueAppraise);

	/**
	 * 获取信息
	 *
	 * @param id id
	 * @return BizRescueAppraise
	 */
	BizRescueAppraise getInfo(String id);

	/**
	 * 调查痕迹文件列表
	 *
	 * @param id id
	 * @return List<BizRescueFileCommon>
	 */
	List<BizRescueFileCommon> getRescueFileCommons(String id);

	/**
	 * 实施评分
	 *
	 * @return boolean
	 */
	boolean bathRatings();

}
