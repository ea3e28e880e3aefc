/*
 * Marker service interface that declares no methods at all.
 */
package com.alrania.rescue.uc.service;

public interface RescuePwdStrategyService {
}
