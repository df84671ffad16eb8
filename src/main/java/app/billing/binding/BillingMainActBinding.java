/*
 * Binds the billing_main_act layout, whose root is a single FrameLayout exposed both as rootView
 * and as container. Both inflate overloads end in bind, which only casts the root, so a layout
 * with any other root type fails there with a ClassCastException.
 */
package app.billing.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.billing.R;

public final class BillingMainActBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public BillingMainActBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingMainActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingMainActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated view rather than the parent,
    // while a non-null parent still supplies layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.billing_main_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingMainActBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same object, because no child lookup happens.
    FrameLayout container = (FrameLayout) rootView;

    return new BillingMainActBinding((FrameLayout) rootView, container);
  }
}
