/*
 * Registers the router route "system/appDetail", which builds an intent that opens the system
 * app-details settings screen. routes is the one shared instance that holds the annotated method.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;

import com.xiaojinzi.component.anno.RouterAnno;
import com.xiaojinzi.component.impl.RouterRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SettingsRouter {

    public final static SettingsRouter.Routes routes = new SettingsRouter.Routes();

    public static final class Routes {
        public Routes() {
        }

        @RouterAnno(
                hostAndPath = "system/appDetail"
        )
        public final Intent buildAppDetailIntent(RouterRequest routerRequest) {
            Intrinsics.checkNotNullParameter(routerRequest, "routerRequest");
            Intent intent = new Intent();
            // Throws NullPointerException when the request carries no raw context. The URI has the
            // "package" scheme and that context's package name, with no fragment.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", Objects.requireNonNull(routerRequest.getRawContext()).getPackageName(), null));
            return intent;
        }
    }
}
