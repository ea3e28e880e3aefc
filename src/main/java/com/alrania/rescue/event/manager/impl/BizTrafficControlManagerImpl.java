/*
 * Batch-saves traffic control rows in one transaction that rolls back on any exception, and gives
 * each row a default status before the write.
 */
package com.alrania.rescue.event.manager.impl;

import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.event.dao.BizTrafficControlDao;
import com.alrania.rescue.event.manager.BizTrafficControlManager;
import com.alrania.rescue.event.model.BizTrafficControl;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 交通管制信息 服务实现类
 * </p>
 *
 */
@Service
public class BizTrafficControlManagerImpl extends BaseManagerImpl<BizTrafficControlDao, BizTrafficControl> implements BizTrafficControlManager {

    /**
     * 批量保存方法
     *
     * @param trafficControls
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveList(List<BizTrafficControl> trafficControls) {
        if (trafficControls != null && trafficControls.size() > 0) {
            for (BizTrafficControl control : trafficControls) {
                Integer status = control.getStatus();
                // Null or empty status and 0 both become 1, so statuses [null, 0, 3] end up as [1,
                // 1, 3]; the == 0 comparison unboxes the Integer, so it relies on isEmpty having
                // caught null first.
                if (BeanUtils.isEmpty(status) || status == 0) {
                    control.setStatus(1);
                }
            }
        }
        boolean result = saveOrUpdateBatch(trafficControls);
        // A false batch result is returned as a FAIL_OPTION result rather than thrown, so the
        // transaction is not rolled back by it.
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }
}
