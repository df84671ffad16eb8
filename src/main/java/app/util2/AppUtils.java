package app.util2;

import android.app.Application;

import app.AppHolder;

import java.util.UUID;

public final class AppUtils {

    public static final Application getApplication() {
        return AppHolder.instance.getApplication();
    }

    public static final String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

}
