/*
 * Turns early-warning records into call-response rows, and exports stored call-response rows to an
 * Excel file. intoBase pages warnings through the early-warning manager and copies each one into a
 * new unsaved row. It fills the province from the org reflection table and splits the issuing unit
 * out of the warning text. export pages this table with the caller's filter and maps level and
 * type codes to dictionary names. It then hands the rows to exportExcelWorkbook, which fills a
 * template workbook and writes it to the HTTP response.
 */
package com.alrania.rescue.monitor.manager.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizOrgReflection;
import com.alrania.rescue.monitor.dao.BizEarlyWarningCallManagementDao;
import com.alrania.rescue.monitor.manager.BizEarlyWarningCallManagementManager;
import com.alrania.rescue.monitor.manager.BizEarlyWarningManagementManager;
import com.alrania.rescue.monitor.model.BizEarlyWarningCallManagement;
import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;
import com.alrania.rescue.monitor.vo.CallBaseVO;
import com.alrania.rescue.monitor.vo.EarlyCallWarningExportVo;
import com.alrania.sysConfig.persistence.manager.SysDictionaryDetailManager;
import com.alrania.sysConfig.vo.DictionaryDetailVo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：预警叫应 管理层接口实现类
 * </pre>
 */
@Service
public class BizEarlyWarningCallManagementManagerImpl extends BaseManagerImpl<BizEarlyWarningCallManagementDao, BizEarlyWarningCallManagement> implements BizEarlyWarningCallManagementManager {

    @Resource
    BizEarlyWarningManagementManager managementManager;
    @Resource
    SysDictionaryDetailManager sysDictionaryDetailManager;
    @Resource
    BizOrgReflectionManager orgReflectionManager;

    @Override
    public PageList<BizEarlyWarningCallManagement> intoBase(QueryFilter<BizEarlyWarningManagement> queryFilter) {
        // Adds to the caller's filter, so only warnings whose WARNING_VALUE_ equals "07" are
        // converted; the filter object itself stays changed for any later use.
        queryFilter.addFilter("WARNING_VALUE_", "07", QueryOP.EQUAL);
        PageList<BizEarlyWarningManagement> earlyPage = managementManager.query(queryFilter);
        PageList<BizEarlyWarningCallManagement> callPage = new PageList<>();
        List<BizEarlyWarningCallManagement> callManagementList = new ArrayList<>();
        List<BizEarlyWarningManagement> rows = earlyPage.getRows();
        // No warnings gives an empty page with no page, size or total set.
        if (rows == null || rows.isEmpty()) {
            return callPage;
        } else {
            LambdaQueryWrapper<BizOrgReflection> wrapper = new LambdaQueryWrapper<>();
            // An empty wrapper loads every reflection row. They are grouped by road id once, so
            // each warning's province is a map lookup. Rows without a road id are dropped first
            // because groupingBy rejects null keys.
            List<BizOrgReflection> orgReflections = orgReflectionManager.list(wrapper);
            Map<String, List<BizOrgReflection>> listMap = orgReflections.stream().filter(o -> o.getRoadId() != null).collect(Collectors.groupingBy(BizOrgReflection::getRoadId));
            for (BizEarlyWarningManagement e : rows) {
                BizEarlyWarningCallManagement call = new BizEarlyWarningCallManagement();
                // Each row starts with publish status 0 and links back to its warning through
                // earlyId; the publishing device name becomes the warning channel.
                call.setPubStatus(0);
                call.setEarlyId(e.getId());
                call.setRoadId(e.getRoadId());
                call.setRoadName(e.getRoadName());
                call.setRoadCode(e.getRoadCode());
                call.setWarningTime(e.getWarningTime());
                call.setWarningLevel(e.getWarningLevel());
                call.setWarningChannel(e.getPublishDeviceName());
                call.setWarningContent(e.getWarningContent());
                call.setPegEVal(e.getPegEVal());
                call.setPegSVal(e.getPegSVal());
                call.setLng(e.getLng());
                call.setLat(e.getLat());
                call.setWarningType(e.getWarningType());
                call.setWarningValue(e.getWarningValue());
                call.setRegionalCode(e.getRegionalCode());
                call.setRegionalName(e.getRegionalName());
                if (listMap != null) {
                    // The province comes from the first reflection row for the same road; with no
                    // match it stays unset.
                    List<BizOrgReflection> reflectionList = listMap.get(e.getRoadId());
                    if (reflectionList != null && !reflectionList.isEmpty()) {
                        call.setProvince(reflectionList.get(0).getProvince());
                    }
                }
                // The lazy pattern captures the text from the start up to and including the first
                // 气象台. Example: content "XX市气象台发布…" gives unit "XX市气象台" and range "XX市". Content
                // without 气象台 leaves both unset.
                String regex = "^(.*?气象台)";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(e.getWarningContent());
                if (matcher.find()) {
                    String group = matcher.group(1);
                    if (StringUtils.isNotEmpty(group)) {
                        call.setWarningUnit(group);
                        call.setWarnRange(group.replace("气象台", ""));
                    }
                }
                callManagementList.add(call);
            }
            // Paging data comes from the warning query, so page, size and total describe the
            // warnings, which match the converted rows one to one.
            callPage.setPage(earlyPage.getPage());
            callPage.setPageSize(earlyPage.getPageSize());
            callPage.setTotal(earlyPage.getTotal());
            callPage.setRows(callManagementList);
            return callPage;
        }
    }

