/*
 * Service contract for scheduled staff, adding a monthly view, an Excel import and an org-filtered
 * lookup.
 */
package com.alrania.rescue.monitor.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.monitor.model.BizRankUser;
import com.alrania.rescue.monitor.vo.RankUserVo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 排班人员管理的抽象方法类
 */
public interface BizRankUserManager extends BaseManager<BizRankUser> {

    /**
     * Takes one date, while the DAO query takes a start date and an end date.
     */
    List<RankUserVo> findMonthArrangeInfo(String orgId, String date, String rankGroupId);

    /**
     * Takes the uploaded file and its name separately and returns a raw CommonResult.
     */
    CommonResult importRankUsers(MultipartFile excelFile, String excelFileName);

    /**
     * Takes the same org id list as the DAO query.
     */
    List<BizRankUser> getUsers(List<String> orgIds);
}
