/*
 * Turns inbound traffic data, given as a raw JSON string plus a business type code, into stored
 * event records. receiveEvent and retryReceive map the code to a group from 1 to 4 and send the
 * payload to one of four disposal methods: main traffic events, follow-up reports, congestion
 * lists and traffic-control lists. Each disposal parses the JSON, converts it into a domain
 * entity, saves it, and stamps a BizDataReceive record with a status and error text. Follow-up,
 * congestion and control data must point to a main event that is already stored. Road lookups for
 * main events go through a Redis cache.
 */
package com.alrania.rescue.external.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.StringUtil;
import com.alrania.redis.util.RedisUtil;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizOrgReflection;
import com.alrania.rescue.common.util.PointUtil;
import com.alrania.rescue.event.enums.EventTypeEnum;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.manager.BizEventProgressManager;
import com.alrania.rescue.event.manager.BizTrafficCongestionManager;
import com.alrania.rescue.event.manager.BizTrafficControlManager;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.model.BizEventProgress;
import com.alrania.rescue.event.model.BizTrafficCongestion;
import com.alrania.rescue.event.model.BizTrafficControl;
import com.alrania.rescue.external.enums.DirectionEnum;
import com.alrania.rescue.external.enums.EventDirectionEnum;
import com.alrania.rescue.external.enums.EventPlaceEnum;
import com.alrania.rescue.external.enums.EventSourceEnum;
import com.alrania.rescue.external.enums.EventStatusEnum;
import com.alrania.rescue.external.enums.LwEventTypeEnum;
import com.alrania.rescue.external.enums.TrafficEventTypeEnum;
import com.alrania.rescue.external.manager.BizDataReceiveManager;
import com.alrania.rescue.external.manager.ReceiveEventManager;
import com.alrania.rescue.external.model.BizDataReceive;
import com.alrania.rescue.external.model.JamEvent;
import com.alrania.rescue.external.model.ResubmitEvent;
import com.alrania.rescue.external.model.TrafficControl;
import com.alrania.rescue.external.model.TrafficEvent;
import com.alrania.rescue.external.utils.ConvertUtils;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ReceiveEventManagerImpl implements ReceiveEventManager {

    private static final Logger log = LoggerFactory.getLogger(ReceiveEventManagerImpl.class);
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private SysIdentityManager sysIdentityManager;
    @Resource
    private BizEventInfoManager bizEventInfoManager;
    @Resource
    private BizEventProgressManager bizEventProgressManager;
    @Resource
    private BizTrafficControlManager bizTrafficControlManager;
    @Resource
    private BizTrafficCongestionManager bizTrafficCongestionManager;
    @Resource
    private BizOrgReflectionManager bizOrgReflectionManager;
    @Resource
    private BizDataReceiveManager bizDataReceiveManager;
    @Resource
    private BizBaseRoadManager bizBaseRoadManager;
    @Resource
    private PointUtil pointUtil;
    /**
     * Prefix for the Redis keys; the incoming road id is appended, so each external road id gets
     * its own cached road entry.
     */
    private static final String ROAD_CACHE_KEY = "road:map:cache:";

    /**
     * The receipt record is filled in before dispatch so that every disposal method can save it. A
     * code outside groups 1 to 4 returns a failure result at once, and in that case no receipt
     * record is saved.
     */
    @Override
    public CommonResult<String> receiveEvent(String data, String ptType) {
        int type = TrafficEventTypeEnum.getGroupByOptType(ptType);
        BizDataReceive dataReceive = new BizDataReceive();
        dataReceive.setContent(data);
        dataReceive.setSourceSystem(TrafficEventTypeEnum.getGroupName(type));
        dataReceive.setBusinessType(ptType);
        dataReceive.setReceiveTime(LocalDateTime.now());
        switch (type) {
            case 1:
                return trafficEventDisposal(data, dataReceive);

            case 2:
                return resubmitEventDisposal(data, dataReceive);
            case 3:
                return jamEventDisposal(data, dataReceive);
            case 4:
                return trafficControlDisposal(data, dataReceive);

        }
        return new CommonResult<>(false, "类型:" + ptType + "不属于约定的范围，操作失败！", data);
    }

    /**
     * Runs a stored receipt again through the same disposal methods. The existing record is passed
     * in, so its status and error message are overwritten in place by the disposal's saveOrUpdate
     * rather than inserted as a new row. Unknown groups fall to default and do nothing.
     */
    @Override
    public void retryReceive(BizDataReceive dataReceive) {
        String data = dataReceive.getContent();
        String ptType = dataReceive.getBusinessType();
        int type = TrafficEventTypeEnum.getGroupByOptType(ptType);
        switch (type) {
            case 1:
                trafficEventDisposal(data, dataReceive);
                break;
            case 2:
                resubmitEventDisposal(data, dataReceive);
                break;
            case 3:
                jamEventDisposal(data, dataReceive);
                break;
            case 4:
                trafficControlDisposal(data, dataReceive);
                break;
            default:
                break;
        }
        new CommonResult<>(false, "类型:" + ptType + "不属于约定的范围，操作失败！", data);
    }


    /**
     * Handles a single main event object. The receipt status ends as 1 after a successful save, 0
     * when the road is not mapped or the save returns false, and 2 when any exception is thrown.
     * After an exception the failure is only logged, and the method still reaches the success
     * result.
     */
    private CommonResult<String> trafficEventDisposal(String data, BizDataReceive dataReceive) {
        try {
            TrafficEvent trafficEvent = JSON.parseObject(data, TrafficEvent.class);
            BizEventInfo bizEventInfo = convertToBizEventInfo(trafficEvent);
            // A null here means convertToBizEventInfo found no road for the event's road id, so
            // nothing is saved and the road name is kept as the error text.
            if (bizEventInfo != null) {
                boolean result = bizEventInfoManager.saveOrUpdate(bizEventInfo);
                if (!result) {
                    dataReceive.setProcessStatus(0);
                    dataReceive.setErrorMessage("操作失败！数据保存失败！");
                    return new CommonResult<>(false, "操作失败！数据保存失败！", data);
                }
                dataReceive.setProcessStatus(1);
            } else {
                dataReceive.setProcessStatus(0);
                dataReceive.setErrorMessage(trafficEvent.getRoadName() + "路段不存在！");
            }
        } catch (Exception e) {
            dataReceive.setProcessStatus(2);
            dataReceive.setErrorMessage(e.getMessage());
            log.error("接收三类事件处置失败：{}", e.getMessage());
        } finally {
            bizDataReceiveManager.saveOrUpdate(dataReceive);
        }
        return new CommonResult<>(true, "操作成功！", data);
    }

    /**
     * A follow-up report is accepted only when the main event it names already exists. Otherwise
     * the receipt gets status 0 and nothing is written.
     */
    private CommonResult<String> resubmitEventDisposal(String data, BizDataReceive dataReceive) {
        try {
            ResubmitEvent resubmitEvent = JSON.parseObject(data, ResubmitEvent.class);
            BizEventInfo bizEventInfo = bizEventInfoManager.getById(resubmitEvent.getEventId());
            if (Objects.isNull(bizEventInfo)) {
                dataReceive.setProcessStatus(0);
                dataReceive.setErrorMessage("操作失败！没有找到前置的事件信息！");
                return new CommonResult<>(false, "操作失败！没有找到前置的事件信息！", data);
            }

            // The progress entry copies the road, position, stake and direction from the stored
            // event. The report itself only supplies its text, upload details and id.
            BizEventProgress bizEventProgress = convertToBizEventProgress(resubmitEvent, bizEventInfo);
            boolean result = bizEventProgressManager.saveOrUpdate(bizEventProgress);
            if (!result) {
                dataReceive.setProcessStatus(0);
                dataReceive.setErrorMessage("操作失败！数据保存失败！");
                return new CommonResult<>(false, "操作失败！数据保存失败！", data);
            }

            dataReceive.setProcessStatus(1);
        } catch (Exception e) {
            dataReceive.setProcessStatus(2);
            dataReceive.setErrorMessage(e.getMessage());
            log.error("接收续报信息处置失败：{}", e.getMessage());
        } finally {
            bizDataReceiveManager.saveOrUpdate(dataReceive);
        }
        return new CommonResult<>(true, "操作成功！", data);
    }

    /**
     * The payload is a JSON array of congestion entries. Elements that are not objects are
     * skipped. The loop stops at the first entry whose event is missing or whose save fails, and
     * any entries saved before it stay saved. Status 1 is set again after each successful entry.
     * For example, with three entries where the second names an unknown event, the first is stored
     * and the receipt ends as status 0.
     */
    private CommonResult<String> jamEventDisposal(String data, BizDataReceive dataReceive) {
        try {
            JSONArray jsonArray = JSON.parseArray(data);
            for (Object obj : jsonArray) {
                if (obj instanceof JSONObject) {
                    JamEvent jamEvent = ((JSONObject) obj).toJavaObject(JamEvent.class);
                    BizEventInfo bizEventInfo = bizEventInfoManager.getById(jamEvent.getEventId());
                    if (Objects.isNull(bizEventInfo)) {
                        dataReceive.setProcessStatus(0);
                        dataReceive.setErrorMessage("操作失败！没有找到前置的事件信息！");
                        return new CommonResult<>(false, "操作失败！没有找到前置的事件信息！", data);
                    }
                    BizTrafficCongestion bizTrafficCongestion = convertToBizTrafficCongestion(jamEvent, bizEventInfo);
                    boolean result = bizTrafficCongestionManager.saveOrUpdate(bizTrafficCongestion);
                    if (!result) {
                        dataReceive.setProcessStatus(0);
                        dataReceive.setErrorMessage("操作失败！数据保存失败！");
                        return new CommonResult<>(false, "操作失败！数据保存失败！", data);
                    }
                    dataReceive.setProcessStatus(1);
                }
            }
        } catch (Exception e) {
            dataReceive.setProcessStatus(2);
            dataReceive.setErrorMessage(e.getMessage());
            log.error("接事件拥堵处置失败：{}", e.getMessage());
        } finally {
            bizDataReceiveManager.saveOrUpdate(dataReceive);
        }
        return new CommonResult<>(true, "操作成功！", data);
    }
    /**
     * Works the same way as the congestion handler, but for traffic-control entries. An entry
     * whose start stake is missing or not numeric throws inside the conversion, which lands in the
     * catch with status 2.
     */
    private CommonResult<String> trafficControlDisposal(String data, BizDataReceive dataReceive) {
        try {
            JSONArray jsonArray = JSON.parseArray(data);
            for (Object obj : jsonArray) {
                if (obj instanceof JSONObject) {
                    TrafficControl trafficControl = ((JSONObject) obj).toJavaObject(TrafficControl.class);
                    BizEventInfo bizEventInfo = bizEventInfoManager.getById(trafficControl.getEventId());
                    if (Objects.isNull(bizEventInfo)) {
                        dataReceive.setProcessStatus(0);
                        dataReceive.setErrorMessage("操作失败！没有找到前置的事件信息！");
                        return new CommonResult<>(false, "操作失败！没有找到前置的时间信息！", data);
                    }
                    BizTrafficControl bizEventProgress = convertToBizTrafficControl(trafficControl, bizEventInfo);
                    boolean result = bizTrafficControlManager.saveOrUpdate(bizEventProgress);
                    if (!result) {
                        dataReceive.setProcessStatus(0);
                        dataReceive.setErrorMessage("操作失败！数据保存失败！");
                        return new CommonResult<>(false, "操作失败！数据保存失败！", data);
                    }
                    dataReceive.setProcessStatus(1);
                }

            }

        } catch (Exception e) {
            dataReceive.setProcessStatus(2);
            dataReceive.setErrorMessage(e.getMessage());
            log.error("接收交通管制处置失败：{}", e.getMessage());
        } finally {
            bizDataReceiveManager.saveOrUpdate(dataReceive);
        }
        return new CommonResult<>(true, "操作成功！", data);
    }

    /**
     * Builds or updates the main event. When the road cannot be resolved it returns null before
     * any lookup or numbering, so no event number is spent on rejected data. An event already
     * stored under the incoming id is updated in place. A new one gets that id and a fresh number
     * from the identity sequence.
     */
    public BizEventInfo convertToBizEventInfo(TrafficEvent trafficEvent) {
        BizBaseRoad baseRoad = cacheRoadMap(trafficEvent.getRoadId());
        if (Objects.isNull(baseRoad)) {
            return null;
        }
        BizEventInfo bizEventInfo = bizEventInfoManager.getById(trafficEvent.getId());
        if (Objects.isNull(bizEventInfo)) {
            bizEventInfo = new BizEventInfo();
            bizEventInfo.setId(trafficEvent.getId());
            String eventNo = sysIdentityManager.nextId("sjdjh");
            bizEventInfo.setEventNo(eventNo);
        }
        bizEventInfo.setEventName(trafficEvent.getTitle());
        bizEventInfo.setEventTel(trafficEvent.getScenePhone());
        bizEventInfo.setEventTime(ConvertUtils.timestampToLocalDateTime(trafficEvent.getHappenTime()));
        bizEventInfo.setReceiveTime(ConvertUtils.timestampToLocalDateTime(trafficEvent.getReleaseTime()));
        bizEventInfo.setUploadTime(ConvertUtils.timestampToLocalDateTime(trafficEvent.getUploadTime()));
        // The confirm time is taken from the upload time as well, so both fields match on every
        // import.
        bizEventInfo.setConfirmTime(ConvertUtils.timestampToLocalDateTime(trafficEvent.getUploadTime()));
        // The type is worked out in two steps: the external type id gives a code, and that code
        // gives the internal type. The internal type is only overwritten when both lookups return
        // something, so an updated event keeps its earlier type otherwise.
        bizEventInfo.setLwEventType(LwEventTypeEnum.getCodeByEventTypeId(trafficEvent.getEventTypeId()));
        String lwEventType = bizEventInfo.getLwEventType();
        if (StringUtils.isNotEmpty(lwEventType)) {
            String result = EventTypeEnum.getResultByValue(bizEventInfo.getLwEventType());
            if (StringUtils.isNotEmpty(result)) {
                bizEventInfo.setEventType(result);
            }
        }

        bizEventInfo.setEventPlace(EventPlaceEnum.getEventPlaceByLocationType(trafficEvent.getLocationType()));
        bizEventInfo.setPlaceDetail(trafficEvent.getAddressDesc());
        bizEventInfo.setPlaceRemarks(trafficEvent.getRemark());
        bizEventInfo.setEventSrc(EventSourceEnum.getXcCodeByDesc(trafficEvent.getSource()));
        // The road fields come from the resolved base road, not from the payload's own road name.
        bizEventInfo.setRoadId(baseRoad.getId());
        bizEventInfo.setRoadName(baseRoad.getName());
        bizEventInfo.setRoadCode(baseRoad.getCode());
        bizEventInfo.setDisposition(trafficEvent.getDisposalMeasures());
        bizEventInfo.setDirection(EventDirectionEnum.getDirectionByRoadDirection(trafficEvent.getRoadDirection()));
        // Stake numbers are converted into the K-plus form; see convertToPeg.
        bizEventInfo.setPegSVal(convertToPeg(trafficEvent.getStartStakeNumber()));
        bizEventInfo.setPegEVal(convertToPeg(trafficEvent.getEndStakeNumber()));
        bizEventInfo.setLng(trafficEvent.getLongitude());
        bizEventInfo.setLat(trafficEvent.getLatitude());
        bizEventInfo.setStartPatrolName(trafficEvent.getStartRoad());
        bizEventInfo.setEndPatrolName(trafficEvent.getEndRoad());
        // A level of 5 is stored as 0, any other level is kept as it is, and null stays null. For
        // example 3 gives 3 and 5 gives 0.
        bizEventInfo.setEventLevel(trafficEvent.getEventLevel() != null ? trafficEvent.getEventLevel() == 5 ? 0: trafficEvent.getEventLevel() : null);
        bizEventInfo.setHurtUserNum(trafficEvent.getPedestrianInjuredNum());
        bizEventInfo.setDeadUserNum(trafficEvent.getPedestrianDeathNum());
        // Only the first character of the involved-car text is read; see parseCarCount.
        bizEventInfo.setBrokenCarNum(parseCarCount(trafficEvent.getInvolvedCar()));
        bizEventInfo.setBlockLength(trafficEvent.getCongestionMileage() != null ? Double.valueOf(trafficEvent.getCongestionMileage()) : null);
        bizEventInfo.setCauseCar(trafficEvent.getInvolvedCarType());
        bizEventInfo.setMemo(trafficEvent.getCreateDescription());
        bizEventInfo.setCreateName(trafficEvent.getUploadUserName());
        bizEventInfo.setCreateCompanyName(trafficEvent.getUploadUserOrg());
        bizEventInfo.setEventStatus(EventStatusEnum.getStatusByEventStatus(trafficEvent.getEventStatus()));
        return bizEventInfo;

    }


    /**
     * Converts a decimal stake value into the K-plus notation by prefixing "K" and turning every
     * dot into "+". For example "12.345" becomes "K12+345". Null or empty input gives null.
     */
    private String convertToPeg(String pegVal) {
        if (StringUtils.isNotEmpty(pegVal)) {
            String replace = pegVal.replace(".", "+");
            return "K" + replace;
        }
        return null;
    }

    /**
     * The id comes from the report, so sending the same report again updates the same progress row
     * through saveOrUpdate instead of adding a new one. The stored event's longitude and latitude
     * are converted to Double, and null stays null.
     */
    private BizEventProgress convertToBizEventProgress(ResubmitEvent resubmitEvent, BizEventInfo bizEventInfo) {
        BizEventProgress bizEventProgress = new BizEventProgress();
        bizEventProgress.setId(resubmitEvent.getId());
        bizEventProgress.setEventId(bizEventInfo.getId());
        bizEventProgress.setEventDetail(resubmitEvent.getEventId());
        bizEventProgress.setEventDetail(resubmitEvent.getContent());
        bizEventProgress.setUploadTime(resubmitEvent.getUploadTime() != null ? LocalDateTime.ofInstant(resubmitEvent.getUploadTime().toInstant(), ZoneId.systemDefault()) : null);
        bizEventProgress.setUploadUserName(resubmitEvent.getUploadUserName());
        bizEventProgress.setCreateCompanyName(resubmitEvent.getUploadUserOrg());
        bizEventProgress.setEventName(bizEventInfo.getEventName());
        bizEventProgress.setRoadId(bizEventInfo.getRoadId());
        bizEventProgress.setLng(bizEventInfo.getLng() != null ? Double.valueOf(bizEventInfo.getLng()) : null);
        bizEventProgress.setLat(bizEventInfo.getLat() != null ? Double.valueOf(bizEventInfo.getLat()) : null);
        bizEventProgress.setPegVal(bizEventInfo.getPegSVal());
        bizEventProgress.setDirection(bizEventInfo.getDirection());
        // Every progress entry created here is tagged with report type "2".
        bizEventProgress.setReportType("2");
        return bizEventProgress;
    }

    /**
     * The status is 1 only for the exact text "relieve". Any other value, including null, gives 2.
     */
    private BizTrafficCongestion convertToBizTrafficCongestion(JamEvent jamEvent, BizEventInfo bizEventInfo) {
        BizTrafficCongestion bizTrafficCongestion = new BizTrafficCongestion();
        bizTrafficCongestion.setId(jamEvent.getId());
        bizTrafficCongestion.setEventId(bizEventInfo.getId());
        bizTrafficCongestion.setPegSVal(jamEvent.getStartStakeNum());
        bizTrafficCongestion.setPegEVal(jamEvent.getEndStakeNum());
        bizTrafficCongestion.setStartTime(ConvertUtils.timestampToLocalDateTime(jamEvent.getStartTime()));
        bizTrafficCongestion.setControlTime(ConvertUtils.timestampToLocalDateTime(jamEvent.getExpectedEndTime()));
        bizTrafficCongestion.setEndTime(ConvertUtils.timestampToLocalDateTime(jamEvent.getEndTime()));
        bizTrafficCongestion.setRemarks(jamEvent.getRemark());
        bizTrafficCongestion.setCause(jamEvent.getJamCauses());
        bizTrafficCongestion.setMeasure(jamEvent.getJamMeasures());
        bizTrafficCongestion.setStatus("relieve".equals(jamEvent.getStatus()) ? 1 : 2);
        // The road is loaded again by the event's road id. If that road no longer exists, the road
        // fields stay unset while the rest of the entry is still filled.
        BizBaseRoad baseRoad = bizBaseRoadManager.getById(bizEventInfo.getRoadId());
        if (baseRoad != null) {
            bizTrafficCongestion.setRoadId(baseRoad.getId());
            bizTrafficCongestion.setRoadName(baseRoad.getName());
            bizTrafficCongestion.setRoadCode(baseRoad.getCode());
        }
        bizTrafficCongestion.setDirection(bizEventInfo.getDirection());
        return bizTrafficCongestion;
    }

    /**
     * Position, measure type and status come from the control entry. The road and direction are
     * taken from the parent event, and the map position is computed afterwards from the start
     * stake.
     */
    private BizTrafficControl convertToBizTrafficControl(TrafficControl trafficControl, BizEventInfo bizEventInfo) {
        BizTrafficControl bizTrafficControl = new BizTrafficControl();
        bizTrafficControl.setId(trafficControl.getId());
        bizTrafficControl.setEventId(bizEventInfo.getId());
        bizTrafficControl.setEventPlace(EventPlaceEnum.getEventPlaceByLocationType(trafficControl.getLocationType()));
        bizTrafficControl.setPlaceName(trafficControl.getLocale());
        // The entry's direction name is mapped through DirectionEnum and stored in the
        // place-detail field, not in the direction field, which comes from the event below.
        bizTrafficControl.setPlaceDetail(DirectionEnum.getXcCodeByName(trafficControl.getDirection()));
        bizTrafficControl.setMeasureType(getMeasureType(trafficControl.getControlMeasures()));
        bizTrafficControl.setMeasureContent(trafficControl.getControlMeasures());
        bizTrafficControl.setStartTime(ConvertUtils.convertToLocalDateTime(trafficControl.getStartTime()));
        bizTrafficControl.setControlTime(ConvertUtils.convertToLocalDateTime(trafficControl.getExpectedEndTime()));
        bizTrafficControl.setEndTime(ConvertUtils.convertToLocalDateTime(trafficControl.getEndTime()));
        // A status of "ctrl" gives 1 and any other non-empty value gives 2. An empty status leaves
        // the field unset.
        if (StringUtil.isNotEmpty(trafficControl.getControlStatus())) {
            bizTrafficControl.setStatus("ctrl".equals(trafficControl.getControlStatus())? 1:2);
        }
        bizTrafficControl.setRoadId(bizEventInfo.getRoadId());
        bizTrafficControl.setRoadName(bizEventInfo.getRoadName());
        bizTrafficControl.setRoadCode(bizEventInfo.getRoadCode());
        bizTrafficControl.setDirection(bizEventInfo.getDirection());

        // Double.parseDouble throws on a null or non-numeric stake, so the whole conversion fails
        // for that entry. The road code and direction must already be set before this call,
        // because setLngAndLat reads them from the entity.
        setLngAndLat(bizTrafficControl, Double.parseDouble(trafficControl.getStartStakeNumber()));
        return bizTrafficControl;
    }

    /**
     * Asks pointUtil for the map point at the given stake on the entity's road. Any direction
     * other than "2" is sent as "1". The reply is parsed as JSON, and the "lon" and "lat" values
     * are stored as strings only when both are present. A blank reply or a missing key leaves the
     * coordinates untouched.
     */
    private void setLngAndLat(BizTrafficControl control, double pegVal) {
        String roadCode = control.getRoadCode();
        String direction = control.getDirection();
        if (BeanUtils.isNotEmpty(pegVal)) {
            direction = "2".equalsIgnoreCase(direction) ? direction : "1";
            String str = pointUtil.mappingPoint("02", roadCode, pegVal, direction);
            if (StringUtils.isNotBlank(str)) {
                Gson gson = new Gson();
                // Gson reads JSON numbers in an untyped Map as Double, which is why the values are
                // read as Double below.
                Map<String, Double> locationMap = gson.fromJson(str, Map.class);
                if (locationMap != null) {
                    try {
                        Double lng = locationMap.get("lon");
                        Double lat = locationMap.get("lat");
                        if (lng != null && lat != null) {
                            control.setLng(String.valueOf(lng));
                            control.setLat(String.valueOf(lat));
                        }
                    } catch (Exception e) {
                        System.err.println("解析经纬度时出现错误: " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Resolves an external road id to a base road. A Redis hit is parsed straight from JSON. On a
     * miss, the org reflection rows for that id are queried, the road of the first row is loaded,
     * and the result is cached. No matching row gives null, and nothing is cached in that case, so
     * the next call queries again.
     */
    public BizBaseRoad cacheRoadMap(String eventRoadId) {
        String cacheKey = ROAD_CACHE_KEY + eventRoadId;
        String json = redisUtil.get(cacheKey, String.class);
        if (json != null) {
            return JSON.parseObject(json, BizBaseRoad.class);
        } else {
            LambdaQueryWrapper<BizOrgReflection> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(BizOrgReflection::getEventRoadId, eventRoadId);
            List<BizOrgReflection> list = bizOrgReflectionManager.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                // When several reflection rows share the same event road id, only the first
                // returned by the query is used.
                BizBaseRoad baseRoad = bizBaseRoadManager.getById(list.get(0).getRoadId());
                // cache the road for ten minutes
                redisUtil.set(cacheKey, JSON.toJSONString(baseRoad), 600L);
                return baseRoad;
            }
        }
        return null;
    }

    /**
     * Reads a vehicle count from the first character of the text only. The Chinese numerals one to
     * ten map to 1 to 10, and both characters for one and both for two are accepted. Any other
     * leading character, such as an Arabic digit, gives 0. Null or empty text gives null. The map
     * is rebuilt on every call.
     */
    public static Integer parseCarCount(String carDescription) {
        if (carDescription == null || carDescription.isEmpty()) {
            return null;
        }

        Map<String, Integer> chineseNumberMap = new HashMap<>();
        chineseNumberMap.put("一", 1);
        chineseNumberMap.put("单", 1);
        chineseNumberMap.put("二", 2);
        chineseNumberMap.put("两", 2);
        chineseNumberMap.put("三", 3);
        chineseNumberMap.put("四", 4);
        chineseNumberMap.put("五", 5);
        chineseNumberMap.put("六", 6);
        chineseNumberMap.put("七", 7);
        chineseNumberMap.put("八", 8);
        chineseNumberMap.put("九", 9);
        chineseNumberMap.put("十", 10);

        String firstChar = carDescription.substring(0, 1);

        return chineseNumberMap.get(firstChar) != null ? chineseNumberMap.get(firstChar) : 0;
    }

    /**
     * Picks a measure type code by testing the text in a fixed order, where the first match wins.
     * Two tests are exact matches and the rest are substring checks. Because the passage and
     * restriction checks come second, any text containing those words gets "2" even if it also
     * mentions occupation or closures. Empty text or no match gives null.
     */
    private String getMeasureType(String measureContent) {
        if (StringUtil.isEmpty(measureContent)) {
            return null;
        }

        if ("全幅封闭".equals(measureContent)) {
            return "1";
        } else if (measureContent.contains("通行") || measureContent.contains("限制")) {
            return "2";
        } else if ("半幅封闭".equals(measureContent)) {
            return "3";
        } else if (measureContent.contains("占用")) {
            return "4";
        } else if (measureContent.contains("单道双通")) {
            return "5";
        } else if (measureContent.contains("封闭入口")) {
            return "6";
        } else if (measureContent.contains("封闭出口")) {
            return "7";
        } else if (measureContent.contains("封闭ETC车道") || measureContent.contains("封闭人工车道") || measureContent.contains("封闭超宽车道")) {
            return "8";
        } else {
            return null;
        }
    }

}
