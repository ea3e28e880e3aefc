/*
 * A paged spatial camera query in which geometryType decides which fields are needed: Circle needs
 * longitude, latitude and distance, Point needs longitude and latitude, and Polygon needs wkt.
 */
package com.alrania.rescue.video.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class GetCamerasBySpatialIndexWithPageRequest {
    @ApiModelProperty(value = "指定第几页，从1开始")
    private Integer pageNo;

    @ApiModelProperty(value = "每页返回的条数")
    private Integer pageSize;

    @ApiModelProperty(value = "查询与目标资源数据相交的几何形状（Circle，Point，Polygon）")
    private String geometryType;

    @ApiModelProperty(value = "树编号（默认0，0代表国标树）")
    private String treeCode;

    @ApiModelProperty(value = "中心点经度（WGS84坐标系，geometryType为Circle或者Point时必须传入；当geometryType为Polygon时按该经纬度进行距离排序")
    private String longitude;

    @ApiModelProperty(value = "中心点纬度（WGS84坐标系，geometryType为Circle或者Point时必须传入；当geometryType为Polygon时按该经纬度进行距离排序）")
    private String latitude;

    /**
     * The radius is in metres, so distance 500 with a given centre selects the cameras within 500
     * m of that point.
     */
    @ApiModelProperty(value = "每页返回的距离半径（单位：米，geometryType为Circle时传入，与longitude、latitude连用形成一个圈选查询）")
    private Integer distance;

    /**
     * This field is read only for Polygon, and its point set must be closed.
     */
    @ApiModelProperty(value = "开放地理空间联盟(OGC)标准下的点、线、面、多边形的字符串文本标记语言（geometryType为Polygon时传入，格式为OGC标准下的封闭的点集合）")
    private String wkt;


}
