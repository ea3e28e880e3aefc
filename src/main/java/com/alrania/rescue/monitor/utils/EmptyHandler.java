/*
 * Validates rows imported with easypoi: each row object is inspected by reflection, and the row
 * fails if any field marked with ExcelCheckEmpty holds null.
 */
package com.alrania.rescue.monitor.utils;

import cn.afterturn.easypoi.excel.entity.result.ExcelVerifyHandlerResult;
import cn.afterturn.easypoi.handler.inter.IExcelVerifyHandler;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Descripttion: 导表字段校验
 */
public class EmptyHandler implements IExcelVerifyHandler<Object> {
    private static final Logger log = LoggerFactory.getLogger(EmptyHandler.class);
    @Override
    public ExcelVerifyHandlerResult verifyHandler(Object o) {
        Class<?> aClass = o.getClass();
        Field[] fields = aClass.getDeclaredFields();
        // Every field carrying ExcelCheckEmpty is read, but getDeclaredFields skips fields
        // inherited from a superclass.
        for (Field field : fields) {
            if(field.isAnnotationPresent(ExcelCheckEmpty.class)){
                try {
                    field.setAccessible(true);
                    Object value = field.get(o);
                    // Only null fails here; an empty string passes because its length is never
                    // checked.
                    if(null==value){
                        log.info("easy-poi导表自定义参数校验未通过,o:{}",o);
                        return new ExcelVerifyHandlerResult(false);
                    }
                } catch (Exception e) {
                    log.error("easy-poi导表自定义参数校验异常,o:{},e:{}",o,e);
                    // Any reflection error also marks the row invalid instead of propagating, so
                    // an unreadable field rejects the row.
                    return new ExcelVerifyHandlerResult(false);
                }
            }
        }
        // Reached only when no annotated field is null, which includes classes with no annotated
        // fields at all.
        return new ExcelVerifyHandlerResult(true);
    }
}
