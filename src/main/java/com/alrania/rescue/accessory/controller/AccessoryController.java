/*
 * Exposes REST endpoints for attachment records, almost all of which delegate to the inherited
 * baseService, while updateAccessory uses the injected accessoryManager field. Records are never
 * removed from the table: deletion sets the is_dele_ column to "1", new records start at "0", and
 * the paged query filters on "0". The drawing export reads the selected rows, copies each stored
 * object from MinIO into a fresh per-request folder, zips that folder, streams the archive to the
 * response and then deletes it.
 */
package com.alrania.rescue.accessory.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.HttpUtil;
import com.alrania.base.util.ZipUtil;
import com.alrania.file.util.MinioUtil;
import com.alrania.rescue.accessory.manager.AccessoryManager;
import com.alrania.rescue.accessory.model.Accessory;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <pre>
 *  附件控制器
 * </pre>
 */
@RestController
@RequestMapping("/bizAccessory/v1/")
@Api(tags = {"附件管理"})
@ApiGroup(group = "group_biz_rescue")
public class AccessoryController extends BaseController<AccessoryManager, Accessory> {
    // Only downFile logs, for rejected file names, written paths and export failures.
    private static final Logger log = LoggerFactory.getLogger(com.alrania.rescue.accessory.controller.AccessoryController.class);

    // Only updateAccessory uses this field; every other endpoint calls baseService.
    @Resource
    AccessoryManager accessoryManager;

    /**
     * 工程图纸文件上传
     *
     * @param file     文件对象
     * @param sourceId 资源id
     * @return
     */
    @PostMapping("/minioDrawingUpload")
    @ApiOperation(value = "工程图纸文件上传接口")
    public CommonResult<String> minioDrawingUpload(MultipartFile file, @ApiParam(value = "资源Id", required = true, name = "sourceId") @RequestParam(value = "sourceId", required = true) String sourceId) {
        // Returns whatever string the service produces, wrapped in a CommonResult.
        return new CommonResult(baseService.minioDrawingUpload(file, sourceId));
    }

    /**
     * 工单施工图片上传
     *
     * @param file
     * @param sourceId
     * @return
     */
    @PostMapping("/minioWorkOrderUpload")
    @ApiOperation(value = "工单施工图片上传")
    public String minioWorkOrderUpload(MultipartFile file, @ApiParam(value = "资源Id", required = true, name = "sourceId") @RequestParam(value = "sourceId", required = true) String sourceId) {
        // Uses the same service method as the drawing upload but returns the bare string, without
        // a CommonResult wrapper.
        return baseService.minioDrawingUpload(file, sourceId);
    }

    /**
     * 保存,修改附件信息
     */
    @RequestMapping(value = "/saveAccessory", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "保存,修改附件信息", httpMethod = "POST")
    public CommonResult<String> saveAccessory(@RequestBody @ApiParam(value = "桥梁对象", name = "bizBridgeInformation") Accessory accessory) throws Exception {
        String msg = "添加成功";
        // An empty id means create; any non-empty id means update of that row.
        if (StringUtils.isEmpty(accessory.getId())) {
            // New rows are marked "0" so that getJson, which only matches is_dele_ = "0", will
            // list them.
            accessory.setIsDele("0");
            baseService.create(accessory);
        } else {
            baseService.update(accessory);
            // Overrides the default create message only on the update branch.
            msg = "修改成功";
        }
        return new CommonResult(msg);
    }

    /**
     * 分页查询附件信息
     *
     * @param queryFilter-分页信息
     * @return
     */
    @RequestMapping(value = "/getJson", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "分页查询附件信息", httpMethod = "POST")
    public PageList<Accessory> getJson(@RequestBody @ApiParam(value = "分页查询信息", name = "queryFilter") QueryFilter<Accessory> queryFilter) {
        // Added on top of any client filters, so soft-deleted rows never appear in the page.
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        return baseService.query(queryFilter);
    }

