/*
 * Keeps clearance and rescue records together with the rows hung on each one: node timeline
 * (handle) rows, dispatch rows, tow car rows and cost rows. The write methods (saveInfo,
 * updateInfo, appoint, cancel, removeBath) run in transactions. They move rescueStatus between -1
 * (unassigned) and 1 (awaiting confirmation) and add or remove node rows built by setUser, which
 * stamps the current user, the time and text taken from the jy_czlc dictionary. The read methods
 * do three things: attach child rows through setExpandInfo, page through the mapper with added
 * filters, or total up rescues with status 5 or 6 on the roads from roadTree. The totals are
 * per-user or per-road averages of the minutes between node timestamps. The export methods fill
 * model/rescueTask.xlsx for ledger rows, either as one workbook on the servlet response or as a
 * zip built in memory.
 */
package com.alrania.rescue.event.manager.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.context.BaseContext;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.common.util.ExcelUtil;
import com.alrania.rescue.event.dao.BizRescueInfoDao;
import com.alrania.rescue.event.manager.BizRescueCarManager;
import com.alrania.rescue.event.manager.BizRescueCostManager;
import com.alrania.rescue.event.manager.BizRescueDispatchManager;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.model.BizRescueCar;
import com.alrania.rescue.event.model.BizRescueCost;
import com.alrania.rescue.event.model.BizRescueDispatch;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.vo.CountRescueByRoadVO;
import com.alrania.rescue.event.vo.CountRescueByUserVO;
import com.alrania.rescue.event.vo.RescueLedgerVO;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.vo.OrgInfoVO;
import com.alrania.sysConfig.persistence.manager.SysDictionaryManager;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.alrania.sysConfig.persistence.param.DictModel;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 业务实现类
 * 清障救援信息
 * </p>
 */
@Service
public class BizRescueInfoManagerImpl extends BaseManagerImpl<BizRescueInfoDao, BizRescueInfo> implements BizRescueInfoManager {
    /**
     * Holds the node timeline rows keyed by rescue id; rescueNode carries the node code (1 is
     * entry and 2 is appointment as used here) and handleTime orders the timeline.
     */
    @Resource
    BizRescueHandleManager handleManager;
    @Resource
    BizRescueDispatchManager dispatchManager;
    @Resource
    BizRescueCostManager costManager;
    /**
     * Supplies the jy_czlc dictionary that setUser reads on each call to word a node's handleInfo.
     */
    @Resource
    SysDictionaryManager sdm;
    /**
     * Gives the current user id and the admin flag that queryByPower uses to pick its mapper
     * query.
     */
    @Resource
    BaseContext baseContext;
    @Resource
    BizRescueCarManager carManager;
    /**
     * Returns attachments by common id; setExpandInfo matches them against handle row ids.
     */
    @Resource
    BizRescueFileCommonManager fileCommonManager;
    // 注入流水号生成工具
    @Resource
    SysIdentityManager sysIdentityManager;

    /**
     * roadTree from this manager gives the roads that both statistics methods filter on.
     */
    @Resource
    private RescueOrgManager rescueOrgManager;

    /**
     * 查询救援信息数量
     *
     * @param eventId 信息id
     * @param status  救援状态
     * @return 结果
     */
    @Override
    public int countByEventId(String eventId, List<Integer> status) {
        // Counts rescues of the event that are not deleted (is_dele 0) and whose status is one of
        // the given codes; for example, with [1, 2] a rescue still at -1 is not counted.
        LambdaQueryWrapper<BizRescueInfo> lambdaWrapper = new LambdaQueryWrapper<>();
        lambdaWrapper.eq(BizRescueInfo::getEventId, eventId)
                .in(BizRescueInfo::getRescueStatus, status)
                .eq(BizRescueInfo::getIsDele, "0");
        return count(lambdaWrapper);
    }

