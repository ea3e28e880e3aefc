/*
 * Adds a Word export endpoint to the inherited handlers for event progress records. It passes the
 * posted filter to the manager's export method and returns the resulting ResponseEntity unchanged.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.event.manager.BizEventProgressManager;
import com.alrania.rescue.event.model.BizEventProgress;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * [事件演进信息] 控制器类
 *
 */
@RestController
@RequestMapping("/event/bizEventProgress/v1/")
@Api(tags = "事件演进信息")
@ApiGroup(group = "group_biz_rescue")
public class BizEventProgressController extends BaseController<BizEventProgressManager, BizEventProgress> {

    @PostMapping( value = "/wordExport", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "导出word", httpMethod = "POST", notes = "导出word")
    public ResponseEntity<?> wordExport(@RequestBody QueryFilter<BizEventProgress> queryFilter){
        // The response's headers and body all come from the manager, and this handler adds nothing
        // to them.
        return baseService.export(queryFilter);
    }

}
