package app.review2;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.permission.ActivityLauncher;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.internal.Intrinsics;

@ServiceAnno(ActivityLauncher.class)
public final class ReviewHelper implements ActivityLauncher {

    @Override
    public void showDialog(FragmentActivity act) {
        Intrinsics.checkNotNullParameter(act, "act");
        // Below API level 21, where the in-app review flow does not run, the method returns
        // without requesting a review.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ReviewManager manager = ReviewManagerFactory.create(act);
        // The result arrives asynchronously in ReviewCallback, which reuses the same manager.
        manager.requestReviewFlow().addOnCompleteListener(new ReviewCallback<>(manager, act));
    }
}
