/*
 * A MyBatis-Plus entity that maps one rescue record to its table, with each persistent field bound
 * to a column by name, and Lombok generating getters, setters, equals, hashCode and toString. The
 * key is generated on insert, and deletion is a flag update rather than a row removal. Fields
 * marked exist = false never appear in generated SQL, so they are carried in memory only, for
 * nesting related car, dispatch, handling and cost records beside the row.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 类描述: 救援信息表 实体类
 * </p>
 */
@Data
@ApiModel(value="BizRescueInfo对象", description="救援信息")
public class BizRescueInfo extends BizDelModel<BizRescueInfo> {

    /**
     * Fixed at 1L, so serialized instances stay compatible after fields change, unless this value
     * is changed too.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this with a generated identifier on insert when it is
     * empty, so callers need not set it before saving.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "救援单据号")
    @TableField(value = "RESCUE_NO_")
    private String rescueNo;

    @ApiModelProperty(value = "报案电话")
    @TableField(value = "RESCUE_TEL_")
    private String rescueTel;

    @ApiModelProperty(value = "报案时间")
    @TableField(value = "RESCUE_TIME_")
    private LocalDateTime rescueTime;

    @ApiModelProperty(value = "救援类型【字典】1：事故，2：故障")
    @TableField(value = "RESCUE_TYPE_")
    private Integer rescueType;

    /**
     * Several choices are packed into one string column, not a child table, so readers must split
     * it.
     */
    @ApiModelProperty(value = "现场情况【字典】（夜间，危险品，隧道内作业，交通事故）多选")
    @TableField(value = "SCENE_INFO_")
    private String sceneInfo;

    @ApiModelProperty(value = "报案来源 【字典】")
    @TableField(value = "RESCUE_SRC_")
    private Integer rescueSrc;

    @ApiModelProperty(value = "事件ID（来源事件）")
    @TableField(value = "EVENT_ID_")
    private String eventId;

    @ApiModelProperty(value = "事件单号（来源事件）")
    @TableField(value = "EVENT_NO_")
    private String eventNo;

    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField(value = "ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "所属路段NAME")
    @TableField(value = "ROAD_NAME_")
    private String roadName;

    @ApiModelProperty(value = "所属路段编码，")
    @TableField(value = "ROAD_CODE_")
    private String roadCode;

    @ApiModelProperty(value = "方向（上，下）")
    @TableField(value = "DIRECTION_")
    private String direction;

    @ApiModelProperty(value = "事件开始点位桩号全值")
    @TableField(value = "PEG_VAL_")
    private String pegVal;

    @ApiModelProperty(value = "经度")
    @TableField(value = "LNG_")
    private String lng;

    @ApiModelProperty(value = "纬度")
    @TableField(value = "LAT_")
    private String lat;

    @ApiModelProperty(value = "开始的巡查站ID")
    @TableField(value = "START_PATROL_ID_")
    private String startPatrolId;

    @ApiModelProperty(value = "开始的巡查站NAME")
    @TableField(value = "START_PATROL_NAME_")
    private String startPatrolName;

    @ApiModelProperty(value = "结束的巡查站ID")
    @TableField(value = "END_PATROL_ID_")
    private String endPatrolId;

    @ApiModelProperty(value = "结束的巡查站NAME")
    @TableField(value = "END_PATROL_NAME_")
    private String endPatrolName;

    /**
     * Also multi-valued in a single string; 0 means no lane is occupied, so it should not be
     * combined with lane numbers.
     */
    @ApiModelProperty(value = "占道情况，可多选（0：未占道，1：占用第一车道，2：占用第二车道，3：占用第三车道，4：占用第四车道）")
    @TableField(value = "OCCUPY_")
    private String occupy;

    @ApiModelProperty(value = "事发天气")
    @TableField(value = "WEATHER_")
    private String weather;

    @ApiModelProperty(value = "故障车牌")
    @TableField(value = "CAR_CODE_")
    private String carCode;

    @ApiModelProperty(value = "故障车类（1：客车，2：货车）")
    @TableField(value = "CAR_CLASS_")
    private Integer carClass;

    @ApiModelProperty(value = "故障车型（1：一类车，2：二类车，3：三类车，4：四类车）")
    @TableField(value = "CAR_TYPE_")
    private Integer carType;

    /**
     * Boxed Double, so an unknown weight stays null rather than 0; the unit is kilograms.
     */
    @ApiModelProperty(value = "车货重量（KG）")
    @TableField(value = "CAR_WEIGHT_")
    private Double carWeight;

    @ApiModelProperty(value = "车主姓名")
    @TableField(value = "CAR_USER_")
    private String carUser;

    @ApiModelProperty(value = "车主电话")
    @TableField(value = "CAR_USER_TEL_")
    private String carUserTel;

    /**
     * Boxed Integer, so null means no status has been set; the listed codes run from -1 for draft
     * up to 8.
     */
    @ApiModelProperty(value = "救援状态 (-1:草稿，0:未委派，1:待接单，2：进行中，3：中止，4：挂起，5：已完成，6：返空，7：取消，8：异常)")
    @TableField(value = "RESCUE_STATUS_")
    private Integer rescueStatus;

    @ApiModelProperty(value = "派遣队伍ID(组织机构ID)")
    @TableField(value = "TEAM_ID_")
    private String teamId;

    @ApiModelProperty(value = "派遣队伍名称")
    @TableField(value = "TEAM_NAME_")
    private String teamName;

    @ApiModelProperty(value = "派遣时间")
    @TableField(value = "DISPATCH_TIME_")
    private LocalDateTime dispatchTime;

    /**
     * TableLogic makes queries add a not-deleted condition on this column and turns deletes into
     * updates that set the deleted marker. The annotation gives no values, so the markers come
     * from the logic-delete configuration. The "0" initializer means new rows are saved as not
     * deleted.
     */
    @TableLogic
    @ApiModelProperty("是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_")
    private String isDele="0";

    @ApiModelProperty(value = "接单人员id")
    @TableField(value = "ACCEPT_USER_ID_")
    private String acceptUserId;

    @ApiModelProperty(value = "工单ID-阳光救援同步的工单ID")
    @TableField(value = "order_id_")
    private String orderId;

    //非表字段
    @ApiModelProperty(value = "救援处置环节")
    @TableField(exist = false)
    private String rescueNode;
    /**
     * Package-private primitive, so it is false unless set; Lombok still generates isJyUploadImage
     * and setJyUploadImage for it.
     */
    @ApiModelProperty(value = "允许APP本地上传图片")
    @TableField(exist = false)
    boolean jyUploadImage;
    @ApiModelProperty(value = "救援回访id")
    @TableField(exist = false)
    private String appraiseId;
    @ApiModelProperty(value = "救援车辆信息")
    @TableField(exist = false)
    private BizRescueCar car;
    /**
     * No initializer, so this and the lists below are null until set, and callers must check
     * before iterating.
     */
    @ApiModelProperty(value = "救援派遣信息")
    @TableField(exist = false)
    private List<BizRescueDispatch> dispatches;
    @ApiModelProperty(value = "处置记录")
    @TableField(exist = false)
    private List<BizRescueHandle> handles;
    @ApiModelProperty(value = "救援费用")
    @TableField(exist = false)
    private List<BizRescueCost> costs;


}
