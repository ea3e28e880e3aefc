/*
 * Exposes read-only GET endpoints under /uc/org/ that return organisation, road and team trees.
 * Each handler makes one call to the injected RescueOrgManager and wraps the result with
 * CommonResult.success and an empty message. All tree building and id scoping happens in the
 * manager, not here.
 */
package com.alrania.rescue.uc.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.vo.OrgInfoVO;
import com.alrania.rescue.uc.vo.OrganizeInfoVO;
import com.alrania.rescue.uc.vo.RoadSegmentLevelVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/uc/org/")
@Api(tags = "组织管理")
@ApiGroup(group = "group_biz_rescue")
public class RescueOrgController {

    @Resource
    RescueOrgManager orgManager;

    @GetMapping("/orgTree")
    @ApiOperation("组织树")
    public CommonResult<?> orgTree() {
        List<OrgInfoVO> orgs = orgManager.orgTree();
        return CommonResult.success(orgs, "");
    }

    @GetMapping("/roadTree")
    @ApiOperation("组织路段树")
    public CommonResult<?> roadTree() {
        List<OrgInfoVO> orgs = orgManager.roadTree();
        return CommonResult.success(orgs, "");
    }

    /**
     * The /into/ endpoints return a single root node with its children nested inside it, rather
     * than a flat list of organisations.
     */
    @GetMapping("/into/roadTree")
    @ApiOperation("新版-组织路段树")
    public CommonResult<?> roadNode() {
        OrganizeInfoVO vos = orgManager.roadNode();
        return CommonResult.success(vos, "");
    }

    @GetMapping("/into/orgTree")
    @ApiOperation("新版-组织树")
    public CommonResult<?> orgNode() {
        OrganizeInfoVO vos = orgManager.orgNode();
        return CommonResult.success(vos, "");
    }

    @GetMapping("/teamTree")
    @ApiOperation("组织队伍树")
    public CommonResult<?> teamTree(@RequestParam(required = false,value = "type") String type) {
        RoadSegmentLevelVO vo = orgManager.teamTree(type);
        return CommonResult.success(vo, "");
    }
    @GetMapping("/countTeamTree")
    @ApiOperation("组织路段树-统计人员")
    public CommonResult<?> countRoadTree() {
        // The response holds per-organisation member counts under the root, plus their total on
        // the root itself.
        return CommonResult.success(orgManager.countRoadTree(), "");
    }

}
