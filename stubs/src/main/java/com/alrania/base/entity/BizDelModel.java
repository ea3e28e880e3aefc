// Stand-in for the framework's BizDelModel: BaseModel plus the IS_DELE_ logical-delete flag.
package com.alrania.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * isDele "0" = live, "1" = deleted. MyBatis-Plus turns deletes into updates of IS_DELE_ and adds
 * IS_DELE_ = '0' to its generated selects. A null flag is set to "0" on insert.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public abstract class BizDelModel<T extends Model<?>> extends BaseModel<T> {

    private static final long serialVersionUID = 1L;

    @TableLogic(value = "0", delval = "1")
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", fill = FieldFill.INSERT)
    private String isDele = "0";
}
