// Stand-in for the framework's SysDictionaryManager: dictionaries grouped by value, and the loader
// behind the "sys:dict:all:new:<tenant>" cache key, which holds every top-level dictionary as JSON
// {code: [entry, ...]} with each entry's lower dictionaries under lowerDic. Tables: see
// SysDictionaryDetailManager; dictionaries are not kept per tenant.
package com.alrania.sysConfig.persistence.manager;

import com.alibaba.fastjson.JSON;
import com.alrania.base.cache.CacheManager;
import com.alrania.sysConfig.persistence.param.DictModel;
import com.alrania.sysConfig.vo.DictionaryDetailVo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 字典
 */
@Service
public class SysDictionaryManager {

    /**
     * 整体字典缓存的 key 前缀，后接租户ID
     */
    private static final String ALL_DICT_CACHE_PREFIX = "sys:dict:all:new:";

    private final JdbcTemplate jdbcTemplate;

    private final SysDictionaryDetailManager detailManager;

    private final CacheManager cacheManager;

    public SysDictionaryManager(JdbcTemplate jdbcTemplate, SysDictionaryDetailManager detailManager, CacheManager cacheManager) {
        this.jdbcTemplate = jdbcTemplate;
        this.detailManager = detailManager;
        this.cacheManager = cacheManager;
    }

    @PostConstruct
    void registerCacheLoader() {
        cacheManager.addLoader(ALL_DICT_CACHE_PREFIX, key -> allDictionariesJson());
    }

    /**
     * 字典的字典项按值分组：值 -> 该值的字典项（按排序号）；字典不存在时为空 Map
     */
    public Map<String, List<DictModel>> dictMapByCode(String code) {
        Map<String, List<DictModel>> map = new LinkedHashMap<>();
        for (DictionaryDetailVo vo : detailManager.listByCode(code)) {
            DictModel model = new DictModel();
            model.setId(vo.getId());
            model.setCode(vo.getCode());
            model.setValue(vo.getValue());
            model.setName(vo.getName());
            model.setSort(vo.getSort());
            map.computeIfAbsent(vo.getValue(), k -> new ArrayList<>()).add(model);
        }
        return map;
    }

    /**
     * 全部顶级字典的 JSON；没有任何字典时为 null（不缓存）
     */
    private String allDictionariesJson() {
        List<Map<String, Object>> dictionaries = jdbcTemplate.queryForList(
                "SELECT ID_, CODE_, PARENT_DETAIL_ID_ FROM SYS_DICTIONARY WHERE IS_DELE_ = '0' ORDER BY SORT_, ID_");
        if (dictionaries.isEmpty()) {
            return null;
        }
        List<DictionaryDetailVo> details = jdbcTemplate.query(SysDictionaryDetailManager.DETAIL_COLUMNS
                + " ORDER BY d.SORT_, d.ID_", SysDictionaryDetailManager.ROW_MAPPER);
        Map<String, List<DictionaryDetailVo>> detailsByDict = new LinkedHashMap<>();
        for (DictionaryDetailVo vo : details) {
            detailsByDict.computeIfAbsent(vo.getDictId(), k -> new ArrayList<>()).add(vo);
        }
        // 上级字典项ID（顶级为 ""）-> 挂在其下的字典
        Map<String, List<Map<String, Object>>> dictsByParent = new LinkedHashMap<>();
        for (Map<String, Object> dict : dictionaries) {
            Object parent = dict.get("PARENT_DETAIL_ID_");
            dictsByParent.computeIfAbsent(parent == null ? "" : parent.toString(), k -> new ArrayList<>()).add(dict);
        }
        return JSON.toJSONString(level("", dictsByParent, detailsByDict, new HashSet<>()));
    }

    /**
     * 挂在 parentDetailId 下的字典：编码 -> 字典项（各项递归带上自己的下级字典）；visited 防止循环引用
     */
    private Map<String, Object> level(String parentDetailId, Map<String, List<Map<String, Object>>> dictsByParent,
                                      Map<String, List<DictionaryDetailVo>> detailsByDict, Set<String> visited) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map<String, Object> dict : dictsByParent.getOrDefault(parentDetailId, new ArrayList<>())) {
            String dictId = dict.get("ID_").toString();
            if (!visited.add(dictId)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            List<DictionaryDetailVo> entries = (List<DictionaryDetailVo>) result.computeIfAbsent(
                    dict.get("CODE_").toString(), k -> new ArrayList<DictionaryDetailVo>());
            for (DictionaryDetailVo vo : detailsByDict.getOrDefault(dictId, new ArrayList<>())) {
                Map<String, Object> lower = level(vo.getId(), dictsByParent, detailsByDict, visited);
                vo.setLowerDic(lower.isEmpty() ? null : lower);
                entries.add(vo);
            }
            visited.remove(dictId);
        }
        return result;
    }
}
