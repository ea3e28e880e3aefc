/*
 * Road incident events move through registration (saveInfo), dispatch (appoint), update,
 * withdrawal (cancel) and closing (end). Each of these writes the event row and then child rows
 * keyed by its id: process-node handles built by setUser, traffic control and congestion rows, a
 * compensation record and rescue links. saveInfo and cancel set status -1, appoint sets 1, end
 * sets 4, and cancel refuses any status above 1. Read methods assemble the full event view, run
 * filtered or permission-aware page queries, and compute per-road counts, losses and average
 * handling minutes. Ledger methods fill the eventTask.xlsx template for each event, writing either
 * one file to the servlet response or many files zipped in memory.
 */
package com.alrania.rescue.event.manager.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.context.BaseContext;
import com.alrania.base.exception.ApplicationException;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.common.util.ExcelUtil;
import com.alrania.rescue.common.util.PointUtil;
import com.alrania.rescue.event.dao.BizEventInfoDao;
import com.alrania.rescue.event.dao.BizRescueCostDao;
import com.alrania.rescue.event.dto.FullEventDto;
import com.alrania.rescue.event.enums.EventTypeEnum;
import com.alrania.rescue.event.enums.EventTypeLwEnum;
import com.alrania.rescue.event.manager.BizCompensationDetailsManager;
import com.alrania.rescue.event.manager.BizCompensationInfoManager;
import com.alrania.rescue.event.manager.BizEventHandleManager;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.manager.BizTrafficCongestionManager;
import com.alrania.rescue.event.manager.BizTrafficControlManager;
import com.alrania.rescue.event.model.BizCompensationDetails;
import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.model.BizEventHandle;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.model.BizRescueCost;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.model.BizTrafficCongestion;
import com.alrania.rescue.event.model.BizTrafficControl;
import com.alrania.rescue.event.vo.CountEventByTimeVO;
import com.alrania.rescue.event.vo.CountEventByTypeVO;
import com.alrania.rescue.event.vo.EventInfoVO;
import com.alrania.rescue.event.vo.EventLedgerVO;
import com.alrania.rescue.event.vo.HandInfoVO;
import com.alrania.rescue.event.vo.TrafficControlIlboVO;
import com.alrania.rescue.event.vo.TrafficControlMonthReportVO;
import com.alrania.sysConfig.persistence.manager.SysDictionaryDetailManager;
import com.alrania.sysConfig.persistence.manager.SysDictionaryManager;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.alrania.sysConfig.persistence.param.DictModel;
import com.alrania.sysConfig.vo.DictionaryDetailVo;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.alrania.uc.api.model.IUser;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BizEventInfoManagerImpl extends BaseManagerImpl<BizEventInfoDao, BizEventInfo> implements BizEventInfoManager {

    private static final Logger log = LoggerFactory.getLogger(BizEventInfoManagerImpl.class);

    @Resource
    BizCompensationInfoManager compensationInfoManager;

    @Resource
    BizRescueInfoManager rescueInfoManager;

    @Resource
    BizCompensationDetailsManager detailsManager;

    @Resource
    BizEventHandleManager handleManager;

    /**
     * Issues sequential numbers: key "sjdjh" for event numbers and key "pcdjh" for compensation
     * numbers.
     */
    @Resource
    SysIdentityManager sysIdentityManager;

    /**
     * Supplies the "gzcs" dictionary that setTrafficInfo uses to fill a blank traffic-control
     * measure text from its measure type code.
     */
    @Resource
    SysDictionaryDetailManager sysDictionaryDetailManager;

    /**
     * Read by setUser for the "sj_czlc" dictionary, which names each process node.
     */
    @Resource
    SysDictionaryManager sdm;

    /**
     * Gives queryByPower the current user id, and gives executeQuery the admin flag that selects
     * the unrestricted query.
     */
    @Resource
    BaseContext baseContext;

    @Resource
    BizTrafficCongestionManager congestionManager;

    @Resource
    BizTrafficControlManager controlManager;

    /**
     * Maps a road code, pile value and direction to a JSON coordinate reply in setLngAndLat.
     */
    @Resource
    private PointUtil pointUtil;

    /**
     * Used only by getFullInfoById to load the event's rescue cost rows.
     */
    @Resource
    BizRescueCostDao costDao;

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public boolean saveInfo(BizEventInfo entity) {
        // The event number is drawn before the type check below, so a rejected request has still
        // asked the identity manager for a number.
        String eventNo = sysIdentityManager.nextId("sjdjh");
        entity.setEventNo(eventNo);
        // New events start at status -1; appoint later moves them to 1, and cancel returns them to
        // -1.
        entity.setEventStatus(-1);
        String lwEventType = entity.getLwEventType();
        // The detailed type is mandatory and the exception rolls back the transaction. Because of
        // this check, the equals call on lwEventType further down cannot hit null.
        if (StringUtils.isEmpty(lwEventType)) {
            throw new ApplicationException("请选择事件对应的事件类型");
        }
        // The detailed type maps to a broader eventType through EventTypeEnum; when there is no
        // mapping, the caller's eventType is kept as sent.
        String result = EventTypeEnum.getResultByValue(entity.getLwEventType());
        if (StringUtils.isNotEmpty(result)) {
            entity.setEventType(result);
        }
        // Coordinates are resolved before the insert so they are stored with it. A pile value that
        // convertPileNumber cannot parse throws here, and nothing is saved.
        setLngAndLat(entity);
        boolean save = this.save(entity);
        // A failed insert returns before any child row is written.
        if (!save) {
            return false;
        }
        // setTrafficInfo stamps entity.getId() on each traffic row, so it has to run after save
        // has filled in the id.
        setTrafficInfo(entity);
        LocalDateTime now = LocalDateTime.now();
        // Every registered event gets a node "1" handle at the current time.
        BizEventHandle handle = setUser(entity.getId(), "1",now);
        handleManager.save(handle);
        // Type "38" is closed at registration. Its node "9" handle is timed one second later,
        // which keeps it ordered after node 1 when handles are sorted by time.
        if (lwEventType.equals("38")) {
            BizEventHandle finishHandle = setUser(entity.getId(), "9",now.plusSeconds(1));
            handleManager.saveInfo(finishHandle);
        }
        try {
            // The compensation record is seeded from the event's non-null fields. The copied id is
            // the event's own, so it is cleared to let the compensation row get its own key.
            BizCompensationInfo compensationInfo = new BizCompensationInfo();
            BeanUtils.copyNotNullProperties(compensationInfo, entity);
            compensationInfo.setEventId(entity.getId());
            compensationInfo.setId(null);
            String compensationNo = sysIdentityManager.nextId("pcdjh");
            compensationInfo.setCompensationNo(compensationNo);
            compensationInfoManager.save(compensationInfo);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // When a rescue id is given, that existing rescue record is linked to the new event by
        // setting its eventId.
        String rescueId = entity.getRescueId();
        if (StringUtils.isNotEmpty(rescueId)) {
            setRescueInfo(rescueId, entity.getId());
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public boolean updateInfo(BizEventInfo entity) {
        // Unlike saveInfo, traffic rows are written before the event row; this works because an
        // update already carries its id.
        setTrafficInfo(entity);
        // eventType is recomputed only when a detailed type is sent; otherwise it is left as the
        // entity carries it.
        if (StringUtils.isNotEmpty(entity.getLwEventType())) {
            String result = EventTypeEnum.getResultByValue(entity.getLwEventType());
            if (StringUtils.isNotEmpty(result)) {
                entity.setEventType(result);
            }
        }
        setLngAndLat(entity);
        // Only a change into type "38" records the finish node, because the stored row is read
        // before updateById. An event already stored as "38" gets no second node "9" handle.
        // Example: stored "12" with incoming "38" adds one handle; saving "38" again adds none.
        if ("38".equals(entity.getLwEventType())) {
            BizEventInfo info = this.get(entity.getId());
            if (!info.getLwEventType().equals("38")) {
                BizEventHandle finishHandle = setUser(entity.getId(), "9",LocalDateTime.now());
                handleManager.saveInfo(finishHandle);
            }
        }
        return this.updateById(entity);
    }
    void setRescueInfo(String rescueId, String eventId) {
        // Writes only eventId onto the rescue record with the matching id; if no row matches, the
        // update changes nothing.
        LambdaUpdateWrapper<BizRescueInfo> rescueWrapper = new LambdaUpdateWrapper<>();
        rescueWrapper.eq(BizRescueInfo::getId, rescueId)
                .set(BizRescueInfo::getEventId, eventId);
        rescueInfoManager.update(rescueWrapper);
    }

    /**
     * Both child lists are upserted with saveOrUpdateBatch: rows with an id are updated and rows
     * without one are inserted. Rows missing from the lists stay in the table and are not deleted.
     */
    void setTrafficInfo(BizEventInfo entity) {
        String id = entity.getId();
        // The dictionary is read on every call, even when the entity carries no traffic-control
        // rows.
        Map<String, DictionaryDetailVo> dictMap = sysDictionaryDetailManager.getTextByMap("gzcs");

        List<BizTrafficControl> controlList = entity.getTrafficControls();
        if (controlList != null && controlList.size() > 0) {
            for (BizTrafficControl control : controlList) {
                control.setEventId(id);
                // A missing or zero status defaults to 1; any other value is kept.
                if (BeanUtils.isEmpty(control.getStatus()) || control.getStatus() == 0) {
                    control.setStatus(1);
                }
                // A blank measure text is filled with the dictionary name for its measure type; an
                // unknown type leaves it blank.
                if (StringUtils.isEmpty(control.getMeasureContent())) {
                    DictionaryDetailVo vo = dictMap.get(control.getMeasureType());
                    if (vo != null) {
                        control.setMeasureContent(vo.getName());
                    }
                }
            }
            controlManager.saveOrUpdateBatch(controlList);
        }
        List<BizTrafficCongestion> congestionList = entity.getTrafficCongestions();
        if (congestionList != null && congestionList.size() > 0) {
            for (BizTrafficCongestion congestion : congestionList) {
                congestion.setEventId(id);
            }
            congestionManager.saveOrUpdateBatch(congestionList);
        }
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public boolean appoint(FullEventDto entity) {
        // An event that already has a number keeps it; a new number is drawn only when eventNo is
        // null.
        if (entity.getEventNo() == null) {
            String eventNo = sysIdentityManager.nextId("sjdjh");
            entity.setEventNo(eventNo);
        }
        // Dispatch sets status 1 whether the event is new or was registered at -1.
        entity.setEventStatus(1);
        Optional.ofNullable(entity.getLwEventType())
                .filter(StringUtils::isNotEmpty)
                .flatMap(lwType -> Optional.ofNullable(EventTypeEnum.getResultByValue(lwType)))
                .ifPresent(entity::setEventType);
        // Newness has to be captured before saveOrUpdate. That call fills in the id on insert, so
        // afterwards every event would look existing.
        boolean newEvent = StringUtils.isEmpty(entity.getId());
        boolean saveOrUpdate = this.saveOrUpdate(entity);
        if (!saveOrUpdate) {
            return false;
        }

        String id = entity.getId();
        // Traffic rows are linked and upserted here without the status default or dictionary text
        // that setTrafficInfo applies. No coordinate lookup is made for the event here either.
        List<BizTrafficControl> controlList = entity.getTrafficControls();
        if (controlList != null && controlList.size() > 0) {
            for (BizTrafficControl control : controlList) {
                control.setEventId(id);
            }
            controlManager.saveOrUpdateBatch(controlList);
        }
        List<BizTrafficCongestion> congestionList = entity.getTrafficCongestions();
        if (congestionList != null && congestionList.size() > 0) {
            for (BizTrafficCongestion congestion : congestionList) {
                congestion.setEventId(id);
            }
            congestionManager.saveOrUpdateBatch(congestionList);
        }

        List<BizEventHandle> bizEventHandles = new ArrayList<>();
        // countNode tells whether a node "1" handle exists. An event registered through saveInfo
        // already has one, so only node "2" is added. An event created directly here gets node "1"
        // and then node "2" one second later, which keeps them in time order.
        int countNode = handleManager.countNode(entity.getId(), "1");
        LocalDateTime now = LocalDateTime.now();
        if (countNode < 1) {
            BizEventHandle handleOne = setUser(entity.getId(), "1",now);
            bizEventHandles.add(handleOne);
            BizEventHandle handleTwo = setUser(entity.getId(), "2",now.plusSeconds(1));
            bizEventHandles.add(handleTwo);
            handleManager.saveBatch(bizEventHandles);
        } else {
            BizEventHandle handleTwo = setUser(entity.getId(), "2",now);
            bizEventHandles.add(handleTwo);
            handleManager.saveBatch(bizEventHandles);
        }


        // Only a newly inserted event gets a compensation record here; saveInfo creates one for
        // events registered through it.
        if (newEvent) {
            try {
                BizCompensationInfo compensationInfo = new BizCompensationInfo();
                BeanUtils.copyNotNullProperties(compensationInfo, entity);
                compensationInfo.setEventId(entity.getId());
                compensationInfo.setId(null);
                String compensationNo = sysIdentityManager.nextId("pcdjh");
                compensationInfo.setCompensationNo(compensationNo);
                compensationInfoManager.save(compensationInfo);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Each dispatched rescue order takes the event id and road fields, is set to rescueStatus
        // 1, and is passed one at a time to rescueInfoManager.appoint.
        List<BizRescueInfo> rescueInfo = entity.getRescueInfos();
        if (rescueInfo != null && !rescueInfo.isEmpty()) {
            rescueInfo.forEach(info -> {
                info.setEventId(entity.getId());
                info.setRoadId(entity.getRoadId());
                info.setRoadName(entity.getRoadName());
                info.setRoadCode(entity.getRoadCode());
                info.setRescueStatus(1);
                rescueInfoManager.appoint(info);
            });
        }
        String rescueId = entity.getRescueId();
        if (StringUtils.isNotEmpty(rescueId)) {
            setRescueInfo(rescueId, entity.getId());
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public boolean cancel(String id) {
        // All checks run before any write, so a refused withdrawal changes nothing.
        BizEventInfo eventInfo = super.getById(id);
        if (eventInfo == null) {
            throw new BaseException("未找到该事件!!!");
        }
        // Any rescue record of this event in status 2 or 5 blocks withdrawal.
        int rescueNum = rescueInfoManager.countByEventId(id, Arrays.asList(2, 5));
        if (rescueNum > 0) {
            throw new BaseException("救援单已进入处置中或已完成。如需撤回请联系相关人员点击取消!!!");
        }
        // Only status 1 or lower can be withdrawn. Null means no step has been taken, and anything
        // above 1 has entered the process. Example: status 1 after appoint passes, while status 3
        // throws.
        if (eventInfo.getEventStatus() == null) {
            throw new BaseException("该事件未进行操作，无法撤回!!!");
        }
        if (eventInfo.getEventStatus() > 1) {
            throw new BaseException("该事件已进入流程，无法撤回!!!");
        }
        // Withdrawal puts the event back to the registration status -1.
        eventInfo.setEventStatus(-1);
        boolean update = super.updateById(eventInfo);
        if (!update) {
            return false;
        }
        // The event's rescue records, all its handles and its compensation record are removed, but
        // traffic control and congestion rows are left. Because the node "1" handle is gone, a
        // later appoint writes nodes "1" and "2" again.
        LambdaQueryWrapper<BizRescueInfo> rescueInfoWrapper = new LambdaQueryWrapper<>();
        rescueInfoWrapper.eq(BizRescueInfo::getEventId, id).eq(BizRescueInfo::getIsDele, "0");
        List<BizRescueInfo> rescueInfos = rescueInfoManager.list(rescueInfoWrapper);
        List<String> resIds = rescueInfos.stream().map(BizRescueInfo::getId).collect(Collectors.toList());
        // removeBath is called only with a non-empty id list.
        if (!rescueInfos.isEmpty()) {
            rescueInfoManager.removeBath(resIds);
        }
        LambdaQueryWrapper<BizEventHandle> handleWrapper = new LambdaQueryWrapper<>();
        handleWrapper.eq(BizEventHandle::getEventId, id).eq(BizEventHandle::getIsDele, "0");
        handleManager.remove(handleWrapper);
        LambdaQueryWrapper<BizCompensationInfo> compensationInfoWrapper = new LambdaQueryWrapper<>();
        compensationInfoWrapper.eq(BizCompensationInfo::getEventId, id).eq(BizCompensationInfo::getIsDele, "0");
        compensationInfoManager.remove(compensationInfoWrapper);
        return true;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public boolean end(BizEventInfo t) {
        // Closing sets status 4 and then records node "9" at the current time. Unlike handles
        // built by setUser, this one carries no user or team fields. The method returns
        // saveEndInfo's result.
        t.setEventStatus(4);
        boolean update = this.updateById(t);
        if (!update) {
            return false;
        }
        BizEventHandle eventHandle = new BizEventHandle();
        eventHandle.setEventId(t.getId());
        eventHandle.setEventNode("9");
        eventHandle.setHandleTime(LocalDateTime.now());
        return handleManager.saveEndInfo(eventHandle);
    }

    @Override
    public EventInfoVO getInfoById(String id) {
        // The mapper reads the event view by id; an unknown id yields null rather than an
        // exception.
        EventInfoVO entity = baseMapper.findById(id);
        if (entity == null) {
            return null;
        }
        List<HandInfoVO> hands = handleManager.getHands(id);
        entity.setHandles(hands);
        return entity;
    }

    @Override
    public EventInfoVO getFullInfoById(String id) {
        EventInfoVO entity = baseMapper.findById(id);
        if (entity == null) {
            return null;
        }
        // Controls and congestions are listed with the newest start time first. Unlike the
        // compensation and rescue lookups below, they are not filtered on isDele.
        LambdaQueryWrapper<BizTrafficControl> controlWrapper = new LambdaQueryWrapper<>();
        controlWrapper.eq(BizTrafficControl::getEventId, id);
        controlWrapper.orderByDesc(BizTrafficControl::getStartTime);
        entity.setTrafficControls(controlManager.list(controlWrapper));
        LambdaQueryWrapper<BizTrafficCongestion> congestionWrapper = new LambdaQueryWrapper<>();
        congestionWrapper.eq(BizTrafficCongestion::getEventId, id);
        congestionWrapper.orderByDesc(BizTrafficCongestion::getStartTime);
        entity.setTrafficCongestions(congestionManager.list(congestionWrapper));
        List<HandInfoVO> hands = handleManager.getHands(id);
        entity.setHandles(hands);
        LambdaQueryWrapper<BizCompensationInfo> compensationInfoWrapper = new LambdaQueryWrapper<>();
        compensationInfoWrapper.eq(BizCompensationInfo::getEventId, id).eq(BizCompensationInfo::getIsDele, "0");
        BizCompensationInfo compensationInfo = compensationInfoManager.getOne(compensationInfoWrapper);
        entity.setCompensationInfo(compensationInfo);
        // Details are loaded only when a compensation record exists, and they are attached to that
        // record rather than to the event view.
        if (compensationInfo != null) {
            LambdaQueryWrapper<BizCompensationDetails> compensationDetailsWrapper = new LambdaQueryWrapper<>();
            compensationDetailsWrapper.eq(BizCompensationDetails::getCompensationId, compensationInfo.getId()).eq(BizCompensationDetails::getIsDele, "0");
            List<BizCompensationDetails> details = detailsManager.list(compensationDetailsWrapper);
            compensationInfo.setCompensationDetails(details);
        }
        LambdaQueryWrapper<BizRescueInfo> rescueWrapper = new LambdaQueryWrapper<>();
        rescueWrapper.eq(BizRescueInfo::getIsDele, "0").eq(BizRescueInfo::getEventId, id);
        List<BizRescueInfo> rescueList = rescueInfoManager.list(rescueWrapper);
        entity.setRescueInfos(rescueList);
        // Cost rows come straight from the DAO by event id.
        List<BizRescueCost> costList = costDao.getCostByEvent(id);
        entity.setCosts(costList);
        return entity;
    }

    @Override
    public PageList<BizEventInfo> queryByPower(QueryFilter<BizEventInfo> queryFilter) {
        // The deleted flag is filtered with the "e." prefix, so the column must resolve under that
        // alias in the queries executeQuery runs.
        queryFilter.addFilter("e.is_dele_", "0", QueryOP.EQUAL);
        String userId = baseContext.getCurrentUserId();
        // A request without a current user is refused before any query runs.
        if (userId == null) {
            throw new BaseException("当前用户不存在");
        }
        return executeQuery(queryFilter, baseContext, currentModelClass(), userId);
    }


    @Override
    public PageList<BizEventInfo> queryByIPage(QueryFilter<BizEventInfo> queryFilter) {
        // Only rows not flagged as deleted are returned; paging and other conditions come from the
        // filter.
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        IPage<BizEventInfo> iPage = this.baseMapper.queryByIPage(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(iPage);
    }

    private PageList<BizEventInfo> executeQuery(QueryFilter queryFilter, BaseContext baseContext, Class<BizEventInfo> currentModelClass, String userId) {
        IPage<BizEventInfo> page;
        // Non-admin users go through queryByPower with their id, while admins go through queryByNo
        // without a user argument. The baseContext parameter is the same object as the field
        // passed in by queryByPower.
        if (!baseContext.isAdmin()) {
            page = this.baseMapper.queryByPower(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, currentModelClass), userId);
        } else {
            page = this.baseMapper.queryByNo(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, currentModelClass));
        }
        return new PageList<>(page);
    }

    @Override
    public PageList<BizEventInfo> eventList(QueryFilter<BizEventInfo> queryFilter) {
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        IPage<BizEventInfo> iPage = this.baseMapper.eventList(this.convert2IPage(queryFilter.getPageBean()),  this.convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(iPage);
    }


    @Override
    public PageList<BizEventInfo> pushTaskList(QueryFilter<BizEventInfo> queryFilter) {
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        // Only events in statuses 1, 2 and 3 are returned, so events at -1 and closed events at 4
        // are excluded.
        queryFilter.addFilter("event_status_", Arrays.asList(1,2,3), QueryOP.IN);
        IPage<BizEventInfo> iPage = this.baseMapper.pushTaskList(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(iPage);
    }

    @Override
    public CommonResult<JSONObject> countEventByType(QueryFilter<BizEventInfo> queryFilter) {
        JSONObject object = new JSONObject();
        List<CountEventByTypeVO> vos = new ArrayList<>();
        // Only the rows of the page returned by query are counted. Unlike countEventByTime, no
        // deleted-flag filter is added here.
        List<BizEventInfo> eventInfoList = this.query(queryFilter).getRows();
        // With no events the result is still a success, but the object has no "data" or "total"
        // keys.
        if (CollectionUtils.isNotEmpty(eventInfoList)) {
            //金额
            LambdaQueryWrapper<BizCompensationDetails> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(BizCompensationDetails::getIsDele, "0");
            wrapper.in(BizCompensationDetails::getEventId, eventInfoList.stream().map(BizEventInfo::getId).collect(Collectors.toList()));
            List<BizCompensationDetails> compensationDetails = this.detailsManager.list(wrapper);

            // Events without a road id are counted neither in any road nor in the total.
            Map<String, List<BizEventInfo>> eventMap = eventInfoList.stream()
                    .filter(e -> StringUtils.isNotEmpty(e.getRoadId()))
                    .collect(Collectors.groupingBy(BizEventInfo::getRoadId));

            Map<String, List<BizCompensationDetails>> compensationDetailMap = compensationDetails.stream()
                    .filter(e -> StringUtils.isNotEmpty(e.getEventId()))
                    .collect(Collectors.groupingBy(BizCompensationDetails::getEventId));

            CountEventByTypeVO totalVo = new CountEventByTypeVO();
            // AtomicReference holds the running sums because lambdas cannot reassign local
            // variables. totalVo accumulates across every road, while vo is rebuilt for each road.
            AtomicReference<BigDecimal> totalAmount = new AtomicReference<>(BigDecimal.ZERO);
            eventMap.forEach((key, eventInfos) -> {
                CountEventByTypeVO vo = new CountEventByTypeVO();
                vo.setRoadId(eventInfos.get(0).getRoadId());
                vo.setRoadName(eventInfos.get(0).getRoadName());
                AtomicReference<BigDecimal> amount = new AtomicReference<>(BigDecimal.ZERO);
                eventInfos.forEach(eventInfo -> {
                    String resultByValue = EventTypeLwEnum.getResultByValue(eventInfo.getLwEventType());
                    // Java's switch on a String throws NullPointerException for null, so every
                    // lwEventType in the rows must map through EventTypeLwEnum. Categories outside
                    // "1" to "6" are neither counted nor summed. Example: a road with two category
                    // "3" events whose details total 100 and 50 gets accidentDisaster 2 and
                    // roadAssetLoss 150, and the same amounts go into the total.
                    switch (resultByValue) {
                        case "1":
                            addAmount(compensationDetailMap.get(eventInfo.getId()),amount);
                            addAmount(compensationDetailMap.get(eventInfo.getId()),totalAmount);
                            vo.setMeteorologicalDisaster(vo.getMeteorologicalDisaster() + 1);
                            totalVo.setMeteorologicalDisaster(totalVo.getMeteorologicalDisaster() + 1);
                            break;
                        case "2":
                            addAmount(compensationDetailMap.get(eventInfo.getId()),amount);
                            addAmount(compensationDetailMap.get(eventInfo.getId()),totalAmount);
                            vo.setGeologicalDisaster(vo.getGeologicalDisaster() + 1);
                            totalVo.setGeologicalDisaster(totalVo.getGeologicalDisaster() + 1);
                            break;
                        case "3":
                            addAmount(compensationDetailMap.get(eventInfo.getId()),amount);
                            addAmount(compensationDetailMap.get(eventInfo.getId()),totalAmount);
                            vo.setAccidentDisaster(vo.getAccidentDisaster() + 1);
                            totalVo.setAccidentDisaster(totalVo.getAccidentDisaster() + 1);
                            break;
                        case "4":
                            addAmount(compensationDetailMap.get(eventInfo.getId()),amount);
                            addAmount(compensationDetailMap.get(eventInfo.getId()),totalAmount);
                            vo.setSocialSecurityEvent(vo.getSocialSecurityEvent() + 1);
                            totalVo.setSocialSecurityEvent(totalVo.getSocialSecurityEvent() + 1);
                            break;
                        case "5":
                            addAmount(compensationDetailMap.get(eventInfo.getId()),amount);
                            addAmount(compensationDetailMap.get(eventInfo.getId()),totalAmount);
                            vo.setConstructEvent(vo.getConstructEvent() + 1);
                            totalVo.setConstructEvent(totalVo.getConstructEvent() + 1);
                            break;
                        case "6":
                            addAmount(compensationDetailMap.get(eventInfo.getId()),amount);
                            addAmount(compensationDetailMap.get(eventInfo.getId()),totalAmount);
                            vo.setOtherEvent(vo.getOtherEvent() + 1);
                            totalVo.setOtherEvent(totalVo.getOtherEvent() + 1);
                            break;
                    }
                });
                vo.setRoadAssetLoss(amount.get());
                vos.add(vo);
            });
            totalVo.setRoadAssetLoss(totalAmount.get());
            object.put("data", vos);
            object.put("total", totalVo);
        }
        return new CommonResult<>(true, "查询成功！", object);
    }

    /**
     * Adds each detail's totle to the shared sum; a null or empty list leaves the sum unchanged.
     */
    private void addAmount(List<BizCompensationDetails> compensationDetailsList, AtomicReference<BigDecimal> amount) {
        if (CollectionUtils.isNotEmpty(compensationDetailsList)) {
            compensationDetailsList.forEach(compensationDetail -> {
                amount.set(amount.get().add(compensationDetail.getTotle()));
            });
        }
    }


    @Override
    public CommonResult<List<CountEventByTimeVO>> countEventByTime(QueryFilter<BizEventInfo> queryFilter) {
        List<CountEventByTimeVO> vos = new ArrayList<>();
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        List<BizEventInfo> eventInfoList = this.list(this.convert2Wrapper(queryFilter, this.currentModelClass()));
        if (CollectionUtils.isNotEmpty(eventInfoList)) {
            // 完成时间：完成环节（节点9）的最晚处置时间
            LambdaQueryWrapper<BizEventHandle> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(BizEventHandle::getIsDele, "0").eq(BizEventHandle::getEventNode, "9").isNotNull(BizEventHandle::getHandleTime);
            wrapper.in(BizEventHandle::getEventId, eventInfoList.stream().map(BizEventInfo::getId).collect(Collectors.toList()));
            // When an event has several node "9" handles, the merge keeps the latest time: 10:00
            // and 10:30 give 10:30.
            Map<String, LocalDateTime> endTimeMap = handleManager.list(wrapper).stream()
                    .collect(Collectors.toMap(BizEventHandle::getEventId, BizEventHandle::getHandleTime, (a, b) -> a.isAfter(b) ? a : b));
            // 处置时间（分）= 事件发生时间到完成时间；只统计有路段、已完成的事件，按路段及路网事件大类求平均
            eventInfoList.stream()
                    .filter(e -> StringUtils.isNotEmpty(e.getRoadId()) && e.getEventTime() != null && endTimeMap.containsKey(e.getId()))
                    .collect(Collectors.groupingBy(BizEventInfo::getRoadId))
                    .forEach((roadId, eventInfos) -> {
                        CountEventByTimeVO vo = new CountEventByTimeVO();
                        vo.setRoadId(roadId);
                        vo.setRoadName(eventInfos.get(0).getRoadName());
                        // toMinutes truncates to whole minutes, so 08:00:00 to 09:30:59 counts as
                        // 90. groupingBy rejects a null key, so each lwEventType must map through
                        // EventTypeLwEnum.
                        Map<String, List<Long>> minutesMap = eventInfos.stream().collect(Collectors.groupingBy(
                                e -> EventTypeLwEnum.getResultByValue(e.getLwEventType()),
                                Collectors.mapping(e -> Duration.between(e.getEventTime(), endTimeMap.get(e.getId())).toMinutes(), Collectors.toList())));
                        vo.setMeteorologicalDisasterTime(averageMinutes(minutesMap.get("1")));
                        vo.setGeologicalDisasterTime(averageMinutes(minutesMap.get("2")));
                        vo.setAccidentDisasterTime(averageMinutes(minutesMap.get("3")));
                        vo.setSocialSecurityEventTime(averageMinutes(minutesMap.get("4")));
                        vo.setConstructEventTime(averageMinutes(minutesMap.get("5")));
                        vo.setOtherEventTime(averageMinutes(minutesMap.get("6")));
                        // The overall average pools the durations of all categories, including
                        // those outside "1" to "6", instead of averaging the category averages.
                        // Example: category "1" durations 30 and 45 average 37.50, category "3"
                        // duration 60 gives 60.00, and the overall value is 135 / 3 = 45.00.
                        vo.setEventTime(averageMinutes(minutesMap.values().stream().flatMap(List::stream).collect(Collectors.toList())));
                        vos.add(vo);
                    });
        }
        return new CommonResult<>(true, "查询成功！", vos);
    }

    private BigDecimal averageMinutes(List<Long> minutes) {
        // No events of the kind leave the average at zero; otherwise two decimals, half up.
        if (CollectionUtils.isEmpty(minutes)) {
            return BigDecimal.ZERO;
        }
        // Example: minutes 1, 1 and 2 sum to 4, and 4 / 3 rounds to 1.33.
        return BigDecimal.valueOf(minutes.stream().mapToLong(Long::longValue).sum())
                .divide(BigDecimal.valueOf(minutes.size()), 2, RoundingMode.HALF_UP);
    }

    @Override
    public ResponseEntity<org.springframework.core.io.Resource> exportLedger(QueryFilter<BizEventInfo> queryFilter) {
        // Each ledger row becomes one workbook in the ZIP. getEventTaskLedger and
        // EventLedgerExport build their rows from the same mapper query.
        List<EventLedgerVO> voList = baseMapper.eventLedger(this.convert2Wrapper(queryFilter, this.currentModelClass()));
        if (voList == null || voList.isEmpty()) {
            // When no rows match, the response is 204 No Content rather than an empty archive.
            return ResponseEntity.noContent().build();
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try (ZipOutputStream zos = new ZipOutputStream(baos)) {
                for (EventLedgerVO vo : voList) {
                    // 生成Excel文件
                    Workbook workbook;
                    try {
                        // The keys must match the placeholders in the eventTask.xlsx template;
                        // EventLedgerExport fills the same keys.
                        Map<String, Object> map = new HashMap<>();
                        map.put("roadName", vo.getRoadName());
                        map.put("createName", vo.getCreateName());
                        map.put("receiveTime", vo.getReceiveTime());
                        map.put("eventSrcText", vo.getEventSrcText());
                        map.put("eventTime", vo.getEventTime());
                        map.put("pegSVal", vo.getPegSVal());
                        map.put("eventTypeText", vo.getEventTypeText());
                        map.put("eventEndTime", vo.getEventEndTime());
                        map.put("enforcementTime", vo.getEnforcementTime());
                        map.put("enforcementUser", vo.getEnforcementUser());
                        map.put("inspectTime", vo.getInspectTime());
                        map.put("rescueTime", vo.getRescueTime());
                        map.put("inspectUserName", vo.getInspectUserName());
                        map.put("rescueUserName", vo.getRescueUserName());
                        map.put("submitContent", vo.getSubmitContent());
                        map.put("submitArea", vo.getSubmitArea());
                        map.put("memo", vo.getMemo());
                        map.put("elapse", vo.getElapse());
                        map.put("hurtInfo", vo.getHurtInfo());
                        map.put("disposition", vo.getDisposition());
                        map.put("reportTime", vo.getReportTime());
                        map.put("reportUser", vo.getReportUser());
                        map.put("receiveUser", vo.getReceiveUser());
                        TemplateExportParams params = new TemplateExportParams("model/eventTask.xlsx");
                        workbook = ExcelExportUtil.exportExcel(params, map);
                    } catch (Exception ex) {
                        // A template failure for any one row aborts the whole export.
                        throw new RuntimeException("Excel生成失败: " + ex.getMessage(), ex);
                    }

                    // 写入ZIP包
                    try (ByteArrayOutputStream excelBaos = new ByteArrayOutputStream()) {
                        workbook.write(excelBaos);
                        // Entry names come from eventNo. Two rows with the same number make
                        // putNextEntry throw ZipException, an IOException that ends as the
                        // RuntimeException below. A null number gives the name 事件单_null.xlsx.
                        String entryName = String.format("事件单_%s.xlsx", vo.getEventNo());
                        zos.putNextEntry(new ZipEntry(entryName));
                        zos.write(excelBaos.toByteArray());
                        zos.closeEntry();
                    } finally {
                        workbook.close(); // 确保工作簿资源释放
                    }
                }

                // finish writes the ZIP central directory into baos, so it must come before
                // toByteArray or the bytes would not form a complete archive.
                zos.finish();
                byte[] zipData = baos.toByteArray();

                // The anonymous subclass only supplies the filename that is reused for the header.
                ByteArrayResource resource = new ByteArrayResource(zipData) {
                    @Override
                    public String getFilename() {
                        return "突发事件档案.zip";
                    }
                };

                HttpHeaders headers = new HttpHeaders();
                headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
                // URLEncoder encodes spaces as "+", so those are turned into %20 for the
                // Content-Disposition filename.
                String encodedFilename = URLEncoder.encode(resource.getFilename(), "UTF-8").replaceAll("\\+", "%20");
                headers.add(HttpHeaders.CONTENT_DISPOSITION,
                        "attachment; filename=\"" + encodedFilename + "\"");
                headers.setContentLength(zipData.length);
                headers.setCacheControl("no-cache, no-store, must-revalidate");
                headers.setPragma("no-cache");
                headers.setExpires(0);

                return ResponseEntity.ok()
                        .headers(headers)
                        .body(resource);

            }
        } catch (IOException e) {
            // IOExceptions from building the ZIP, including duplicate entry names, surface as a
            // RuntimeException.
            throw new RuntimeException("生成ZIP文件失败: " + e.getMessage(), e);
        }
    }

    @Override
    public EventLedgerVO getEventTaskLedger(QueryFilter<BizEventInfo> queryFilter) {
        List<EventLedgerVO> voList = baseMapper.eventLedger(this.convert2Wrapper(queryFilter, this.currentModelClass()));
        // Returns an empty VO rather than null. When the filter matches several rows, only the
        // first is returned.
        if (voList == null || voList.isEmpty()) {
            return new EventLedgerVO();
        }
        return voList.get(0);
    }

    @Override
    public void EventLedgerExport(HttpServletResponse response, QueryFilter<BizEventInfo> queryFilter) {
        List<EventLedgerVO> voList = baseMapper.eventLedger(this.convert2Wrapper(queryFilter, this.currentModelClass()));
        // With no rows, nothing is written to the response.
        if (voList == null || voList.isEmpty()) {
            return;
        }
        // Only the first matching row is exported, as a single file named 突发事件记录单.xlsx.
        EventLedgerVO vo = voList.get(0);
        TemplateExportParams params = new TemplateExportParams("model/eventTask.xlsx");
        Map<String, Object> map = new HashMap<>();
        final String tempName = "突发事件记录单.xlsx";
        map.put("roadName", vo.getRoadName());
        map.put("createName", vo.getCreateName());
        map.put("receiveTime", vo.getReceiveTime());
        map.put("eventSrcText", vo.getEventSrcText());
        map.put("eventTime", vo.getEventTime());
        map.put("pegSVal", vo.getPegSVal());
        map.put("eventTypeText", vo.getEventTypeText());
        map.put("eventEndTime", vo.getEventEndTime());
        map.put("enforcementTime", vo.getEnforcementTime());
        map.put("enforcementUser", vo.getEnforcementUser());
        map.put("inspectTime", vo.getInspectTime());
        map.put("rescueTime", vo.getRescueTime());
        map.put("inspectUserName", vo.getInspectUserName());
        map.put("rescueUserName", vo.getRescueUserName());
        map.put("submitContent", vo.getSubmitContent());
        map.put("submitArea", vo.getSubmitArea());
        map.put("memo", vo.getMemo());
        map.put("elapse", vo.getElapse());
        map.put("disposition", vo.getDisposition());
        map.put("hurtInfo", vo.getHurtInfo());
        map.put("reportTime", vo.getReportTime());
        map.put("reportUser", vo.getReportUser());
        map.put("receiveUser", vo.getReceiveUser());
        ExcelUtil.exportExcelWorkbook(tempName, params, map, response);
    }

    @Override
    public PageList<TrafficControlIlboVO> runInfoDayReport(QueryFilter<BizEventInfo> queryFilter) {
        // The filter's conditions go to the mapper as given; no deleted-flag filter is added here.
        IPage<TrafficControlIlboVO> iPage = this.baseMapper.runInfoIlbo(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, this.currentModelClass()));
        return new PageList<>(iPage);
    }

    @Override
    public JSONObject runInfoMonthReport(QueryFilter<BizEventInfo> queryFilter) {
        JSONObject object = new JSONObject();
        // Uses the "ei." prefix, so the column must resolve under that alias in both report
        // queries.
        queryFilter.addFilter("ei.is_dele_", "0", QueryOP.EQUAL);
        IPage<TrafficControlMonthReportVO> iPage = this.baseMapper.runInfoMonthReport(this.convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, this.currentModelClass()));
        object.put("data", new PageList<>(iPage));

        // The total row gets the same conditions but no page argument; the wrapper is built a
        // second time from the same filter.
        TrafficControlMonthReportVO reportVO = this.baseMapper.runInfoTotalReport(this.convert2Wrapper(queryFilter, this.currentModelClass()));
        object.put("total", reportVO);
        return object;
    }

    BizEventHandle setUser(String id, String node,LocalDateTime handleTime) {
        // Builds the handle but does not save it; callers persist it. The dictionary is read on
        // every call.
        Map<String, List<DictModel>> sj_czhj = sdm.dictMapByCode("sj_czlc");
        BizEventHandle handle = new BizEventHandle();
        handle.setEventId(id);
        handle.setHandleTime(handleTime);
        IUser user = ContextUtil.getCurrentUser();
        // User and team fields are filled only when the context provides them; otherwise they stay
        // unset.
        if (user != null) {
            handle.setHandleUserId(user.getUserId());
            handle.setHandleUserName(user.getFullname());
        }
        JSONObject team = ContextUtil.getCurrentTeam();
        if (team != null) {
            handle.setHandleTeamId(team.getString("teamId"));
            handle.setHandleTeamName(team.getString("teamName"));
        }
        handle.setEventNode(node);
        // When the dictionary has entries, handleInfo is the current user name, then "进行", then
        // the name of the first entry listed for the node. A non-empty dictionary without the node
        // key throws NullPointerException, so nodes "1", "2" and "9" must be present.
        if (sj_czhj != null && !sj_czhj.isEmpty()) {
            handle.setHandleInfo(ContextUtil.getCurrentUserName() + "进行" + sj_czhj.get(node).get(0).getName());
        }
        return handle;
    }

    /**
     * 根据桩号获取经纬度
     * @param eventInfo
     */
    private void setLngAndLat (BizEventInfo eventInfo) {
        // Only the start pile value is used; without one, lng and lat are left as they are.
        String startPegK = eventInfo.getPegSVal();
        if (StringUtils.isNotEmpty(startPegK)) {
            Double startPeg = convertPileNumber(startPegK);
            String roadCode = eventInfo.getRoadCode();
            // Direction "0" is sent as "1"; any other value, null included, is passed unchanged.
            String direction="0".equals(eventInfo.getDirection())?"1":eventInfo.getDirection();
            String msgContent = pointUtil.mappingPoint("02", roadCode, startPeg, direction);
            // An empty reply or malformed JSON is only logged, so the event keeps its previous
            // coordinates and saving continues.
            if (StringUtils.isNotEmpty(msgContent)){
                try {
                    JSONObject jsonContent = JSONObject.parseObject(msgContent);
                    Double lon = jsonContent.getDouble("lon");
                    Double lat = jsonContent.getDouble("lat");
                    // Both values must be present. They are stored as strings, e.g. 102.5 becomes
                    // "102.5".
                    if (lon != null && lat != null) {
                        eventInfo.setLng(String.valueOf(lon));
                        eventInfo.setLat(String.valueOf(lat));
                    }
                } catch (JSONException e) {
                    log.error("解析经纬度 JSON 失败: {}", msgContent, e);
                }
            } else {
                log.error("mappingPoint 返回了空值，无法获取经纬度");
            }
        }
    }

    /**
     * Leading letters are removed after upper-casing, and the digits after "+" become the decimal
     * part as written: "k12+500" gives 12.5, "K12+050" gives 12.05 and "K12" gives 12.0. Any other
     * shape, such as "K12+000.5", reaches parseDouble unchanged and throws NumberFormatException,
     * which setLngAndLat does not catch.
     */
    private static Double convertPileNumber(String pileNumber) {
        // 去除数字部分之前的所有字母
        pileNumber = pileNumber.toUpperCase().replaceAll("^[A-Z]+", "");
        // 处理带+的桩号（如K12+000）
        if (pileNumber.matches("\\d+\\+\\d+")) {
            return Double.parseDouble(pileNumber.replace("+", "."));
        }
        // 处理纯数字桩号（如K12）
        return Double.parseDouble(pileNumber);
    }

}
