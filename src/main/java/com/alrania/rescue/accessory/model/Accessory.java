package com.alrania.rescue.accessory.model;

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
 * 通用附件
 * </p>
 * A stored file tied to a business record through sourceId. url is the object name inside the
 * bucket the file was written to.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_accessory")
@ApiModel(value = "Accessory对象", description = "通用附件")
public class Accessory extends BizDelModel<Accessory> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "资源ID（所属业务记录ID）")
    @TableField("SOURCE_ID_")
    private String sourceId;

    @ApiModelProperty(value = "文件名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "存储路径（桶内对象名）")
    @TableField("URL_")
    private String url;

    @ApiModelProperty(value = "存储桶")
    @TableField("BUCKET_")
    private String bucket;

    /**
     * Business kind of the owning record, e.g. "cloudApply"; together with sourceId it tells
     * which files belong to a record.
     */
    @ApiModelProperty(value = "业务分类")
    @TableField("GROUP_")
    private String group;

    @ApiModelProperty(value = "业务路径")
    @TableField("BIZ_PATH_")
    private String bizPath;

    @ApiModelProperty(value = "文件类型（扩展名）")
    @TableField("FILE_TYPE_")
    private String fileType;

    @ApiModelProperty(value = "文件大小（字节）")
    @TableField("FILE_SIZE_")
    private Long fileSize;

    @ApiModelProperty(value = "备注（附件分类）")
    @TableField("REMARK_")
    private String remark;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
