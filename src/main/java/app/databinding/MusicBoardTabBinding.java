/*
 * Binds the music list tab layout, edit_music_board_tab_music. Its RelativeLayout root holds a
 * RecyclerView together with loading, retry, error-tip and local-empty views and an extract-music
 * action. inflate creates the tree and passes its root to bind, which requires seven child IDs.
 * The resulting holder keeps final references that getRoot and callers read directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_editor.R;

/**
 * 音频列表
 */
public final class MusicBoardTabBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView extractMusic;

    public final AppCompatImageView ivLoading;

    public final AppCompatImageView ivRetry;

    /**
     * Looked up under the short ID rv.
     */
    public final RecyclerView recyclerView;

    public final RelativeLayout root;

    public final AppCompatTextView tvErrorTip;

    public final LinearLayout viewLocalEmpty;

    public final RelativeLayout viewRetry;

    public MusicBoardTabBinding(RelativeLayout rootView, AppCompatTextView extractMusic,
            AppCompatImageView ivLoading, AppCompatImageView ivRetry,
            RecyclerView recyclerView, AppCompatTextView tvErrorTip,
            LinearLayout viewLocalEmpty, RelativeLayout viewRetry) {
        this.root = rootView;
        this.extractMusic = extractMusic;
        this.ivLoading = ivLoading;
        this.ivRetry = ivRetry;
        this.recyclerView = recyclerView;
        this.tvErrorTip = tvErrorTip;
        this.viewLocalEmpty = viewLocalEmpty;
        this.viewRetry = viewRetry;
    }

    /**
     * Checks extractMusic, iv_loading, iv_retry, rv, tv_error_tip, view_local_empty and view_retry
     * in that order. The first missing view is recorded by its else branch and reported by the
     * single NullPointerException below. For example, a missing rv yields a message naming rv even
     * if view_retry is also absent.
     */
    public static MusicBoardTabBinding bind(View rootView) {
        int id;
        AppCompatTextView extractMusic = rootView.findViewById(R.id.extractMusic);
        if (extractMusic != null) {
            AppCompatImageView ivLoading = rootView.findViewById(R.id.iv_loading);
            if (ivLoading != null) {
                AppCompatImageView ivRetry = rootView.findViewById(R.id.iv_retry);
                if (ivRetry != null) {
                    RecyclerView recyclerView = rootView.findViewById(R.id.rv);
                    if (recyclerView != null) {
                        AppCompatTextView tvErrorTip = rootView.findViewById(R.id.tv_error_tip);
                        if (tvErrorTip != null) {
                            LinearLayout viewLocalEmpty = rootView.findViewById(R.id.view_local_empty);
                            if (viewLocalEmpty != null) {
                                RelativeLayout viewRetry = rootView.findViewById(R.id.view_retry);
                                if (viewRetry != null) {
                                    // The RelativeLayout cast of the root comes last, after every
                                    // child lookup succeeds.
                                    return new MusicBoardTabBinding((RelativeLayout) rootView, extractMusic,
                                            ivLoading, ivRetry, recyclerView, tvErrorTip, viewLocalEmpty,
                                            viewRetry);
                                }
                                id = R.id.view_retry;
                            } else {
                                id = R.id.view_local_empty;
                            }
                        } else {
                            id = R.id.tv_error_tip;
                        }
                    } else {
                        id = R.id.rv;
                    }
                } else {
                    id = R.id.iv_retry;
                }
            } else {
                id = R.id.iv_loading;
            }
        } else {
            id = R.id.extractMusic;
        }
        // getResourceName converts the numeric ID into its package:type/name form for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MusicBoardTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MusicBoardTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies layout parameters. With
        // attachToParent true, parent must be non-null because addView runs on it.
        View root = inflater.inflate(R.layout.edit_music_board_tab_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout passed as rootView, narrowing the ViewBinding return type.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
