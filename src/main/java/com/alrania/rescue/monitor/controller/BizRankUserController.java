/*
 * Exposes REST endpoints under /bizRankUser/v1/ for shift-schedule records, alongside
 * BaseController's generic handling. The endpoints offer a month view filtered by center and
 * optional group, spreadsheet import, single and batch insert-or-update, lookup by id and batch
 * removal. Each endpoint hands its work to the BizRankUserManager held in baseService. The
 * controller only chooses between save and update for each record and picks the reply message.
 */
package com.alrania.rescue.monitor.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.monitor.manager.BizRankUserManager;
import com.alrania.rescue.monitor.model.BizRankUser;
import com.alrania.rescue.monitor.vo.RankUserVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 排班管理 控制器
 */
@RestController
@RequestMapping("/bizRankUser/v1/")
@Api(tags = "排班管理")
@ApiGroup(group = "group_biz_rescue")
public class BizRankUserController extends BaseController<BizRankUserManager, BizRankUser> {

    @GetMapping("/findMonthArrangeInfo")
    @ApiOperation(value = "查询某月的排班信息")
    public List<RankUserVo> findMonthArrangeInfo(@ApiParam(name = "queryDate", value = "查询某一个月的开始日期", required = true) @RequestParam(value = "queryDate", required = true) String queryDate,
                                                 @ApiParam(name = "orgId", value = "监控中心ID", required = true) @RequestParam(value = "orgId", required = true) String orgId,
                                                 @ApiParam(name = "rankGroupId", value = "班组id") @RequestParam(value = "rankGroupId", required = false) String rankGroupId) {
        // All three query strings reach the manager unparsed; rankGroupId is optional and arrives
        // as null when the request omits it.
        return baseService.findMonthArrangeInfo(queryDate, orgId, rankGroupId);
    }

    /**
     * 导入排班管理信息
     *
     * @param file 文件
     * @param orgId 监控中心ID
     * @return 返回 CommonResult
     */
    @PostMapping("/import")
    @ApiOperation(value = "S-导入排班管理信息", httpMethod = "POST", notes = "导入排班管理信息")
    public CommonResult importRankUsers(@ApiParam(name = "file", value = "excel模板文件", required = true) MultipartFile file, @ApiParam(name = "orgId", value = "监控中心ID", required = true)String orgId) {
        // Neither parameter carries a binding annotation, so Spring binds both by name from the
        // multipart request; the manager parses the file and builds the result returned here as
        // is.
        return baseService.importRankUsers(file, orgId);
    }

    @PostMapping("/save")
    @ApiOperation(value = "S-新增,更新排班管理信息", httpMethod = "POST", notes = "新增,更新排班管理信息")
    public CommonResult<String> save(@ApiParam(name = "BizRankUser", value = "收费站排班管理信息对象", required = true) @RequestBody BizRankUser rankUser) throws Exception {
        String msg = "添加成功";
        // A null id or one that renders as an empty string means insert; anything else means
        // update, the same test the batch save applies to each element.
        if(rankUser.getId() == null || StringUtil.isEmpty(String.valueOf(rankUser.getId()))) {
            rankUser.setIsDele("0");
            baseService.save(rankUser);
        }else {
            baseService.update(rankUser);
            rankUser.setIsDele("0");
            msg = "更新成功";
        }
        return new CommonResult(msg);
    }

    @PostMapping("/saveList")
    @ApiOperation(value = "S-批量新增,更新排班管理信息", httpMethod = "POST", notes = "新增,更新排班管理信息")
    public CommonResult<String> saveList(@ApiParam(name = "rankUsers", value = "收费站排班管理信息对象", required = true) @RequestBody List<BizRankUser> rankUsers) throws Exception {
        // Once any element is updated msg stays "更新成功", so [new, existing] and [existing, new]
        // both report an update, and an empty list saves nothing yet reports "添加成功".
        String msg = "添加成功";
        for (BizRankUser rankUser:rankUsers) {
            if(rankUser.getId() == null || StringUtil.isEmpty(String.valueOf(rankUser.getId()))) {
                rankUser.setIsDele("0");
                baseService.save(rankUser);
            }else {
                // Unlike the single save, this branch leaves isDele as it was sent in the request
                // body.
                baseService.update(rankUser);
                msg = "更新成功";
            }
        }
        return new CommonResult(msg);
    }

    /**
     * 获取排班管理详情
     *
     * @param id 业务对象主键
     * @return 返回 BizRankUser
     * @throws Exception
     */
    @PostMapping("/get/{id}")
    @ApiOperation(value = "S-排班管理详情", httpMethod = "POST", notes = "排班管理详情")
    public BizRankUser get(@ApiParam(name = "id", value = "业务对象主键", required = true) @PathVariable String id) throws Exception {
        // The manager result is cast to BizRankUser, and a lookup that finds nothing is left to
        // the manager.
        return (BizRankUser) baseService.get(id);
    }

    /**
     * 批量删除
     *
     * @param ids 逗号分隔的主键
     */
    @PostMapping("/removes")
    @ApiOperation(value = "S-批量删除", httpMethod = "POST", notes = "批量删除")
    public CommonResult<String> removes(@ApiParam(name="ids",value="多个主键之间用逗号分隔", required = true) @RequestParam String ids) throws Exception {
        // Ids are split on commas, so the same empty-piece rules apply: "a,b," yields two ids and
        // "a,,b" yields an empty one. The resulting fixed-size list goes to the manager in one
        // call.
        List rankIds = Arrays.asList(ids.split(","));
        baseService.removeByIds(rankIds);
        return new CommonResult(true,"删除成功");
    }

}
