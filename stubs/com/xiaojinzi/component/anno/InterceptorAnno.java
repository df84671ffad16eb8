/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an interceptor that routes name by value (InterceptorGenerated tables map the name to the class). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface InterceptorAnno {
    String value();
}
