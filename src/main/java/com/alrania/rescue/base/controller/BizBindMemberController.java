package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.base.manager.BizBindMemberManager;
import com.alrania.rescue.base.model.BizBindMember;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 队伍与人员的绑定 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizBindMember/v1/")
@Api(tags = "队伍与人员的绑定")
@ApiGroup(group = {"group_biz_rescue"})
public class BizBindMemberController extends BaseController<BizBindMemberManager, BizBindMember> {

}
