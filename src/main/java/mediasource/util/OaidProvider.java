package mediasource.util;

import android.content.Context;

import app.platform.mobile.sdk.device.util.IdentifierHelper;

/** The device's OAID, from the phone maker's identifier service (null where there is none). */
public class OaidProvider {
    public static void init(Context context) {
        new IdentifierHelper(context).initSdk(context);
    }

    public static String getOaid() {
        return IdentifierHelper.getOaid();
    }
}
