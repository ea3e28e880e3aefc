/*
 * Registers team members and serves member lookups, paging and deletion. saveInfo runs in one
 * transaction. It validates the phone number and rejects a phone already stored as a member
 * account. It then resolves the organization from the member's road, picks a role from type and
 * post, and reuses or creates the login user keyed by that phone. Last, it saves the member and
 * links the user to the role and the organization. Every failure is a thrown exception, which
 * rolls the transaction back. deleteByIds removes bind rows before the members they point to, also
 * in one transaction.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.UniqueIdUtil;
import com.alrania.rescue.base.dao.BizBaseTeamMemberDao;
import com.alrania.rescue.base.manager.BizBaseTeamManager;
import com.alrania.rescue.base.manager.BizBaseTeamMemberManager;
import com.alrania.rescue.base.manager.BizBindMemberManager;
import com.alrania.rescue.base.model.BizBaseTeamMember;
import com.alrania.rescue.base.model.BizBindMember;
import com.alrania.rescue.uc.manager.RescueOrgUserManager;
import com.alrania.rescue.uc.manager.RescuePwdStrategyManager;
import com.alrania.rescue.uc.manager.RescueRoleManager;
import com.alrania.rescue.uc.manager.RescueUserManager;
import com.alrania.rescue.uc.manager.RescueUserRoleManager;
import com.alrania.rescue.uc.model.OrgUser;
import com.alrania.rescue.uc.model.Role;
import com.alrania.rescue.uc.model.User;
import com.alrania.rescue.uc.model.UserRole;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 业务实现 成员信息表 Manager实现
 * </p>
 *
 */
@Service
public class BizBaseTeamMemberManagerImpl extends BaseManagerImpl<BizBaseTeamMemberDao, BizBaseTeamMember> implements BizBaseTeamMemberManager {

    /**
     * Supplies the default password policy whose initial password is given to newly created users.
     */
    @Autowired
    RescuePwdStrategyManager pwdStrategyManager;

    /**
     * Looks up login users by account and saves new ones.
     */
    @Autowired
    RescueUserManager userManager;

    /**
     * Resolves roles by alias for setRole.
     */
    @Autowired
    RescueRoleManager roleManager;

    /**
     * Checks for and batch-saves user-role links.
     */
    @Autowired
    RescueUserRoleManager userRoleManager;

    /**
     * Checks for and batch-saves organization-user links.
     */
    @Autowired
    RescueOrgUserManager orgUserService;

    /**
     * Hashes the initial password before it is stored on a new User.
     */
    @Autowired
    PasswordEncoder passwordEncoder;

    /**
     * Resolves organization ids from road ids in determineOrgId.
     */
    @Autowired
    BizBaseTeamManager teamManager;

    /**
     * Used only by deleteByIds, to remove bind rows before their members.
     */
    @Resource
    BizBindMemberManager bindMemberManager;

    /**
     * All checks run before the first write. The user is created before the member because the
     * member stores the user's id, and the relations come last since they need that id too.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveInfo(BizBaseTeamMember member) {
        // 1. 校验输入
        validateMember(member);

        // 2. 检查是否已存在
        checkExistingUser(member.getTel());

        // 3. 确定组织
        String orgId = determineOrgId(member);

        // 4. 处理角色
        Role role = setRole(member.getType(), member.getPost());
        // setRole returns null for any type other than "1" or "2", or when the alias lookup finds
        // nothing; failing here stops before any row is written.
        if(role ==null){
            throw new BaseException("未找到相应角色，请联系管理员添加");
        }

        // 5. 创建或获取用户
        User user = createOrGetUser(member);
        // 6. 保存成员信息
        saveMemberInfo(member, user);
        // 7. 处理关系
        processUserRelations(user.getId(), role.getId(), orgId);

        // Every failure path throws, so true is the only value ever returned.
        return true;
    }

    /**
     * Type "1" with post "1" maps to alias lxbz, type "1" with any other post to xjry, and type
     * "2" to jyry. Both arguments must be non-null because equals is called on them. For any other
     * type, null is returned.
     */
    Role setRole(String type,String post){
        Role role = null;
        if(type.equals("1")){
           if(post.equals("1")){
               role = roleManager.getByAlias("lxbz");
           }else{
               role = roleManager.getByAlias("xjry");
           }
        }else if(type.equals("2")){
            role = roleManager.getByAlias("jyry");
        }
        return role;
    }




