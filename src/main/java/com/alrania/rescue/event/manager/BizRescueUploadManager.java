package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizRescueUpload;

import java.lang.reflect.InvocationTargetException;

/**
 * 施救流程附件上传
 *
 */
@SuppressWarnings("ALL")
public interface BizRescueUploadManager extends BaseManager<BizRescueUpload> {

	/**
	 * 判断是否为施救派单文件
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
