/*
 * Switches a RecyclerView's item animations off or back on by changing durations on its current
 * item animator.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerAnimatorUtils {
    /**
     * Null views are ignored. A view whose item animator is null or not a SimpleItemAnimator throws.
     */
    public static void disableItemAnimations(RecyclerView view) {
        if (view == null) {
            return;
        }

        // Zero durations make adds, removes, moves and changes apply instantly.
        view.getItemAnimator().setAddDuration(0L);
        view.getItemAnimator().setRemoveDuration(0L);

        view.getItemAnimator().setMoveDuration(0L);
        view.getItemAnimator().setChangeDuration(0L);

        ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public static void enableItemAnimations(RecyclerView view) {
        if (view == null) {
            return;
        }

        // Restores fixed timings: 200 ms for add and remove, 250 ms for move and change.
        view.getItemAnimator().setAddDuration(200L);
        view.getItemAnimator().setRemoveDuration(200L);

        view.getItemAnimator().setMoveDuration(250L);
        view.getItemAnimator().setChangeDuration(250L);

        ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(true);
    }
}
