/*
 * A MyBatis-Plus entity that maps each row of the biz_call_agents table: one call handled by an
 * agent, with its caller, handling agent, two-level category, region, road segment, soft-delete
 * flag and batch number. Lombok generates the accessors, and the Swagger annotations describe each
 * field for API docs.
 */
package com.alrania.rescue.monitor.model;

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

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value="BizCallAgents对象", description="呼叫座席表")
@TableName("biz_call_agents")
public class BizCallAgents extends BaseModel<BizCallAgents> {

    private static final long serialVersionUID=1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills in the id on insert when it is null; the key column is
     * the upper-case "ID".
     */
    @TableId(value = "ID",type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("呼叫唯一ID")
    @TableField("callid")
    private String callid;

    @ApiModelProperty("来电号码")
    @TableField("phone")
    private String phone;

    @ApiModelProperty("接听主持ID")
    @TableField("userid")
    private String userid;

    @ApiModelProperty("主持名称")
    @TableField("username")
    private String username;

    @ApiModelProperty("首级类型(突发事件,公众服务,施工等)")
    @TableField("leadtype")
    private String leadtype;

    @ApiModelProperty("首级类型字典值(leadtype对应的字典值)")
    @TableField("leadtypeValue")
    private String leadtypeValue;

    @ApiModelProperty("下级类型（交通事故，突发车流量，故障车等）")
    @TableField("subordinate")
    private String subordinate;

    @ApiModelProperty("下级类型（subordinateValue对应的字典值）")
    @TableField("subordinateValue")
    private String subordinateValue;

    @ApiModelProperty("来电时间")
    @TableField("calltime")
    private LocalDateTime calltime;

    /**
     * Duration is kept as text, so sorting or summing it needs a conversion first.
     */
    @ApiModelProperty("通话时长")
    @TableField("duration")
    private String duration;

    /**
     * LocalDateTime carries no time zone, so callers must agree on one for calltime, entryTime and
     * updateTimestamp.
     */
    @ApiModelProperty("入库时间")
    @TableField("entry_time")
    private LocalDateTime entryTime;

    @ApiModelProperty("区域名称（重庆，四川，云南，贵州，新疆，安徽，湖南）")
    @TableField("region_name")
    private String regionName;

    @ApiModelProperty("区域编码(行政区划编码，重庆：500000，四川：510000，云南：530000，贵州：520000，新疆：650000，安徽：340000，湖南：430000)")
    @TableField("region_code")
    private String regionCode;

    @ApiModelProperty("区域简称（重庆：CQ，四川：SC，云南：YN，贵州：GZ，新疆：XJ，安徽：AH，湖南：HN）")
    @TableField("region_shortname")
    private String regionShortname;

    @ApiModelProperty("路段ID")
    @TableField("road_id")
    private String roadId;

    @ApiModelProperty("路段名称")
    @TableField("road_name")
    private String roadName;

    @ApiModelProperty("路段编码(高速公路编码规则）")
    @TableField("road_code")
    private String roadCode;

    /**
     * Records are soft-deleted, and reads must filter on 0 to skip deleted ones.
     */
    @ApiModelProperty("数据删除状态[0：正常,1：删除]")
    @TableField("delete_status")
    private Integer deleteStatus;

    @ApiModelProperty("数据更新时间戳")
    @TableField("update_timestamp")
    private LocalDateTime updateTimestamp;

    @ApiModelProperty("批次号")
    @TableField("batch_number")
    private String batchNumber;



}
