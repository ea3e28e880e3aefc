/*
 * Serves team records under /bizBaseTeam/v1/. It overrides the base controller's lookup, create
 * and update so they go through the manager's team-specific methods, and adds a paged query and a
 * detail view returning a TeamInfoVO. Each handler passes its input straight to baseService and
 * returns or wraps what comes back.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.rescue.base.manager.BizBaseTeamManager;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.base.vo.TeamInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 巡检救援队伍信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizBaseTeam/v1/")
@Api(tags = "巡检救援队伍信息")
@ApiGroup(group = {"group_biz_rescue"})
public class BizBaseTeamController extends BaseController<BizBaseTeamManager, BizBaseTeam> {

    // POST /bizBaseTeam/v1/query takes paging and filter settings in the JSON body and returns the
    // manager's page bare, not inside a CommonResult.
    @PostMapping(value = "/query")
    @ApiOperation(value = "分页查询", httpMethod = "POST", notes = "分页查询")
    public PageList<BizBaseTeam> query(@RequestBody QueryFilter<BizBaseTeam> queryFilter) {
        return baseService.findByPage(queryFilter);
    }

    @Override
    @GetMapping(value = "/{id}")
    @ApiOperation("根据id查询实体")
    public BizBaseTeam getById(
            @ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // The entity is returned as is; what an unknown id yields is decided by findById.
        return baseService.findById(id);
    }

    // Only constraints in AddGroup are checked on the body; a violation rejects the request before
    // saveInfo runs.
    @Override
    @PostMapping(value = "/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(
            @ApiParam(name = "model", value = "实体信息")
            @Validated(value = {AddGroup.class})
            @RequestBody BizBaseTeam t) {
        baseService.saveInfo(t);
        // The reply reports success whenever saveInfo returns without throwing.
        return new CommonResult<>(true, "添加成功");
    }

    // Validation here uses UpdateGroup, so constraints placed only in AddGroup are not applied on
    // update.
    @Override
    @PutMapping(value = "/")
    @ApiOperation("更新实体")
    public CommonResult<String> updateById(
            @ApiParam(name = "model", value = "实体信息")
            @Validated(value = {UpdateGroup.class})
            @RequestBody BizBaseTeam t) {
        boolean res = baseService.updateInfo(t);
        // A false result from updateInfo maps to FAIL_OPTION; true gives the plain success
        // message.
        if (!res) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        } else {
            return new CommonResult<>("更新实体成功");
        }
    }


    // Reads the id from the query string, e.g. getTeamData?id=7, unlike getById, which takes it
    // from the path.
    @GetMapping(value = "/getTeamData")
    @ApiOperation("根据id查询实体")
    public CommonResult<TeamInfoVO> getTeamData(@RequestParam("id") String id) {
        TeamInfoVO vo = baseService.findTeamInfoById(id);
        // The VO is wrapped with an empty message even when the manager returns null.
        return CommonResult.success(vo, "");
    }

}
