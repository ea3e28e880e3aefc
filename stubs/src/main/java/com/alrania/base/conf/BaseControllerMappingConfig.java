// Stand-in for the framework's handler-mapping rule: an endpoint that BaseController declares gives
// way to a controller's own handler method on the same HTTP method and path shape (for example a
// controller's DELETE "/{rescueFeeStandardId}" beside the inherited DELETE "/{id}"), so no request
// is mapped to two handlers.
package com.alrania.base.conf;

import com.alrania.base.controller.BaseController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 基类端点让位于子类同路径端点：所有单例建好后（接口文档生成之前）注销冲突的基类映射
 */
@Component
public class BaseControllerMappingConfig implements SmartInitializingSingleton {

    private final ApplicationContext applicationContext;

    public BaseControllerMappingConfig(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterSingletonsInstantiated() {
        for (RequestMappingHandlerMapping mapping : applicationContext.getBeansOfType(RequestMappingHandlerMapping.class).values()) {
            Map<RequestMappingInfo, HandlerMethod> handlers = mapping.getHandlerMethods();
            List<RequestMappingInfo> yielding = new ArrayList<>();
            for (Map.Entry<RequestMappingInfo, HandlerMethod> base : handlers.entrySet()) {
                if (base.getValue().getMethod().getDeclaringClass() != BaseController.class) {
                    continue;
                }
                for (Map.Entry<RequestMappingInfo, HandlerMethod> own : handlers.entrySet()) {
                    HandlerMethod ownMethod = own.getValue();
                    if (ownMethod.getBeanType() == base.getValue().getBeanType()
                            && ownMethod.getMethod().getDeclaringClass() != BaseController.class
                            && clashes(base.getKey(), own.getKey())) {
                        yielding.add(base.getKey());
                        break;
                    }
                }
            }
            yielding.forEach(mapping::unregisterMapping);
        }
    }

    private static boolean clashes(RequestMappingInfo base, RequestMappingInfo own) {
        Set<RequestMethod> baseMethods = base.getMethodsCondition().getMethods();
        Set<RequestMethod> ownMethods = own.getMethodsCondition().getMethods();
        boolean methodOverlap = baseMethods.isEmpty() || ownMethods.isEmpty() || !Collections.disjoint(baseMethods, ownMethods);
        return methodOverlap && !Collections.disjoint(shapes(base), shapes(own));
    }

    /**
     * Path shapes with variable names dropped: /a/{id} and /a/{x} are the same shape.
     */
    private static Set<String> shapes(RequestMappingInfo info) {
        return info.getPatternValues().stream()
                .map(p -> p.replaceAll("\\{[^}]*}", "{}").replaceAll("/+", "/"))
                .collect(Collectors.toSet());
    }
}
