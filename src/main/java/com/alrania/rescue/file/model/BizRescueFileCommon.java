/*
 * Carries a file record between the REST layer, the DAO and the preview logic. Lombok @Data
 * generates its accessors, and the validation groups decide which fields are required on add
 * versus update.
 */
package com.alrania.rescue.file.model;

import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <p>
 * 文件公共信息表
 * </p>
 *
 */
@ApiModel(value="BizFileCommon对象", description="文件公共信息表")
@Data
public class BizRescueFileCommon  {

    private static final long serialVersionUID = 1L;

    /**
     * Required only under UpdateGroup validation, so an add may omit it.
     */
    @NotNull(message = "公共关联ID不能为空", groups = UpdateGroup.class)
    @ApiModelProperty("文件关联ID")
    private String commonId;

    @NotNull(message = "文件ID不能为空", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty("文件ID")
    private String fileId;

    @NotNull(message = "文件名称不能为空", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty("文件名称")
    private String fileName;

    @ApiModelProperty("附件标识")
    private String bizCode;

    @ApiModelProperty("文件后缀（.mp3,.xlsx）")
    private String fileExt;

    /**
     * Passed as the file name when the preview URL is built.
     */
    @ApiModelProperty("文件URL")
    private String filePath;

    @ApiModelProperty("文件大小")
    private String fileSizes;

    /**
     * Not read from input; the manager fills it after the query and leaves it null when a preview
     * fails.
     */
    @ApiModelProperty("文件预览URL")
    private String filePreviewUrl;

    @ApiModelProperty("所属公司名称")
    private String companyName;
}
