/*
 * Maintains road-damage compensation records and their detail lines, keeping a record's loss equal
 * to the summed detail totals and writing an aggregate back onto the linked event. saveInfo and
 * updateInfo compute the loss and persist the record first, so that its id exists. They then stamp
 * that id and the event id onto the details, save the details, and finally call setEvenLoss. The
 * read side loads one record with its details, exports one page of records to Excel with
 * dictionary-resolved texts, and builds per-road and per-item statistics in memory from the
 * filtered rows.
 */
package com.alrania.rescue.event.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alrania.base.entity.BizDelModel;
import com.alrania.base.feign.SystemConfigFeignService;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.StringUtil;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.rescue.event.dao.BizCompensationInfoDao;
import com.alrania.rescue.event.enums.EventGradeEnum;
import com.alrania.rescue.event.manager.BizCompensationDetailsManager;
import com.alrania.rescue.event.manager.BizCompensationInfoManager;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.model.BizCompensationDetails;
import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.vo.CompensationInfoVO;
import com.alrania.rescue.event.vo.CountCompensationNumVO;
import com.alrania.rescue.event.vo.CountCompensationTypeVO;
import com.alrania.sysConfig.persistence.manager.SysDictionaryManager;
import com.alrania.sysConfig.persistence.param.DictModel;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 路损赔偿信息
 *
 */
@SuppressWarnings("ALL")
@Service
public class BizCompensationInfoManagerImpl extends BaseManagerImpl<BizCompensationInfoDao, BizCompensationInfo> implements BizCompensationInfoManager {

	/**
	 * Stores and reads the detail lines, which are linked to a record by compensation id.
	 */
	@Resource
	BizCompensationDetailsManager detailsManager;
	/**
	 * Used to write the aggregated loss onto the event and to look up event status for the
	 * completion counts.
	 */
	@Resource
	BizEventInfoManager eventInfoManager;

	/**
	 * Supplies the code-keyed dictionaries that export uses to turn source and type codes into
	 * names.
	 */
	@Resource
	SysDictionaryManager sdm;

	/**
	 * 系统配置ServiceFeign
	 */
	@Resource
	SystemConfigFeignService systemConfigFeignService;

	/**
	 * Sums the detail totals into loss; for example, totals 100.50 and 20 give 120.50, and a
	 * missing or empty detail list gives zero. A compensation number is then drawn from the pcdjh
	 * sequence and read from the value field of the returned JSON. Returns false without touching
	 * any details when the insert fails.
	 */
	@Override
	@Transactional
	public boolean saveInfo(BizCompensationInfo bizCompensationInfo) {
		List<BizCompensationDetails> details = bizCompensationInfo.getCompensationDetails();
		if (details != null && !details.isEmpty()) {
			BigDecimal sumTotle = details.stream().map(BizCompensationDetails::getTotle)
					.reduce(BigDecimal.ZERO, BigDecimal::add);
			bizCompensationInfo.setLoss(sumTotle);
			String serNumber = systemConfigFeignService.getNextIdByAlias("pcdjh");
			String compensationNo = JSON.parseObject(serNumber).get("value").toString();
			bizCompensationInfo.setCompensationNo(compensationNo);
			// The record must be inserted before the details, so that getId returns the generated
			// id the details are linked by.
			boolean save = save(bizCompensationInfo);
			if (!save) {
				return false;
			}
			details.forEach(d -> {
				d.setCompensationId(bizCompensationInfo.getId());
				// A null event id leaves whatever event id the detail already carries.
				if (bizCompensationInfo.getEventId() != null) {
					d.setEventId(bizCompensationInfo.getEventId());
				}
			});
			detailsManager.saveBatch(details);
		} else {
			bizCompensationInfo.setLoss(BigDecimal.ZERO);

			String serNumber = systemConfigFeignService.getNextIdByAlias("pcdjh");
			String compensationNo = JSON.parseObject(serNumber).get("value").toString();
			bizCompensationInfo.setCompensationNo(compensationNo);

			boolean save = save(bizCompensationInfo);
			if (!save) {
				return false;
			}
		}
		// Runs after the record and details are stored, inside the same transaction, so an
		// unchecked exception here also rolls back those inserts.
		setEvenLoss(bizCompensationInfo);
		return true;
	}

