/*
 * Serves call-agent records in two ways. Paged queries first translate their road filter to the
 * call-agent side's road ids through the org reflection table. A call statistics call pairs
 * per-group rows with a grand total from the mapper.
 */
package com.alrania.rescue.monitor.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryField;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizOrgReflection;
import com.alrania.rescue.monitor.dao.BizCallAgentsDao;
import com.alrania.rescue.monitor.manager.BizCallAgentsManager;
import com.alrania.rescue.monitor.model.BizCallAgents;
import com.alrania.rescue.monitor.vo.CountCallAgentsVO;
import com.alrania.rescue.report.dto.FilterDto;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：坐席管理 管理层接口实现类
 * </pre>
 */
@Service
public class BizCallAgentsManagerImpl extends BaseManagerImpl<BizCallAgentsDao, BizCallAgents> implements BizCallAgentsManager {
    @Resource
    private BizOrgReflectionManager orgReflectionManager;
    @Override
    @Transactional(readOnly = true)
    public PageList<BizCallAgents> queryPage(QueryFilter<BizCallAgents> queryFilter) {
        // Each roadId filter is expected to hold a List<String>. Its values are swapped in place
        // for the callAgentsRoadId of every reflection row whose roadId is in that list, so the
        // later query matches agent records. Example: roadIds [r1, r2] mapped to [c1, c2] turns
        // the filter into c1, c2. If no reflection row matches, the original ids stay.
        List<QueryField> querys = queryFilter.getQuerys();
        for (QueryField query : querys) {
            if(query.getProperty().equals("roadId")){
                List<String > roadIds= (List<String >) query.getValue();
                LambdaQueryWrapper<BizOrgReflection> wrapper=new LambdaQueryWrapper<>();
                wrapper.in(BizOrgReflection::getRoadId,roadIds);
                List<BizOrgReflection> list = orgReflectionManager.list(wrapper);
                if(CollectionUtils.isNotEmpty(list)){
                    List<String> callAgentsRoadIds = list.stream().map(BizOrgReflection::getCallAgentsRoadId).collect(Collectors.toList());
                    query.setValue(callAgentsRoadIds);
                }
            }
        }
        return this.query(queryFilter);
    }

    @Override
    public JSONObject countCall(FilterDto dto) {
        JSONObject object=new JSONObject();
        // A null grouped result becomes an empty list, so data is always an array; total holds the
        // summary row exactly as the mapper returns it.
        List<CountCallAgentsVO> voList = Optional.ofNullable(baseMapper.salesGroupedCall(dto)).orElseGet(ArrayList::new);
        object.put("data",voList);
        CountCallAgentsVO vo=baseMapper.salesSummaryCall(dto);
        object.put("total",vo);
        return object;
    }
}
