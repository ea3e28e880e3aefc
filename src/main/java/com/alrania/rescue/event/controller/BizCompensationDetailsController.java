package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.event.manager.BizCompensationDetailsManager;
import com.alrania.rescue.event.model.BizCompensationDetails;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 路损赔偿管理 -- 赔偿信息清单控制器
 * </pre>
 *
 */
@RestController
@RequestMapping("/event/bizCompensationDetails/v1/")
@Api(tags = {"路损赔偿清单"})
@ApiGroup(group = "group_biz_rescue")
public class BizCompensationDetailsController extends BaseController<BizCompensationDetailsManager, BizCompensationDetails> {

}
