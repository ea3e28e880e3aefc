package com.alrania.rescue.monitor.vo;

import lombok.Data;

@Data
public class CountCallAgentsVO {
	
	String roadId;
	String roadName;
	/**
	 * The counts are Integer, so each may be null rather than zero.
	 */
	Integer totalNum;
	Integer ggfwNum;//公共服务
	Integer tfsjNum;//突发事件
	Integer tzNum;//台账
	Integer sgNum;//施工
	Integer qtNum;//其他

}
