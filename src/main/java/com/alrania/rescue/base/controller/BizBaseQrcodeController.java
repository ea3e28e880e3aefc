package com.alrania.rescue.base.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.rescue.base.manager.BizBaseQrcodeManager;
import com.alrania.rescue.base.model.BizBaseQrcode;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 二维码信息表控制器
 */
@RestController
@RequestMapping("/bizBaseQrcode/v1/")
public class BizBaseQrcodeController extends BaseController<BizBaseQrcodeManager, BizBaseQrcode> {
}
