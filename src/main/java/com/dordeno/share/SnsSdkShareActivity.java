/*
 * Runs one share to a social network inside a short-lived activity and reports the outcome back
 * through a local broadcast. launch registers a one-shot receiver that wraps the caller's
 * ShareCallback and stores it in a static field, then starts the activity with the network type,
 * share type and payload as extras. onCreate reads those extras, picks a ShareHandler by network
 * type and dispatches by share type. The handler reports through shareListener, which broadcasts a
 * result code and finishes the activity. The receiver maps that code back onto the caller's
 * callback and unregisters itself.
 */
package com.dordeno.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dordeno.share.douyin.SnsShareDouyin;
import com.dordeno.share.douyin.tiktok.SnsShareTikTok;
import com.dordeno.share.facebook.SnsShareFacebook;
import com.dordeno.share.likee.SnsShareLikee;
import com.dordeno.share.qq.SnsShareQQ;
import com.dordeno.share.sina.SnsShareSina;
import com.dordeno.share.wechat.SnsShareWechat;
import com.dordeno.sns.base.share.SnsShareData;

import share.support.handler.ShareCallback;
import share.support.handler.ShareHandler;

public class SnsSdkShareActivity extends FragmentActivity {

    /**
     * Static and shared by all instances, so only one caller's receiver is tracked at a time;
     * registerResultReceiver replaces it.
     */
    public static volatile BroadcastReceiver resultReceiver;
    public SnsShareData shareData;
    public ShareHandler shareHandler;
    public int shareType;

    public int snsType;

    /**
     * Copy of the static receiver taken in onCreate, so onDestroy can tell whether a newer launch
     * has since replaced it.
     */
    private BroadcastReceiver ownReceiver;

    public static BroadcastReceiver setResultReceiver(BroadcastReceiver receiver) {
        SnsSdkShareActivity.resultReceiver = receiver;
        return receiver;
    }

    /**
     * A missing result code defaults to 1 and lands in onError; a missing network type is reported
     * as -1.
     */
    public static BroadcastReceiver createResultReceiver(final ShareCallback shareCallback) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters and clears the static field before calling back, so only the first
                // result broadcast reaches the callback.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                setResultReceiver(null);
                // result codes: 0 -> onStart, 2 -> onCancel, anything else -> onError
                int resultCode = intent.getIntExtra("extra_key_result_code", 1);
                int snsType = intent.getIntExtra("extra_key_result_sns_type", -1);
                int errorCode = intent.getIntExtra("extra_key_result_error_code", 0);
                String errorMsg = intent.getStringExtra("extra_key_result_error_msg");

