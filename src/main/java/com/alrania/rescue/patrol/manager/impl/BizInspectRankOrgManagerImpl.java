package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.patrol.dao.BizInspectRankOrgDao;
import com.alrania.rescue.patrol.manager.BizInspectRankOrgManager;
import com.alrania.rescue.patrol.model.BizInspectRankOrg;

import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 排班地点表 服务实现类
 * </p>
 */
@Service
public class BizInspectRankOrgManagerImpl extends BaseManagerImpl<BizInspectRankOrgDao, BizInspectRankOrg> implements BizInspectRankOrgManager {

    /**
     * 根据id获取排班地点名称
     *
     * @param orgId 排班地点id
     * @return String
     */
    @Override
    public String getOrgNameById(String orgId) {
        BizInspectRankOrg rankOrg = getById(orgId);
        // A missing record yields an empty string instead of null, so callers get a non-null value
        // here; a found record may still carry a null name.
        if (Objects.isNull(rankOrg)) {
            return "";
        }
        return rankOrg.getName();
    }
}
