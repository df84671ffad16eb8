/*
 * Static helpers that resolve Android objects from a Context: the owning Activity, a
 * FragmentActivity, the layout inflater, the input method manager, and inflated layouts.
 * getFragmentActivity builds on getActivity, and inflateLayout builds on getInflater. Lookups of
 * the wrong type return null rather than throwing.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public final class ContextUtils {

    public static final Activity getActivity(Context context) {
        Object current = context;

        // Unwraps ContextWrapper layers through getBaseContext until an Activity appears; reaching
        // a context that is neither ends the walk with null.
        for (; !(current instanceof Activity); current = ((ContextWrapper) current).getBaseContext()) {
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
        }

        return (Activity) current;
    }

    public static final FragmentActivity getFragmentActivity(Context context) {
        Activity activity = getActivity(context);
        // A plain Activity that is not a FragmentActivity yields null here, just as a context with
        // no Activity does.
        return (FragmentActivity) (activity instanceof FragmentActivity ? activity : null);
    }

    public static final LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static final InputMethodManager getInputMethodManager(Context context) {
        Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return (InputMethodManager) (service instanceof InputMethodManager ? service : null);
    }

    public static final View inflateLayout(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return getInflater(context).inflate(layoutId, parent, attachToRoot);
    }

}
