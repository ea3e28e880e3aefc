package com.alrania.rescue.event.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.event.dao.BizRescueCostDao;
import com.alrania.rescue.event.dto.RescueCostDto;
import com.alrania.rescue.event.manager.BizRescueCostManager;
import com.alrania.rescue.event.model.BizRescueCost;

import org.springframework.stereotype.Service;

/**
 * 【花费金额】业务实现类
 */
@Service
public class BizRescueCostManagerImpl extends BaseManagerImpl<BizRescueCostDao, BizRescueCost> implements BizRescueCostManager {

    @Override
    public JSONObject costDetails(RescueCostDto cost) {
        double trailingMileage = cost.getTrailingMileage();
        Integer nightHomeWork = cost.getNightHomeWork();
        Integer dangerousGoods = cost.getDangerousGoods();
        Integer tunnelWork = cost.getTunnelWork();
        Integer trafficAccident = cost.getTrafficAccident();
        Integer faultClass = cost.getCarType();

        JSONObject object = new JSONObject();
        object.put("trailingMileage", trailingMileage);//超出拖车千米
        object.put("nightHomeWork", nightHomeWork);//是否为夜间工作（22时至次日6时）
        object.put("dangerousGoods", dangerousGoods);//是否危险品载回
        object.put("tunnelWork", tunnelWork);//是否隧道作业救援
        object.put("trafficAccident", trafficAccident);//事故作业费
        object.put("faultClass", faultClass);//故障影响

        // The base fee of 500 covers the first 3 km, and each further km adds 50. A cost type
        // other than 1 pays a quarter. For example, 7 km gives 500 + 4 × 50 = 700, or 175. Under 3
        // km it is 500 or 125. A null mileage or cost type throws on unboxing.
        if (trailingMileage < 3) {
            object.put("cost", cost.getCostType() == 1 ? 500 : 500 * 0.25);
        } else {
            double fee = 500 + (trailingMileage - 3) * 50;
            object.put("cost", cost.getCostType() == 1 ? fee : fee * 0.25);
        }

        return object;
    }

}
