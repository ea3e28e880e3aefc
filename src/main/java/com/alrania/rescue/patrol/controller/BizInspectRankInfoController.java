/*
 * Exposes team records (班组信息) through POST endpoints that each pass their work to the inherited
 * baseService: a paged listing driven by a QueryFilter body, a lookup by path id, an
 * insert-or-update chosen by whether the body carries an id, and a bulk delete from a
 * comma-separated id string. New records get isDele "0" before they are stored, and the controller
 * keeps no state of its own.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.patrol.manager.BizInspectRankInfoManager;
import com.alrania.rescue.patrol.model.BizInspectRankInfo;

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
 * <p>
 * 班组信息 前端控制器
 * </p>
 *
 * @ClassName BizInspectRankInfoController
 */
@RestController
@RequestMapping("/bizInspectRankInfo/v1/")
@Api(tags = "班组信息")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectRankInfoController
        extends BaseController<BizInspectRankInfoManager, BizInspectRankInfo>
{
    /**
     * 分页所有数据接口
     */
    @PostMapping("/page")
    @ApiOperation(value = "S-分页查询所有数据")
    public CommonResult<PageList<BizInspectRankInfo>> pageAll(
            @ApiParam(name = "queryfilter", value = "通用查询器")
            @RequestBody QueryFilter<BizInspectRankInfo> queryFilter) {


        // The filter body carries the paging and the conditions, and the service already returns
        // the page wrapped in a CommonResult, so it is returned unchanged.
        return baseService.pageAll(queryFilter);
    }


    @PostMapping("/get/{id}")
    @ApiOperation(value = "S-监调中心班组信息详情", httpMethod = "POST", notes = "监调中心班组信息详情")
    public BizInspectRankInfo get(@ApiParam(name = "id", value = "业务对象主键", required = true)
                                @PathVariable String id) throws Exception {

        return baseService.get(id);
    }


    @PostMapping("/save")
    @ApiOperation(value = "S-新增,更新班组信息", httpMethod = "POST", notes = "新增,更新班组信息")
    public CommonResult<String> save(@ApiParam(name = "BizRankInfo", value = "收费站班组信息对象", required = true)
                                               @RequestBody BizInspectRankInfo rankInfo) throws Exception {

        String msg = "添加成功";

        // An empty id selects insert and a present id selects update; the reply text follows the
        // branch taken, 添加成功 or 更新成功.
        if (StringUtil.isEmpty(rankInfo.getId())) {
            // The flag is set before save so the inserted row is stored with "0" whatever value
            // the client sent.
            rankInfo.setIsDele("0");

            baseService.save(rankInfo);
        } else {
            baseService.update(rankInfo);
            rankInfo.setIsDele("0");
            msg = "更新成功";
        }
        return new CommonResult(msg);
    }


    @PostMapping("/removes")
    @ApiOperation(value = "S-批量删除", httpMethod = "POST", notes = "批量删除")
    public CommonResult<String> removes(@ApiParam(name = "ids", value = "多个主键之间用逗号分隔", required = true)
                                      @RequestParam String ids) throws Exception {

        // String.split keeps input order and drops trailing empties, so "a,b" gives [a, b], "a,b,"
        // also gives [a, b], and "a,,b" gives [a, "", b].
        List<String> rankIds = Arrays.asList(ids.split(","));

        baseService.removeByIds(rankIds);

        return new CommonResult(true, "删除成功");
    }


}
