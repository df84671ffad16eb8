/*
 * Base for per-platform share code. The three share methods take the host activity, a source code,
 * the share data and a ShareCallback, and return a boolean. Two hooks mirror the activity's
 * onActivityResult and onNewIntent, so a handler can receive results the platform sends back, and
 * release ends the handler's use.
 */
package share.support.handler;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dordeno.sns.base.share.SnsShareData;

/**
 * 执行分享能力的具体分享路由
 */
public abstract class ShareHandler {
    // 分享视频
    public abstract boolean shareVideo(FragmentActivity context,
                                       int source,
                                       SnsShareData shareData,
                                       ShareCallback callback);

    // 分享图片
    public abstract boolean shareImage(FragmentActivity context,
                                       int source,
                                       SnsShareData shareData,
                                       ShareCallback callback);

    // 分享网页
    public abstract boolean shareWeb(FragmentActivity context,
                                     int source,
                                     SnsShareData shareData,
                                     ShareCallback callback);
    // 生命周期
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    /**
     * Releases whatever each subclass holds; nothing here defines what that is.
     */
    public abstract void release();
}
