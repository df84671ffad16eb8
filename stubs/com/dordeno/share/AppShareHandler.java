/* Stand-in base of the maker's share SDK modules (com.dordeno.share.{douyin,facebook,likee,qq,sina,wechat}, not in
 * the tree and served by no registry; their platforms' SDKs are not rebuilt). Each module hands the file or link on
 * to its app as a plain ACTION_SEND pinned to the app's package, and reports the start, or an error when that app
 * is not installed. */
package com.dordeno.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dordeno.sns.base.share.SnsShareData;

import share.support.handler.ShareCallback;
import share.support.handler.ShareHandler;

public abstract class AppShareHandler extends ShareHandler {
    /** The error code reported when the app is not installed. */
    public static final int ERR_NOT_INSTALLED = -1;

    private final String packageName;

    protected AppShareHandler(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean shareVideo(FragmentActivity context, int source, SnsShareData shareData, ShareCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, shareData.getUriForFile(context, true));
        return send(context, source, intent, shareData, callback);
    }

    @Override
    public boolean shareImage(FragmentActivity context, int source, SnsShareData shareData, ShareCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, shareData.getUriForFile(context, false));
        return send(context, source, intent, shareData, callback);
    }

    @Override
    public boolean shareWeb(FragmentActivity context, int source, SnsShareData shareData, ShareCallback callback) {
        return send(context, source, new Intent(Intent.ACTION_SEND).setType("text/plain"), shareData, callback);
    }

    private boolean send(FragmentActivity context, int source, Intent intent, SnsShareData shareData, ShareCallback callback) {
        intent.putExtra(Intent.EXTRA_TEXT, shareData.strLinkUrl == null || shareData.strLinkUrl.isEmpty()
                ? shareData.strDesc : shareData.strDesc + " " + shareData.strLinkUrl);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onError(source, ERR_NOT_INSTALLED, packageName + " is not installed");
            return true;
        }
        callback.onStart(source);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void release() {
    }
}
