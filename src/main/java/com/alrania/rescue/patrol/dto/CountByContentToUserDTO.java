/*
 * Holds one row of content counts per road, team and inspecting user. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field.
 */
package com.alrania.rescue.patrol.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CountByContentToUserDTO {

    /**
     * Road and team each come as an id plus a display name.
     */
    @ApiModelProperty(value = "路段Id")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    @ApiModelProperty(value = "队伍Id")
    private String teamId;



    @ApiModelProperty(value = "队伍名称")
    private String teamName;

    /**
     * A boxed Integer with no default, so it stays null unless set.
     */
    @ApiModelProperty(value = "安全设施-情报板数量")
    private Integer type;

    @ApiModelProperty(value = "类型")
    private String typeContent;

    @ApiModelProperty(value = "安全设施-边网数量")
    private String inspectUserId;


    /**
     * Starts at 0, so a row whose count is never set reads 0 instead of null.
     */
    @ApiModelProperty(value = "安全设施-情报板数量")
    private Integer point = 0;


}
