// Stand-in for the framework's DictModel: one dictionary entry as returned by SysDictionaryManager.
package com.alrania.sysConfig.persistence.param;

import lombok.Data;

/**
 * 字典项
 */
@Data
public class DictModel {

    /**
     * 字典项ID
     */
    private String id;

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
}
