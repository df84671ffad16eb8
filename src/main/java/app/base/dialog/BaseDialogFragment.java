package app.base.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.viewmodel.s;

import j.s.c.i_2;

import java.util.HashMap;

/**
 * Shown by adding it over the activity content rather than as a window. The back key is routed to
 * onBackPressed, which does nothing by default.
 */
public class BaseDialogFragment extends Fragment {

    public OnDismissListener dismissListener;
    // Cached views, cleared when the view is destroyed
    public HashMap viewCache;

    public final void dismiss() {
        // The dismiss listener fires even when the fragment was never added.
        if (isAdded()) {
            s transaction = getParentFragmentManager().m();
            transaction.o(this);
            transaction.k();
        }
        OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        i_2.g(fragmentManager, "fragmentManager");
        // Any exception from building or committing the transaction is dropped, so this returns
        // normally even when nothing was shown.
        try {
            // An instance that is already added takes a separate path instead of being added a
            // second time.
            if (this.isAdded()) {
                s transaction = fragmentManager.m();
                transaction.t(this);
                transaction.k();
            } else {
                s transaction = fragmentManager.m();
                transaction.b(android.R.id.content, this);
                transaction.k();
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.g(inflater, "inflater");
        View view = this.createDialogView(inflater, container, savedInstanceState);
        if (view != null) {
            // The view must be focusable in touch mode and hold focus, or its key listener never
            // receives the back key.
            view.setFocusableInTouchMode(true);
        }

        if (view != null) {
            view.requestFocus();
        }

        if (view != null) {
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Key code 4 is KEYCODE_BACK. Both down and up are consumed, but onBackPressed
                    // runs only on the up event, so once per press.
                    if (keyCode == 4) {
                        i_2.e(event);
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

    public void onBackPressed() {
    }

    /**
     * Subclasses override this to supply the view. The default null gives no view and no back
     * handling.
     */
    public View createDialogView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        i_2.g(inflater, "inflater");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are cleared once the view is gone, so none outlive it.
        this.clearCachedViews();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
