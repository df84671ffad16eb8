/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
