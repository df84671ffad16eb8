/*
 * Supplies the animators to run on a given view, as an array.
 */
package loadmore.animator;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator[] getAnimators(View view);
}
