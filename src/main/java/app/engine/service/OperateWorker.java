package app.engine.service;

import com.dordeno.mobile.engine.work.BaseOperate;

import g.a.l_2;

public interface OperateWorker {

    void submitOperate(BaseOperate opt);

    /**
     * Submitted and queued operations share the BaseOperate type.
     */
    l_2<BaseOperate> getOperateQueue();
}
