/*
 * Binds an already-inflated select-value item and exposes its content text, icon, selected-value
 * text and tip text as fields. Unlike the other bindings here it has no inflate methods, so
 * callers inflate the layout themselves and pass the root to bind.
 */
package app.develop.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.develop.R;

public final class SelectValueItemBinding implements ViewBinding {
    /**
     * Kept as a plain View: bind does not cast the root, so any view type that contains the four
     * children is accepted.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView selectValue;

    @NonNull
    public final AppCompatTextView tip;

    public SelectValueItemBinding(@NonNull View rootView, @NonNull AppCompatTextView content,
        @NonNull AppCompatImageView icon, @NonNull AppCompatTextView selectValue,
        @NonNull AppCompatTextView tip) {
      this.rootView = rootView;
      this.content = content;
      this.icon = icon;
      this.selectValue = selectValue;
      this.tip = tip;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static SelectValueItemBinding bind(@NonNull View rootView) {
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

        id = R.id.selectValue;
        AppCompatTextView selectValue = (AppCompatTextView) rootView.findViewById(id);
        if (selectValue == null) {
          break missingId;
        }

        id = R.id.tip;
        AppCompatTextView tip = (AppCompatTextView) rootView.findViewById(id);
        if (tip == null) {
          break missingId;
        }

        // Reached only when all four lookups succeed; findViewById searches the root and its
        // descendants, so the children may sit at any depth.
        return new SelectValueItemBinding(rootView, content, icon, selectValue, tip);
      }
      // If, say, icon is absent, id still equals R.id.icon here and the message names that ID; the
      // later selectValue and tip lookups never run.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
