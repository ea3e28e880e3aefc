/*
 * Maps event grades to a numeric code and a display label, and the static getDesc and getType
 * lookups convert between them. Each lookup walks values() in declaration order and returns null
 * for null, empty or unknown input.
 */
package com.alrania.rescue.event.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 事件等级
 */
public enum  EventGradeEnum {

    /**
     * 无等级
     */
    zeroLevel(0,"无等级"),

    /**
     * 一级
     */
    oneLevel(1,"1级"),

    /**
     * 二级
     */
    twoLevel(2,"2级"),

    /**
     * 三级
     */
    threeLevel(3,"3级"),

    /**
     * 四级
     */
    fourLevel(4,"4级");


    /**
     * Codes run contiguously from 0 to 4, with 0 meaning no grade.
     */
    private Integer type;
    private String desc;

    EventGradeEnum(Integer type,String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * For example, getDesc(3) returns "3级", while getDesc(5) finds no match and returns null.
     */
    public static String getDesc(Integer type){
        if(type == null){
            return null;
        }
        EventGradeEnum[] values = EventGradeEnum.values();
        for (EventGradeEnum state:values){
            if(state.getType().equals(type)){
                return state.getDesc();
            }
        }

        return null;
    }

    /**
     * Labels use Arabic digits, so getType("1级") returns 1, but the spelled-out "一级" from the
     * constant comments returns null.
     */
    public static Integer getType(String desc){
        if(StringUtils.isEmpty(desc)){
            return null;
        }
        EventGradeEnum[] values = EventGradeEnum.values();
        for (EventGradeEnum state:values){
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
