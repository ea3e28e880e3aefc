package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.patrol.model.BizInspectRankUser;
import com.alrania.rescue.patrol.vo.InspectRankUserVo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 巡视人员值班信息 服务类
 * </p>
 *
 */
public interface BizInspectRankUserManager extends BaseManager<BizInspectRankUser> {

    /**
     * 根据组织、起止时间查询排班
     *
     * @param orgIds
     * @param times
     * @param id
     * @return List<InspectRankUserVo>
     */
    List<InspectRankUserVo> findMonthArrangeInfo(String orgIds, String times, String id);

    /**
     * 导入修改排班信息
     *
     * @param file
     * @param rankId
     */
    CommonResult importRankUsers(MultipartFile file, String rankId);
}
