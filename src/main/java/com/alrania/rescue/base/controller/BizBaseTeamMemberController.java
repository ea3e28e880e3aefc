/*
 * Serves team-member records under /bizBaseTeamMember/v1/. On top of the base controller's
 * operations it adds lookup by user id, a team-scoped paged query, batch delete and a road-limited
 * paged query. The road-limited query first asks the org manager for its road tree. It then
 * gathers every road id found there and adds them as an IN filter on ROAD_ID_ before handing the
 * filter to the member manager.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.valid.AddGroup;
import com.alrania.rescue.base.manager.BizBaseTeamMemberManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseTeamMember;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.vo.OrgInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 巡检救援队伍成员信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizBaseTeamMember/v1/")
@Api(tags = "基础信息-巡检救援队员信息")
@ApiGroup(group = {"group_biz_rescue"})
public class BizBaseTeamMemberController extends BaseController<BizBaseTeamMemberManager, BizBaseTeamMember> {

    // Supplies the road tree; only query uses it, to limit results to roads present in that tree.
    @Resource
    RescueOrgManager orgManager;

    @Override
    @PostMapping(value = "/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(
            @ApiParam(name = "model", value = "实体信息")
            @Validated(value = {AddGroup.class})
            @RequestBody BizBaseTeamMember t) {
        // A false save result becomes FAIL_OPTION. On success the reply carries a success message.
        boolean res = baseService.saveInfo(t);
        if (!res) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "添加失败");
        }
        return new CommonResult<>("添加成功");
    }

    @GetMapping(value = "/user/{userId}")
    @ApiOperation("根据userId找到用户")
    public CommonResult<String> getMemberId(@PathVariable("userId") String userId) {
        // Maps a user id from the path to a member id; whatever getMemberId returns, null
        // included, is wrapped with an empty message.
        String id = baseService.getMemberId(userId);
        return CommonResult.success(id, "");
    }


    @ApiOperation(value = "分页查询-根据队伍查询人员信息")
    @PostMapping(value = "/authByPage")
    public PageList<BizBaseTeamMember> findByPage(@RequestBody QueryFilter<BizBaseTeamMember> queryFilter) {
        // Unlike query below, no road filter is added here; the filter reaches authByPage
        // unchanged.
        return baseService.authByPage(queryFilter);
    }

    @DeleteMapping(value = "/")
    @ApiOperation("根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // ids binds from repeated or comma-separated ids parameters, and Arrays.asList wraps the
        // array as a fixed-size list for deleteByIds.
        boolean result = baseService.deleteByIds(Arrays.asList(ids));
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        // On success a default CommonResult is returned with no message set here.
        return new CommonResult<>();
    }


    /**
     * 分页查询队员信息，仅限路段树中的路段.
     */
    @ApiOperation("分页查询结果")
    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    public PageList<BizBaseTeamMember> query(
            @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizBaseTeamMember> queryFilter) {
        // Each org in the road tree contributes its road list; orgs whose list is null are
        // dropped, so roadList holds only non-null lists.
        List<List<BizBaseRoad>> roadList = orgManager.roadTree().stream().map(OrgInfoVO::getRoadList).filter(Objects::nonNull).collect(Collectors.toList());
        ArrayList<String> roadIds = new ArrayList<>();
        // This shortcut applies only when no org has a road list; an org with an empty list still
        // passes, which can leave roadIds empty.
        if (roadList.isEmpty()) {
            return new PageList<>();
        }
        for (List<BizBaseRoad> roads : roadList) {
            // Null road ids are skipped; an id appearing under two orgs is added twice.
            List<String> ids = roads.stream().map(BizBaseRoad::getId).filter(Objects::nonNull).collect(Collectors.toList());
            roadIds.addAll(ids);
        }
        // Example: lists [r1, r2] and [r3] give roadIds [r1, r2, r3], so ROAD_ID_ IN (r1, r2, r3)
        // is added alongside whatever filters the caller sent.
        queryFilter.addFilter("ROAD_ID_", roadIds, QueryOP.IN);
        return baseService.query(queryFilter);
    }


}
