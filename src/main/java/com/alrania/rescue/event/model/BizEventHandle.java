/*
 * Maps one row of table biz_event_handle: a single handling step of a rescue event, with the step
 * name, who handled it and their team, the time, a description, and longitude and latitude kept as
 * strings. Each row points to its event through eventId, and many rows can share one event. The
 * eventId and eventNode fields must be non-null whenever bean validation runs on this object.
 * MyBatis-Plus fills the id on insert when it is null (ASSIGN_ID). The files list has no column
 * (exist = false), so the mapper never reads or writes it, and callers must load or save attached
 * files themselves. Lombok generates the getters, setters, equals and hashCode.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BizDelModel;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * BizEventHandle对象
 * </p>
 *
 */
@ApiModel(value = "BizEventHandle对象", description = "事件处置记录")
@Data
@TableName("biz_event_handle")
public class BizEventHandle extends BizDelModel<BizEventHandle> {

    /**
     * Fixed at 1 so Java serialization does not reject older serialized instances when fields are
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键_ID
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 所关联的事件id
     */
    @NotNull(message = "所关联的事件id不能为空")
    @ApiModelProperty(value = "事件ID")
    @TableField("EVENT_ID_")
    private String eventId;

    /**
     * 所处置的环节
     */
    @ApiModelProperty(value = "事件处置环节（登记，委派，接单，出发，到达现场，进展上报，处置结束，离开现场，完成）")
    @TableField("EVENT_NODE_")
    @NotNull(message = "所处置的环节不能为空")
    private String eventNode;

    /**
     * 事件处置人ID
     */
    @ApiModelProperty(value = "事件处置人ID")
    @TableField("HANDLE_USER_ID_")
    private String handleUserId;

    /**
     * 事件处置人name
     */
    @ApiModelProperty(value = "事件处置人name")
    @TableField("HANDLE_USER_NAME_")
    private String handleUserName;

    /**
     * 事件处置人所属队伍ID
     */
    @ApiModelProperty(value = "事件处置人所属队伍ID")
    @TableField("HANDLE_TEAM_ID_")
    private String handleTeamId;

    /**
     * 事件处置人所属队伍名称
     */
    @ApiModelProperty(value = "事件处置人所属队伍名称")
    @TableField("HANDLE_TEAM_NAME_")
    private String handleTeamName;

    /**
     * 事件处置时间
     */
    @ApiModelProperty(value = "事件处置时间")
    @TableField("HANDLE_TIME_")
    private LocalDateTime handleTime;

    /**
     * 事件处置情况
     */
    @ApiModelProperty(value = "事件处置情况")
    @TableField("HANDLE_INFO_")
    private String handleInfo;

    /**
     * 事件处置经度
     */
    @ApiModelProperty(value = "事件处置经度")
    @TableField("HANDLE_LNG_")
    private String handleLng;

    /**
     * 事件处置纬度
     */
    @ApiModelProperty(value = "事件处置纬度")
    @TableField("HANDLE_LAT_")
    private String handleLat;

    /**
     * 关联的文件集合
     */
    @ApiModelProperty(value = "文件信息")
    @TableField(exist = false)
    private List<BizRescueFileCommon> files;
}
