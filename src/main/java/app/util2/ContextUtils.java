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

    public static final Activity getActivity(Context $this$getActivity) {
        Object current = $this$getActivity;

        for (; !(current instanceof Activity); current = ((ContextWrapper) current).getBaseContext()) {
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
        }

        return (Activity) current;
    }

    public static final FragmentActivity getFragmentActivity(Context $this$getFragmentActivity) {
        Activity activity = getActivity($this$getFragmentActivity);
        return (FragmentActivity) (activity instanceof FragmentActivity ? activity : null);
    }

    public static final LayoutInflater getInflater(Context $this$inflater) {
        LayoutInflater inflater = LayoutInflater.from($this$inflater);
        return inflater;
    }

    public static final InputMethodManager getInputMethodManager(Context $this$inputMethodManager) {
        Object service = $this$inputMethodManager.getSystemService(Context.INPUT_METHOD_SERVICE);
        return (InputMethodManager) (service instanceof InputMethodManager ? service : null);
    }

    public static final View inflateLayout(Context $this$inflateLayout, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = getInflater($this$inflateLayout).inflate(layoutId, parent, attachToRoot);
        return view;
    }

}
