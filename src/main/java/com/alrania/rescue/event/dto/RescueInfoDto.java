/*
 * Bundles one rescue's handling record, rescue vehicle and dispatched personnel under the rescue
 * id. Only the id is @NotNull, so handle, car and dispatches may arrive null and consumers must
 * check them first.
 */
package com.alrania.rescue.event.dto;

import com.alrania.rescue.event.model.BizRescueCar;
import com.alrania.rescue.event.model.BizRescueDispatch;
import com.alrania.rescue.event.model.BizRescueHandle;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class RescueInfoDto {

    @NotNull(message = "id不能为空")
    @ApiModelProperty("救援id")
    String id;

    @ApiModelProperty("处置流程")
    BizRescueHandle handle;

    @ApiModelProperty("救援车辆信息")
    BizRescueCar car;

    @ApiModelProperty("派遣人员信息")
    List<BizRescueDispatch> dispatches;

}
