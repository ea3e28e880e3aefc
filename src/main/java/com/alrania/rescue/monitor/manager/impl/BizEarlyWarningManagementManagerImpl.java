/*
 * Manages road early-warning records. Create, save, update and updateById first fill longitude and
 * latitude from the road code and start stake. importExcel stamps spreadsheet rows with one road
 * and area, and export writes filtered rows into an Excel template. cyWeather polls a weather API
 * for each road-linked region and drops alerts whose IDs are already known, from Redis or else the
 * last three months in the database. It saves the new alerts in batches, builds linked call
 * records, refreshes the cache and sends a WebSocket notice. Warnings must be saved before their
 * call records are built, because each call copies the warning's id.
 */
package com.alrania.rescue.monitor.manager.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.redis.util.RedisUtil;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizOrgReflection;
import com.alrania.rescue.common.util.PointUtil;
import com.alrania.rescue.monitor.dao.BizEarlyWarningManagementDao;
import com.alrania.rescue.monitor.dto.EarlyWarningConfirmationDto;
import com.alrania.rescue.monitor.eunms.AlertColor;
import com.alrania.rescue.monitor.eunms.RefreshType;
import com.alrania.rescue.monitor.manager.BizEarlyWarningCallManagementManager;
import com.alrania.rescue.monitor.manager.BizEarlyWarningManagementManager;
import com.alrania.rescue.monitor.model.BizEarlyWarningCallManagement;
import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;
import com.alrania.rescue.monitor.utils.MessageUtil;
import com.alrania.rescue.monitor.vo.EarlyWarningExportVo;
import com.alrania.rescue.monitor.vo.MonitorRegionalVo;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.model.Org;
import com.alrania.sysConfig.persistence.manager.SysDictionaryDetailManager;
import com.alrania.sysConfig.vo.DictionaryDetailVo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 预警管理管理类
 */
@Service
public class BizEarlyWarningManagementManagerImpl extends BaseManagerImpl<BizEarlyWarningManagementDao, BizEarlyWarningManagement> implements BizEarlyWarningManagementManager {

    /**
     * Turns a road code, stake number and direction into a JSON point; used only by setLngAndLat.
     */
    @Resource
    private PointUtil pointUtil;
    /**
     * Road and org lookups used by importExcel to copy names and codes onto every imported row.
     */
    @Resource
    private BizBaseRoadManager roadManager;
    @Resource
    private RescueOrgManager orgManager;
    /**
     * Supplies the code-to-label dictionaries that export uses for direction, level and type.
     */
    @Resource
    private SysDictionaryDetailManager sysDictionaryDetailManager;
    /**
     * Saves the call records that bathSaveCallEarly builds for newly fetched weather warnings.
     */
    @Resource
    private BizEarlyWarningCallManagementManager callManagementManager;
    /**
     * Road-to-province mappings, read by cyWeather and getRegional.
     */
    @Resource
    private BizOrgReflectionManager orgReflectionManager;
    /**
     * Holds the cached list of known alert IDs under CACHE_KEY.
     */
    @Resource
    private RedisUtil redisUtil;
    /**
     * Base URL of the weather API; processRegion appends the version, key, coordinates and
     * PARAMETERS.
     */
    @Value("${caiyun.url}")
    private String caiyunUrl;


    private static final String API_KEY = "YOUR_CAIYUN_API_KEY";
    /**
     * Query string appended to every weather request so that the response includes alerts.
     */
    private static final String PARAMETERS = "?alert=true&hourlysteps=2";
    private static final String CACHE_KEY = "bpm:early";
    /**
     * 172800 = 2 × 24 × 3600, so the alert-ID cache expires two days after cyWeather last wrote
     * it.
     */
    private static final int CACHE_EXPIRE_TIME = 172800; // 2天的秒数
    /**
     * Chunk size for saveWarningsInBatches; 1203 warnings become chunks of 500, 500 and 203.
     */
    private static final int BATCH_SIZE = 500;

