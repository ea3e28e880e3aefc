package com.alrania.rescue.external.manager;

import com.alrania.base.model.CommonResult;
import com.alrania.rescue.external.model.BizDataReceive;

/**
 * 事件服务接口
 */
public interface ReceiveEventManager {

    /**
     * 根据事件类型处理接收到的事件数据
     *
     * @param eventType 事件类型
     * @param data 事件数据(JSON字符串)
     * @return 处理结果
     */
    CommonResult<String> receiveEvent(String eventType, String data);


    /**
     * 重试接收失败的数据
     * @param dataReceive 接收数据对象
     */
    void retryReceive(BizDataReceive dataReceive);

}
