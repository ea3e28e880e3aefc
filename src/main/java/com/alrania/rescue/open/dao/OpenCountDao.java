package com.alrania.rescue.open.dao;

import com.alrania.rescue.open.dto.CameraInfoDTO;
import com.alrania.rescue.open.dto.InspectionTaskQueryResultDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.dto.RescueTaskQueryResultDTO;
import com.alrania.rescue.open.dto.SurroundingCameraInfoQueryDTO;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.ibatis.annotations.Param;

/**
 * @ClassName OpenCountDao
 * @Description 三方接口，统计相关
 **/
public interface OpenCountDao {


    /**
     * @param dto
     * @Description 查询在途的救援队伍Id
     * @return java.util.List<java.lang.String>
     **/
    List<String> queryNowTaskTeam(@Param("dto") OpenBaseQueryDTO dto);


    /**
     * @param dto
     * @Description 查询在途的救援任务数
     * @return com.alrania.rescue.open.dto.RescueTaskQueryResultDTO
     **/
    RescueTaskQueryResultDTO queryNowRescueTask(@Param("dto") OpenBaseQueryDTO dto);

    /**
     * @Description 查询在途的巡检任务，和里程
     * @param dto
     * @return java.util.List<com.alrania.rescue.open.dto.InspectionTaskQueryResultDTO>
     **/
    List<InspectionTaskQueryResultDTO> queryNowTaskMileage(@Param("dto") OpenBaseQueryDTO dto);

    /**
     * @Description 查询指定点位周边的摄像头
     * @param dto
     * @return java.util.List<com.alrania.rescue.open.dto.CameraInfoDTO>
     **/
    List<CameraInfoDTO> querySurroundingCameraInfo(@Valid @Param("dto")SurroundingCameraInfoQueryDTO dto);

    /**
     * @Description 根据路段id查询摄像头
     * @param sectionId
     * @return java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     **/
    List<Map<String, Object>> queryCameraInfoBySectionId(@Param("sectionId") String sectionId);

}
