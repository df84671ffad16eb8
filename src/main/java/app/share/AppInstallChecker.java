/*
 * Reports whether a share target app is installed, keyed by an integer share type. Most types
 * first probe that the matching share-module class can load, some then require
 * ShareSdkChecker.isSdkAvailable, and the final answer comes from the WeChat or Weibo SDK or from
 * the package manager. Package-manager hits are cached in a static list that is only ever appended
 * to, so a later uninstall still reads as installed in the same process.
 */
package app.share;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.share.douyin.SnsShareDouyin;
import com.dordeno.share.douyin.tiktok.SnsShareTikTok;
import com.dordeno.share.facebook.SnsShareFacebook;
import com.dordeno.share.likee.SnsShareLikee;
import com.dordeno.share.qq.SnsShareQQ;
import com.dordeno.share.sina.SnsShareSina;
import com.dordeno.share.wechat.SnsShareWechat;
import com.sina.weibo.sdk.WbSdk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import share.support.ShareSdkChecker;
import share.support.WechatAppKeyProvider;

public class AppInstallChecker {

    //已经安装的app保存在list中，下次判断的时候做优先判断
    public final static List<String> installedPackages = new ArrayList<String>();

    /**
     * 判断其他app是否安装
     */
    public static boolean isPackageInstalled(Context context, String appPackage) {
        // A cached name returns true without a lookup; getPackageInfo throws for a missing
        // package, and any exception maps to false.
        try {
            if (installedPackages.contains(appPackage)) {
                //上一次判断安装了
                return true;
            }
            context.getPackageManager().getPackageInfo(appPackage, 0);
            installedPackages.add(appPackage);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Types 7, 47 and 6 ask the WeChat API, type 1 the Weibo SDK, and 11 and 10 accept either of
     * two packages. Type 37 checks only a package, and 28, 50, 54 and 56 check a package after the
     * class probe. Only the WeChat, Weibo, 11/10 and 28 branches also require ShareSdkChecker.
     */
    public static boolean isAppInstalled(Context context, int shareType) {
        // Unknown share types count as not installed
        boolean isInstalled = false;
        // Starts true, but every branch that reads it overwrites it first; type 37 never reads it.
        boolean isClassExist = true;
        if (shareType == 7
                || shareType == 47
                || shareType == 6) {
            try {
                // Touching the class literal throws NoClassDefFoundError when the share module is
                // absent at runtime; catching Throwable turns that into false.
                isClassExist = !TextUtils.isEmpty(SnsShareWechat.class.getSimpleName());
            } catch (Throwable tr) {
                isClassExist = false;
            }
            if (isClassExist) {
                if (ShareSdkChecker.isSdkAvailable(shareType)) {
                    // Creates an IWXAPI with the app key from WechatAppKeyProvider; the third
                    // argument is the signature-check flag.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context,
                            WechatAppKeyProvider.getInstance().getAppKey(context),
                            true);
                    isInstalled = wxapi.isWXAppInstalled();
                } else {
                    isInstalled = false;
                }
            } else {
                isInstalled = false;
            }
        } else if (shareType == 1) {
            try {
                isClassExist = !TextUtils.isEmpty(SnsShareSina.class.getSimpleName());
            } catch (Throwable tr) {
                isClassExist = false;
            }
            if (isClassExist) {
                if (ShareSdkChecker.isSdkAvailable(shareType)) {
                    isInstalled = WbSdk.isWbInstall(context);
                } else {
                    isInstalled = false;
                }
            } else {
                isInstalled = false;
            }
        } else if (shareType == 11 || shareType == 10) {
            try {
                isClassExist = !TextUtils.isEmpty(SnsShareQQ.class.getSimpleName());
            } catch (Throwable tr) {
                isClassExist = false;
            }
            if (isClassExist) {
                if (ShareSdkChecker.isSdkAvailable(shareType)) {
                    // Short-circuits: the second package is checked only when the first is not
                    // found.
                    isInstalled = isPackageInstalled(context, "com.tencent.mobileqq")
                        || isPackageInstalled(context, "com.tencent.tim");
                } else {
                    isInstalled = false;
                }
            } else {
                isInstalled = false;
            }
        } else if (shareType == 37) {
            // No class probe or SDK check for this type.
            isInstalled = isPackageInstalled(context, "com.snapchat.android");
        } else if (shareType == 28) {
            try {
                isClassExist = !TextUtils.isEmpty(SnsShareFacebook.class.getSimpleName());
            } catch (Throwable tr) {
                isClassExist = false;
            }
            if (isClassExist) {
                if (ShareSdkChecker.isSdkAvailable(shareType)) {
                    isInstalled = isPackageInstalled(context, "com.facebook.katanas");
                } else {
                    isInstalled = false;
                }
            } else {
                isInstalled = false;
            }
        } else if (shareType == 50) {
            try {
                isClassExist = !TextUtils.isEmpty(SnsShareDouyin.class.getSimpleName());
            } catch (Throwable tr) {
                isClassExist = false;
            }
            if (isClassExist) {
                // The last three types skip ShareSdkChecker and depend only on the class probe and
                // the package.
                isInstalled = isPackageInstalled(context, "com.ss.android.ugc.aweme");
            } else {
                isInstalled = false;
            }
        } else if (shareType == 54) {
            try {
                isClassExist = !TextUtils.isEmpty(SnsShareTikTok.class.getSimpleName());
            } catch (Throwable tr) {
                isClassExist = false;
            }
            if (isClassExist) {
                isInstalled = isPackageInstalled(context, "com.ss.android.ugc.trill");
            } else {
                isInstalled = false;
            }
        } else if (shareType == 56) {
            try {
                isClassExist = !TextUtils.isEmpty(SnsShareLikee.class.getSimpleName());
            } catch (Throwable tr) {
                isClassExist = false;
            }
            if (isClassExist) {
                isInstalled = isPackageInstalled(context, "video.like");
            } else {
                isInstalled = false;
            }
        }
        return isInstalled;
    }
}
