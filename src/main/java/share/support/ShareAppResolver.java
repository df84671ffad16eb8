/*
 * Finds the activity that can take an ACTION_SEND share for a platform code. resolveShareApp maps
 * the code to a primary package and queries it, and if nothing is found it queries a fallback
 * package. Both queries go through queryResolveInfo, which keeps hits in a static map keyed by
 * package name. Codes with no mapping, or mapped to an empty name, give null.
 */
package share.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据分享平台查找可接收分享的应用
 */
public class ShareAppResolver {
    /**
     * Holds only successful lookups; a package that was not found is queried again on every call.
     */
    public static final Map<String, ResolveInfo> resolveCache = new HashMap<>();

    public static ResolveInfo resolveShareApp(Context context, int sharePlatform) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // Example: code 28 first queries com.facebook.katanas; if that yields null, it queries
        // com.facebook.lite. For code 50 both names are the same, so a miss is simply queried
        // twice.
        ResolveInfo resolveInfo = queryResolveInfo(packageManager, getPackageName(sharePlatform));
        if (resolveInfo == null) {
            String fallbackPackage = getFallbackPackageName(sharePlatform);
            resolveInfo = queryResolveInfo(packageManager, fallbackPackage);
        }
        return resolveInfo;
    }

    public static ResolveInfo queryResolveInfo(PackageManager packageManager, String pkgName) {
        try {
            // An empty name, the result for unmapped codes and for codes 43 and 45, returns null
            // without touching PackageManager.
            if (TextUtils.isEmpty(pkgName)) {
                return null;
            }
            if (resolveCache.containsKey(pkgName)) {
                return resolveCache.get(pkgName);
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The two lite packages are matched with a text type and every other package with
                // a video type, so the same package could match differently under the other type.
                if (pkgName.equals("com.facebook.lite") || pkgName.equals("com.facebook.mlite")) {
                    intent.setType("text/plain");
                } else {
                    intent.setType("video/*");
                }
                if (!TextUtils.isEmpty(pkgName))
                    intent.setPackage(pkgName);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("")));
                // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which
                // startActivity needs for an implicit intent.
                List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                int count = resInfoList.size();

                for (int i = 0; i < count; i++) {
                    ResolveInfo resolveInfo = resInfoList.get(i);
                    // The first activity whose package equals pkgName is cached and returned, and
                    // any later matches are ignored.
                    if (resolveInfo.activityInfo.packageName.equals(pkgName)) {
                        resolveCache.put(pkgName, resolveInfo);
                        return resolveInfo;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from PackageManager, is printed and the lookup returns
            // null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only codes 28, 50 and 33 have a fallback; every other code gets the empty string, so
     * resolveShareApp returns null when the primary fails.
     */
    public static String getFallbackPackageName(int sharePlatform) {
        String pkgName = "";
        switch (sharePlatform) {
            case 28:
                pkgName = "com.facebook.lite";
                break;
            case 50:
                pkgName = "com.ss.android.ugc.aweme";
                break;
            case 33:
                pkgName = "com.facebook.mlite";
                break;
        }
        return pkgName;
    }

    /**
     * Returns the empty string for any code not listed. Codes 6 and 7 share one package, as do 32
     * and 55.
     */
    public static String getPackageName(int sharePlatform) {
        String pkgName = "";

        switch (sharePlatform) {
            case 1:
                pkgName = "com.sina.weibo";
                break;
            case 6:
            case 7:
                pkgName = "com.tencent.mm";
                break;
            case 11:
                pkgName = "com.tencent.mobileqq";
                break;
            case 10:
                pkgName = "com.qzone";
                break;
            case 26:
                pkgName = "com.google.android.youtube";
                break;
            case 40:
                pkgName = "com.vkontakte.android";
                break;
            // Integer.MAX_VALUE is used as a platform code here like any other case label.
            case Integer.MAX_VALUE:
                pkgName = "tv.danmaku.bili";
                break;
            case 38:
                pkgName = "jp.naver.line.android";
                break;
            case 29:
                pkgName = "com.twitter.android";
                break;
            case 37:
                pkgName = "com.snapchat.android";
                break;
            case 31:
                pkgName = "com.instagram.android";
                break;
            case 28:
                pkgName = "com.facebook.katanas";
                break;
            case 50:
                pkgName = "com.ss.android.ugc.aweme";
                break;
            case 33:
                pkgName = "com.facebook.orca";
                break;
            case 51:
                pkgName = "com.smile.gifmaker";
                break;
            case 43:
                pkgName = "";
                break;
            case 54:
                pkgName = "com.ss.android.ugc.trill";
                break;
            case 45:
                pkgName = "";
                break;
            case 32:
            case 55:
                pkgName = "com.whatsapp";
                break;
            case 44:
                pkgName = "co.vine.android";
                break;
            case 56:
                pkgName = "video.like";
                break;
        }
        return pkgName;
    }
}
