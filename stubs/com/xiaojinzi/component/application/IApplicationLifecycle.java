/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.application;

import android.app.Application;

/** A module's own application hooks, run when its host is registered (onCreate) or removed (onDestroy). */
public interface IApplicationLifecycle {
    void onCreate(Application app);

    void onDestroy();
}
