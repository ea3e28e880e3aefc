// Stand-in for the system-config Feign client: serial numbers by alias, answered by a local implementation.
package com.alrania.base.feign;

public interface SystemConfigFeignService {

    /**
     * Next serial number of the alias, as the JSON text of a CommonResult:
     * {"state":true,"message":"...","value":"<number>"}.
     */
    String getNextIdByAlias(String alias);
}
