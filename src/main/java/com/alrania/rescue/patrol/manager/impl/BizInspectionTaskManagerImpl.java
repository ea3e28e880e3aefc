/*
 * Manages inspection tasks on top of the generic base manager: paged listing, single-task lookup
 * enriched with its inspection result, mileage log and detail rows, creation with a sequence
 * number, and status changes that keep the result's elapsed-time counter current. The statistics
 * methods share setInspectionQueryFilter, which limits each query to roads in the organisation
 * road tree and to task status 4. Mapper rows are then summed by road, by inspector or by content
 * type. Ledger export fills model/inspectTask.xlsx per task and rebuilds merged cells in the
 * detail rows that start at zero-based row 7; exportLedger zips one workbook per task into a
 * download, and ledgerExport streams a single workbook to the servlet response. Per-user
 * statistics read member names from Redis under TEAM_MEMBER_KEY and fall back to the team member
 * table, caching each hit for 600 seconds.
 */
package com.alrania.rescue.patrol.manager.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.context.BaseContext;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.StringUtil;
import com.alrania.redis.util.RedisUtil;
import com.alrania.rescue.base.manager.BizBaseTeamMemberManager;
import com.alrania.rescue.base.manager.BizCarTaskLogManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseTeamMember;
import com.alrania.rescue.base.model.BizCarTaskLog;
import com.alrania.rescue.patrol.dao.BizInspectionTaskDao;
import com.alrania.rescue.patrol.dto.CountByContentToUserDTO;
import com.alrania.rescue.patrol.dto.CountByUserDTO;
import com.alrania.rescue.patrol.manager.BizInspectionResultDetailManager;
import com.alrania.rescue.patrol.manager.BizInspectionResultManager;
import com.alrania.rescue.patrol.manager.BizInspectionTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionResult;
import com.alrania.rescue.patrol.model.BizInspectionResultDetail;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.alrania.rescue.patrol.vo.BaseTaskLedgerVO;
import com.alrania.rescue.patrol.vo.CountByContentToUserVO;
import com.alrania.rescue.patrol.vo.CountByContentVO;
import com.alrania.rescue.patrol.vo.CountByRoadVO;
import com.alrania.rescue.patrol.vo.InspectBaseLedgerVO;
import com.alrania.rescue.patrol.vo.ResultLedgerVO;
import com.alrania.rescue.report.dto.FilterDto;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.vo.OrgInfoVO;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 巡检任务表 业务实现类
 *
 */
@Service
public class BizInspectionTaskManagerImpl extends BaseManagerImpl<BizInspectionTaskDao, BizInspectionTask> implements BizInspectionTaskManager {
    /**
     * Supplies the current user id that powerList passes to the permission-scoped query.
     */
    @Resource
    BaseContext baseContext;
    @Resource
    BizInspectionResultManager resultManager;
    @Resource
    BizInspectionResultDetailManager detailManager;
    @Resource
    private SysIdentityManager sysIdentityManager;
    @Resource
    private RescueOrgManager rescueOrgManager;
    @Resource
    private BizBaseTeamMemberManager bizBaseTeamMemberManager;
    /**
     * Holds member names under TEAM_MEMBER_KEY plus the member id; countByUser and
     * countUserContent read it before they query the member table.
     */
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private BizCarTaskLogManager carTaskLogManager;
    /**
     * Prefix for cache keys built as this prefix followed by a member id; the stored value is the
     * member's display name, written with a 600-second lifetime.
     */
    private static final String TEAM_MEMBER_KEY = "team:member:";

