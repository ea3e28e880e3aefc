package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizOrgReflection;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 组织映射 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizOrgReflection/v1/")
@Api(tags = "组织映射信息")
@ApiGroup(group = {"group_biz_rescue"})
public class BizOrgReflectionController extends BaseController<BizOrgReflectionManager, BizOrgReflection> {

}
