/*
 * Exposes REST endpoints under /bizRescueFileCommon/v1/ for previewing stored attachments and for
 * binding and viewing company QR code files. Each handler hands straight off to the injected
 * manager. Every handler except the raw preview endpoint wraps its result in a CommonResult.
 */
package com.alrania.rescue.file.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 文件公共信息表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizRescueFileCommon/v1/")
@ApiGroup(group = "group_biz_rescue")
@Api(tags = "巡查救援文件公共信息")
public class BizRescueFileCommonController  {

    @Resource
    BizRescueFileCommonManager baseService;

    @ApiOperation(value = "minio附件预览", httpMethod = "POST", notes = "minio附件预览")
    @PostMapping("minioPreviewFile")
    public String minioPreviewFile(@RequestParam("fileName") String fileName){
        // Returns the preview string unwrapped; a manager failure surfaces as an
        // IllegalStateException that is not caught here.
        return baseService.minioPreviewFile(fileName);
    }

    @ApiOperation(value = "附件上传", httpMethod = "POST", notes = "minio附件预览")
    @PostMapping("qrCodeSaveOrUpdate")
    public CommonResult<String> qrCodeSaveOrUpdate(@RequestBody BizRescueFileCommon fileCommon){
        // The manager reads only fileId and commonId from the body and links the file to that
        // common id.
        baseService.qrCodeSaveOrUpdate(fileCommon);
        return new CommonResult<>("操作成功");
    }

    @ApiOperation(value = "根据当前公司id预览所属公司二维码", httpMethod = "GET", notes = "根据当前用户预览所属公司二维码")
    @GetMapping("viewQrCode/{companyId}")
    public CommonResult<?> viewQrCodeById(@PathVariable("companyId") String companyId) throws Exception {
        // Each returned file carries a preview URL, or null where its preview could not be built.
        List<BizRescueFileCommon> file = baseService.getFileByCommonId(companyId);
        return CommonResult.success(file, "");
    }

    @ApiOperation(value = "根据当前用户预览所属公司二维码", httpMethod = "GET", notes = "根据当前用户预览所属公司二维码")
    @GetMapping("viewQrCode")
    public CommonResult<?> viewQrCode() {
        // Takes no parameter because the manager looks the record up by the current user's id.
        BizRescueFileCommon code = baseService.viewQrCode();
        // The record comes back without a preview URL when it has no file path.
        return CommonResult.success(code, "");
    }
}
