package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * A user on duty; user fields come from the user table, orgName is set from the rank org.
 */
@Data
public class RankUserVO {

    @ApiModelProperty(value = "用户ID")
    private String userId;

    @ApiModelProperty(value = "用户姓名")
    private String userName;

    @ApiModelProperty(value = "手机号码")
    private String mobile;

    @ApiModelProperty(value = "值班组织名称")
    private String orgName;
}
