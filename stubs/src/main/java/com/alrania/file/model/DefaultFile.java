// Stand-in for the framework's DefaultFile: the record of one stored file, table SYS_FILE.
package com.alrania.file.model;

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
 * 附件
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("SYS_FILE")
@ApiModel(description = "附件")
public class DefaultFile extends BaseModel<DefaultFile> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("原文件名")
    @TableField("NAME_")
    private String fileName;

    @ApiModelProperty("后缀，带点，例如 .jpg")
    @TableField("EXT_")
    private String ext;

    @ApiModelProperty("存储桶")
    @TableField("BUCKET_")
    private String bucket;

    @ApiModelProperty("桶内对象名")
    @TableField("PATH_")
    private String filePath;

    @ApiModelProperty("字节数")
    @TableField("SIZE_")
    private Long size;

    @ApiModelProperty("内容类型")
    @TableField("CONTENT_TYPE_")
    private String contentType;

    @ApiModelProperty("存储方式")
    @TableField("STORE_TYPE_")
    private String storeType;

    @ApiModelProperty("所属业务记录ID")
    @TableField("BIZ_ID_")
    private String bizId;

    @ApiModelProperty("附件标识（业务类别）")
    @TableField("BIZ_CODE_")
    private String bizCode;
}
