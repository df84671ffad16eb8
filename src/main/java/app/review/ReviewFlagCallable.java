/*
 * Reads the integer setting subscribe_review_ui from the config service for the review flag chain.
 */
package app.review;

import com.welvilio.veffecto.base.service.vcm.VCMConfigService;

import app.theme.ServiceLocator;

import java.util.concurrent.Callable;

public final class ReviewFlagCallable<V> implements Callable<Integer> {
    /**
     * Stateless shared instance passed to Single.fromCallable.
     */
    public static final ReviewFlagCallable INSTANCE = new ReviewFlagCallable();

    @Override
    public final Integer call() {
        return VCMConfigService.DefaultImpls.getInt$default(ServiceLocator.getVcmConfigService(), "subscribe_review_ui", 0, 2, null);
    }
}