    @Override
    public PageList<BizInspectionTask> powerList(QueryFilter<BizInspectionTask> queryFilter) {
        // Without a logged-in user an empty page is returned and no query runs; otherwise the user
        // id goes to queryByPower alongside the page and the wrapper.
        String userId = baseContext.getCurrentUserId();
        if (userId == null) {
            return new PageList<>();
        }
        // The condition is added to the caller's QueryFilter itself, so it stays there if the
        // filter is reused; the "t." alias has to match the table alias in the queryByPower SQL.
        queryFilter.addFilter("t.is_dele_", "0", QueryOP.EQUAL);
        return new PageList<>(baseMapper.queryByPower(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()), userId));
    }

    @Override
    public BizInspectionTask findById(String id) {
        // A missing task yields a new empty BizInspectionTask rather than null, so callers get
        // blank fields and no result.
        BizInspectionTask task = this.baseMapper.findById(id);
        if (task == null) {
            return new BizInspectionTask();
        }

        LambdaQueryWrapper<BizInspectionResult> resultWrapper = new LambdaQueryWrapper<>();
        resultWrapper.eq(BizInspectionResult::getTaskId, task.getId());
        resultWrapper.eq(BizInspectionResult::getIsDele, "0");
        // The false flag makes MyBatis-Plus return the first match instead of throwing when
        // several undeleted results share the task id.
        BizInspectionResult result = resultManager.getOne(resultWrapper, false);
        if (result != null) {
            LocalDateTime linkStartTime = result.getLinkStartTime();
            // 进行中、暂停的任务
            if ((2 == task.getTaskStatus()
                    || 3 == task.getTaskStatus())
                    && linkStartTime != null) {
                // The elapsed seconds are added only to the returned object and are not saved; for
                // example, timeSpent 600 with linkStartTime 90 seconds ago shows 690. Status must
                // be 2 or 3, and a null linkStartTime skips the addition.
                long seconds = ChronoUnit.SECONDS.between(linkStartTime, LocalDateTime.now());
                result.setTimeSpent(result.getTimeSpent() + seconds);
            }

            // 任务里有班组时，以任务里的班组为准
            if (!StringUtil.isEmpty(task.getTeamName())) {
                result.setTeamName(task.getTeamName());
            }
            LambdaQueryWrapper<BizCarTaskLog> wrapper = new LambdaQueryWrapper<>();
            // Picks the newest car log for the task by create time; last("limit 1") appends raw
            // SQL so getOne sees at most one row.
            wrapper.eq(BizCarTaskLog::getTaskId, id)
                    .orderByDesc(BizCarTaskLog::getCreateTime)
                    .last("limit 1");
            BizCarTaskLog taskLog = carTaskLogManager.getOne(wrapper);
            if (taskLog != null) {
                // Mileage from the car log replaces whatever the result row held; without a log,
                // the result's own values stay.
                result.setStartMileage(taskLog.getStartMileage());
                result.setEndMileage(taskLog.getEndMileage());
            }
            // Details load only when a result exists; with no result, resultDetails stays unset
            // and setResult below stores null.
            List<BizInspectionResultDetail> details = detailManager.findByList(result.getTaskId());
            task.setResultDetails(details);
        }
        task.setResult(result);
        return task;
    }

    @Override
    public boolean saveInfo(BizInspectionTask inspectionTask) {
        // The task number comes from the identity sequence under that key; the number, today's
        // date and status 1 overwrite any values the caller supplied before save inserts the row.
        String taskCode = sysIdentityManager.nextId("xjjhrwlsh");
        inspectionTask.setTaskNo(taskCode);
        inspectionTask.setTaskDate(LocalDate.now());
        inspectionTask.setTaskStatus(1);
        return this.save(inspectionTask);
    }


    @Override
    public PageList<BizInspectionTask> queryPage(QueryFilter<BizInspectionTask> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // Same not-deleted filter as powerList, but without the user argument.
        queryFilter.addFilter("t.is_dele_", "0", QueryOP.EQUAL);
        IPage<BizInspectionTask> result = baseMapper.queryPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateByStatus(String id, String taskStatus) {
        // Transactional, so the result-time update and the task status update commit or roll back
        // together; an empty id fails the assert before any query runs.
        Assert.hasText(id, "任务ID不能为空");
        // 查询巡检结果
        LambdaQueryWrapper<BizInspectionResult> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BizInspectionResult::getTaskId, id);
        queryWrapper.eq(BizInspectionResult::getIsDele, "0");
        // For "3" and "5" an undeleted result must exist, and "5" also needs linkStartTime set;
        // otherwise a NullPointerException rolls the transaction back.
        BizInspectionResult inspectionResult = resultManager.getOne(queryWrapper);
        // 巡检任务状态为3：暂停，巡检任务状态为5：进行中，则记录下巡检时间和暂停时的时间差
        if ("3".equals(taskStatus)) {
            // Status "3" stamps linkStartTime with the current time and leaves timeSpent
            // untouched.
            inspectionResult.setLinkStartTime(LocalDateTime.now());
            resultManager.updateById(inspectionResult);
        }
        if ("5".equals(taskStatus)) {
            // Status "5" adds the seconds since linkStartTime and restarts the stamp; a stamp at
            // 10:00:00 and a call at 10:05:00 add 300 to timeSpent. Any other status skips both
            // branches and changes only the task row.
            long seconds = ChronoUnit.SECONDS.between(inspectionResult.getLinkStartTime(), LocalDateTime.now());
            inspectionResult.setTimeSpent(inspectionResult.getTimeSpent() + seconds);
            inspectionResult.setLinkStartTime(LocalDateTime.now());
            resultManager.updateById(inspectionResult);
        }
        LambdaUpdateWrapper<BizInspectionTask> wrapper = new LambdaUpdateWrapper<>();
        // The status string is written exactly as given, with no check that it is a known value.
        wrapper.eq(BizInspectionTask::getId, id)
                .set(BizInspectionTask::getTaskStatus, taskStatus);
        return update(wrapper);
    }


    @Override
    public PageList<BizInspectionTask> pushInspectList(QueryFilter<BizInspectionTask> queryFilter) {
        // Columns are unaliased here, unlike the "t."-prefixed filters elsewhere, so the
        // queryByWorkbench SQL must expose them without a prefix; statuses 2, 3 and 5 are listed.
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        queryFilter.addFilter("task_status_", Arrays.asList(2, 3, 5), QueryOP.IN);
        IPage<BizInspectionTask> iPage = baseMapper.queryByWorkbench(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(iPage);
    }

    @Override
    public CommonResult<JSONObject> countByRoad(QueryFilter<BizInspectionTask> queryFilter) {
        JSONObject object = new JSONObject();
        // The road and status-4 limits go in before the delete flag, and one wrapper then feeds
        // both the per-road rows and the summary row, so both see identical conditions.
        setInspectionQueryFilter(queryFilter);
        queryFilter.addFilter("t.is_dele_", "0", QueryOP.EQUAL);
        QueryWrapper<BizInspectionTask> convert2Wrapper = convert2Wrapper(queryFilter, currentModelClass());
        List<CountByRoadVO> countByRoadVOS = baseMapper.selectCountByRoad(convert2Wrapper);
        object.put("data", countByRoadVOS);
        object.put("total", baseMapper.salesSummaryByRoad(convert2Wrapper));
        return new CommonResult<>(true, "查询成功！", object);
    }

    @Override
    public CommonResult<JSONObject> countByUser(QueryFilter<BizInspectionTask> queryFilter) {
        List<CountByRoadVO> vos = new ArrayList<>();
        setInspectionQueryFilter(queryFilter);
        // A DTO row may name several inspectors in a comma-separated inspectUserId; rows with a
        // null id are dropped.
        List<CountByUserDTO> countByUserDTOS = baseMapper.selectCountByUser(convert2Wrapper(queryFilter, currentModelClass()));
        Map<String, List<CountByUserDTO>> userOfResult = new HashMap<>();
        Optional.ofNullable(countByUserDTOS).orElse(Collections.emptyList())
                .stream()
                .filter(dto -> dto != null && dto.getInspectUserId() != null)
                .forEach(dto -> {
                    // A row is attached to every id in its list, so a row with "a,b" counts fully
                    // for both a and b, and the totals below count it twice. Ids are not trimmed,
                    // so "a, b" yields the key " b".
                    String[] items = dto.getInspectUserId().split(",");
                    Arrays.stream(items).forEach(userId -> {
                        userOfResult.computeIfAbsent(userId, k -> new ArrayList<>()).add(dto);
                    });
                });

        // 初始化累加变量
        AtomicReference<BigDecimal> totalTime = new AtomicReference<>(BigDecimal.ZERO);
        AtomicReference<BigDecimal> totalMileage = new AtomicReference<>(BigDecimal.ZERO);
        AtomicLong totalOutlierPoint = new AtomicLong(0);
        AtomicLong totalHandleScene = new AtomicLong(0);
        AtomicLong totalTaskNum = new AtomicLong(0);
        // HashMap iteration here follows no fixed order; the roadId sort below sets the final
        // order.
        userOfResult.forEach((k,v) -> {
            CountByRoadVO vo = new CountByRoadVO();
            // Road and team come from the user's first row only, so a user who appears on several
            // roads is shown under one of them.
            vo.setRoadId(v.get(0).getRoadId());
            vo.setRoadName(v.get(0).getRoadName());
            vo.setTeamId(v.get(0).getTeamId());
            vo.setTeamName(v.get(0).getTeamName());
            String userName = redisUtil.get(TEAM_MEMBER_KEY + k, String.class);
            if (StringUtil.isNotEmpty(userName)) {
                vo.setUserName(userName);
            } else {
                BizBaseTeamMember bizBaseTeamMember = bizBaseTeamMemberManager.get(k);
                if (Objects.isNull(bizBaseTeamMember)) {
                    // This return ends only the current user's lambda call: a user found in
                    // neither the cache nor the member table is left out of the list and of the
                    // totals.
                    return;
                }
                vo.setUserName(bizBaseTeamMember.getName());
                // 设置缓存，超时时间：10分钟
                redisUtil.set(TEAM_MEMBER_KEY + k, bizBaseTeamMember.getName(), 10 * 60L);
            }
            AtomicReference<BigDecimal> time = new AtomicReference<>(BigDecimal.ZERO);
            AtomicReference<BigDecimal> taskMileage = new AtomicReference<>(BigDecimal.ZERO);
            AtomicLong outlierPoint = new AtomicLong(0);
            AtomicLong handleScene = new AtomicLong(0);
            AtomicLong taskNum = new AtomicLong(0);
            v.forEach(e -> {
                time.set(time.get().add(e.getTaskTime()));
                taskMileage.set(taskMileage.get().add(e.getTaskMileage()));
                // Each count is narrowed with intValue, summed as a long and cast back to int when
                // stored.
                outlierPoint.addAndGet(e.getHandleAll().intValue());
                handleScene.addAndGet(e.getHandleScene().intValue());
                taskNum.addAndGet(e.getTaskNum().intValue());
            });

            vo.setTaskNum((int) taskNum.get());
            vo.setHandleAll((int)outlierPoint.get());
            vo.setHandleScene((int) handleScene.get());
            // outlierPoint repeats handleAll, and handleCenter is the remainder; handleAll 10 and
            // handleScene 4 give handleCenter 6.
            vo.setOutlierPoint(vo.getHandleAll());
            vo.setHandleCenter(vo.getHandleAll() - vo.getHandleScene());
            vo.setTaskTime(time.get());
            vo.setTaskMileage(taskMileage.get());
            vos.add(vo);

            // 更新总计, 数值类型为BigDecimal类型的需要这样设置
            totalTime.set(totalTime.get().add(time.get()));
            totalMileage.set(totalMileage.get().add(taskMileage.get()));
            totalOutlierPoint.addAndGet(outlierPoint.get());
            totalHandleScene.addAndGet(handleScene.get());
            totalTaskNum.addAndGet(taskNum.get());

        });
        // The sort is stable, so users on the same road keep the order the HashMap gave them.
        List<CountByRoadVO> sortedVos = vos.stream()
                .sorted(Comparator.comparing(CountByRoadVO::getRoadId))
                .collect(Collectors.toList());

        // 创建总计VO
        CountByRoadVO totalVo = new CountByRoadVO();
        // The summary row is returned under "total", not inside "data", and carries roadId "0".
        totalVo.setRoadId("0");
        totalVo.setRoadName("汇总");

        totalVo.setTaskNum((int)totalTaskNum.get());
        totalVo.setHandleAll((int)totalOutlierPoint.get());
        totalVo.setHandleScene((int)totalHandleScene.get());
        totalVo.setOutlierPoint(totalVo.getHandleAll());
        // Same derivation as the per-user rows, applied to the grand sums.
        totalVo.setHandleCenter(totalVo.getHandleAll() - totalVo.getHandleScene());
        totalVo.setTaskTime(totalTime.get());
        totalVo.setTaskMileage(totalMileage.get());

        JSONObject result = new JSONObject();
        result.put("data", sortedVos);
        result.put("total", totalVo);

        return new CommonResult<>(true, "查询成功！", result);
    }

    @Override
    public CommonResult<JSONObject> countContent(QueryFilter<BizInspectionTask> queryFilter) {
        JSONObject object = new JSONObject();
        setInspectionQueryFilter(queryFilter);
        // convert2Wrapper runs twice on the same filter, giving two separate wrappers with
        // identical conditions for the rows and for the summary.
        List<CountByContentVO> countByUserDTOS = baseMapper.selectCountContent(convert2Wrapper(queryFilter, currentModelClass()));
        object.put("data", countByUserDTOS);
        CountByContentVO vo = baseMapper.summaryCountContent(convert2Wrapper(queryFilter, currentModelClass()));
        object.put("total", vo);
        return new CommonResult<>(true, "查询成功！", object);
    }

    @Override
    public CommonResult<List<CountByContentToUserVO>> countUserContent(QueryFilter<BizInspectionTask> queryFilter) {
        List<CountByContentToUserVO> vos = new ArrayList<>();
        setInspectionQueryFilter(queryFilter);
        // Only detail types 3, 5 and 11 are fetched, the three cases the switch below counts; the
        // "d." alias has to match the join in selectCountContentToUser.
        queryFilter.addFilter("d.TYPE_", Arrays.asList(3,5,11), QueryOP.IN);
        List<CountByContentToUserDTO> dtoList = baseMapper.selectCountContentToUser(convert2Wrapper(queryFilter, currentModelClass()));
        // A null or empty row list returns an empty list without touching Redis.
        if (CollectionUtils.isNotEmpty(dtoList)) {
            Map<String, List<CountByContentToUserDTO>> userOfResult = new HashMap<>();
            dtoList.forEach(dto -> {
                String inspectUserId = dto.getInspectUserId();
                if (StringUtil.isNotEmpty(inspectUserId)) {
                    // As in countByUser, a row counts once for every id in its comma-separated
                    // list; blank ids are skipped.
                    List<String> userIds = Arrays.asList(dto.getInspectUserId().split(","));
                    userIds.forEach(userId -> {
                        userOfResult.computeIfAbsent(userId, k -> new ArrayList<>()).add(dto);
                    });
                }
            });
            userOfResult.forEach((k,v) -> {
                CountByContentToUserVO vo = new CountByContentToUserVO();
                vo.setRoadId(v.get(0).getRoadId());
                vo.setRoadName(v.get(0).getRoadName());
                vo.setTeamId(v.get(0).getTeamId());
                vo.setTeamName(v.get(0).getTeamName());
                String userName = redisUtil.get(TEAM_MEMBER_KEY + k, String.class);
                if (StringUtil.isNotEmpty(userName)) {
                    vo.setUserName(userName);
                } else {
                    BizBaseTeamMember bizBaseTeamMember = bizBaseTeamMemberManager.get(k);
                    if (Objects.isNull(bizBaseTeamMember)) {
                        // Users found in neither the cache nor the member table are skipped, as in
                        // countByUser.
                        return;
                    }
                    vo.setUserName(bizBaseTeamMember.getName());
                    // 设置缓存，超时时间：10分钟
                    redisUtil.set(TEAM_MEMBER_KEY + k, bizBaseTeamMember.getName(), 10 * 60L);
                }
                // TYPE_作为key分组
                Map<Integer, List<CountByContentToUserDTO>> typeMap = v.stream()
                        .filter(e-> (e.getType() != null))
                        .collect(Collectors.groupingBy(CountByContentToUserDTO::getType));
                // Rows with a null type were dropped before grouping; every counter starts at
                // zero, so a user with no rows of a kind reports 0.
                AtomicLong edgeNet = new AtomicLong(0);
                AtomicLong infoBoard = new AtomicLong(0);
                AtomicLong movableMedianBarrier = new AtomicLong(0);
                AtomicLong crashFacility = new AtomicLong(0);
                AtomicLong signsAndLines = new AtomicLong(0);
                AtomicLong signs = new AtomicLong(0);
                AtomicLong guardrail = new AtomicLong(0);
                AtomicLong antiGlareBoard = new AtomicLong(0);
                AtomicLong land = new AtomicLong(0);
                AtomicLong environmentalFacility = new AtomicLong(0);
                typeMap.forEach((typeKey,typeValues) -> {
                    // Type 3 rows are counted one by one on an exact typeContent match, and text
                    // outside the list adds nothing; types 5 and 11 just count their rows. Two
                    // type-3 rows reading 护栏 plus one type-5 row give guardrail 2 and land 1.
                    switch (typeKey){
                        case 3:
                            typeValues.forEach(typeValue -> {
                                String typeContent = typeValue.getTypeContent();
                                switch (typeContent){
                                    case "边网":
                                        edgeNet.addAndGet(1);
                                        break;
                                    case "标志标线":
                                        signsAndLines.addAndGet(1);
                                        break;
                                    case "防撞设施":
                                        crashFacility.addAndGet(1);
                                        break;
                                    case "中分带活动护栏":
                                        movableMedianBarrier.addAndGet(1);
                                        break;
                                    case "防眩板":
                                        antiGlareBoard.addAndGet(1);
                                        break;
                                    case "护栏":
                                        guardrail.addAndGet(1);
                                        break;
                                    case "标志标牌":
                                        signs.addAndGet(1);
                                        break;
                                    case "情报板":
                                        infoBoard.addAndGet(1);
                                        break;
                                    default:
                                        break;
                                }
                            });
                            break;
                        case 5:
                            land.addAndGet(typeValues.size());
                            break;
                        case 11:
                            environmentalFacility.addAndGet(typeValues.size());
                            break;
                        default:
                            break;
                    }
                });
                vo.setEdgeNet((int)edgeNet.get());
                vo.setInfoBoard((int)infoBoard.get());
                vo.setMovableMedianBarrier((int)movableMedianBarrier.get());
                vo.setCrashFacility((int)crashFacility.get());
                vo.setSignsAndLines((int)signsAndLines.get());
                vo.setSigns((int)signs.get());
                vo.setGuardrail((int)guardrail.get());
                vo.setAntiGlareBoard((int)antiGlareBoard.get());
                vo.setLand((int)land.get());
                vo.setEnvironmentalFacility((int)environmentalFacility.get());
                vos.add(vo);
            });
        }
        return new CommonResult<>(true, "查询成功！", vos);
    }


    private void setInspectionQueryFilter(QueryFilter<BizInspectionTask> queryFilter) {
        // Road ids are gathered from every organisation node that roadTree returns; the caller's
        // filter is then changed in place to those roads and to task_status_ 4.
        List<OrgInfoVO> orgInfoVOS = rescueOrgManager.roadTree();
        List<String> roadIds = new ArrayList<>();
        orgInfoVOS.forEach(orgInfoVO -> {
            List<String> roadIdList = orgInfoVO.getRoadList().stream().map(BizBaseRoad::getId).collect(Collectors.toList());
            roadIds.addAll(roadIdList);
        });
        queryFilter.addFilter("t.ROAD_ID_", roadIds, QueryOP.IN);
        // singletonList gives a one-element list for the IN condition.
        List<Integer> status = Collections.singletonList(4);
        queryFilter.addFilter("t.task_status_", status, QueryOP.IN);
    }

    /**
     * 巡检日常台账导出
     *
     * @param queryFilter 查询条件
     * @return 导出结果
     */
    @Override
    public ResponseEntity<org.springframework.core.io.Resource> exportLedger(QueryFilter<BizInspectionTask> queryFilter) {
        // 获取所有基础台账信息
        List<BaseTaskLedgerVO> taskList = baseMapper.taskLedger(convert2Wrapper(queryFilter, currentModelClass()));
        // With no matching tasks the response is 204 No Content, and no workbook is built.
        if (CollectionUtils.isEmpty(taskList)) {
            return ResponseEntity.noContent().build();
        }

        // 获取详细结果信息
        List<String> taskIds = taskList.stream()
                .map(BaseTaskLedgerVO::getId)
                .collect(Collectors.toList());
        // All details come from one getResultDetails call and are grouped by taskId, so each
        // workbook finds its own rows without another query.
        Map<String, List<ResultLedgerVO>> resultMap = detailManager.getResultDetails(taskIds)
                .stream()
                .collect(Collectors.groupingBy(ResultLedgerVO::getTaskId));

        // The whole ZIP is assembled in memory; both streams close when the block exits, after the
        // byte array has been taken.
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             ZipOutputStream zos = new ZipOutputStream(baos)) {

            // 验证数据唯一性
            Set<String> idSet = taskList.stream().map(BaseTaskLedgerVO::getId).collect(Collectors.toSet());
            // A repeated task id aborts the export with IllegalStateException before any workbook
            // is made; it is not an IOException, so it passes the catch below unchanged.
            if (idSet.size() != taskList.size()) {
                throw new IllegalStateException("存在重复的任务ID");
            }

            // 生成每个巡检任务的Excel文件
            for (BaseTaskLedgerVO vo : taskList) {
                // Declared outside the try so the write block after it can use and close the same
                // workbook.
                Workbook workbook;
                try {
                    // Keys must match the placeholders in the template; "list" is added only when
                    // the task has detail rows, so tasks without details get no list entry and no
                    // merge changes.
                    Map<String, Object> map = new HashMap<>();
                    map.put("teamName", vo.getTeamName());
                    map.put("roadName", vo.getRoadName());
                    map.put("carCode", vo.getCarCode());
                    map.put("taskDate", vo.getTaskDate());
                    map.put("weather", vo.getWeather());
                    map.put("startMileage", vo.getStartMileage());
                    map.put("endMileage", vo.getEndMileage());
                    map.put("mileage", vo.getMileage());
                    map.put("createName", vo.getCreateName());
                    map.put("inspectUsersName", vo.getInspectUsersName());
                    map.put("carAppearance", vo.getCarAppearance());
                    map.put("carEngine", vo.getCarEngine());
                    map.put("carFfe", vo.getCarFfe());
                    map.put("carLight", vo.getCarLight());
                    map.put("carOp", vo.getCarOp());
                    List<ResultLedgerVO> results = resultMap.get(vo.getId());
                    if (results != null && results.size() > 0) {
                        map.put("list", results);
                    }
                    // A fresh template export runs for each task, so every ZIP entry is an
                    // independent workbook.
                    TemplateExportParams params = new TemplateExportParams("model/inspectTask.xlsx");
                    workbook = ExcelExportUtil.exportExcel(params, map);
                    // The merge editing below needs an XSSFSheet, so any other workbook type
                    // aborts the whole export.
                    if (!(workbook instanceof XSSFWorkbook)) {
                        throw new RuntimeException("仅支持 .xlsx 格式的 Excel 导出");
                    }

                    // 获取第一个sheet
                    XSSFWorkbook xssfWorkbook = (XSSFWorkbook)workbook;
                    XSSFSheet sheet = xssfWorkbook.getSheetAt(0);
                    // Zero-based row index 7, the eighth sheet row, is treated as the first detail
                    // row, both for clearing merges and for adding them.
                    int startRow = 7;
                    Object object = map.get("list");
                    if (object != null) {
                        List<ResultLedgerVO> resultsSize = (List<ResultLedgerVO>)object;

                        // 先清除现有的合并单元格
                        clearExistingMergedRegions(sheet, startRow, resultsSize.size());

                        // results and resultsSize are the same list, so the loop adds one set of
                        // merges per detail row.
                        for (int i = 0; i < results.size(); i++) {
                            int currentRow = startRow + i;

                            // 为每一行动态添加合并
                            addSpecificMergedRegions(sheet, currentRow);
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, the format check included, becomes a RuntimeException that
                    // escapes the IOException catch, so no partial archive is returned.
                    throw new RuntimeException("Excel生成失败: " + e.getMessage(), e);
                }
                // Each workbook is written to its own buffer and then copied into a ZIP entry; the
                // finally block closes the workbook even when writing fails.
                try (ByteArrayOutputStream excelBaos = new ByteArrayOutputStream()) {
                    // 写入Excel内容
                    workbook.write(excelBaos);

                    // 按巡查单号生成文件名
                    String entryName = String.format("日常巡查单_%s.xlsx", vo.getInspectNo());
                    // Entry names come from inspectNo; if two tasks share one, ZipOutputStream
                    // throws a ZipException for the duplicate entry, and the outer catch rethrows
                    // it as a RuntimeException.
                    zos.putNextEntry(new ZipEntry(entryName));
                    zos.write(excelBaos.toByteArray());
                    zos.closeEntry();
                } finally {
                    workbook.close();
                }
            }

            // 完成ZIP打包
            zos.finish();
            // finish writes the ZIP central directory, so it must run before toByteArray or the
            // bytes would not form a complete archive.
            byte[] zipData = baos.toByteArray();
            // ByteArrayResource reports no filename by default; the override supplies one, and the
            // header below encodes it.
            ByteArrayResource resource = new ByteArrayResource(zipData) {
                @Override
                public String getFilename() {
                    return "日常巡查档案.zip";
                }
            };

            // 设置HTTP响应头
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);

            // 文件名编码处理
            String encodedFilename = URLEncoder.encode(resource.getFilename(), "UTF-8")
                    .replaceAll("\\+", "%20");

            // URLEncoder turns spaces into '+', hence the replacement with %20 above; the encoded
            // name is quoted in Content-Disposition.
            headers.add(HttpHeaders.CONTENT_DISPOSITION,
                    "attachment; filename=\"" + encodedFilename + "\"");
            // The length is the exact archive size, and the three cache headers tell browsers and
            // proxies not to keep the download.
            headers.setContentLength(zipData.length);
            headers.setCacheControl("no-cache, no-store, must-revalidate");
            headers.setPragma("no-cache");
            headers.setExpires(0);

            return ResponseEntity.ok()
                    .headers(headers)
                    .body(resource);
        } catch (IOException e) {
            // IO errors while building the archive, duplicate entry names among them, are rethrown
            // unchecked with the cause attached.
            throw new RuntimeException("生成ZIP文件失败: " + e.getMessage(), e);
        }
    }
    /**
     * 获取台账信息
     *
     * @param queryFilter 查询条件
     */
    @Override
    public InspectBaseLedgerVO getTaskLedger(QueryFilter<BizInspectionTask> queryFilter) {
        // The empty VO is returned as is when no row matches; otherwise only the first row is
        // used.
        InspectBaseLedgerVO vo = new InspectBaseLedgerVO();
        List<BaseTaskLedgerVO> voList = baseMapper.taskLedger(convert2Wrapper(queryFilter, currentModelClass()));
        if (voList == null || voList.isEmpty()) {
            return vo;
        }
        BaseTaskLedgerVO taskLedgerVO = voList.get(0);
        try {
            BeanUtils.copyNotNullProperties(vo, taskLedgerVO);
            // The id read from vo after the copy selects the details; if the copy throws, the
            // details are not loaded, the stack trace is printed and the partly filled VO is still
            // returned.
            List<ResultLedgerVO> results = detailManager.getResultDetails(Arrays.asList(vo.getId()));
            // An empty detail list leaves results unset rather than setting an empty list.
            if (results != null && results.size() > 0) {
                vo.setResults(results);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return vo;
    }

    @Override
    public JSONObject countTaskSummary(FilterDto dto) {
        JSONObject object = new JSONObject();
        // Both mapper calls receive the same FilterDto; unlike the other statistics methods, no
        // road or status limit is added here.
        object.put("data", baseMapper.countTaskGroup(dto));
        object.put("total", baseMapper.countTaskSummary(dto));
        return object;
    }

    @Override
    public void ledgerExport(HttpServletResponse response, QueryFilter<BizInspectionTask> queryFilter) {
        // With no rows the method returns without writing anything to the response; with several
        // rows only the first is exported.
        List<BaseTaskLedgerVO> voList = baseMapper.taskLedger(convert2Wrapper(queryFilter, currentModelClass()));
        if (voList == null || voList.isEmpty()) {
            return;
        }
        BaseTaskLedgerVO vo = voList.get(0);
        TemplateExportParams params = new TemplateExportParams("model/inspectTask.xlsx");
        Map<String, Object> map = new HashMap<>();
        // Same template and keys as exportLedger, but the workbook is written straight to the HTTP
        // response under this fixed name.
        String tempName = "日常巡查记录表.xlsx";
        map.put("teamName", vo.getTeamName());
        map.put("roadName", vo.getRoadName());
        map.put("carCode", vo.getCarCode());
        map.put("taskDate", vo.getTaskDate());
        map.put("weather", vo.getWeather());
        map.put("startMileage", vo.getStartMileage());
        map.put("endMileage", vo.getEndMileage());
        map.put("mileage", vo.getMileage());
        map.put("createName", vo.getCreateName());
        map.put("inspectUsersName", vo.getInspectUsersName());
        map.put("carAppearance", vo.getCarAppearance());
        map.put("carEngine", vo.getCarEngine());
        map.put("carFfe", vo.getCarFfe());
        map.put("carLight", vo.getCarLight());
        map.put("carOp", vo.getCarOp());
        List<ResultLedgerVO> results = detailManager.getResultDetails(Collections.singletonList(vo.getId()));
        if (results != null && results.size() > 0) {
            map.put("list", results);
        }
        // 调用主方法
        exportExcelWorkbook(tempName, params, map,response);
    }
    /**
     * 导出Excel工作簿
     *
     * @param fileName 文件名
     * @param params   导出参数
     * @param map      数据映射
     * @param response HTTP响应对象
     */
    void exportExcelWorkbook(String fileName, TemplateExportParams params, Map<String, Object> map, HttpServletResponse response) {
        // Kept null until generation succeeds, so the finally block closes only a workbook that
        // exists.
        Workbook workbook = null;
        try {
            // Template failures are reported as "Excel 生成失败" and never reach the later catch.
            workbook = ExcelExportUtil.exportExcel(params, map);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Excel 生成失败", e);
        }

        try {
            // A non-XSSF workbook, a merge error and any write error all end in the outer catch,
            // which rewraps them under the merge-processing message.
            if (!(workbook instanceof XSSFWorkbook)) {
                throw new RuntimeException("仅支持 .xlsx 格式的 Excel 导出");
            }

            // 获取第一个sheet
            XSSFWorkbook xssfWorkbook = (XSSFWorkbook)workbook;
            XSSFSheet sheet = xssfWorkbook.getSheetAt(0);
            // Same first detail row as in exportLedger.
            int startRow = 7;
            Object object = map.get("list");
            if (object != null) {
                List<ResultLedgerVO> results = (List<ResultLedgerVO>)object;

                // 先清除现有的合并单元格
                clearExistingMergedRegions(sheet, startRow, results.size());

                for (int i = 0; i < results.size(); i++) {
                    int currentRow = startRow + i;

                    // 为每一行动态添加合并
                    addSpecificMergedRegions(sheet, currentRow);
                }
            }
            // 输出到浏览器
            OutputStream os = null;
            try {
                // The name is URL-encoded without turning '+' into %20, unlike exportLedger, and
                // is also repeated in a custom fileName header.
                String encodedFileName = java.net.URLEncoder.encode(fileName, "UTF-8");
                response.setContentType("application/vnd.ms-excel");
                // Lets browser scripts on another origin read Content-Disposition, and so the
                // download name.
                response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
                response.setHeader("Content-Disposition", "attachment; filename=" + encodedFileName);
                response.addHeader("fileName", encodedFileName);
                os = response.getOutputStream();


                // 对于xlsx格式
                xssfWorkbook.write(os);
            } finally {
                // The stream is flushed and closed here; a close failure becomes a
                // RuntimeException that the outer catch wraps again.
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        throw new RuntimeException("文件流关闭失败", e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Excel 合并单元格处理失败", e);
        } finally {
            // The workbook is closed on every path; an error while closing is only printed.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 清除特定范围内的合并单元格
    private void clearExistingMergedRegions(XSSFSheet sheet, int startRow, int rowCount) {
        // Removes merged regions lying wholly within rows startRow to startRow + rowCount - 1, and
        // regions that only partly overlap the range stay. With rowCount 0, endRow falls below
        // startRow and nothing is removed.
        List<Integer> regionsToRemove = new ArrayList<>();
        int endRow = startRow + rowCount - 1;

        // 找出需要删除的合并区域
        for (int i = 0; i < sheet.getNumMergedRegions(); i++) {
            CellRangeAddress region = sheet.getMergedRegion(i);
            if (region.getFirstRow() >= startRow &&  region.getLastRow() <= endRow) {
                regionsToRemove.add(i);
            }
        }

        // 从后往前删除，避免索引变化
        Collections.reverse(regionsToRemove);
        // The indices were collected in ascending order and then reversed, because
        // removeMergedRegion shifts later regions down; removing the highest first keeps the
        // remaining indices valid.
        for (int index : regionsToRemove) {
            sheet.removeMergedRegion(index);
        }
    }

    // 为特定行添加合并单元格
    private void addSpecificMergedRegions(XSSFSheet sheet, int startRow) {
        // 设置单元格样式
        setCellStyles(sheet, startRow);

        // 执行合并（列索引从0开始）
        mergeCells(sheet, startRow, startRow, 1, 2);  // B-C列
        // Together with the B-C merge above, the three ranges cover columns 1 to 8, the same cells
        // styled just before; column 0 stays unmerged.
        mergeCells(sheet, startRow, startRow, 3, 6);  // D-G列
        mergeCells(sheet, startRow, startRow, 7, 8);  // H-I列
    }

    // 设置单元格样式
    private void setCellStyles(XSSFSheet sheet, int rowNum) {
        // The row and each cell are created when absent, so styling also works on rows the
        // template export left empty.
        XSSFRow row = sheet.getRow(rowNum) != null ? sheet.getRow(rowNum) : sheet.createRow(rowNum);
        // Each call creates a new style object, so the workbook gains one style for every detail
        // row.
        CellStyle style = createBaseStyle(sheet.getWorkbook());
        for (int col : new int[]{1, 2, 3, 4, 5, 6, 7, 8}) {
            Cell cell = row.getCell(col) != null ? row.getCell(col) : row.createCell(col);
            cell.setCellStyle(style);
        }
    }

    // 创建自定义样式
    private static CellStyle createCustomStyle(Workbook workbook) {
        CellStyle style = workbook.createCellStyle();

        // 设置字体
        Font font = workbook.createFont();
        font.setFontName("黑体");
        font.setFontHeightInPoints((short) 10);
        style.setFont(font);

        // 设置对齐
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);

        // 设置边框
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);

        return style;
    }

    // 应用样式到合并区域
    private static void applyStyleToMergedRegion(Sheet sheet, int firstRow, int lastRow,
                                                 int firstCol, int lastCol, CellStyle style) {
        for (int r = firstRow; r <= lastRow; r++) {
            Row row = sheet.getRow(r);
            if (row == null) {
                row = sheet.createRow(r);
            }
            for (int c = firstCol; c <= lastCol; c++) {
                Cell cell = row.getCell(c);
                if (cell == null) {
                    cell = row.createCell(c);
                }
                cell.setCellStyle(style);
            }
        }
    }

    private CellStyle createBaseStyle(Workbook workbook){
        //创建单元格样式
        CellStyle style=workbook.createCellStyle();
        //设置字体
        Font font=workbook.createFont();
        font.setFontHeightInPoints((short) 8);
        font.setFontName("宋体");
        style.setFont(font);
        //设置边框
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        //设置居中
        style.setAlignment(HorizontalAlignment.CENTER); // 水平居中
        style.setVerticalAlignment(VerticalAlignment.CENTER); // 垂直居中
        return style;
    }

    // 合并单元格并确保边框完整
    private void mergeCells(XSSFSheet sheet, int firstRow, int lastRow, int firstCol, int lastCol) {
        CellRangeAddress region = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
        // POI's addMergedRegion rejects a region that overlaps an existing merge with
        // IllegalStateException, so the old merges in these rows must be cleared first.
        sheet.addMergedRegion(region);

        // 为合并后的单元格设置边框
        RegionUtil.setBorderTop(BorderStyle.THIN, region, sheet);
        RegionUtil.setBorderBottom(BorderStyle.THIN, region, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, region, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, region, sheet);
    }
}
