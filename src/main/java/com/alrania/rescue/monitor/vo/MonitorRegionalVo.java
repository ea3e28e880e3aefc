/*
 * Plain data holder for a road's ids, pegSVal/pegEVal, lng/lat and adcode/adname, with
 * Lombok-generated accessors.
 */
package com.alrania.rescue.monitor.vo;

import lombok.Data;

@Data
public class MonitorRegionalVo {

    String roadId;
    String roadName;
    String roadCode;
    String pegSVal;
    String pegEVal;
    double lng;
    double lat;

    String adcode;
    String adname;



}
