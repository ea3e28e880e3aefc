// Stand-in for the framework's CommonResult: the JSON envelope {state, message, value} most endpoints answer with.
package com.alrania.base.model;

import com.alrania.base.enums.ResponseErrorEnums;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Result envelope. A plain {@code new CommonResult<>()} or {@code new CommonResult<>(msg)} is a success;
 * a {@link ResponseErrorEnums} constructor takes its state from the enum.
 */
@Data
@ApiModel(description = "统一返回结果")
public class CommonResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("是否成功")
    private Boolean state = true;

    @ApiModelProperty("提示信息")
    private String message;

    @ApiModelProperty("返回数据")
    private T value;

    public CommonResult() {
    }

    /** Success carrying only a message. */
    public CommonResult(String message) {
        this.message = message;
    }

    public CommonResult(boolean state, String message) {
        this.state = state;
        this.message = message;
    }

    public CommonResult(boolean state, String message, T value) {
        this.state = state;
        this.message = message;
        this.value = value;
    }

    /** State from the enum; the message is kept as given, null included. */
    public CommonResult(ResponseErrorEnums error, String message) {
        this.state = error.isSuccess();
        this.message = message;
    }

    /** Success with data; the result type is taken from the caller (the value is not checked against it). */
    @SuppressWarnings("unchecked")
    public static <T> CommonResult<T> success(Object value, String message) {
        return new CommonResult<>(true, message, (T) value);
    }
}
