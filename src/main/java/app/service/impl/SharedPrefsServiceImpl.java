package app.service.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.theme.SpService;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each call opens the named file in MODE_PRIVATE through the application; no SharedPreferences
 * instance is kept here.
 */
@ServiceAnno(SpService.class)
public final class SharedPrefsServiceImpl
implements SpService {
   
    @Override
    public void putInt(String file, String key, int value) {
       Intrinsics.checkNotNullParameter(file, "fileName");
       Intrinsics.checkNotNullParameter(key, "key");
       SharedPreferences prefs = AppUtils.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
       SharedPreferences.Editor newPlainText = prefs.edit();
       newPlainText.putInt(key, value);
       // commit() writes synchronously on the calling thread; its boolean result is ignored, so a
       // failed write goes unreported.
       newPlainText.commit();
    }

    @Override
    public int getInt2(String file, String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(file, "fileName");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences prefs = AppUtils.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent from that file.
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public boolean getBool(String file, String key, boolean defaultValue) {
       Intrinsics.checkNotNullParameter(file, "fileName");
       Intrinsics.checkNotNullParameter(key, "key");
       SharedPreferences prefs = AppUtils.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
       // Returns defaultValue when the key is absent from that file.
       return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putBool(String file, String key, boolean newValue) {
       Intrinsics.checkNotNullParameter(file, "fileName");
       Intrinsics.checkNotNullParameter(key, "key");
       SharedPreferences prefs = AppUtils.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
       SharedPreferences.Editor newPlainText = prefs.edit();
       newPlainText.putBoolean(key, newValue);
       newPlainText.commit();
    }
}
