/*
 * Starts a share of SnsShareData to a target chosen by an integer act type. Results are 0 when the
 * share starts, -1 when no target resolves and -2 when launching throws. shareContent is the
 * dispatcher: it handles the WeChat and bilibili cases first, then the SDK activity when the app
 * is installed and canShare allows the data. Otherwise it builds plain Android intents aimed at a
 * resolved app component or at a system chooser. Success callbacks fire once an activity starts,
 * not when the user finishes. Several paths write a default chooser title back into the passed
 * data.
 */
package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dordeno.share.R;
import com.dordeno.share.SnsSdkShareActivity;
import com.dordeno.sns.base.share.SnsShareData;

import share.support.ShareAppResolver;
import share.support.MetaDataReader;
import share.support.handler.ShareCallback;

import java.util.List;

public class ShareIntentHelper {

    /**
     * Helper function to help share file.
     * return int
     * 0 share success.
     * -1 can't get activity info.
     * -2 share process happen exception.
     */
    public static int shareContent(Context context,
                                   int actType,
                                   int shareType,
                                   SnsShareData data,
                                   ShareCallback shareCallback) {
        // 6: WeChat, share type 1: video
        if (actType == 6 && shareType == 1) {
            // Opens the WeChat launcher only; data and shareCallback are not used.
            return shareToWeChatLauncher(context);
        }

        // Integer.MAX_VALUE: bilibili
        if(actType == Integer.MAX_VALUE && shareType == 1) {
            return shareToBilibili(context, data, shareCallback);
        }

        // The SDK route needs both the install check and canShare to pass, and returns 0 as soon
        // as SnsSdkShareActivity is launched.
        if(AppInstallChecker.isAppInstalled(context, actType) && canShare(actType, shareType, data)) {
            SnsSdkShareActivity.launch(context, actType, shareType, data, shareCallback);
            return 0;
        }

        // 100: system chooser, 103: copy link, 4: email
        if (!(actType == 100
                || actType == 103
                || actType == 4)) {
            ResolveInfo info;
            // Returns -1 when the act type does not resolve to an installed app.
            info = ShareAppResolver.resolveShareApp(context, actType);
            if (info == null) {
                return -1;
            } else {
                // share type 2: text message
                if (shareType == 2) {
                    if (null != data.strDesc
                        && !TextUtils.isEmpty(data.strLinkUrl)
                        && !data.strDesc.contains(data.strLinkUrl)) {
                        data.strDesc = data.strDesc + " " + data.strLinkUrl;
                    }

                    return shareByIntent(context, actType, data, shareCallback);
                } else {
                    try {
                        Intent intentShares;
                        // getUriForFile gets true for video and false otherwise.
                        Uri shareFilePath = data.getUriForFile(context, shareType == 1);
                        intentShares = new Intent(Intent.ACTION_SEND);
                        if (shareType == 1) {
                            intentShares.setType("video/*");
                        } else {
                            intentShares.setType("image/*");
                        }
                        // Instagram gets the file as ClipData plus EXTRA_STREAM, with read
                        // permission and a package-restricted chooser; other apps get an explicit
                        // component.
                        if (info.activityInfo != null && info.activityInfo.packageName != null
                                && info.activityInfo.packageName.equals("com.instagram.android")) {
                            ClipData.Item item = new ClipData.Item(shareFilePath);
                            intentShares.setClipData(new ClipData(null, new
                                    String[]{intentShares.getType()}, item));
                            intentShares.putExtra(Intent.EXTRA_STREAM, shareFilePath);
                            intentShares.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intentShares.putExtra(Intent.EXTRA_TEXT, data.strDesc);
                            intentShares.setPackage(info.activityInfo.packageName);
                            intentShares = Intent.createChooser(intentShares,
                                    context.getString(R.string.abc_shareactionprovider_share_with));
                        } else {
                            intentShares.putExtra(Intent.EXTRA_STREAM, shareFilePath);
                            intentShares.putExtra(Intent.EXTRA_TEXT, data.strDesc);
                            if (null != info && null != info.activityInfo) {
                                intentShares.setComponent(new ComponentName(info.activityInfo.packageName,
                                        info.activityInfo.name));
                            }
                        }
                        context.startActivity(intentShares);
                        if (shareCallback != null) {
                            shareCallback.onSuccess(actType);
                        }
                        return 0;
                    } catch (Throwable e) {
                        // Any failure building or starting the intent, including one from
                        // getUriForFile, maps to -2.
                        return -2;
                    }
                }
            }
        } else {
            // Email and the system chooser send files only for share types 0 and 1; other share
            // types, and act type 103, fall back to text sharing.
            if (actType == 4
                    && (shareType == 1 || shareType == 0)) {
                return shareByEmail(context, shareType, data, shareCallback);
            } else if (actType == 100 && (shareType == 1
                    || shareType == 0)) {
                return shareByMultipleImages(context, shareType, data, shareCallback);
            } else {
                return shareByIntent(context, actType, data, shareCallback);
            }
        }
    }

