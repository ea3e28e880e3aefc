package com.alrania.rescue.patrol.dto;

import com.alrania.rescue.file.model.BizRescueFileCommon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * @desc 视频巡检-处置或上传对象
 */
@Data
public class VideoInspectErrorDTO {

    /**
     * 结果ID
     */
    @ApiModelProperty("结果ID")
    @NotNull(message = "结果ID不能为空！")
    private String id;

    /**
     * 异常时间
     */
    @ApiModelProperty("异常时间，默认当前时间，支持用户修改")
    @NotNull(message = "异常时间不能为空！")
    private LocalDateTime abnormalTime;

    /**
     * 巡检情况-异常描述
     */
    @ApiModelProperty("巡检情况-异常描述")
    @NotNull(message = "异常描述不能为空！")
    private String inspectInfo;

    /**
     * 图片文件
     */
    @ApiModelProperty("异常图片文件信息集合")
    @NotNull(message = "异常图片信息不能为空！")
    private List<BizRescueFileCommon> fileList;

}
