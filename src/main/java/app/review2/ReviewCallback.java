package app.review2;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.review.ReviewInfo;

import e.k.b.g.a.j.d_2;

import j.s.c.i_2;

public final class ReviewCallback<ResultT> implements e.k.b.g.a.j.a<ReviewInfo> {

    public final e.k.b.g.a.g.a reviewManager;
    public final FragmentActivity activity;

    public ReviewCallback(e.k.b.g.a.g.a reviewManager, FragmentActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }


    @Override
    public final void a(d_2<ReviewInfo> task) {
        i_2.f(task, "it");
        // The review flow launches only when task.g() is true. Otherwise the task is dropped
        // silently with nothing reported.
        if (task.g()) {
            ReviewInfo reviewInfo = task.e();
            reviewManager.a(activity, reviewInfo).a(NoopReviewListener.instance);
        }
    }

}
