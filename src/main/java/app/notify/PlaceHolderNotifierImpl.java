package app.notify;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.base.SharedInstance;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses a PublishSubject, unlike PlaceHolderSourceImpl's BehaviorSubject.
 */
@ServiceAnno(PlaceHolderNotifier.class)
public final class PlaceHolderNotifierImpl implements PlaceHolderNotifier {

    public final PublishSubject<SharedInstance> changeSubject;

    public PlaceHolderNotifierImpl() {
        PublishSubject<SharedInstance> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<PlaceHolder>()");
        this.changeSubject = subject;
    }

    @Override
    public Observable<SharedInstance> observeChanges() {
        return changeSubject;
    }

    @Override
    public void notifyChanged() {
        // Emits SharedInstance.getInstance(); the emission is a signal and carries no data of its
        // own.
        changeSubject.onNext(SharedInstance.getInstance());
    }
}
