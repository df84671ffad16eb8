package app.video.core.base.page.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity of the develop tools. value false: the floating develop button is not added
 * to it, and App Info skips it when it names the top activity of the app.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityFlag {
    boolean value() default true;
}
