package app.billing.countdown;

import app.ui.fragment.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 使用RxJava Interval实现倒计时功能。
 */
public final class TickCounterViewModel extends BaseViewModel {

    /**
     * Starting count; it drops by one each second until it reaches zero.
     */
    public final AtomicLong counter = new AtomicLong(13212L);
    public final BehaviorSubject<Long> tickSubject;

    public TickCounterViewModel() {
        super(null, 1, null);
        // Starts at 0 so a subscriber gets a value before the first tick.
        final BehaviorSubject<Long> counterSubject = BehaviorSubject.createDefault(0L);

        tickSubject = counterSubject;

        // One tick per remaining second, the last one emitting 0: then the countdown ends.
        Disposable disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(counter.get() + 1)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long tick) {
                        // getAndDecrement emits the value before decrementing, so the first tick,
                        // one second in, emits 13212.
                        counterSubject.onNext(counter.getAndDecrement());
                    }
                });
        DisposableKt.addTo(disposable, getDisposables());
    }

    public final Observable<Long> getTicks() {
        return tickSubject;
    }

}
