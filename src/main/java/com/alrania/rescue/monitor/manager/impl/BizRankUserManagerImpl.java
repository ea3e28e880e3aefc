/*
 * Reads and writes duty-roster rows that assign people to named shifts on given dates. A month
 * view loads a range of roster rows through the mapper and adds each row's shift colour and work
 * and rest times, fetched once per query from the shift manager. An Excel import matches each
 * sheet row to a shift of the organisation. It then turns the listed names into user ids, using
 * the user list from the remote service. Old rows for the same shift and date are deleted, and the
 * new rows are saved in one batch at the end.
 */
package com.alrania.rescue.monitor.manager.impl;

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
import com.alrania.rescue.monitor.dao.BizRankUserDao;
import com.alrania.rescue.monitor.manager.BizRankInfoManager;
import com.alrania.rescue.monitor.manager.BizRankUserManager;
import com.alrania.rescue.monitor.model.BizRankInfo;
import com.alrania.rescue.monitor.model.BizRankUser;
import com.alrania.rescue.monitor.utils.EmptyHandler;
import com.alrania.rescue.monitor.vo.BizRankUserExcelVo;
import com.alrania.rescue.monitor.vo.RankUserVo;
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

/**
 * <p>
 * 业务实现类
 * </p>
 */
@Service
public class BizRankUserManagerImpl extends BaseManagerImpl<BizRankUserDao, BizRankUser> implements BizRankUserManager {
    /**
     * Supplies shift definitions, both by id for the month view and by organisation and name for
     * the import.
     */
    @Resource
    private BizRankInfoManager rankInfoManager;
    /**
     * Remote user service, read for the organisation's users so that imported full names can be
     * mapped to ids.
     */
    @Resource
    private UCFeignService feignService;
    /**
     * 根据开始时间查询至下月一日之前的排班数据
     * @param startDate  开始时间
     * @param orgId  组织ID
     * @param rankGroupId 排班组ID
     */
    @Override
    public List<RankUserVo> findMonthArrangeInfo(String startDate, String orgId, String rankGroupId) {
        // An empty start date fails before any parsing or query.
        if(StringUtil.isEmpty(startDate)){
            throw new BaseException("请选择开始时间");
        }
        LocalDate beginDate = null;
        try {
            // A parse failure becomes a BaseException, so callers see only the message and not the
            // ParseException.
            beginDate = DateFormatUtil.parse(startDate).toLocalDate();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new BaseException("开始时间格式不正确");
        }
        // Jumps to the first day of the month after the start date. A start on day 1 and a start
        // on day 20 of a month give the same bound. A start on day 31 works too, because
        // plusMonths clamps to the last valid day before the day is reset to 1.
        LocalDate endDate = beginDate.plusMonths(1).withDayOfMonth(1);
        // The raw startDate string is passed, not the parsed value, so the mapper gets it as the
        // caller wrote it.
        List<BizRankUser> rankUserList = baseMapper.findMonthArrangeInfo(startDate, endDate.toString(), orgId, rankGroupId);
        List<RankUserVo> vos = new ArrayList<>();
        if(null != rankUserList && rankUserList.size() > 0){
            // Gathers the distinct shift ids so that all shifts load in one listByIds call rather
            // than one query per row.
            Set<String> groupIds = rankUserList.stream().map(BizRankUser::getRankId).collect(Collectors.toSet());
            List<BizRankInfo> rankInfos = rankInfoManager.listByIds(groupIds);
            Map<String, List<BizRankInfo> > rankInfoMap = rankInfos.stream().collect(Collectors.groupingBy(BizRankInfo::getId));
            for (BizRankUser bizRankUser : rankUserList) {
                RankUserVo rankUserVo = new RankUserVo();
                BeanUtil.copyProperties(bizRankUser,rankUserVo);
                List<BizRankInfo> bizRankInfos = rankInfoMap.get(bizRankUser.getRankId());
                // A row whose shift is not found is still returned, but with only the fields
                // copied from the roster row.
                if(null != bizRankInfos && !bizRankInfos.isEmpty()){
                    BizRankInfo bizRankInfo = bizRankInfos.get(0);
                    rankUserVo.setMarkColor(bizRankInfo.getMarkColor());
                    rankUserVo.setWorkEndTime(bizRankInfo.getWorkEndTime());
                    rankUserVo.setWorkStartTime(bizRankInfo.getWorkStartTime());
                    rankUserVo.setRestStartTime(bizRankInfo.getRestStartTime());
                    rankUserVo.setRestEndTime(bizRankInfo.getRestEndTime());
                }
                vos.add(rankUserVo);
            }
        }

        return vos;
    }

