package com.alrania.rescue.event.vo;

import lombok.Data;
import lombok.ToString;

/**
 * @Description 险情信息&&险情处置信息
 */
@Data
@ToString
public class InsAndResVO {
}
