package app.util;

import androidx.recyclerview.widget.RecyclerView;

import d.s.a.s;

public class RecyclerAnimatorUtils {
    /**
     * Null views are ignored. A view whose item animator is null or not an s throws.
     */
    public static void disableItemAnimations(RecyclerView view) {
        if (view == null) {
            return;
        }

        view.getItemAnimator().v(0L);
        view.getItemAnimator().z(0L);

        view.getItemAnimator().y(0L);
        view.getItemAnimator().w(0L);

        ((s) view.getItemAnimator()).U(false);
    }

    public static void enableItemAnimations(RecyclerView view) {
        if (view == null) {
            return;
        }

        // Restores the values 200 and 250 that disableItemAnimations sets to 0.
        view.getItemAnimator().v(200L);
        view.getItemAnimator().z(200L);

        view.getItemAnimator().y(250L);
        view.getItemAnimator().w(250L);

        ((s) view.getItemAnimator()).U(true);
    }
}
