/*
 * MyBatis-Plus mapper for Org rows that adds tree queries. Each query takes the organisation ids
 * to include, bound to the SQL as orgList, and teamTree also binds a type value.
 */
package com.alrania.rescue.uc.dao;

import com.alrania.rescue.uc.model.Org;
import com.alrania.rescue.uc.vo.OrgInfoVO;
import com.alrania.rescue.uc.vo.OrganizeInfoVO;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RescueOrgDao extends BaseMapper<Org> {

  List<OrgInfoVO> orgTree(@Param("orgList") List<String> orgs);

  List<OrgInfoVO> roadTree(@Param("orgList") List<String> orgs);

  List<OrgInfoVO> userRoadCountTree(@Param("orgList") List<String> orgs);

  List<OrgInfoVO> teamTree(@Param("orgList") List<String> orgs,@Param("type")String type);

  List<OrganizeInfoVO> orgInfo(@Param("orgList") List<String> orgs);

}
