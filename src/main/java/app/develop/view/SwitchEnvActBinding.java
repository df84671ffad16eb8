/*
 * Binds the develop_switch_env_act layout, whose only named child is a toolbar under a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which throws a
 * NullPointerException naming the toolbar ID if the toolbar is absent.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.develop.R;

public final class SwitchEnvActBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    public SwitchEnvActBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static SwitchEnvActBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchEnvActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached; the root is added to parent below only when attachToParent is true, and
      // in that case parent must be non-null.
      View root = inflater.inflate(R.layout.develop_switch_env_act, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SwitchEnvActBinding bind(@NonNull View rootView) {
      // A missing toolbar breaks out to the exception below.
      int id;
      missingId: {
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) rootView.findViewById(id);
        if (toolbar == null) {
          break missingId;
        }

        // The root must be a LinearLayout for this cast to succeed.
        return new SwitchEnvActBinding((LinearLayout) rootView, toolbar);
      }
      // id can only be R.id.toolbar here, since it is the only lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
