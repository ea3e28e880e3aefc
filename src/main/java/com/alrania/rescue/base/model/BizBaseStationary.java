/*
 * Maps one row of the biz_base_stationary table, a patrol or rescue point, to an object through
 * MyBatis-Plus, with each stored field tied to its column by @TableField. Lombok generates the
 * accessors, Swagger annotations describe the fields in the API docs, and the @NotNull checks
 * require teamId and roadId when a validator runs on the object. Fields marked exist=false are not
 * persisted and only carry display values such as team or road names.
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

import javax.validation.constraints.NotNull;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * instances with equal own fields are equal even when their inherited BizDelModel fields differ.
 */
@Data
@ApiModel(value="BizBaseRescue对象", description="巡查救援点位信息")
@EqualsAndHashCode(callSuper=false)
@TableName("biz_base_stationary")
public class BizBaseStationary extends BizDelModel<BizBaseStationary> {

	/**
	 * A fixed serialVersionUID keeps the serialized form recognised as the same class version
	 * after recompiling, even when fields are added; changing it breaks deserialization of data
	 * that is already stored.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key with a generated identifier on insert when it is
     * null, so callers normally leave it unset; a value set beforehand is kept instead.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;


    /**
     * Meant to hold 1 for patrol or 2 for rescue, but nothing here enforces that range, and being
     * an Integer it may also be null.
     */
    @ApiModelProperty(value = "1.巡查 2.救援")
    @TableField("TYPE_")
    private Integer type;

	/**
	 * 所属巡查救援队伍ID(关联组织机构表的ID)
	 */
    @NotNull(message = "所属巡查救援队伍不能为空")
	@ApiModelProperty(value = "所属巡查救援队伍ID(关联组织机构表的ID)")
	@TableField("TEAM_ID_")
	private String teamId;

    /**
     * exist=false keeps this field out of generated insert, update and select column lists, so it
     * stays null unless other code sets it; the same holds for roadName and roadCode below.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "队伍名称")
    private String teamName;


    /**
     * 路段名称
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "路段名称")
    private String roadName;

    /**
     * 路段编码
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "路段编码")
    private String roadCode;

	/**
	 * 救援点名称
	 */
	@ApiModelProperty(value = "救援点名称")
	@TableField("NAME_")
	private String name;

	/**
	 * 所在路段id(关联路段表ID)
	 */
    @NotNull(message = "所属路段不能为空")
	@ApiModelProperty(value = "所在路段id(关联路段表ID)")
	@TableField("ROAD_ID_")
	private String roadId;

	/**
	 * 所属监控中心id(关联组织机构表)
	 */
	@ApiModelProperty(value = "所属监控中心ID(关联组织机构表的监控中心ID)")
	@TableField("MONITOR_ID_")
	private String monitorId;

	/**
	 * 所属监控中心名称
	 */
	@ApiModelProperty(value = "所属监控中心名称(关联组织机构表的监控中心名称)")
	@TableField("MONITOR_NAME_")
	private String monitorName;

	/**
	 * 所属监控中心电话号码
	 */
	@ApiModelProperty(value = "所属监控中心电话")
	@TableField("MONITOR_TEL_")
	private String monitorTel;

	/**
	 * 支队名称(所管辖区)
	 */
	@ApiModelProperty(value = "所管辖区交巡警支队名称")
	@TableField("TRAFFIC_POLICE_Z_")
	private String trafficPoliceZ;

	/**
	 * 大队名称
	 */
	@ApiModelProperty(value = "所管辖区交巡警大队名称")
	@TableField("TRAFFIC_POLICE_D_")
	private String trafficPoliceD;

	/**
	 * 交通综合执法支队(所管辖区)
	 */
	@ApiModelProperty(value = "所管辖区交通综合执法支队")
	@TableField("MANAGEMENT_Z_")
	private String managementZ;

	/**
	 * 交通综合执法大队(所管辖区)
	 */
	@ApiModelProperty(value = "所管辖区交通综合执法大队")
	@TableField("MANAGEMENT_D_")
	private String managementD;

	/**
	 * 场所类型(1:收费站，2：服务区，3：隧道，4：其它)
	 */
	@ApiModelProperty(value = "场所类型(1:收费站，2：服务区，3：隧道，4：其它)")
	@TableField("CLASS_TYPE_")
	private Integer classType;

	/**
	 * 驻点类型 1.常驻 2.临时
	 */
	@ApiModelProperty(value = "驻点类型 1.常驻 2.临时")
	@TableField("STATION_TYPE_")
	private Integer stationType;

	/**
	 * 点位桩号
	 */
	@ApiModelProperty(value = "点位桩号")
	@TableField("PEG_")
	private Integer peg;

	/**
	 * 桩号附加
	 */
	@ApiModelProperty(value = "点位桩号附加")
	@TableField("PEG_ADD_")
	private Integer pegAdd;

	/**
	 * 点位桩号全值（例如：K23+100）
	 */
	@ApiModelProperty(value = "点位桩号全值（例如：K23+100）")
	@TableField("PEG_VAL_")
	private String pegVal;

	/**
	 * 负责人
	 */
	@ApiModelProperty(value = "负责人")
	@TableField("LINK_NAME__")
	private String linkName;

	/**
	 * 联系电话
	 */
	@ApiModelProperty(value = "负责人联系电话")
	@TableField("LINK_TEL_")
	private String linkTel;
	/**
	 * 值班电话
	 */
	@ApiModelProperty(value = "值班电话")
	@TableField("DUTY_TEL_")
	private String dutyTel;

	/**
	 * 值班人数
	 */
	@ApiModelProperty(value = "值班人数")
	@TableField("DUTY_NUM_")
	private Integer dutyNum;

	/**
	 * 轮班人数
	 */
	@ApiModelProperty(value = "轮班人数")
	@TableField("TURN_NUM_")
	private Integer turnNum;

	/**
	 * 经度
	 */
	@ApiModelProperty(value = "经度")
	@TableField("LNG_")
	private Double lng;

	/**
	 * 纬度
	 */
	@ApiModelProperty(value = "纬度")
	@TableField("LAT_")
	private Double lat;
	/**
	 * 救援服务电话
	 */
	@ApiModelProperty(value = "救援服务电话")
	@TableField("RESCUS_TEL_")
	private String rescusTel;

	/**
	 * 所属管理中心ID
	 */
	@ApiModelProperty(value = "所属管理中心ID")
	@TableField("MANAGE_UNIT_ID_")
	private String manageUnitId;

	/**
	 * 所属管理中心NAME
	 */
	@ApiModelProperty(value = "所属管理中心NAME")
	@TableField("MANAGE_UNIT_NAME_")
	private String manageUnitName;


}
