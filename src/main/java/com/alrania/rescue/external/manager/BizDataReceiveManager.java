/*
 * Declares retries of received business data, either for one calendar day or for a start-to-end
 * time window, on top of the generic BizDataReceive manager.
 */
package com.alrania.rescue.external.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.external.model.BizDataReceive;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 *  服务类
 *
 */
public interface BizDataReceiveManager extends BaseManager<BizDataReceive> {

    void RetryReceive(LocalDate curDate) throws Exception;

    void RetryReceive(LocalDateTime startTime, LocalDateTime endTime) throws Exception;
}
