/*
 * Registers a Spring Swagger Docket bean through the inherited helper, with a display title and
 * the group key group_biz_rescue that controllers reference.
 */
package com.alrania.rescue.config;

import com.alrania.base.conf.SwaggerConfigHelper;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.spring.web.plugins.Docket;

/**
 * 巡查救援系统API配置
 */
@Configuration
public class RescueConfigSwaggerConfig extends SwaggerConfigHelper {
    @Bean
    public Docket rescueApi() {
        return buildProductApi("巡查救援系统", "group_biz_rescue");
    }
}
