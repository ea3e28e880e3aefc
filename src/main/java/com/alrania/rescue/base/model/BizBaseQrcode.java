/*
 * Maps one row of biz_base_qrcode: the text a QR code carries, the image file of the code and the
 * road section it belongs to. The id is assigned by MyBatis-Plus on insert.
 */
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
 * 二维码信息
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_qrcode")
@ApiModel(value = "BizBaseQrcode对象", description = "二维码信息表")
public class BizBaseQrcode extends BizDelModel<BizBaseQrcode> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "类型")
    @TableField("TYPE_")
    private String type;

    /**
     * The text encoded in the code, kept apart from the image that fileId refers to.
     */
    @ApiModelProperty(value = "二维码内容")
    @TableField("CONTENT_")
    private String content;

    @ApiModelProperty(value = "二维码图片文件ID")
    @TableField("FILE_ID_")
    private String fileId;

    /**
     * Id of the road section the code belongs to.
     */
    @ApiModelProperty(value = "所属路段ID")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
