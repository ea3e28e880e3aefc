/*
 * Serves rescue fee standards under /rescueFeeStandard/v1/. It adds to the base controller a batch
 * update of sort numbers and a batch enable or disable switch. Both endpoints reply with a fixed
 * success message once the manager call returns.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.RescueFeeStandardManager;
import com.alrania.rescue.base.model.RescueFeeStandard;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 救援收费标准 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/rescueFeeStandard/v1/")
@Api(tags = "基础信息-救援收费标准")
@ApiGroup(group = {"group_biz_rescue"})
public class RescueFeeStandardController extends BaseController<RescueFeeStandardManager, RescueFeeStandard> {

    // Holds the manager both handlers call; the inherited baseService is not used in this class.
    @Resource
    private RescueFeeStandardManager rescueFeeStandardManager;

    // PUT /rescueFeeStandard/v1/updateSnBath takes a JSON object mapping id to sort number, e.g.
    // {"a":1,"b":2} gives id a sort number 1 and id b sort number 2.
    @RequestMapping(value = "updateSnBath", method = RequestMethod.PUT, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "根据ID批量修改排序号", httpMethod = "PUT", notes = "根据ID批量修改排序号")
    @ApiImplicitParam(name = "map", value = "key:功能id,value:排序号", required = true)
    public CommonResult<String> updateSnBath(@RequestBody HashMap<String, Integer> map) {
        // The whole map goes to updateSequence in one call; an empty map is passed on as well.
        rescueFeeStandardManager.updateSequence(map);
        return new CommonResult<>("修改成功！");
    }

    /**
     * 批量修改启用禁用状态
     */
    @RequestMapping(value = "updateFlag", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "批量修改启用禁用状态", httpMethod = "POST", notes = "批量修改启用禁用状态")
    public CommonResult<String> updateFlag(@ApiParam(name = "ids", value = "Id集合，以,隔开") @RequestParam String ids,
                                           @ApiParam(name = "flag", value = "有效标志（0：启用，1：禁用）") @RequestParam Integer flag) throws Exception {
        // ids stays one comma-separated string and flag is forwarded without a range check, so the
        // 0 and 1 meanings are not enforced at this layer; exceptions propagate because the method
        // declares throws Exception.
        rescueFeeStandardManager.updateFlag(ids, flag);
        return new CommonResult<>(true, "状态修改成功");
    }
}
