/*
 * Binds the music-name input layout, edit_input_music_name_act, to a holder with cancel and
 * confirm image views, an editable content field and a tip label. inflate builds the tree and
 * passes its root to bind. bind requires all four IDs and a RelativeLayout root before
 * constructing the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velmetix.egm_editor.R;

/**
 * 输入音乐名称
 */
public final class MusicNameInputBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView cancel;

    public final AppCompatImageView confirm;

    public final AppCompatEditText content;

    public final RelativeLayout root;

    public final AppCompatTextView tip;

    public MusicNameInputBinding(RelativeLayout rootView, AppCompatImageView cancel,
            AppCompatImageView confirm, AppCompatEditText content,
            AppCompatTextView tip) {
        this.root = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.tip = tip;
    }

    /**
     * Looks up cancel, confirm, content and tip in that order. The first missing view stops the
     * chain and is named in the NullPointerException; for example, a layout without confirm
     * reports confirm.
     */
    public static MusicNameInputBinding bind(View rootView) {
        int id;
        AppCompatImageView cancel = rootView.findViewById(R.id.cancel);
        if (cancel != null) {
            AppCompatImageView confirm = rootView.findViewById(R.id.confirm);
            if (confirm != null) {
                AppCompatEditText content = rootView.findViewById(R.id.content);
                if (content != null) {
                    AppCompatTextView tip = rootView.findViewById(R.id.tip);
                    if (tip != null) {
                        // The root is cast to RelativeLayout only once all four lookups succeed.
                        return new MusicNameInputBinding((RelativeLayout) rootView, cancel, confirm,
                                content, tip);
                    }
                    id = R.id.tip;
                } else {
                    id = R.id.content;
                }
            } else {
                id = R.id.confirm;
            }
        } else {
            id = R.id.cancel;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MusicNameInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MusicNameInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only for layout parameters. With attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.edit_input_music_name_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