    @Override
    public void create(BizEarlyWarningManagement bizEarlyWarningManagement) {
        setLngAndLat(bizEarlyWarningManagement);
        super.create(bizEarlyWarningManagement);
    }

    @Override
    public boolean save(BizEarlyWarningManagement bizEarlyWarningManagement) {
        setLngAndLat(bizEarlyWarningManagement);
        return super.save(bizEarlyWarningManagement);
    }

    @Override
    public void update(BizEarlyWarningManagement bizEarlyWarningManagement) {
        setLngAndLat(bizEarlyWarningManagement);
        super.update(bizEarlyWarningManagement);
    }

    @Override
    public boolean updateById(BizEarlyWarningManagement bizEarlyWarningManagement) {
        setLngAndLat(bizEarlyWarningManagement);
        return super.updateById(bizEarlyWarningManagement);
    }

    /**
     * Fills lng/lat only when a start stake is present; otherwise the coordinates already on the
     * entity are left untouched. The end stake is not used.
     */
    private void setLngAndLat(BizEarlyWarningManagement bizEarlyWarningManagement) {
        String roadCode = bizEarlyWarningManagement.getRoadCode();
        String direction = bizEarlyWarningManagement.getDirection();
        String startPegVal = bizEarlyWarningManagement.getPegSVal();
        if (StringUtils.isNotEmpty(startPegVal)) {
            // Throws on a malformed stake, so callers such as importExcel abort instead of saving
            // a row without a position.
            Double stakeNum = parseStakeNumber(startPegVal);
            // Any direction other than "2", including null, is sent as "1".
            direction = "2".equalsIgnoreCase(direction) ? direction : "1";
            String locationJson = pointUtil.mappingPoint("02", roadCode, stakeNum, direction);
            if (StringUtils.isNotBlank(locationJson)) {
                Gson gson = new Gson();
                // Gson reads untyped JSON numbers as Double, which is what the Map<String, Double>
                // cast relies on. A non-numeric value fails the cast only when it is read, inside
                // the try below.
                Map<String, Double> locationMap = gson.fromJson(locationJson, Map.class);
                if (locationMap != null) {
                    try {
                        Double lng = locationMap.get("lon");
                        Double lat = locationMap.get("lat");
                        // Both coordinates must be present; a partial result leaves the old
                        // lng/lat in place.
                        if (lng != null && lat != null) {
                            bizEarlyWarningManagement.setLng(lng);
                            bizEarlyWarningManagement.setLat(lat);
                        }
                    } catch (Exception e) {
                        // Cast failures are printed, not rethrown, so the save goes ahead without
                        // new coordinates.
                        System.err.println("解析经纬度时出现错误: " + e.getMessage());
                    }
                }
            }
        }
    }

    // 解析桩号
    private Double parseStakeNumber(String pegVal) throws IllegalArgumentException {
        // 允许以 K 或 k 开头的格式
        if (!pegVal.matches("^[Kk]?\\d+([+\\-]\\d+)?$")) {
            // Accepts an optional K, digits, and then optionally one + or - followed by digits,
            // for example "K12+300", "k5-20" or "12". Anything else, including spaces or a decimal
            // point, is rejected.
            throw new IllegalArgumentException("输入的桩号不符合要求 " + pegVal);
        }
        // 移除开头的 K 或 k，并将中间的 + 或 - 替换为 .
        return Double.valueOf(pegVal.replaceAll("[Kk]", "").replaceAll("[+\\-]", "."));
    }

