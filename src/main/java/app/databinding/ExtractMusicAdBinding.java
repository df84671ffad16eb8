/*
 * Binds the extract-music ad dialog layout to a holder of its views. inflate builds the tree from
 * edit_extract_music_ad_dialog and passes the root to bind, which finds the later and unlock text
 * views and stores them with the root LinearLayout in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.velmetix.egm_editor.R;

/**
 * 提取音乐的广告弹窗
 */
public final class ExtractMusicAdBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final AppCompatTextView tvLater;

    public final AppCompatTextView tvUnlock;

    public ExtractMusicAdBinding(LinearLayout rootView, AppCompatTextView tvLater,
            AppCompatTextView tvUnlock) {
        this.root = rootView;
        this.tvLater = tvLater;
        this.tvUnlock = tvUnlock;
    }

    /**
     * Looks up tv_later first, then tv_unlock. The first view that is absent makes the call throw
     * NullPointerException naming that view's resource, so a layout lacking both views reports
     * tv_later.
     */
    public static ExtractMusicAdBinding bind(View rootView) {
        int id;
        AppCompatTextView tvLater = rootView.findViewById(R.id.tv_later);
        if (tvLater != null) {
            AppCompatTextView tvUnlock = rootView.findViewById(R.id.tv_unlock);
            if (tvUnlock != null) {
                return new ExtractMusicAdBinding((LinearLayout) rootView, tvLater, tvUnlock);
            }
            id = R.id.tv_unlock;
        } else {
            id = R.id.tv_later;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ExtractMusicAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExtractMusicAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. The addView
        // below does the attaching, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.edit_extract_music_ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
