/*
 * Accepts rescue information pushed from outside in three stages: work-order updates, process
 * nodes and node files. Each endpoint binds the JSON request body to its model, calls the matching
 * ReceiveRescueManager method, and returns that method's ApiResponse unchanged. It shares the
 * external/api prefix with ReceiveEventController, so paths must not clash.
 */
package com.alrania.rescue.external.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.rescue.external.manager.ReceiveRescueManager;
import com.alrania.rescue.external.model.ApiResponse;
import com.alrania.rescue.external.model.RescueNode;
import com.alrania.rescue.external.model.RescueNodeFile;
import com.alrania.rescue.external.model.RescueOrder;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <b>救援信息同步</b>
 */
@RestController
@RequestMapping("external/api")
@ApiGroup(group = {"group_biz_rescue"})
@Api(tags = "首讯-接收阳光救援信息")
public class ReceiveRescueController {

    // The single manager handles all three payload types, so any validation or persistence of
    // orders, nodes and files happens there.
    @Resource
    private ReceiveRescueManager receiveRescueManager;

    // The request body is mapped to RescueOrder as JSON, and a body that cannot be mapped is
    // rejected before the manager runs.
    @PostMapping(value = "/updateRescue")
    @ApiOperation(value = "救援工单信息同步接口", notes = "救援工单信息同步接口")
    public ApiResponse<RescueOrder> updateRescue(@ApiParam(name = "rescueOrder", value = "救援工单信息") @RequestBody RescueOrder rescueOrder) {
        return receiveRescueManager.updateRescue(rescueOrder);
    }

    // The Swagger name "data" only labels the documentation; the payload is the whole request
    // body.
    @PostMapping(value = "/addDoRescue")
    @ApiOperation(value = "救援过程信息同步", notes = "救援过程信息同步")
    public ApiResponse<RescueNode> addDoRescue(@ApiParam(name = "data", value = "救援工单节点信息") @RequestBody RescueNode rescueNode) {
        return receiveRescueManager.addDoRescue(rescueNode);
    }

    // Each call carries file information for one rescue node as a single RescueNodeFile object.
    @PostMapping("/addFile")
    @ApiOperation(value = "救援图片信息", notes = "救援图片信息")
    public ApiResponse<RescueNodeFile> addFile(@ApiParam(name = "data", value = "救援工单节点文件信息")@RequestBody RescueNodeFile rescueNodeFile) {
        // The response is typed with the request's model, so the manager decides what the
        // ApiResponse carries back.
        return receiveRescueManager.addFile(rescueNodeFile);
    }
}
