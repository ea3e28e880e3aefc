/*
 * Serves electronic-fence records under /bizElectronicFenec/v1/. It adds a road-segment tree, a
 * fence lookup by team ids and a delete by team ids to the base controller's operations, each
 * passing its parameter to the manager unchanged.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.BizElectronicFenecManager;
import com.alrania.rescue.base.model.BizElectronicFenec;
import com.alrania.rescue.uc.vo.RoadSegmentLevelVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "电子围栏点位信息")
@ApiGroup(group = {"group_biz_rescue"})
/**
 * <p>
 * 电子围栏表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizElectronicFenec/v1/")
public class BizElectronicFenecController extends BaseController<BizElectronicFenecManager, BizElectronicFenec> {

    // Mapped to /fenecTree while the method is named teamTree; type is optional and reaches
    // fenecTree as null when omitted.
    @GetMapping("/fenecTree")
    @ApiOperation("组织队伍树")
    public CommonResult<RoadSegmentLevelVO> teamTree(@RequestParam(required = false, value = "type") String type) {
        RoadSegmentLevelVO orgs = baseService.fenecTree(type);
        return CommonResult.success(orgs, "");
    }

    @GetMapping("/getFenec")
    @ApiOperation("根据队伍查询电子围栏")
    public CommonResult<List<?>> getFenec(@RequestParam(required = false, value = "teamIds") String teamIds) {
        // teamIds is passed on as one raw string, not split here, and is null when the parameter
        // is omitted.
        List<BizElectronicFenec> orgs = baseService.getFenec(teamIds);
        return CommonResult.success(orgs, "");
    }

    // The team ids arrive in the path of a POST, not through a DELETE mapping.
    @PostMapping("/delete/{teamIds}")
    @ApiOperation("根据队伍查询电子围栏")
    public CommonResult<String> deleteByTeamIds(@PathVariable("teamIds") String teamIds) {
        boolean delete = baseService.deleteByTeam(teamIds);
        // The success flag mirrors the manager's result and also picks the message: false gives
        // (false, "删除失败").
        return new CommonResult<>(delete, delete ? "删除成功" : "删除失败");
    }


}