    /**
     * 根据ID查询附件信息
     *
     * @param id 业务对象主键
     * @return
     */
    @GetMapping("get/{id}")
    @ApiOperation(value = "根据ID查询附件信息", httpMethod = "GET", notes = "根据ID查询附件信息")
    public Accessory get(@ApiParam(name = "id", value = "业务对象主键", required = true) @PathVariable String id) throws Exception {
        // No is_dele_ condition is added here, unlike getJson.
        return baseService.getById(id);
    }

    @GetMapping("getBySourceId/{id}")
    @ApiOperation(value = "根据sourceID查询附件信息", httpMethod = "GET", notes = "根据ID查询附件信息")
    public List<Accessory> getBySourceId(@ApiParam(name = "id", value = "业务对象主键", required = true) @PathVariable String id) throws Exception {
        // The path variable is passed on as a source id, so the result is every attachment linked
        // to that source.
        return baseService.getAccessoryBySourceId(id);
    }

    /**
     * 逻辑删除附件信息
     *
     * @param ids：ids
     * @return
     */
    @RequestMapping(value = "/updateBridge", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "逻辑删除附件信息", httpMethod = "POST", notes = "逻辑删除附件信息")
    public CommonResult<String> updateBridge(@RequestParam(value = "ids", required = true) @ApiParam(name = "ids", value = "可视化分类ID集合以，隔开", required = true) String ids) throws Exception {
        if (StringUtils.isNotBlank(ids)) {
            // split drops trailing empty items, so "a,b," gives [a, b], but spaces are kept: "a,
            // b" gives "a" and " b", and " b" matches no id.
            List<String> idsList = Arrays.asList(ids.split(","));
            UpdateWrapper<Accessory> updateWrapper = new UpdateWrapper<>();
            updateWrapper.in("id_", idsList);
            updateWrapper.set("is_dele_", "1");
            // With a null entity, only the column named in set is written, for the rows whose id_
            // is in the list.
            baseService.update(null, updateWrapper);
        }
        // Reports success even when ids is blank or no row matched.
        return new CommonResult(true, "删除成功");
    }

    /**
     * 工程图纸文件导出接口
     *
     * @param response 响应对象
     * @param ids      多个主键用逗号隔开
     */
    @RequestMapping("/minioDrawingdownFile")
    @ApiOperation(value = "工程图纸文件导出接口", httpMethod = "GET", notes = "工程图纸文件导出接口")
    public void downFile(HttpServletResponse response, @ApiParam(value = "多个主键之间用逗号分隔", required = true, name = "ids") @RequestParam String ids) {
        if (StringUtils.isNotBlank(ids)) {
            try {
                List<String> idsList = Arrays.asList(ids.split(","));
                QueryWrapper<Accessory> queryWrapper = new QueryWrapper<>();
                queryWrapper.in("id_", idsList);
                queryWrapper.ne("is_dele_", "1");
                // There is no separator after "access", so the folder is a sibling such as
                // <workdir>/access1f3c…; the random UUID keeps concurrent exports apart.
                String path = System.getProperty("user.dir") + File.separator + "access" + UUID.randomUUID().toString();
                List<Accessory> accessoryList = baseService.list(queryWrapper);

                // If no row matches, nothing is written and the response is left with no body.
                if (null != accessoryList && accessoryList.size() > 0) {
                    for (Accessory accessory : accessoryList) {
                        String url = accessory.getUrl();
                        String name = accessory.getName();
                        // The stored name becomes the file name, so it is checked against the
                        // folder before anything is written.
                        String filePath = path + File.separator + name;
                        File targetFile = new File(filePath);
                        // A rejected name skips only that file; the rest of the export continues.
                        if (!isInsideFolder(new File(path), targetFile)) {
                            log.warn(String.format("文件名称不合法%s", name));
                            continue;
                        }
                        InputStream fileStream = MinioUtil.getMinioFile("yhxt", url, false);
                        if (!targetFile.exists()) {
                            // For the first file, this parent is the per-request UUID folder,
                            // which does not exist yet.
                            if (!targetFile.getParentFile().exists()) {
                                //如果目标文件所在的目录不存在，则创建父目录
                                targetFile.getParentFile().mkdir();
                            }
                            //创建目标文件
                            targetFile.createNewFile();
                        }
                        log.info(String.format("文件的路径%s", filePath));
                        //将文件流保存到目标目录
                        FileUtils.copyInputStreamToFile(fileStream, targetFile);
                    }
                    log.info(String.format("文件的导出路径%s", path));
                    //压缩文件
                    ZipUtil.zip(path, true);
                    // The archive is created beside the folder as path + ".zip" and is always sent
                    // under the same fixed download name.
                    HttpUtil.downLoadFile(response, path + ".zip", "工程图纸文件.zip");
                    // Runs only after the download call returns, so the archive is no longer
                    // needed.
                    FileUtils.deleteQuietly(new File(path + ".zip"));
                }

            } catch (IOException e) {
                // Only IOException is caught here; any other exception propagates out of the
                // endpoint.
                log.error("工程图纸文件导出失败", e);
                // A failure partway through still sets 500, even though some files may already
                // have been written.
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }

        }
    }

