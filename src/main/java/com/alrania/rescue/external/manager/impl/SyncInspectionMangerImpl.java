/*
 * Pulls completed road inspection work from an external HTTP API and stores both the raw records
 * and derived inspection tasks, results, result details and vehicle trip logs. A public entry
 * point builds query parameters and hands them to syncInspection. That method pages through the
 * work list, fetches each completed item's detail and record list, and maps them to work and
 * detail entities. After every page it gives copies of the accumulated lists to a background task,
 * which deduplicates them by id, saves the raw tables and builds the derived rows. Road and team
 * lookups are cached in two static maps keyed by road code and shared by every call.
 */
package com.alrania.rescue.external.manager.impl;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.entity.BizDelModel;
import com.alrania.base.util.HttpUtils;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizBaseTeamManager;
import com.alrania.rescue.base.manager.BizCarTaskLogManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.base.model.BizCarTaskLog;
import com.alrania.rescue.common.util.PointUtil;
import com.alrania.rescue.external.enums.DirectionEnum;
import com.alrania.rescue.external.enums.InspectionTaskStatusEnum;
import com.alrania.rescue.external.enums.PointCategoryEnum;
import com.alrania.rescue.external.manager.BizRoadCheckWorkDetailManager;
import com.alrania.rescue.external.manager.BizRoadCheckWorkManager;
import com.alrania.rescue.external.manager.SyncRoadCheckManger;
import com.alrania.rescue.external.model.BizRoadCheckWork;
import com.alrania.rescue.external.model.BizRoadCheckWorkDetail;
import com.alrania.rescue.patrol.manager.BizInspectionResultDetailManager;
import com.alrania.rescue.patrol.manager.BizInspectionResultManager;
import com.alrania.rescue.patrol.manager.BizInspectionTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionResult;
import com.alrania.rescue.patrol.model.BizInspectionResultDetail;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.SneakyThrows;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring singleton that implements both sync entry points. Everything it persists is written
 * through saveOrUpdateBatch, so re-running a window overwrites rows with the same ids instead of
 * failing on them.
 */
@Service
public class SyncInspectionMangerImpl implements SyncRoadCheckManger {

    private static final Logger log = LoggerFactory.getLogger(SyncInspectionMangerImpl.class);


    @Resource
    private BizInspectionTaskManager bizInspectionTaskManager;

    @Resource
    private BizInspectionResultManager bizInspectionResultManager;

    @Resource
    private BizInspectionResultDetailManager bizInspectionResultDetailManager;

    @Resource
    private BizCarTaskLogManager bizCarTaskLogManager;

    @Resource
    private BizBaseRoadManager bizBaseRoadManager;

    @Resource
    private BizRoadCheckWorkManager bizRoadCheckWorkManager;

    @Resource
    private BizBaseTeamManager bizBaseTeamManager;

    @Resource
    private BizRoadCheckWorkDetailManager bizRoadCheckWorkDetailManager;

    /**
     * Named pool that runs both the per-page batch job and the individual table saves that job
     * submits, so page fetching and database writes overlap.
     */
    @Resource(name = "bmpExecutorService")
    private ExecutorService executorService;

    @Resource
    private PointUtil pointUtil;

    /**
     * Base address of the external API. The two path constants below are appended to it for the
     * list and detail calls.
     */
    @Value("${zhundian.api.url}")
    private String url;
    /**
     * Query key sent as the sQueryKey parameter on both the list request and every detail request.
     */
    @Value("${zhundian.api.sQueryKey}")
    private String sQueryKey;

    /**
     * Matched with a LIKE against the road's company id field, so a road is found when this id
     * appears anywhere inside that field.
     */
    private static final String CQ_ORG_ID = "1766017472697475072";

    //获取巡查任务列表URL
    private static final String ROAD_CHECK_WORK_URL = "/extapi/getRoadCheckWorkList";

    //获取巡查任务详情URL
    private static final String ROAD_CHECK_WORK_DETAIL_URL = "/extapi/getRoadCheckWorkDetail";


    /**
     * Static cache from external road code to local road, shared across all sync runs and threads.
     * Codes are added only when the database query finds a road, so unknown codes are queried
     * again on every occurrence; nothing in this class removes entries.
     */
    private static Map<String,BizBaseRoad> ROAD_MAP= new ConcurrentHashMap<>();

    /**
     * Keyed by road code like ROAD_MAP, but filled only when a road also has an undeleted team. A
     * cached road can therefore have no entry here, and readers must allow for null.
     */
    private static Map<String,BizBaseTeam> TEAM_MAP= new ConcurrentHashMap<>();