    /**
     * Only a null member or an empty tel is rejected. Later steps call equals on isOut, type and
     * post, so those must also be non-null.
     */
    private void validateMember(BizBaseTeamMember member) {
        if (member == null || StringUtils.isEmpty(member.getTel())) {
            throw new BaseException("成员信息不完整");
        }
    }

    /**
     * Compares the phone against the member account column, which saveMemberInfo fills from tel,
     * so a second registration with the same phone is refused.
     */
    private void checkExistingUser(String tel) {
        LambdaQueryWrapper<BizBaseTeamMember> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizBaseTeamMember::getAccount, tel);
        if (this.count(wrapper) > 0) {
            throw new BaseException("当前用户已存在，请勿重复添加");
        }
    }

    /**
     * isOut must be non-null. With isOut "0" the org comes straight from the road. Otherwise the
     * road's org id is looked up first and then mapped with the member type; for example, isOut
     * "1" and type "2" calls getOrgByRoadId(roadId), then getOutById(thatId, "2").
     */
    private String determineOrgId(BizBaseTeamMember member) {

        String orgId="";

        String roadId =  member.getRoadId();
        if(member.getIsOut().equals("0")){
            orgId = teamManager.getOrgByRoad(roadId);
        }else {
            String orgByRoadId = teamManager.getOrgByRoadId(roadId);
            orgId = teamManager.getOutById(orgByRoadId,member.getType());
        }

        // StringUtils.isEmpty treats both null and "" as missing, so an empty result from either
        // branch aborts the save.
        if (StringUtils.isEmpty(orgId)) {
            throw new BaseException("未找到相应队伍及组织");
        }
        return orgId;
    }

    /**
     * An existing user whose account is the phone is reused unchanged, so that person only gets a
     * new member row and any missing links. A new user gets the phone as both account and mobile,
     * the member name as full name, and the hashed default initial password.
     */
    private User createOrGetUser(BizBaseTeamMember member) {
        User user = this.userManager.getByAccount(member.getTel());
        if (user == null) {
            user = new User();
            user.setUserType(2);
            user.setUserLevel(1);
            user.setFullname(member.getName());
            // getDefault() must return a policy; its plain initial password is hashed before
            // storage.
            user.setPassword(passwordEncoder.encode(this.pwdStrategyManager.getDefault().getInitPwd()));
            user.setAccount(member.getTel());
            user.setMobile(member.getTel());
            user.setStatus(1);
            user.setCreateTime(LocalDateTime.now());
            user.setFrom("member");
            user.setPwdCreateTime(LocalDateTime.now());
            user.setLockedStatus(1);
            user.setIsDelete("0");
            // Callers read user.getId() after this returns, for both the member row and the links.
            this.userManager.save(user);
        }
        return user;
    }

    /**
     * The account is set to tel, the column checkExistingUser queries, and userId ties the member
     * row to the login user.
     */
    private void saveMemberInfo(BizBaseTeamMember member, User user) {
        member.setAccount(member.getTel());
        member.setUserId(user.getId());
        this.save(member);
    }

    /**
     * Each link is inserted only when its check reports it absent, so a reused user who already
     * holds the role or the membership gets no duplicate. Exceptions from the checks are rewrapped
     * as BaseException with the cause kept; the batch saves sit outside the try and propagate as
     * thrown.
     */
    private void processUserRelations(String userId, String roleId, String orgId) {
        List<UserRole> userRoleList = new ArrayList<>();
        List<OrgUser> orgUserList = new ArrayList<>();

        try {
            if (!this.userRoleManager.checkSameUserRole(userId, roleId)) {
                userRoleList.add(createUserRole(userId, roleId));
            }

            if (!this.orgUserService.checkOrgUser(orgId, userId)) {
                orgUserList.add(createOrgUser(orgId, userId));
            }
        } catch (Exception e) {
            throw new BaseException("处理用户关系时出错: " + e.getMessage(), e);
        }

        // Each list holds at most one entry; the empty check skips saveBatch when nothing is new.
        if (!CollectionUtils.isEmpty(userRoleList)) {
            this.userRoleManager.saveBatch(userRoleList);
        }

        if (!CollectionUtils.isEmpty(orgUserList)) {
            this.orgUserService.saveBatch(orgUserList);
        }
    }

    /**
     * The id is assigned here from UniqueIdUtil before the batch save.
     */
    private UserRole createUserRole(String userId, String roleId) {
        UserRole userRole = new UserRole();
        userRole.setId(UniqueIdUtil.getSuid());
        userRole.setRoleId(roleId);
        userRole.setUserId(userId);
        return userRole;
    }

    /**
     * The link sets isRelActive to 1 and both isCharge and isMaster to 0.
     */
    private OrgUser createOrgUser(String orgId, String userId) {
        OrgUser orgUser = new OrgUser();
        orgUser.setId(UniqueIdUtil.getSuid());
        orgUser.setUserId(userId);
        orgUser.setOrgId(orgId);
        orgUser.setIsRelActive(1);
        orgUser.setIsCharge(0);
        orgUser.setIsMaster(0);
        return orgUser;
    }

    /**
     * limit 1 keeps getOne from throwing when several member rows share a user id; the first row
     * the database returns wins. An empty string, not null, means no member was found.
     */
    @Override
    public String getMemberId(String userId) {
        LambdaQueryWrapper<BizBaseTeamMember> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizBaseTeamMember::getUserId, userId).last("limit 1");
        BizBaseTeamMember member = this.getOne(wrapper);
        if (member != null) {
            return member.getId();
        }
        return "";
    }

    @Override
    public PageList<BizBaseTeamMember> authByPage(QueryFilter<BizBaseTeamMember> queryFilter) {
        // The soft-delete filter on alias tm is added to the caller's QueryFilter before it is
        // converted into the page and wrapper.
        queryFilter.addFilter("tm.IS_DELE_","0", QueryOP.EQUAL);
        IPage<BizBaseTeamMember> iPage = baseMapper.authByPage(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(iPage);
    }

    /**
     * Bind rows referencing the members are removed first, then the members. Both removals share
     * one transaction, so a failure in either undoes both.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByIds(List<String> ids) {
        LambdaQueryWrapper<BizBindMember> teamCarWrapper = new LambdaQueryWrapper<>();
        teamCarWrapper.in(BizBindMember::getMemberId, ids);
        bindMemberManager.remove(teamCarWrapper);

        LambdaQueryWrapper<BizBaseTeamMember> carWrapper = new LambdaQueryWrapper<>();
        carWrapper.in(BizBaseTeamMember::getId, ids);
        return this.remove(carWrapper);
    }

    /**
     * Passes the team id to the mapper's getMemberById query, which returns a list.
     */
    @Override
    public List<BizBaseTeamMember> getMemberById(String teamId) {
        return baseMapper.getMemberById(teamId);
    }

    /**
     * Overrides the inherited getById to use the mapper's findById query instead of the default
     * select.
     */
    @Override
    public BizBaseTeamMember getById(Serializable id){
        return baseMapper.findById(id);
    }

    @Override
    public PageList<BizBaseTeamMember> query(QueryFilter<BizBaseTeamMember> queryFilter) {
        // Same soft-delete filter as authByPage, with the column written in lower case.
        queryFilter.addFilter("tm.is_dele_","0", QueryOP.EQUAL);
        IPage<BizBaseTeamMember> iPage = baseMapper.query(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(iPage);
    }
}
