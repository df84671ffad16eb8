/*
 * Obtains the device OAID through an identifier library and keeps it in a static field that any
 * thread can read; a failure in the library leaves the value null instead of throwing.
 */
package app.platform.mobile.sdk.device.util;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class IdentifierHelper {

    public static volatile String oaid = null;

    /**
     * Instantiates a new Identifier helper.
     *
     * @param context the context
     */
    public IdentifierHelper(Context context) {
        try {
            String clsDetail = "simple = " + JLibrary.class.getSimpleName();
            // Any Throwable, such as a missing class, is swallowed here.
            JLibrary.InitEntry(context);
        } catch (Throwable t) {

        }
    }

    /**
     * Gets oaid.
     *
     * @return the oaid
     */
    public static String getOaid() {
        synchronized (IdentifierHelper.class) {
            return oaid;
        }
    }

    /**
     * Init sdk.
     *
     * @param context the context
     */
    public void initSdk(Context context) {
        int errCode = -1;
        try {
            String clsDetail = "simple = " + MdidSdkHelper.class.getSimpleName();
            // The listener stores the OAID and then shuts the supplier down; a null supplier
            // leaves the field as it was.
            errCode = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {

                @Override
                public void OnSupport(boolean isSupport, IdSupplier supplier) {
                    if (supplier == null) {
                        return;
                    }
                    oaid = supplier.getOAID();
                    supplier.shutDown();
                }

            });
        } catch (Throwable t) {
            oaid = null;
        }
        // Any non-zero code from InitSdk clears the OAID, and so does the -1 that remains when the
        // call throws.
        if (errCode != 0) {
            oaid = null;
        }
    }

}
