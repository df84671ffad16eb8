/*
 * Binds the music board layout, edit_music_board: a FrameLayout root holding a draggable frame, a
 * close button, three text tabs (local, music, sound), a background view and a ViewPager. inflate
 * builds the tree and hands the root to bind, which requires nine child IDs before building the
 * holder. The holder's fields are final and point at the views found at bind time. Nothing here
 * sets an adapter on viewPager; paging setup belongs to whoever holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.widget.DragFrameLayout;

/**
 * 音频板
 */
public final class MusicBoardBinding implements androidx.viewbinding.ViewBinding {
    public final DragFrameLayout dragView;

    public final AppCompatImageView ivCloseMusic;

    public final LinearLayout llMusic;

    public final LinearLayout llTabHost;

    public final FrameLayout root;

    public final AppCompatTextView tvLocal;

    public final AppCompatTextView tvMusic;

    public final AppCompatTextView tvSound;

    /**
     * Typed as a plain View, so a view of any class with the view_bg ID satisfies bind.
     */
    public final View viewBg;

    /**
     * Found under the ID vp, not viewPager.
     */
    public final ViewPager viewPager;

    public MusicBoardBinding(FrameLayout rootView,
            DragFrameLayout dragView, AppCompatImageView ivCloseMusic,
            LinearLayout llMusic, LinearLayout llTabHost, AppCompatTextView tvLocal,
            AppCompatTextView tvMusic, AppCompatTextView tvSound, View viewBg,
            ViewPager viewPager) {
        this.root = rootView;
        this.dragView = dragView;
        this.ivCloseMusic = ivCloseMusic;
        this.llMusic = llMusic;
        this.llTabHost = llTabHost;
        this.tvLocal = tvLocal;
        this.tvMusic = tvMusic;
        this.tvSound = tvSound;
        this.viewBg = viewBg;
        this.viewPager = viewPager;
    }

    /**
     * Tries the nine IDs in order from dragView to vp, nesting each lookup in the previous one's
     * success. The first null sets id in its else branch, and the final throw names it. Example:
     * if tv_music is missing, tv_sound, view_bg and vp are never looked up and the message names
     * tv_music.
     */
    public static MusicBoardBinding bind(View rootView) {
        int id;
        DragFrameLayout dragView = rootView.findViewById(R.id.dragView);
        if (dragView != null) {
            AppCompatImageView ivCloseMusic = rootView.findViewById(R.id.iv_close_music);
            if (ivCloseMusic != null) {
                LinearLayout llMusic = rootView.findViewById(R.id.ll_music);
                if (llMusic != null) {
                    LinearLayout llTabHost = rootView.findViewById(R.id.ll_tab_host);
                    if (llTabHost != null) {
                        AppCompatTextView tvLocal = rootView.findViewById(R.id.tv_local);
                        if (tvLocal != null) {
                            AppCompatTextView tvMusic = rootView.findViewById(R.id.tv_music);
                            if (tvMusic != null) {
                                AppCompatTextView tvSound = rootView.findViewById(R.id.tv_sound);
                                if (tvSound != null) {
                                    View viewBg = rootView.findViewById(R.id.view_bg);
                                    if (viewBg != null) {
                                        ViewPager viewPager = rootView.findViewById(R.id.vp);
                                        if (viewPager != null) {
                                            // The root is cast to FrameLayout only after all nine
                                            // children are found, so a wrong root type surfaces as
                                            // ClassCastException rather than as a missing-view
                                            // error.
                                            return new MusicBoardBinding((FrameLayout) rootView, dragView,
                                                    ivCloseMusic, llMusic, llTabHost, tvLocal, tvMusic,
                                                    tvSound, viewBg, viewPager);
                                        }
                                        id = R.id.vp;
                                    } else {
                                        id = R.id.view_bg;
                                    }
                                } else {
                                    id = R.id.tv_sound;
                                }
                            } else {
                                id = R.id.tv_music;
                            }
                        } else {
                            id = R.id.tv_local;
                        }
                    } else {
                        id = R.id.ll_tab_host;
                    }
                } else {
                    id = R.id.ll_music;
                }
            } else {
                id = R.id.iv_close_music;
            }
        } else {
            id = R.id.dragView;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MusicBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MusicBoardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent only lends layout
        // parameters. The addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_music_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
