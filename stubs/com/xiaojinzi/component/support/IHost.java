/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

public interface IHost {
    /** The module's host name, e.g. "module-base" or ":module-ad:base". */
    String getHost();
}
