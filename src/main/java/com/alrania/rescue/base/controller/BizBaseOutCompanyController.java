/*
 * Serves records of inspection and rescue outsourced companies under /bizBaseOutCompany/v1/. It
 * relies entirely on the endpoints inherited from BaseController, bound to the outsourced-company
 * manager and model.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.base.manager.BizBaseOutCompanyManager;
import com.alrania.rescue.base.model.BizBaseOutCompany;
import com.alrania.rescue.utils.UserControlUtils;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 巡检救援外派公司信息控制器
 */
@RestController
@RequestMapping("/bizBaseOutCompany/v1/")
@Api(tags = "巡检救援外派公司信息")
@ApiGroup(group = "group_biz_rescue")
public class BizBaseOutCompanyController extends BaseController<BizBaseOutCompanyManager, BizBaseOutCompany> {

    @Resource
    UserControlUtils userControlUtils;

}
