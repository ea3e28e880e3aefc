package com.alrania.rescue.base.model;

import com.alrania.base.entity.BizDelModel;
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
 * 路段信息
 * </p>
 * Rows come from the maintenance system's road list, so the property names follow that feed.
 * The four offline flags are kept locally and survive a re-sync.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_road")
@ApiModel(value = "BizBaseRoad对象", description = "路段信息")
public class BizBaseRoad extends BizDelModel<BizBaseRoad> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "路段编码")
    @TableField("CODE_")
    private String code;

    @ApiModelProperty(value = "路段名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "简称")
    @TableField("SIMPLICITY_")
    private String simplicity;

    @ApiModelProperty(value = "所属路线ID")
    @TableField("ROUTE_ID_")
    private String routeId;

    @ApiModelProperty(value = "起点桩号")
    @TableField("START_PEG_K_")
    private String startPegK;

    @ApiModelProperty(value = "止点桩号")
    @TableField("END_PEG_K_")
    private String endPegK;

    /**
     * Summed per org in the road tree, so a null length breaks that count.
     */
    @ApiModelProperty(value = "路段长度(km)")
    @TableField("LENGTH_")
    private Double length;

    @ApiModelProperty(value = "排序")
    @TableField("SN_")
    private Integer sn;

    @ApiModelProperty(value = "所属公司ID")
    @TableField("COMPANY_ID_")
    private String companyId;

    /**
     * Dot-separated ids of the owning orgs from the top down, e.g. "a.b.c.d"; the fourth id is
     * the org the road belongs to.
     */
    @ApiModelProperty(value = "所属公司ID路径（以.分隔）")
    @TableField("COMPANY_IDS_")
    private String companyIds;

    @ApiModelProperty(value = "所属公司名称")
    @TableField("COMPANY_NAME_")
    private String companyName;

    @ApiModelProperty(value = "所属组织ID")
    @TableField("ORG_ID_")
    private String orgId;

    @ApiModelProperty(value = "巡查任务图片离线上传 (0.不可以 1.可以)")
    @TableField("XC_UPLOAD_IMAGE_")
    private Integer xcUploadImage;

    @ApiModelProperty(value = "巡查任务离线打卡(0.不可以 1.可以)")
    @TableField("XC_TEMP_CLOCK_")
    private Integer xcTempClock;

    @ApiModelProperty(value = "外勤任务图片离线上传(0.不可以 1.可以)")
    @TableField("SJ_UPLOAD_IMAGE_")
    private Integer sjUploadImage;

    @ApiModelProperty(value = "救援任务图片离线上传(0.不可以 1.可以)")
    @TableField("JY_UPLOAD_IMAGE_")
    private Integer jyUploadImage;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
