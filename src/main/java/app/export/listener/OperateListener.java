/*
 * Single-method listener called with each BaseOperate that OperateListenerRegistry passes on.
 */
package app.export.listener;

import com.dordeno.mobile.engine.work.BaseOperate;

public interface OperateListener {
    void onOperate(BaseOperate operate);

}
