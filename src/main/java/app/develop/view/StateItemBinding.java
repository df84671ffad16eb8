/*
 * Binds the develop_state_item layout, a LinearLayout row holding content text, an icon and a
 * state text. inflate creates the row and hands it to bind. bind resolves the three children by ID
 * in order and builds the binding, or throws naming the first missing child. Callers read the
 * views through the public final fields and getRoot.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.develop.R;

public final class StateItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView tvState;

    public StateItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView content,
        @NonNull AppCompatImageView icon, @NonNull AppCompatTextView tvState) {
      this.rootView = rootView;
      this.content = content;
      this.icon = icon;
      this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static StateItemBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the row is inflated standalone and never attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static StateItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here; the root is added manually so that the returned binding
      // wraps the row and not the parent. Passing true for attachToParent with a null parent
      // throws from addView.
      View root = inflater.inflate(R.layout.develop_state_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static StateItemBinding bind(@NonNull View rootView) {
      // Any missing child view breaks out to the exception below.
      int id;
      missingId: {
        id = R.id.content;
        AppCompatTextView content = (AppCompatTextView) rootView.findViewById(id);
        if (content == null) {
          break missingId;
        }

        id = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.tvState;
        AppCompatTextView tvState = (AppCompatTextView) rootView.findViewById(id);
        if (tvState == null) {
          break missingId;
        }

        // The cast requires the row's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new StateItemBinding((LinearLayout) rootView, content, icon, tvState);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
