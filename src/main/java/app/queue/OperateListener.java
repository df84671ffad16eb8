/*
 * Callback that EngineWorker runs on the main thread after each operate finishes.
 */
package app.queue;

import com.dordeno.mobile.engine.work.BaseOperate;

public interface OperateListener {
    void onOperateDone(BaseOperate operate);
}