    @Override
    public void export(HttpServletResponse response, QueryFilter<BizEarlyWarningCallManagement> queryFilter) throws Exception {
        PageList<BizEarlyWarningCallManagement> query = this.query(queryFilter);
        List<BizEarlyWarningCallManagement> rows = query.getRows();
        // Only a null row list throws; an empty list still produces a workbook with no data rows.
        if (Objects.isNull(rows)) {
            throw new RuntimeException("无数据导出");
        }
        List<EarlyCallWarningExportVo> voList = new ArrayList<>();
        int num = 1;
        // Both dictionaries map a code string to its detail. Level and type are looked up by their
        // toString value, and a code with no entry leaves that column blank.
        Map<String, DictionaryDetailVo> yjdj = sysDictionaryDetailManager.getTextByMap("yxjc-yjdj");
        Map<String, DictionaryDetailVo> yjlx = sysDictionaryDetailManager.getTextByMap("yjlxdm");
        for (BizEarlyWarningCallManagement e : rows) {
            EarlyCallWarningExportVo exportVo = new EarlyCallWarningExportVo();
            if (yjdj != null && e.getWarningLevel() != null && yjdj.get(e.getWarningLevel().toString()) != null) {
                DictionaryDetailVo detailVo = yjdj.get(e.getWarningLevel().toString());
                exportVo.setWarningLevel(detailVo.getName());
            }
            if (yjlx != null && e.getWarningValue() != null && yjlx.get(e.getWarningValue().toString()) != null) {
                DictionaryDetailVo detailVo = yjlx.get(e.getWarningValue().toString());
                exportVo.setWarningValue(detailVo.getName());
            }
            if (e.getWarningTime() != null) {
                // The pattern gives a 24-hour time to the second; a null time leaves the column
                // blank.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                String formattedDate = e.getWarningTime().format(formatter);
                exportVo.setWarningTime(formattedDate);
            }
            // No is a 1-based running number in export order, independent of the rows' ids.
            exportVo.setNo(num);
            exportVo.setProvince(e.getProvince());
            exportVo.setRoadName(e.getRoadName());
            exportVo.setWarningChannel(e.getWarningChannel());
            exportVo.setWarningName(e.getWarningName());
            exportVo.setWarningUnit(e.getWarningUnit());
            exportVo.setWarnRange(e.getWarnRange());
            // Only the string "1" prints 是 (yes); null or any other value prints 否 (no).
            exportVo.setResponseMechanism(e.getResponseMechanism() != null && e.getResponseMechanism().equals("1") ? "是" : "否");
            exportVo.setControlThreshold(e.getControlThreshold());
            exportVo.setWaterContent(e.getWaterContent());
            exportVo.setTakeAction(e.getTakeAction());
            exportVo.setControlSituation(e.getControlSituation());
            exportVo.setPublishSituation(e.getPublishSituation());
            exportVo.setPeopleSituation(e.getPeopleSituation());
            exportVo.setCarSituation(e.getCarSituation());
            exportVo.setInspectMileage(e.getInspectMileage());
            exportVo.setPresetsTeamSituation(e.getPresetsTeamSituation());
            exportVo.setPresetsPeopleSituation(e.getPresetsPeopleSituation());
            exportVo.setPresetsCarSituation(e.getPresetsCarSituation());
            exportVo.setPresetsGoodsSituation(e.getPresetsGoodsSituation());
            num++;
            voList.add(exportVo);
        }
        // The template reads the rows under the key list.
        Map<String, Object> map = new HashMap<>(3);
        map.put("list", voList);
        TemplateExportParams params = new TemplateExportParams("model/callWarnExport.xlsx");
        String fileName = "预警叫应信息导出.xlsx";
        exportExcelWorkbook(fileName, params, map, response);
    }

    @Override
    public CallBaseVO getCallBase(String roadId) {
        // Delegates straight to the mapper with the given road id.
        return baseMapper.getCallBase(roadId);
    }

    /**
     * Builds the workbook from the template and streams it into the response. Any failure while
     * building or writing is rethrown unchecked. A failure to flush or close the stream also
     * throws.
     */
    public void exportExcelWorkbook(String fileName, TemplateExportParams params, Map<String, Object> map, HttpServletResponse response) {
        OutputStream os = null;
        // The workbook is closed by try-with-resources before the finally block flushes and closes
        // the response stream.
        try (Workbook workbook = ExcelExportUtil.exportExcel(params, map)) {
            // The name is URL-encoded as UTF-8 so the non-ASCII file name survives in headers;
            // URLEncoder turns spaces into plus signs.
            fileName = URLEncoder.encode(fileName, "utf-8");
            response.setContentType("application/vnd.ms-excel");
            // Exposing Content-Disposition, and repeating the name in a fileName header, lets
            // browser scripts on another origin read the download name.
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.setHeader("Content-Disposition", "attachment; filename=" + fileName);
            response.addHeader("fileName", fileName);
            os = response.getOutputStream();
            workbook.write(os);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException closeException) {
                    throw new RuntimeException("文件流关闭失败！");
                }
            }
        }
    }
}
