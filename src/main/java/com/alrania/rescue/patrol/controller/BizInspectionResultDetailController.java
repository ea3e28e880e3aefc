/*
 * Exposes REST endpoints for inspection task detail records, forwarding each request to
 * BizInspectionResultDetailManager through baseService. Besides paging, lookup by id and creation,
 * it offers two task steps, accept and end. Both take an InspectionInfoDto and report the
 * manager's boolean outcome as a CommonResult with a matching success or failure message. The
 * paged query always adds a deletion-flag condition, and the end step carries a WebSocketNotify
 * annotation.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.DelStatusEnum;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.valid.AddGroup;
import com.alrania.rescue.event.dto.InspectionInfoDto;
import com.alrania.rescue.monitor.aop.WebSocketNotify;
import com.alrania.rescue.monitor.eunms.RefreshType;
import com.alrania.rescue.patrol.manager.BizInspectionResultDetailManager;
import com.alrania.rescue.patrol.model.BizInspectionResultDetail;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 控制器
 * 巡检任务详情
 * </p>
 *
 */
@RestController
@RequestMapping("/patrol/bizInspectionResultDetail/v1/")
@Api(tags = "巡检任务详情")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectionResultDetailController extends BaseController<BizInspectionResultDetailManager, BizInspectionResultDetail> {

    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    @ApiOperation("分页查询结果")
    public PageList<BizInspectionResultDetail> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizInspectionResultDetail> queryFilter) {
        // Every paged query is limited to rows whose is_dele_ column equals DelStatusEnum.N's
        // type, added on top of whatever filters the caller sent.
        queryFilter.addFilter("is_dele_", DelStatusEnum.N.getType(), QueryOP.EQUAL);
        return baseService.findByPage(queryFilter);
    }

    @Override
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体")
    public BizInspectionResultDetail getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Unlike query, lookup by id adds no deletion-flag condition here.
        return baseService.findById(id);
    }

    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizInspectionResultDetail t) {
        // The save outcome sets both the result state and which of the two messages comes back.
        boolean saveInfo = baseService.saveInfo(t);
        return new CommonResult<>(saveInfo, saveInfo ? "添加成功" : "添加失败");
    }

    /**
     * 接收任务
     */
    @RequestMapping(value = "/accept", method = RequestMethod.POST,produces = {"application/json; charset=utf-8"})
    @ApiOperation(value="巡查任务接收",httpMethod="POST",notes="巡查任务接收")
    public CommonResult<String> accept(@RequestBody InspectionInfoDto t) {
        // Whether a task can be accepted is decided by the manager's accept, and this method only
        // maps its boolean to a message.
        boolean accept = baseService.accept(t);
        return new CommonResult<>(accept, accept ? "接收成功" : "接收失败");
    }

    /**
     * 完结任务
     */
    @RequestMapping(value = "/end",method = RequestMethod.POST,produces = {"application/json; charset=utf-8"})
    @ApiOperation(value="完结巡查任务",httpMethod="POST",notes="完结巡查任务")
    @WebSocketNotify(topic = RefreshType.DLYXJC, operateType = "UPDATE")
    public CommonResult<String> end(@RequestBody InspectionInfoDto t){
        // The variable is named accept but holds the outcome of end. The WebSocketNotify
        // annotation on this method tags the call with topic RefreshType.DLYXJC and operation type
        // UPDATE.
        boolean accept = baseService.end(t);
        return new CommonResult<>(accept, accept ? "完结成功" : "完结失败");
    }

}
