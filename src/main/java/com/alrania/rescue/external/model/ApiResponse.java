package com.alrania.rescue.external.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.springframework.http.HttpStatus;

/**
 * Reply body of the endpoints that receive pushed rescue data. The code is the numeric HTTP status
 * given to the constructor, and data echoes the object that was received.
 */
@ApiModel(value = "ApiResponse", description = "外部接口返回结果")
@Data
public class ApiResponse<T> {

    @ApiModelProperty(value = "状态码")
    private Integer code;

    @ApiModelProperty(value = "提示信息")
    private String message;

    @ApiModelProperty(value = "返回数据")
    private T data;

    public ApiResponse(HttpStatus status, String message, T data) {
        this.code = status.value();
        this.message = message;
        this.data = data;
    }
}
