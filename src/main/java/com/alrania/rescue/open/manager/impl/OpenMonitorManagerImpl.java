package com.alrania.rescue.open.manager.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizOrgReflection;
import com.alrania.rescue.event.enums.EventTypeLwEnum;
import com.alrania.rescue.event.manager.BizEventHandleManager;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.manager.BizTrafficControlManager;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.model.BizTrafficControl;
import com.alrania.rescue.event.vo.HandInfoVO;
import com.alrania.rescue.monitor.manager.BizCallAgentsManager;
import com.alrania.rescue.monitor.manager.BizComplaintManagementManager;
import com.alrania.rescue.monitor.manager.BizEarlyWarningManagementManager;
import com.alrania.rescue.monitor.manager.BizRankOrgManager;
import com.alrania.rescue.monitor.manager.BizRankUserManager;
import com.alrania.rescue.monitor.model.BizCallAgents;
import com.alrania.rescue.monitor.model.BizComplaintManagement;
import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;
import com.alrania.rescue.monitor.model.BizRankOrg;
import com.alrania.rescue.monitor.model.BizRankUser;
import com.alrania.rescue.open.dao.OpenMonitorDao;
import com.alrania.rescue.open.dto.BaseQueryDTO;
import com.alrania.rescue.open.dto.CameraInfoDTO;
import com.alrania.rescue.open.dto.EarlyWarningDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.enums.CallCategoryEnum;
import com.alrania.rescue.open.manager.OpenCountManager;
import com.alrania.rescue.open.manager.OpenMonitorManager;
import com.alrania.rescue.open.vo.CallAgentsCountVO;
import com.alrania.rescue.open.vo.ComplaintVO;
import com.alrania.rescue.open.vo.EarlyWarningInfoVO;
import com.alrania.rescue.open.vo.EarlyWarningVO;
import com.alrania.rescue.open.vo.EventCountVO;
import com.alrania.rescue.open.vo.EventTrafficDetailsVO;
import com.alrania.rescue.open.vo.EventTrafficVO;
import com.alrania.rescue.open.vo.EventTypeVO;
import com.alrania.rescue.open.vo.MonitoringDataCountVo;
import com.alrania.rescue.open.vo.RankUserVO;
import com.alrania.rescue.open.vo.RoadOrgVO;
import com.alrania.rescue.open.vo.TaskCountVO;
import com.alrania.rescue.open.vo.TaskListVO;
import com.alrania.rescue.patrol.manager.BizInspectionResultManager;
import com.alrania.rescue.video.dto.GetCamerasBySpatialIndexWithPageRequest;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.alrania.rescue.video.util.HkArtemisRequest;
import com.alrania.sysConfig.persistence.manager.SysDictionaryDetailManager;
import com.alrania.sysConfig.vo.DictionaryDetailVo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class OpenMonitorManagerImpl implements OpenMonitorManager {

    /**
     * Used only by cameraInfos, to log a failed camera lookup before it returns its list.
     */
    private static final Logger log = LoggerFactory.getLogger(OpenMonitorManagerImpl.class);

    @Resource
    private BizRankOrgManager rankOrgManager;

    @Resource
    private BizRankUserManager rankUserManager;

    /**
     * Supplies the rank-user details and the month aggregates (event types, rescue count,
     * inspection count) that getRoadTaskCount reads.
     */
    @Resource
    private OpenMonitorDao monitorDao;

    @Resource
    private BizEarlyWarningManagementManager earlyWarningManagementManager;

    @Resource
    private BizComplaintManagementManager complaintManagementManager;

    /**
     * Supplies eventCount with both the month's event rows and the per-type task counts.
     */
    @Resource
    private OpenCountManager openCountManager;

    @Resource
    private BizRescueInfoManager rescueInfoManager;

    @Resource
    private BizEventHandleManager eventHandleManager;

    @Resource
    private BizRescueHandleManager handleManager;

    @Resource
    private BizTrafficControlManager trafficControlManager;

    @Resource
    private BizOrgReflectionManager orgReflectionManager;

    @Resource
    private BizCallAgentsManager callAgentsManager;

    /**
     * Used only by cameraInfos, which sends it a spatial camera search and parses the JSON string
     * it returns.
     */
    @Resource
    private HkArtemisRequest hkArtemisRequest;

    @Resource
    private BizEventInfoManager eventInfoManager;

    /**
     * Resolves dictionary codes to display names: the "gzcs" entries for traffic measure types and
     * the "lx_sjlxxq" entries for event type text.
     */
    @Resource
    private SysDictionaryDetailManager sysDictionaryDetailManager;
    
    /**
     * The paged source for the "xcrw" topic in getCommonInfo.
     */
    @Resource
    private BizInspectionResultManager resultManager;

    /**
     * Returns the users attached to non-deleted rank orgs, labelled with their org's name; when no
     * org or no user row matches, the result is a successful response with an empty list.
     */
    @Override
    public CommonResult<List<RankUserVO>> rankUser(OpenBaseQueryDTO dto) {
        List<RankUserVO> rankUserVOS = new ArrayList<>();
        LambdaQueryWrapper<BizRankOrg> rankOrgWrapper = new LambdaQueryWrapper<>();
        rankOrgWrapper.eq(BizRankOrg::getIsDele, "0");
        // An empty orgId adds no region condition, so the rank orgs of every region are used.
        if (StringUtil.isNotEmpty(dto.getOrgId())) {
            rankOrgWrapper.eq(BizRankOrg::getRegionId, dto.getOrgId());
        }
        List<BizRankOrg> rankOrgList = rankOrgManager.list(rankOrgWrapper);
        if (CollectionUtils.isEmpty(rankOrgList)) {
            return new CommonResult<>(true, "查询成功！", rankUserVOS);
        }
        List<String> ids = rankOrgList.stream().map(BizRankOrg::getId).collect(Collectors.toList());
        List<BizRankUser> rankUserList = rankUserManager.getUsers(ids);
        if (CollectionUtils.isEmpty(rankUserList)) {
            return new CommonResult<>(true, "查询成功！", rankUserVOS);
        }
        // Org ids are expected to be unique, so each group holds one org and get(0) below picks
        // its name.
        Map<String, List<BizRankOrg>> rankOrgMap = rankOrgList.stream().collect(Collectors.groupingBy(BizRankOrg::getId));
        Map<String, String> userMap = new HashMap<>();
        for (BizRankUser bizRankUser : rankUserList) {
            // The user id column holds a comma-separated list of ids. Each id is mapped to its
            // org's name, and a user listed under several orgs keeps the name of the last row
            // handled: rows A "u1,u2" and B "u2" leave u1 with A's name and u2 with B's.
            String[] list = bizRankUser.getUserId().split(",");
            for (String userId : list) {
                userMap.put(userId, rankOrgMap.get(bizRankUser.getOrgId()).get(0).getName());
            }
        }
        // Only the distinct user ids reach the DAO. The org name is filled in afterwards from
        // userMap, because the DAO rows carry only user data.
        List<String> userIds = new ArrayList<>(userMap.keySet());
        rankUserVOS = monitorDao.getRankUserByUserIds(userIds);
        rankUserVOS.forEach(e -> {
            e.setOrgName(userMap.get(e.getUserId()));
        });
        return new CommonResult<>(true, "查询成功！", rankUserVOS);
    }

    /**
     * Counts warnings for each category (weather, geological disaster, traffic flow) and for each
     * colour level; the three counters start empty and are filled by updateWarningFrequency.
     */
    @Override
    public CommonResult<EarlyWarningVO> earlyWarning(OpenBaseQueryDTO dto) {
        EarlyWarningVO vo = new EarlyWarningVO();
        // 地质灾害
        EarlyWarningDTO disaster = new EarlyWarningDTO();
        // 气象
        EarlyWarningDTO weather = new EarlyWarningDTO();
        // 交通流量
        EarlyWarningDTO traffic = new EarlyWarningDTO();

        LambdaQueryWrapper<BizEarlyWarningManagement> earlyWarningWrapper = new LambdaQueryWrapper<>();
        earlyWarningWrapper.eq(BizEarlyWarningManagement::getIsDele, "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            earlyWarningWrapper.in(BizEarlyWarningManagement::getRoadId, dto.getRoadIds());
        }
        // The and() wraps the OR in brackets so that it reads: issued inside the window, or
        // relieve time at or after now (still in force). Without it, the OR would join at the top
        // level and bypass the isDele and road filters.
        earlyWarningWrapper.and(e -> e.between(BizEarlyWarningManagement::getWarningTime, dto.getStartTime(), dto.getEndTime())
                .or().ge(BizEarlyWarningManagement::getRelieveWarningTime, LocalDateTime.now()));
        List<BizEarlyWarningManagement> list = earlyWarningManagementManager.list(earlyWarningWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            for (BizEarlyWarningManagement bizEarlyWarningManagement : list) {
                Integer warningType = bizEarlyWarningManagement.getWarningType();
                Integer warningLevel = bizEarlyWarningManagement.getWarningLevel();
                // updateWarningFrequency switches on these Integers, which unboxes them, so rows
                // missing either value are skipped here and are not counted at all, not even in
                // allFrequency.
                if (warningLevel == null || warningType == null) {
                    continue;
                }
                updateWarningFrequency(warningType, warningLevel, weather, disaster, traffic);
            }
        }
        vo.setDisaster(disaster);
        vo.setWeather(weather);
        vo.setTrafficFlow(traffic);
        return new CommonResult<>(true, "查询成功！", vo);
    }

    /**
     * Splits the complaint rows in the month by category: 1 goes to telegraph, 2 to complaint, 3
     * to other, and any other category is counted nowhere.
     */
    @Override
    public CommonResult<ComplaintVO> complaint(OpenBaseQueryDTO dto) {
        ComplaintVO vo = new ComplaintVO();
        LambdaQueryWrapper<BizComplaintManagement> complaintWrapper = new LambdaQueryWrapper<>();
        complaintWrapper.eq(BizComplaintManagement::getIsDele, "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            complaintWrapper.in(BizComplaintManagement::getRoadId, dto.getRoadIds());
        }
        // The window runs from the start of the given date to the last instant of that date's
        // month. A date on day 1 of a 30-day month gives day 1 00:00 through day 30
        // 23:59:59.999999999. Without a month, all dates are included.
        if (Objects.nonNull(dto.getMonth())) {
            LocalDate lastDayOfMonth = dto.getMonth().withDayOfMonth(dto.getMonth().lengthOfMonth());
            LocalDateTime startOfMonth = dto.getMonth().atStartOfDay();
            LocalDateTime endOfMonth = lastDayOfMonth.atTime(LocalTime.MAX);
            complaintWrapper.between(BizComplaintManagement::getComplaintTime, startOfMonth, endOfMonth);
        }
        List<BizComplaintManagement> list = complaintManagementManager.list(complaintWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return new CommonResult<>(true, "查询成功！", vo);
        }
        for (BizComplaintManagement bizComplaintManagement : list) {
            Integer complaintCategory = bizComplaintManagement.getComplaintCategory();
            // The switch unboxes the category, and each case increments the matching counter on
            // the same VO as the loop goes on.
            switch (complaintCategory) {
                // 报警
                case 1:
                    vo.setTelegraphNumber(vo.getTelegraphNumber() + 1);
                    break;
                // 投诉
                case 2:
                    vo.setComplaintNumber(vo.getComplaintNumber() + 1);
                    break;
                // 其他
                case 3:
                    vo.setOtherNumber(vo.getOtherNumber() + 1);
                    break;
                default:
                    break;
            }
        }
        return new CommonResult<>(true, "查询成功！", vo);
    }

    /**
     * Builds the month's event and rescue summary: average handling time of accidents, the
     * casualty total, the count of special accidents, the average rescue handling time and the
     * counts by event type.
     */
    @Override
    public CommonResult<EventCountVO> eventCount(OpenBaseQueryDTO dto) {
        EventCountVO vo = new EventCountVO();
        // Same window rule as complaint: from the start of the dto's date to the last instant of
        // its month. The month must be set here, because this method does not supply a default.
        LocalDateTime startTime = dto.getMonth().atStartOfDay();
        LocalDateTime endTime = dto.getMonth().with(TemporalAdjusters.lastDayOfMonth()).atTime(LocalTime.MAX);
        List<BizEventInfo> eventInfos = openCountManager.getEventInfos(dto.getRoadIds(), startTime, endTime, null);
        // An empty event list returns right away, so the rescue average and the event-type counts
        // are then left unset. Otherwise only events with status 4 and lwEventType "19" feed the
        // accident average and the casualty sum. The special-accident count covers status 4 with
        // types "19", "20" and "21", and it is set only when at least one such "19" event exists.
        if (CollectionUtils.isEmpty(eventInfos)) {
            return new CommonResult<>(true, "查询成功！", vo);
        }
        // 交通事故事件
        List<BizEventInfo> trafficCasualtyEvent = eventInfos.stream()
                .filter(e -> e.getEventStatus() == 4 && "19".equals(e.getLwEventType()))
                .collect(Collectors.toList());

        // 计算交通事故平均处置时长
        if (CollectionUtils.isNotEmpty(trafficCasualtyEvent)) {
            // 计算这些事件的时间差总和
            long totalMinutes = trafficCasualtyEvent.stream().mapToLong(eventInfo -> {
                // For each accident, its handle records are loaded one event at a time and the
                // span from the earliest to the latest handle time is taken. Events with no
                // handles, or no timed handles, add 0 minutes but still count in the divisor:
                // spans of 30, 90 and 0 give 120/3 = 40.00.
                List<HandInfoVO> hands = eventHandleManager.getHands(eventInfo.getId());
                if (hands.isEmpty()) {
                    return 0;
                }
                // 按处理时间排序并计算时间差
                List<HandInfoVO> sortedList = hands.stream()
                        .filter(h -> h.getHandleTime() != null)
                        .sorted(Comparator.comparing(HandInfoVO::getHandleTime))
                        .collect(Collectors.toList());
                if (sortedList.isEmpty()) {
                    return 0;
                }
                // toMinutes drops any remaining seconds, so a span of 90 seconds counts as 1
                // minute and a single handle counts as 0.
                return Duration.between(
                        sortedList.get(0).getHandleTime(),
                        sortedList.get(sortedList.size() - 1).getHandleTime()
                ).toMinutes();
            }).sum();
            // 计算平均值（保留2位小数）
            vo.setTrafficAccidentAge(BigDecimal.valueOf(totalMinutes)
                    .divide(BigDecimal.valueOf(trafficCasualtyEvent.size()), 2, RoundingMode.HALF_UP));

            // 计算道路交通受伤和死亡人数总和
            vo.setTrafficCasualty(trafficCasualtyEvent.stream()
                    .mapToInt(e -> Optional.ofNullable(e.getHurtUserNum()).orElse(0) + Optional.ofNullable(e.getDeadUserNum()).orElse(0))
                    .sum());

            // 需要特殊处理的交通事故类型
            Set<String> type = new HashSet<>(Arrays.asList("19", "20", "21"));
            // 计算特殊交通事故数量
            vo.setSpecialTrafficAccident((int) eventInfos.stream().filter(e -> e.getEventStatus() == 4 && type.contains(e.getLwEventType())).count());
        }

        // 救援任务单数
        LambdaQueryWrapper<BizRescueInfo> rescueQueryWrapper = new LambdaQueryWrapper<>();
        // Only rescues with status 5 whose rescue time falls in the same month window are
        // averaged.
        rescueQueryWrapper.eq(BizRescueInfo::getIsDele, "0")
                .eq(BizRescueInfo::getRescueStatus, 5)
                // 默认当前月份
                .between(BizRescueInfo::getRescueTime, startTime, endTime);
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            rescueQueryWrapper.in(BizRescueInfo::getRoadId, dto.getRoadIds());
        }
        List<BizRescueInfo> rescueInfos = rescueInfoManager.list(rescueQueryWrapper);
        if (CollectionUtils.isNotEmpty(rescueInfos)) {
            // 计算救援任务单平均处置时长
            List<String> rescueIds = rescueInfos.stream().map(BizRescueInfo::getId).collect(Collectors.toList());
            // Loads the non-deleted handle records of every selected rescue in one query, instead
            // of one query per rescue.
            List<BizRescueHandle> handles = handleManager.list(new LambdaQueryWrapper<BizRescueHandle>().in(BizRescueHandle::getRescueId, rescueIds).eq(BizRescueHandle::getIsDele, "0"));
            if (CollectionUtils.isNotEmpty(handles)) {
                // 按 rescueId 分组
                Map<String, List<BizRescueHandle>> rescueHandleMap = handles.stream()
                        .collect(Collectors.groupingBy(BizRescueHandle::getRescueId));
                // Each rescue's handles are sorted by time, and the first-to-last span is taken in
                // minutes. The divisor is the number of rescues that have handles, not the number
                // of rescues found: 4 rescues, of which 2 have spans of 60 and 30, give 90/2 =
                // 45.00.
                long rescueMinutes = rescueHandleMap.values().stream().mapToLong(handleList -> {
                    // 按 handleTime 排序
                    List<BizRescueHandle> sortedList = handleList.stream()
                            .sorted(Comparator.comparing(BizRescueHandle::getHandleTime))
                            .collect(Collectors.toList());
                    // 计算最早和最晚 handleTime 的时间差（分钟）
                    return Duration.between(
                            sortedList.get(0).getHandleTime(),
                            sortedList.get(sortedList.size() - 1).getHandleTime()
                    ).toMinutes();
                }).sum();
                // 计算平均值（保留2位小数）
                vo.setRescueMissionAge(BigDecimal.valueOf(rescueMinutes)
                        .divide(BigDecimal.valueOf(rescueHandleMap.size()), 2, RoundingMode.HALF_UP));
            }
        }
        // Counts by event type come from openCountManager with the same dto, separate from the
        // rows loaded above.
        vo.setEventTypes(openCountManager.getTaskTypeCount(dto).getValue());
        return new CommonResult<>(true, "查询成功！", vo);
    }

    /**
     * Counts the traffic controls that started in the window, by place and by measure type, and
     * reports one detail row for each dictionary measure type.
     */
    @Override
    public CommonResult<EventTrafficVO> eventTraffic(OpenBaseQueryDTO dto) {
        EventTrafficVO vo = new EventTrafficVO();
        // 交通管制
        LambdaQueryWrapper<BizTrafficControl> trafficQueryWrapper = new LambdaQueryWrapper<>();
        trafficQueryWrapper.eq(BizTrafficControl::getIsDele, "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            trafficQueryWrapper.in(BizTrafficControl::getRoadId, dto.getRoadIds());
        }
        trafficQueryWrapper.between(BizTrafficControl::getStartTime, dto.getStartTime(), dto.getEndTime());
        List<BizTrafficControl> trafficControls = trafficControlManager.list(trafficQueryWrapper);
        if (CollectionUtils.isNotEmpty(trafficControls)) {
            for (BizTrafficControl trafficControl : trafficControls) {
                // Place "2" counts as a toll station, and any other value, null included, counts
                // as main line.
                if ("2".equals(trafficControl.getEventPlace())) {
                    vo.setTollStation(vo.getTollStation() + 1);
                } else {
                    // 主线
                    vo.setPrincipal(vo.getPrincipal() + 1);
                }
            }
        }
        // 使用流和收集器来统计每个 MeasureType 的数量
        Map<String, Long> measureTypeCountMap = trafficControls == null ? new HashMap<>() :
                trafficControls.stream()
                        .filter(t -> t.getMeasureType() != null) // 过滤掉 MeasureType 为 null 的对象
                        .collect(Collectors.groupingBy(BizTrafficControl::getMeasureType,
                                Collectors.counting()));
        // 工作处置
        // 获取所有的可能的工作处置枚举
        Map<String, DictionaryDetailVo> gzcs = sysDictionaryDetailManager.getTextByMap("gzcs");

        // Each "gzcs" dictionary entry gives one detail row holding its name, key and the number
        // of controls with that measure type, or 0 when none match. Measure types missing from the
        // dictionary are counted but never reported. When the list is null, the count map is empty
        // and every row holds 0.
        List<EventTrafficDetailsVO> details = new ArrayList<>();
        vo.setDetails(details);
        for (Map.Entry<String, DictionaryDetailVo> entry : gzcs.entrySet()) {
            Long aLong = measureTypeCountMap.get(entry.getKey());
            EventTrafficDetailsVO detailVO = new EventTrafficDetailsVO();
            detailVO.setIndexName(entry.getValue().getName());
            detailVO.setIndexKey(entry.getKey());
            detailVO.setIndexValue(aLong != null ? aLong : 0L);
            details.add(detailVO);
        }
        return new CommonResult<>(true, "查询成功！", vo);
    }

    /**
     * Lists warnings as view objects, filtered by category name: "disaster" is type 2, "weather"
     * is type 1 and "trafficFlow" is type 3. Any other type string adds no type filter, so every
     * category comes back.
     */
    @Override
    public CommonResult<List<EarlyWarningInfoVO>> earlyWarningInfos(OpenBaseQueryDTO dto, String type) {
        List<EarlyWarningInfoVO> vos = new ArrayList<>();
        LambdaQueryWrapper<BizEarlyWarningManagement> earlyWarningWrapper = new LambdaQueryWrapper<>();
        earlyWarningWrapper.eq(BizEarlyWarningManagement::getIsDele, "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            earlyWarningWrapper.in(BizEarlyWarningManagement::getRoadId, dto.getRoadIds());
        }
        //预警类别（1：气象预警，2：地质灾害，3：交通流量）预警类型
        switch (type) {
            case "disaster":
                earlyWarningWrapper.eq(BizEarlyWarningManagement::getWarningType, 2);
                break;
            case "weather":
                earlyWarningWrapper.eq(BizEarlyWarningManagement::getWarningType, 1);
                break;
            case "trafficFlow":
                earlyWarningWrapper.eq(BizEarlyWarningManagement::getWarningType, 3);
                break;
            default:
                break;
        }

        // Same bracketed condition as earlyWarning: issued in the window, or relieve time at or
        // after now.
        earlyWarningWrapper.and(e -> e.between(BizEarlyWarningManagement::getWarningTime, dto.getStartTime(), dto.getEndTime())
                .or().ge(BizEarlyWarningManagement::getRelieveWarningTime, LocalDateTime.now()));
        List<BizEarlyWarningManagement> earlyWarningManagementList = earlyWarningManagementManager.list(earlyWarningWrapper);
        if (CollectionUtils.isNotEmpty(earlyWarningManagementList)) {
            earlyWarningManagementList.forEach(e -> {
                // The constructor takes its arguments by position, so this order must match
                // EarlyWarningInfoVO's constructor field for field.
                vos.add(new EarlyWarningInfoVO(e.getId(), e.getRoadId(), e.getRoadName(), e.getLng(),
                        e.getLat(), e.getPegSVal(), e.getPegEVal(), e.getLocationCatUncle(),
                        e.getWarningLevel(), e.getWarningContent(), e.getWarningTime(),
                        e.getRelieveWarningTime(), e.getRegionalName(), e.getPubStatus()));
            });
        }
        return new CommonResult<>(true, "查询成功！", vos);
    }

    /**
     * Returns the road organisations as a set sorted by sn, either all of them or only the subtree
     * of orgId.
     */
    @Override
    public Set<RoadOrgVO> getRoad(String orgId) {
        List<BizOrgReflection> orgReflections = orgReflectionManager.getRoad();
        // 将所有的路段数据转换为视图对象
        Stream<RoadOrgVO> roadOrgStream = orgReflections.stream().map(e -> {
            RoadOrgVO vo = new RoadOrgVO();
            vo.setId(e.getOrganizationId());
            vo.setName(e.getOrgName());
            vo.setSn(e.getSn());
            return vo;
        });
        // 指定了组织id时，只取该组织及其下所有子节点组织数据
        if (StringUtils.hasText(orgId)) {
            List<RoadOrgVO> vos = new ArrayList<>();
            // 获取子级信息
            setRoadOrg(orgReflections, vos, orgId);
            roadOrgStream = vos.stream();
        }
        // Keeps only names containing either of the two substrings in the filter, and drops null
        // names. The LinkedHashSet keeps the order of the sort, where null sn comes first.
        return roadOrgStream.filter(vo -> vo.getName() != null && (vo.getName().contains("高速") || vo.getName().contains("复线"))) // 过滤包含“高速”或“复线”的对象
                .sorted(Comparator.comparing(RoadOrgVO::getSn, Comparator.nullsFirst(Comparator.naturalOrder()))) // 按sn字段升序排序，null值放在最前
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * Counts the call-centre calls in the window by lead type into the five CallCategoryEnum
     * counters.
     */
    @Override
    public CommonResult<CallAgentsCountVO> getCallAgents(OpenBaseQueryDTO dto) {
        CallAgentsCountVO vo = new CallAgentsCountVO();
        LambdaQueryWrapper<BizCallAgents> callAgentsWrapper = new LambdaQueryWrapper<>();
        // Road ids are translated through the org-reflection rows into the call-agent road ids. If
        // no reflection row matches, no road condition is added and calls on every road are
        // counted.
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            LambdaQueryWrapper<BizOrgReflection> wrapper = new LambdaQueryWrapper<>();
            wrapper.in(BizOrgReflection::getRoadId, dto.getRoadIds());
            List<BizOrgReflection> list = orgReflectionManager.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                List<String> callAgentsRoadIds = list.stream().map(BizOrgReflection::getCallAgentsRoadId).collect(Collectors.toList());
                callAgentsWrapper.in(BizCallAgents::getRoadId, callAgentsRoadIds);
            }
        }
        callAgentsWrapper.between(BizCallAgents::getCalltime, dto.getStartTime(), dto.getEndTime());
        List<BizCallAgents> list = callAgentsManager.list(callAgentsWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // Builds a map from lead type to a counter increment on vo. A null lead type, or one
            // not in the map, finds no action and is not counted.
            Map<String, Runnable> actionMap = getStringRunnableMap(vo);

            list.forEach(e -> {
                String type = e.getLeadtype();
                Optional.ofNullable(actionMap.get(type)).ifPresent(Runnable::run);
            });
        }
        return new CommonResult<>(true, "查询成功！", vo);
    }

    // 递归查询
    private void setRoadOrg(List<BizOrgReflection> list, List<RoadOrgVO> vos, String orgId) {
        for (BizOrgReflection orgReflection : list) {
            // 遍历出所有的子级信息
            if (StringUtil.isNotEmpty(orgReflection.getParentId()) && orgReflection.getParentId().equals(orgId)) {
                RoadOrgVO vo = new RoadOrgVO();
                vo.setId(orgReflection.getOrganizationId());
                vo.setName(orgReflection.getOrgName());
                vo.setSn(orgReflection.getSn());
                vos.add(vo);
                // Recurses with the child's row id, so that rows whose parent is this child are
                // collected next.
                setRoadOrg(list, vos, orgReflection.getId());
                // 当前id和组织id相等时
            } else if (orgReflection.getId().equals(orgId)) {
                RoadOrgVO vo = new RoadOrgVO();
                vo.setId(orgReflection.getOrganizationId());
                vo.setName(orgReflection.getOrgName());
                vo.setSn(orgReflection.getSn());
                vos.add(vo);
            }
        }
    }

    /**
     * Adds one warning to the DTO for its type (1 weather, 2 disaster, 3 traffic) and to the
     * matching colour level (1 red, 2 orange, 3 yellow, 4 blue). An unknown type returns before
     * any count. An unknown level still adds to allFrequency: type 1 with level 5 adds only
     * weather allFrequency.
     */
    private void updateWarningFrequency(Integer warningType, Integer warningLevel, EarlyWarningDTO weather, EarlyWarningDTO disaster, EarlyWarningDTO traffic) {
        EarlyWarningDTO target = null;
        switch (warningType) {
            case 1:
                // 气象
                target = weather;
                break;
            case 2:
                // 地质灾害
                target = disaster;
                break;
            case 3:
                // 交通流量
                target = traffic;
                break;
            default:
                // 未知类型不进行处理
                return;
        }

        target.setAllFrequency(target.getAllFrequency() + 1);

        switch (warningLevel) {
            case 1:
                target.setRedFrequency(target.getRedFrequency() + 1);
                break;
            case 2:
                target.setOrangeFrequency(target.getOrangeFrequency() + 1);
                break;
            case 3:
                target.setYellowFrequency(target.getYellowFrequency() + 1);
                break;
            case 4:
                target.setBlueFrequency(target.getBlueFrequency() + 1);
                break;
            default:
                break;
        }
    }

    /**
     * Each lambda holds vo, so running it changes the VO that getCallAgents returns. The keys are
     * the enum type values, and a value shared by two enums would keep only the later action.
     */
    private static Map<String, Runnable> getStringRunnableMap(CallAgentsCountVO vo) {
        Map<String, Runnable> actionMap = new HashMap<>();
        actionMap.put(CallCategoryEnum.SUDDEN_EVENT.getTypeValue(), () -> vo.setSuddenEvent(vo.getSuddenEvent() + 1));
        actionMap.put(CallCategoryEnum.PUBLIC_SERVICE.getTypeValue(), () -> vo.setPublicService(vo.getPublicService() + 1));
        actionMap.put(CallCategoryEnum.CONSTRUCTION.getTypeValue(), () -> vo.setConstruction(vo.getConstruction() + 1));
        actionMap.put(CallCategoryEnum.NOTIFICATION.getTypeValue(), () -> vo.setNotification(vo.getNotification() + 1));
        actionMap.put(CallCategoryEnum.OTHER.getTypeValue(), () -> vo.setOther(vo.getOther() + 1));
        return actionMap;
    }

    /**
     * 获取当前月的事件任务和救护任务下发频次
     */
    @Override
    public CommonResult<MonitoringDataCountVo> getRoadTaskCount(OpenBaseQueryDTO dto) {
        // 默认当前月份
        dto.setMonth(Optional.ofNullable(dto.getMonth()).orElse(LocalDate.now()));
        // 事件类型统计
        List<EventTypeVO> eventTypeList = monitorDao.getEventCount(dto);
        // Dictionary "lx_sjlxxq" turns the codes in eventTypeText into names; a code not found
        // there keeps its raw text.
        Map<String, DictionaryDetailVo> sjlxxq = sysDictionaryDetailManager.getTextByMap("lx_sjlxxq");
        // 救援任务次数
        Integer rescueCount = monitorDao.getRescueCount(dto);
        // 巡查里程数
        Integer inspectCount = monitorDao.getInspectCount(dto);
        // Replaces the text on the DAO's own VOs, so the list placed in the result already holds
        // the names.
        eventTypeList.forEach(vo -> {
            // 转变成对应文本
            Optional.ofNullable(sjlxxq.get(vo.getEventTypeText())).ifPresent(detailVo -> vo.setEventTypeText(detailVo.getName()));
        });
        // 计算整体事件任务频次
        int totalNum = eventTypeList.stream().mapToInt(EventTypeVO::getCount).sum();
        // 计算整体事件等级
        int noRankTotalNum = eventTypeList.stream().mapToInt(EventTypeVO::getNoRankCount).sum();
        // The totals are sums over the type rows: counts of 3 and 5 give an eventTaskFrequency of
        // 8. The sum of noRankCount becomes eventGradeFrequency, and the DAO inspection count
        // fills inspectMileage.
        MonitoringDataCountVo countVO = MonitoringDataCountVo.builder()
                .eventTaskFrequency(totalNum)
                .eventTypeList(eventTypeList)
                .eventGradeFrequency(noRankTotalNum)
                .inspectMileage(inspectCount)
                .rescueTaskFrequency(rescueCount)
                .build();
        return CommonResult.success(countVO, "");
    }

    /**
     * 获取实时信息
     * tfsj 突发事件信息
     * sjdj 事件等级不为0的事件<分页>
     * jyrw 救援任务单<分页>
     * yjxx 预警信息<分页>
     * jtgz 交通管制信息<分页>
     * xcrw 巡查任务单
     * tszx 坐席大厅的数据
     */
    @Override
    public PageList<?> getCommonInfo(BaseQueryDTO dto) {
        // Defaults the month to today on the incoming dto; the topic filters below use the start
        // and end times.
        if (dto.getMonth() == null) {
            dto.setMonth(LocalDate.now());
        }
        // Filters are appended to the caller's QueryFilter, so its paging and any existing
        // conditions carry through to the manager query.
        QueryFilter queryFilter = dto.getQueryFilter();
        String topic = dto.getTopic();
        if (StringUtil.isNotEmpty(topic)) {
            // The two-element list holds the bounds of the BETWEEN filters.
            List<LocalDateTime> dateTimes = Arrays.asList(dto.getStartTime(), dto.getEndTime());
            // Each topic adds filters by raw column name and pages through a different manager.
            // "tszx" uses "calltime" and "road_id" with no trailing underscore, unlike the other
            // topics.
            switch (topic) {
                // 突发事件信息
                case "tfsj":
                    queryFilter.addFilter("event_time_", dateTimes, QueryOP.BETWEEN);
                    queryFilter.addFilter("road_id_", dto.getRoadIds(), QueryOP.IN);
                    return eventInfoManager.query(queryFilter);
                // 事件等级不为0的事件
                case "sjdj":
                    queryFilter.addFilter("event_time_", dateTimes, QueryOP.BETWEEN);
                    queryFilter.addFilter("road_id_", dto.getRoadIds(), QueryOP.IN);
                    queryFilter.addFilter("EVENT_LEVEL_", "0", QueryOP.NOT_EQUAL);
                    return eventInfoManager.query(queryFilter);
                // 巡查任务单
                case "xcrw":
                    queryFilter.addFilter("START_TIME_", dateTimes, QueryOP.BETWEEN);
                    queryFilter.addFilter("road_id_", dto.getRoadIds(), QueryOP.IN);
                    return resultManager.queryByPage(queryFilter);
                // 救援任务单
                case "jyrw":
                    queryFilter.addFilter("RESCUE_TIME_", dateTimes, QueryOP.BETWEEN);
                    queryFilter.addFilter("road_id_", dto.getRoadIds(), QueryOP.IN);
                    return rescueInfoManager.query(queryFilter);
                // 预警信息
                case "yjxx":
                    // Both time filters share group "1", the first joined with AND and the second
                    // with OR: issued in the period or still in force, as in earlyWarning. The road
                    // filter is added outside that group.
                    queryFilter.addFilter("WARNING_TIME_", dateTimes, QueryOP.BETWEEN, FieldRelation.AND, "1");
                    queryFilter.addFilter("RELIEVE_WARNING_TIME_", LocalDateTime.now(), QueryOP.GREAT_EQUAL, FieldRelation.OR, "1");
                    queryFilter.addFilter("road_id_", dto.getRoadIds(), QueryOP.IN);
                    return earlyWarningManagementManager.query(queryFilter);
                // 坐席大厅
                case "tszx":
                    queryFilter.addFilter("calltime", dateTimes, QueryOP.BETWEEN);
                    queryFilter.addFilter("road_id", dto.getRoadIds(), QueryOP.IN);
                    return callAgentsManager.query(queryFilter);
                // 交通管制
                case "jtgz":
                    queryFilter.addFilter("START_TIME_", dateTimes, QueryOP.BETWEEN);
                    queryFilter.addFilter("road_id_", dto.getRoadIds(), QueryOP.IN);
                    return trafficControlManager.query(queryFilter);
                default:
                    break;
            }
        }
        // Returned when the topic is empty or not one of the listed codes.
        return new PageList<>();
    }

    /**
     * @param dto 请求参数
     * @description 获取任务总览信息（事件信息）
     */
    @Override
    public CommonResult<TaskCountVO> getTaskCount(OpenBaseQueryDTO dto) {
        TaskCountVO vo = new TaskCountVO();
        // getEventInfos also returns events from before the window that are not at status 4, so
        // the frequency includes work carried over.
        List<BizEventInfo> eventInfos = getEventInfos(dto.getRoadIds(), dto.getStartTime(), dto.getEndTime());
        if (CollectionUtils.isNotEmpty(eventInfos)) {
            // 事件任务频次
            vo.setEventTaskFrequency(eventInfos.size());
            int eventComplete = 0;
            int eventDisposal = 0;
            int eventNotDisposal = 0;
            // 遍历数据，统计每种状态的任务数
            for (BizEventInfo eventInfo : eventInfos) {
                // Status buckets: 4 is complete, 2 or 3 is in progress, and 1, 0 or -1 is not
                // handled. Other values count only in the frequency, so 10 events with one at
                // status 5 can give buckets that add up to 9.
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
            }
            // 已处理事件
            vo.setEventComplete(eventComplete);
            // 处置中事件
            vo.setEventDisposal(eventDisposal);
            // 未处置事件
            vo.setEventNotDisposal(eventNotDisposal);
        }
        return new CommonResult<>(true, "获取成功！", vo);
    }

    @Override
    public CommonResult<List<TaskListVO>> realtimeEvent(OpenBaseQueryDTO dto) {
        // Overrides any window the caller sent with today from 00:00:00 to 23:59:59, on the dto
        // itself.
        dto.setStartTime(LocalDate.now().atStartOfDay());
        dto.setEndTime(LocalDate.now().atTime(23, 59, 59));
        List<BizEventInfo> eventInfos = getEventInfos(dto.getRoadIds(), dto.getStartTime(), dto.getEndTime());
        List<TaskListVO> taskList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(eventInfos)) {
            for (BizEventInfo e : eventInfos) {
                // Each event makes its own camera lookup through cameraInfos, and events without
                // coordinates get an empty camera list. lwEventType is turned into a result by
                // EventTypeLwEnum.
                taskList.add(new TaskListVO(e.getId(), e.getRoadName(), e.getPegSVal(), e.getPegEVal(),
                        e.getEventLevel(), e.getEventType(), e.getEventTime(), e.getLng(), e.getLat(), EventTypeLwEnum.getResultByValue(e.getLwEventType()), e.getMemo(),
                        cameraInfos(e.getLng(), e.getLat())));
            }
        }
        return CommonResult.success(taskList, "");
    }

    @Override
    public CommonResult<List<BizTrafficControl>> controlList(OpenBaseQueryDTO dto) {
        LambdaQueryWrapper<BizTrafficControl> controlWrapper = new LambdaQueryWrapper<>();
        controlWrapper.eq(BizTrafficControl::getIsDele, "0");
        if (CollectionUtils.isNotEmpty(dto.getRoadIds())) {
            controlWrapper.in(BizTrafficControl::getRoadId, dto.getRoadIds());
        }
        // 时间+是否进行中
        controlWrapper.and(e -> e.between(BizTrafficControl::getStartTime, dto.getStartTime(), dto.getEndTime())
                .or().eq(BizTrafficControl::getStatus, 1)
        );
        List<BizTrafficControl> controlList = trafficControlManager.list(controlWrapper);
        return new CommonResult<>(true, "", controlList);
    }

    /**
     * 查询指定时间范围内发生的事件，以及开始时间之前发生且尚未完成的事件
     *
     * @param roadIds
     * @param startTime
     * @param endTime
     * @return
     */
    public List<BizEventInfo> getEventInfos(List<String> roadIds, LocalDateTime startTime, LocalDateTime endTime) {
        // Builds: road IN (when given) AND (eventTime between start and end, inclusive, OR
        // (eventTime before start AND status not 4)).
        LambdaQueryWrapper<BizEventInfo> eventQueryWrapper = new LambdaQueryWrapper<>();
        // 路段ID过滤
        if (CollectionUtils.isNotEmpty(roadIds)) {
            eventQueryWrapper.in(BizEventInfo::getRoadId, roadIds);
        }
        // 时间范围及事件状态筛选
        eventQueryWrapper.and(wrapper -> {
            // Each or() with a nested lambda adds its own bracket, so the lt and ne pair stays
            // joined by AND inside the second branch.
            wrapper.or(subWrapper -> {
                subWrapper.between(BizEventInfo::getEventTime, startTime, endTime);
            }).or(subWrapper -> {
                subWrapper.lt(BizEventInfo::getEventTime, startTime)
                        .ne(BizEventInfo::getEventStatus, 4);
            });
        });
        return eventInfoManager.list(eventQueryWrapper);
    }

    /**
     * @param lng 经度
     * @param lat 纬度
     * @description 根据范围获取摄像头信息
     */
    public List<CameraInfoDTO> cameraInfos(String lng, String lat) {
        // 转换成对应的数据
        List<CameraInfoDTO> list = new ArrayList<>();
        // A blank longitude or latitude returns an empty list without calling the camera service.
        if (StringUtil.isEmpty(lng) || StringUtil.isEmpty(lat)) {
            return list;
        }

        // Asks for the first page of 20 cameras in a circle of distance 1000 around the point,
        // from tree code "0".
        GetCamerasBySpatialIndexWithPageRequest request = GetCamerasBySpatialIndexWithPageRequest.builder()
                // 页码
                .pageNo(1)
                // 获取摄像头信息数量
                .pageSize(20)
                // 查询类型：长方形-“Rect”、圆-“Circle”、多边形-“Polygon”
                .geometryType("Circle")
                // 查询部门编号，为 “0” 则表示根节点
                .treeCode("0")
                // 经度
                .longitude(lng)
                // 纬度
                .latitude(lat)
                // 查询范围
                .distance(1000)
                .build();
        try {
            String cameraJsonString = hkArtemisRequest.getCamerasBySpatialIndexWithPage(request);

            JSONObject jsonResult = JSONObject.parseObject(cameraJsonString);
            // Only a response with code "0" is read, and any other code returns an empty list.
            if ("0".equals(jsonResult.getString("code"))) {
                JSONObject data = jsonResult.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("list");
                if (CollectionUtils.isNotEmpty(jsonArray)) {
                    // Each camera entry from the JSON becomes a CameraInfoDTO, and only its index
                    // code, name, type name and status are kept.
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
            return list;
        } catch (Exception e) {
            log.error("根据经纬度获取周边摄像头信息出错，错误信息：{}", e.getMessage());
            return list;
        }
    }

}
