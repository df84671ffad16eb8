/*
 * Searches a view tree depth-first and returns the first view whose transition name equals the
 * given one, or null if none does.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {

    public static final View findByTransitionName(View view, String transitionName) {
        View result;
        // Intrinsics.areEqual is null-aware, so a null name matches the first view that has no
        // transition name.
        if (Intrinsics.areEqual(transitionName, view.getTransitionName())) {
            result = view;
        } else if (!(view instanceof ViewGroup)) {
            result = null;
        } else {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() == 0) {
                result = null;
            } else {
                int index = 0;
                int childCount = group.getChildCount();

                View found;
                // Children are tried in index order, and each subtree is searched fully before the
                // next child, so the first pre-order match wins; a non-matching leaf or empty
                // group gives null.
                while (true) {
                    if (index < childCount) {
                        View child = group.getChildAt(index);
                        View match = findByTransitionName(child, transitionName);
                        if (match == null) {
                            ++index;
                            continue;
                        }

                        found = match;
                        break;
                    }

                    found = null;
                    break;
                }

                result = found;
            }
        }

        return result;
    }

}