                if (shareCallback != null) {
                    if (resultCode == 0) {
                        shareCallback.onStart(snsType);
                    } else if (resultCode == 2) {
                        shareCallback.onCancel(snsType);
                    } else {
                        shareCallback.onError(snsType, errorCode, errorMsg);
                    }
                }
            }
        };
    }

    /**
     * The receiver is registered before startActivity, so a result broadcast sent while the
     * activity is still starting is not missed.
     */
    public static void launch(Context context, int snsType, int shareType, SnsShareData shareData,
                              ShareCallback shareListener) {
        registerResultReceiver(context, shareListener);
        Intent intent = new Intent(context, SnsSdkShareActivity.class);
        intent.putExtra("extra_key_sns_type", snsType);
        intent.putExtra("extra_key_sns_share_type", shareType);
        intent.putExtra("extra_key_share_sns_data", shareData);
        context.startActivity(intent);
    }

    /**
     * Unregistering the previous receiver means an earlier caller whose share is still pending
     * gets no callback.
     */
    public static void registerResultReceiver(Context context, ShareCallback shareCallback) {
        if (resultReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
        }
        resultReceiver = createResultReceiver(shareCallback);
        LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver, new IntentFilter("action.intent.sns.share.result"));
    }

    /**
     * onStart, onError and onCancel each broadcast the result action with codes 0, 1 and 2 and
     * then close the activity.
     */
    public ShareCallback shareListener = new ShareCallback() {
        @Override
        public void onStart(int type) {
            Intent resultIntent = new Intent("action.intent.sns.share.result");
            resultIntent.putExtra("extra_key_result_code", 0);
            resultIntent.putExtra("extra_key_result_sns_type", type);
            LocalBroadcastManager.getInstance(SnsSdkShareActivity.this).sendBroadcast(resultIntent);

            SnsSdkShareActivity.this.finish();
        }

        @Override
        public void onSuccess(int type) {

        }

        @Override
        public void onError(int type, int errCode, String message) {
            Intent resultIntent = new Intent("action.intent.sns.share.result");
            resultIntent.putExtra("extra_key_result_code", 1);
            resultIntent.putExtra("extra_key_result_sns_type", type);
            resultIntent.putExtra("extra_key_result_error_code", errCode);
            resultIntent.putExtra("extra_key_result_error_msg", message);
            LocalBroadcastManager.getInstance(SnsSdkShareActivity.this).sendBroadcast(resultIntent);

            SnsSdkShareActivity.this.finish();
        }

        @Override
        public void onCancel(int type) {
            Intent resultIntent = new Intent("action.intent.sns.share.result");
            resultIntent.putExtra("extra_key_result_code", 2);
            resultIntent.putExtra("extra_key_result_sns_type", type);
            LocalBroadcastManager.getInstance(SnsSdkShareActivity.this).sendBroadcast(resultIntent);

            SnsSdkShareActivity.this.finish();
        }
    };

    /**
     * Returns the handler's result. A share type other than 0, 1 or 2 calls no handler and leaves
     * false. For the listed network types the activity finishes here and true is returned whatever
     * the handler said, so onCreate does not call finish a second time; for example, network 50
     * with share type 5 calls no handler, finishes and returns true.
     */
    public final boolean dispatchShare() {
        boolean shared = false;
        if (shareType == 0) {
            shared = shareHandler.shareWeb(this, snsType, shareData, shareListener);
        } else if (shareType == 1) {
            shared = shareHandler.shareVideo(this, snsType, shareData, shareListener);
        } else if (shareType == 2) {
            shared = shareHandler.shareImage(this, snsType, shareData, shareListener);
        }
        // WeChat (7, 6, 47), Douyin (50) and TikTok (54) close this activity right away
        if (snsType == 7
                || snsType == 6
                || snsType == 47
                || snsType == 50
                || snsType == 54) {
            finish();
            shared = true;
        }
        return shared;
    }

    /**
     * Missing extras give -1, which matches no handler and no share branch; a missing payload
     * gives null.
     */
    public final void readIntentExtras() {
        snsType = getIntent().getIntExtra("extra_key_sns_type", -1);
        shareType = getIntent().getIntExtra("extra_key_sns_share_type", -1);
        shareData = (SnsShareData) getIntent().getSerializableExtra("extra_key_share_sns_data");
    }

    /**
     * An unrecognised network type leaves shareHandler null. The observer is still added, and its
     * destroy step then does nothing.
     */
    public final void createShareHandler() {
        if (snsType == 28) {
            shareHandler = new SnsShareFacebook();
        } else if (snsType == 7
                || snsType == 6 || snsType == 47) {
            shareHandler = new SnsShareWechat();
        } else if (snsType == 1) {
            shareHandler = new SnsShareSina();
        } else if (snsType == 11 || snsType == 10) {
            shareHandler = new SnsShareQQ();
        } else if (snsType == 50) {
            shareHandler = new SnsShareDouyin(this);
        } else if (snsType == 54) {
            shareHandler = new SnsShareTikTok(this);
        } else if (snsType == 56) {
            shareHandler = new SnsShareLikee();
        }
        // The observer releases the handler when this activity reaches ON_DESTROY.
        getLifecycle().addObserver(new SnsShareLifecycleObserver(shareHandler));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareHandler != null) {
            shareHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken first, before any early finish, so onDestroy compares against the receiver that
        // was current when this instance was created.
        ownReceiver = resultReceiver;
        if (getIntent() == null) {
            finish();
            return;
        }
        readIntentExtras();
        createShareHandler();
        // Short-circuit order means dispatchShare runs only when both a handler and a payload
        // exist.
        if (shareHandler == null || shareData == null || !dispatchShare()) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // For the network types that finish right away in dispatchShare, the receiver stays
        // registered, so a result broadcast sent after this activity is gone can still reach the
        // caller's callback.
        if (snsType != 7
                && snsType != 6 && snsType != 47 && snsType != 54
                && snsType != 50) {
            // The identity check stops this instance from unregistering a receiver that a later
            // launch registered.
            if (resultReceiver != null && resultReceiver == ownReceiver) {
                LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(ownReceiver);
                resultReceiver = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards new intents to the handler only when one was created.
        if (shareHandler != null) {
            shareHandler.onNewIntent(intent);
        }
    }
}
