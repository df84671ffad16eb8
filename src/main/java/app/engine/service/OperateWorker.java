/*
 * Contract for submitting BaseOperate operations and observing them as an Observable.
 */
package app.engine.service;

import com.dordeno.mobile.engine.work.BaseOperate;

import io.reactivex.Observable;

public interface OperateWorker {

    void submitOperate(BaseOperate opt);

    Observable<BaseOperate> getOperateQueue();
}
