package app.country;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordeno.jallarix.common.UserBehaviorLog;
import com.welvilio.veffecto.base.service.vcm.VCMConfigService;
import com.xiaojinzi.component.impl.Router;

import app.theme.ServiceLocator;

import java.util.HashMap;

/**
 * The "follow us" entries (home tiles, settings, material page): each opens the app's account on
 * Instagram or TikTok in whatever handles the link. A from-name, where given, is logged as the
 * event that reports the tap.
 */
public final class MigrationStatusReporter {

    public static final String INSTAGRAM_URL = "https://www.instagram.com/example_account/";
    public static final String TIKTOK_URL = "https://vm.tiktok.com/EXAMPLE/";

    private MigrationStatusReporter() {
    }

    /**
     * The first tile of the home header: by the remote "tutorials_open" setting either the
     * Instagram tutorials or (the default) the subscription page.
     */
    public static void openFirstBannerItem(Context context) {
        int open = ServiceLocator.getVcmConfigService()
                .getInt("tutorials_open", VCMConfigService.TutorialsOpen.Pro.value);
        if (open == VCMConfigService.TutorialsOpen.InsTutorial.value) {
            openLink(context, INSTAGRAM_URL);
        } else {
            Router.with(context).hostAndPath("subscription/home").forward();
        }
    }

    public static void followInstagram(Context context) {
        openLink(context, INSTAGRAM_URL);
    }

    public static void followInstagram(Context context, String from) {
        logFollow(from, "instagram");
        openLink(context, INSTAGRAM_URL);
    }

    public static void followTikTok(Context context) {
        openLink(context, TIKTOK_URL);
    }

    public static void followTikTok(Context context, String from) {
        logFollow(from, "tiktok");
        openLink(context, TIKTOK_URL);
    }

    private static void logFollow(String event, String sns) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sns", sns);
        UserBehaviorLog.onKVEvent(event, map);
    }

    /** Returns false when nothing on the device opens the link. */
    public static boolean openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
