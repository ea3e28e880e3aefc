/*
 * Describes a query for cameras around a spot on a road section; bean validation requires
 * sectionId to be non-blank and areaType to be 1 to 5, and leaves the other fields optional. These
 * checks take effect only where the object is validated, such as through @Valid on a controller
 * parameter.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Lombok generates the accessors; scope stays 2 (km) unless the caller sets it, and the rules for
 * areaName and the peg values are only described for the API, not enforced by annotations.
 */
@Data
public class SurroundingCameraInfoQueryVO {
    /**
     * 省市区域编码
     */
    @ApiModelProperty(value = "所属省市区域编码 -非必传")
    private String region;

    /**
     * 路段id
     */
    @NotBlank(message = "路段ID不能为空")
    @ApiModelProperty(value = "路段ID-必传")
    private String sectionId;

    /**
     * 路段名称
     */
    @ApiModelProperty(value = "路段名称 -非必传")
    private String sectionName;

    /**
     * 区域类型
     */
    @NotNull(message = "区域类型不能为空")
    @Min(1)
    @Max(5)
    @ApiModelProperty(value = "区域类型,使用字典，1：桩号，2：收费站，3：隧道，4：互通立交，5：服务区 -必传")
    private Integer areaType;

    /**
     * 结构物名称
     */
    @ApiModelProperty(value = "结构物名称，-当区域类型为桩号时不必传，为结构物时必须传入名称")
    private String areaName;

    /**
     * 查询范围 单位默认km
     */
    @ApiModelProperty(value = "查询范围，默认2公里以内摄像头 -非必传")
    private Integer scope = 2;

    /**
     * 开始桩号
     */
    @ApiModelProperty(value = "开始桩号(千米桩号)，例如：K56+050 -区域类型为桩号时必传，开始结束可以只传一个")
    private String pegSVal;

    /**
     * 结束桩号
     */
    @ApiModelProperty(value = "结束桩号(千米桩号)，例如：K256+352 -区域类型为桩号时必传，开始结束可以只传一个")
    private String pegEVal;

    /**
     * 监控点类型
     */
    @ApiModelProperty(value = "监控点类型，（隧道：SD，收费站：SFZ，桥梁：QL，服务区：FWQ，其他：QT）-非必传")
    private String cameraType;
}
