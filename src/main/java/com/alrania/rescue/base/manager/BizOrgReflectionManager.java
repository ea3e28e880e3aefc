package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizOrgReflection;

import java.util.List;

/**
 * <p>
 * 非高速集团代码 服务类
 * </p>
 *
 */
public interface BizOrgReflectionManager extends BaseManager<BizOrgReflection> {

    /*查询路段组织架构*/
    List<BizOrgReflection> getRoad();
}
