/*
 * Carries a rescue registration request as a plain bean: Jackson binds incoming JSON to the fields
 * and skips unknown properties, Lombok generates getters, setters, equals, hashCode and toString
 * over every field, and Swagger annotations document each field. The required flags only feed the
 * API documentation; nothing in this class checks them.
 */
package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

@ApiModel(value = "SunshineRescueInfo", description = "阳光救援申请登记参数")
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SunshineRescueInfo {
    @ApiModelProperty(value = "故障车车牌",required = true)
    private String caseCarNum;

    @ApiModelProperty(value = "故障车车牌颜色",required = true)
    private String caseCarCoclor;

    @ApiModelProperty(value = "故障车车型",required = true)
    private String caseCarType;

    @ApiModelProperty(value = "故障车重量")
    private Long caeCarWeight;

    @ApiModelProperty(value = "报案电话",required = true)
    private String caseTel;

    /**
     * Text must match this pattern and is read as a wall-clock time at offset GMT+8, so the same
     * string yields an instant eight hours earlier than it would if read as UTC.
     */
    @ApiModelProperty(value = "报案时间 yyyy-MM-dd HH:mm:ss",required = true)
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date caseHappenTime;

    /**
     * Boxed Double, so a missing coordinate stays null rather than 0; the description marks the
     * GCJ-02 datum.
     */
    @ApiModelProperty(value = "事故纬度（gcj02）",required = true)
    private Double caseLat;

    @ApiModelProperty(value = "事故经度（gcj02）",required = true)
    private Double caseLng;

    @ApiModelProperty(value = "定位来源",required = true)
    private Long caseSource;

    @ApiModelProperty(value = "报案桩号KM")
    private String casePileKm;

    @ApiModelProperty(value = "报案桩号M")
    private String casePileM;

    @ApiModelProperty(value = "车主账号信息")
    private String caseId;

    @ApiModelProperty(value = "报案地址")
    private String caseAddress;

    @ApiModelProperty(value = "方向")
    private String direction;

    /**
     * Holds the multi-select values as one comma-separated string, unsplit.
     */
    @ApiModelProperty(value = "占道情况（多选，逗号分隔）")
    private String jeeves;

    @ApiModelProperty(value = "用户期望目的地经度")
    private Double caseDestinationLng;

    @ApiModelProperty(value = "用户期望目的地纬度")
    private Double caseDestinationLat;

    @ApiModelProperty(value = "是否拥堵")
    private Long isCongestion;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "完整桩号")
    private String stake;

    @ApiModelProperty(value = "救援序号",required = true)
    private String pushId;

}
