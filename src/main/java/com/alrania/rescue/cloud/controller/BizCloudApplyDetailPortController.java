package com.alrania.rescue.cloud.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.cloud.manager.BizCloudApplyDetailPortManager;
import com.alrania.rescue.cloud.model.BizCloudApplyDetailPort;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 私有云资源申请明细端口映射 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizCloudApplyDetailPort/v1/")
@Api(tags = "私有云资源申请明细端口映射")
@ApiGroup(group = {"group_biz_rescue"})
public class BizCloudApplyDetailPortController extends BaseController<BizCloudApplyDetailPortManager, BizCloudApplyDetailPort> {}
