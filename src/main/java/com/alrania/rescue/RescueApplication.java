/*
 * Boots the Spring Boot service, scanning components across all com.alrania packages and
 * registering MyBatis mappers from each module's dao package under com.alrania.rescue.
 */
package com.alrania.rescue;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 巡查救援服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.alrania")
@MapperScan("com.alrania.rescue.*.dao")
public class RescueApplication {

    public static void main(String[] args) {
        SpringApplication.run(RescueApplication.class, args);
    }
}
