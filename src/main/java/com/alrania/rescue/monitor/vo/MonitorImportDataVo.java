/*
 * Binds a multipart upload request: the file to import plus the area and road it belongs to, each
 * required to be non-null when the object is validated.
 */
package com.alrania.rescue.monitor.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 导入数据对象
 * </p>
 */
@Data
@ApiModel(value = "导入数据对象", description = "导入数据对象VO")
public class MonitorImportDataVo {

    @NotNull(message="所属区域ID不能为空")
    @ApiModelProperty(value = "所属区域ID")
    private String belongAreaId;

    @NotNull(message="所属区域编码不能为空")
    @ApiModelProperty(value = "所属区域编码")
    private String belongAreaCode;

    @NotNull(message="所属区域名称不能为空")
    @ApiModelProperty(value = "所属区域名称")
    private String belongAreaName;

    @NotNull(message="所属路段ID不能为空")
    @ApiModelProperty(value = "所属路段ID)")
    private String roadId;

    @NotNull(message="所属路段NAME不能为空")
    @ApiModelProperty(value = "所属路段NAME")
    private String roadName;

    @NotNull(message="所属路段编码不能为空")
    @ApiModelProperty(value = "所属路段编码")
    private String roadCode;

    @NotNull(message="上传的文件不能为空")
    @ApiModelProperty(value = "上传的文件")
    private MultipartFile file;

}
