package com.alrania.rescue.event.dto;

import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.alrania.rescue.patrol.model.BizInspectionResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * Request body for accepting and finishing a patrol task: the vehicle readings travel in result
 * and the photos taken at that moment in files.
 */
@Data
@ApiModel(value = "InspectionInfoDto", description = "巡查任务接收/完结信息")
public class InspectionInfoDto {

    @ApiModelProperty(value = "巡查任务ID")
    private String id;

    @ApiModelProperty(value = "巡查结果（车辆、里程信息）")
    private BizInspectionResult result;

    @ApiModelProperty(value = "补录的文件")
    private List<BizRescueFileCommon> files;
}
