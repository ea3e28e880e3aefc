/*
 * Holds one early-warning record as flat, mostly text fields for export. Lombok generates the
 * getters, setters, toString, equals and hashCode from these fields. Swagger annotations give each
 * field its displayed description.
 */
package com.alrania.rescue.monitor.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class EarlyCallWarningExportVo {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键_ID")
    private String id;

    @ApiModelProperty("排序号")
    private Integer no;

    @ApiModelProperty("所属区域名称")
    private String province;

    @ApiModelProperty("所属路段NAME")
    private String roadName;

    @ApiModelProperty("预警时间")
    private String warningTime;

    @ApiModelProperty("预警灾害类型【字典】")
    private String warningValue;

    /**
     * The level is kept as a string code, which its annotation maps from 1 for red through 4 for
     * blue.
     */
    @ApiModelProperty("预警等级【字典】（1：红色，2：橙色，3：黄色，4：蓝色:）")
    private String warningLevel;

    @ApiModelProperty("预警信息获取渠道")
    private String warningChannel;

    @ApiModelProperty("预警名称")
    private String warningName;

    @ApiModelProperty("预警\t发布单位")
    private String warningUnit;

    @ApiModelProperty("可能受影响区县")
    private String warnRange;

    @ApiModelProperty("是否落实“叫应”机制")
    private String responseMechanism;

    @ApiModelProperty("灾害天气（汛期）路段分级分类管控阈值")
    private String controlThreshold;

    @ApiModelProperty("边坡土壤含水率")
    private String waterContent;

    @ApiModelProperty("采取措施")
    private String takeAction;

    @ApiModelProperty("管制情况")
    private String controlSituation;

    @ApiModelProperty("发布情况")
    private String publishSituation;

    @ApiModelProperty("出动人员情况")
    private String peopleSituation;

    @ApiModelProperty("出动车辆情况")
    private String carSituation;

    /**
     * The mileage is a boxed Double rather than text, so it can be null when no mileage is set.
     */
    @ApiModelProperty("巡检里程")
    private Double inspectMileage;

    @ApiModelProperty("预置队伍情况")
    private String presetsTeamSituation;

    @ApiModelProperty("预置人员情况")
    private String presetsPeopleSituation;

    @ApiModelProperty("预置车辆情况")
    private String presetsCarSituation;

    @ApiModelProperty("预置物资情况")
    private String presetsGoodsSituation;

}