    /**
     * 多业务表数据录入
     *
     * @param entity 清障救援信息表
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveInfo(BizRescueInfo entity) {
        //创建流水号
        String rescueNo = sysIdentityManager.nextId("jydjh");
        // The number comes from the identity sequence keyed jydjh and is set before save, so the
        // inserted row already holds it.
        entity.setRescueNo(rescueNo);
        //添加处置状态 -1：未指派
        entity.setRescueStatus(-1);
        // The node lookup below uses entity.getId(), so it relies on save having filled the id on
        // the entity.
        boolean save = save(entity);
        if (!save) {
            return false;
        }
        // Prevents a second entry node (1) for the same rescue. Only when none exists is one
        // added, stamped with the current user and the current time.
        int count = handleManager.countNode(entity.getId(), "1");
        if (count < 1) {
            //事件录入
            BizRescueHandle handle = this.setUser(entity.getId(), "1", LocalDateTime.now());
            handleManager.save(handle);
        }
        return true;
    }

    /**
     * 多业务表数据更新
     *
     * @param entity 清障救援信息表
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateInfo(BizRescueInfo entity) {
        // On a failed update the method returns false before any node work, so the entry node is
        // never added for a record that was not written.
        boolean update = updateById(entity);
        if (!update) {
            return false;
        }
        // Integer.valueOf(-1).equals also handles a null status, which simply skips the block.
        // Only a record put back to unassigned gets a missing entry node added again; for example,
        // after cancel has deleted all of its handle rows.
        if (Integer.valueOf(-1).equals(entity.getRescueStatus())) {
            int count = handleManager.countNode(entity.getId(), "1");
            if (count < 1) {
                //事件录入
                BizRescueHandle handle = this.setUser(entity.getId(), "1", LocalDateTime.now());
                handleManager.save(handle);
            }
        }
        return true;
    }

    /**
     * 指派方法
     *
     * @param entity 发布任务的数据内容
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean appoint(BizRescueInfo entity) {
        // Only a null list fails. An empty list passes this check and goes on to change the status
        // and add node rows without any dispatch people.
        List<BizRescueDispatch> dispatch = entity.getDispatches();
        //指派人员为空，判定方法失败
        if (dispatch == null) {
            return false;
        }
        // A number is created only when the record has none, so appointing an existing record
        // again keeps its number.
        if (entity.getRescueNo() == null) {
            //创建流水号
            String rescueNo = sysIdentityManager.nextId("jydjh");
            entity.setRescueNo(rescueNo);
        }
        //指派后状态为待确认
        entity.setRescueStatus(1);
        // saveOrUpdate lets appoint work on a record not yet stored as well as an existing one.
        // The id it holds afterwards links every child row written below.
        boolean update = super.saveOrUpdate(entity);
        if (!update) {
            return false;
        }
        // Every dispatch row gets this rescue's id and the rescue's team id. The dispatch time is
        // read per row, so rows in one batch can differ by a few milliseconds.
        dispatch.forEach(user -> {
            user.setDispatchTime(LocalDateTime.now());
            user.setRescueId(entity.getId());
            user.setDispatchTeamId(entity.getTeamId());
        });
        dispatchManager.saveBatch(dispatch);
        BizRescueCar car = entity.getCar();
        // A car row is written only when it has a dispatch car code. Clearing the id makes the row
        // get a fresh id rather than one sent by the client.
        if (car != null && StringUtils.isNotEmpty(car.getDispatchCarCode())) {
            car.setId(null);
            car.setRescueId(entity.getId());
            car.setDispatchTime(LocalDateTime.now());
            carManager.save(car);
        }
        List<BizRescueHandle> bizRescueHandles = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        //判定是否已经存在第节点1--》事件录入
        int countBcNode = handleManager.countNode(entity.getId(), "1");
        // When no entry node exists yet, node 1 is stamped at now and node 2 one second later, so
        // ordering by handleTime puts the entry before the appointment. Otherwise only node 2 is
        // added.
        if (countBcNode < 1) {
            //事件录入
            BizRescueHandle handleOne = setUser(entity.getId(), "1", now);
            //将事件录入保存到bizRescueHandles
            bizRescueHandles.add(handleOne);
            BizRescueHandle handleTwo = setUser(entity.getId(), "2", now.plusSeconds(1));
            bizRescueHandles.add(handleTwo);
        } else {
            BizRescueHandle handleTwo = setUser(entity.getId(), "2", now);
            bizRescueHandles.add(handleTwo);
        }
        handleManager.saveBatch(bizRescueHandles);
        return true;
    }

    /**
     * 撤回方法(指派、拒绝页面使用)
     *
     * @param id 删除id(业务id(多业务的包含))
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean cancel(String id) {
        //根据前端传入id获取救援信息数据
        BizRescueInfo rescueInfo = super.getById(id);
        // Withdrawal is allowed only for status -1 or 1. A null status or anything above 1 (for
        // example 2) throws, and the transaction rolls back with nothing changed.
        if (rescueInfo == null) {
            throw new BaseException("未找到该事件!!!");
        }
        if (rescueInfo.getRescueStatus() == null) {
            throw new BaseException("该事件未进行操作，无法撤回!!!");
        }
        if (rescueInfo.getRescueStatus() > 1) {
            throw new BaseException("该事件已进入流程，无法撤回!!!");
        }
        //修改数据为未指派状态
        rescueInfo.setRescueStatus(-1);
        // The status is written first; if that update fails, no child rows are touched.
        boolean update = super.updateById(rescueInfo);
        if (!update) {
            return false;
        }

        //删除清障救援处置情况数据。
        LambdaQueryWrapper<BizRescueHandle> handWrapper = new LambdaQueryWrapper<>();
        handWrapper.eq(BizRescueHandle::getRescueId, rescueInfo.getId()).eq(BizRescueHandle::getIsDele, "0");
        handleManager.remove(handWrapper);

        //删除指派表数据
        LambdaQueryWrapper<BizRescueDispatch> dispatchWrapper = new LambdaQueryWrapper<>();
        dispatchWrapper.eq(BizRescueDispatch::getRescueId, rescueInfo.getId()).eq(BizRescueDispatch::getIsDele, "0");
        dispatchManager.remove(dispatchWrapper);

        // Car rows are removed as well, so the next appoint starts with no car attached.
        LambdaQueryWrapper<BizRescueCar> carWrapper = new LambdaQueryWrapper<>();
        carWrapper.eq(BizRescueCar::getRescueId, rescueInfo.getId()).eq(BizRescueCar::getIsDele, "0");
        carManager.remove(carWrapper);
        return true;
    }

    @Override
    public BizRescueInfo getDetailById(String id) {
        // The record comes from the mapper's own findById query rather than the generic getById.
        BizRescueInfo entity = baseMapper.findById(id);
        if (entity == null) {
            return null;
        }
        // Records below 1 (for example -1, unassigned) are returned without child rows; status 1
        // and above get handles, files, car, dispatches and costs attached.
        if (entity.getRescueStatus() < 1) {
            return entity;
        }
        return setExpandInfo(entity);
    }

    @Override
    public List<BizRescueInfo> getDetailByEventId(String eventId) {
        // Every live rescue of the event is expanded whatever its status, unlike getDetailById,
        // which skips expansion below status 1.
        LambdaQueryWrapper<BizRescueInfo> rescueInfoWrapper = new LambdaQueryWrapper<>();
        rescueInfoWrapper.eq(BizRescueInfo::getEventId, eventId);
        rescueInfoWrapper.eq(BizRescueInfo::getIsDele, "0");
        List<BizRescueInfo> list = super.list(rescueInfoWrapper);
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        // setExpandInfo fills the entity in place, so the list already holds the expanded records.
        list.forEach(this::setExpandInfo);
        return list;
    }

    /**
     * Fills the passed entity in place and also returns it. It issues one query each for handles,
     * files, car, dispatches and costs; getDetailByEventId therefore runs these per record.
     */
    BizRescueInfo setExpandInfo(BizRescueInfo entity) {
        //查询清障救援事件状态表
        LambdaQueryWrapper<BizRescueHandle> handleWrapper = new LambdaQueryWrapper<>();
        // Handles are ordered newest first, and by node code descending when two share a time.
        handleWrapper.eq(BizRescueHandle::getRescueId, entity.getId())
                .eq(BizRescueHandle::getIsDele, "0")
                .orderByDesc(BizRescueHandle::getHandleTime, BizRescueHandle::getRescueNode);
        List<BizRescueHandle> handles = handleManager.list(handleWrapper);
        if (handles == null) {
            // An error is raised only when the list call yields null; an empty list passes through
            // as no handles.
            throw new BaseException("存在未记录数据情况!!!");
        }
        entity.setHandles(handles);

        // Attachments belong to handle rows, so handle ids serve as the common ids; with no
        // handles the file lookup is skipped.
        List<String> fileCommonIds = handles.stream().map(BizRescueHandle::getId).collect(Collectors.toList());
        if (!fileCommonIds.isEmpty()) {
            Map<String, List<BizRescueFileCommon>> map = fileCommonManager.getFilePreviewLikeCommonIds(fileCommonIds).stream().collect(Collectors.groupingBy(BizRescueFileCommon::getCommonId));
            // A handle with no attachment gets null from map.get, not an empty list.
            handles.forEach(file -> file.setFiles(map.get(file.getId())));
        }

        //查询拖车调度表
        LambdaQueryWrapper<BizRescueCar> carWrapper = new LambdaQueryWrapper<>();
        // "limit 1" is appended as raw SQL, so only one car row is attached even if several exist.
        // The car and dispatch lookups filter only by rescue id, while handles and costs also
        // require is_dele 0.
        carWrapper.eq(BizRescueCar::getRescueId, entity.getId()).last("limit 1");
        BizRescueCar car = carManager.getOne(carWrapper);
        entity.setCar(car);

        LambdaQueryWrapper<BizRescueDispatch> dispatchWrapper = new LambdaQueryWrapper<>();
        dispatchWrapper.eq(BizRescueDispatch::getRescueId, entity.getId());
        List<BizRescueDispatch> dispatch = dispatchManager.list(dispatchWrapper);
        entity.setDispatches(dispatch);

        //查询清障拖车费用信息表
        LambdaQueryWrapper<BizRescueCost> costWrapper = new LambdaQueryWrapper<>();
        costWrapper.eq(BizRescueCost::getRescueId, entity.getId());
        costWrapper.eq(BizRescueCost::getIsDele, "0");
        List<BizRescueCost> costs = costManager.list(costWrapper);
        entity.setCosts(costs);
        return entity;
    }

