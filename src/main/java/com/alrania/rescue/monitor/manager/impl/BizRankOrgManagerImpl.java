/*
 * Looks up a team by id and returns its name for display.
 */
package com.alrania.rescue.monitor.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.monitor.dao.BizRankOrgDao;
import com.alrania.rescue.monitor.manager.BizRankOrgManager;
import com.alrania.rescue.monitor.model.BizRankOrg;

import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：队伍表 管理层接口实现类
 * </pre>
 */
@Service
public class BizRankOrgManagerImpl extends BaseManagerImpl<BizRankOrgDao, BizRankOrg> implements BizRankOrgManager {


    /**
     * 根据id查询队伍名称
     *
     * @param orgId
     * @return
     */
    @Override
    public String getOrgNameById(String orgId) {
        // A missing team gives an empty string, so callers can assign it without a null check. A
        // found team returns its name as stored, which may itself be null.
        BizRankOrg rankOrg = getById(orgId);
        //判空
        if (Objects.isNull(rankOrg)) {
            return "";
        } else {
            //不是空就返回名称
            return rankOrg.getName();
        }
    }
}
