/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.application;

import android.app.Application;

/** Module applications that want to hear once every host of the start is registered (Component.notifyModuleChanged). */
public interface IModuleNotifyChanged {
    void onModuleChanged(Application app);
}
