/*
 * Around advice that fills null startTime and endTime fields on arguments whose class is marked
 * @AutoSetNowTime, then proceeds with the same argument array. For each such argument it reads the
 * optional type and month fields by reflection, picks a reference date, and asks
 * calculateDefaultValue for a day, month or year range. Fields are looked up only among those
 * declared on the argument's runtime class, so inherited ones are not seen. Errors while filling
 * one argument are logged and do not block the call.
 */
package com.alrania.rescue.open.aop;

import com.alrania.base.util.StringUtil;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 为类上标记了@AutoSetNowTime注解的方法参数设置默认时间范围
 * 在方法执行前修改DTO对象为空的startTime和endTime属性
 */
@Aspect
@Component
public class AutoSetNowTimeAspect {
    private static final Logger log = LoggerFactory.getLogger(AutoSetNowTimeAspect.class);

    /**
     * 在com.artfess包下的方法执行前，为DTO参数设置默认时间
     */
    @Around("execution(* com.alrania..*(..))")
    public Object processAutoSetNowTime(ProceedingJoinPoint joinPoint) throws Throwable {
        // 获取方法参数
        Object[] args = joinPoint.getArgs();

        // 当前日期
        LocalDate now = LocalDate.now();


        // 为带有@AutoSetNowTime注解的类的实例设置时间
        for (Object arg : args) {
            // This runs for every argument of every advised method under com.alrania. Only
            // instances whose own class carries @AutoSetNowTime are changed, in place, before
            // proceed.
            if (arg != null && arg.getClass().isAnnotationPresent(AutoSetNowTime.class)) {
                // type must be a String and month a LocalDate, because an absent field or any
                // other field type reads as null through getFieldValue.
                try {
                    // 获取type字段值
                    String type = getFieldValue(arg, "type", String.class);
                    // 获取month字段值（如果存在）
                    LocalDate month = getFieldValue(arg, "month", LocalDate.class);
                    // 使用month作为时间基准（如果有），否则使用当前时间
                    LocalDate referenceDate = month != null ? month : now;
                    // With type "day" the month field is ignored, while for "year" or "month" a
                    // set month decides which year or month is filled.
                    if (StringUtil.isNotEmpty(type) && type.equals("day")) {
                        referenceDate = now;
                    }

                    // 查找并设置时间字段
                    Field[] fields = arg.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        // 只处理startTime和endTime字段
                        if ("startTime".equals(field.getName()) || "endTime".equals(field.getName())) {
                            field.setAccessible(true);

                            // 仅当字段值为null时设置默认值
                            if (field.get(arg) == null) {
                                // A non-empty type other than day, month or year yields null, so
                                // the field stays null.
                                LocalDateTime defaultValue = calculateDefaultValue(field.getName(), type, referenceDate);
                                field.set(arg, defaultValue);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A startTime or endTime field whose type is not LocalDateTime makes set
                    // throw, and fields filled before it keep their values.
                    log.error("处理AutoSetNowTime时出错: {}", e.getMessage(), e);
                }
            }
        }

        // 执行原方法
        return joinPoint.proceed(args);
    }

    /**
     * 获取字段值
     */
    private <T> T getFieldValue(Object obj, String fieldName, Class<T> clazz) {
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A type mismatch makes cast throw, and the catch turns that into null.
            return clazz.cast(field.get(obj));
        } catch (Exception e) {
            return null; // 字段不存在或其他错误
        }
    }

    /**
     * 计算默认时间值
     */
    private LocalDateTime calculateDefaultValue(String fieldName, String type, LocalDate referenceDate) {

        // Example: type "month" with a reference in February of a leap year gives the 1st at 00:00
        // and the 29th at 23:59:59, and "year" spans January 1 at 00:00 to December 31 at 23:59:59
        // of the reference year.
        if (StringUtil.isNotEmpty(type) && !type.equals("day")) {
            if (type.equals("year")) {
                int year = referenceDate.getYear();
                return "startTime".equals(fieldName) ?
                        LocalDate.of(year, 1, 1).atStartOfDay() :
                        LocalDate.of(year, 12, 31).atTime(23, 59, 59);
            } else if (type.equals("month")) {
                YearMonth yearMonth = YearMonth.from(referenceDate);
                return "startTime".equals(fieldName) ?
                        yearMonth.atDay(1).atStartOfDay() :
                        yearMonth.atEndOfMonth().atTime(23, 59, 59);
            }
            return null;
        }

        // 默认按日处理
        return "startTime".equals(fieldName) ?
                LocalDate.now().atStartOfDay() :
                LocalDate.now().atTime(23, 59, 59);
    }
}
