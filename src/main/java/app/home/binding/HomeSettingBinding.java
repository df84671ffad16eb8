/*
 * Gives typed access to the views of the home_setting_act layout, whose root is a LinearLayout.
 * inflate builds the layout and forwards its root to bind, and bind can also wrap a tree created
 * elsewhere. bind treats the root itself as one of the bound views, then resolves twenty more
 * children by id in a fixed order. It builds the binding only when all twenty are present;
 * otherwise it throws with the name of the first missing id. The resulting fields are final and
 * never reassigned.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_home.R;

public final class HomeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same LinearLayout object as rootView, because bind passes the cast root for both
   * parameters. Anything done through either field acts on one view.
   */
  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Bound to R.id.layoutCache. The field name differs from the id, so search by the id when
   * matching it to the layout file.
   */
  @NonNull
  public final LinearLayout cacheLayout;

  @NonNull
  public final LinearLayout layoutCancelSub;

  @NonNull
  public final LinearLayout layoutInstagram;

  @NonNull
  public final LinearLayout layoutPolic;

  @NonNull
  public final LinearLayout layoutTerm;

  @NonNull
  public final LinearLayout layoutTiktok;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final LinearLayout llThemeSwitch;

  @NonNull
  public final RelativeLayout rlPro;

  @NonNull
  public final SwitchCompat swThemeSwitch;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final AppCompatTextView tvCopyrightSettings;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionSettings;

  /**
   * Stores each argument unchecked. Only bind ensures that the views were all found in one tree
   * and that rootView and llayout are the same object.
   */
  public HomeSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llayout,
      @NonNull ConstraintLayout clTitleBar, @NonNull AppCompatImageView ivBackSettings,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout cacheLayout, @NonNull LinearLayout layoutCancelSub,
      @NonNull LinearLayout layoutInstagram, @NonNull LinearLayout layoutPolic,
      @NonNull LinearLayout layoutTerm, @NonNull LinearLayout layoutTiktok,
      @NonNull LinearLayout layoutVersion, @NonNull LinearLayout llPro,
      @NonNull LinearLayout llThemeSwitch, @NonNull RelativeLayout rlPro,
      @NonNull SwitchCompat swThemeSwitch, @NonNull TextView tvCache,
      @NonNull AppCompatTextView tvCopyrightSettings, @NonNull TextView tvVersion,
      @NonNull AppCompatTextView tvVersionSettings) {
    this.rootView = rootView;
    this.llayout = llayout;
    this.clTitleBar = clTitleBar;
    this.ivBackSettings = ivBackSettings;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.cacheLayout = cacheLayout;
    this.layoutCancelSub = layoutCancelSub;
    this.layoutInstagram = layoutInstagram;
    this.layoutPolic = layoutPolic;
    this.layoutTerm = layoutTerm;
    this.layoutTiktok = layoutTiktok;
    this.layoutVersion = layoutVersion;
    this.llPro = llPro;
    this.llThemeSwitch = llThemeSwitch;
    this.rlPro = rlPro;
    this.swThemeSwitch = swThemeSwitch;
    this.tvCache = tvCache;
    this.tvCopyrightSettings = tvCopyrightSettings;
    this.tvVersion = tvVersion;
    this.tvVersionSettings = tvVersionSettings;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only shapes layout params and bind
    // sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.home_setting_act, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // A failed lookup leaves its own id in id. For example, if cl_titleBar resolves but
    // iv_back_settings does not, the break leaves id equal to R.id.iv_back_settings and the
    // message names that view.
    missingId: {
      // The root is cast before any lookup and needs no null check, since it is the view passed
      // in. A root that is not a LinearLayout fails with ClassCastException rather than with the
      // missing-view message.
      LinearLayout llayout = (LinearLayout) rootView;

      id = R.id.cl_titleBar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back_settings;
      AppCompatImageView ivBackSettings = rootView.findViewById(id);
      if (ivBackSettings == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      // The id looked up is layoutCache, while the local variable and the field are named
      // cacheLayout.
      id = R.id.layoutCache;
      LinearLayout cacheLayout = rootView.findViewById(id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.layoutCancelSub;
      LinearLayout layoutCancelSub = rootView.findViewById(id);
      if (layoutCancelSub == null) {
        break missingId;
      }

      id = R.id.layoutInstagram;
      LinearLayout layoutInstagram = rootView.findViewById(id);
      if (layoutInstagram == null) {
        break missingId;
      }

      id = R.id.layoutPolic;
      LinearLayout layoutPolic = rootView.findViewById(id);
      if (layoutPolic == null) {
        break missingId;
      }

      id = R.id.layoutTerm;
      LinearLayout layoutTerm = rootView.findViewById(id);
      if (layoutTerm == null) {
        break missingId;
      }

      id = R.id.layoutTiktok;
      LinearLayout layoutTiktok = rootView.findViewById(id);
      if (layoutTiktok == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      LinearLayout layoutVersion = rootView.findViewById(id);
      if (layoutVersion == null) {
        break missingId;
      }

      // Each local's declared type is the cast applied to findViewById's generic result. A view
      // with this id but a different class fails with ClassCastException at the assignment, before
      // the null check.
      id = R.id.ll_pro;
      LinearLayout llPro = rootView.findViewById(id);
      if (llPro == null) {
        break missingId;
      }

      id = R.id.llThemeSwitch;
      LinearLayout llThemeSwitch = rootView.findViewById(id);
      if (llThemeSwitch == null) {
        break missingId;
      }

      id = R.id.rl_pro;
      RelativeLayout rlPro = rootView.findViewById(id);
      if (rlPro == null) {
        break missingId;
      }

      id = R.id.swThemeSwitch;
      SwitchCompat swThemeSwitch = rootView.findViewById(id);
      if (swThemeSwitch == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_copyright_settings;
      AppCompatTextView tvCopyrightSettings = rootView.findViewById(id);
      if (tvCopyrightSettings == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_settings;
      AppCompatTextView tvVersionSettings = rootView.findViewById(id);
      if (tvVersionSettings == null) {
        break missingId;
      }

      // The same root object fills both the rootView and llayout parameters; the other twenty
      // arguments follow the order of the lookups.
      return new HomeSettingBinding(llayout, llayout, clTitleBar,
          ivBackSettings, layout1, layout2, layout3, cacheLayout, layoutCancelSub, layoutInstagram,
          layoutPolic, layoutTerm, layoutTiktok, layoutVersion, llPro, llThemeSwitch, rlPro,
          swThemeSwitch, tvCache, tvCopyrightSettings, tvVersion, tvVersionSettings);
    }
    // Converts the failing id to its resource name for a readable message. The exception is a
    // NullPointerException, not a custom type, so callers that catch it must catch that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
