/*
 * Exposes REST endpoints under /bizRankInfo/v1/ for team records, alongside the generic handling
 * inherited from BaseController. The endpoints cover paged query, lookup by id, a combined
 * insert-or-update and batch removal by comma-separated ids. Every endpoint delegates to the
 * BizRankInfoManager held in baseService. The controller itself only chooses between save and
 * update and builds the CommonResult message.
 */
package com.alrania.rescue.monitor.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.monitor.manager.BizRankInfoManager;
import com.alrania.rescue.monitor.model.BizRankInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收费站班组信息 控制器
 */
@RestController
@RequestMapping("/bizRankInfo/v1/")
@Api(tags = "班组信息")
@ApiGroup(group = "group_biz_rescue")
public class BizRankInfoController extends BaseController<BizRankInfoManager, BizRankInfo> {

     /**
     * 查询所有班组信息数据，并分页
     *
     * @param queryFilter 通用查询器
     */
    @PostMapping("/page")
    @ApiOperation(value = "S-分页查询所有数据")
    public CommonResult<PageList<BizRankInfo>> pageAll(@ApiParam(name = "queryfilter", value = "通用查询器") @RequestBody QueryFilter<BizRankInfo> queryFilter) {
        // The filter body goes to the manager unchanged, and the manager returns the page of rows
        // and its paging data already wrapped in a CommonResult.
        return baseService.pageAll(queryFilter);
    }

    /**
     * 获取监调中心班组信息详情
     *
     * @param id 业务对象主键
     * @return 返回 bizRankInfo
     * @throws Exception
     */
    @PostMapping("/get/{id}")
    @ApiOperation(value = "S-监调中心班组信息详情", httpMethod = "POST", notes = "监调中心班组信息详情")
    public BizRankInfo get(@ApiParam(name = "id", value = "业务对象主键", required = true) @PathVariable String id) throws Exception {
        // The manager's get returns a general type, so the result is cast here; a lookup that
        // finds nothing is not handled in this method.
        return (BizRankInfo) baseService.get(id);
    }

    @PostMapping("/save")
    @ApiOperation(value = "S-新增,更新班组信息", httpMethod = "POST", notes = "新增,更新班组信息")
    public CommonResult<String> save(@ApiParam(name = "BizRankInfo", value = "收费站班组信息对象", required = true) @RequestBody BizRankInfo rankInfo) throws Exception {
        String msg = "添加成功";
        // A record counts as new when its id is null or renders as an empty string, so an id of ""
        // inserts rather than updates; the null check comes first so String.valueOf is never
        // applied to null.
        if(rankInfo.getId() == null || StringUtil.isEmpty(String.valueOf(rankInfo.getId()))) {
            rankInfo.setIsDele("0");
            baseService.save(rankInfo);
        }else {
            baseService.update(rankInfo);
            rankInfo.setIsDele("0");
            msg = "更新成功";
        }

        return new CommonResult(msg);
    }

    /**
     * 批量删除
     *
     * @param ids 逗号分隔的主键
     */
    @PostMapping("/removes")
    @ApiOperation(value = "S-批量删除", httpMethod = "POST", notes = "批量删除")
    public CommonResult<String> removes(@ApiParam(name="ids",value="多个主键之间用逗号分隔", required = true) @RequestParam String ids) throws Exception {
        // Splitting "a,b,c" gives three ids, and String.split drops trailing empty pieces, so
        // "a,b," gives two, while "a,,b" keeps an empty id in the middle.
        List rankIds = Arrays.asList(ids.split(","));
        baseService.removeByIds(rankIds);
        return new CommonResult(true,"删除成功");
    }
}
