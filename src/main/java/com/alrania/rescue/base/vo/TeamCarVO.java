package com.alrania.rescue.base.vo;

import lombok.Data;

/**
 * <p>
 * 队车辆Vo
 * </p>
 */
@Data
public class TeamCarVO {

}
