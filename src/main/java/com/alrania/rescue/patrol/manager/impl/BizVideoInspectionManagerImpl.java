/*
 * Handles video inspection records in three ways: batch saving, importing them from an uploaded
 * Excel sheet, and exporting them as a downloadable Excel workbook. Import parses the first sheet
 * into records and drops rows with no road name. It then turns each text time into a LocalTime and
 * returns the records without saving them. Export takes the page rows from the inherited query and
 * passes them to exportByTemplate. That method groups records into one row per date and hour, with
 * a five-column group per road name; formatTime and getCheckMark shape the cell text.
 */
package com.alrania.rescue.patrol.manager.impl;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;

import com.alibaba.excel.EasyExcel;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.monitor.utils.EmptyHandler;
import com.alrania.rescue.patrol.dao.BizVideoInspectionDao;
import com.alrania.rescue.patrol.dto.InspectionRow;
import com.alrania.rescue.patrol.dto.RegionInspection;
import com.alrania.rescue.patrol.manager.BizVideoInspectionManager;
import com.alrania.rescue.patrol.model.BizVideoInspection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 视频巡查记录 Manager实现
 *
 */
@Service
public class BizVideoInspectionManagerImpl extends BaseManagerImpl<BizVideoInspectionDao, BizVideoInspection> implements BizVideoInspectionManager {

    private static final Logger log = LoggerFactory.getLogger(BizVideoInspectionManagerImpl.class);



    /**
     * Splits the input into batches of 20 and saves each in this method's transaction, e.g. 45
     * records give batches of 20, 20 and 5. An empty list saves nothing and returns success.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> batchSave(List<BizVideoInspection> bizVideoInspections) {
        // 分批处理
        List<List<BizVideoInspection>> partitionedList = new ArrayList<>();
        int batchSize = 20;
        for (int i = 0; i < bizVideoInspections.size(); i += batchSize) {
            int end = Math.min(i + batchSize, bizVideoInspections.size());
            // subList returns a view backed by the caller's list.
            partitionedList.add(bizVideoInspections.subList(i, end));
        }
        // 依次保存每一批数据，全部保存后检查结果
        boolean saved = true;
        for (List<BizVideoInspection> sublist : partitionedList) {
            // The non-short-circuit &= still saves every batch after one fails. A failure is
            // returned as a result, not thrown, so the rollbackFor setting does not undo the
            // batches already written.
            saved &= saveBatch(sublist);
        }
        if (!saved) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,null);
        }
        return new CommonResult<>();
    }

    /**
     * Returns a failure result with a fixed message if the file cannot be read or parsed. A time
     * that fails to parse is only logged, and that row is kept with its inspection time unset.
     */
    @Override
    public CommonResult<List<BizVideoInspection>> importVideoInspection(MultipartFile file) {
        //Excel参数设置
        ImportParams params = new ImportParams();
        // One title row plus one header row means data starts on the third row of the sheet.
        params.setTitleRows(1); //表格标题行数,默认0
        params.setHeadRows(1); //表头行数,默认1   如果有多行表头，默认读取最后一行
        params.setStartSheetIndex(0); //sheet位置
        params.setSheetNum(1); //设置需要导入的sheet数，默认1
        params.setVerifyHandler(new EmptyHandler());
        List<BizVideoInspection> bizVideoInspections;
        try (InputStream inputStream = file.getInputStream()) {
            long startTime = System.currentTimeMillis();
            log.info("导入视频巡检记录解析Excel数据开始");
            ExcelImportResult<BizVideoInspection> result = ExcelImportUtil.importExcelMore(inputStream, BizVideoInspection.class, params);
            long endTime = System.currentTimeMillis()-startTime;
            log.info("导入视频巡检记录解析Excel数据开始完毕！耗时：{} 毫秒",endTime);
            // With a verify handler set, rows rejected by EmptyHandler go to the import result's
            // fail list, which this method never reads.
            bizVideoInspections = result.getList();
        } catch (Exception e) {
            log.error("导入排班信息解析失败,errorMsg:{}",e.getMessage());
            return new CommonResult<>(false,"导入失败，请检查文件格式或联系管理员！");
        }
        Iterator<BizVideoInspection> iterator = bizVideoInspections.iterator();
        while (iterator.hasNext()) {
            BizVideoInspection inspection = iterator.next();
            // 检查 RoadName 是否为空
            if (StringUtil.isEmpty(inspection.getRoadName())) {
                // Removing through the iterator is what allows deleting during the loop; removing
                // from the list directly would make the next next() call throw
                // ConcurrentModificationException.
                iterator.remove();
                continue;
            }
            // The try is per row, so one bad time only loses that row's time. A null time string
            // throws here and is caught the same way. A single-digit hour such as "8:30" is not
            // padded (length 4) and fails the two-digit HH pattern.
            try {
                //将巡检时间字符串转换为LocalTime
                String inspectionTimeStr = inspection.getInspectionTimeStr();
                //若巡检时间格式为 HH:mm，则增加:00
                if (inspectionTimeStr.length() == 5) {
                    inspectionTimeStr = inspectionTimeStr + ":00";
                }
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
                LocalTime inspectionTime = LocalTime.parse(inspectionTimeStr, formatter);
                inspection.setInspectionTime(inspectionTime);
            } catch (Exception e) {
                log.error("巡检时间转换失败，Time：{},errorMsg:{}", inspection.getInspectionTimeStr(), e.getMessage());
            }
        }
        //返回EX处理好的数据
        return new CommonResult<>(true,"导入成功！",bizVideoInspections);
    }

