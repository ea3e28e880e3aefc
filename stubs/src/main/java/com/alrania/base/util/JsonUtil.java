// Stand-in for the framework's JsonUtil, on Jackson (dates written as "yyyy-MM-dd HH:mm:ss").
package com.alrania.base.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalTimeSerializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * JSON 工具
 */
public final class JsonUtil {

    private static final ObjectMapper MAPPER = createMapper();

    private JsonUtil() {
    }

    private static ObjectMapper createMapper() {
        DateTimeFormatter dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        DateTimeFormatter date = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        DateTimeFormatter time = DateTimeFormatter.ofPattern("HH:mm:ss");
        JavaTimeModule timeModule = new JavaTimeModule();
        timeModule.addSerializer(LocalDateTime.class, new LocalDateTimeSerializer(dateTime));
        timeModule.addDeserializer(LocalDateTime.class, new LocalDateTimeDeserializer(dateTime));
        timeModule.addSerializer(LocalDate.class, new LocalDateSerializer(date));
        timeModule.addDeserializer(LocalDate.class, new LocalDateDeserializer(date));
        timeModule.addSerializer(LocalTime.class, new LocalTimeSerializer(time));
        timeModule.addDeserializer(LocalTime.class, new LocalTimeDeserializer(time));
        ObjectMapper mapper = new ObjectMapper();
        mapper.registerModule(timeModule);
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        return mapper;
    }

    /**
     * 共享的 ObjectMapper
     */
    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    public static String toJson(Object obj) throws IOException {
        return MAPPER.writeValueAsString(obj);
    }

    /**
     * JSON 对象文本转为有序 Map；空文本返回 null
     */
    public static Map<String, Object> toMap(String json) throws IOException {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return MAPPER.readValue(json, new TypeReference<java.util.LinkedHashMap<String, Object>>() {
        });
    }

    /**
     * JSON 文本转为对象，未知属性忽略；空文本返回 null
     */
    public static <T> T toBean(String json, Class<T> clazz) throws IOException {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return MAPPER.readValue(json, clazz);
    }

    /**
     * 节点下 key 的文本值；节点为空、没有该 key 或值为 null 时返回 null
     */
    public static String getString(JsonNode node, String key) {
        if (node == null || key == null) {
            return null;
        }
        JsonNode value = node.get(key);
        if (value == null || value.isNull() || value.isMissingNode()) {
            return null;
        }
        return value.isValueNode() ? value.asText() : value.toString();
    }
}
