/*
 * Keeps two BehaviorSubjects of workspaces. setWorkSpace feeds the first, which observeWorkSpace
 * exposes, and reset republishes the first's current value on the second, which
 * observeDefaultWorkSpace exposes. Both replay their latest value to new subscribers.
 */
package app.engine.service.impl;

import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.xiaojinzi.component.anno.ServiceAnno;

import app.engine.service2.WorkSpaceProvider;

import io.reactivex.Observable;

import io.reactivex.subjects.BehaviorSubject;

@ServiceAnno(WorkSpaceProvider.class)
public class WorkSpaceProviderImpl implements WorkSpaceProvider {

    public final BehaviorSubject<IQEWorkSpace> workSpaceSubject = BehaviorSubject.create();
    public final BehaviorSubject<IQEWorkSpace> workSpaceOutput = BehaviorSubject.create();

    /**
     * With no workspace set yet, this does nothing.
     */
    @Override
    public void reset() {
        if (workSpaceSubject.hasValue()) {
            workSpaceOutput.onNext(workSpaceSubject.getValue());
        }
    }

    @Override
    public Observable<IQEWorkSpace> observeWorkSpace() {
        return workSpaceSubject;
    }

    @Override
    public Observable<IQEWorkSpace> observeDefaultWorkSpace() {
        return workSpaceOutput;
    }

    @Override
    public void setWorkSpace(IQEWorkSpace workSpace) {
        workSpaceSubject.onNext(workSpace);
    }
}
