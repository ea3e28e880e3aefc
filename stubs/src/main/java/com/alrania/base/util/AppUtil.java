// Stand-in for the framework's AppUtil: static access to the Spring context for code that is
// not itself a bean (Netty handlers, Quartz jobs, static helpers).
package com.alrania.base.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Spring 上下文工具
 */
@Component
public class AppUtil implements ApplicationContextAware {

    private static volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        AppUtil.context = applicationContext;
    }

    /**
     * 当前上下文；容器尚未启动时为 null
     */
    public static ApplicationContext getApplicationContext() {
        return context;
    }

    /**
     * 按类型取 bean；容器未启动时抛 IllegalStateException
     */
    public static <T> T getBean(Class<T> clazz) {
        return requireContext().getBean(clazz);
    }

    private static ApplicationContext requireContext() {
        ApplicationContext ctx = context;
        if (ctx == null) {
            throw new IllegalStateException("Spring 上下文尚未初始化");
        }
        return ctx;
    }
}
