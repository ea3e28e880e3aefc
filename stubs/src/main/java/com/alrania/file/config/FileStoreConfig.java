// Registers the file stand-in's mapper, which lies outside the application's own @MapperScan.
package com.alrania.file.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * 附件存储配置
 */
@Configuration
@MapperScan("com.alrania.file.persistence.dao")
public class FileStoreConfig {
}
