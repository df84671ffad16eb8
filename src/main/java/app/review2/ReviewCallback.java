/*
 * Receives the result of a review-info request and, on success, launches the in-app review flow
 * for the stored activity using the same ReviewManager that made the request.
 */
package app.review2;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCallback<ResultT> implements OnCompleteListener<ReviewInfo> {

    public final ReviewManager reviewManager;
    /**
     * Kept until the request completes, since the review flow is launched against this activity.
     */
    public final FragmentActivity activity;

    public ReviewCallback(ReviewManager reviewManager, FragmentActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }


    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullExpressionValue(task, "it");
        // The review flow launches only when task.isSuccessful() is true. Otherwise the task is dropped
        // silently with nothing reported.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            // The flow's outcome goes to the no-op listener, so the caller learns nothing about
            // whether the review was shown.
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(NoopReviewListener.instance);
        }
    }

}
