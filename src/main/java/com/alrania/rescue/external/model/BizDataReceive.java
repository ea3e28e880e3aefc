package com.alrania.rescue.external.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * Raw payload pushed by an outside system, kept with the outcome of its processing so that failed
 * records (status 0 or 2) can be run again.
 */
@TableName("biz_data_receive")
@ApiModel(value = "BizDataReceive对象", description = "第三方推送数据表")
@Data
@EqualsAndHashCode(callSuper = false)
public class BizDataReceive extends BaseModel<BizDataReceive> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "来源系统")
    @TableField("SOURCE_SYSTEM_")
    private String sourceSystem;

    @ApiModelProperty(value = "业务类型")
    @TableField("BUSINESS_TYPE_")
    private String businessType;

    /**
     * The payload as received, JSON text that may hold Base64 file data, so the column must be a
     * long text type.
     */
    @ApiModelProperty(value = "推送内容")
    @TableField("CONTENT_")
    private String content;

    @ApiModelProperty(value = "接收时间")
    @TableField("RECEIVE_TIME_")
    private LocalDateTime receiveTime;

    @ApiModelProperty(value = "处理状态（0：数据未匹配，1：处理成功，2：处理异常）")
    @TableField("PROCESS_STATUS_")
    private Integer processStatus;

    @ApiModelProperty(value = "错误信息")
    @TableField("ERROR_MESSAGE_")
    private String errorMessage;
}
