/*
 * Lists a month's duty roster and imports roster rows from an uploaded Excel sheet.
 * findMonthArrangeInfo reads roster rows from the start date up to the first day of the next
 * month. It then loads all of their shifts in one batch and copies each shift's color and work and
 * rest times onto the result. importRankUsers parses the sheet and resolves each row's shift name
 * within the organisation. It maps the listed names to user ids through the user-center service
 * and collects the ids of existing rows for the same shift and date. Only after every row has been
 * handled does it remove those old rows and batch-save the new ones.
 */
package com.alrania.rescue.patrol.manager.impl;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;
import cn.hutool.core.bean.BeanUtil;

import com.alrania.base.exception.BaseException;
import com.alrania.base.feign.UCFeignService;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.StringUtil;
import com.alrania.base.util.time.DateFormatUtil;
import com.alrania.base.util.time.DateUtil;
import com.alrania.rescue.monitor.utils.EmptyHandler;
import com.alrania.rescue.patrol.dao.BizInspectRankUserDao;
import com.alrania.rescue.patrol.manager.BizInspectRankInfoManager;
import com.alrania.rescue.patrol.manager.BizInspectRankUserManager;
import com.alrania.rescue.patrol.model.BizInspectRankInfo;
import com.alrania.rescue.patrol.model.BizInspectRankUser;
import com.alrania.rescue.patrol.vo.BizInspectRankUserExcelVo;
import com.alrania.rescue.patrol.vo.InspectRankUserVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.text.ParseException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class BizInspectRankUserManagerImpl extends BaseManagerImpl<BizInspectRankUserDao, BizInspectRankUser> implements BizInspectRankUserManager {
    /**
     * Looks up shift definitions, by id set in the monthly view and by name during import.
     */
    @Resource
    private BizInspectRankInfoManager rankInfoManager;
    /**
     * Supplies the organisation's users, whose full names are mapped to ids during import.
     */
    @Resource
    private UCFeignService feignService;
    /**
     *  月度排班信息
     * @param startDate
     * @return
     */
    @Override
    public List<InspectRankUserVo> findMonthArrangeInfo(String startDate,String orgId,String rankGroupId) {
        // A blank start date is rejected before any parsing or querying.
        if (StringUtil.isEmpty(startDate)) {
            throw  new BaseException("请选择开始时间");
        }
        LocalDate beginDate =null;
        try {
            beginDate = DateFormatUtil.parse(startDate).toLocalDate();
        } catch (ParseException e) {
            throw new BaseException("开始时间格式不正确");
        }
        // The end is always the 1st of the following month, whatever the start day, so a start on
        // the 15th covers the 15th through the month's last day.
        LocalDate endDate = beginDate.plusMonths(1).withDayOfMonth(1);
        // The start goes to the query as the caller's raw string, while the end is the ISO
        // yyyy-MM-dd text of the computed LocalDate.
        List<BizInspectRankUser> rankUserList = baseMapper.findMonthArrangeInfo(startDate,endDate.toString(),orgId,rankGroupId);
        List<InspectRankUserVo> vos = new ArrayList<>();
        if (null !=rankUserList && rankUserList.size() >0) {
            // Rank ids are collected into a set so every referenced shift is fetched in a single
            // listByIds call instead of once per row.
            Set<String> groupIds = rankUserList.stream().map(BizInspectRankUser::getRankId).collect(Collectors.toSet());
            List<BizInspectRankInfo> rankInfos =rankInfoManager.listByIds(groupIds);
            // Grouping by id yields a list per shift, and only its first entry is used further
            // down.
            Map<String, List<BizInspectRankInfo>> rankInfoMap = rankInfos.stream().collect(Collectors.groupingBy(BizInspectRankInfo::getId));
            for (BizInspectRankUser rankUser : rankUserList) {
                InspectRankUserVo vo = new InspectRankUserVo();
                BeanUtil.copyProperties(rankUser, vo);
                List<BizInspectRankInfo> bizRankInfos =rankInfoMap.get(rankUser.getRankId());
                // A row whose shift was not found is still returned, with its copied fields but
                // without color or times.
                if (null != bizRankInfos && !bizRankInfos.isEmpty()) {
                    BizInspectRankInfo bizRankInfo = bizRankInfos.get(0);
                    vo.setMarkColor(bizRankInfo.getMarkColor());
                    vo.setWorkEndTime(bizRankInfo.getWorkEndTime());
                    vo.setWorkStartTime(bizRankInfo.getWorkStartTime());
                    vo.setRestStartTime(bizRankInfo.getRestStartTime());
                    vo.setRestEndTime(bizRankInfo.getRestEndTime());

                }
                vos.add(vo);
            }
        }

        // With no matching rows the result is an empty list, never null.
        return vos;
    }

    /**
     * 导入排班方案
     *
     * @param file 上传文件
     * @param orgId 组织
     * @return 导入结果
     */
    @Override
    public CommonResult importRankUsers(MultipartFile file, String orgId) {
        ImportParams params = new ImportParams();
        params.setTitleRows(1);  // excel内的标题所占行数
        params.setHeadRows(1);    // excel表头所占行数
        params.setStartSheetIndex(0); // sheet下标
        params.setSheetNum(1);   // sheet数量
        params.setVerifyHandler(new EmptyHandler());    // 校验合法性

        List<BizInspectRankUserExcelVo> list = null;
        try (InputStream inputStream = file.getInputStream()) {
            System.out.println("导入排班信息解析Excel数据开始");
            ExcelImportResult<BizInspectRankUserExcelVo> result = ExcelImportUtil.importExcelMore(inputStream, BizInspectRankUserExcelVo.class, params);
            System.out.println("导入排班信息解析Excel数据完毕");
            list = result.getList();
        } catch (Exception e) {
            System.out.println("导入排班信息解析失败,errorMsg:" + e.getMessage());
            throw new BaseException("导入失败，请检查文件格式或联系管理员");
        }
        // A sheet that yields no rows fails with the same message as an unreadable file.
        if (list.size() == 0) {
            throw new BaseException("导入失败，请检查文件格式或联系管理员");
        }
        // 先查询该组织，用户的班次，查询是否有相同日期的班次，如果有先进行删除，然后进行添加
        List<BizInspectRankUser> rankUsers = new ArrayList<>();
        List<String> removeIds = new ArrayList<>(); // 移除的班次
        for (BizInspectRankUserExcelVo excelVo : list) {
            // Rows with a null or empty shift name are skipped silently rather than treated as
            // errors.
            if (null == excelVo.getRankName() || "".equals(excelVo.getRankName())) {
                continue;
            }
            // 班次名称
            QueryWrapper<BizInspectRankInfo> infoQueryWrapper = new QueryWrapper<>();
            // The shift name must match a non-deleted shift of this organisation. An unknown name
            // aborts the import with the name in the message, and nothing has been written yet.
            infoQueryWrapper.eq("org_id_", orgId);
            infoQueryWrapper.eq("is_dele_", "0");
            infoQueryWrapper.eq("name_", excelVo.getRankName());
            List<BizInspectRankInfo> rankInfos = rankInfoManager.list(infoQueryWrapper);
            if (null == rankInfos || rankInfos.isEmpty()) {
                throw new BaseException("班次名称不存在-" + excelVo.getRankName());
            }
            // If several shifts share the name, the first one returned is used.
            BizInspectRankInfo rankInfo = rankInfos.get(0);
            BizInspectRankUser rankUser = new BizInspectRankUser();
            rankUser.setRankName(excelVo.getRankName());
            rankUser.setRankId(rankInfo.getId());
            rankUser.setOrgId(orgId);
            Date rankDate = excelVo.getRankDate();
            LocalDate rankDateLocal = DateUtil.asLocalDate(rankDate);
            rankUser.setRankDate(rankDateLocal);
            rankUser.setResponsName(excelVo.getResponsName());
            String userNameStr = excelVo.getUserName();
            if (StringUtil.isNotEmpty(userNameStr)) {
                // 根据正则表达式，将中文逗号、顿号、空格统一替换成英文逗号
                userNameStr = userNameStr.replaceAll("[，、\\s]+",",");
                // The user list is fetched again for every row that has user names.
                ObjectNode allOrgsUsers = feignService.getAllOrgsUsers(orgId);
                JsonNode rows = allOrgsUsers.get("rows");
                // 根据fullname获取id
                Map<String, String> userMap = new HashMap<>();
                // If two users share a full name, the later row in the response overwrites the
                // earlier id.
                for (JsonNode row : rows) {
                    ObjectNode user = (ObjectNode) row;
                    String name = user.get("fullname").asText();
                    String id = user.get("id").asText();
                    userMap.put(name, id);
                }
                // After normalisation, "A，B、C D" splits into A, B, C and D.
                List<String> nameList = Arrays.asList(userNameStr.split(","));
                List<String> userIdList = new ArrayList<>();
                for (String userName : nameList) {
                    // Names with no matching user are dropped silently, so userId can hold fewer
                    // entries than userName.
                    if (userMap.containsKey(userName)) {
                        userIdList.add(userMap.get(userName));
                    }
                }
                String id = String.join(",", userIdList);
                // The responsible person's id is found by exact full name and is the empty string
                // when unmatched.
                rankUser.setResponsId(userMap.getOrDefault(rankUser.getResponsName(), ""));
                rankUser.setUserName(userNameStr);
                rankUser.setUserId(id);
            } else {
                // A row with a shift but no user names aborts the whole import.
                throw new BaseException("导入失败，值班人员不能为空！");
            }

            // 删除原有班次
            QueryWrapper<BizInspectRankUser> rankUserQueryWrapper = new QueryWrapper<>();
            // Old rows are matched by shift id and date among non-deleted rows, and only their ids
            // are collected here. Two sheet rows for the same shift and date are therefore both
            // inserted.
            rankUserQueryWrapper.eq("rank_id_",rankInfo.getId());
            rankUserQueryWrapper.eq("is_dele_","0");
            rankUserQueryWrapper.eq("rank_date_",rankDateLocal);
            List<BizInspectRankUser> existingUsers = this.list(rankUserQueryWrapper);
            if (null != existingUsers && !existingUsers.isEmpty()) {
                for (BizInspectRankUser user : existingUsers) {
                    removeIds.add(user.getId());
                }
            }
            rankUser.setIsDele("0");
            // Removal of the collected ids and the batch insert run only after the loop, so an
            // exception on any row leaves the table unchanged.
            rankUsers.add(rankUser);
        }
        // 删除该组织用户的历史班次
        this.removeByIds(removeIds);
        // 新增班次
        this.saveBatch(rankUsers);
        return new CommonResult(true, "导入完成");
    }


}