    /**
     * The whole import runs in one transaction, so an exception from a missing road or area, or
     * from a bad stake in any row, rolls back the batch.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean importExcel(List<BizEarlyWarningManagement> list, String roadId, String belongAreaId) {
        if (CollectionUtils.isEmpty(list)) {
            // An empty or null list returns false before any lookup, so the IDs are not validated
            // in that case.
            return false;
        }
        // 查询当前路段与区域
        BizBaseRoad bizBaseRoad = roadManager.get(roadId);

        if (bizBaseRoad == null) {
            throw new IllegalArgumentException("未找到当前路段");
        }
        Org org1 = orgManager.get(belongAreaId);
        if (org1 == null) {
            throw new IllegalArgumentException("未找到当前区域");
        }
        String roadName = bizBaseRoad.getName();
        String roadCode = bizBaseRoad.getCode();
        String orgName = org1.getName();
        String orgCode = org1.getCode();

        for (BizEarlyWarningManagement l : list) {
            l.setRoadId(roadId);
            l.setRoadName(roadName);
            l.setRoadCode(roadCode);
            l.setBelongAreaId(belongAreaId);
            l.setBelongAreaName(orgName);
            l.setBelongAreaCode(orgCode);
            // Imported rows are marked as published (1), unlike weather-fetched warnings, which
            // start at 0.
            l.setPubStatus(1);
            setLngAndLat(l);
        }
        return saveBatch(list);
    }

    @Override
    public void export(HttpServletResponse response, QueryFilter<BizEarlyWarningManagement> queryFilter) throws Exception {
        // Exports only the page that queryFilter selects, not every matching row.
        PageList<BizEarlyWarningManagement> query = this.query(queryFilter);
        List<BizEarlyWarningManagement> rows = query.getRows();
        if (Objects.isNull(rows)) {
            // Only a null row list is rejected; an empty list still produces a workbook with no
            // data rows.
            throw new RuntimeException("无数据导出");
        }
        List<EarlyWarningExportVo> voList = new ArrayList<>();
        int num = 1;
        //获取预警等级
        Map<String, DictionaryDetailVo> yjdj = sysDictionaryDetailManager.getTextByMap("yxjc-yjdj");
        //获取预警类型
        Map<String, DictionaryDetailVo> yjlx = sysDictionaryDetailManager.getTextByMap("yxjc-yjlx");
        //获取方向
        Map<String, DictionaryDetailVo> fx = sysDictionaryDetailManager.getTextByMap("yxjc-fx");

        // Codes are turned into dictionary labels. Level and type are numbers, so they are looked
        // up by toString(). A code with no dictionary entry leaves that column blank.
        for (BizEarlyWarningManagement e : rows) {
            EarlyWarningExportVo exportVo = new EarlyWarningExportVo();
            if (fx != null && e.getDirection() != null && fx.get(e.getDirection()) != null) {
                DictionaryDetailVo detailVo = fx.get(e.getDirection());
                exportVo.setDirection(detailVo.getName());
            }
            if (yjdj != null && e.getWarningLevel() != null && yjdj.get(e.getWarningLevel().toString()) != null) {
                DictionaryDetailVo detailVo = yjdj.get(e.getWarningLevel().toString());
                exportVo.setWarningLevel(detailVo.getName());
            }
            if (yjlx != null && e.getWarningType() != null && yjlx.get(e.getWarningType().toString()) != null) {
                DictionaryDetailVo detailVo = yjlx.get(e.getWarningType().toString());
                exportVo.setWarningType(detailVo.getName());
            }
            // num is a running sequence number starting at 1, in the query's row order.
            exportVo.setNo(num);
            if (e.getWarningTime() != null) {
                // 定义日期时间格式
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                // 将 LocalDateTime 格式化为字符串
                String formattedDate = e.getWarningTime().format(formatter);
                exportVo.setWarningTime(formattedDate);
            }
            exportVo.setStartPegVal(e.getPegSVal());
            exportVo.setEndPegVal(e.getPegEVal());
            exportVo.setLocationCatUncle(e.getLocationCatUncle());
            exportVo.setWarningContent(e.getWarningContent());
            exportVo.setPublishDeviceName(e.getPublishDeviceName());
            exportVo.setPublishDeviceType(e.getPublishDeviceType());
            exportVo.setNationalStandardCode(e.getNationalStandardCode());
            exportVo.setForwardObject(e.getForwardObject());
            exportVo.setRelieveWarningTime(e.getRelieveWarningTime());
            exportVo.setRegionalName(e.getRegionalName());
            exportVo.setRegionalName(e.getRegionalName());

            num++;
            voList.add(exportVo);
        }
        // The template reads rows from the "list" key, so that key name must match the template's
        // loop variable.
        Map<String, Object> map = new HashMap<>(3);
        map.put("list", voList);
        // 模板路径
        TemplateExportParams params = new TemplateExportParams("model/warnExport.xlsx");
        //文件名称
        String fileName = "预警信息导出.xlsx";

        exportExcelWorkbook(fileName, params, map, response);
    }

    /**
     * Runs in one transaction, but HTTP and parsing errors for a single region are logged and
     * swallowed in processRegion, so one failing region does not stop the others.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cyWeather() {
        // 获取所有区域信息
        List<MonitorRegionalVo> regionalAllList = baseMapper.getRegional(null);

        // 过滤并去重区域列表
        List<MonitorRegionalVo> regionalList = regionalAllList.stream()
                .filter(r -> r.getAdcode() != null && r.getRoadId() != null) // 确保地区代码与路段ID不为空
                .distinct()
                .collect(Collectors.toList());

        // Regions missing an adcode or road id are dropped. distinct() removes duplicates only as
        // far as MonitorRegionalVo's equals allows.
        if (CollectionUtils.isEmpty(regionalList)) {
            return;
        }

        // 获取已存在的预警ID集合
        Set<String> existingAlertIds = new HashSet<>(getAlertIds());

        // 存储所有新的预警信息
        List<BizEarlyWarningManagement> allNewWarnings = new ArrayList<>();

        // 遍历每个区域进行天气数据获取与处理
        for (MonitorRegionalVo region : regionalList) {
            // existingAlertIds is not updated inside this loop, so an alert returned for two
            // regions is added once for each region.
            processRegion(region, existingAlertIds, allNewWarnings);
        }

        // 如果有新的预警信息，进行批量保存
        if (!allNewWarnings.isEmpty()) {
            // Must run before bathSaveCallEarly, because each call record copies the warning's id
            // through earlyId.
            saveWarningsInBatches(allNewWarnings);

            //保存预警呼叫表
            //获取子预警数据
            List<BizEarlyWarningManagement> collect = allNewWarnings.stream().filter(m -> m.getWarningValue() == null || (m.getWarningValue() != null && !m.getWarningValue().equals("07"))).collect(Collectors.toList());
            if (!collect.isEmpty()) {
                LambdaQueryWrapper<BizOrgReflection> wrapper = new LambdaQueryWrapper<>();
                List<BizOrgReflection> orgReflections = orgReflectionManager.list(wrapper);
                // Reflections without a road id are ignored; the rest are grouped by road for the
                // province lookup.
                Map<String, List<BizOrgReflection>> listMap = orgReflections.stream().filter(o -> o.getRoadId() != null).collect(Collectors.groupingBy(BizOrgReflection::getRoadId));
                bathSaveCallEarly(collect, listMap);
            }

            // 更新Redis缓存中的告警ID列表
            existingAlertIds.addAll(allNewWarnings.stream()
                    .map(BizEarlyWarningManagement::getAlertId)
                    .collect(Collectors.toList()));
            redisUtil.set(CACHE_KEY, new ArrayList<>(existingAlertIds), CACHE_EXPIRE_TIME);

            // 发送WebSocket消息
            MessageUtil.sendWebSocketMessage(RefreshType.YJXX.toString(), "ADD", null);
        }


    }

    /**
     * Builds one unpublished call record for each warning, copying road, time, level, content,
     * stakes, region and coordinates, and using the publishing device name as the channel. The
     * whole list is then saved in one saveBatch call.
     */
    boolean bathSaveCallEarly(List<BizEarlyWarningManagement> allNewWarnings, Map<String, List<BizOrgReflection>> listMap) {
        List<BizEarlyWarningCallManagement> callManagements = new ArrayList<>();

        for (BizEarlyWarningManagement e : allNewWarnings) {
            BizEarlyWarningCallManagement call = new BizEarlyWarningCallManagement();
            call.setPubStatus(0);
            call.setEarlyId(e.getId());
            call.setRoadId(e.getRoadId());
            call.setRoadName(e.getRoadName());
            call.setRoadCode(e.getRoadCode());
            call.setWarningTime(e.getWarningTime());
            call.setWarningLevel(e.getWarningLevel());
            call.setWarningChannel(e.getPublishDeviceName());
            call.setWarningContent(e.getWarningContent());
            call.setLat(e.getLat());
            call.setLng(e.getLng());
            call.setPegEVal(e.getPegEVal());
            call.setPegSVal(e.getPegSVal());
            call.setResponseMechanism("0");
            call.setWarningType(e.getWarningType());
            call.setWarningValue(e.getWarningValue());
            call.setRegionalCode(e.getRegionalCode());
            call.setRegionalName(e.getRegionalName());
            //取区域对应省份
            if (listMap != null) {
                // The province comes from the first reflection for the warning's road; a road with
                // no mapping leaves it unset.
                List<BizOrgReflection> reflectionList = listMap.get(e.getRoadId());
                if (reflectionList != null && !reflectionList.isEmpty()) {
                    call.setProvince(reflectionList.get(0).getProvince());
                }
            }
            //单位与范围
            // 定义正则表达式，保留可能包含的数字、字母以及其他字符，直到遇到“气象台”为止
            Pattern pattern = Pattern.compile("^(.*?气象台)");
            Matcher matcher = pattern.matcher(e.getWarningContent());

            if (matcher.find()) {
                String group = matcher.group(1);
                if (StringUtils.isNotEmpty(group)) {
                    call.setWarningUnit(group);
                    call.setWarnRange(group.replace("气象台", ""));
                }
            }
            //保存
            callManagements.add(call);
        }
        return callManagementManager.saveBatch(callManagements);

    }

