// Stand-in for the framework's shared thread pool: the "bmpExecutorService" bean that the jobs,
// the WebSocket handler and the managers take by name.
package com.alrania.base.conf;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ExecutorConfig {

    @Bean(name = "bmpExecutorService", destroyMethod = "shutdown")
    public ExecutorService bmpExecutorService() {
        return Executors.newFixedThreadPool(Math.max(4, Runtime.getRuntime().availableProcessors()));
    }
}
