/*
 * Binds the ad_reward_act layout to typed fields. inflate builds the view tree and delegates to
 * bind, which looks up six child views by id and fails fast if any is absent. Callers then use
 * getRoot and the fields, which stay fixed for the life of the binding.
 */
package ads.reward.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.ad.base.R;

public final class AdRewardActBinding implements ViewBinding {
     /**
      * The layout's root view, returned by getRoot; bind casts it to LinearLayout.
      */
     public final LinearLayout rootView;

     
     public final LinearLayout llPro;

     
     public final RelativeLayout rlPro;

     public final AppCompatTextView tvGetFreeUse;

     public final AppCompatTextView tvWatch;

     public final AppCompatTextView tvWatchAVideo;

     
     public final ConstraintLayout viewWatch;

    public AdRewardActBinding(LinearLayout rootView, LinearLayout llPro, RelativeLayout rlPro, AppCompatTextView tvGetFreeUse, AppCompatTextView tvWatch, AppCompatTextView tvWatchAVideo, ConstraintLayout viewWatch) {
        this.rootView = rootView;
        this.llPro = llPro;
        this.rlPro = rlPro;
        this.tvGetFreeUse = tvGetFreeUse;
        this.tvWatch = tvWatch;
        this.tvWatchAVideo = tvWatchAVideo;
        this.viewWatch = viewWatch;
    }

     @Override
     public LinearLayout getRoot() {
        return rootView;
    }

     
     /**
      * Passes a null parent and false, so no parent layout params apply and the view is left
      * detached.
      */
     public static AdRewardActBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     
     /**
      * The layout is always inflated with attachToRoot false and added by hand afterwards. If
      * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
      */
     public static AdRewardActBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_reward_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     
     /**
      * Each lookup sets id before calling findViewById. A break out of the labeled block therefore
      * leaves id holding the first missing view, and the lookups after it are not tried.
      */
     public static AdRewardActBinding bind(View rootView) {
                int id;
        missingId: {
            id = R.id.ll_pro;
            LinearLayout llPro = rootView.findViewById(id);
            if (llPro == null) {
                break missingId;
            }

            id = R.id.rl_pro;
            RelativeLayout rlPro = rootView.findViewById(id);
            if (rlPro == null) {
                break missingId;
            }

            id = R.id.tv_get_free_use;
            AppCompatTextView tvGetFreeUse = rootView.findViewById(id);
            if (tvGetFreeUse == null) {
                break missingId;
            }

            id = R.id.tv_watch;
            AppCompatTextView tvWatch = rootView.findViewById(id);
            if (tvWatch == null) {
                break missingId;
            }

            id = R.id.tv_watch_a_video;
            AppCompatTextView tvWatchAVideo = rootView.findViewById(id);
            if (tvWatchAVideo == null) {
                break missingId;
            }

            id = R.id.view_watch;
            ConstraintLayout viewWatch = rootView.findViewById(id);
            if (viewWatch == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even when all six
            // children exist.
            return new AdRewardActBinding((LinearLayout) rootView, llPro, rlPro, tvGetFreeUse,
                    tvWatch, tvWatchAVideo, viewWatch);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
