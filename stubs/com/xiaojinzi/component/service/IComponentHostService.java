/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.service;

import com.xiaojinzi.component.support.IBaseLifecycle;
import com.xiaojinzi.component.support.IHost;

/** A host's service table: onCreate registers its services with ServiceManager, onDestroy removes them. */
public interface IComponentHostService extends IBaseLifecycle, IHost {
}
