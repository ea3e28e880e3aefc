package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizEventUpload;

import java.lang.reflect.InvocationTargetException;

/**
 * 事件上报附件表
 *
 */
@SuppressWarnings("ALL")
public interface BizEventUploadManager extends BaseManager<BizEventUpload> {

	/**
	 * 判断是否为事件处置文件（并判断是否是自定义接口中)
	 *
	 * @param id id
	 * @return boolean
	 * @throws InvocationTargetException e
	 * @throws IllegalAccessException e
	 */
	boolean isAffirm(String id) throws InvocationTargetException, IllegalAccessException;

	/**
	 * 根据id 修改 status
	 *
	 * @param id id
	 * @param status status
	 * @return boolean
	 */
	boolean updateByStatus(String id, Integer status);

}
