package app.review;

import com.welvilio.veffecto.base.service.vcm.VCMConfigService;

import g.a.b0.i_2;

public final class ReviewFlagMapper<T, R> implements i_2<Integer, Boolean> {
    public static final ReviewFlagMapper INSTANCE = new ReviewFlagMapper();

    @Override
    public final Boolean apply(Integer it) {
        int value = VCMConfigService.ValueSubscribeReviewUi.Open.getValue();
        return Boolean.valueOf(it.intValue() == value);
    }
}
