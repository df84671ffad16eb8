package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import app.consent.ConsentManager;
import e.k.b.e.a.d_2;

public class AdRequestFactory {

    public static d_2 buildAdRequest(boolean childSafe) {
        d_2.a builder = new d_2.a();
        // Without consent, an extra bundle is attached for AdMobAdapter.
        if (!ConsentManager.hasConsent()) {
            Bundle extras = new Bundle();
            extras.putString("nap", "1");
            builder.b(AdMobAdapter.class, extras);
        }
        if (childSafe) {
            // Child-safe requests call j(1); both branches build from the same builder.
            builder.j(1);
            return builder.d();
        } else {
            return builder.d();
        }
    }
}
