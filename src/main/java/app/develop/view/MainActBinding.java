/*
 * Binds the develop_main_act layout to typed fields: a LinearLayout group, a RecyclerView and a
 * toolbar, all under a LinearLayout root. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and then call bind. bind looks up each child by ID and
 * throws on the first one it cannot find, so a returned instance always holds three non-null
 * children.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.develop.R;

public final class MainActBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout mainGroup;

    @NonNull
    public final RecyclerView routerList;

    @NonNull
    public final Toolbar toolbar;

    public MainActBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainGroup,
        @NonNull RecyclerView routerList, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.mainGroup = mainGroup;
      this.routerList = routerList;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is left to addView below; parent must be non-null whenever attachToParent is
      // true.
      View root = inflater.inflate(R.layout.develop_main_act, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static MainActBinding bind(@NonNull View rootView) {
      // Any missing child view breaks out to the exception below.
      int id;
      missingId: {
        id = R.id.main_group;
        LinearLayout mainGroup = (LinearLayout) rootView.findViewById(id);
        if (mainGroup == null) {
          break missingId;
        }

        // The field is named routerList but its view ID is rv_router, and the layout must keep
        // that ID for this lookup to succeed.
        id = R.id.rv_router;
        RecyclerView routerList = (RecyclerView) rootView.findViewById(id);
        if (routerList == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) rootView.findViewById(id);
        if (toolbar == null) {
          break missingId;
        }

        return new MainActBinding((LinearLayout) rootView, mainGroup, routerList, toolbar);
      }
      // Reports only the first missing ID in check order: main_group, then rv_router, then
      // toolbar.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
