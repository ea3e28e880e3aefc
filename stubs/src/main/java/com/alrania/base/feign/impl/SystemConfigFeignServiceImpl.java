// Plain stand-in for the system-config Feign service: serial numbers come from the local SysIdentityManager.
package com.alrania.base.feign.impl;

import com.alrania.base.feign.SystemConfigFeignService;
import com.alrania.base.model.CommonResult;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Answers as the remote service would: the JSON text of a CommonResult whose value is the number.
 */
@Service
public class SystemConfigFeignServiceImpl implements SystemConfigFeignService {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Resource
    private SysIdentityManager sysIdentityManager;

    @Override
    public String getNextIdByAlias(String alias) {
        String next = sysIdentityManager.nextId(alias);
        try {
            return MAPPER.writeValueAsString(new CommonResult<>(true, "获取流水号成功", next));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