    /**
     * An empty result writes nothing, so the response gets no headers or file body.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void exportVideoInspection(QueryFilter<BizVideoInspection> queryFilter, HttpServletResponse response) {
        PageList<BizVideoInspection> query = query(queryFilter);
        List<BizVideoInspection> list = query.getRows();
        if (CollectionUtils.isNotEmpty(list)) {
            exportByTemplate(response, list);
        }
    }

    public void exportByTemplate(HttpServletResponse response, List<BizVideoInspection> inspectionList) {
        // The sorted, distinct, non-empty road names fix the order of the column groups, and both
        // the header loop and the data loop iterate this same list.
        List<String> regionList = inspectionList.stream()
                .map(BizVideoInspection::getRoadName)
                .filter(StringUtil::isNotEmpty)
                .distinct()
                .sorted()
                .collect(Collectors.toList());

        // Records are bucketed by hour, for example times 08:10 and 08:45 on the same day share
        // the key ending "08点". A null time falls back to midnight, giving "00点"; a null date
        // would throw.
        DateTimeFormatter hourFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH点");
        // The key pattern is fixed-width and zero-padded, so the TreeMap's string order is also
        // chronological order of the rows.
        Map<String, InspectionRow> rowMap = new TreeMap<>();

        for (BizVideoInspection item : inspectionList) {
            String key = item.getInspectionDate()
                    .atTime(Optional.ofNullable(item.getInspectionTime()).orElse(LocalTime.MIDNIGHT))
                    .format(hourFormatter);

            rowMap.putIfAbsent(key, new InspectionRow());
            InspectionRow row = rowMap.get(key);
            row.setDate(key);

            RegionInspection regionData = new RegionInspection();
            regionData.setTime(formatTime(item.getInspectionTime()));
            regionData.setRoad(item.getPlaceName());
            regionData.setResult(getCheckMark(item.getInspectionResult()));
            regionData.setRecord(item.getResultRecord());
            regionData.setUser(item.getRecordUser());

            // A later record for the same road in the same hour overwrites the earlier one.
            // Records with an empty road name are stored but never written, since regionList
            // excludes them, though their hour row still appears.
            row.getRegionDataMap().put(item.getRoadName(), regionData);
        }

        // 构建表头
        List<List<String>> head = new ArrayList<>();
        List<String> dateTimeHeader = new ArrayList<>();
        dateTimeHeader.add("日期时间");
        head.add(dateTimeHeader);

        // Each head entry is one column's header path: the region name on top, the field name
        // below. This gives five columns per region, in the same order the data loop fills them.
        for (String region : regionList) {
            List<String> timeHeader = new ArrayList<>();
            timeHeader.add(region);
            timeHeader.add("时间");
            head.add(timeHeader);

            List<String> placeHeader = new ArrayList<>();
            placeHeader.add(region);
            placeHeader.add("地点");
            head.add(placeHeader);

            List<String> resultHeader = new ArrayList<>();
            resultHeader.add(region);
            resultHeader.add("巡查结果");
            head.add(resultHeader);

            List<String> recordHeader = new ArrayList<>();
            recordHeader.add(region);
            recordHeader.add("异常记录");
            head.add(recordHeader);

            List<String> userHeader = new ArrayList<>();
            userHeader.add(region);
            userHeader.add("记录人");
            head.add(userHeader);
        }

        // 构建数据行
        List<List<Object>> dataList = new ArrayList<>();
        for (InspectionRow row : rowMap.values()) {
            List<Object> rowData = new ArrayList<>();
            rowData.add(row.getDate());

            for (String region : regionList) {
                // A region with no record in this hour gets an empty RegionInspection, so its five
                // cells are written as blanks and the columns stay aligned.
                RegionInspection reg = row.getRegionDataMap().getOrDefault(region, new RegionInspection());
                rowData.add(Optional.ofNullable(reg.getTime()).orElse(""));
                rowData.add(Optional.ofNullable(reg.getRoad()).orElse(""));
                rowData.add(Optional.ofNullable(reg.getResult()).orElse(""));
                rowData.add(Optional.ofNullable(reg.getRecord()).orElse(""));
                rowData.add(Optional.ofNullable(reg.getUser()).orElse(""));
            }

            dataList.add(rowData);
        }

        try {
            // URLEncoder turns spaces into '+', which browsers do not read back as spaces in a
            // download name, so they are rewritten as %20.
            String fileName = URLEncoder.encode("视频巡查记录", "UTF-8").replaceAll("\\+", "%20");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            response.setHeader("Content-disposition", "attachment;filename=" + fileName + ".xlsx");

            EasyExcel.write(response.getOutputStream())
                    .head(head)
                    .sheet("记录")
                    .doWrite(dataList);
        } catch (IOException e) {
            // Any IOException is rethrown unchecked, after the response headers may already have
            // been set.
            throw new RuntimeException("导出失败", e);
        }
    }

    /**
     * Seconds are dropped, for example 08:05:30 becomes "08:05"; a null time gives an empty cell.
     */
    private String formatTime(LocalTime time) {
        return time != null ? time.format(DateTimeFormatter.ofPattern("HH:mm")) : "";
    }

    /**
     * Only "1" and "2" map to marks; any other value, including null, leaves the result cell
     * empty.
     */
    private String getCheckMark(String result) {
        return "1".equals(result) ? "√" : "2".equals(result) ? "X" : "";
    }

}
