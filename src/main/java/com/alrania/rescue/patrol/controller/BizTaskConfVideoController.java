package com.alrania.rescue.patrol.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.rescue.patrol.manager.BizTaskConfVideoManager;
import com.alrania.rescue.patrol.model.BizTaskConfVideo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 巡检任务配置视频表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizTaskConfVideo/v1/")
public class BizTaskConfVideoController extends BaseController<BizTaskConfVideoManager, BizTaskConfVideo> {

}
