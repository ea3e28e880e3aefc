/*
 * Declares the open map-layer queries, each taking the shared filter and returning a wrapped list:
 * rescue task points, patrol and rescue fixed points, patrol and rescue cars, and team fence
 * regions.
 */
package com.alrania.rescue.open.manager;

import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.model.BizElectronicFenec;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.vo.BaseCarVO;
import com.alrania.rescue.open.vo.OpenBaseListVO;

import java.util.List;

public interface OpenBaseManager {
    CommonResult<List<OpenBaseListVO>> getTask(OpenBaseQueryDTO task_);

    CommonResult<List<OpenBaseListVO>> getPointPatrol(OpenBaseQueryDTO getPointPatrolQueryVO);

    /**
     * In OpenBaseManagerImpl the patrol and rescue variants differ only in passing type 1 or type
     * 2.
     */
    CommonResult<List<OpenBaseListVO>> getPointRescue(OpenBaseQueryDTO getPointPatrolQueryVO);

    CommonResult<List<BaseCarVO>> getCarPatrol(OpenBaseQueryDTO getCarPatrolQueryVO);

    CommonResult<List<BaseCarVO>> getCarRescue(OpenBaseQueryDTO getCarPatrolQueryVO);

    CommonResult<List<BizElectronicFenec>> getRescueRegion(OpenBaseQueryDTO OpenBaseQueryDTO);
}
