/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.anno.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The route a RouterApi method navigates to. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HostAndPathAnno {
    String value();
}
