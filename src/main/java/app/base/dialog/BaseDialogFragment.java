/*
 * Fragment base that acts as a full-screen dialog. showDialog adds it over the activity content,
 * or makes it visible again if it is already added. onCreateView takes the subclass's view from
 * createDialogView and routes the back key to onBackPressed. dismiss removes the fragment and then
 * notifies dismissListener.
 */
package app.base.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class BaseDialogFragment extends Fragment {

    /**
     * dismiss() calls this listener each time it runs, even when the fragment was never added; the
     * listener may be null.
     */
    public OnDismissListener dismissListener;
    // Cached views, cleared when the view is destroyed
    public HashMap viewCache;

    /**
     * The removal is committed only while the fragment is added, so a second call removes nothing
     * but still notifies the listener again.
     */
    public final void dismiss() {
        if (isAdded()) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
        OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Requires a non-null manager. An added fragment is only shown; otherwise it is added to
     * android.R.id.content, so its view is drawn above the activity layout.
     */
    public void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Any exception from building or committing either transaction is dropped, so a failed
        // show does nothing and reports no error.
        try {
            if (this.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(this);
                transaction.commit();
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(android.R.id.content, this);
                transaction.commit();
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.createDialogView(inflater, container, savedInstanceState);
        if (view != null) {
            // Key events reach the focused view, so the view must be focusable and take focus
            // before its key listener can see the back key.
            view.setFocusableInTouchMode(true);
        }

        if (view != null) {
            view.requestFocus();
        }

        if (view != null) {
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Both down and up are consumed, but onBackPressed
                    // runs only on the up event, so once per press.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Intrinsics.checkNotNull(event);
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            BaseDialogFragment.this.onBackPressed();
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        return view;
    }

    public void clearCachedViews() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * No-op hook for subclasses. The back key is consumed whether or not a subclass overrides it.
     */
    public void onBackPressed() {
    }

    public View createDialogView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
