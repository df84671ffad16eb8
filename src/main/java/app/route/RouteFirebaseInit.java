package app.route;

import android.content.Context;
import android.text.TextUtils;

import app.log2.Logger;
import app.route.report.RouteReporter;

public class RouteFirebaseInit {
    public interface BackupCallback {
        void onResult(String backUrl);
    }

    /**
     * Any Exception or Error thrown while setting up is printed and swallowed, so setup failures
     * do not reach the caller.
     */
    public RouteFirebaseInit(Context context, RouteFirebaseInit.BackupCallback callback) {
        try {
            e.k.d.g_2.m(context);
            final e.k.d.z.g_2 remoteConfig = e.k.d.z.g_2.i();
            remoteConfig.e(3600L)
                    .b(new e.k.b.e.m.c_2<Void>() {
                        @Override
                        public void a(e.k.b.e.m.g_2<Void> task) {
                            remoteConfig.c();
                            String block = remoteConfig.k("route_config_is_server_blocked");
                            String host = remoteConfig.k("route_config_switch_url");
                            RouteReporter.reportFirebaseConfigResult(block, host);
                            Logger.log(RouteFacade.TAG, "RouteFirebase block=" + block + ",backup=" + host);
                            // If the block flag is empty, the callback is never invoked.
                            if (TextUtils.isEmpty(block)) {
                                return;
                            }
                            // Only a value of "true" (in any letter case) passes on the backup
                            // host, and it is passed even if that host is empty.
                            if (Boolean.parseBoolean(block)) {
                                callback.onResult(host);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }
}
