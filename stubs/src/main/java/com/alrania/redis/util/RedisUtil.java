// Stand-in for the framework's RedisUtil, on Spring Data Redis. Keys are plain strings; values are
// JSON with their Java type recorded, so a list put in comes back as a list.
package com.alrania.redis.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Component;

/**
 * Redis 工具
 */
@Component
public class RedisUtil {

    private final RedisTemplate<String, Object> template;

    private final ObjectMapper mapper;

    public RedisUtil(RedisConnectionFactory connectionFactory) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.registerModule(new JavaTimeModule());
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        GenericJackson2JsonRedisSerializer.registerNullValueSerializer(objectMapper, null);
        objectMapper.activateDefaultTyping(objectMapper.getPolymorphicTypeValidator(),
                ObjectMapper.DefaultTyping.EVERYTHING, com.fasterxml.jackson.annotation.JsonTypeInfo.As.PROPERTY);
        this.mapper = new ObjectMapper().registerModule(new JavaTimeModule());
        RedisTemplate<String, Object> redisTemplate = new RedisTemplate<>();
        redisTemplate.setConnectionFactory(connectionFactory);
        redisTemplate.setKeySerializer(StringRedisSerializer.UTF_8);
        redisTemplate.setValueSerializer(new GenericJackson2JsonRedisSerializer(objectMapper));
        redisTemplate.afterPropertiesSet();
        this.template = redisTemplate;
    }

    /**
     * 取值；不存在时为 null
     */
    public Object get(String key) {
        return key == null ? null : template.opsForValue().get(key);
    }

    /**
     * 取值并转成 clazz；不存在时为 null
     */
    public <T> T get(String key, Class<T> clazz) {
        Object value = get(key);
        if (value == null || clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        return mapper.convertValue(value, clazz);
    }

    /**
     * 写入并设置过期秒数；秒数小于等于 0 时不过期
     */
    public void set(String key, Object value, long seconds) {
        if (seconds > 0) {
            template.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
        } else {
            template.opsForValue().set(key, value);
        }
    }
}
