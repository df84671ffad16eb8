/*
 * Completion listener that ignores its task; ReviewCallback attaches this shared instance to the
 * launched review flow.
 */
package app.review2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoopReviewListener<ResultT> implements OnCompleteListener<Void> {

    public static final NoopReviewListener instance;

    @Override
    public final void onComplete(Task<Void> task) {
    }

    static {
        instance = new NoopReviewListener();
    }
}