    // getCanonicalPath may throw IOException, which reaches downFile's catch and ends the whole
    // export, not just that file.
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Both paths are canonical, so ".." segments and links are resolved before comparing. A
        // separator is required after the base so a sibling such as "access2" does not count as
        // inside. For example, with base C:\app\access, the name "..\x.dwg" resolves to
        // C:\app\x.dwg and is rejected. Backslash is also checked, as on Windows.
        return target.startsWith(base + File.separator) || target.startsWith(base + "\\");
    }

    /**
     * 逻辑删除附件信息
     *
     * @param ids：ids
     * @return
     */
    @RequestMapping(value = "updateAccessory", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "批量逻辑删除", httpMethod = "DELETE", notes = "批量逻辑删除")
    public CommonResult<String> updateAccessory(@RequestParam(value = "ids", required = true) @ApiParam(name = "ids", value = "附件ID集合以，隔开", required = true) String ids) throws Exception {
        if (StringUtils.isNotBlank(ids)) {
            List<String> idsList = Arrays.asList(ids.split(","));
            UpdateWrapper<Accessory> updateWrapper = new UpdateWrapper<>();
            updateWrapper.in("id_", idsList);
            // Same soft delete as updateBridge, but mapped to HTTP DELETE and run through
            // accessoryManager.
            updateWrapper.set("is_dele_", "1");
            accessoryManager.update(null, updateWrapper);
        }
        // Always reports success, whatever ids were given or matched.
        return new CommonResult(true, "批量删除成功");
    }

    /**
     * 通用下载接口
     *
     * @param ids      多个主键用逗号隔开
     * @param bizPath  业务路径
     * @param response 响应对象
     */
    @GetMapping("/minIoAllDownFile")
    @ApiOperation(value = "通用下载接口", httpMethod = "POST", notes = "通用下载接口")
    public void downTest(@RequestParam(value = "ids", required = true) @ApiParam(name = "ids", value = "ids", required = true) String ids, @RequestParam(value = "bizPath", required = true) @ApiParam(name = "bizPath", value = "bizPath", required = true) String bizPath, HttpServletResponse response) throws Exception {
        // Calls the five-argument overload with null remark and name values, and leaves writing
        // the response to the service.
        baseService.minIoDownFile(ids, bizPath, null, null, response);
    }

    /**
     * 附件上传接口
     *
     * @param file 上传的文件
     */
    @RequestMapping("/minioUpload")
    @ApiOperation(value = "附件上传接口", httpMethod = "POST", notes = "附件上传接口")
    public CommonResult<com.alrania.rescue.accessory.model.Accessory> minioUpload(MultipartFile file, String bizPath, HttpServletResponse response) throws Exception {
        // The service stores the file under bizPath and returns the saved record, which the client
        // receives in the result body.
        Accessory accessory = baseService.minioUpload(file, bizPath, response);
        return new CommonResult<>(true, "上传成功", accessory);
    }

}
