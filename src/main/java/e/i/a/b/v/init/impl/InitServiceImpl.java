/*
 * Tracks one initialization run. startInit stamps the start time; finishInit stamps the end, logs
 * the start, end and elapsed times, then emits on a BehaviorSubject. Because the subject replays
 * its latest item, late subscribers still see completion, and isInitialized turns true after the
 * first finishInit.
 */
package e.i.a.b.v.init.impl;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.analytics2.EventLogger;
import e.i.a.b.v.init.InitService;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

@ServiceAnno(InitService.class)
public final class InitServiceImpl implements InitService {
    public final BehaviorSubject<Unit> initSubject;
    /**
     * Both times start at construction, so calling finishInit without startInit measures from
     * construction.
     */
    public long startTime = System.currentTimeMillis();
    public long endTime = System.currentTimeMillis();

    public InitServiceImpl() {
        BehaviorSubject<Unit> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.create<Unit>()");
        this.initSubject = subject;
    }

    @Override
    public Observable<Unit> getObservable() {
        return initSubject;
    }

    @Override
    public boolean isInitialized() {
        return initSubject.hasValue();
    }

    @Override
    public void finishInit() {
        endTime = System.currentTimeMillis();
        EventLogger.logEventVarargs("initWork_consume_init_time", new Pair("startTime", String.valueOf(startTime)), new Pair("endTime", String.valueOf(endTime)), new Pair("consumeTime", String.valueOf(getConsumeTime())));
        // Each finishInit call emits again and logs again, and subscribers see every emission.
        initSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public void startInit() {
        startTime = System.currentTimeMillis();
    }

    public long getConsumeTime() {
        long elapsed = endTime - startTime;
        // Clamped to zero if the clock moves backwards: start 1000 and end 990 give 0, not -10.
        return elapsed < 0 ? 0L : elapsed;
    }
}
