/*
 * Holds the process-wide setup state for model downloads. init runs once: it keeps the application
 * context and sets up DownloadEngine and _QAIBaseManager. createTask refuses to hand out a
 * ModelTask until init has run.
 */
package ai.model.download.algo;

import android.content.Context;

import com.dordeno.mobile.component.common.AINoInitException;
import com.dordeno.mobile.component.common._QAIBaseManager;

import download.core.DownloadEngine;

public class AiEngine {

    public static volatile Context appContext;
    public static volatile boolean initialized = false;

    public static synchronized void init(Context context) {
        if (!initialized) {
            appContext = context.getApplicationContext();
            DownloadEngine.setup(appContext);
            _QAIBaseManager.init(appContext);
            initialized = true;
        }
    }

    /**
     * Returns a new AlgoModelManager whose first argument is null. Before init it throws
     * AINoInitException instead.
     */
    public static ModelTask createTask(DownloadListener listener){
        checkInitialized();

        return new AlgoModelManager(null, listener);
    }

    public static synchronized void checkInitialized() {
        if (!initialized) {
            throw new AINoInitException();
        }
    }
}
