// Stand-in for the framework's ResponseErrorEnums: outcome codes with their texts for CommonResult.
package com.alrania.base.enums;

/**
 * Outcome of an operation; {@link #isSuccess()} gives the CommonResult state.
 */
public enum ResponseErrorEnums {
    SUCCESS_OPTION(200, "操作成功", true),
    FAIL_OPTION(500, "操作失败", false);

    private final int code;
    private final String message;
    private final boolean success;

    ResponseErrorEnums(int code, String message, boolean success) {
        this.code = code;
        this.message = message;
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
