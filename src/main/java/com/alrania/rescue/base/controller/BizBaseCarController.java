/*
 * Serves inspection and rescue vehicle records under /bizBaseCar/v1/, on top of the endpoints
 * inherited from BaseController. Most handlers pass their parameters straight to the car manager
 * and wrap the result. The query endpoint first asks the organization manager for its road tree,
 * gathers every road id found there, and limits the paged search to vehicles on those roads.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.rescue.base.manager.BizBaseCarManager;
import com.alrania.rescue.base.model.BizBaseCar;
import com.alrania.rescue.base.model.BizBaseRoad;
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

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 巡检救援车辆信息控制器
 */
@RestController
@RequestMapping("/bizBaseCar/v1/")
@Api(tags = "巡检救援车辆信息")
@ApiGroup(group = "group_biz_rescue")
public class BizBaseCarController extends BaseController<BizBaseCarManager, BizBaseCar> {

    @Resource
    RescueOrgManager orgManager;

    /**
     * 对车牌号进行去重验证
     * 参数： id 主键ID（可为空）
     * 参数： carNumber 车牌号
     */
    @RequestMapping(value = "isVerSuccessfulCarNumber", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "对车牌号进行去重验证", httpMethod = "POST", notes = "对车牌号进行去重验证")
    public CommonResult<String> isRepeatCarNumber(@RequestParam(value = "id", required = false) String id, @RequestParam("carNumber") String carNumber) {
        // id may be null because its request parameter is optional. Both values reach the manager
        // unchanged.
        boolean res = baseService.isVerSuccessfulCarNumber(id, carNumber);
        // The flag becomes the reply's success state. On false the message says a vehicle with
        // this plate number already exists; on true the message is empty.
        return new CommonResult(res, res ? "" : "已存在该车牌号的信息");
    }

    /**
     * @description 根据路段id和类型查询车辆
     */
    @GetMapping("/getCar")
    @ApiOperation("根据id查询实体")
    public CommonResult<List<BizBaseCar>> getCar(@ApiParam(name = "id", value = "实体id") @RequestParam("roadId") String roadId, @RequestParam("type") List<Integer> type) {
        // type can be sent more than once, for example type=1&type=2, and Spring binds the values
        // into one list before the manager sees it.
        return CommonResult.success(this.baseService.getCar(roadId, type), "");
    }

    /**
     * @description 根据队伍id查询车辆信息
     */
    @GetMapping("/list/{teamId}")
    @ApiOperation("根据队伍id查询车辆信息")
    public CommonResult<List<BizBaseCar>> getList(@PathVariable("teamId") String teamId) {
        return CommonResult.success(this.baseService.getCarList(teamId), "");
    }

    @PostMapping("/findByPage")
    @ApiOperation("分页查询")
    public PageList<BizBaseCar> findByPage(@RequestBody QueryFilter<BizBaseCar> queryFilter) {
        return baseService.findByPage(queryFilter);
    }

    /**
     * @description 根据id集合批量删除
     */
    @DeleteMapping("/")
    @ApiOperation("根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // ids may arrive as repeated or comma-separated parameters. Spring gathers them into the
        // varargs array, which Arrays.asList wraps as a fixed-size list.
        boolean result = this.baseService.deleteByIds(Arrays.asList(ids));
        // A false result from the manager becomes a failure reply rather than an exception.
        if (!result) {
            return new CommonResult(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        return new CommonResult();
    }

    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation("分页查询结果")
    public PageList<BizBaseCar> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizBaseCar> queryFilter) {
        // Keeps only organizations whose road list is non-null. For example, organizations holding
        // [r1, r2], null and [r3] give [[r1, r2], [r3]].
        List<List<BizBaseRoad>> roadList = orgManager.roadTree().stream().map(OrgInfoVO::getRoadList).filter(Objects::nonNull).collect(Collectors.toList());
        List<String> ids;
        ArrayList<String> roadIds = new ArrayList<>();
        // The early return covers only the case where no organization has a road list. Lists that
        // exist but are empty still pass through and leave roadIds empty.
        if (roadList.isEmpty()) {
            return new PageList<>();
        }
        // Flattens the per-organization lists into one id list, skipping any road whose id is
        // null.
        for (List<BizBaseRoad> roads : roadList) {
            ids = roads.stream().map(BizBaseRoad::getId).filter(Objects::nonNull).collect(Collectors.toList());
            roadIds.addAll(ids);
        }
        // Adds an IN condition on the road column, qualified with alias c, so only vehicles on the
        // collected roads are paged.
        queryFilter.addFilter("c.ROAD_ID_", roadIds, QueryOP.IN);
        return baseService.query(queryFilter);
    }
}
