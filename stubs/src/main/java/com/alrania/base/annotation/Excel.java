// Stand-in for the framework's Excel: marks a field as an exported Excel column.
package com.alrania.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * name: header text; column: sheet column letter ("A", "B"...), empty keeps field order;
 * format: date pattern for date/time values.
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Excel {
    String name();

    String column() default "";

    String format() default "";
}
