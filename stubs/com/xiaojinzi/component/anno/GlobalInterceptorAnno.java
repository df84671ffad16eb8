/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an interceptor that runs for every route; a higher priority runs earlier. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlobalInterceptorAnno {
    int priority() default 0;
}
