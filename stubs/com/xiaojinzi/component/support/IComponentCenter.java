/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

/** A center that holds one table of type T per host. */
public interface IComponentCenter<T> {
    void register(String host);

    void register(T t);

    void unregister(String host);

    void unregister(T t);
}
