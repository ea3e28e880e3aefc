/*
 * Maps one row of the biz_video_area_info table for MyBatis-Plus, with each field bound to its
 * underscore-suffixed column. Lombok generates the accessors, and equality also takes the
 * inherited fields into account.
 */
package com.alrania.rescue.video.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 视频区域信息表实体类
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "BizVideoAreaInfo对象", description = "视频区域信息表")
@TableName("biz_video_area_info")
public class BizVideoAreaInfo extends BaseModel<BizVideoAreaInfo> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("组织编号")
    @TableField("index_code_")
    private String indexCode;

    @ApiModelProperty("组织名称")
    @TableField("name_")
    private String name;

    /**
     * A plain string; nothing in this class checks that it matches another row's indexCode.
     */
    @ApiModelProperty("父组织编号")
    @TableField("parent_index_code_")
    private String parentIndexCode;

    @ApiModelProperty("树编码")
    @TableField("tree_code_")
    private String treeCode;
}
