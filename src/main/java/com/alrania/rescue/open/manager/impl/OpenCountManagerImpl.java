/*
 * Builds the dashboard statistics and camera lookups for road patrol and rescue work, each scoped
 * by an optional list of road ids and usually a time window taken from the query DTO. The counting
 * methods issue MyBatis-Plus lambda queries, always filtering to rows whose isDele is "0", plus
 * custom OpenCountDao queries, and fold the rows into view objects wrapped in a successful
 * CommonResult. getTaskCount enriches each event with nearby cameras from a remote spatial query.
 * querySurroundingCameraInfo expands start and end stake marks into a list of kilometre prefixes
 * such as "K12+" and matches cameras against them. No state is kept between calls apart from the
 * injected collaborators.
 */
package com.alrania.rescue.open.manager.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.entity.BizDelModel;
import com.alrania.base.exception.BaseException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.base.manager.BizBaseCarManager;
import com.alrania.rescue.base.manager.BizBaseStationaryManager;
import com.alrania.rescue.base.manager.BizBaseTeamManager;
import com.alrania.rescue.base.manager.BizBaseTeamMemberManager;
import com.alrania.rescue.base.manager.BizBindMemberManager;
import com.alrania.rescue.base.model.BizBaseCar;
import com.alrania.rescue.base.model.BizBaseStationary;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.base.model.BizBaseTeamMember;
import com.alrania.rescue.base.model.BizBindMember;
import com.alrania.rescue.common.util.PointUtil;
import com.alrania.rescue.event.enums.EventTypeLwEnum;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.open.dao.OpenCountDao;
import com.alrania.rescue.open.dto.CameraInfoDTO;
import com.alrania.rescue.open.dto.InspectionTaskQueryResultDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.dto.RescueTaskQueryResultDTO;
import com.alrania.rescue.open.dto.SurroundingCameraInfoQueryDTO;
import com.alrania.rescue.open.manager.OpenCountManager;
import com.alrania.rescue.open.vo.AbnormalListVO;
import com.alrania.rescue.open.vo.EventTypeVO;
import com.alrania.rescue.open.vo.PatrolCountVO;
import com.alrania.rescue.open.vo.PatrolInfoVO;
import com.alrania.rescue.open.vo.SurroundingCameraInfoQueryVO;
import com.alrania.rescue.open.vo.TaskCountVO;
import com.alrania.rescue.open.vo.TaskListVO;
import com.alrania.rescue.patrol.manager.BizInspectionVideoManager;
import com.alrania.rescue.patrol.manager.BizInspectionVideoTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionVideo;
import com.alrania.rescue.patrol.model.BizInspectionVideoTask;
import com.alrania.rescue.utils.RoadMarkerProcessor;
import com.alrania.rescue.video.dto.GetCamerasBySpatialIndexWithPageRequest;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.alrania.rescue.video.util.HkArtemisRequest;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class OpenCountManagerImpl implements OpenCountManager {

    private static final Logger log = LoggerFactory.getLogger(OpenCountManagerImpl.class);

    /**
     * Supplies the custom aggregate queries: current patrol and rescue tasks, task mileage rows,
     * section lookup and camera matching by stake prefix.
     */
    @Resource
    private OpenCountDao openCountDao;
    
    /**
     * Reads the stationary points that getPatrolInfo splits by type into patrol (1) and rescue (2)
     * points.
     */
    @Resource
    private BizBaseStationaryManager baseRescueManager;
    
    @Resource
    private BizBaseCarManager baseCarManager;
    
    @Resource
    private BizBaseTeamMemberManager baseTeamMemberManager;
    
    @Resource
    private BizBindMemberManager bindMemberManager;
    
    @Resource
    private BizBaseTeamManager bizBaseTeamManager;

    @Resource
    private BizInspectionVideoTaskManager inspectionVideoTaskManager;
    
    @Resource
    private BizEventInfoManager eventInfoManager;

    @Resource
    private BizRescueInfoManager rescueInfoManager;

    @Resource
    private BizInspectionVideoManager inspectionVideoManager;

    /**
     * Remote client whose spatial camera query backs cameraInfos.
     */
    @Resource
    private HkArtemisRequest hkArtemisRequest;
    
    @Resource
    private PointUtil pointUtil;
    
    /**
     * Fills the overview counters: points, people and cars by patrol or rescue role, plus what is
     * in progress right now. Counters whose source query returns nothing are left at the view
     * object's defaults.
     */
    @Override
    public CommonResult<PatrolInfoVO> getPatrolInfo(OpenBaseQueryDTO dto) {
        PatrolInfoVO vo = new PatrolInfoVO();

        // 查询巡查、救援网点
        List<BizBaseStationary> baseRescues = getBaseRescues(dto);
        //网点类型(1:巡查，2:救援)
        vo.setPatrolPoint(countRescueOrPatrolPoints(baseRescues, 1));
        vo.setRescuePoint(countRescueOrPatrolPoints(baseRescues, 2));

        // 查询巡查人数、救援人数
        getBaseTeams(dto, vo);

        // 查询巡查车辆、救援车辆
        List<BizBaseCar> baseCars = getBaseCars(dto, null);
        vo.setPatrolCar(countCars(baseCars, 1));
        vo.setRescueCar(countCars(baseCars, 2));

        // 查询正在执行的巡查任务
        List<String> userIds = openCountDao.queryNowTaskTeam(dto);
        // Each row is a comma-separated id list for one running task, e.g. rows "a,b" and "b,c"
        // give 3 distinct users (a, b, c) and 2 cars, one per row.
        if (CollectionUtils.isNotEmpty(userIds)) {
            vo.setNowPatrolUser(
                    (int) userIds.stream()
                            .filter(Objects::nonNull)
                            .flatMap(ids -> Arrays.stream(ids.split(",")))
                            .filter(id -> !id.isEmpty())
                            .collect(Collectors.toSet())
                            .size()
            );
            vo.setNowPatrolCar(userIds.size());
        }

        // 查询正在执行的救援任务
        RescueTaskQueryResultDTO rescueTaskQueryResultDTO = openCountDao.queryNowRescueTask(dto);
        // A null result from the rescue query leaves both current-rescue counters unset.
        if (Objects.nonNull(rescueTaskQueryResultDTO)) {
            vo.setNowRescueUser(rescueTaskQueryResultDTO.getUserNum());
            vo.setNowRescueCar(rescueTaskQueryResultDTO.getCarNum());
        }

        return new CommonResult<>(true, "获取成功！", vo);
    }

    /**
     * Aggregates patrol mileage, task and abnormality counts plus video inspection counts for a
     * time window, defaulting to today.
     */
    @Override
    public CommonResult<PatrolCountVO> getPatrolCount(OpenBaseQueryDTO dto) {
        LocalDateTime startTime = dto.getStartTime();
        LocalDateTime endTime = dto.getEndTime();
        // If either bound is missing, both are replaced with today's first and last instant; this
        // writes back into the caller's DTO, so the video query below sees the same window.
        if (BeanUtils.isEmpty(startTime) || BeanUtils.isEmpty(endTime)) {
            LocalDate now = LocalDate.now();
            dto.setStartTime(LocalDateTime.of(now, LocalTime.MIN));
            dto.setEndTime(LocalDateTime.of(now, LocalTime.MAX));
        }
        PatrolCountVO vo = new PatrolCountVO();

        List<InspectionTaskQueryResultDTO> taskQueryResult = openCountDao.queryNowTaskMileage(dto);
        Set<String> ids = new HashSet<>();
        BigDecimal patrolMileage = new BigDecimal(0);
        int abnormalFrequency = 0;
        int disposedFrequency = 0;
        List<AbnormalListVO> abnormalList = new ArrayList<>();
        List<String> mileageIds = new ArrayList<>();
        // One row per result from the mileage query; a task id may appear on several rows, so
        // tasks are counted through a set.
        for (InspectionTaskQueryResultDTO inspectionTaskQueryResultDTO : taskQueryResult) {
            ids.add(inspectionTaskQueryResultDTO.getId());
            // Mileage is added only for the first row of each task id, e.g. rows (t1, 5.0), (t1,
            // 5.0), (t2, null) give mileage 5.0 and patrol frequency 2.
            if (!mileageIds.contains(inspectionTaskQueryResultDTO.getId())) {
                patrolMileage = Optional.ofNullable(inspectionTaskQueryResultDTO.getMileage())
                        .map(patrolMileage::add)
                        .orElse(patrolMileage);
                mileageIds.add(inspectionTaskQueryResultDTO.getId());
            }
            // A non-null abnormalNum counts the row once regardless of its value, and a non-null
            // disposeNum on the same row counts it as disposed.
            Integer abnormalNum = inspectionTaskQueryResultDTO.getAbnormalNum();
            if (abnormalNum != null) {
                abnormalFrequency++;
                Integer disposeNum = inspectionTaskQueryResultDTO.getDisposeNum();
                if (disposeNum != null) {
                    disposedFrequency++;
                }
                AbnormalListVO abnormal = new AbnormalListVO();
                abnormal.setRoadName(inspectionTaskQueryResultDTO.getRoadName());
                // The stored stake mark is shown with a "K" prefix.
                abnormal.setStakeMark("K" + inspectionTaskQueryResultDTO.getStakeMark());
                abnormal.setType(inspectionTaskQueryResultDTO.getType());
                abnormal.setTypeContent(inspectionTaskQueryResultDTO.getTypeContent());
                abnormal.setAbnormalTime(inspectionTaskQueryResultDTO.getAbnormalTime());
                abnormal.setInspectInfo(inspectionTaskQueryResultDTO.getInspectInfo());
                abnormalList.add(abnormal);
            }
        }
        vo.setPatrolMileage(patrolMileage);
        vo.setPatrolFrequency(ids.size());
        vo.setAbnormalFrequency(abnormalFrequency);
        vo.setDisposedFrequency(disposedFrequency);
        vo.setAbnormalList(abnormalList);

        // 视频巡检
        LambdaQueryWrapper<BizInspectionVideoTask> videoTaskQueryWrapper = new LambdaQueryWrapper<>();
        videoTaskQueryWrapper.eq(BizInspectionVideoTask::getIsDele , "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            videoTaskQueryWrapper.in(BizInspectionVideoTask::getRoadId , dto.getRoadIds());
        }
        // Only video inspection tasks with status 1 or 2 whose inspect date falls in the window
        // are counted.
        videoTaskQueryWrapper.in(BizInspectionVideoTask::getTaskStatus , 1 , 2);
        videoTaskQueryWrapper.between(BizInspectionVideoTask::getInspectDate , dto.getStartTime() , dto.getEndTime());
        List<BizInspectionVideoTask> list = inspectionVideoTaskManager.list(videoTaskQueryWrapper);
        // With no matching tasks, the video counters stay at their defaults, and the video query
        // below is skipped.
        if (CollectionUtils.isNotEmpty(list)) {
            vo.setVideoPatrolFrequency(list.size());

            LambdaQueryWrapper<BizInspectionVideo> videoQueryWrapper = new LambdaQueryWrapper<>();
            videoQueryWrapper.in(BizInspectionVideo::getTaskId , list.stream().map(BizInspectionVideoTask::getId).collect(Collectors.toList()));
            videoQueryWrapper.eq(BizInspectionVideo::getIsDele , "0");
            videoQueryWrapper.eq(BizInspectionVideo::getInspecetStatus , "1");
            // Counts the non-deleted videos of those tasks whose inspection status is "1".
            int count = inspectionVideoManager.count(videoQueryWrapper);
            vo.setVideoAbnormalFrequency(count);
            vo.setVideoDisposedFrequency(count);
        }

        return new CommonResult<>(true, "获取成功 ！" ,vo);
    }

    /**
     * Counts events and rescues for the window and lists each event with its nearby cameras.
     */
    @Override
    public CommonResult<TaskCountVO> getTaskCount(OpenBaseQueryDTO dto) {
        TaskCountVO vo = new TaskCountVO();

        // Uses getEventInfos, so events that started before the window and have not reached status
        // 4 are included as well.
        List<BizEventInfo> eventInfos = getEventInfos(dto.getRoadIds(), dto.getStartTime(), dto.getEndTime(), null);
        if (CollectionUtils.isNotEmpty(eventInfos)) {
            vo.setEventTaskFrequency(eventInfos.size());
            //状态 （0-无异常，1-事件待确认,2-事件已确认,3-事件处置中，4-事件已结束）
            int eventComplete = 0;
            int eventDisposal = 0;
            int eventNotDisposal = 0;
            List<TaskListVO> taskList = new ArrayList<>();
            for (BizEventInfo eventInfo : eventInfos) {
                // Status 4 counts as complete, 2 and 3 as in disposal, and 1, 0 and -1 as not yet
                // handled; any other status adds only to the total frequency.
                int status = eventInfo.getEventStatus();
                if (status == 4) {
                    eventComplete++;
                }
                if (status == 2 || status == 3) {
                    eventDisposal++;
                }
                if (status == 1 || status == 0 || status == -1) {
                    eventNotDisposal++;
                }
                // cameraInfos makes one remote request per event that has coordinates, so a long
                // event list means as many calls.
                taskList.add(new TaskListVO(eventInfo.getId(),
                        eventInfo.getRoadName(),
                        eventInfo.getPegSVal(),
                        eventInfo.getPegEVal(),
                        eventInfo.getEventLevel(),
                        eventInfo.getEventType(),
                        eventInfo.getEventTime(),
                        eventInfo.getLng(),
                        eventInfo.getLat(),
                        EventTypeLwEnum.getResultByValue(eventInfo.getLwEventType()),
                        eventInfo.getMemo(),
                        cameraInfos(eventInfo.getLng(), eventInfo.getLat())));
            }
            vo.setEventComplete(eventComplete);
            vo.setEventDisposal(eventDisposal);
            vo.setEventNotDisposal(eventNotDisposal);
            vo.setEventTaskList(taskList);
        }

        LambdaQueryWrapper<BizRescueInfo> rescueQueryWrapper = new LambdaQueryWrapper<>();
        rescueQueryWrapper.eq(BizRescueInfo::getIsDele , "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            rescueQueryWrapper.in(BizRescueInfo::getRoadId , dto.getRoadIds());
        }
        // Only rescues with status 2 to 8 are fetched; of these, 5 counts as complete, 6 as empty
        // and 3 as aborted, and the rest count only toward the total.
        rescueQueryWrapper.in(BizRescueInfo::getRescueStatus , 2 ,3,4,5,6,7,8);
        rescueQueryWrapper.between(BizRescueInfo::getRescueTime , dto.getStartTime() , dto.getEndTime());
        List<BizRescueInfo> rescueInfos = rescueInfoManager.list(rescueQueryWrapper);
        if (CollectionUtils.isNotEmpty(rescueInfos)) {
            vo.setRescueTaskFrequency(rescueInfos.size());
            vo.setRescueComplete((int) rescueInfos.stream().filter(e -> e.getRescueStatus() == 5).count());
            vo.setRescueEmpty((int) rescueInfos.stream().filter(e -> e.getRescueStatus() == 6).count());
            vo.setRescueAbort((int) rescueInfos.stream().filter(e -> e.getRescueStatus() == 3).count());
        }

        return new CommonResult<>(true, "获取成功！", vo);
    }

    //事件类型（1.路上抛洒2.车辆碰撞3.人员闯入4.交通事故5.结构物险情6.车辆陷入7.结构物被砸 8.其他）
    @Override
    public CommonResult<List<EventTypeVO>> getTaskTypeCount(OpenBaseQueryDTO dto) {

        // Counts events per event type for the month of dto.getMonth(); the result is an empty
        // list, not zero counts, when no events match.
        List<EventTypeVO> vos = new ArrayList<>();
        Map<String, Integer> eventTypeMap = getEventTypeMap();
        // The window runs from the start of the given date's day to the last instant of that
        // month, e.g. a date on the 1st of a 30-day month gives the 1st 00:00 through the 30th
        // 23:59:59.999999999.
        LocalDateTime startTime = dto.getMonth().atStartOfDay();
        LocalDateTime endTime = dto.getMonth()
                .with(TemporalAdjusters.lastDayOfMonth())
                .atTime(LocalTime.MAX);
        List<BizEventInfo> eventInfos = getEventInfos(dto.getRoadIds(), startTime, endTime, null);
        if (CollectionUtils.isNotEmpty(eventInfos)) {
            for (BizEventInfo eventInfo : eventInfos) {
                // Types 1 to 8 are pre-filled with 0, so types without events still appear; any
                // other type value is added as a new key by merge.
                eventTypeMap.merge(eventInfo.getEventType(), 1, Integer::sum);
            }
            // The map is a HashMap, so the order of the returned entries is not fixed.
            vos = eventTypeMap
                    .entrySet()
                    .stream() // 将map转换为entry的流
                    .map(entry -> new EventTypeVO(entry.getKey(), entry.getValue())) 
                    .collect(Collectors.toList()); 
        }
        return new CommonResult<>(true, "获取成功！", vos);
    }

    /**
     * Lists non-deleted cars on the given roads, or on all roads when the road list is empty; a
     * null useType returns every use type.
     */
    @Override
    public List<BizBaseCar> getBaseCars(OpenBaseQueryDTO dto, Integer useType) {
        LambdaQueryWrapper<BizBaseCar> carQueryWrapper = new LambdaQueryWrapper<>();
        carQueryWrapper.eq(BizBaseCar::getIsDele , "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            carQueryWrapper.in(BizBaseCar::getRoadId , dto.getRoadIds());
        }
        if (useType != null) {
            carQueryWrapper.eq(BizBaseCar::getUseType , useType);
        }
        return baseCarManager.list(carQueryWrapper);
    }

    /**
     * Lists non-deleted teams on the given roads, or every team when no road ids are given.
     */
    @Override
    public List<BizBaseTeam> getBaseTeams(OpenBaseQueryDTO dto) {
        LambdaQueryWrapper<BizBaseTeam> teamQueryWrapper = new LambdaQueryWrapper<>();
        teamQueryWrapper.eq(BizBaseTeam::getIsDele , "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            teamQueryWrapper.in(BizBaseTeam::getRoadId , dto.getRoadIds());
        }
        return bizBaseTeamManager.list(teamQueryWrapper);
    }

    /**
     * Returns non-deleted events on the roads (all roads if none given), optionally limited to
     * statusList, that either occurred inside [startTime, endTime] or occurred before startTime
     * and still have a status other than 4.
     */
    @Override
    public List<BizEventInfo> getEventInfos(List<String> roadIds,
                                            LocalDateTime startTime,
                                            LocalDateTime endTime,
                                            List<Integer> statusList) {
        LambdaQueryWrapper<BizEventInfo> eventQueryWrapper = new LambdaQueryWrapper<>();
        eventQueryWrapper.eq(BizEventInfo::getIsDele , "0");
        if (CollectionUtils.isNotEmpty(roadIds)) {
            eventQueryWrapper.in(BizEventInfo::getRoadId, roadIds);
        }
        // The condition flag drops the IN clause entirely when statusList is null or empty, rather
        // than matching nothing.
        eventQueryWrapper.in(CollectionUtils.isNotEmpty(statusList), BizEventInfo::getEventStatus, statusList);
        // Both branches are grouped in one nested AND so that the OR does not escape the delete
        // and road filters above.
        eventQueryWrapper.and(wrapper1 -> wrapper1
                .or(wrapper -> wrapper
                        .between(BizEventInfo::getEventTime, startTime, endTime)
                )
                .or(wrapper -> wrapper
                        .lt(BizEventInfo::getEventTime, startTime)
                        .ne(BizEventInfo::getEventStatus, 4)
                )
        );
        return eventInfoManager.list(eventQueryWrapper);
    }

    /**
     * Looks up cameras within distance 1000 of a point through the remote spatial query and maps
     * them to id, name, type name and status.
     */
    @Override
    public List<CameraInfoDTO> cameraInfos(String lng, String lat) {
        List<CameraInfoDTO> list = new ArrayList<>();

        // Missing longitude or latitude returns an empty list without any remote call.
        if(StringUtil.isEmpty(lng)||StringUtil.isEmpty(lat)){
            return list;
        }

        /* 加载摄像头 */
        GetCamerasBySpatialIndexWithPageRequest request = GetCamerasBySpatialIndexWithPageRequest.builder()
                .pageNo(1)
                .pageSize(20)
                .geometryType("Circle")
                .treeCode("0")
                .longitude(lng)
                .latitude(lat)
                .distance(1000)
                .build();

        // Only page 1 of size 20 is requested, so at most 20 cameras come back per point.
        try {
            //获取摄像头分页信息
            String cameraJsonString = hkArtemisRequest.getCamerasBySpatialIndexWithPage(request);
            JSONObject jsonResult = JSONObject.parseObject(cameraJsonString);
            // Only a response code of "0" is treated as success; any other code yields an empty
            // list.
            if ("0".equals(jsonResult.getString("code"))) {
                JSONObject data = jsonResult.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("list");
                if (CollectionUtils.isNotEmpty(jsonArray)) {
                    List<BizVideoMonitorPointInfo> bizVideoAreaInfos = jsonArray.toJavaList(BizVideoMonitorPointInfo.class);
                    bizVideoAreaInfos.forEach(info -> {
                        CameraInfoDTO dto = new CameraInfoDTO();
                        dto.setId(info.getCameraIndexCode());
                        dto.setName(info.getName());
                        dto.setCameraType(info.getCameraTypeName());
                        dto.setStatus(info.getStatus());
                        list.add(dto);
                    });
                }
            }
        }catch (Exception e){
            // Failures in the remote call or the JSON parsing are logged, not thrown, and the list
            // collected so far is returned.
            log.error("根据经纬度获取周边摄像头信息出错，错误信息：{}",e.getMessage());
        }
        return list;
    }

    /**
     * Finds cameras on a road section around a stake range or a structure, matched by kilometre
     * prefixes, and returns them sorted by name.
     */
    @Override
    public List<CameraInfoDTO> querySurroundingCameraInfo(SurroundingCameraInfoQueryVO vo) {
        Assert.notNull(vo , "参数不能为空");
        String region = vo.getRegion();
        String sectionId = vo.getSectionId(); //路段id
        String sectionName = vo.getSectionName(); //路段名称
        Integer areaType = vo.getAreaType(); //区域类型 1=桩号，2=结构物
        String areaName = vo.getAreaName(); //结构物名称 区域类型为结构物时必传
        Integer scope = vo.getScope(); //查询范围（向两侧扩展的桩号数）
        String pegSVal = vo.getPegSVal();//开始桩号
        String pegEVal = vo.getPegEVal();//结束桩号
        String cameraType = vo.getCameraType();//摄像头类型 100200=点型，100100=线型
        Assert.hasText(sectionId , "路段ID不能为空");
        Assert.hasText(region , "区域编码不能为空");
        Assert.notNull(areaType , "区域类型不能为空");
        // scope is the number of kilometre marks added on each side of the range, so it must be at
        // least 1.
        if(scope == null || scope <=0 ){
            throw new BaseException("查询范围必须大于0");
        }
        // The section rows are used only to confirm the section exists; an unknown id is rejected.
        List<Map<String, Object>> queryCameraInfoBySectionId = openCountDao.queryCameraInfoBySectionId(sectionId);
        if(queryCameraInfoBySectionId == null || queryCameraInfoBySectionId.isEmpty()){
            throw new BaseException("根据传入的路段id["+sectionId+"],未找到相关路段");
        }
        SurroundingCameraInfoQueryDTO dto = new SurroundingCameraInfoQueryDTO();
        //计算桩号
        List<String> numList = new ArrayList<>();
        // For stake areas at least one of the start or end stake must be given; for structures
        // both may be empty, in which case only the structure name is matched.
        if(areaType == 1){
            if(StringUtil.isEmpty(pegSVal) && StringUtil.isEmpty(pegEVal) ){
                throw new BaseException("区域类型为桩号时，开始结束桩号范围不能为空");
            }
            computeStationNumber(numList , scope , pegSVal, pegEVal);
        }else{
            Assert.hasText(areaName, "区域类型为结构物时，结构物名称不能为空");

            computeStationNumber(numList , scope , pegSVal, pegEVal);

            // The structure name is appended as one more match term after any stake prefixes.
            numList.add(areaName);
        }
        System.out.println("****************************************************");
        System.out.println(numList);
        // The range helpers add the same boundary marks more than once, e.g. "K10+" from both the
        // lower expansion and the interval, so duplicates are removed while keeping first-seen
        // order.
        if(null != numList&&numList.size()>0) {
            // Step 1: 将 List<String> 转换为 LinkedHashSet<String>
            // LinkedHashSet 会保留元素的插入顺序，并自动进行去重。
            LinkedHashSet<String> hashSet = new LinkedHashSet<>(numList);

            // Step 2: 将 LinkedHashSet<String> 再转换回 List<String>
            // 得到的 List 中的元素将是唯一的，并且顺序与第一个出现的元素一致。
            numList = new ArrayList<>(hashSet);
        }
        System.out.println(numList);
        dto.setSectionId(sectionId);
        dto.setSectionName(sectionName);
        dto.setCameraType(cameraType);
        dto.setList(numList);
        // The DAO matches cameras by section, camera type and the prefix list.
        List<CameraInfoDTO> cameraInfoDTOList = openCountDao.querySurroundingCameraInfo(dto);
        // Names are ordered by their stake mark using the null-tolerant comparator built by
        // RoadMarkerProcessor.
        cameraInfoDTOList.sort(
                RoadMarkerProcessor.createSafeMarkerComparator(CameraInfoDTO::getName,true)
        );
        return cameraInfoDTOList;
    }

    /**
     * Converts stake values into kilometre prefixes such as "K12+" and appends them to numList.
     * E.g. "K10+200" to "K13+500" with scope 2 yields K9+, K8+, K10+, K11+, K12+, K10+, K13+,
     * K14+, K15+, K13+ before de-duplication.
     */
    private void computeStationNumber(List<String> numList , Integer scope , String pegSVal, String pegEVal){
        String prefix = "K";
        String connector = "+";
        //区间桩号范围
        if(StringUtil.isNotEmpty(pegSVal)&&StringUtil.isNotEmpty(pegEVal)){
            String pegSValUpperCase = pegSVal.toUpperCase();
            // The leading capital letters of the start stake become the prefix for every generated
            // mark; without letters the default "K" is kept.
            Matcher matcher = Pattern.compile("^([A-Z]+)").matcher(pegSValUpperCase);
            if (matcher.find()) {
                prefix = matcher.group(1);
            }
            // Removes the prefix and keeps the whole kilometres before "+", e.g. "K10+200" gives
            // 10.
            String replacePart = pegSValUpperCase.replace(prefix, "");
            String numberPart = replacePart.split("\\+")[0];
            // For a start value with a decimal point, e.g. "K10.5", the part before "." is taken
            // instead, giving 10.
            if(pegSValUpperCase.contains(".")){
                numberPart = replacePart.split("\\.")[0];
            }
            // A non-numeric kilometre part makes parseInt throw NumberFormatException to the
            // caller.
            int snumber = Integer.parseInt(numberPart);

            String pegEValUpperCase = pegEVal.toUpperCase();
            // The end stake drops any leading capitals and takes the part before "+", e.g.
            // "K13+500" gives 13.
            String numberEnd = pegEValUpperCase.replaceFirst("^[A-Z]+", "").split("\\+")[0];
            int enumber = Integer.parseInt(numberEnd);

            //1.计算小于范围开始桩号
            computeRangeStationNumber(numList, scope, compare(snumber , enumber,-1) , prefix, connector, -1);
            //2.计算区间桩号范围
            computeRangeStationNumber(numList, scope, snumber ,enumber, prefix, connector,1);
            //3. 计算大于范围最后桩号
            computeRangeStationNumber(numList, scope, compare(snumber , enumber,1) , prefix, connector,1);
        }
        //仅起始桩号范围
        if(StringUtil.isNotEmpty(pegSVal) && StringUtil.isEmpty(pegEVal) ){
            // With only a start stake, marks are added scope kilometres below and above it.
            String pegSValUpperCase = pegSVal.toUpperCase();
            Matcher matcher = Pattern.compile("^([A-Z]+)").matcher(pegSValUpperCase);
            if (matcher.find()) {
                prefix = matcher.group(1);
            }
            // Here no decimal-point handling is applied, so the text before "+" must be a plain
            // integer.
            String numberPart = pegSValUpperCase.replaceFirst("^[A-Z]+", "").split("\\+")[0];
            int snumber = Integer.parseInt(numberPart);

            // Both calls add the centre mark, which the later de-duplication collapses.
            computeRangeStationNumber(numList, scope, snumber, prefix, connector,-1);
            computeRangeStationNumber(numList, scope, snumber,prefix, connector,1);
        }
        //仅结束桩号范围
        if(StringUtil.isEmpty(pegSVal) && StringUtil.isNotEmpty(pegEVal) ){
            // With only an end stake, the expansion works the same way around the end value.
            String pegEValUpperCase = pegEVal.toUpperCase();
            Matcher matcher = Pattern.compile("^([A-Z]+)").matcher(pegEValUpperCase);
            if (matcher.find()) {
                prefix = matcher.group(1);
            }
            String numberEnd = pegEValUpperCase.replaceFirst("^[A-Z]+", "").split("\\+")[0];
            int enumber = Integer.parseInt(numberEnd);

            // The prefix here comes from the end stake, since that is the only value given.
            computeRangeStationNumber(numList, scope, enumber, prefix, connector,-1);
            computeRangeStationNumber(numList, scope, enumber, prefix, connector,1);
        }
    }

    /**
     * Adds marks scope kilometres below num (option -1) or above it (option 1), then num itself.
     */
    private void computeRangeStationNumber(List<String> numList , Integer scope , int num, String prefix, String connector, int option){
        if(-1 == option){
            // The lower expansion stops before negative numbers, e.g. num 1 with scope 3 adds only
            // K0+ and then K1+.
            int j = num-scope;
            for (int i = num-1; i >=j ; i--) {
                if(i<0){
                    break;
                }
                numList.add(prefix+i+connector);
            }
        }
        if(1 == option){
            int j = num+scope;
            for (int i = num+1; i <=j ; i++) {
                numList.add(prefix+i+connector);
            }
        }
        // The centre mark is always appended last, even when no neighbours were added.
        numList.add(prefix+num+connector);
    }

    /**
     * Adds every kilometre strictly between the two values, then both endpoints; the arguments may
     * come in either order.
     */
    private void computeRangeStationNumber(List<String> numList , Integer scope , int num1 ,int num2, String prefix, String connector, int option){
        // 确定区间的起止点
        int start = Math.min(num1, num2); // 使用 Math.min 确保 start 是较小值
        int end = Math.max(num1, num2);   // 使用 Math.max 确保 end 是较大值
        System.out.println("\n区间范围: " + start + " 到 " + end);
        int j = end;
        // With adjacent or equal values the loop adds nothing, e.g. 10 and 11 give only K10+ and
        // K11+.
        for (int i = start+1; i <j ; i++) {
            numList.add(prefix+i+connector);
        }
        //起止桩号
        numList.add(prefix+start+connector);
        numList.add(prefix+end+connector);
    }

    //is 为 -1 时返回较小值，否则返回较大值
    private int compare(int num1 , int num2 , int is){
        if(is == -1){
            return Math.min(num1, num2);
        }else{
            return Math.max(num1, num2);
        }
    }

    /**
     * Non-deleted stationary points on the given roads, or all of them when no road ids are given.
     */
    private List<BizBaseStationary> getBaseRescues(OpenBaseQueryDTO dto) {
        LambdaQueryWrapper<BizBaseStationary> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizBaseStationary::getIsDele, "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            wrapper.in(BizBaseStationary::getRoadId, dto.getRoadIds());
        }
        return baseRescueManager.list(wrapper);
    }

    /**
     * Counts points whose type equals the given code; an empty or null list gives 0.
     */
    private int countRescueOrPatrolPoints(List<BizBaseStationary> baseRescues, int type) {
        return CollectionUtils.isEmpty(baseRescues) ? 0 :
                (int) baseRescues.stream()
                        .filter(e -> e.getType() == type)
                        .count();
    }

    /**
     * Counts patrol and rescue people by following teams to their bindings and then to member
     * records; each early return leaves both people counters unset.
     */
    private void getBaseTeams(OpenBaseQueryDTO dto, PatrolInfoVO vo) {
        // 查询班组成员
        List<BizBaseTeam> baseTeams = getBaseTeams(dto);
        // No teams means no bindings to look up, and it also keeps an empty id list out of the IN
        // clause.
        if (CollectionUtils.isEmpty(baseTeams)) {
            return;
        }

        LambdaQueryWrapper<BizBindMember> bindMemberWrapper = new LambdaQueryWrapper<>();
        List<String> teamIds = baseTeams.stream().map(BizBaseTeam::getId).collect(Collectors.toList());
        bindMemberWrapper.in(BizBindMember::getTeamId, teamIds);
        List<BizBindMember> bindMembers = bindMemberManager.list(bindMemberWrapper);
        // Teams without members: no people, and no empty id list in the IN clause below.
        if (CollectionUtils.isEmpty(bindMembers)) {
            return;
        }

        LambdaQueryWrapper<BizBaseTeamMember> teamMemberWrapper = new LambdaQueryWrapper<>();
        // A member bound to several teams repeats in this id list, but the IN lookup returns each
        // member row once, so that member is counted once.
        List<String> memberIds = bindMembers.stream().map(BizBindMember::getMemberId).collect(Collectors.toList());
        teamMemberWrapper.in(BizBaseTeamMember::getId, memberIds);
        List<BizBaseTeamMember> teamMembers = baseTeamMemberManager.list(teamMemberWrapper);
        // Member type "1" counts as patrol and "2" as rescue; other types are ignored.
        vo.setPatrolUser(teamMembers == null ? 0 : (int) teamMembers.stream().filter(e -> "1".equals(e.getType())).count());
        vo.setRescueUser(teamMembers == null ? 0 : (int) teamMembers.stream().filter(e -> "2".equals(e.getType())).count());
    }

    /**
     * Counts cars whose use type equals the given code, 1 for patrol and 2 for rescue as used by
     * getPatrolInfo; an empty or null list gives 0.
     */
    private int countCars(List<BizBaseCar> baseCars, int useType) {
        return CollectionUtils.isEmpty(baseCars) ? 0 :
                (int) baseCars.stream().filter(e -> e.getUseType() == useType).count();
    }

    //事件类型（1.路上抛洒2.车辆碰撞3.人员闯入4.交通事故5.结构物险情6.车辆陷入7.结构物被砸 8.其他）
    private static Map<String, Integer> getEventTypeMap() {
        // A new map is built on every call because getTaskTypeCount increments the counts in
        // place.
        Map<String, Integer> map = new HashMap<>();
        map.put("1", 0);
        map.put("2", 0);
        map.put("3", 0);
        map.put("4", 0);
        map.put("5", 0);
        map.put("6", 0);
        map.put("7", 0);
        map.put("8", 0);
        return map;
    }
}
