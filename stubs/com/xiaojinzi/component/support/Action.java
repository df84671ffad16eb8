/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

/** Work run right after a route starts its page (see Navigator.afterStartAction). */
public interface Action {
    void run();
}
