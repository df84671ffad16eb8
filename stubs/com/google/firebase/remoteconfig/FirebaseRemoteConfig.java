/*
 * Stand-in for Firebase Remote Config, which no registry here serves. Like the real one it needs the
 * default FirebaseApp (the served firebase-common), which this app, with no Firebase project, never
 * gets: getInstance fails. Were there one, there is still no Firebase backend on this machine: a fetch
 * fails, activate finds nothing new, and every key reads as the empty string, as the real one answers
 * for a key it has no value for.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final HashMap<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IOException("no Firebase Remote Config backend"));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