	/**
	 * Uses the same loss calculation as saveInfo, but the compensation number is not regenerated.
	 * Details go through saveOrUpdateBatch, so entries matching a stored row are updated and the
	 * rest are inserted.
	 */
	@Override
	@Transactional
	public boolean updateInfo(BizCompensationInfo bizCompensationInfo) {
		List<BizCompensationDetails> details = bizCompensationInfo.getCompensationDetails();
		if (details != null && !details.isEmpty()) {
			BigDecimal sumTotle = details.stream().map(BizCompensationDetails::getTotle)
					.reduce(BigDecimal.ZERO, BigDecimal::add);
			bizCompensationInfo.setLoss(sumTotle);
			boolean update = updateById(bizCompensationInfo);
			if (!update) {
				return false;
			}
			details.forEach(d -> {
				d.setCompensationId(bizCompensationInfo.getId());
				// Unlike saveInfo, the event id is copied even when it is null.
				d.setEventId(bizCompensationInfo.getEventId());
			});
			detailsManager.saveOrUpdateBatch(details);
		} else {
			bizCompensationInfo.setLoss(BigDecimal.ZERO);
			boolean update = updateById(bizCompensationInfo);
			if (!update) {
				return false;
			}
		}
		// Loss is taken from all stored, non-deleted details of the record, including those not
		// in the submitted list.
		LambdaQueryWrapper<BizCompensationDetails> storedWrapper = new LambdaQueryWrapper<>();
		storedWrapper.eq(BizCompensationDetails::getCompensationId, bizCompensationInfo.getId())
				.eq(BizDelModel::getIsDele, "0");
		// Example: a stored detail of 50 that was not resubmitted plus a submitted one of 30 gives
		// 80, replacing the 30 that updateById just wrote.
		BigDecimal storedLoss = detailsManager.list(storedWrapper).stream().map(BizCompensationDetails::getTotle)
				.reduce(BigDecimal.ZERO, BigDecimal::add);
		bizCompensationInfo.setLoss(storedLoss);
		LambdaUpdateWrapper<BizCompensationInfo> lossWrapper = new LambdaUpdateWrapper<>();
		lossWrapper.eq(BizCompensationInfo::getId, bizCompensationInfo.getId())
				.set(BizCompensationInfo::getLoss, storedLoss);
		// Sets just the loss column of this record, leaving the other fields as updateById wrote
		// them.
		update(lossWrapper);

		setEvenLoss(bizCompensationInfo);
		return true;
	}

	/**
	 * 汇总事件下的赔偿金额并写回事件损失
	 */
	void setEvenLoss(BizCompensationInfo bizCompensationInfo) {
		// A record without an event id changes no event. Otherwise the mapper's sumLoss result for
		// that event replaces the event's loss, but only on an event row whose delete flag is 0.
		if (bizCompensationInfo.getEventId() != null) {
			BigDecimal loss = baseMapper.sumLoss(bizCompensationInfo.getEventId());
			LambdaUpdateWrapper<BizEventInfo> eventWrapper = new LambdaUpdateWrapper<>();
			eventWrapper.eq(BizEventInfo::getId, bizCompensationInfo.getEventId())
					.eq(BizDelModel::getIsDele, "0")
					.set(BizEventInfo::getLoss, loss);
			eventInfoManager.update(eventWrapper);
		}
	}

