/*
 * Declares statistics queries that take the shared filter and return wrapped results, plus
 * unwrapped helpers that return raw cars, teams, events and camera lists for other managers to
 * build on.
 */
package com.alrania.rescue.open.manager;

import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.model.BizBaseCar;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.open.dto.CameraInfoDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.vo.EventTypeVO;
import com.alrania.rescue.open.vo.PatrolCountVO;
import com.alrania.rescue.open.vo.PatrolInfoVO;
import com.alrania.rescue.open.vo.SurroundingCameraInfoQueryVO;
import com.alrania.rescue.open.vo.TaskCountVO;

import java.time.LocalDateTime;
import java.util.List;

public interface OpenCountManager {
    CommonResult<PatrolInfoVO> getPatrolInfo(OpenBaseQueryDTO getPatrolInfoQueryVO);

    CommonResult<PatrolCountVO> getPatrolCount(OpenBaseQueryDTO getPatrolInfoQueryVO);

    CommonResult<TaskCountVO> getTaskCount(OpenBaseQueryDTO getPatrolInfoQueryVO);

    CommonResult<List<EventTypeVO>> getTaskTypeCount(OpenBaseQueryDTO getPatrolInfoQueryVO);

    /**
     * OpenBaseManagerImpl calls this with type 1 for patrol cars and 2 for rescue cars, and
     * returns an empty car list when this result is empty.
     */
    List<BizBaseCar> getBaseCars(OpenBaseQueryDTO getCarPatrolQueryVO, Integer type);

    /**
     * OpenBaseManagerImpl collects the returned teams' ids to select their fence regions.
     */
    List<BizBaseTeam> getBaseTeams(OpenBaseQueryDTO OpenBaseQueryDTO);

    List<BizEventInfo> getEventInfos(List<String> roadIds, LocalDateTime startTime, LocalDateTime endTime, List<Integer> typeList);

    List<CameraInfoDTO> cameraInfos(String roadId, String name);

    List<CameraInfoDTO> querySurroundingCameraInfo(SurroundingCameraInfoQueryVO surroundingCameraInfoQueryVO);
}
