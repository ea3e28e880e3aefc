/*
 * Pages through region data from hkArtemisRequest.regions, 200 entries per page under tree code
 * "0", and hands each non-empty page to the area manager on the shared bmpExecutorService pool.
 * The job does not wait for those saves, so it can return before they finish, and a failing save
 * is never seen here.
 */
package com.alrania.rescue.job;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.job.model.BaseJob;
import com.alrania.rescue.video.dto.RegionsRequest;
import com.alrania.rescue.video.manager.BizVideoAreaInfoManager;
import com.alrania.rescue.video.util.HkArtemisRequest;

import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoAreaInfoSynchronizationJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(VideoAreaInfoSynchronizationJob.class);

    @Resource
    private BizVideoAreaInfoManager videoAreaInfoManager;

    @Resource
    private HkArtemisRequest hkArtemisRequest;

    @Resource(name = "bmpExecutorService")
    private ExecutorService executorService;

    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        // Starting at 1 makes the loop fetch page one; each successful response then resets
        // totalPages from its "total".
        int totalPages = 1;    // 尝试获取第一页的数据以确定总页数

        for (int pageNo = 1; pageNo <= totalPages; pageNo++) {
            String regionsResponse = fetchRegionsData(pageNo);

            JSONObject regionsJson = JSONObject.parseObject(regionsResponse);
            // A code other than "0" stops paging, but pages already handed to the pool are still
            // saved.
            if (!"0".equals(regionsJson.getString("code"))) {
                log.error("Failed to fetch regions data with response: {}", regionsResponse);
                break;
            }

            JSONObject dataJson = regionsJson.getJSONObject("data");
            Integer total = dataJson.getInteger("total");
            // A null or zero total leaves totalPages unchanged, so on page 1 the loop simply ends.
            if (total != null && total != 0) {
                // 计算总页数
                int pageSize = 200;
                // Ceiling division: a total of 450 gives (450 + 199) / 200 = 3 pages; pageSize
                // must match the 200 sent in fetchRegionsData.
                totalPages = (total + pageSize - 1) / pageSize;

                JSONArray list = dataJson.getJSONArray("list");
                if (list != null && !list.isEmpty()) {
                    // 提交异步任务
                    executorService.execute(() -> videoAreaInfoManager.saveSynchronizationInfo(list));
                }
            }
        }
    }

    private String fetchRegionsData(int pageNo) {
        RegionsRequest regionsRequest = RegionsRequest.builder()
                .pageNo(pageNo)
                .pageSize(200)
                .treeCode("0")
                .build();
        try {
            return hkArtemisRequest.regions(regionsRequest);
        } catch (Exception e) {
            // Checked failures become unchecked and abort the whole run; earlier submitted pages
            // still run on the pool.
            throw new RuntimeException(e);
        }
    }
}