    @Override
    public PageList<BizRescueInfo> queryByPower(QueryFilter<BizRescueInfo> queryFilter) {
        // The "r." prefix targets the rescue table alias inside the mapper's SQL; a bare column
        // name would not match that query.
        queryFilter.addFilter("r.is_dele_", "0", QueryOP.EQUAL);
        String userId = baseContext.getCurrentUserId();
        //判断当前用户存不存在
        if (userId == null) {
            // A missing current user stops the query before either mapper call.
            throw new BaseException("当前用户不存在");
        }
        //如果是管理员，全查
        if (!baseContext.isAdmin()) {
            // Non-admins go through queryByPower with their user id. Admins use queryByNo with the
            // same filters and no user restriction.
            IPage<BizRescueInfo> page = this.baseMapper.queryByPower(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, this.currentModelClass()), userId);
            return new PageList<>(page);
        } else {
            IPage<BizRescueInfo> page = this.baseMapper.queryByNo(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, this.currentModelClass()));
            return new PageList<>(page);
        }
    }

    @Override
    public PageList<BizRescueInfo> queryByAppraise(QueryFilter<BizRescueInfo> queryFilter) {
        // The deleted flag is added here; every other condition comes from the caller's filter
        // through convert2Wrapper.
        queryFilter.addFilter("r.is_dele_", "0", QueryOP.EQUAL);
        IPage<BizRescueInfo> page = this.baseMapper.queryByAppraise(convert2IPage(queryFilter.getPageBean()),
                convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean removeBath(List<String> rescueIds) {
        //根据清障救援id删除清障救援处置情况表数据
        LambdaQueryWrapper<BizRescueHandle> rescueHandleWrapper = new LambdaQueryWrapper<>();
        // Child rows are removed before the rescue rows, all in one transaction, so any throw
        // below undoes the earlier removals.
        rescueHandleWrapper.in(BizRescueHandle::getRescueId, rescueIds)
                .eq(BizRescueHandle::getIsDele, "0");
        // remove reports false when no row matched. A rescue with no handle rows therefore makes
        // the whole batch throw and roll back.
        boolean remove = handleManager.remove(rescueHandleWrapper);
        if (!remove) {
            throw new BaseException("处置情况删除失败");
        }

        //根据清障救援id删除指派表数据
        LambdaQueryWrapper<BizRescueDispatch> dispatchWrapper = new LambdaQueryWrapper<>();
        dispatchWrapper.in(BizRescueDispatch::getRescueId, rescueIds)
                .eq(BizRescueDispatch::getIsDele, "0");
        // A false result throws only if matching dispatch rows still remain, so rescues with no
        // dispatch rows do not abort the batch.
        boolean removeDispatch = dispatchManager.remove(dispatchWrapper);
        if (!removeDispatch && dispatchManager.count(dispatchWrapper) > 0) {
            throw new BaseException("处置情况删除失败");
        }
        // The rescue rows go last; a false result here rolls back the handle and dispatch removals
        // too.
        boolean removeId = super.removeByIds(rescueIds);
        if (!removeId) {
            throw new BaseException("删除失败");
        }
        return true;
    }

    @Override
    public PageList<BizRescueInfo> pushTaskList(QueryFilter<BizRescueInfo> queryFilter) {
        // The workbench list shows only status 1, 2 or 4 rows that are not deleted. The columns
        // here carry no "r." prefix, unlike queryByPower.
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        queryFilter.addFilter("rescue_status_", Arrays.asList(1, 2, 4), QueryOP.IN);
        IPage<BizRescueInfo> iPage = this.baseMapper.queryByWorkbench(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(iPage);
    }

    @Override
    public CommonResult<List<CountRescueByUserVO>> countByUser(QueryFilter<BizRescueInfo> queryFilter) {
        List<CountRescueByUserVO> vos = new ArrayList<>();
        //已完结、评价
        queryFilter.addFilter("rescueStatus", Arrays.asList(5, 6), QueryOP.IN);
        queryFilter.addFilter("IS_DELE_", "0", QueryOP.EQUAL);
        // 当前用户可见的道路
        List<String> roadIds = new ArrayList<>();
        // Road ids from every organisation in roadTree are flattened into one list, which limits
        // the rescues to those roads.
        rescueOrgManager.roadTree().forEach(orgInfoVO -> orgInfoVO.getRoadList().forEach(road -> roadIds.add(road.getId())));
        queryFilter.addFilter("ROAD_ID_", roadIds, QueryOP.IN);
        // Rescues are keyed by id; later stages take road id and road name from this map.
        Map<String, BizRescueInfo> rescueMap = list(convert2Wrapper(queryFilter, this.currentModelClass())).stream()
                .collect(Collectors.toMap(BizRescueInfo::getId, r -> r));
        if (rescueMap.isEmpty()) {
            // When nothing matches, an empty list comes back and the handle, cost and dispatch
            // queries are skipped.
            return new CommonResult<>(true, "查询成功！", vos);
        }
        // 处置信息按救援ID、节点分组
        LambdaQueryWrapper<BizRescueHandle> handleWrapper = new LambdaQueryWrapper<>();
        handleWrapper.in(BizRescueHandle::getRescueId, rescueMap.keySet()).eq(BizRescueHandle::getIsDele, "0");
        // Handles with an empty node code are dropped, then grouped by rescue id and node code;
        // minutes() reads the first row of each node list.
        Map<String, Map<String, List<BizRescueHandle>>> handleMap = handleManager.list(handleWrapper).stream()
                .filter(e -> StringUtil.isNotEmpty(e.getRescueNode()))
                .collect(Collectors.groupingBy(BizRescueHandle::getRescueId, Collectors.groupingBy(BizRescueHandle::getRescueNode)));
        // 费用信息按救援ID分组
        LambdaQueryWrapper<BizRescueCost> costWrapper = new LambdaQueryWrapper<>();
        costWrapper.in(BizRescueCost::getRescueId, rescueMap.keySet()).eq(BizRescueCost::getIsDele, "0");
        // Costs are grouped by rescue; a rescue shared by several people adds its cost to each of
        // their rows.
        Map<String, List<BizRescueCost>> costMap = costManager.list(costWrapper).stream().collect(Collectors.groupingBy(BizRescueCost::getRescueId));
        // 救援人员（派遣人员）按道路、人员分组
        LambdaQueryWrapper<BizRescueDispatch> dispatchWrapper = new LambdaQueryWrapper<>();
        dispatchWrapper.in(BizRescueDispatch::getRescueId, rescueMap.keySet()).eq(BizRescueDispatch::getIsDele, "0");
        // Dispatches without a user id are dropped. The group key is the pair [road id, user id],
        // so one person working on two roads yields two result rows.
        dispatchManager.list(dispatchWrapper).stream().filter(d -> StringUtil.isNotEmpty(d.getDispatchUserId()))
                .collect(Collectors.groupingBy(d -> Arrays.asList(rescueMap.get(d.getRescueId()).getRoadId(), d.getDispatchUserId())))
                .forEach((key, dispatches) -> {
                    // Distinct rescue ids mean a person dispatched twice on the same rescue counts
                    // it once; trailersNum is this count and is at least 1, so the divisions below
                    // cannot be by zero.
                    List<String> ids = dispatches.stream().map(BizRescueDispatch::getRescueId).distinct().collect(Collectors.toList());
                    CountRescueByUserVO vo = new CountRescueByUserVO();
                    vo.setRoadId(key.get(0));
                    vo.setRoadName(rescueMap.get(ids.get(0)).getRoadName());
                    vo.setUserName(dispatches.get(0).getDispatchUserName());
                    vo.setTrailersNum(ids.size());
                    // 响应、出勤、到达、处置时长合计（分）
                    long[] sums = new long[4];
                    BigDecimal amount = BigDecimal.ZERO;
                    for (String id : ids) {
                        Map<String, List<BizRescueHandle>> nodes = handleMap.getOrDefault(id, Collections.emptyMap());
                        // The pairs summed are response 2→3, attendance 3→4 and handling 8→9. A
                        // missing node adds 0 but the rescue still counts in the divisor.
                        sums[0] += minutes(nodes, "2", "3");
                        sums[1] += minutes(nodes, "3", "4");
                        // 到达：到达现场，否则开始拖车，否则到达基地
                        sums[2] += Arrays.asList("5", "7", "12").stream().filter(nodes::containsKey).findFirst().map(n -> minutes(nodes, "4", n)).orElse(0L);
                        sums[3] += minutes(nodes, "8", "9");
                        for (BizRescueCost cost : costMap.getOrDefault(id, Collections.emptyList())) {
                            // Mileage and actual money are summed over every cost row of the
                            // rescue; a null actual money adds zero.
                            vo.setTrailersMileage(vo.getTrailersMileage().add(BigDecimal.valueOf(cost.getTrailingMileage())));
                            amount = amount.add(cost.getActualMoney() != null ? BigDecimal.valueOf(cost.getActualMoney()) : BigDecimal.ZERO);
                        }
                    }
                    // Integer division truncates. For example, response sums of 25 minutes over 2
                    // rescues give an average of 12.
                    vo.setAverageResponseTime((int) (sums[0] / ids.size()));
                    vo.setAverageAttendanceTime((int) (sums[1] / ids.size()));
                    vo.setAverageReachTime((int) (sums[2] / ids.size()));
                    vo.setAverageHandlingTime((int) (sums[3] / ids.size()));
                    vo.setTrailersAmount(amount);
                    vos.add(vo);
                });
        return new CommonResult<>(true, "查询成功！", vos);
    }

    /**
     * 两个处置节点之间的分钟数（各取该节点的第一条记录），缺少任一节点时为0
     */
    private long minutes(Map<String, List<BizRescueHandle>> nodes, String from, String to) {
        // Uses the first row of each node list; toMinutes drops the seconds, so 10:00:00 to
        // 10:07:50 gives 7, and a "to" time before the "from" time gives a negative number.
        return nodes.containsKey(from) && nodes.containsKey(to)
                ? Duration.between(nodes.get(from).get(0).getHandleTime(), nodes.get(to).get(0).getHandleTime()).toMinutes() : 0;
    }

    @Override
    public CommonResult<JSONObject> countByRoad(QueryFilter<BizRescueInfo> queryFilter) {
        JSONObject object = new JSONObject();
        // 返回的数据列表
        List<CountRescueByRoadVO> vos = new ArrayList<>();
        //已完结、评价
        queryFilter.addFilter("rescueStatus", Arrays.asList(5, 6), QueryOP.IN);
        // 查询所有道路
        List<OrgInfoVO> orgInfoVOS = rescueOrgManager.roadTree();
        List<String> roadIds = new ArrayList<>();
        orgInfoVOS.forEach(orgInfoVO -> {
            List<String> roadIdList = orgInfoVO.getRoadList().stream().map(BizBaseRoad::getId).collect(Collectors.toList());
            roadIds.addAll(roadIdList);
        });
        // 添加道路id过滤
        queryFilter.addFilter("ROAD_ID_", roadIds, QueryOP.IN);
        // Rows come from this.query with the caller's filter plus the status and road filters.
        List<BizRescueInfo> rescueInfos = this.query(queryFilter).getRows();
        if (CollectionUtils.isNotEmpty(rescueInfos)) {
            // 获取所有相关的处理信息
            List<String> rescueIds = rescueInfos.stream().map(BizRescueInfo::getId).collect(Collectors.toList());
            LambdaQueryWrapper<BizRescueHandle> handleWrapper = new LambdaQueryWrapper<>();
            handleWrapper.in(BizRescueHandle::getRescueId, rescueIds);
            handleWrapper.eq(BizRescueHandle::getIsDele, "0");
            List<BizRescueHandle> handleList = handleManager.list(handleWrapper);

            // 查询清障救援费用信息表
            LambdaQueryWrapper<BizRescueCost> costWrapper = new LambdaQueryWrapper<>();
            costWrapper.in(BizRescueCost::getRescueId, rescueIds);
            costWrapper.eq(BizRescueCost::getIsDele, "0");
            List<BizRescueCost> costList = costManager.list(costWrapper);

            // 按道路ID分组
            Map<String, List<BizRescueInfo>> rescueInfoMap = rescueInfos.stream()
                    .filter(rescueInfo -> StringUtil.isNotEmpty(rescueInfo.getRoadId()))
                    .collect(Collectors.groupingBy(BizRescueInfo::getRoadId));

            // 按救援ID分组处理信息
            Map<String, List<BizRescueHandle>> handleMap = handleList.stream()
                    .collect(Collectors.groupingBy(BizRescueHandle::getRescueId));

            // 按救援ID分组费用信息
            Map<String, List<BizRescueCost>> costMap = costList.stream()
                    .collect(Collectors.groupingBy(BizRescueCost::getRescueId));

            // 初始化合计总数
            AtomicLong reachTotalSum = new AtomicLong(0);         // 30分钟内到达速度的合计统计
            AtomicLong totalResponseTime = new AtomicLong(0);     // 总响应时间
            AtomicLong totalAttendanceTime = new AtomicLong(0);   // 总出勤时间
            AtomicLong totalReachTime = new AtomicLong(0);        // 总到达时间
            AtomicLong totalWorkTime = new AtomicLong(0);         // 总工作时间
            AtomicLong totalHandlingTime = new AtomicLong(0);     // 总处理时间
            AtomicInteger totalRescueCount = new AtomicInteger(0); // 总救援数量
            AtomicReference<BigDecimal> trailersTotalMileage = new AtomicReference<>(BigDecimal.ZERO);    // 各拖车总里程
            AtomicReference<BigDecimal> trailersTotalAmount = new AtomicReference<>(BigDecimal.ZERO);     // 各拖车总金额

            // 遍历每个道路及其对应的救援信息
            rescueInfoMap.forEach((roadId, rescueInfoList) -> {
                CountRescueByRoadVO vo = new CountRescueByRoadVO();
                vo.setRoadId(roadId);
                vo.setRoadName(rescueInfoList.get(0).getRoadName());

                // 初始化各指标总和变量
                AtomicLong reachSum = new AtomicLong(0);        // 按道路分组的30分钟内到达速度
                AtomicLong responseTimeSum = new AtomicLong(0); // 单个道路总响应时间
                AtomicLong attendanceTimeSum = new AtomicLong(0); // 单个道路总出勤时间
                AtomicLong reachTimeSum = new AtomicLong(0);    // 单个道路总到达时间
                AtomicLong workTimeSum = new AtomicLong(0);     // 单个道路总工作时间
                AtomicLong handlingTimeSum = new AtomicLong(0); // 单个道路总处理时间
                AtomicReference<BigDecimal> trailersMileage = new AtomicReference<>(BigDecimal.ZERO);  // 当前道路所有拖车的总里程
                AtomicReference<BigDecimal> trailersAmount = new AtomicReference<>(BigDecimal.ZERO);   // 当前道路所有拖车的实际金额

                // 遍历当前道路下的所有救援项目
                rescueInfoList.forEach(rescueInfo -> {
                    // A rescue with no handle rows adds nothing, not even its costs, yet still
                    // counts in rescueCount. For example, response times of 10 and 20 minutes
                    // across 3 rescues average to 10.
                    List<BizRescueHandle> handles = handleMap.get(rescueInfo.getId());
                    if (CollectionUtils.isNotEmpty(handles)) {
                        // 按节点分组
                        Map<String, List<BizRescueHandle>> rescueHandleNodeMap = handles.stream()
                                .filter(e -> StringUtil.isNotEmpty(e.getRescueNode()))
                                .collect(Collectors.groupingBy(BizRescueHandle::getRescueNode));

                        // 计算响应时长
                        if (rescueHandleNodeMap.containsKey("2") && rescueHandleNodeMap.containsKey("3")) {
                            LocalDateTime assignTime = rescueHandleNodeMap.get("2").get(0).getHandleTime(); // 指派时间
                            LocalDateTime acceptTime = rescueHandleNodeMap.get("3").get(0).getHandleTime(); // 接警时间
                            long minutes = java.time.Duration.between(assignTime, acceptTime).toMinutes();
                            responseTimeSum.addAndGet(minutes);
                            totalResponseTime.addAndGet(minutes);
                        }

                        // 计算出勤时长
                        if (rescueHandleNodeMap.containsKey("3") && rescueHandleNodeMap.containsKey("4")) {
                            LocalDateTime acceptTime = rescueHandleNodeMap.get("3").get(0).getHandleTime(); // 接警时间
                            LocalDateTime departTime = rescueHandleNodeMap.get("4").get(0).getHandleTime(); // 出动时间
                            long minutes = java.time.Duration.between(acceptTime, departTime).toMinutes();
                            attendanceTimeSum.addAndGet(minutes);
                            totalAttendanceTime.addAndGet(minutes);
                        }

                        // 初始化一个标记，用于记录是否已经处理了到达时间
                        boolean hasReached = false;

                        // 计算到达时长：只取第一个存在的到达节点，避免重复记录
                        if (rescueHandleNodeMap.containsKey("4")) {
                            LocalDateTime departTime = rescueHandleNodeMap.get("4").get(0).getHandleTime(); // 出动时间

                            // 检查可能的到达时刻并更新统计数据（只处理第一个找到的时间）
                            if (rescueHandleNodeMap.containsKey("5")) { // 到达事故现场
                                LocalDateTime arriveTime = rescueHandleNodeMap.get("5").get(0).getHandleTime();
                                long reachMinutes = Duration.between(departTime, arriveTime).toMinutes();
                                reachTimeSum.addAndGet(reachMinutes);
                                totalReachTime.addAndGet(reachMinutes);
                                if (reachMinutes <= 30) {
                                    reachSum.incrementAndGet();
                                    reachTotalSum.incrementAndGet();
                                }
                                hasReached = true;
                            }

                            if (!hasReached && rescueHandleNodeMap.containsKey("7")) { // 开始拖车
                                LocalDateTime startTowTime = rescueHandleNodeMap.get("7").get(0).getHandleTime();
                                long reachMinutes = Duration.between(departTime, startTowTime).toMinutes();
                                reachTimeSum.addAndGet(reachMinutes);
                                totalReachTime.addAndGet(reachMinutes);
                                if (reachMinutes <= 30) {
                                    reachSum.incrementAndGet();
                                    reachTotalSum.incrementAndGet();
                                }
                                hasReached = true;
                            }

                            if (!hasReached && rescueHandleNodeMap.containsKey("12")) { // 到达基地
                                LocalDateTime returnTime = rescueHandleNodeMap.get("12").get(0).getHandleTime();
                                long reachMinutes = Duration.between(departTime, returnTime).toMinutes();
                                reachTimeSum.addAndGet(reachMinutes);
                                totalReachTime.addAndGet(reachMinutes);
                                if (reachMinutes <= 30) {
                                    reachSum.incrementAndGet();
                                    reachTotalSum.incrementAndGet();
                                }
                            }
                        }

                        // 计算工作时长
                        if (rescueHandleNodeMap.containsKey("7") && rescueHandleNodeMap.containsKey("8")) {
                            LocalDateTime startTowTime = rescueHandleNodeMap.get("7").get(0).getHandleTime(); // 开始拖车
                            LocalDateTime endTowTime = rescueHandleNodeMap.get("8").get(0).getHandleTime();   // 拖车到达
                            long minutes = java.time.Duration.between(startTowTime, endTowTime).toMinutes();
                            workTimeSum.addAndGet(minutes);
                            totalWorkTime.addAndGet(minutes);
                        }

                        // 计算处理时长
                        if (rescueHandleNodeMap.containsKey("8") && rescueHandleNodeMap.containsKey("9")) {
                            LocalDateTime endTowTime = rescueHandleNodeMap.get("8").get(0).getHandleTime();   // 拖车到达
                            LocalDateTime chargeTime = rescueHandleNodeMap.get("9").get(0).getHandleTime();   // 收费时间
                            long minutes = java.time.Duration.between(endTowTime, chargeTime).toMinutes();
                            handlingTimeSum.addAndGet(minutes);
                            totalHandlingTime.addAndGet(minutes);
                        }

                        // 计算拖车信息：里程和金额
                        if (costMap.containsKey(rescueInfo.getId())) {
                            costMap.get(rescueInfo.getId()).forEach(cost -> {
                                // 获取里程并累加到总里程
                                BigDecimal mileage = BigDecimal.valueOf(cost.getTrailingMileage());
                                trailersMileage.set(trailersMileage.get().add(mileage));
                                trailersTotalMileage.set(trailersTotalMileage.get().add(mileage));

                                // 获取实际金额并累加到总金额
                                BigDecimal money = cost.getActualMoney() != null ?
                                        BigDecimal.valueOf(cost.getActualMoney()) : BigDecimal.ZERO;
                                trailersAmount.set(trailersAmount.get().add(money));
                                trailersTotalAmount.set(trailersTotalAmount.get().add(money));
                            });
                        }
                    }
                });

                // 计算并设置该道路的平均指标
                int rescueCount = rescueInfoList.size();
                totalRescueCount.addAndGet(rescueCount);

                // 每个道路的30分钟内到达速度合计
                vo.setReachSum((int) reachSum.get());

                // Averages are truncated to whole minutes; rescueCount is at least 1 for a
                // non-empty group, so the zero branch guards nothing at present.
                vo.setAverageResponseTime(rescueCount > 0 ? (int) (responseTimeSum.get() / rescueCount) : 0);
                vo.setAverageAttendanceTime(rescueCount > 0 ? (int) (attendanceTimeSum.get() / rescueCount) : 0);
                vo.setAverageReachTime(rescueCount > 0 ? (int) (reachTimeSum.get() / rescueCount) : 0);
                vo.setAverageWorkTime(rescueCount > 0 ? (int) (workTimeSum.get() / rescueCount) : 0);
                vo.setAverageHandlingTime(rescueCount > 0 ? (int) (handlingTimeSum.get() / rescueCount) : 0);

                // 设置拖车信息
                vo.setTrailersMileage(trailersMileage.get());
                vo.setTrailersAmount(trailersAmount.get());
                vos.add(vo);
            });

            // 将各道路数据添加到返回对象中
            object.put("data", vos);

            // 创建总计VO对象
            if (!vos.isEmpty()) {
                CountRescueByRoadVO totalVo = new CountRescueByRoadVO();
                int totalCount = totalRescueCount.get();

                totalVo.setReachSum((int) reachTotalSum.get());

                // The grand averages divide the summed minutes by every grouped rescue across all
                // roads, not by the number of roads.
                totalVo.setAverageResponseTime(totalCount > 0 ? (int) (totalResponseTime.get() / totalCount) : 0);
                totalVo.setAverageAttendanceTime(totalCount > 0 ? (int) (totalAttendanceTime.get() / totalCount) : 0);
                totalVo.setAverageReachTime(totalCount > 0 ? (int) (totalReachTime.get() / totalCount) : 0);
                totalVo.setAverageWorkTime(totalCount > 0 ? (int) (totalWorkTime.get() / totalCount) : 0);
                totalVo.setAverageHandlingTime(totalCount > 0 ? (int) (totalHandlingTime.get() / totalCount) : 0);

                // 设置总计的拖车信息
                totalVo.setTrailersMileage(trailersTotalMileage.get());
                totalVo.setTrailersAmount(trailersTotalAmount.get());

                object.put("total", totalVo);
            }
        }

        return new CommonResult<>(true, "查询成功！", object);
    }

    @Override
    public ResponseEntity<org.springframework.core.io.Resource> exportLedger(QueryFilter<BizRescueInfo> queryFilter) {
        // One ledger row becomes one workbook in the archive; no rows gives a 204 response with no
        // body.
        List<RescueLedgerVO> voList = baseMapper.rescueLedger(convert2Wrapper(queryFilter, this.currentModelClass()));
        if (voList == null || voList.isEmpty()) {
            return ResponseEntity.noContent().build();
        }

        // The whole archive is built in memory, so its size grows with the number of ledger rows.
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             ZipOutputStream zos = new ZipOutputStream(baos)) {

            for (RescueLedgerVO vo : voList) {
                // 1. 生成Excel数据
                Workbook workbook;
                try {
                    // Keys must match the placeholders in model/rescueTask.xlsx; ledgerExport
                    // fills the same keys.
                    Map<String, Object> map = new HashMap<>();
                    map.put("carCode", vo.getCarCode());
                    map.put("carUserTel", vo.getCarUserTel());
                    map.put("carTypeText", vo.getCarTypeText());
                    map.put("carClassText", vo.getCarClassText());
                    map.put("rescueYear", vo.getRescueYear());
                    map.put("rescueMonth", vo.getRescueMonth());
                    map.put("rescueDay", vo.getRescueDay());
                    map.put("rescueHour", vo.getRescueHour());
                    map.put("rescueMinute", vo.getRescueMinute());
                    map.put("pegVal", vo.getPegVal());
                    map.put("handleInfo", vo.getHandleInfo());
                    map.put("totalMoney", vo.getTotalMoney());
                    map.put("revisitResult", vo.getRevisitResult());
                    map.put("eventUserName", vo.getEventUserName());
                    map.put("acceptUserName", vo.getAcceptUserName());
                    TemplateExportParams params = new TemplateExportParams("model/rescueTask.xlsx");
                    workbook = ExcelExportUtil.exportExcel(params, map);
                } catch (Exception e) {
                    // A failure on any row aborts the whole export; no partial zip is returned.
                    throw new RuntimeException("Excel生成失败: " + e.getMessage(), e);
                }
                try {
                    // 2. 写入ZIP文件
                    try (ByteArrayOutputStream excelBaos = new ByteArrayOutputStream()) {
                        workbook.write(excelBaos);
                        // Entry names come from rescueNo. Two rows with the same number make
                        // putNextEntry throw a duplicate-entry ZipException, which surfaces
                        // through the IOException handler.
                        String entryName = String.format("救援确认单_%s.xlsx", vo.getRescueNo());
                        zos.putNextEntry(new ZipEntry(entryName));
                        zos.write(excelBaos.toByteArray());
                        zos.closeEntry();
                    }
                } finally {
                    // 3. 手动释放资源
                    workbook.close();
                }
            }
            // finish writes the zip's central directory; without it the bytes taken below would
            // not be a complete archive.
            zos.finish();

            // 4. 构建HTTP响应
            byte[] zipData = baos.toByteArray();
            // The anonymous subclass supplies the file name that the Content-Disposition header is
            // built from.
            org.springframework.core.io.ByteArrayResource resource = new ByteArrayResource(zipData) {
                @Override
                public String getFilename() {
                    return "清障救援档案.zip";
                }
            };
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
            // URLEncoder turns spaces into "+", so they are swapped for %20, the form browsers
            // decode in a file name.
            String encodedFilename = URLEncoder.encode(resource.getFilename(), "UTF-8").replaceAll("\\+", "%20");
            headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=\"" + encodedFilename + "\"");
            // The length is known because the archive is already fully in memory; the cache
            // headers stop the download from being stored.
            headers.setContentLength(zipData.length);
            headers.setCacheControl("no-cache, no-store, must-revalidate");
            headers.setPragma("no-cache");
            headers.setExpires(0);

            return ResponseEntity.ok().headers(headers).body(resource);

        } catch (IOException e) {
            throw new RuntimeException("生成ZIP文件失败: " + e.getMessage(), e);
        }
    }

    @Override
    public RescueLedgerVO getTaskLedger(QueryFilter<BizRescueInfo> queryFilter) {
        // Only the first matching ledger row is returned; with none, an empty VO is returned
        // rather than null.
        List<RescueLedgerVO> voList = baseMapper.rescueLedger(convert2Wrapper(queryFilter, this.currentModelClass()));
        if (voList != null && !voList.isEmpty()) {
            return voList.get(0);
        } else {
            return new RescueLedgerVO();
        }
    }

    @Override
    public void ledgerExport(HttpServletResponse response, QueryFilter<BizRescueInfo> queryFilter) {
        List<RescueLedgerVO> voList = baseMapper.rescueLedger(convert2Wrapper(queryFilter, this.currentModelClass()));
        // When no row matches, nothing is written to the response.
        if (voList != null && !voList.isEmpty()) {
            RescueLedgerVO vo = voList.get(0);
            TemplateExportParams params = new TemplateExportParams("model/rescueTask.xlsx");
            Map<String, Object> map = new HashMap<>();
            final String tempName = "高速公路清障救援作业确认单.xlsx";
            map.put("carCode", vo.getCarCode());
            map.put("carUserTel", vo.getCarUserTel());
            map.put("carTypeText", vo.getCarTypeText());
            map.put("carClassText", vo.getCarClassText());
            map.put("rescueYear", vo.getRescueYear());
            map.put("rescueMonth", vo.getRescueMonth());
            map.put("rescueDay", vo.getRescueDay());
            map.put("rescueHour", vo.getRescueHour());
            map.put("rescueMinute", vo.getRescueMinute());
            map.put("pegVal", vo.getPegVal());
            map.put("handleInfo", vo.getHandleInfo());
            map.put("totalMoney", vo.getTotalMoney());
            map.put("revisitResult", vo.getRevisitResult());
            map.put("eventUserName", vo.getEventUserName());
            map.put("acceptUserName", vo.getAcceptUserName());
            // The first ledger row fills the same template, and the file is streamed under
            // tempName.
            ExcelUtil.exportExcelWorkbook(tempName, params, map, response);
        }
    }

    /**
     * 事件跟进信息保存工具
     *
     * @param id         业务id
     * @param node       所在节点
     * @param handleTime 操作时间
     * @return 结果
     */
    @Override
    public BizRescueHandle setUser(String id, String node, LocalDateTime handleTime) {
        // The jy_czlc dictionary is fetched on every call, keyed by node code.
        Map<String, List<DictModel>> jyCzhj = sdm.dictMapByCode("jy_czlc");
        BizRescueHandle handle = new BizRescueHandle();
        handle.setRescueId(id);
        handle.setHandleUserId(ContextUtil.getCurrentUserId());
        handle.setHandleUserName(ContextUtil.getCurrentUserName());
        handle.setHandleTeamId(ContextUtil.getCurrentOrgId());
        handle.setHandleTeamName(ContextUtil.getCurrentOrgName());
        // On a freshly built handle this check finds no time, so the passed handleTime is the one
        // kept.
        if (handle.getHandleTime() == null) {
            handle.setHandleTime(handleTime);
        }
        handle.setRescueNode(node);
        // handleInfo is the current user name, the text "进行", and the name of the first dictionary
        // entry under this node code; with a null or empty dictionary it stays unset.
        if (jyCzhj != null && !jyCzhj.isEmpty()) {
            handle.setHandleInfo( ContextUtil.getCurrentUserName() + "进行" + jyCzhj.get(node).get(0).getName());
        }
        return handle;
    }
}
