/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.error.ignore.ActivityResultException;
import com.xiaojinzi.component.error.ignore.NavigationFailException;

import io.reactivex.Single;

/** Navigation as RxJava: RxRouter.with(activity).hostAndPath(..).intentResultCodeMatchCall(RESULT_OK). */
public final class RxRouter {

    private RxRouter() {
    }

    public static RxNavigator with(FragmentActivity activity) {
        return new RxNavigator(activity);
    }

    public static class RxNavigator extends RouterRequest.BaseBuilder<RxNavigator> {

        RxNavigator(FragmentActivity activity) {
            this.context = activity;
        }

        /**
         * Starts the page for a result on subscribe. Emits the returned Intent when the result code is
         * expectedResultCode; any other code, a result without an Intent, a failed or cancelled navigation
         * end in onError. Disposing drops the outcome.
         */
        public Single<Intent> intentResultCodeMatchCall(final int expectedResultCode) {
            return Single.create(emitter -> {
                isForResult = true;
                if (requestCode == null) {
                    requestCodeRandom();
                }
                RouterProcess.start(build(), null, new BiCallback<ActivityResult>() {
                    @Override
                    public void onSuccess(RouterResult result, ActivityResult activityResult) {
                        if (activityResult.resultCode != expectedResultCode) {
                            emitter.tryOnError(new ActivityResultException(
                                    "result code " + activityResult.resultCode + " is not " + expectedResultCode));
                        } else if (activityResult.data == null) {
                            emitter.tryOnError(new ActivityResultException("the result has no Intent"));
                        } else {
                            emitter.onSuccess(activityResult.data);
                        }
                    }

                    @Override
                    public void onError(RouterErrorResult errorResult) {
                        emitter.tryOnError(errorResult.getError());
                    }

                    @Override
                    public void onCancel(RouterRequest request) {
                        emitter.tryOnError(new NavigationFailException("navigation cancelled"));
                    }
                });
            });
        }
    }
}