    @Override
    public CommonResult importRankUsers(MultipartFile file, String orgId) {
        ImportParams params = new ImportParams();
        // The sheet has one title row and then one header row before the data. Only the first
        // sheet is read.
        params.setTitleRows(1);
        params.setHeadRows(1);
        params.setStartSheetIndex(0);
        params.setSheetNum(1);
        params.setVerifyHandler(new EmptyHandler());
        List<BizRankUserExcelVo> list = null;
        try (InputStream inputStream = file.getInputStream()) {
            System.out.println("导入排班信息解析Excel数据开始");
            ExcelImportResult<BizRankUserExcelVo> result = ExcelImportUtil.importExcelMore(inputStream, BizRankUserExcelVo.class, params);
            System.out.println("导入排班信息解析Excel数据完毕");
            list = result.getList();
        }  catch (Exception e) {
            System.out.println("导入排班信息解析失败,errorMsg:" + e.getMessage());
            throw new BaseException("导入失败，请检查文件格式或联系管理员");
        }
        // An empty sheet gets the same error as a parse failure.
        if(list.size() == 0){
            throw new BaseException("导入失败，请检查文件格式或联系管理员");
        }
        List<BizRankUser> rankUsers = new ArrayList<>();
        List<String> removeIds = new ArrayList<>();
        for (BizRankUserExcelVo excelVo : list) {
            // Rows with no shift name are skipped without error.
            if(null != excelVo.getRankName() && !"".equals(excelVo.getRankName())){
                QueryWrapper<BizRankInfo > infoQueryWrapper = new QueryWrapper<>();
                infoQueryWrapper.eq("org_id_",orgId);
                infoQueryWrapper.eq("is_dele_","0");
                infoQueryWrapper.eq("name_",excelVo.getRankName());
                List<BizRankInfo> rankInfos = rankInfoManager.list(infoQueryWrapper);
                if(null != rankInfos && !rankInfos.isEmpty()){
                    // If several undeleted shifts in the organisation share this name, the first
                    // one returned is used.
                    BizRankInfo rankInfo = rankInfos.get(0);
                    BizRankUser rankUser = new BizRankUser();
                    rankUser.setRankName(excelVo.getRankName());
                    rankUser.setRankId(rankInfo.getId());
                    rankUser.setOrgId(orgId);
                    Date rankDate = excelVo.getRankDate();
                    LocalDate rankDateLocal = DateUtil.asLocalDate(rankDate);
                    rankUser.setRankDate(rankDateLocal);
                    rankUser.setResponsName(excelVo.getResponsName());
                    String userNameStr = excelVo.getUserName();
                    if(StringUtil.isNotEmpty(userNameStr)){
                        // Turns runs of Chinese commas, the 、 mark or whitespace into single
                        // commas. For example, "A、B  C" becomes "A,B,C".
                        userNameStr = userNameStr.replaceAll("[，、\\s]+", ",");
                        // The full user list is fetched again for every row that has names.
                        ObjectNode allOrgsUsers = feignService.getAllOrgsUsers(orgId);
                        JsonNode rows = allOrgsUsers.get("rows");
                        Map<String, String> userMap = new HashMap<>();
                        for (JsonNode row : rows) {
                            ObjectNode jsonNodes = (ObjectNode)row;
                            String name = jsonNodes.get("fullname").asText();
                            String id = jsonNodes.get("id").asText();
                            // If two users share a full name, the one read later wins.
                            userMap.put(name,id);
                        }
                        List<String> nameList = Arrays.asList(userNameStr.split(","));
                        List<String> userIdList = new ArrayList<>();
                        for (String userName : nameList) {
                            // Names with no matching user are dropped. The stored userId can then
                            // hold fewer ids than userName holds names, because userName keeps
                            // every name.
                            if(userMap.containsKey(userName)){
                                userIdList.add(userMap.get(userName));
                            }
                        }
                        String id = String.join(",", userIdList);
                        // The responsible person is resolved from the same map, and an unknown
                        // name gives an empty id.
                        rankUser.setResponsId(userMap.getOrDefault(rankUser.getResponsName(),""));
                        rankUser.setUserName(userNameStr);
                        rankUser.setUserId(id);
                        // 同一班次同一日期已有的排班先删除
                        QueryWrapper<BizRankUser> rankUserQueryWrapper = new QueryWrapper<>();
                        rankUserQueryWrapper.eq("rank_id_",rankInfo.getId());
                        rankUserQueryWrapper.eq("is_dele_","0");
                        rankUserQueryWrapper.eq("rank_date_",rankDateLocal);
                        // Only rows already in the database are found here. Two sheet rows with
                        // the same shift and date are therefore both saved.
                        List<BizRankUser> bizRankUsers = list(rankUserQueryWrapper);
                        if(null != bizRankUsers && (!bizRankUsers.isEmpty())){
                            for (BizRankUser user : bizRankUsers) {
                                // Ids are only collected here. Deletion waits until every row has
                                // been checked, so an exception thrown part-way through the loop
                                // stops this method before it deletes or saves anything.
                                removeIds.add(user.getId());
                            }
                        }
                        rankUser.setIsDele("0");
                        rankUsers.add(rankUser);
                    }else{
                        throw new BaseException("导入失败，值班人员不能为空！");
                    }
                }else{
                    throw new BaseException("班次名称不存在-"+excelVo.getRankName());
                }
            }
        }
        // Old rows are removed before the new ones are saved. The new rows have no ids yet, so
        // this removal cannot touch them.
        removeByIds(removeIds);
        saveBatch(rankUsers);
        return new CommonResult(true,"导入完成");
    }

    @Override
    public List<BizRankUser> getUsers(List<String> orgIds) {
        // Delegates straight to the mapper's query for the given organisation ids.
        return baseMapper.getUsers(orgIds);
    }
}
