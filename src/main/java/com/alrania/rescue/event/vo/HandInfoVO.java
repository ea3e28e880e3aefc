/*
 * Carries one handling step of an event for display: the workflow node (register, dispatch,
 * accept, depart, arrive, progress report, finish, leave, complete), the handler and their team,
 * the time, location, notes and attached files. Lombok @Data generates accessors, equals, hashCode
 * and toString. The @NotNull rules on id and eventNode take effect only when a caller runs Bean
 * Validation on the object. Every other field may be null.
 */
package com.alrania.rescue.event.vo;

import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * @Description 用于反显：事件处置环节，事件处置人，处置人所属队伍，处置时间，处置情况
 */
@Data
@ToString
public class HandInfoVO {

    /**
     * 事件id
     */
    @ApiModelProperty(value = "事件ID")
    @NotNull(message = "所关联的事件id不能为空")
    private String id;


    /**
     * 事件处置环节（登记，委派，接单，出发，到达现场，进展上报，处置结束，离开现场，完成）
     */
    @ApiModelProperty(value = "事件处置环节（登记，委派，接单，出发，到达现场，进展上报，处置结束，离开现场，完成）")
    @NotNull(message = "所处置的环节不能为空")
    private String eventNode;

    /**
     * 事件处置人ID
     */
    @ApiModelProperty(value = "事件处置人ID")
    private String handleUserId;
    /**
     * 事件类型
     */
    @ApiModelProperty(value = "事件类型")
    private Integer eventType;
    /**
     * 事件处置人name
     */
    @ApiModelProperty(value = "事件处置人name")
    private String handleUserName;

    /**
     * 事件处置人所属队伍ID
     */
    @ApiModelProperty(value = "事件处置人所属队伍ID")
    private String handleTeamId;

    /**
     * The team's FULLID is kept next to the plain team id. No constraint is declared, so it may be
     * null when the id is set.
     */
    @ApiModelProperty(value = "事件处置人所属队伍FULLID")
    private String handleTeamFullId;
    /**
     * 事件处置人所属队伍名称
     */
    @ApiModelProperty(value = "事件处置人所属队伍名称")
    private String handleTeamName;
    /**
     * 事件处置时间
     */
    @ApiModelProperty(value = "事件处置时间")
    private LocalDateTime handleTime;
    /**
     * 事件处置情况
     */
    @ApiModelProperty(value = "事件处置情况")
    private String handleInfo;
    /**
     * 事件处置经度
     */
    @ApiModelProperty(value = "事件处置经度")
    private String handleLng;
    /**
     * 事件处置纬度
     */
    @ApiModelProperty(value = "事件处置纬度")
    private String handleLat;

    /**
     * 字典类型
     */
    @ApiModelProperty(value = "字典类型")
    private String dictValue;

    /**
     * User details are held as one plain string. This class fixes no format for it and does not
     * validate it.
     */
    @ApiModelProperty(value = "用户信息")
    private String userInfo;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty("文件信息")
    @TableField(exist = false)
    private List<BizRescueFileCommon> files;
}
