/*
 * Registered as the Refreshable service: each refresh pushes the shared SharedInstance into a
 * BehaviorSubject, which replays the latest one to new subscribers.
 */
package app.engine.service.impl;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.base.SharedInstance;
import app.refresh.Refreshable;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

@ServiceAnno(Refreshable.class)
public final class PlaceHolderEventImpl implements Refreshable {
    /**
     * Holds no value until the first refresh, so subscribers receive nothing before then.
     */
    public final BehaviorSubject<SharedInstance> placeholderSubject;

    @Override
    public void refresh() {
        placeholderSubject.onNext(SharedInstance.getInstance());
    }

    public PlaceHolderEventImpl() {
        BehaviorSubject<SharedInstance> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.create<PlaceHolder>()");
        placeholderSubject = subject;
    }
}
