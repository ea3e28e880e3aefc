/*
 * Exports event progress records as a zip of Word documents, and adds a road name to single-record
 * reads. export loads the matching rows with the filter's page size set to -1 and passes them to
 * WordUtil with a template path. It returns the zip as an attachment download and starts a
 * background task that later tries to delete the zip from disk. getById looks up the road through
 * roadManager when the row carries a road id.
 */
package com.alrania.rescue.event.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.StringUtil;
import com.alrania.base.util.WordUtil;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.event.dao.BizEventProgressDao;
import com.alrania.rescue.event.manager.BizEventProgressManager;
import com.alrania.rescue.event.model.BizEventProgress;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * 突发事件信息进度表(处置过程信息) 服务实现类
 *
 */
@Service
public class BizEventProgressManagerImpl extends BaseManagerImpl<BizEventProgressDao, BizEventProgress> implements BizEventProgressManager {

    @Resource
    BizBaseRoadManager roadManager;
    @Override
    public ResponseEntity<org.springframework.core.io.Resource> export(QueryFilter<BizEventProgress> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // This changes the caller's page bean in place before it is converted for the query.
        pageBean.setPageSize(-1);
        IPage<BizEventProgress> iPage = baseMapper.progressList(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        List<BizEventProgress> progresses = iPage.getRecords();
        if (progresses != null && !progresses.isEmpty()) {
            String filePath = "/word/突发事件信息报送专报.ftl";
            String docName = "突发事件信息";
            // The random UUID keeps concurrent exports from writing to the same file, while the
            // download name sent at 344 is always output.zip.
            String outputZipPath = "突发事件进展_" + UUID.randomUUID() + ".zip";

            // 生成并压缩Word文件
            File zipFile = WordUtil.generateAndZipWordFiles(progresses, filePath, docName, outputZipPath);
            // A null zip from WordUtil yields a 404 response instead of an exception.
            if (zipFile != null) {
                // 创建文件资源
                org.springframework.core.io.Resource resource = new FileSystemResource(zipFile);

                // 设置响应头
                HttpHeaders headers = new HttpHeaders();
                headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=output.zip");

                // 返回响应实体
                ResponseEntity<org.springframework.core.io.Resource> response = ResponseEntity.ok()
                        .headers(headers)
                        .contentLength(zipFile.length())
                        .contentType(MediaType.APPLICATION_OCTET_STREAM)
                        .body(resource);

                // 异步等待文件被访问完毕，然后删除zip文件
                CompletableFuture.runAsync(() -> {
                    // The task waits 30 s, then checks up to 5 times 10 s apart, roughly at 30,
                    // 40, 50, 60 and 70 s. If every check reports the file in use, the zip is
                    // never deleted. runAsync without an executor runs on the common ForkJoinPool.
                    try {
                        // 等待一段时间，确保文件已被访问
                        TimeUnit.SECONDS.sleep(30);
                        // 在后台轮询检查文件是否已被访问完毕
                        for (int checkCount = 0; checkCount < 5; checkCount++) {
                            if (!isFileBeingAccessed(zipFile)) {
                                // 文件已被访问完毕，删除文件
                                zipFile.delete();
                                break;
                            }
                            // 再次等待一段时间后继续检查
                            TimeUnit.SECONDS.sleep(10);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait and leaves the file on disk, with the
                        // thread's interrupt flag restored.
                        Thread.currentThread().interrupt(); // 重新设置中断标志
                    }
                });

                // 直接返回生成的响应实体，不需要立即删除文件
                return response;
            } else {
                // 如果生成或压缩文件失败，可以返回一个错误响应
                return ResponseEntity.notFound().build();
            }
        }
        // Reached only when the query returned null or no rows.
        throw new BaseException("暂无可导出的数据!!!");
    }

    private boolean isFileBeingAccessed(File file) {
        try {
            // 尝试对文件进行操作，如果文件正在使用则会抛出异常或返回错误
            return !file.renameTo(file);
        } catch (Exception e) {
            // 如果捕获到异常，说明文件正在使用
            return true;
        }
    }

    @Override
    public BizEventProgress getById(Serializable id) {
        BizEventProgress rt = baseMapper.selectById(id);
        // The road name is set only when the road id is non-empty and the road exists; otherwise
        // the loaded value stays.
        if (rt!=null && !StringUtil.isEmpty(rt.getRoadId())) {
            BizBaseRoad road = roadManager.get(rt.getRoadId());
            if (road != null) {
                rt.setRoadName(road.getName());
            }
        }
        return rt;
    }
}