    /**
     * Scheduled-style entry point covering the last seven days with no end bound. Any exception
     * from paging or parsing is logged and swallowed, so one failed run does not propagate to the
     * caller.
     */
    @Override
    public void syncEvent() {
        try {

            HashMap<String, Object> params = new HashMap<>();
            params.put("sQueryKey", sQueryKey);
            params.put("start", 0);
            // Page size of 100 records per list request; the loop in syncInspection keeps
            // requesting until a page comes back empty.
            params.put("size", 100);
            // Start of the window is now minus seven days, formatted to the API's "yyyy-MM-dd
            // HH:mm:ss" form. For example, a run at 2000-01-08 10:00:00 sends 2000-01-01 10:00:00.
            // The value is URL-encoded because of the space and colons.
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.addDays(new Date(), -7));
            params.put("dBeginTimeBegin", URLEncoder.encode(format,"UTF-8"));
            syncInspection(params);
        } catch (Exception e) {
            log.error("同步异常：{}", e.getMessage(), e);
        }
    }

    /**
     * 同步巡查任务数据（含巡查记录和病害详情）
     * @param params 请求参数（含start/size/dBeginTimeBegin/dBeginTimeEnd/sQueryKey）
     */
    private void syncInspection(Map<String, Object> params) throws Exception {
        // These two lists accumulate across every page of the loop and are never cleared. Each
        // page's snapshot therefore holds all rows gathered so far, and later batches re-save
        // earlier pages' rows; that is harmless only because saving is an upsert by id.
        List<BizRoadCheckWork> roadCheckWorkList = new ArrayList<>();
        List<BizRoadCheckWorkDetail> roadCheckWorkDetailList = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        // 定义日期格式（按接口返回的 "2024-06-10 00:15:00" 格式）
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Paging ends only when a page's data array is empty. A page containing only non-completed
        // work still advances start and continues.
        while (true) {
            String jsonRoadCheckWork = HttpUtils.get(url + ROAD_CHECK_WORK_URL, params);

            //解析json数据
            JsonNode data = mapper.readTree(jsonRoadCheckWork).get("data");
            // Parsed with Hutool only to test for emptiness; the actual records are re-read with
            // Jackson just below.
            JSONArray inspections = JSONUtil.parseArray(data.toString());

            if (inspections.isEmpty()) {
                log.info("巡检任务数据同步完成，start={}", params.get("start"));
                break;
            } else {
                List<Map<String, Object>> inspectionMaps = mapper.readValue(data.toString(), new TypeReference<List<Map<String, Object>>>() {});
                // Only records whose sStatus is exactly 完成 are converted; every other status is
                // skipped without a detail request.
                List<Map<String, Object>> collect = inspectionMaps.stream().filter(inspection -> "完成".equals(inspection.get("sStatus")))
                        .collect(Collectors.toList());

                for (Map<String, Object> map : collect) {

                    // 构建 BizRoadCheckWork 对象
                    BizRoadCheckWork roadCheckWork = buildRoadCheckWork(map, formatter);

                    // 获取巡查详情
                    Map<String, Object> detailParams = new HashMap<>();
                    detailParams.put("sQueryKey", sQueryKey);
                    // The detail endpoint is called once per completed work item, so a page of 100
                    // completed items costs 100 extra HTTP calls on this thread.
                    detailParams.put("nId", map.get("nId"));

                    String detailJson = HttpUtils.get(url + ROAD_CHECK_WORK_DETAIL_URL, detailParams);
                    JsonNode detailData = mapper.readTree(detailJson).get("data");

                    // 更新 BizRoadCheckWork 中的详情字段
                    enrichInspectionFromDetail(roadCheckWork, detailData);

                    //更新病害信息
                    JsonNode recordList = detailData.get("recordList");
                    if (recordList != null && recordList.isArray()) {
                        List<Map<String, Object>> diseaseList = mapper.readValue(recordList.toString(),
                                new TypeReference<List<Map<String, Object>>>() {});
                        for (Map<String, Object> diseaseMap : diseaseList) {
                            BizRoadCheckWorkDetail roadCheckWorkDetail = buildDiseaseFromMap(diseaseMap, formatter);
                            // Links each record to its parent work id. saveDistinctBatch groups
                            // records by this value to build result details under the right task.
                            roadCheckWorkDetail.setNId(roadCheckWork.getId());
                            // Records are kept only when both their own nId and sRoad are
                            // non-blank; toStr has already turned blank text into null.
                            if (StringUtils.isNotEmpty(roadCheckWorkDetail.getId()) && StringUtils.isNotEmpty(roadCheckWorkDetail.getSRoad())){
                                roadCheckWorkDetailList.add(roadCheckWorkDetail);
                            }
                        }
                    }
                    if (StringUtils.isNotEmpty(roadCheckWork.getId()) && StringUtils.isNotEmpty(roadCheckWork.getSRoad())) {
                        roadCheckWorkList.add(roadCheckWork);
                    }
                }

                // 传入快照，避免异步任务读取时列表被下一页继续修改
                List<BizRoadCheckWork> workSnapshot = new ArrayList<>(roadCheckWorkList);
                // The copies give the background job a stable list while this thread keeps
                // appending the next page's rows to the originals.
                List<BizRoadCheckWorkDetail> detailSnapshot = new ArrayList<>(roadCheckWorkDetailList);
                // Fire-and-forget: the loop does not wait for the batch save, and exceptions
                // thrown inside it are not seen by syncEvent's catch.
                executorService.execute(() ->{
                    saveDistinctBatch(workSnapshot, detailSnapshot);
                });
                // start grows by one per page (0, 1, 2, ...), not by the page size.
                params.put("start", Integer.parseInt(params.get("start").toString()) + 1);
            }
        }
    }

    /**
     * 构建巡查任务主表对象（简化代码）
     */
    private BizRoadCheckWork buildRoadCheckWork(Map<String, Object> map, DateTimeFormatter formatter) {
        // Copies the list-level fields, leaving the type, road, class, kind, stations, person and
        // point counts null until enrichInspectionFromDetail fills them from the detail response.
        BizRoadCheckWork roadCheckWork = new BizRoadCheckWork();
        roadCheckWork.setId(toStr(map.get("nId")));
        roadCheckWork.setSNo(toStr(map.get("sNo")));
        roadCheckWork.setSRoadCheckWorkPlanNo(toStr(map.get("sRoadCheckWorkPlanNo")));
        roadCheckWork.setSPlateNo(toStr(map.get("sPlateNo")));
        roadCheckWork.setSWeather(toStr(map.get("sWeather")));
        roadCheckWork.setNBeginLong(toStr(map.get("nBeginLong")));
        roadCheckWork.setNEndLong(toStr(map.get("nEndLong")));
        roadCheckWork.setNRunLong(toStr(map.get("nRunLong")));
        roadCheckWork.setDBeginTime(parseDate(map.get("dBeginTime"), formatter));
        roadCheckWork.setDEndTime(parseDate(map.get("dEndTime"), formatter));
        roadCheckWork.setNTime(toStr(map.get("nTime")));
        roadCheckWork.setSStatus(toStr(map.get("sStatus")));
        return roadCheckWork;
    }

    /**
     * 从详情数据更新主表字段
     */
    private void enrichInspectionFromDetail(BizRoadCheckWork roadCheckWork, JsonNode detail) {
        // Each value goes through getJsonString, so missing, JSON-null or blank fields become null
        // rather than the text "null" or an empty string.
        roadCheckWork.setSType(getJsonString(detail.get("sType")));
        roadCheckWork.setSRoad(getJsonString(detail.get("sRoad")));
        roadCheckWork.setSClass(getJsonString(detail.get("sClass")));
        roadCheckWork.setSKind(getJsonString(detail.get("sKind")));
        roadCheckWork.setSTaskValue(getJsonString(detail.get("sTaskValue")));
        roadCheckWork.setSBeginStation(getJsonString(detail.get("sBeginStation")));
        roadCheckWork.setSEndStation(getJsonString(detail.get("sEndStation")));
        roadCheckWork.setSDoPersonName(getJsonString(detail.get("sDoPersonName")));
        roadCheckWork.setNCheckPoint(getJsonString(detail.get("nCheckPoint")));
        roadCheckWork.setNErrorPoint(getJsonString(detail.get("nErrorPoint")));
    }

    /**
     * 从病害数据Map构建实体（简化代码）
     */
    private BizRoadCheckWorkDetail buildDiseaseFromMap(Map<String, Object> map, DateTimeFormatter formatter) {
        // Builds one record entity from the detail response's recordList. Its parent link (nId) is
        // not in this map and is set by the caller afterwards.
        BizRoadCheckWorkDetail disease = new BizRoadCheckWorkDetail();
        disease.setId(toStr(map.get("nId")));
        disease.setSRoad(toStr(map.get("sRoad")));
        disease.setSValue(toStr(map.get("sValue")));
        disease.setSStatus(toStr(map.get("sStatus")));
        disease.setSCheckMessage(toStr(map.get("sCheckMessage")));
        disease.setSDoResult(toStr(map.get("sDoResult")));
        disease.setSDir(toStr(map.get("sDir")));
        disease.setSType(toStr(map.get("sType")));
        disease.setSKind(toStr(map.get("sKind")));
        disease.setSName(toStr(map.get("sName")));
        disease.setSDoPerson(toStr(map.get("sDoPerson")));
        disease.setSDoValue(toStr(map.get("sDoValue")));
        disease.setSLongitude(toStr(map.get("sLongitude")));
        disease.setSLatitude(toStr(map.get("sLatitude")));
        disease.setDCreateDate(parseDate(map.get("dCreateDate"), formatter));
        return disease;
    }

    /**
     * 批量保存数据并处理业务逻辑
     * @param roadCheckWorkList 巡查任务主表数据
     * @param roadCheckWorkDetailList 巡查任务详情数据
     */
    private void saveDistinctBatch(List<BizRoadCheckWork> roadCheckWorkList, List<BizRoadCheckWorkDetail> roadCheckWorkDetailList) {

        // Collects every save future in submission order, the two raw-table saves first and the
        // four derived-table saves last, so all six can be checked at the end.
        List<Future<Boolean>> futures = new ArrayList<>();

        // 按 ID 去重
        List<BizRoadCheckWork> roadCheckWorks = roadCheckWorkList.stream().collect(
                Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(BizRoadCheckWork::getId))),
                        ArrayList::new));
        // Both lists are deduplicated by id through a TreeSet with an id comparator. The first
        // element seen for an id is kept, later duplicates are discarded, and the result comes out
        // sorted by id. Ids are non-null here because syncInspection filtered out blank ids.
        List<BizRoadCheckWorkDetail> roadCheckWorkDetails = roadCheckWorkDetailList.stream().collect(
                Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(BizRoadCheckWorkDetail::getId))),
                        ArrayList::new));
        //保存原始数据表
        Future<Boolean> workFuture = executorService.submit(() -> bizRoadCheckWorkManager.saveOrUpdateBatch(roadCheckWorks));
        futures.add(workFuture);
        // The raw saves are submitted before the derived rows are built, so they run concurrently
        // with the mapping loop below.
        Future<Boolean> workDetailFuture = executorService.submit(() -> bizRoadCheckWorkDetailManager.saveOrUpdateBatch(roadCheckWorkDetails));
        futures.add(workDetailFuture);

        List<BizInspectionTask> taskList = new ArrayList<>();
        List<BizInspectionResult> resultList = new ArrayList<>();
        List<BizInspectionResultDetail> resultDetailList = new ArrayList<>();
        List<BizCarTaskLog> carTaskLogList = new ArrayList<>();

        // 预先按 NId 分组详情
        Map<String, List<BizRoadCheckWorkDetail>> detailMap = roadCheckWorkDetails.stream()
                .collect(Collectors.groupingBy(BizRoadCheckWorkDetail::getNId));

        // 遍历主表
        roadCheckWorks.forEach(roadCheckWork -> {

            //巡检任务表
            BizInspectionTask bizInspectionTask = new BizInspectionTask();
            // Task, result and car log all reuse the work id as their own id, which makes repeated
            // syncs of the same work overwrite the same rows.
            bizInspectionTask.setId(roadCheckWork.getId());
            bizInspectionTask.setPlanId(roadCheckWork.getSRoadCheckWorkPlanNo());//巡检计划编号
            bizInspectionTask.setTaskNo(roadCheckWork.getSNo());//巡检任务编号
            // Only the date part of the begin and end times is kept; a missing time leaves the
            // date null.
            bizInspectionTask.setTaskDate(roadCheckWork.getDBeginTime() != null ? roadCheckWork.getDBeginTime().toLocalDate() : null);//巡检任务日期
            bizInspectionTask.setTaskEndDate(roadCheckWork.getDEndTime() != null ? roadCheckWork.getDEndTime().toLocalDate() : null);//巡检任务结束日期

            // 设置道路信息
            String roadCode = roadCheckWork.getSRoad();
            // Cache hit path: the road comes from ROAD_MAP, and the team from TEAM_MAP may be
            // absent.
            if (ROAD_MAP.containsKey(roadCode)) {
                BizBaseRoad baseRoad = ROAD_MAP.get(roadCode);
                BizBaseTeam baseTeam = TEAM_MAP.get(roadCode);
                bizInspectionTask.setRoadId(baseRoad.getId());
                bizInspectionTask.setRoadName(baseRoad.getName());
                bizInspectionTask.setRoadCode(baseRoad.getCode());
                // 道路可能没有对应班组
                if (baseTeam != null) {
                    bizInspectionTask.setTeamId(baseTeam.getId());
                    bizInspectionTask.setTeamName(baseTeam.getName());
                }

            }else {
                // 限定重庆市的机构 ID
                LambdaQueryWrapper<BizBaseRoad> roadQueryWrapper = new LambdaQueryWrapper<>();
                //根据道路编号查询
                roadQueryWrapper.eq(BizBaseRoad::getCode, roadCode);
                // 按所属公司过滤
                roadQueryWrapper.like(BizBaseRoad::getCompanyIds, CQ_ORG_ID);
                // Cache miss: the road is looked up by exact code, restricted to roads whose
                // company ids contain CQ_ORG_ID. When several roads match, the first returned is
                // used; when none match, the road and team fields stay null and nothing is cached.
                List<BizBaseRoad> roads = bizBaseRoadManager.list(roadQueryWrapper);

                if (CollectionUtils.isNotEmpty(roads)) {
                    BizBaseRoad baseRoad = roads.get(0);
                    bizInspectionTask.setRoadId(baseRoad.getId());
                    bizInspectionTask.setRoadName(baseRoad.getName());
                    bizInspectionTask.setRoadCode(baseRoad.getCode());
                    ROAD_MAP.put(roadCode, baseRoad);

                    // 设置班组信息
                    LambdaQueryWrapper<BizBaseTeam> teamQueryWrapper = new LambdaQueryWrapper<>();
                    // The team is the first undeleted team (isDele "0") on the matched road. It is
                    // cached under the external road code rather than the road id.
                    teamQueryWrapper.eq(BizBaseTeam::getRoadId, baseRoad.getId());
                    teamQueryWrapper.eq(BizDelModel::getIsDele, "0");
                    List<BizBaseTeam> list = bizBaseTeamManager.list(teamQueryWrapper);
                    if (CollectionUtils.isNotEmpty(list)) {
                        BizBaseTeam baseTeam = list.get(0);
                        bizInspectionTask.setTeamId(baseTeam.getId());
                        bizInspectionTask.setTeamName(baseTeam.getName());
                        TEAM_MAP.put(roadCode, baseTeam);
                    }
                }
            }

            //计划类别 (1:日常 2:其他)
            bizInspectionTask.setPlanType(roadCheckWork.getSKind() != null ? ("日常".equals(roadCheckWork.getSKind()) ? "1" : "2") : null);//计划类别
            //班次 (1:白班 2:夜班)
            bizInspectionTask.setWorkclass(roadCheckWork.getSClass() != null ? ("白班".equals(roadCheckWork.getSClass()) ? "1" : "2") : null);//班次
            //巡查方向 (1:往返 2:单向)
            bizInspectionTask.setInspectType(roadCheckWork.getSType() != null ? ("往返".equals(roadCheckWork.getSType()) ? "1" : "2") : null);//巡查方向

            // The plan type, work class and inspect type codes set just above each become null
            // only when their source is null. Any text other than the one matched word gives "2";
            // for example, sKind 日常 gives plan type "1" and any other kind gives "2".
            bizInspectionTask.setStartPatrolName(roadCheckWork.getSBeginStation());//开始巡检点名称
            bizInspectionTask.setEndPatrolName(roadCheckWork.getSEndStation());//结束巡检点名称
            //任务状态
            bizInspectionTask.setTaskStatus(InspectionTaskStatusEnum.getStatusByYjjyValue(roadCheckWork.getSStatus()));// 任务状态
            //是否逾期
            if (bizInspectionTask.getTaskStatus() != 4 && bizInspectionTask.getTaskDate().isBefore(LocalDate.now())){
                // Marked overdue when the status code is not 4 and the task date is before today.
                // For example, a task dated yesterday with code 3 gets 1, while one dated today
                // gets 0 whatever its status.
                bizInspectionTask.setOverdueLog(1);
            }else {
                bizInspectionTask.setOverdueLog(0);
            }

            //巡检结果表赋值
            BizInspectionResult bizInspectionResult = new BizInspectionResult();
            // The result mirrors the task's ids, road and codes. Time spent multiplies nTime by
            // 60, so "15" gives 900, and mileage divides nRunLong by 1000, so "2500" gives
            // 2.500000. A blank point count stays null, while a non-numeric nTime or point count
            // throws NumberFormatException and stops the whole batch.
            bizInspectionResult.setId(roadCheckWork.getId());
            bizInspectionResult.setTaskId(bizInspectionTask.getId());
            bizInspectionResult.setPlanId(bizInspectionTask.getPlanId());
            bizInspectionResult.setTaskNo(bizInspectionTask.getTaskNo());
            bizInspectionResult.setRoadId(bizInspectionTask.getRoadId());
            bizInspectionResult.setRoadName(bizInspectionTask.getRoadName());
            bizInspectionResult.setRoadCode(bizInspectionTask.getRoadCode());
            bizInspectionResult.setStartPatrolName(bizInspectionTask.getStartPatrolName());//开始巡检点名称
            bizInspectionResult.setEndPatrolName(bizInspectionTask.getEndPatrolName());//结束巡检点名称
            bizInspectionResult.setType(bizInspectionTask.getPlanType());
            bizInspectionResult.setWorkclass(bizInspectionTask.getWorkclass());
            bizInspectionResult.setInspectType(bizInspectionTask.getInspectType());
            bizInspectionResult.setStartTime(roadCheckWork.getDBeginTime());
            bizInspectionResult.setEndTime(roadCheckWork.getDEndTime());
            bizInspectionResult.setInspectUsersName(roadCheckWork.getSDoPersonName());
            bizInspectionResult.setWeather(roadCheckWork.getSWeather());//天气
            bizInspectionResult.setCarCode(roadCheckWork.getSPlateNo());//车牌号
            //巡检用时
            bizInspectionResult.setTimeSpent(StringUtils.isNotEmpty(roadCheckWork.getNTime()) ? Long.parseLong(roadCheckWork.getNTime())*60 : null);
            //巡检里程
            bizInspectionResult.setMileage(convertMetersToKilometers(roadCheckWork.getNRunLong()));//nRunLong,nBeginLong,nEndLong,nTime
            bizInspectionResult.setReportingPoint(StringUtils.isNotEmpty(roadCheckWork.getNCheckPoint()) ? Integer.parseInt(roadCheckWork.getNCheckPoint()) : null);//检查点数
            bizInspectionResult.setOutlierPoint(StringUtils.isNotEmpty(roadCheckWork.getNErrorPoint()) ? Integer.parseInt(roadCheckWork.getNErrorPoint()) : null);//检查异常点数

            //车辆行驶日志,读取nRunLong,nBeginLong,nEndLong,nTime字段
            //行驶里程数
            BizCarTaskLog bizCarTaskLog = new BizCarTaskLog();
            // One trip log per work item, tagged as type "i" and in use. It is linked to the task
            // by the shared id, and its car code is copied from the result.
            bizCarTaskLog.setId(roadCheckWork.getId());
            bizCarTaskLog.setTaskId(bizInspectionTask.getId());
            bizCarTaskLog.setCarCode(bizInspectionResult.getCarCode());
            // convertMeters turns a blank begin reading into zero and a non-numeric one into null.
            bizCarTaskLog.setStartMileage(convertMeters(roadCheckWork.getNBeginLong()));
            String nEndLong = roadCheckWork.getNEndLong();
            if (nEndLong == null || nEndLong.equals("0")) {
                // With no end reading, or an end of "0", the end value is the begin value plus the
                // run distance, both in metres. For example, begin "1000" with run "2500" gives
                // 3500. requireNonNull throws when nBeginLong is not numeric, and that aborts the
                // whole batch.
                bizCarTaskLog.setEndMileage(Objects.requireNonNull(convertMeters(roadCheckWork.getNBeginLong())).add(convertMeters(roadCheckWork.getNRunLong())));
            }else {
                // An end reading other than "0" is used directly; a non-numeric one becomes null
                // instead of falling back to the computed value.
                bizCarTaskLog.setEndMileage(convertMeters(roadCheckWork.getNEndLong()));
            }
            bizCarTaskLog.setIsUse(1);//是否使用
            bizCarTaskLog.setTaskType("i");//任务类型(巡检)

            // The three parent rows are added before their details. All lists are filled on this
            // one thread and only submitted for saving after the loop.
            taskList.add(bizInspectionTask);
            resultList.add(bizInspectionResult);
            carTaskLogList.add(bizCarTaskLog);

            //巡检结果记录表赋值
            List<BizRoadCheckWorkDetail> roadCheckWorkResultDetails = detailMap.get(roadCheckWork.getId());
            // Work items without records still produce a task, result and car log, just no result
            // details.
            if (CollectionUtils.isNotEmpty(roadCheckWorkResultDetails)) {
                roadCheckWorkResultDetails.forEach(resultDetail ->{
                    BizInspectionResultDetail detail = new BizInspectionResultDetail();
                    detail.setId(resultDetail.getId());
                    detail.setTaskId(bizInspectionTask.getId());
                    // Details point at both the task and the result, which share the same id.
                    detail.setResultId(bizInspectionResult.getId());
                    // Only 临时点 maps to category 2, and anything else (including null) maps to 1.
                    detail.setCategory("临时点".equals(resultDetail.getSType()) ? 2 : 1);
                    // The point type and direction codes are looked up by the Chinese descriptions
                    // through the enums. Unrecognised text yields whatever those enums return for
                    // no match.
                    detail.setType(PointCategoryEnum.getCodeByDescription(resultDetail.getSKind()));//巡检点类型
                    detail.setTypeContent(resultDetail.getSValue());//巡检内容
                    detail.setTypeContentDetail(resultDetail.getSName());//巡检内容详情
                    detail.setDirection(DirectionEnum.getXcCodeByName(resultDetail.getSDir()));
                    detail.setLng(resultDetail.getSLongitude());
                    detail.setLat(resultDetail.getSLatitude());
                    // Stake lookup turns the detail's latitude and longitude into a road stake
                    // number using the task's road code and direction. Any failure, such as a null
                    // or non-numeric coordinate, a failed lookup or unparsable JSON, is logged
                    // only, and the detail is kept without a stake.
                    try {
                        // 经纬度转桩号
                        String pegVal = pointUtil.pointMapping(Double.parseDouble(detail.getLat()), Double.parseDouble(detail.getLng()),"02",bizInspectionTask.getRoadCode(), detail.getDirection());
                        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pegVal)) {
                            JSONObject jsonContent = JSONObject.parseObject(pegVal);
                            String stakeNum = jsonContent.getString("stakeNum");
                            if (StringUtils.isNotEmpty(stakeNum)) {
                                // A stake with no fraction gets ".000", so "123" becomes
                                // "K123+000" and "123.456" becomes "K123+456". The fraction is
                                // padded to metres, so "12.5" becomes "K12+500".
                                if (!stakeNum.contains(".")) {
                                    stakeNum = stakeNum + ".000";
                                }
                                String[] parts = stakeNum.split("\\.");
                                // rightPad only pads and never truncates, so a fraction longer
                                // than three digits is kept whole; "12.3456" becomes "K12+3456".
                                String result = "K" + parts[0] + "+" + StringUtils.rightPad(parts[1], 3, '0');
                                detail.setPegVal(result);
                            }
                        }
                    } catch (Exception e1) {
                        // Only the message is logged, without the stack trace, and processing
                        // continues with the next field.
                        log.error("经纬度转桩号失败！异常：{}", e1.getMessage());
                    }
                    detail.setInspectTime(resultDetail.getDCreateDate());//巡检时间
                    detail.setInspectInfo(resultDetail.getSCheckMessage());//巡查情况
                    detail.setInspectUserName(resultDetail.getSDoPerson());//检查人名称
                    // A null sDoResult or sStatus falls into the non-matching branch.
                    detail.setHandleType("已处理".equals(resultDetail.getSDoResult()) ? "1" : "2");//处理方式
                    // Inspect status is "1" only for 正常; any other value, including null, counts
                    // as abnormal "0".
                    detail.setInspectStatus("正常".equals(resultDetail.getSStatus()) ? "1" : "0");
                    detail.setTeamId(bizInspectionTask.getTeamId());
                    // Handle status applies only to abnormal points: it is "1" when the handle
                    // type is "1" (已处理) and "0" otherwise. Normal points get null; for example,
                    // abnormal plus 已处理 gives "1", and normal gives null.
                    detail.setHandleStatus(detail.getInspectStatus().equals("0") ? (detail.getHandleType().equals("1") ? "1" : "0") : null);

                    detail.setHandleContent(resultDetail.getSDoValue());
                    // The same person field, sDoPerson, fills both the inspector and the handler
                    // name, and the record's creation time serves as both the inspect and handle
                    // time.
                    detail.setHandleUserName(resultDetail.getSDoPerson());
                    detail.setHandleTime(resultDetail.getDCreateDate());

                    resultDetailList.add(detail);
                });
            }
        });

        // 异步保存各个数据库表
        Future<Boolean> taskFuture= executorService.submit(() -> bizInspectionTaskManager.saveOrUpdateBatch(taskList));
        // The four derived tables are saved in parallel with no ordering between them, so a
        // failure in one does not roll back the others.
        futures.add(taskFuture);
        Future<Boolean> resultFuture = executorService.submit(() -> bizInspectionResultManager.saveOrUpdateBatch(resultList));
        futures.add(resultFuture);
        Future<Boolean> resultDetailFuture = executorService.submit(() -> bizInspectionResultDetailManager.saveOrUpdateBatch(resultDetailList));
        futures.add(resultDetailFuture);
        Future<Boolean> carLogFuture = executorService.submit(() -> bizCarTaskLogManager.saveOrUpdateBatch(carTaskLogList));
        futures.add(carLogFuture);

        // 检查异步执行结果
        for (Future<Boolean> future : futures) {
            try {
                // A save that returns false is only logged; the loop continues checking the
                // remaining futures.
                if (!future.get()) {
                    log.error("同步巡检任务失败！");
                }
            } catch (InterruptedException | ExecutionException e) {
                log.error("Error in async execution", e);
                // Rethrowing stops waiting on later futures, although those saves keep running in
                // the pool. The exception surfaces in the pool thread running this batch, not in
                // the sync loop.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 安全转换Object为String（处理空值）
     */
    private String toStr(Object obj) {
        // Null maps to null, and blank text is trimmed, logged as an error and also mapped to
        // null, so callers never see empty strings. For example, "  A1 " becomes "A1".
        if (obj == null) {
            return null;
        }
        String str = obj.toString().trim();
        if (StringUtils.isBlank(str)) {
            log.error("待转换的字符串为空，原始对象为：{}", obj);
            return null;
        }
        return str;
    }

    /**
     * 安全转换Object为LocalDateTime
     */
    private LocalDateTime parseDate(Object dateObj, DateTimeFormatter formatter) {
        // Expects the same "yyyy-MM-dd HH:mm:ss" pattern as the API; null, blank or malformed
        // input returns null instead of throwing.
        if (dateObj == null) {
            return null;
        }
        String dateStr = dateObj.toString().trim();
        if (StringUtils.isBlank(dateStr)) {
            log.error("待解析的日期字符串为空，原始对象为：{}", dateObj);
            return null;
        }
        try {
            // A date-only value such as "2000-01-01" fails this pattern and becomes null.
            return LocalDateTime.parse(dateStr, formatter);
        } catch (DateTimeParseException e) {
            log.error("日期解析失败：字符串 [{}] 格式不正确", dateStr, e);
            return null;
        }
    }

    /**
     * 安全转换 JsonNode 为 String（处理空值和空字符串）
     */
    private String getJsonString(JsonNode node) {
        // Missing fields (Java null) and JSON null both map to null.
        if (node == null || node.isNull()) {
            return null;
        }
        // 1. 获取 JsonNode 的文本值（值节点取其文本，如 白班）
        String rawStr = node.isValueNode() ? node.asText().trim() : node.toString().trim();
        // 2. 处理空字符串
        if (StringUtils.isBlank(rawStr)) {
            log.warn("JsonNode 转字符串为空，原始对象为：{}", node);
            return null;
        }
        // 3. 去除 JSON 字符串的引号（如 "白班" → 白班）
        return StringUtils.strip(rawStr, "\"");
    }

    /**
     * 将表示“米”的字符串转换为“千米”的BigDecimal类型
     *
     * @param metersStr 表示“米”的字符串
     * @return 表示“千米”的BigDecimal值，如果输入非法则返回null
     */
    public static BigDecimal convertMetersToKilometers(String metersStr) {
        // 检查输入是否为null或空字符串
        if (metersStr == null || metersStr.trim().isEmpty()) {
            // Blank input counts as zero kilometres rather than null; only non-numeric input
            // yields null.
            return BigDecimal.ZERO;
        }

        try {
            // 尝试将字符串转换为BigDecimal
            BigDecimal meters = new BigDecimal(metersStr.trim());

            // 1千米 = 1000米，所以除以1000
            // 使用divide方法，指定保留6位小数，并使用四舍五入模式
            return meters.divide(BigDecimal.valueOf(1000), 6, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            // 如果转换失败，打印错误信息并返回null
            log.error("输入的米数不是合法的数字: {}", metersStr, e);
            return null;
        }
    }

    /**
     * 将表示“米”的字符串转换为“米”的BigDecimal类型
     *
     * @param metersStr 表示“米”的字符串
     * @return 表示“米”的BigDecimal值，如果输入非法则返回null
     */
    public static BigDecimal convertMeters(String metersStr) {
        // 检查输入是否为null或空字符串
        if (metersStr == null || metersStr.trim().isEmpty()) {
            // Blank input counts as zero metres, which lets the end-mileage fallback add a missing
            // run distance as 0.
            return BigDecimal.ZERO;
        }

        try {
            // 尝试将字符串转换为BigDecimal
            return new BigDecimal(metersStr.trim());
        } catch (NumberFormatException e) {
            // 如果转换失败，打印错误信息并返回null
            log.error("输入的米数不是合法的数字: {}", metersStr, e);
            // Null here makes the end-mileage fallback fail in requireNonNull or in add when it is
            // the begin or run reading.
            return null;
        }
    }

    /**
     * Same sync as syncEvent but over a caller-supplied window with both begin and end bounds, in
     * the "yyyy-MM-dd HH:mm:ss" form. SneakyThrows rethrows checked exceptions unwrapped, and
     * nothing here catches them, so failures reach the caller instead of being logged.
     */
    @Override
    @SneakyThrows
    public void test(String startTime, String endTime)  {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sQueryKey", sQueryKey);
        params.put("start", 0);
        params.put("size", 100);
        params.put("dBeginTimeBegin", URLEncoder.encode(startTime,"UTF-8"));
        // Unlike syncEvent, this also sends an upper bound on begin time, encoded the same way.
        params.put("dBeginTimeEnd", URLEncoder.encode(endTime,"UTF-8"));
        syncInspection(params);
    }
}
