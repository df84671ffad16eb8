package app.attribution;

import com.dordeno.mobile.platform.mediasource.model.AttributionResult;

import io.reactivex.subjects.BehaviorSubject;

public interface AttributionSource {
    String getAttributionId();

    AttributionResult getAttributionResult();

    /**
     * Exposes the subject itself, so callers may also push results.
     */
    BehaviorSubject<AttributionResult> observeAttribution();
}
