/*
 * Receives what the attribution flow produces; MediaSourceManager calls onDeepLink and
 * onAttribution only when listenerEnabled was true at init.
 */
package app.platform.mobile.sdk.mediasource;

import com.dordeno.mobile.platform.mediasource.model.AttributionResult;

import mediasource.deeplink.DeepLinkEvent;

import java.util.HashMap;

public interface MediaSourceCallback {
    void onEvent(String eventId, HashMap<String, String> map);

    void onDeepLink(DeepLinkEvent deepLinkEvent);

    void onAttribution(AttributionResult result);
}
