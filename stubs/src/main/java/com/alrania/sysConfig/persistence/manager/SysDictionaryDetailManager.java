// Stand-in for the framework's SysDictionaryDetailManager: dictionary entries read with JdbcTemplate
// from SYS_DICTIONARY (ID_, CODE_, NAME_, PARENT_DETAIL_ID_, SORT_, IS_DELE_) and
// SYS_DICTIONARY_DETAIL (ID_, DICT_ID_, VALUE_, NAME_, SORT_, IS_DELE_). Lookups by code use the
// top-level dictionaries (PARENT_DETAIL_ID_ empty); lower dictionaries hang under an entry.
package com.alrania.sysConfig.persistence.manager;

import com.alrania.sysConfig.vo.DictionaryDetailVo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

/**
 * 字典项
 */
@Service
public class SysDictionaryDetailManager {

    static final RowMapper<DictionaryDetailVo> ROW_MAPPER = (rs, i) -> {
        DictionaryDetailVo vo = new DictionaryDetailVo();
        vo.setId(rs.getString("ID_"));
        vo.setDictId(rs.getString("DICT_ID_"));
        vo.setCode(rs.getString("CODE_"));
        vo.setValue(rs.getString("VALUE_"));
        vo.setName(rs.getString("NAME_"));
        vo.setSort(rs.getInt("SORT_"));
        return vo;
    };

    static final String DETAIL_COLUMNS = "SELECT d.ID_, d.DICT_ID_, t.CODE_, d.VALUE_, d.NAME_, d.SORT_"
            + " FROM SYS_DICTIONARY_DETAIL d JOIN SYS_DICTIONARY t ON t.ID_ = d.DICT_ID_"
            + " WHERE t.IS_DELE_ = '0' AND d.IS_DELE_ = '0'";

    private final JdbcTemplate jdbcTemplate;

    public SysDictionaryDetailManager(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * 字典的全部字典项：值 -> 字典项，按排序号排列；值重复时取排在前面的；字典不存在时为空 Map
     */
    public Map<String, DictionaryDetailVo> getTextByMap(String code) {
        Map<String, DictionaryDetailVo> map = new LinkedHashMap<>();
        for (DictionaryDetailVo vo : listByCode(code)) {
            map.putIfAbsent(vo.getValue(), vo);
        }
        return map;
    }

    /**
     * 字典值对应的显示文本；没有时为 null
     */
    public String getTextByValue(String code, String value) {
        DictionaryDetailVo vo = getTextByMap(code).get(value);
        return vo == null ? null : vo.getName();
    }

    /**
     * 顶级字典 code 的字典项，按字典、字典项排序号排列
     */
    List<DictionaryDetailVo> listByCode(String code) {
        return jdbcTemplate.query(DETAIL_COLUMNS
                + " AND t.CODE_ = ? AND (t.PARENT_DETAIL_ID_ IS NULL OR t.PARENT_DETAIL_ID_ = '')"
                + " ORDER BY t.SORT_, d.SORT_, d.ID_", ROW_MAPPER, code);
    }
}
