/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.anno;

import com.xiaojinzi.component.impl.RouterInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a page (or an Intent-building method) for a route. The generated router tables hold the same facts. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface RouterAnno {
    String hostAndPath() default "";

    Class<? extends RouterInterceptor>[] interceptors() default {};

    String[] interceptorNames() default {};
}
