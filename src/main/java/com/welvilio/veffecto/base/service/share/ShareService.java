/*
 * Share contract: share takes the host activity and a ShareInfo and returns a Completable. The
 * ShareException subclasses let callers tell a missing target app or a cancelled share apart from
 * other share failures.
 */
package com.welvilio.veffecto.base.service.share;

import androidx.fragment.app.FragmentActivity;

import com.dordeno.jallarix.base.bean.share.ShareInfo;

import io.reactivex.Completable;

public interface ShareService {
    Completable share(FragmentActivity activity, ShareInfo shareInfo);

    public static class ShareException extends Exception {
        public ShareException() {
        }

        public ShareException(String message) {
            super(message);
        }

        public ShareException(Throwable cause) {
            super(cause);
        }

        public ShareException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * These subclasses carry no message or cause, so the exception type alone identifies the case.
     */
    public static class ShareAppNotFoundException extends ShareException {
    }

    public static class ShareCancelledException extends ShareException {
    }
}
