/*
 * Checks whether the SDK a share platform needs is on the classpath by loading one known class
 * name for that platform.
 */
package share.support;

/**
 * 分享模块依赖的SDK检测类
 */
public class ShareSdkChecker {

    public static boolean isSdkAvailable(int platform) {
        String clsName = getSdkClassName(platform);
        // Platforms with no listed class, for example 29, need no SDK and count as available.
        if (clsName == null) {
            return true;
        }
        try {
            // Class.forName returns a class or throws, so a missing SDK reaches the false return
            // through the catch; it also initializes the class when found.
            Class<?> cls = Class.forName(clsName);
            if (cls != null) {
                return true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 返回平台所需SDK的类名，不需要SDK时返回null
    public static String getSdkClassName(int platform) {
        String clsName = null;
        switch (platform) {
            case 1:
                clsName = "com.sina.weibo.sdk.WbSdk";
                break;
            // One SDK class covers several codes: 10 and 11 share one, and 6, 7 and 47 share
            // another.
            case 10:
            case 11:
                clsName = "com.tencent.tauth.Tencent";
                break;
            case 6:
            case 7:
            case 47:
                clsName = "com.tencent.mm.opensdk.openapi.WXAPIFactory";
                break;
            case 28:
                clsName = "com.facebook.share.widget.ShareDialog";
                break;
            case 38:
                clsName = "com.linecorp.linesdk.api.LineApiClient";
                break;
        }
        return clsName;
    }
}