    /**
     * Lists activities handling a mailto: SENDTO intent; shareByEmail uses the count to pick a
     * direct start or a chooser.
     */
    public static List<ResolveInfo> queryMailApps(Context context) {
        String url = "mailto:";
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
                .parse(url));
        return context.getApplicationContext().getPackageManager()
                .queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * ACTION_SEND carries the attachment, while the mailto: SENDTO selector limits resolution to
     * mail apps. With exactly one mail app the intent starts directly, with more a chooser is
     * shown, and with none it returns -1. The callback gets 0 rather than the act type.
     */
    public static int shareByEmail(Context context, int shareType, SnsShareData data, ShareCallback shareCallback) {
        List<ResolveInfo> resolveInfos = queryMailApps(context);
        if (resolveInfos.size() < 1) {
            return -1;
        }
        String url = "mailto:";
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(shareType == 1 ? "video/*" : "image/*");
        emailIntent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri
                .parse(url)));
        Uri shareFilePath = data.getUriForFile(context, shareType == 1);
        emailIntent.putExtra(Intent.EXTRA_STREAM, shareFilePath);
        emailIntent.putExtra(Intent.EXTRA_TEXT, data.strDesc);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooserIntent;
        if (resolveInfos.size() > 1) {
            if (TextUtils.isEmpty(data.strChooserTitle)) {
                data.strChooserTitle = context.getString(R.string.abc_shareactionprovider_share_with);
            }
            chooserIntent = Intent.createChooser(emailIntent, data.strChooserTitle);
        } else {
            chooserIntent = emailIntent;
        }

        try {
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            return -2;
        }
        if(null != shareCallback) {
            shareCallback.onSuccess(0);
        }

        return 0;
    }

    public static int shareByMultipleImages(Context context, int shareType, SnsShareData data, ShareCallback shareCallback) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(shareType == 0 ? "image/*" : "video/*");
        Uri shareFilePaths = data.getUriForFile(context, shareType == 1);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFilePaths);
        shareIntent.putExtra(Intent.EXTRA_TEXT, data.strDesc);

        Intent chooserIntent;
        if (TextUtils.isEmpty(data.strChooserTitle)) {
            data.strChooserTitle = context.getString(R.string.abc_shareactionprovider_share_with);
        }
        chooserIntent = Intent.createChooser(shareIntent, data.strChooserTitle);

        try {
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            return -2;
        }
        if (null != shareCallback) {
            shareCallback.onSuccess(0);
        }

        return 0;
    }

    public static boolean canShare(int actType, int shareType, SnsShareData data) {
        boolean shareAllow = true;
        if (actType == 28
                && (data.strVideoUrl.startsWith("http") || data.strImgUrl.startsWith("http"))) {
            // facebook不能发送http://的网络地址
            shareAllow = false;
        } else if ((actType == 11 || actType == 10)
                && shareType == 0
                && data.strImgUrl.startsWith("http")) {
            shareAllow = false;
        } else if (shareType == 1
                && ((actType == 10 && data.strVideoUrl.startsWith("http"))
                || (actType == 11 && !TextUtils.isEmpty(data.strVideoUrl)
                && !data.strVideoUrl.startsWith("http")))) {
            shareAllow = false;
        } else if ((actType == 7 || actType == 6 || actType == 47)
            && (data.strImgUrl.startsWith("http")
            || (!TextUtils.isEmpty(data.strVideoUrl) && !data.strVideoUrl.startsWith("http")))) {
            shareAllow = false;
        } else if ((actType == 1 || actType == 50)
                && (data.strVideoUrl.startsWith("http") || data.strImgUrl.startsWith("http"))) {
            shareAllow = false;
        }
        return shareAllow;
    }

    public static int shareToWeChatLauncher(Context context) {
        // Resolving act type 6 only confirms the app exists. The launch targets a fixed component
        // with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context also works.
        ResolveInfo info = ShareAppResolver.resolveShareApp(context, 6);
        if (null == info) {
            return -1;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cn);

            context.startActivity(intent);
        } catch (Exception e) {
            return -2;
        }

        return 0;
    }

    /**
     * Helper function to help share text/link to intent apps.
     *
     * @param context Serve context.
     * @param actType Target application to adress.
     * @param data Message data.
     */
    public static int shareByIntent(Context context, int actType, SnsShareData data, ShareCallback shareCallback) {
        // Copy-link type: puts strLinkUrl on the clipboard, calls onStart instead of onSuccess,
        // and returns 0.
        if(actType == 103) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            String text = data.strLinkUrl;
            ClipData mClipData = ClipData.newPlainText("video link", text);
            cm.setPrimaryClip(mClipData);
            if(null != shareCallback) {
                shareCallback.onStart(actType);
            }
            return 0;
        }
        ResolveInfo info = null;
        // Only direct targets are resolved; email and chooser types go out without a component.
        if(actType != 100 && actType != 103
                && actType != 4) {
            info = ShareAppResolver.resolveShareApp(context, actType);
            if(null == info) {
                return -1;
            }
        }

        Intent intents = new Intent(Intent.ACTION_SEND);
        intents.putExtra(Intent.EXTRA_TEXT, data.strDesc);
        // Email uses message/rfc822 with EXTRA_SUBJECT; other targets get text/plain with
        // EXTRA_TITLE.
        if(actType == 4) {
            intents.putExtra(Intent.EXTRA_EMAIL, "");
            intents.setType("message/rfc822");
            if(!TextUtils.isEmpty(data.strTitle)) {
                intents.putExtra(Intent.EXTRA_SUBJECT,data.strTitle);
            }
        } else {
            intents.setType("text/plain");
            if(!TextUtils.isEmpty(data.strTitle)) {
                intents.putExtra(Intent.EXTRA_TITLE, data.strTitle);
            }
        }

        if(null != info && null != info.activityInfo) {
            intents.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }

        // Email and chooser types are wrapped in a chooser, and the default title is written back
        // into data when empty.
        if (actType == 4 || actType == 100) {
            if (TextUtils.isEmpty(data.strChooserTitle)) {
                data.strChooserTitle = context.getString(R.string.abc_shareactionprovider_share_with);
            }
            intents = Intent.createChooser(intents, data.strChooserTitle);
        }
        try {
            // An Activity context starts for result with request code 0x2988, which its
            // onActivityResult would receive; other contexts start normally.
            if(context instanceof Activity) {
                ((Activity)context).startActivityForResult(intents, 0x2988);
            } else {
                context.startActivity(intents);
            }

            if (shareCallback != null) {
                shareCallback.onSuccess(actType);
            }
        }  catch (Exception e) {
            return -2;
        }

        return 0;
    }

    public static int shareFromActivity(Activity context, int actType, SnsShareData data, ShareCallback shareCallback) {
        // Always share type 1, which shareContent's comments mark as video.
        return shareContent(context, actType, 1, data, shareCallback);
    }

    public static int shareToBilibili(Context context, SnsShareData data, ShareCallback shareCallback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Query values are concatenated as given, without encoding; relation_from comes from
            // MetaDataReader under ShareConfig.RELATION_FROM, defaulting to demoapp.
            intent.setData(Uri.parse("bilibili://uper/user_center/open_launch_bili?relation_from="
                    + MetaDataReader.getMetaData(context,
                    ShareConfig.RELATION_FROM, "demoapp")
                    + "&file_path=" + data.strVideoUrl
                    + "&thumb_data=" + data.strImgUrl
                    + "&video_title=" + data.strTitle));
            context.startActivity(intent);

            if (shareCallback != null) {
                // The callback receives Integer.MAX_VALUE, the act type that shareContent routes
                // here.
                shareCallback.onSuccess(Integer.MAX_VALUE);
            }

            return 0;
        } catch (ActivityNotFoundException e) {
            return -1;
        } catch (Exception e) {
            return -2;
        }
    }

}
