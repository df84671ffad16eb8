package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import app.consent.ConsentManager;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {

    public static AdRequest buildAdRequest(boolean childSafe) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Without consent, an extra bundle is attached for AdMobAdapter.
        if (!ConsentManager.hasConsent()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        if (childSafe) {
            // Child-safe requests are tagged under the age of consent; both branches build from the same builder.
            builder.setTagForUnderAgeOfConsent(1);
            return builder.build();
        } else {
            return builder.build();
        }
    }
}
