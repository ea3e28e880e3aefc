/*
 * For every stored video area, pages camera lists from two sources, hkArtemisRequest (saved with
 * tag 2) and artemisRequest (saved with tag 1), 200 entries per page. Each non-empty page is
 * submitted to the point manager on the shared bmpExecutorService. The two sources alternate
 * inside one loop, and each keeps its own page counter and has-more flag until both are exhausted.
 * After all areas are done, the job blocks on every Future, so the logged duration includes the
 * saves; a failing save is logged and not rethrown.
 */
package com.alrania.rescue.job;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.job.model.BaseJob;
import com.alrania.rescue.video.dto.CamerasRequest;
import com.alrania.rescue.video.manager.BizVideoAreaInfoManager;
import com.alrania.rescue.video.manager.BizVideoMonitorPointInfoManager;
import com.alrania.rescue.video.model.BizVideoAreaInfo;
import com.alrania.rescue.video.util.ArtemisRequest;
import com.alrania.rescue.video.util.HkArtemisRequest;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoMonitorPointInfoSynchronizationJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(VideoMonitorPointInfoSynchronizationJob.class);

    @Resource
    private BizVideoAreaInfoManager videoAreaInfoManager;

    @Resource
    private ArtemisRequest artemisRequest;

    @Resource
    private HkArtemisRequest hkArtemisRequest;

    @Resource
    private BizVideoMonitorPointInfoManager videoMonitorPointInfoManager;

    @Resource(name = "bmpExecutorService")
    private ExecutorService executorService;

    @Override
    public void executeJob(JobExecutionContext context) throws Exception {

        LocalDateTime start = LocalDateTime.now();
        log.info("================= 摄像头点位信息定时任务执行开始 start =================");

        List<BizVideoAreaInfo> all = videoAreaInfoManager.getAll();
        // Futures are collected across all areas, so waiting happens only once, after every fetch
        // has been issued.
        List<Future<?>> futures = new ArrayList<>();  // 存储提交的任务的 Future 对象

        for (BizVideoAreaInfo bizVideoAreaInfo : all) {
            int pageNoHk = 1;   // 开始页码初始化为1
            int pageNoRl = 1;
            boolean hasMoreHk = true;
            boolean hasMoreRl = true;
            // The loop runs while either source has pages; with 3 HK pages and 1 RL page, the
            // first pass fetches both and the next two passes fetch HK pages 2 and 3 only.
            while (hasMoreHk || hasMoreRl) {
                if (hasMoreHk) {
                    String hkCamerasResponse = fetchHkCamerasData(bizVideoAreaInfo.getIndexCode(), pageNoHk);
                    JSONObject hkRegionsJson = JSONObject.parseObject(hkCamerasResponse);
                    if (hkRegionsJson == null || !"0".equals(Objects.toString(hkRegionsJson.getString("code"), ""))) {
                        log.warn("HK API request failed for region: {}. Response: {}", bizVideoAreaInfo.getIndexCode(), hkCamerasResponse);
                        hasMoreHk = false;
                        // continue skips the RL half of this pass, and RL is fetched on the next
                        // pass because hasMoreRl is still true.
                        continue;
                    }

                    JSONObject hkDataJson = hkRegionsJson.getJSONObject("data");
                    Integer totalHk = hkDataJson.getInteger("total");
                    // An empty list ends paging for this source even if "total" says more entries
                    // exist.
                    if (totalHk == null || totalHk == 0 || hkDataJson.getJSONArray("list").isEmpty()) {
                        hasMoreHk = false;
                        continue;
                    }
                    JSONArray hkList = hkDataJson.getJSONArray("list");
                    // Each page gets its own hkList local, so every task saves exactly the page it
                    // was given.
                    Future<?> future = executorService.submit(() -> {
                        videoMonitorPointInfoManager.saveSynchronizationInfo(hkList, 2);
                    });
                    futures.add(future);

                    // 检查是否还有更多页
                    int totalPagesHk = (totalHk + 200 - 1) / 200; // 计算总页数
                    // Page count is the ceiling of total over 200; a total of 401 gives 3, so
                    // paging stops after page 3.
                    hasMoreHk = pageNoHk < totalPagesHk;

                    pageNoHk++; // 准备获取下一页数据
                }

                if (hasMoreRl) {
                    String camerasResponse = fetchCamerasData(bizVideoAreaInfo.getIndexCode(), pageNoRl);
                    JSONObject regionsJson = JSONObject.parseObject(camerasResponse);
                    if (regionsJson == null || !"0".equals(Objects.toString(regionsJson.getString("code"), ""))) {
                        log.warn("RL API request failed for region: {}. Response: {}", bizVideoAreaInfo.getIndexCode(), camerasResponse);
                        hasMoreRl = false;
                        // After an RL failure, continue restarts the loop, and the HK branch keeps
                        // fetching if it still has pages.
                        continue;
                    }

                    JSONObject dataJson = regionsJson.getJSONObject("data");
                    Integer totalRl = dataJson.getInteger("total");
                    if (totalRl == null || totalRl == 0 || dataJson.getJSONArray("list").isEmpty()) {
                        hasMoreRl = false;
                        continue;
                    }
                    JSONArray list = dataJson.getJSONArray("list");
                    Future<?> future = executorService.submit(() -> {
                        videoMonitorPointInfoManager.saveSynchronizationInfo(list, 1);
                    });
                    futures.add(future);

                    // 检查是否还有更多页
                    int totalPagesRl = (totalRl + 200 - 1) / 200; // 计算总页数
                    // Same ceiling rule as HK; the page size 200 must match the one sent in
                    // fetchCamerasData.
                    hasMoreRl = pageNoRl < totalPagesRl;
                    pageNoRl++; // 准备获取下一页数据
                }
            }
        }      // 等待所有任务完成
        for (Future<?> future : futures) {
            try {
                // Futures are awaited in submission order; an exception from one save is logged
                // and the remaining futures are still awaited.
                future.get();  // 等待任务完成
            } catch (InterruptedException | ExecutionException e) {
                log.error("Error in async execution", e);
            }
        }

        LocalDateTime end = LocalDateTime.now();
        long minutes = Duration.between(start, end).toMinutes();
        log.info("================= 摄像头点位信息定时任务执行开始 end =================");
        log.info("摄像头点位信息定时任务执行耗时：{} 分钟", minutes);
    }

    /**
     * Builds the same request shape as fetchHkCamerasData but sends it through artemisRequest;
     * those pages are saved with tag 1.
     */
    private String fetchCamerasData(String regionIndexCode, int pageNo) {
        CamerasRequest camerasRequest = CamerasRequest.builder()
                .pageNo(pageNo)
                .pageSize(200)
                .treeCode("0")
                .regionIndexCode(regionIndexCode)
                .build();
        try {
            return artemisRequest.cameras(camerasRequest);
        } catch (Exception e) {
            // A failed call aborts executeJob before the waiting loop, while tasks already
            // submitted keep running on the pool.
            throw new RuntimeException(e);
        }
    }

    /**
     * HK variant: the same paging and region parameters, sent through hkArtemisRequest, with
     * results saved under tag 2.
     */
    private String fetchHkCamerasData(String regionIndexCode, int pageNo) {
        CamerasRequest camerasRequest = CamerasRequest.builder()
                .pageNo(pageNo)
                .pageSize(200)
                .treeCode("0")
                .regionIndexCode(regionIndexCode)
                .build();
        try {
            return hkArtemisRequest.cameras(camerasRequest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
