/*
 * Declares road-check event synchronization, plus a test entry taking JSON and an org id.
 */
package com.alrania.rescue.external.manager;

public interface SyncRoadCheckManger  {

    /**
     * 同步事件，默认无参数
     */
    void syncEvent();


    void test(String json,String orgId);


}
