package app.util2;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {

    public static final View findByTransitionName(View $this$findByTransitionName, String transitionName) {
        View result;
        if (Intrinsics.areEqual(transitionName, $this$findByTransitionName.getTransitionName())) {
            result = $this$findByTransitionName;
        } else if (!($this$findByTransitionName instanceof ViewGroup)) {
            result = null;
        } else {
            ViewGroup group = (ViewGroup) $this$findByTransitionName;
            if (group.getChildCount() == 0) {
                result = null;
            } else {
                int index = 0;
                int childCount = group.getChildCount();

                View found;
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
