/*
 * Provides a deprecated base for dialog-like fragments that are added over android.R.id.content
 * and fade in and out. Subclasses supply the content view and the view to animate. onCreateView
 * takes focus so that the back key reaches onBackPressed, which starts dismissal. dismissAnimated
 * fades the animated view out and then calls removeFragment, which runs the caller's callback and
 * then the dismiss listener. The dismissing flag ignores repeat requests until the removal resets
 * it.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

@Deprecated
public abstract class BaseDialogFragment extends Fragment {

    public View rootView;
    /**
     * Set when a dismissal starts and cleared only inside removeFragment, so a second dismiss
     * during the fade does nothing.
     */
    public boolean dismissing = false;
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract View getAnimatedView();

    public DismissListener onDismissListener;

    public boolean shouldAnimateExit() {
        return true;
    }

    public boolean shouldAnimateEnter() {
        return true;
    }

    public void onShowStart() {}
    public void onDismissStart() {}

    /**
     * Duration in milliseconds, shared by the fade-in and the fade-out.
     */
    public int getAnimationDuration() {
        return 200;
    }

    public void dismiss() {
        dismissAnimated(null);
    }

    public void dismissAnimated(Runnable onEnd) {
        if (dismissing) {
            return;
        }
        dismissing = true;
        if (shouldAnimateExit()) {
            onDismissStart();
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(getAnimationDuration());
            // With no animated view, onDismissStart has already run, and the fragment is then
            // removed at once without any fade.
            if (getAnimatedView() != null) {
                getAnimatedView().startAnimation(anim);
            } else {
                dismissThen(this, onEnd);
                return;
            }
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the fade ends, the fragment is removed and onEnd runs.
                    dismissThen(BaseDialogFragment.this, onEnd);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            dismissThen(this, onEnd);
        }
    }

    public void onBackPressed() {
        dismiss();
    }

    public final void removeFragment(Runnable onRemove) {
        // When there is no host, nothing is removed, no callbacks run, and dismissing stays set.
        if (getHost() == null || getChildFragmentManager() == null) {
            return;
        }
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commit();
        // Reset after the commit so that the fragment can be dismissed again if it is shown once
        // more. onRemove runs before the listener.
        dismissing = false;
        if (onRemove != null) {
            onRemove.run();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Any exception from building or committing the transaction is caught and dropped, so a failed
     * show leaves no trace.
     */
    public void show(FragmentManager fm) {
        try {
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(android.R.id.content, this);
            ft.commit();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fades in from alpha 0 to 1 once the activity exists. onShowStart runs even when there is
        // no view to animate.
        if (shouldAnimateEnter()) {
            onShowStart();
            if (getAnimatedView() != null) {
                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(getAnimationDuration());
                getAnimatedView().startAnimation(anim);
            }
        }
    }

    public static void dismissThen(BaseDialogFragment fragment, final Runnable onEnd) {
        fragment.removeFragment(onEnd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (createContentView(inflater, container, savedInstanceState));
        // The root must be focusable in touch mode and focused to receive key events, so that the
        // back key reaches the listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed on both key down and key up, but onBackPressed runs only on key up,
            // so one press dismisses once.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressed();
                }
                return true;
            }
            return false;
        });
        return rootView;
    }
}
