/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;
import com.xiaojinzi.component.application.IModuleNotifyChanged;
import com.xiaojinzi.component.support.IHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A host's module application table (&lt;Prefix&gt;ModuleAppGenerated or ...Default). initList fills moduleAppList;
 * the generated onCreate calls this onCreate (each module application's onCreate) and then registers the host
 * with the centers.
 */
public abstract class ModuleApplicationImpl implements IHost {

    protected final List<IApplicationLifecycle> moduleAppList = new ArrayList<>();

    public void initList() {
    }

    public int getPriority() {
        return 0;
    }

    public void onCreate(Application application) {
        for (IApplicationLifecycle app : moduleAppList) {
            app.onCreate(application);
        }
    }

    public void onDestroy() {
        for (IApplicationLifecycle app : moduleAppList) {
            app.onDestroy();
        }
    }

    /** onModuleChanged on the module applications that implement IModuleNotifyChanged. */
    public void onModuleChanged(Application application) {
        for (IApplicationLifecycle app : moduleAppList) {
            if (app instanceof IModuleNotifyChanged) {
                ((IModuleNotifyChanged) app).onModuleChanged(application);
            }
        }
    }
}
