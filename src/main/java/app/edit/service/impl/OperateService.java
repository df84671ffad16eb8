/*
 * Queues edit operations as a hot stream: submitOperate pushes each one to every current
 * subscriber of getOperateQueue, and with no subscriber the PublishSubject drops it, since nothing
 * is buffered or replayed.
 */
package app.edit.service.impl;

import com.dordeno.mobile.engine.work.BaseOperate;
import com.xiaojinzi.component.anno.ServiceAnno;

import app.engine.service.OperateWorker;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ServiceAnno(OperateWorker.class)
public class OperateService implements OperateWorker {

    public final PublishSubject<BaseOperate> operateSubject = PublishSubject.create();

    @Override
    public Observable<BaseOperate> getOperateQueue() {
        return operateSubject;
    }

    @Override
    public void submitOperate(BaseOperate operate) {
        operateSubject.onNext(operate);
    }
}
