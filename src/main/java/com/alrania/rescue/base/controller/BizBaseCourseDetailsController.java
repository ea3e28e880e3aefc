/*
 * Serves road-damage item detail records under /bizBaseCourseDetails/v1/. To the inherited
 * endpoints it adds a POST that asks the manager for the items matching a road and an optional
 * type.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.BizBaseCourseDetailsManager;
import com.alrania.rescue.base.model.BizBaseCourseDetails;
import com.alrania.rescue.utils.UserControlUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 路损项目明细基础信息控制器
 */
@RestController
@RequestMapping("/bizBaseCourseDetails/v1/")
@Api(tags = "基础数据-路损项目明细基础信息")
@ApiGroup(group = "group_biz_rescue")
public class BizBaseCourseDetailsController extends BaseController<BizBaseCourseDetailsManager, BizBaseCourseDetails> {

    @Resource
    UserControlUtils userControlUtils;

    /**
     * 根据路段或者范围查询，当前区域是否存在科目
     */
    @RequestMapping(value = "queryRange", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据路段或者范围查询，当前区域是否存在科目", httpMethod = "POST",notes = "根据路段或者范围查询，当前区域是否存在科目")
    public CommonResult<List<BizBaseCourseDetails>> queryRange(@RequestParam(value = "type",required = false)String type, @RequestParam("roadId")String roadId){
        // type is optional and reaches the manager as null when omitted. roadId is required, so
        // Spring rejects a request without it before this method runs.
        List<BizBaseCourseDetails> list = baseService.queryRange(type,roadId);
        // The reply always reports success, with text meaning "query succeeded", even for an empty
        // list. Callers judge from the list's size whether the area has any items.
        return new CommonResult<>(true,"查询成功",list);
    }

}
