/*
 * Exposes three GET endpoints under /common/v1/route/: coordinates to a route stake number, a
 * stake number back to coordinates, and the distance between two points. Each handler passes its
 * query parameters straight to the injected PointUtil, which calls the route gateway. The returned
 * text is wrapped in a successful CommonResult with an empty message. Any failure reaches the
 * caller as an exception thrown by PointUtil, not as a failed result.
 */
package com.alrania.rescue.common.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.common.util.PointUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通用管理Controller：经纬度与桩号转换、两点间距离
 */
@RestController
@RequestMapping("/common/v1/")
@Api(tags = "通用管理")
@ApiGroup(group = {"group_biz_rescue"})
public class RescueCommonController {
    // Spring-injected helper that builds the gateway URLs and checks the gateway's msgState before
    // returning its msgContent.
    @Resource
    PointUtil pointUtil;

    @RequestMapping(value = "route/pointMapping",method = RequestMethod.GET,produces = "application/json; charset=utf-8")
    @ApiOperation(value = "经纬度转桩号", httpMethod = "GET", notes = "经纬度转桩号")
    public CommonResult<String> point(@RequestParam("lat") double lat,
                                      @RequestParam("lon") double lon,
                                      @RequestParam("pointType") String pointType,
                                      @RequestParam("routeCode") String routeCode,
                                      @RequestParam(value = "upDown",required=false) String upDown) {

        // upDown is optional, so when it is omitted PointUtil receives null and sends the literal
        // text null to the gateway.
        return new CommonResult<>(true, "",pointUtil.pointMapping(lat, lon , pointType ,routeCode ,upDown));
    }


    @RequestMapping(value = "route/mappingPoint",method = RequestMethod.GET,produces = "application/json; charset=utf-8")
    @ApiOperation(value = "桩号转经纬度", httpMethod = "GET", notes = "桩号转经纬度")
    public CommonResult<String> mappingPoint(@ApiParam(name = "pointType", value = "点位坐标类型，例如：02或者84", required = true) @RequestParam("pointType") String pointType,
                                             @ApiParam(name = "routeCode", value = "路线编码，例如：G35", required = true) @RequestParam("routeCode") String routeCode,
                                             @ApiParam(name = "stakeNum", value = "百米桩，例如402.607", required = true) @RequestParam("stakeNum") double stakeNum ,
                                             @ApiParam(name = "upDown", value = "方向，上行1，下行2", required = false) @RequestParam(value = "upDown",required=false) String upDown) {

        // An empty object from the gateway comes back here as an empty string, so the data field
        // may be blank on success.
        return new CommonResult<>(true, "",pointUtil.mappingPoint(pointType, routeCode, stakeNum,upDown));
    }

    @RequestMapping(value = "route/lineSpace",method = RequestMethod.GET,produces = "application/json; charset=utf-8")
    @ApiOperation(value = "两点间获取距离", httpMethod = "GET", notes = "两点间获取距离")
    public CommonResult<String> distancePoint(@RequestParam("qdLat") double qdLat,
                                             @RequestParam("qdLon") double qdLon,
                                             @RequestParam("zdLat") double zdLat,
                                             @RequestParam("zdLon") double zdLon) {
        // PointUtil renames the camelCase parameters to qd_lat, qd_lon, zd_lat and zd_lon for the
        // gateway.
        return new CommonResult<>(true, "",pointUtil.distancePoint(qdLat, qdLon, zdLat, zdLon));
    }

}
