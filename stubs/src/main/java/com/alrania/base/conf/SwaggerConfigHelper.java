// Stand-in for the framework's SwaggerConfigHelper: base of the project's Swagger configuration, building one Docket per API group.
package com.alrania.base.conf;

import com.alrania.base.annotation.ApiGroup;

import java.util.Arrays;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * Subclasses declare a Docket bean per group through {@link #buildProductApi(String, String)}.
 */
public abstract class SwaggerConfigHelper {

    /**
     * Docket named after the group, listing the handlers of controllers whose {@link ApiGroup}
     * holds the group.
     */
    protected Docket buildProductApi(String title, String group) {
        return new Docket(DocumentationType.OAS_30)
                .groupName(group)
                .apiInfo(apiInfo(title))
                .select()
                .apis(handler -> handler.findControllerAnnotation(ApiGroup.class)
                        .map(apiGroup -> Arrays.asList(apiGroup.group()).contains(group))
                        .orElse(false))
                .paths(PathSelectors.any())
                .build();
    }

    private ApiInfo apiInfo(String title) {
        return new ApiInfoBuilder()
                .title(title)
                .description(title + "接口文档")
                .version("1.0.0")
                .build();
    }
}