	/**
	 * Only the page described by the filter's page bean is exported, not every matching row.
	 */
	@Override
	public void export(HttpServletResponse response, HttpServletRequest request, QueryFilter<BizCompensationInfo> queryFilter) {
		IPage<CompensationInfoVO> iPage = baseMapper.queryByPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, BizCompensationInfo.class));
		// Dictionaries keyed by code: the first entry under a code supplies the display name, and
		// a code with no entry leaves that text unset.
		Map<String, List<DictModel>> sjly = sdm.dictMapByCode("sjly");
		Map<String, List<DictModel>> sjlx = sdm.dictMapByCode("sjlx");
		List<CompensationInfoVO> records = iPage.getRecords();
		records.forEach(p -> {
			p.setEventLevelText(EventGradeEnum.getDesc(p.getEventLevel()));
			List<DictModel> sjlyDict = sjly.get(p.getEventSrc());
			if (sjlyDict != null && !sjlyDict.isEmpty()) {
				p.setEventSrcText(sjlyDict.get(0).getName());
			}
			List<DictModel> sjlxDict = sjlx.get(p.getEventType());
			if (sjlxDict != null && !sjlxDict.isEmpty()) {
				p.setEventTypeText(sjlxDict.get(0).getName());
			}
		});
		ExcelUtils<CompensationInfoVO> util = new ExcelUtils<>(CompensationInfoVO.class);
		util.exportExcel(response, request, records, "路损赔偿信息");
	}

	/**
	 * Returns an empty BizCompensationInfo rather than null when the id is unknown; otherwise
	 * attaches the record's non-deleted details.
	 */
	@Override
	public BizCompensationInfo getById(String id) {
		BizCompensationInfo entity = get(id);
		if (entity == null) {
			return new BizCompensationInfo();
		}
		LambdaUpdateWrapper<BizCompensationDetails> detailsWrapper = new LambdaUpdateWrapper<>();
		detailsWrapper.eq(BizCompensationDetails::getCompensationId, entity.getId())
				.eq(BizDelModel::getIsDele, "0");
		List<BizCompensationDetails> list = detailsManager.list(detailsWrapper);
		entity.setCompensationDetails(list);
		return entity;
	}

	@Override
	public CommonResult<List<CountCompensationNumVO>> countFrequency(QueryFilter<BizCompensationInfo> queryFilter) {
		// The not-deleted condition is added to the caller's own filter object, and every matching
		// row is listed without paging.
		queryFilter.addFilter("IS_DELE_", "0", QueryOP.EQUAL);
		List<BizCompensationInfo> infos = list(convert2Wrapper(queryFilter, this.currentModelClass()));
		// 完结：所属事件已完成（事件状态4）
		List<String> eventIds = infos.stream().map(BizCompensationInfo::getEventId).filter(StringUtil::isNotEmpty).distinct().collect(Collectors.toList());
		// The event lookup is skipped when no record has an event id.
		Set<String> finished = eventIds.isEmpty() ? Collections.emptySet() : eventInfoManager.listByIds(eventIds).stream()
				.filter(e -> Integer.valueOf(4).equals(e.getEventStatus())).map(BizEventInfo::getId).collect(Collectors.toSet());
		List<CountCompensationNumVO> vos = new ArrayList<>();
		// 按道路ID分组
		infos.stream().filter(c -> StringUtil.isNotEmpty(c.getRoadId()))
				.collect(Collectors.groupingBy(BizCompensationInfo::getRoadId)).forEach((roadId, list) -> {
			// Records with an empty road id are left out of every group. Groups come from a
			// HashMap, so their order in the result is not fixed.
			CountCompensationNumVO vo = new CountCompensationNumVO();
			vo.setRoadId(roadId);
			vo.setRoadName(list.get(0).getRoadName());
			vo.setTotal(list.size());
			// Records with no event id, or whose event is missing or unfinished, count as not
			// complete. Example: a road with three records, two linked to finished events and one
			// without an event id, gives total 3, complete 2 and not complete 1.
			vo.setCompleteNum((int) list.stream().filter(c -> finished.contains(c.getEventId())).count());
			vo.setNoCompleteNum(list.size() - vo.getCompleteNum());
			// A null loss counts as zero.
			vo.setCompensationMoney(list.stream().map(c -> c.getLoss() != null ? c.getLoss() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add));
			vos.add(vo);
		});
		return new CommonResult<>(true, "查询成功！", vos);
	}

	@Override
	public CommonResult<List<CountCompensationTypeVO>> countType(QueryFilter<BizCompensationInfo> queryFilter) {
		// As in countFrequency, the not-deleted filter is added to the caller's filter, and
		// matching ids are read without paging.
		queryFilter.addFilter("IS_DELE_", "0", QueryOP.EQUAL);
		List<String> ids = list(convert2Wrapper(queryFilter, this.currentModelClass())).stream().map(BizCompensationInfo::getId).collect(Collectors.toList());
		List<CountCompensationTypeVO> vos = new ArrayList<>();
		// Returning early avoids building an IN condition over an empty id list.
		if (ids.isEmpty()) {
			return new CommonResult<>(true, "查询成功！", vos);
		}
		LambdaQueryWrapper<BizCompensationDetails> detailsWrapper = new LambdaQueryWrapper<>();
		detailsWrapper.in(BizCompensationDetails::getCompensationId, ids).eq(BizDelModel::getIsDele, "0");
		// 按项目类别、项目明细、名称、计费单位分组
		detailsManager.list(detailsWrapper).stream().collect(Collectors.groupingBy(d -> Arrays.asList(d.getPropertyTypeId(),
				d.getPropertySubjectId(), d.getPropertySubjectName(), d.getUnit()))).forEach((key, list) -> {
			// Arrays.asList keys compare element by element, nulls included, so details differing
			// in any of the four fields form separate rows. Example: two details with the same
			// four fields, num 2 and 3.5 and totals 100 and 175, give one row with num 5.5 and
			// money 275.
			CountCompensationTypeVO vo = new CountCompensationTypeVO();
			vo.setPropertyTypeId(key.get(0));
			vo.setPropertySubjectId(key.get(1));
			vo.setPropertySubjectName(key.get(2));
			vo.setUnit(key.get(3));
			// A null num counts as zero, and quantities are summed as doubles.
			vo.setNum(list.stream().mapToDouble(d -> d.getNum() != null ? d.getNum() : 0).sum());
			vo.setCompensationMoney(list.stream().map(d -> d.getTotle() != null ? d.getTotle() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add));
			vos.add(vo);
		});
		return new CommonResult<>(true, "查询成功！", vos);
	}
}