    @Override
    public JSONObject getRegional(String roadId) {
        JSONObject object = new JSONObject();
        // 获取所有区域信息
        List<MonitorRegionalVo> regional = baseMapper.getRegional(roadId);
        if (regional != null && !regional.isEmpty()) {

            object.put("regional", regional.stream().distinct().collect(Collectors.toList()));
        }
        //省份获取
        LambdaQueryWrapper<BizOrgReflection> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizOrgReflection::getRoadId, roadId);
        // The raw LIMIT 1 keeps getOne to a single row even when a road has several reflections.
        wrapper.last("LIMIT 1");
        BizOrgReflection orgReflection = orgReflectionManager.getOne(wrapper);
        if (orgReflection != null) {
            object.put("province", orgReflection.getProvince());
        }
        return object;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean bhConfirmation(EarlyWarningConfirmationDto dto) {
        LambdaUpdateWrapper<BizEarlyWarningManagement> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BizEarlyWarningManagement::getId, dto.getIds());
        updateWrapper.set(BizEarlyWarningManagement::getPublishDeviceName, dto.getPublishDeviceName());
        updateWrapper.set(BizEarlyWarningManagement::getPublishDeviceType, dto.getPublishDeviceType());
        updateWrapper.set(BizEarlyWarningManagement::getDirection, dto.getDirection());
        updateWrapper.set(BizEarlyWarningManagement::getPubStatus, 1);
        return this.update(updateWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean publish(BizEarlyWarningManagement e) {
        e.setPubStatus(1);
        return this.saveOrUpdate(e);
    }

    /**
     * 处理单个地区的天气预警数据
     *
     * @param region             当前地区的监测信息
     * @param existingAlertIds   已存在的预警ID集合
     * @param allNewWarnings     存储所有新的预警信息的列表
     */
    private void processRegion(MonitorRegionalVo region,
                               Set<String> existingAlertIds,
                               List<BizEarlyWarningManagement> allNewWarnings) {
        // A new HTTP client is opened and closed for each region. Any exception, including a
        // non-numeric lng/lat in Double.valueOf, is logged and the region is skipped.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            // Builds "{caiyunUrl}/v2.6/{API_KEY}/{lng},{lat}/hourly?alert=true&hourlysteps=2";
            // longitude comes before latitude.
            String url = String.format("%s/v2.6/%s/%s,%s/hourly%s", caiyunUrl,
                    API_KEY, Double.valueOf(region.getLng()), Double.valueOf(region.getLat()), PARAMETERS);
            HttpGet request = new HttpGet(url);

            try (CloseableHttpResponse response = httpClient.execute(request)) {
                int statusCode = response.getStatusLine().getStatusCode();

                // Responses other than 200 are ignored without logging, so that region yields no
                // warnings this run.
                if (statusCode == 200) {
                    String result = EntityUtils.toString(response.getEntity());
                    ObjectMapper mapper = new ObjectMapper();
                    JsonNode root = mapper.readTree(result);
                    // path() never returns null, so if any of result/alert/content is missing,
                    // isArray() is false and the region adds nothing.
                    JsonNode content = root.path("result").path("alert").path("content");

                    if (content.isArray()) {
                        for (JsonNode alertItem : content) {
                            String alertId = alertItem.path("alertId").asText();
                            if (existingAlertIds.contains(alertId)) {
                                continue; // 跳过已存在的预警
                            }
                            // 解析单条预警信息
                            BizEarlyWarningManagement warning = parseAlertItem(alertItem, region);
                            // parseAlertItem returns null on failure; that alert is skipped while
                            // the rest of the region continues.
                            if (warning != null) {
                                warning.setAlertId(alertId);
                                allNewWarnings.add(warning);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage());
        }
    }

    /**
     * 解析单个预警项并构建预警对象
     *
     * @param alertItem 预警项的JSON节点
     * @param region            当前地区的监测信息
     * @return 构建好的预警对象
     */
    private BizEarlyWarningManagement parseAlertItem(JsonNode alertItem, MonitorRegionalVo region) {
        try {
            // pubtimestamp is read as seconds since the epoch and converted in the server's
            // default time zone.
            long timestamp = alertItem.path("pubtimestamp").asLong();
            LocalDateTime dateTime = convertTimestampToLocalDateTime(timestamp);

            BizEarlyWarningManagement management = new BizEarlyWarningManagement();
            management.setRoadName(region.getRoadName());
            management.setRoadId(region.getRoadId());
            management.setRoadCode(region.getRoadCode());
            management.setWarningTime(dateTime);
            management.setWarningType(1);
            management.setPegSVal(region.getPegSVal());
            management.setPegEVal(region.getPegEVal());
            management.setRegionalCode(region.getAdcode());
            management.setRegionalName(region.getAdname());

            // 处理预警代码及级别
            String code = alertItem.path("code").asText();
            // For a code "1234", the last two characters "34" go through AlertColor to give the
            // level, and the first two, "12", become warningValue. Codes shorter than 4 characters
            // leave both unset.
            if (StringUtils.isNotEmpty(code) && code.length() >= 4) {
                String lastTwo = code.substring(code.length() - 2); //提取最后两位数字
                management.setWarningLevel(AlertColor.getNameByCode(lastTwo));
                String firstTwo = code.substring(0, 2);//提取前两位数字
                management.setWarningValue(firstTwo);
            }

            // 处理经纬度信息
            JsonNode latlon = alertItem.path("latlon");
            // The alert's latlon array is in [lat, lon] order, the reverse of the request URL.
            if (latlon.isArray() && latlon.size() >= 2) {
                double lat = latlon.get(0).asDouble();
                double lon = latlon.get(1).asDouble();
                management.setLng(lon);
                management.setLat(lat);
            }

            // 设置其他属性
            management.setLocationCatUncle(alertItem.path("location").asText());
            management.setWarningContent(alertItem.path("description").asText());
            // Every fetched warning records "中国气象APP" as its publishing device, which
            // bathSaveCallEarly later copies as the call channel.
            management.setPublishDeviceName("中国气象APP");
            management.setPubStatus(0);
            management.setData(alertItem.toString());

            return management;
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        return null;
    }

    /**
     * 获取预警ID列表，优先从Redis缓存中读取，若缓存为空则查询数据库
     *
     * @return 预警ID列表
     */
    private List<String> getAlertIds() {
        // 尝试从Redis缓存获取预警ID列表
        List<String> alertIds = (List<String>) redisUtil.get(CACHE_KEY);
        // A null or empty cache falls through to the database query. That result is not written
        // back here; cyWeather caches it only when new warnings appear.
        if (!CollectionUtils.isEmpty(alertIds)) {
            return alertIds;
        }

        // 缓存为空，从数据库查询最近三个月的预警ID
        LocalDateTime threeMonthsAgo = LocalDateTime.now().minusMonths(3);

        LambdaQueryWrapper<BizEarlyWarningManagement> wrapper = new LambdaQueryWrapper<>();
        // Only warnings from the last three months with an alertId are considered, so an older
        // alert seen again is treated as new.
        wrapper.ge(BizEarlyWarningManagement::getWarningTime, threeMonthsAgo)
                .isNotNull(BizEarlyWarningManagement::getAlertId);

        return list(wrapper).stream()
                .map(BizEarlyWarningManagement::getAlertId)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * 批量保存预警信息
     *
     * @param warnings 新的预警信息列表
     */
    private void saveWarningsInBatches(List<BizEarlyWarningManagement> warnings) {
        // subList gives views of warnings, so each chunk covers indexes i to min(i+500, size)
        // without copying.
        for (int i = 0; i < warnings.size(); i += BATCH_SIZE) {
            List<BizEarlyWarningManagement> batch = warnings.subList(
                    i,
                    Math.min(i + BATCH_SIZE, warnings.size())
            );

            try {
                // If a chunk fails, each of its rows is retried alone so that one bad row does not
                // lose the other 499. Failures in the retry are only logged.
                saveBatch(batch);
            } catch (Exception e) {
                log.error(e.getMessage());
                batch.forEach(w -> {
                    try {
                        // save here is this class's override, so it runs setLngAndLat first; a row
                        // with a start stake gets road-mapped coordinates in place of the alert's
                        // latlon.
                        save(w);
                    } catch (Exception ex) {
                        log.error(ex.getMessage());
                    }
                });
            }
        }
    }

    /**
     * 将时间戳转换为 LocalDateTime 对象
     *
     * @param timestamp 时间戳（秒）
     * @return 对应的 LocalDateTime 对象
     */
    public static LocalDateTime convertTimestampToLocalDateTime(long timestamp) {
        // Example: 0 seconds gives 1970-01-01T08:00 when the server zone is UTC+8. The same
        // instant gives a different local time in another zone.
        return Instant.ofEpochSecond(timestamp)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime();
    }

    /**
     * 导出excel的公共代码
     */
    public void exportExcelWorkbook(String fileName, TemplateExportParams params, Map<String, Object> map, HttpServletResponse response) {
        OutputStream os = null;
        // The workbook is closed by try-with-resources, while the response stream is flushed and
        // closed in finally. A failure while exporting is rethrown as "导出失败" with the cause
        // attached.
        try (Workbook workbook = ExcelExportUtil.exportExcel(params, map)) {
            // URL-encodes the name in UTF-8 so the non-ASCII file name fits in a header;
            // URLEncoder turns spaces into '+'.
            fileName = URLEncoder.encode(fileName, "utf-8");
            response.setContentType("application/vnd.ms-excel");
            // Exposing Content-Disposition lets cross-origin browser clients read the file name;
            // the custom fileName header carries the same encoded name.
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.setHeader("Content-Disposition", "attachment; filename=" + fileName);
            response.addHeader("fileName", fileName);
            os = response.getOutputStream();
            workbook.write(os);
        } catch (Exception e) {
            throw new RuntimeException("导出失败", e);
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    // A close failure replaces any earlier exception and drops the IOException
                    // cause.
                    throw new RuntimeException("文件流关闭失败！");
                }
            }
        }
    }

}
