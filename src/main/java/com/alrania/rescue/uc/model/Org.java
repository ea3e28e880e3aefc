package com.alrania.rescue.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 组织架构
 * </p>
 * PATH_ holds the dot-separated ids from the root down to this org, e.g. "1.10.101".
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("UC_ORG")
@ApiModel(description = "组织架构")
public class Org extends UcBaseModel<Org> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @ApiModelProperty(name = "id", notes = "组织id")
    private String id;

    @TableField("NAME_")
    @ApiModelProperty(name = "name", notes = "组织名称")
    private String name;

    @TableField("CODE_")
    @ApiModelProperty(name = "code", notes = "组织编码")
    private String code;

    @TableField("PARENT_ID_")
    @ApiModelProperty(name = "parentId", notes = "父组织id")
    private String parentId;

    @TableField("PATH_")
    @ApiModelProperty(name = "path", notes = "组织路径（id以.分隔）")
    private String path;

    @TableField("PATH_NAME_")
    @ApiModelProperty(name = "pathName", notes = "组织路径名称")
    private String pathName;

    /**
     * Level in the tree as text: "1" is the root, deeper orgs count up from there.
     */
    @TableField("GRADE_")
    @ApiModelProperty(name = "grade", notes = "组织级别")
    private String grade;

    /**
     * "ogn" for a company-level org, "dept" for a department.
     */
    @TableField("ORG_KIND_")
    @ApiModelProperty(name = "orgKind", notes = "组织类型（ogn：单位，dept：部门）")
    private String orgKind;

    @TableField("DEM_ID_")
    @ApiModelProperty(name = "demId", notes = "维度id")
    private String demId;

    @TableField("ORDER_NO_")
    @ApiModelProperty(name = "orderNo", notes = "排序号")
    private Long orderNo;
}
