/*
 * Maps one camera monitoring point row of biz_video_monitor_point_info onto a MyBatis-Plus entity,
 * each field bound to its trailing-underscore column by @TableField. Lombok @Data generates the
 * accessors, toString, equals and hashCode, and callSuper = true makes equality also compare the
 * fields inherited from the base model. Several coded values sit beside a separate description
 * field, and nothing here keeps each code and its description in agreement.
 */
package com.alrania.rescue.video.model;

import com.alrania.base.entity.BaseModel;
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
 * 视频监控点信息表
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("biz_video_monitor_point_info")
@ApiModel(value="BizVideoMonitorPointInfo对象", description="视频监控点信息表")
public class BizVideoMonitorPointInfo extends BaseModel<BizVideoMonitorPointInfo> {

/**
 * Fixed serialization version; changing it makes previously serialized instances incompatible.
 */
private static final long serialVersionUID=1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when it is null; since the field is a
     * String, the generated number is stored as text.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Device-side identifier of the point, distinct from the database key above.
     */
    @ApiModelProperty(value = "监控点编号（UUID）")
    @TableField("camera_index_code_")
    private String cameraIndexCode;

    @ApiModelProperty(value = "监控点国标编号")
    @TableField("gb_index_code_")
    private String gbIndexCode;

    @ApiModelProperty(value = "监控点名称")
    @TableField("name_")
    private String name;

    /**
     * Links the point to its owning device by that device's index code, not by a database key.
     */
    @ApiModelProperty(value = "所属设备编号（UUID）")
    @TableField("device_index_code_")
    private String deviceIndexCode;

    /**
     * Coordinates are kept as text, so callers must parse them before doing any arithmetic.
     */
    @ApiModelProperty(value = "经度（WGS84坐标系）")
    @TableField("longitude_")
    private String longitude;

    @ApiModelProperty(value = "纬度（WGS84坐标系）")
    @TableField("latitude_")
    private String latitude;

    @ApiModelProperty(value = "海拔高度（WGS84坐标系，单位：米）")
    @TableField("altitude_")
    private String altitude;

    /**
     * Integer code whose meaning has no matching name field, unlike camera type, which pairs with
     * cameraTypeName.
     */
    @ApiModelProperty(value = "摄像机像素（1-普通像素，2-130万高清等）")
    @TableField("pixel_")
    private Integer pixel;

    @ApiModelProperty(value = "监控点类型（0-枪机，1-半球等）")
    @TableField("camera_type_")
    private Integer cameraType;

    @ApiModelProperty(value = "监控点类型说明")
    @TableField("camera_type_name_")
    private String cameraTypeName;

    @ApiModelProperty(value = "安装位置")
    @TableField("install_place_")
    private String installPlace;

    @ApiModelProperty(value = "矩阵编号")
    @TableField("matrix_code_")
    private String matrixCode;

    @ApiModelProperty(value = "通道号")
    @TableField("chan_num_")
    private Integer chanNum;

    @ApiModelProperty(value = "可视域相关（JSON格式）")
    @TableField("viewshed_")
    private String viewshed;

    @ApiModelProperty(value = "能力集")
    @TableField("capability_set_")
    private String capabilitySet;

    @ApiModelProperty(value = "能力集说明")
    @TableField("capability_set_name_")
    private String capabilitySetName;

    @ApiModelProperty(value = "智能分析能力集")
    @TableField("intelligent_set_")
    private String intelligentSet;

    @ApiModelProperty(value = "智能分析能力集说明")
    @TableField("intelligent_set_name_")
    private String intelligentSetName;

    /**
     * Stored as text codes "0"/"1", whereas transport type and status use Integer codes, so
     * compare with strings here.
     */
    @ApiModelProperty(value = "录像存储位置（0-中心存储，1-设备存储）")
    @TableField("record_location_")
    private String recordLocation;

    @ApiModelProperty(value = "录像存储位置说明")
    @TableField("record_location_name_")
    private String recordLocationName;

    @ApiModelProperty(value = "云台控制（1-DVR，2-模拟矩阵等）")
    @TableField("ptz_controller_")
    private Integer ptzController;

    @ApiModelProperty(value = "云台控制说明")
    @TableField("ptz_controller_name_")
    private String ptzControllerName;

    @ApiModelProperty(value = "所属设备类型")
    @TableField("device_resource_type_")
    private String deviceResourceType;

    @ApiModelProperty(value = "所属设备类型说明")
    @TableField("device_resource_type_name_")
    private String deviceResourceTypeName;

    @ApiModelProperty(value = "通道子类型")
    @TableField("channel_type_")
    private String channelType;

    @ApiModelProperty(value = "通道子类型说明")
    @TableField("channel_type_name_")
    private String channelTypeName;

    @ApiModelProperty(value = "传输协议（0-UDP，1-TCP）")
    @TableField("trans_type_")
    private Integer transType;

    @ApiModelProperty(value = "传输协议类型说明")
    @TableField("trans_type_name_")
    private String transTypeName;

    /**
     * Holds the area table's ID as a code string; no foreign key is declared on this entity.
     */
    @ApiModelProperty(value = "所属组织编号,视频区域信息表ID,编码")
    @TableField("unit_index_code_")
    private String unitIndexCode;

    @ApiModelProperty(value = "接入协议")
    @TableField("treaty_type_")
    private String treatyType;

    @ApiModelProperty(value = "接入协议类型说明")
    @TableField("treaty_type_name_")
    private String treatyTypeName;

    /**
     * Status 0/1 has statusName beside it, which must be updated together with it when either
     * changes.
     */
    @ApiModelProperty(value = "在线状态（0-不在线，1-在线）")
    @TableField("status_")
    private Integer status;

    @ApiModelProperty(value = "状态说明")
    @TableField("status_name_")
    private String statusName;

}
