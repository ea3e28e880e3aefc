/*
 * Maps disposal states to a numeric code and a display label, and the static getDesc and getType
 * lookups convert in either direction. Both scan values() linearly and return null for null, empty
 * or unmatched input, so callers must handle null.
 */
package com.alrania.rescue.event.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 处置状态
 **/
public enum DisposalStatusEnum {

    /**
     * 已登记
     */
    draft(-1,"已登记"),

    /**
     * 已委派
     */
    delegate(1,"已委派"),

    /**
     * 处置中
     */
    underDisposal(2,"处置中"),

    /**
     * 已完成
     */
    finish(3,"已完成");


    /**
     * Codes are not contiguous: draft is -1, then 1 to 3, and no state uses 0.
     */
    private Integer type;
    private String desc;

    DisposalStatusEnum(Integer type,String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Integer.equals compares values, so getDesc(2) returns the underDisposal label, while
     * getDesc(0) returns null.
     */
    public static String getDesc(Integer type){
        if(type == null){
            return null;
        }
        DisposalStatusEnum[] values = DisposalStatusEnum.values();
        for (DisposalStatusEnum state:values){
            if(state.getType().equals(type)){
                return state.getDesc();
            }
        }

        return null;
    }

    /**
     * Needs an exact match on the full label; any other text yields null.
     */
    public static Integer getType(String desc){
        if(StringUtils.isEmpty(desc)){
            return null;
        }
        DisposalStatusEnum[] values = DisposalStatusEnum.values();
        for (DisposalStatusEnum state:values){
            if(state.getDesc().equals(desc)){
                return state.getType();
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
