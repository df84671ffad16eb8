/*
 * Supplies a Boolean flag from remote configuration and caches the first result in a
 * BehaviorSubject, so later calls answer at once.
 */
package app.review;

import app.billing.subs.ObservableFlag;

import app.theme.ServiceLocator;

import com.xiaojinzi.component.anno.ServiceAnno;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

/**
 * 获取远程配置来判断ui
 */
@ServiceAnno(value = {ObservableFlag.class})
public final class ReviewConfigRepository implements ObservableFlag {

    // Created without a default value, so hasValue stays false until the first chain succeeds and
    // pushes into it.
    public final BehaviorSubject<Boolean> irregularitySubject;

    public ReviewConfigRepository() {
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        this.irregularitySubject = subject;
    }

    // Synchronized, so only one caller at a time runs the hasValue() check. When the check passes, getValue()
    // is wrapped and returned, and no refresh is started.
    @Override
    public synchronized Single<Boolean> observe() {
        if (this.irregularitySubject.hasValue()) {
            return Single.just(this.irregularitySubject.getValue());
        }
        // The chain runs only when subscribed, outside the lock. The 8-second timeout covers
        // refresh, read and map together, and onErrorReturnItem comes before doOnSuccess, so a
        // timeout or error yields false and that false is cached too. For example, a 10-second
        // refresh gives false now and on every later call.
        Single<Boolean> result = ServiceLocator.getVcmConfigService().refresh()
                .andThen(Single.fromCallable(ReviewFlagCallable.INSTANCE))
                .map(ReviewFlagMapper.INSTANCE)
                .timeout(8L, TimeUnit.SECONDS)
                .onErrorReturnItem(Boolean.FALSE)
                .doOnSuccess(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        ReviewConfigRepository.this.irregularitySubject.onNext(it);
                    }
                });
        return result;
    }
}
