/*
 * Serves road section records under /bizBaseRoad/v1/. Besides the inherited endpoints, it triggers
 * data synchronization, returns a road tree, and reads and updates a road's patrol configuration.
 * Its paged query is scoped by the organization manager's road tree: every road id found there
 * becomes an IN filter on the road id column before the road manager runs queryInfoPage.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.vo.OrgRoadVO;
import com.alrania.rescue.base.vo.RoadConfigVO;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.vo.OrgInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 路段信息控制器
 */
@RestController
@RequestMapping("/bizBaseRoad/v1/")
@Api(tags = "路段信息")
@ApiGroup(group = "group_biz_rescue")
public class BizBaseRoadController extends BaseController<BizBaseRoadManager, BizBaseRoad> {

    @Resource
    RescueOrgManager orgManager;

    /**
     * 同步数据
     */
    @RequestMapping(value = "SynchronizeData", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "同步数据", httpMethod = "GET", notes = "同步数据")
    public CommonResult<String> SynchronizeData() {
        // The reply is sent only after the manager's synchronization returns normally.
        baseService.SynchronizeData();
        return new CommonResult<>("同步成功");
    }

    /**
     * 路段树结构
     */
    @GetMapping("/roadTree")
    @ApiOperation(value = "路段树结构", httpMethod = "GET", notes = "路段管理数据详情")
    public List<OrgRoadVO> roadTree() {
        // The result is returned bare rather than wrapped in CommonResult; getConfig does the
        // same.
        return baseService.roadTree();
    }

    /**
     * 根据路段id更新路段巡查配置
     */
    @PostMapping("/updateConfig")
    @ApiOperation("根据路段id更新路段巡查配置")
    public CommonResult<String> updateConfig(@ApiParam(name = "model", value = "路段巡查配置信息") @RequestBody RoadConfigVO t) {
        // The success text is sent only if the manager call returns without throwing.
        baseService.updateConfig(t);
        return new CommonResult<>("配置更新成功");
    }

    /**
     * @description 查询当前路段的巡检配置信息
     */
    @GetMapping("/getConfig/{id}")
    @ApiOperation("根据路段id查询路段巡查配置")
    public RoadConfigVO getConfig(@ApiParam(name = "id", value = "路段id") @PathVariable String id) {
        return baseService.getConfig(id);
    }

    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation("分页查询结果")
    public PageList<BizBaseRoad> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizBaseRoad> queryFilter) {
        // Collects the non-null road lists, one per organization. For example, organizations
        // holding [a, b] and [c], plus one with none, yield roadIds [a, b, c] after the loop
        // below.
        List<List<BizBaseRoad>> roadList = orgManager.roadTree().stream().map(OrgInfoVO::getRoadList).filter(Objects::nonNull).collect(Collectors.toList());
        List<String> ids;
        ArrayList<String> roadIds = new ArrayList<>();
        // An empty page is returned without querying only when no organization has a road list.
        // Lists that exist but are empty still reach the filter with no ids.
        if (roadList.isEmpty()) {
            return new PageList<>();
        }
        for (List<BizBaseRoad> roads : roadList) {
            ids = roads.stream().map(BizBaseRoad::getId).filter(Objects::nonNull).collect(Collectors.toList());
            roadIds.addAll(ids);
        }
        // Filters on the road's own unqualified id column, so only roads found in the organization
        // tree are paged.
        queryFilter.addFilter("ID_", roadIds, QueryOP.IN);
        // Uses the manager's queryInfoPage rather than the inherited query to build the page.
        return baseService.queryInfoPage(queryFilter);
    }
}
