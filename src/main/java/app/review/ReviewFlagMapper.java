/*
 * Turns the subscribe_review_ui integer into true only when it equals the Open value of
 * ValueSubscribeReviewUi, and false for every other number.
 */
package app.review;

import com.welvilio.veffecto.base.service.vcm.VCMConfigService;

import io.reactivex.functions.Function;

public final class ReviewFlagMapper<T, R> implements Function<Integer, Boolean> {
    public static final ReviewFlagMapper INSTANCE = new ReviewFlagMapper();

    @Override
    public final Boolean apply(Integer it) {
        int value = VCMConfigService.ValueSubscribeReviewUi.Open.getValue();
        return Boolean.valueOf(it.intValue() == value);
    }
}
