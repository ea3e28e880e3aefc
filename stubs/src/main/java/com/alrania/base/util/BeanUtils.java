// Stand-in for the framework's BeanUtils: empty checks, property copying, list-to-tree nesting
// and job class validation, on java.beans and Spring's BeanUtils.
package com.alrania.base.util;

import com.alrania.base.model.Tree;
import com.fasterxml.jackson.databind.JsonNode;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.quartz.Job;
import org.springframework.util.ClassUtils;

/**
 * Bean 工具
 */
public final class BeanUtils {

    private BeanUtils() {
    }

    /**
     * 为空：null、空白字符串、空集合/Map/数组/迭代器、空或 null 的 JSON 节点。数字 0 等其它对象不算空。
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return o.toString().trim().isEmpty();
        }
        if (o instanceof JsonNode) {
            JsonNode node = (JsonNode) o;
            return node.isNull() || node.isMissingNode() || (node.isContainerNode() && node.size() == 0);
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        if (o instanceof Iterable) {
            return !((Iterable<?>) o).iterator().hasNext();
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * 把 orig 中非 null 的属性拷到 dest（目标在前），只拷同名且类型可赋值的属性
     */
    public static void copyNotNullProperties(Object dest, Object orig) throws IllegalAccessException, InvocationTargetException {
        if (dest == null || orig == null) {
            return;
        }
        for (PropertyDescriptor target : org.springframework.beans.BeanUtils.getPropertyDescriptors(dest.getClass())) {
            Method writer = target.getWriteMethod();
            if (writer == null) {
                continue;
            }
            PropertyDescriptor source = org.springframework.beans.BeanUtils.getPropertyDescriptor(orig.getClass(), target.getName());
            if (source == null || source.getReadMethod() == null) {
                continue;
            }
            Method reader = source.getReadMethod();
            if (!ClassUtils.isAssignable(writer.getParameterTypes()[0], reader.getReturnType())) {
                continue;
            }
            Object value = reader.invoke(orig);
            if (value != null) {
                writer.invoke(dest, value);
            }
        }
    }

    /**
     * 把 source 的属性拷到 target（源在前），跳过 ignoreFields 中列出的属性
     */
    public static void copyPropertiesIgnoringField(Object source, Object target, List<String> ignoreFields) {
        String[] ignore = ignoreFields == null ? new String[0] : ignoreFields.toArray(new String[0]);
        org.springframework.beans.BeanUtils.copyProperties(source, target, ignore);
    }

    /**
     * 按 id / parentId 把平铺列表组装成树，返回根节点列表（保持原顺序）。
     * parentId 为空或在列表中找不到父节点的都作为根；每个节点的 isParent 按有无子节点设为 "true"/"false"。
     */
    @SuppressWarnings("unchecked")
    public static <T extends Tree> List<T> listToTree(List<T> list) {
        List<T> roots = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return roots;
        }
        Map<String, T> byId = new LinkedHashMap<>();
        for (T node : list) {
            if (node.getId() != null) {
                byId.putIfAbsent(node.getId(), node);
            }
        }
        Map<T, List<T>> children = new LinkedHashMap<>();
        for (T node : list) {
            children.put(node, new ArrayList<>());
        }
        for (T node : list) {
            String parentId = node.getParentId();
            T parent = StringUtil.isEmpty(parentId) ? null : byId.get(parentId);
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                children.get(parent).add(node);
            }
        }
        for (Map.Entry<T, List<T>> e : children.entrySet()) {
            e.getKey().setChildren(e.getValue());
            e.getKey().setIsParent(e.getValue().isEmpty() ? "false" : "true");
        }
        return roots;
    }

    /**
     * 类名是否指向可实例化的 Quartz 任务类（能加载、实现 org.quartz.Job、非抽象）
     */
    public static boolean validClass(String className) {
        if (StringUtil.isEmpty(className)) {
            return false;
        }
        try {
            Class<?> clazz = ClassUtils.forName(className.trim(), ClassUtils.getDefaultClassLoader());
            return Job.class.isAssignableFrom(clazz) && !Modifier.isAbstract(clazz.getModifiers()) && !clazz.isInterface();
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
