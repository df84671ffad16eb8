/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

/** A condition a generated service table checks before it registers a service or decorator. */
public interface Condition {
    boolean matches();
}
