/*
 * Serves the open map endpoints by querying tables through MyBatis-Plus lambda wrappers and
 * turning rows into id-plus-coordinate views or car views. Task points come from rescue records
 * with status 2, fixed points from stationary records of a given type, and fence regions from the
 * teams OpenCountManager returns. Car views join cars to vehicle cameras: camera names are parsed
 * for a plate and a camera kind, and cameras are grouped by plate. A car is shown only if at least
 * one of its cameras is online, and its position is read from Redis GPS keys. Every public method
 * returns success true, even with an empty list.
 */
package com.alrania.rescue.open.manager.impl;

import com.alrania.base.model.CommonResult;
import com.alrania.redis.util.RedisUtil;
import com.alrania.rescue.base.manager.BizBaseStationaryManager;
import com.alrania.rescue.base.manager.BizElectronicFenecManager;
import com.alrania.rescue.base.model.BizBaseCar;
import com.alrania.rescue.base.model.BizBaseStationary;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.base.model.BizElectronicFenec;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.open.dto.CameraInfoDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.manager.OpenBaseManager;
import com.alrania.rescue.open.manager.OpenCountManager;
import com.alrania.rescue.open.vo.BaseCarVO;
import com.alrania.rescue.open.vo.OpenBaseListVO;
import com.alrania.rescue.video.manager.BizVideoMonitorPointInfoManager;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OpenBaseManagerImpl implements OpenBaseManager {

    private static final Logger log = LoggerFactory.getLogger(OpenBaseManagerImpl.class);
    @Resource
    private BizRescueInfoManager rescueInfoManager;
    @Resource
    private BizBaseStationaryManager baseRescueManager;
    /**
     * Supplies the car and team lists that the car queries and the region query start from.
     */
    @Resource
    private OpenCountManager openCountManager;
    @Resource
    private BizElectronicFenecManager electronicFenecManager;
    @Resource
    private BizVideoMonitorPointInfoManager videoMonitorPointInfoManager;
    @Resource
    private RedisUtil redisUtil;

    @Override
    public CommonResult<List<OpenBaseListVO>> getTask(OpenBaseQueryDTO openBaseQueryVO) {
        List<OpenBaseListVO> vos = new ArrayList<>();
        // 查询未删除、救援状态为2且救援时间在查询区间内的救援信息
        LambdaQueryWrapper<BizRescueInfo> rescueQueryWrapper = new LambdaQueryWrapper<>();
        rescueQueryWrapper.eq(BizRescueInfo::getIsDele, "0");
        // A null or empty road id list adds no road condition, so every road is searched.
        if (CollectionUtils.isNotEmpty(openBaseQueryVO.getRoadIds())) {
            rescueQueryWrapper.in(BizRescueInfo::getRoadId, openBaseQueryVO.getRoadIds());
        }
        rescueQueryWrapper.eq(BizRescueInfo::getRescueStatus, 2);
        // MyBatis-Plus between renders SQL BETWEEN, which includes both the start and the end
        // time.
        rescueQueryWrapper.between(BizRescueInfo::getRescueTime, openBaseQueryVO.getStartTime(), openBaseQueryVO.getEndTime());

        List<BizRescueInfo> rescueInfos = rescueInfoManager.list(rescueQueryWrapper);
        if (CollectionUtils.isNotEmpty(rescueInfos)) {
            for (BizRescueInfo rescueInfo : rescueInfos) {
                vos.add(new OpenBaseListVO(rescueInfo.getId(), rescueInfo.getLng(), rescueInfo.getLat()));
            }
        }

        return new CommonResult<>(true, "获取成功！", vos);
    }

    @Override
    public CommonResult<List<OpenBaseListVO>> getPointPatrol(OpenBaseQueryDTO openBaseQueryVO) {
        // Passes stationary type 1; getPointRescue is the same except that it passes type 2.
        List<OpenBaseListVO> vos = getBaseRescues(openBaseQueryVO, 1);
        return new CommonResult<>(true, "获取成功！", vos);
    }

    @Override
    public CommonResult<List<OpenBaseListVO>> getPointRescue(OpenBaseQueryDTO openBaseQueryVO) {
        List<OpenBaseListVO> vos = getBaseRescues(openBaseQueryVO, 2);
        return new CommonResult<>(true, "获取成功！", vos);
    }

    @Override
    public CommonResult<List<BaseCarVO>> getCarPatrol(OpenBaseQueryDTO openBaseQueryVO) {
        List<BaseCarVO> vos = getBaseCar(openBaseQueryVO, 1);
        return new CommonResult<>(true, "获取成功！", vos);
    }

    @Override
    public CommonResult<List<BaseCarVO>> getCarRescue(OpenBaseQueryDTO openBaseQueryVO) {
        List<BaseCarVO> vos = getBaseCar(openBaseQueryVO, 2);
        return new CommonResult<>(true, "获取成功！", vos);
    }

    @Override
    public CommonResult<List<BizElectronicFenec>> getRescueRegion(OpenBaseQueryDTO openBaseQueryVO) {
        List<BizElectronicFenec> electronicFenecs = new ArrayList<>();
        // With no teams, the fence query is skipped and the empty list is returned. This also
        // avoids building an IN clause with no values, which SQL rejects.
        List<BizBaseTeam> baseTeams = openCountManager.getBaseTeams(openBaseQueryVO);
        if (CollectionUtils.isNotEmpty(baseTeams)) {
            LambdaQueryWrapper<BizElectronicFenec> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(BizElectronicFenec::getIsDele, "0");
            wrapper.in(BizElectronicFenec::getTeamId, baseTeams.stream().map(BizBaseTeam::getId).collect(Collectors.toList()));
            electronicFenecs = electronicFenecManager.list(wrapper);
        }
        return new CommonResult<>(true, "获取成功！", electronicFenecs);
    }

    /**
     * Returns early with an empty list when there are no cars or no vehicle cameras. Otherwise it
     * looks up each car's plate in the plate-to-cameras map, and drops a car whose plate matches
     * no camera name or whose cameras are all offline.
     */
    private List<BaseCarVO> getBaseCar(OpenBaseQueryDTO openBaseQueryVO, Integer type) {
        List<BaseCarVO> vos = new ArrayList<>();
        List<BizBaseCar> cars = openCountManager.getBaseCars(openBaseQueryVO, type);
        if (CollectionUtils.isEmpty(cars)) {
            return vos;
        }
        List<BizVideoMonitorPointInfo> pointInfos = getVehicleCameras();
        if (CollectionUtils.isEmpty(pointInfos)) {
            return vos;
        }
        Map<String, List<BizVideoMonitorPointInfo>> carNumberMap = groupByCarNumber(pointInfos);

        for (BizBaseCar car : cars) {
            // The match is exact string equality between the car's carNumber and the plate text
            // cut from a camera name by groupByCarNumber.
            if (carNumberMap.containsKey(car.getCarNumber())) {
                // 该车辆存在摄像头
                List<BizVideoMonitorPointInfo> pointInfoList = carNumberMap.get(car.getCarNumber());

                // 查询在线摄像头数量
                long olineNum = pointInfoList.stream().filter(e -> e.getStatus() == 1).count();

                // Status 1 counts as online, the same code getBaseCarVO checks before reading GPS.
                if (olineNum > 0) {
                    // 存在在线摄像头，才展示该车
                    BaseCarVO vo = getBaseCarVO(car, pointInfoList);
                    vos.add(vo);
                }
            }
        }


        return vos;
    }

    private List<OpenBaseListVO> getBaseRescues(OpenBaseQueryDTO openBaseQueryVO, Integer type) {
        List<OpenBaseListVO> vos = new ArrayList<>();
        LambdaQueryWrapper<BizBaseStationary> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizBaseStationary::getIsDele, "0");
        wrapper.eq(BizBaseStationary::getType, type);
        if (CollectionUtils.isNotEmpty(openBaseQueryVO.getRoadIds())) {
            wrapper.in(BizBaseStationary::getRoadId, openBaseQueryVO.getRoadIds());
        }

        List<BizBaseStationary> baseRescues = baseRescueManager.list(wrapper);
        if (CollectionUtils.isNotEmpty(baseRescues)) {
            for (BizBaseStationary baseRescue : baseRescues) {
                // The null check keeps a missing coordinate as null instead of calling toString on
                // null.
                String lng = baseRescue.getLng() == null ? null : baseRescue.getLng().toString();
                String lat = baseRescue.getLat() == null ? null : baseRescue.getLat().toString();
                vos.add(new OpenBaseListVO(baseRescue.getId(), lng, lat));

            }
        }
        return vos;
    }

    /**
     * 获取名称包含“车载”或者“-云台”或者“布控球”的摄像头
     */
    private List<BizVideoMonitorPointInfo> getVehicleCameras() {
        LambdaQueryWrapper<BizVideoMonitorPointInfo> pointInfoWrapper = new LambdaQueryWrapper<>();
        // The or() calls join the three LIKE conditions, so a name containing any one keyword
        // matches. Offline cameras are returned too and are filtered later in getBaseCar.
        pointInfoWrapper.like(BizVideoMonitorPointInfo::getName, "车载").or()
                .like(BizVideoMonitorPointInfo::getName, "-云台").or()
                .like(BizVideoMonitorPointInfo::getName, "布控球");

        return videoMonitorPointInfoManager.list(pointInfoWrapper);

    }

    // 按摄像头名称中的车牌号分组
    public Map<String, List<BizVideoMonitorPointInfo>> groupByCarNumber(List<BizVideoMonitorPointInfo> pointInfos) {
        // A plate is one CJK character in U+4E00..U+9FA5 followed by 5 to 7 uppercase letters or
        // digits. find() takes the first such run, and the quantifier is greedy, e.g. 粤B12345678
        // yields the key 粤B123456.
        String carPlateRegex = "[\u4E00-\u9FA5][A-Z0-9]{5,7}";

        // 定义类型提取的正则表达式
        String typeRegex = "(车载|云台|布控球)"; // 需要提取的类型关键词

        // Lists keep the query's camera order, which getBaseCarVO relies on when picking the first
        // online camera for the position. The kind regex takes the first keyword that appears in
        // the name and matches 云台 with or without a hyphen.
        Map<String, List<BizVideoMonitorPointInfo>> carNumberPointMap = new HashMap<>();

        for (BizVideoMonitorPointInfo pointInfo : pointInfos) {
            // A camera whose name holds no plate pattern is left out of the map.
            String name = pointInfo.getName();
            
            // 提取车牌号
            Matcher matcher = Pattern.compile(carPlateRegex).matcher(name);

            // 如果匹配到车牌号
            if (matcher.find()) {
                String carNumber = matcher.group();

                // 提取类型信息
                Matcher typeMatcher = Pattern.compile(typeRegex).matcher(name);
                // The kind is written into the passed-in entity's statusName, which getBaseCarVO
                // reads back as cameraType. A name with no keyword keeps whatever statusName it
                // already had.
                if (typeMatcher.find()) {
                    String type = typeMatcher.group(); // 获取匹配到的类型

                    // 类型存入 statusName
                    pointInfo.setStatusName(type);
                }

                // 将点加入到对应车牌号的列表中
                carNumberPointMap
                        .computeIfAbsent(carNumber, k -> new ArrayList<>())
                        .add(pointInfo);
            }
        }

        return carNumberPointMap;
    }

    /**
     * Lists every camera of the car, online or not. The position comes from the first online
     * camera, in list order, whose Redis key car:gps:<deviceIndexCode> holds a non-empty string.
     * If none does, lng and lat stay null.
     */
    private BaseCarVO getBaseCarVO(BizBaseCar car, List<BizVideoMonitorPointInfo> pointInfoList) {
        BaseCarVO vo = new BaseCarVO();
        vo.setId(car.getId());
        vo.setCarNumber(car.getCarNumber());

        // One entry is added per camera, so the list size equals the size of pointInfoList.
        List<CameraInfoDTO> cameraInfos = new ArrayList<>();

        // 一个车辆可能对应多个摄像头，车辆位置取第一个在redis中有GPS信息的在线摄像头
            for (BizVideoMonitorPointInfo bizVideoMonitorPointInfo : pointInfoList) {
                // 遍历摄像头，存入摄像头列表
                
                CameraInfoDTO cameraInfo = new CameraInfoDTO();
                cameraInfo.setId(bizVideoMonitorPointInfo.getId());
                cameraInfo.setName(bizVideoMonitorPointInfo.getName());
                cameraInfo.setStatus(bizVideoMonitorPointInfo.getStatus());
                cameraInfo.setCameraType(bizVideoMonitorPointInfo.getStatusName());
                cameraInfos.add(cameraInfo);

                // 在线
                if (1 == bizVideoMonitorPointInfo.getStatus()) {
                    // Only online cameras reach this point, so offline cameras never supply a
                    // position.
                    String device = bizVideoMonitorPointInfo.getDeviceIndexCode();
                    Object carGpsObj = redisUtil.get("car:gps:" + device);
                    // 更新车载经纬度 如果有多个在线的摄像头，取第一个在线
                    if (ObjectUtils.isNotEmpty(carGpsObj)) {
                        // The value is cast to String, so the Redis entry must hold a string.
                        String loc = (String) carGpsObj;
                        if (StringUtils.isNotEmpty(loc)) {

                            // Once both coordinates are set, later online cameras are still listed
                            // but do not change the position.
                            if (vo.getLng() == null || vo.getLat() == null) {
                                // The value splits on '-' into latitude first, then longitude.
                                // Each part is cut to 9 characters, not 9 decimals:
                                // 30.1234567890-120.9876543210 gives lat 30.123456 and lng
                                // 120.98765.
                                String[] locArr = loc.split("-");
                                // 经纬度过长时截断为9位
                                String latitude = locArr[0];
                                String longitude = locArr[1];
                                vo.setLat(latitude.length() > 9 ? latitude.substring(0, 9) : latitude);
                                vo.setLng(longitude.length() > 9 ? longitude.substring(0, 9) : longitude);
                            }

                        }
                    }
                }
            }

        vo.setCameraInfos(cameraInfos);

        return vo;
    }
}
