package app.consent;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Manage user's consent.
 *
 */

public final class ConsentManager {

    /**
     * Context for getting user data.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Custom key
     */
    public static String consentSuffix;

    /**
     * Whether the user has been agreed
     */
    public static boolean hasConsent() {
        // A missing key counts as no consent. init must run first, because building the key uses
        // appContext.
        String consentKey = buildConsentKey(consentSuffix);
        return ConsentStore.getInstance().getConsent(appContext, consentKey, false);
    }

    /**
     * User consent key
     */
    public static String buildConsentKey(String consentSuffix) {
        // For example, package "a.b" with suffix "_x" gives the key "user_consent_a.b_x". A null
        // suffix is simply left out.
        String key = "user_consent_" + appContext.getPackageName();
        if (consentSuffix != null) {
            key = key + consentSuffix;
        }
        return key;
    }

    //=== [BEGIN] Initial methods ===//

    public static void init(Context context) {
        initWithSuffix(context, null);
    }

    /**
     * @param suffix Custom keys
     */
    public static void initWithSuffix(Context context, String suffix) {
        // A null context is rejected here, so later key lookups never start from a null context.
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null.");
        }
        // init is the same as this call with a null suffix.
        appContext = context;
        consentSuffix = suffix;
    }
    //=== [END] Initial methods ===//
}
