/*
 * Lombok data holder: org list, name defaulting to 全部, count 0.
 */
package com.alrania.rescue.uc.vo;

import java.util.List;

import lombok.Data;

@Data
public class UserRoadCountVO {
    List<OrgInfoVO> orgList;
    String name= "全部";
    Integer memberNum = 0;
}
