// Stand-in for the framework's DictionaryDetailVo: a dictionary entry with its lower dictionaries.
package com.alrania.sysConfig.vo;

import java.util.Map;

import lombok.Data;

/**
 * 字典项（含下级字典）
 */
@Data
public class DictionaryDetailVo {

    /**
     * 字典项ID
     */
    private String id;

    /**
     * 所属字典ID
     */
    private String dictId;

    /**
     * 所属字典编码
     */
    private String code;

    /**
     * 字典值
     */
    private String value;

    /**
     * 显示文本
     */
    private String name;

    /**
     * 排序号
     */
    private Integer sort;

    /**
     * 挂在本项下的下级字典：字典编码 -> 该字典的字典项列表（只在整体字典缓存中填充）
     */
    private Map<String, Object> lowerDic;
}
