/*
 * Initializes Firebase and fetches Remote Config from inside the constructor. The completion
 * listener runs asynchronously: it activates values, reports the block flag and switch URL, and
 * passes the URL to the callback only when the flag reads true. A failure during setup is printed
 * and not rethrown.
 */
package app.route;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.log2.Logger;
import app.route.report.RouteReporter;

public class RouteFirebaseInit {
    public interface BackupCallback {
        void onResult(String backUrl);
    }

    public RouteFirebaseInit(Context context, RouteFirebaseInit.BackupCallback callback) {
        try {
            FirebaseApp.initializeApp(context);
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // The argument is the cache expiration in seconds, so values fetched within the last
            // hour are reused instead of fetched again.
            remoteConfig.fetch(3600L)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // This runs whether or not the fetch task succeeded, so the strings
                            // read below may be earlier or default values.
                            remoteConfig.activate();
                            String block = remoteConfig.getString("route_config_is_server_blocked");
                            String host = remoteConfig.getString("route_config_switch_url");
                            RouteReporter.reportFirebaseConfigResult(block, host);
                            Logger.log(RouteFacade.TAG, "RouteFirebase block=" + block + ",backup=" + host);
                            if (TextUtils.isEmpty(block)) {
                                return;
                            }
                            // Boolean.parseBoolean accepts only "true" in any letter case, so "1"
                            // or "yes" never triggers the callback. The host is passed on without
                            // an emptiness check.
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
