/*
 * Adds to BaseManager a lookup of all BizTaskConfVideo records for one TaskConf id.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.patrol.model.BizTaskConfVideo;

import java.util.List;

/**
 * <p>
 * 巡视任务、视频关联表 服务类
 * </p>
 */
public interface BizTaskConfVideoManager extends BaseManager<BizTaskConfVideo> {
    List<BizTaskConfVideo> getInfoListByTaskConfId(String id);
}
