/*
 * Binds the audio share receiver screen, whose RelativeLayout root must hold an info text view.
 * The inflate overloads produce the view and hand it to bind, which throws if the info view is
 * absent instead of returning a partial binding.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_home.R;

public final class HomeAudioShareReceiverBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppCompatTextView infoView;

    public HomeAudioShareReceiverBinding(RelativeLayout rootView, AppCompatTextView infoView) {
        this.rootView = rootView;
        this.infoView = infoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HomeAudioShareReceiverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so the parent only shapes layout params; the parent must be non-null when
     * attachToParent is true.
     */
    public static HomeAudioShareReceiverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_audio_share_receiver_act, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A missing info view ends in a NullPointerException naming its resource; a root of another
     * type fails the cast only after the lookup succeeds.
     */
    public static HomeAudioShareReceiverBinding bind(View rootView) {
        // Breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            id = R.id.info;
            AppCompatTextView infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }

            return new HomeAudioShareReceiverBinding((RelativeLayout) rootView, infoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
