/*
 * Service contract for password strategies, adding a single lookup of the default strategy.
 */
package com.alrania.rescue.uc.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.uc.model.PwdStrategy;

public interface RescuePwdStrategyManager extends BaseManager<PwdStrategy> {
  /**
   * 获取默认密码策略
   *
   * @return
   */
  PwdStrategy getDefault();
}
