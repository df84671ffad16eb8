package support.mobile.component.core.imageview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Image addresses that name a resource of this app: "res://pkg/123" or
 * "android.resource://pkg/123" or "android.resource://pkg/drawable/name".
 */
public final class LocalResourceUtils {

    private LocalResourceUtils() {
    }

    public static boolean isLocalResource(Context context, String uri) {
        return getResourceId(context, uri) != 0;
    }

    /** The resource id the address names, or 0 when it names none. */
    public static int getResourceId(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return 0;
        }
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (!"res".equals(scheme) && !"android.resource".equals(scheme)) {
            return 0;
        }
        List<String> segments = parsed.getPathSegments();
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (segments.size() == 2) {
            String pkg = TextUtils.isEmpty(parsed.getAuthority()) ? context.getPackageName() : parsed.getAuthority();
            return context.getResources().getIdentifier(segments.get(1), segments.get(0), pkg);
        }
        return 0;
    }
}
