package app.video.core.share;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dordeno.jallarix.base.bean.share.ShareInfo;
import com.dordeno.sns.base.share.SnsShareData;
import com.welvilio.veffecto.base.service.share.ShareService;

import app.share.ShareIntentHelper;
import io.reactivex.Completable;
import share.support.handler.ShareCallback;

/**
 * Shares a local video (or, without one, a local image) to the app of the info's platform code
 * (100: the system share sheet) through ShareIntentHelper. The Completable ends when the share has
 * started; a platform with no app fails with ShareAppNotFoundException, a cancel with
 * ShareCancelledException, any other failure with ShareException.
 */
public class ShareServiceImpl implements ShareService {

    @Override
    public Completable share(FragmentActivity activity, ShareInfo shareInfo) {
        return Completable.create(emitter -> {
            boolean isVideo = !TextUtils.isEmpty(shareInfo.getVideoLocalPath());
            SnsShareData.Builder builder = new SnsShareData.Builder();
            builder.videoUrl = isVideo ? shareInfo.getVideoLocalPath() : "";
            builder.imgUrl = isVideo || shareInfo.getImageLocalPath() == null ? "" : shareInfo.getImageLocalPath();
            int result = ShareIntentHelper.shareContent(activity, shareInfo.getPlatformCode(), isVideo ? 1 : 0,
                    builder.build(), new ShareCallback() {
                        @Override
                        public void onStart(int sns) {
                            emitter.onComplete();
                        }

                        @Override
                        public void onSuccess(int sns) {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(int sns, int errType, String errMsg) {
                            emitter.tryOnError(new ShareException(errMsg));
                        }

                        @Override
                        public void onCancel(int sns) {
                            emitter.tryOnError(new ShareCancelledException());
                        }
                    });
            if (result == -1) {
                emitter.tryOnError(new ShareAppNotFoundException());
            } else if (result != 0) {
                emitter.tryOnError(new ShareException("share failed: " + result));
            }
        });
    }
}
