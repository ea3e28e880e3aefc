package com.alrania.rescue.uc.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 用户中心实体基类
 * </p>
 * Adds the delete flag and the version column shared by the UC_ tables to the audit fields of
 * BaseModel.
 */
public abstract class UcBaseModel<T extends UcBaseModel<T>> extends BaseModel<T> {

    private static final long serialVersionUID = 1L;

    /**
     * 是否已删除 0：未删除 1：已删除
     * New rows start as "0"; deleting through MyBatis-Plus only sets the flag to "1".
     */
    @TableLogic(value = "0", delval = "1")
    @TableField("IS_DELE_")
    @ApiModelProperty(name = "isDelete", notes = "是否已删除 0：未删除 1：已删除")
    protected String isDelete = "0";

    /**
     * 版本号
     */
    @TableField("VERSION_")
    @ApiModelProperty(name = "version", notes = "版本号")
    protected Integer version;

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
