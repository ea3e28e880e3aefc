/*
 * Spring component that limits QueryFilter queries to the current user's organization tree and
 * finds the graded unit above the user. Several methods ask the UC Feign service for the child
 * organizations of the current org or dept taken from BaseContext. They collect each child id plus
 * the starting id, then either return that list or add an IN filter on a creator column.
 * getOrgGrade and the static getParentOrgGrade walk up from the user's main group through parent
 * ids until they reach an organization whose kind is ogn and whose grade is 1, 2 or 3.
 */
package com.alrania.rescue.utils;

import com.alrania.base.context.BaseContext;
import com.alrania.base.feign.UCFeignService;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.AppUtil;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.StringUtil;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class UserControlUtils {
    @Resource
    UCFeignService feignService;

    @Resource
    BaseContext baseContext;

    /**
     * Dept-scoped variant that restricts CREATE_COMPANY_ID_ to the current dept and its children.
     */
    public void addDeptPermission(QueryFilter<?> queryFilter){

        String deptId = baseContext.getCurrentDeptId();
        // Each child node must carry an id field; if one lacks it, get returns null and the asText
        // call throws.
        List<ObjectNode> childOrg = feignService.getChildOrg(deptId);
        List<String> collect = new ArrayList<>();
        for (ObjectNode jsonNodes : childOrg) {
            String id = jsonNodes.get("id").asText();
            collect.add(id);
        }
        // The starting id is appended last, so the filter includes it even when there are no
        // children.
        collect.add(deptId);
        String orgIds = collect.stream().collect(Collectors.joining(","));
        // String.join with a single element returns it unchanged, so the value passed is the
        // comma-joined list, e.g. "c1,c2,d1"; turning it into IN values is up to QueryFilter.
        queryFilter.addFilter("CREATE_COMPANY_ID_",String.join("','",orgIds),QueryOP.IN, FieldRelation.AND);
    }

    /**
     * Same as the dept variant, but it starts from the current org and filters on the column whose
     * name the caller supplies in orgName.
     */
    public void addOrgPermission(QueryFilter<?> queryFilter,String orgName){

        String orgId = baseContext.getCurrentOrgId();
        List<ObjectNode> childOrg = feignService.getChildOrg(orgId);
        List<String> collect = new ArrayList<>();
        for (ObjectNode jsonNodes : childOrg) {
            String id = jsonNodes.get("id").asText();
            collect.add(id);
        }
        collect.add(orgId);
        String orgIds = collect.stream().collect(Collectors.joining(","));
        queryFilter.addFilter(orgName,String.join("','",orgIds),QueryOP.IN, FieldRelation.AND);
    }

    /**
     * Returns the current org's children followed by the org itself, and does not touch any query
     * filter.
     */
    public List<String> getOrgIds(){
        String currentOrgId = baseContext.getCurrentOrgId();
        List<ObjectNode> childOrg = feignService.getChildOrg(currentOrgId);
        List<String> collect = new ArrayList<>();
        for (ObjectNode jsonNodes : childOrg) {
            String id = jsonNodes.get("id").asText();
            collect.add(id);
        }
        collect.add(currentOrgId);
        return collect;
    }

    /**
     * Builds the same list for an org id given by the caller instead of the one from the session.
     */
    public List<String> getOrgIds(String currentOrgId){
        List<ObjectNode> childOrg = feignService.getChildOrg(currentOrgId);
        List<String> collect = new ArrayList<>();
        for (ObjectNode jsonNodes : childOrg) {
            String id = jsonNodes.get("id").asText();
            collect.add(id);
        }
        collect.add(currentOrgId);
        return collect;
    }

    /**
     * Returns the id of the user's graded unit, or "" when there is no current user or no main
     * group.
     */
    public String getOrgGrade(){
        List<String> gradeList = new ArrayList<>();
        gradeList.add("1");
        gradeList.add("2");
        gradeList.add("3");
        // Takes the Feign client from the application context rather than from the injected field.
        UCFeignService service = (UCFeignService)AppUtil.getBean(UCFeignService.class);
        String userId = baseContext.getCurrentUserId();
        if(StringUtil.isNotEmpty(userId)){
            //获取用户主部门信息
            ObjectNode orgObj = service.getMainGroup(userId);
            if(BeanUtils.isNotEmpty(orgObj)){
                // A missing orgKind or grade field throws here, because unlike the parent walk
                // this method has no catch.
                String orgKind = orgObj.get("orgKind").asText();
                String grade = orgObj.get("grade").asText();
                // Example: a main group of kind ogn with grade 2 returns its own id, while a dept,
                // or an ogn of grade 4, hands off to the parent walk.
                if(orgKind.equals("ogn") && gradeList.contains(grade)){
                    return orgObj.get("id").asText();
                }else{
                    return getParentOrgGrade(orgObj.get("parentId").asText(),"id");
                }
            }
        }
        return "";

    }

    /**
     * Recursive upward walk: fetches the org for parentId and returns its attrName value once that
     * org is a graded ogn; otherwise it recurses with that org's parent id. Any exception, a
     * missing field included, ends the walk with "".
     */
    static public String getParentOrgGrade(String parentId,String attrName){
        try{
            List<String> gradeList = new ArrayList<>();
            gradeList.add("1");
            gradeList.add("2");
            gradeList.add("3");
            UCFeignService service = (UCFeignService) AppUtil.getBean(UCFeignService.class);
            //获取父组织
            ObjectNode parentOrgObj = service.getOrgByIdOrCode(parentId);
            // An empty lookup result ends the walk with "".
            if(!BeanUtils.isNotEmpty(parentOrgObj)){ return ""; }

            String orgKind = parentOrgObj.get("orgKind").asText();
            String grade = parentOrgObj.get("grade").asText();
            if(orgKind.equals("ogn") && gradeList.contains(grade)){
                // attrName chooses which field of the matching org is returned; getOrgGrade asks
                // for id.
                return parentOrgObj.get(attrName).asText();
            }else{
                String parentOrgParentId = parentOrgObj.get("parentId").asText();
                return getParentOrgGrade(parentOrgParentId,attrName);
            }

        }catch (Exception e){
            return "";
        }
    }

    /**
     * 通过组织id构造权限
     * @param queryFilter
     */
    public void addPermissionByCreateOrgId(QueryFilter<?> queryFilter){
        // Same child collection as addOrgPermission, but the filter column is fixed to
        // CREATE_ORG_ID_.
        String currentOrgId = baseContext.getCurrentOrgId();
        List<ObjectNode> childOrg = feignService.getChildOrg(currentOrgId);
        List<String> collect = new ArrayList<>();
        for (ObjectNode jsonNodes : childOrg) {
            String id = jsonNodes.get("id").asText();
            collect.add(id);
        }
        collect.add(currentOrgId);
        String orgIds = collect.stream().collect(Collectors.joining(","));
        queryFilter.addFilter("CREATE_ORG_ID_",String.join("','",orgIds),QueryOP.IN, FieldRelation.AND);
    }

    /**
     * 通过单位id构造权限
     * @param queryFilter
     */
    public void addPermissionByCreateDeptId(QueryFilter<?> queryFilter){
        // No child lookup happens here, so only rows created under exactly the current dept match,
        // unlike addDeptPermission, which also includes the children.
        String deptId = baseContext.getCurrentDeptId();
        queryFilter.addFilter("CREATE_COMPANY_ID_",deptId,QueryOP.EQUAL, FieldRelation.AND);
    }
}
