package app.review;

import app.billing.subs.ObservableFlag;

import app.theme.ServiceLocator;

import com.xiaojinzi.component.anno.ServiceAnno;

import g.a.b0.g_2;
import g.a.s;

import java.util.concurrent.TimeUnit;

/**
 * 获取远程配置来判断ui
 */
@ServiceAnno(value = {ObservableFlag.class})
public final class ReviewConfigRepository implements ObservableFlag {

    // The only source of cached flags. It is created once in the constructor and never reassigned.
    public final g.a.i0.a<Boolean> irregularitySubject;

    public ReviewConfigRepository() {
        g.a.i0.a<Boolean> subject = g.a.i0.a.S0();
        this.irregularitySubject = subject;
    }

    // Synchronized, so only one caller at a time runs the V0() check. When the check passes, U0()
    // is wrapped and returned, and no refresh is started.
    @Override
    public synchronized s<Boolean> observe() {
        if (this.irregularitySubject.V0()) {
            return s.t(this.irregularitySubject.U0());
        }
        // Otherwise the flag is read through ReviewFlagCallable and ReviewFlagMapper after
        // refresh(), and each result is handed to irregularitySubject.
        s<Boolean> result = ServiceLocator.getVcmConfigService().refresh()
                .c(s.r(ReviewFlagCallable.INSTANCE))
                .u(ReviewFlagMapper.INSTANCE)
                .G(8L, TimeUnit.SECONDS)
                .A(Boolean.FALSE)
                .l(new g_2<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        ReviewConfigRepository.this.irregularitySubject.onNext(it);
                    }
                });
        return result;
    }
}
