/*
 * Extends the generic team-member manager with a save that reports success, a separate paged
 * query, and batch deletion by a list of ids. It also adds two lookups that take one ids string,
 * one returning a string and one a member list.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.base.model.BizBaseTeamMember;

import java.util.List;

/**
 * <p>
 * 班组成员 服务类
 * </p>
 *
 */
public interface BizBaseTeamMemberManager extends BaseManager<BizBaseTeamMember> {


    boolean saveInfo(BizBaseTeamMember baseTeamMember);

    String getMemberId(String ids);

    PageList<BizBaseTeamMember> authByPage(QueryFilter<BizBaseTeamMember> queryFilter);

    boolean deleteByIds(List<String> ids);

    List<BizBaseTeamMember> getMemberById(String ids);
}
