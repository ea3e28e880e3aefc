/*
 * Serves shift scheduling (排班) records for a monitoring centre: a month view filtered by start
 * date, org and optional team, an Excel import tied to an org, single and batch insert-or-update,
 * lookup by id and bulk delete. Each endpoint hands its work to the inherited baseService. The
 * controller itself only chooses between save and update by whether an id is present, and it marks
 * new rows with isDele "0".
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.patrol.manager.BizInspectRankUserManager;
import com.alrania.rescue.patrol.model.BizInspectRankUser;
import com.alrania.rescue.patrol.vo.InspectRankUserVo;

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
 * <p>
 * 排班管理 前端控制器
 * </p>
 *
 * @ClassName BizInspectRankUserController
 */
@RestController
@RequestMapping("/bizInspectRankUser/v1/")
@Api(tags = "排班管理")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectRankUserController
        extends BaseController<BizInspectRankUserManager, BizInspectRankUser>
{


    /**
     * queryDate is the first day of the month to show; orgId is required, while rankGroupId may be
     * omitted, in which case null reaches the service.
     */
    @GetMapping("/findMonthArrangeInfo")
    @ApiOperation(value = "查询某月的排班信息")
    public List<InspectRankUserVo> findMonthArrangeInfo(@ApiParam(name = "queryDate", value = "查询某一个月的开始日期", required = true)
                                                            @RequestParam(value= "queryDate", required = true) String queryDate,
                                                        @ApiParam(name = "orgId", value = "监控中心ID", required = true)
                                                            @RequestParam(value= "orgId", required = true) String orgId,
                                                        @ApiParam(name = "rankGroupId", value = "班组id")
                                                            @RequestParam(value= "rankGroupId", required = false) String rankGroupId

    ){

        // The three strings pass straight through, with no parsing or validation at this layer.
        return baseService.findMonthArrangeInfo(queryDate, orgId, rankGroupId);
    }



    /**
     * Neither parameter is bound as a body, so the file comes in as a multipart part and orgId as
     * an ordinary request parameter in the same form.
     */
    @PostMapping("/import")
    @ApiOperation(value = "S-导入排班管理信息", httpMethod = "POST", notes = "导入排班管理信息")

    public CommonResult importRankUsers(@ApiParam(name = "file", value = "excel模板文件", required = true)
                                                  MultipartFile file,
                                        @ApiParam(name = "orgId", value = "监控中心ID", required = true) String orgId)
                                           {



        // The service builds the whole CommonResult, so the reply's success flag and message come
        // from the import itself.
        return baseService.importRankUsers(file, orgId);
    }




    @PostMapping("/save")
    @ApiOperation(value = "S-新增,更新排班管理信息", httpMethod = "POST", notes = "新增,更新排班管理信息")
    public CommonResult<String> save(@ApiParam(name = "BizRankUser", value = "收费站排班管理信息对象", required = true)
                                               @RequestBody BizInspectRankUser rankUser) throws Exception {

        String msg = "添加成功";

        // An empty id means a new row, which is flagged "0" and inserted; otherwise the existing
        // row is updated and the reply becomes 更新成功.
        if (StringUtil.isEmpty(rankUser.getId())) {
            rankUser.setIsDele("0");

            baseService.save(rankUser);
        } else {
            baseService.update(rankUser);
            rankUser.setIsDele("0");
            msg = "更新成功";
        }
        return new CommonResult(msg);
    }


    /**
     * Each element is handled on its own, in list order, using the same id rule as the single
     * save.
     */
    @PostMapping("/saveList")
    @ApiOperation(value = "S-批量新增,更新排班管理信息", httpMethod = "POST", notes = "新增,更新排班管理信息")
    public CommonResult<String> saveList(@ApiParam(name = "rankUsers", value = "收费站排班管理信息对象", required = true)
                                           @RequestBody List<BizInspectRankUser> rankUsers) throws Exception {

        String msg = "添加成功";

        // For [new, existing] the first is inserted with isDele "0" and the second updated; the
        // message stays 更新成功 once any element had an id, and an empty list skips the loop and
        // returns 添加成功.
        for (BizInspectRankUser rankUser : rankUsers) {
            if (StringUtil.isEmpty(rankUser.getId())) {
                rankUser.setIsDele("0");
                baseService.save(rankUser);
            } else {
                baseService.update(rankUser);
                msg = "更新成功";
            }
        }

        return new CommonResult(msg);
    }


    @PostMapping("/get/{id}")
    @ApiOperation(value = "S-排班管理详情", httpMethod = "POST", notes = "排班管理详情")
    public BizInspectRankUser get(@ApiParam(name = "id", value = "业务对象主键", required = true)
                                @PathVariable String id) throws Exception {

        return baseService.get(id);
    }






    @PostMapping("/removes")
    @ApiOperation(value = "S-批量删除", httpMethod = "POST", notes = "批量删除")
    public CommonResult<String> removes(@ApiParam(name = "ids", value = "多个主键之间用逗号分隔", required = true)
                                      @RequestParam String ids) throws Exception {

        // The id string is split on commas in order, so "a,b" deletes a and b in a single
        // removeByIds call.
        List<String> rankIds = Arrays.asList(ids.split(","));

        baseService.removeByIds(rankIds);

        return new CommonResult(true, "删除成功");
    }
}
