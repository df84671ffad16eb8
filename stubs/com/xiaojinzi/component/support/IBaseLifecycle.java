/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import android.app.Application;

public interface IBaseLifecycle {
    void onCreate(Application app);

    void onDestroy();
}
