package app.placeholder;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.base.SharedInstance;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

@ServiceAnno(PlaceHolderSource.class)
public final class PlaceHolderSourceImpl implements PlaceHolderSource {

    public final BehaviorSubject<SharedInstance> itemsSubject;
    public final BehaviorSubject<Integer> countSubject;

    /**
     * Both subjects start without a value; nothing in this class ever feeds countSubject.
     */
    public PlaceHolderSourceImpl() {
        BehaviorSubject<SharedInstance> itemsSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(itemsSubject, "BehaviorSubject.create<PlaceHolder>()");
        this.itemsSubject = itemsSubject;

        BehaviorSubject<Integer> countSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(countSubject, "BehaviorSubject.create<Int>()");
        this.countSubject = countSubject;
    }

    @Override
    public Observable<SharedInstance> observeItems() {
        // Returns the subject itself rather than a read-only view.
        return itemsSubject;
    }

    @Override
    public BehaviorSubject<Integer> observeCount() {
        return countSubject;
    }

    @Override
    public void reset() {
        // Only itemsSubject receives a value; countSubject is left unchanged.
        itemsSubject.onNext(SharedInstance.getInstance());
    }
}
