/*
 * Declares vehicle operations on top of the generic base manager: a plate-number uniqueness check,
 * a filtered page query, lookups by road and use type or by team, and batch deletion by ids.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.base.model.BizBaseCar;

import java.util.List;

/**
 * <p>
 * 车辆查询 服务类
 * </p>
 *
 */
public interface BizBaseCarManager extends BaseManager<BizBaseCar> {
    boolean isVerSuccessfulCarNumber(String id, String carNumber);

    PageList<BizBaseCar> findByPage(QueryFilter<BizBaseCar> queryFilter);

    List<BizBaseCar> getCar(String roadId, List<Integer> type);

    List<BizBaseCar> getCarList(String teamId);

    boolean deleteByIds(List<String> ids);
}
