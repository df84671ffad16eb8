/*
 * Exposes the views of the home_setting_dialog layout, whose root is a FrameLayout, as typed final
 * fields. inflate creates that layout and hands its root to bind, and bind may also be called on
 * an existing tree. bind resolves twenty-three child ids in a fixed order and builds the binding
 * only when every one is present. At the first absent id it throws with that id's resource name.
 * The root is never looked up by id; it is only cast.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class HomeSettingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as LinearLayout although its id begins with cl. The layout must give cl_content_exit
   * a LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContentExit;

  /**
   * Uses the same id, cl_titleBar, as HomeSettingBinding. Each binding resolves it only within its
   * own tree, so the two never share a view.
   */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layoutCache;

  @NonNull
  public final LinearLayout layoutInstagram;

  @NonNull
  public final LinearLayout layoutPolic;

  @NonNull
  public final LinearLayout layoutTerm;

  @NonNull
  public final LinearLayout layoutTiktok;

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
  public final AppCompatTextView tvPrivacyPolicSettings;

  @NonNull
  public final AppCompatTextView tvTermSettings;

  @NonNull
  public final AppCompatTextView tvTitleSettings;

  @NonNull
  public final AppCompatTextView tvVersionSettings;

  /**
   * Takes the views in exactly the order bind resolves them and stores them unchecked. Only bind
   * guarantees that each came from one tree and was non-null.
   */
  public HomeSettingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clContentExit, @NonNull ConstraintLayout clTitleBar,
      @NonNull AppCompatImageView ivBackSettings, @NonNull AppCompatImageView ivInstagram,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layoutCache, @NonNull LinearLayout layoutInstagram,
      @NonNull LinearLayout layoutPolic, @NonNull LinearLayout layoutTerm,
      @NonNull LinearLayout layoutTiktok, @NonNull LinearLayout llPro,
      @NonNull LinearLayout llThemeSwitch, @NonNull RelativeLayout rlPro,
      @NonNull SwitchCompat swThemeSwitch, @NonNull TextView tvCache,
      @NonNull AppCompatTextView tvCopyrightSettings,
      @NonNull AppCompatTextView tvPrivacyPolicSettings, @NonNull AppCompatTextView tvTermSettings,
      @NonNull AppCompatTextView tvTitleSettings, @NonNull AppCompatTextView tvVersionSettings) {
    this.rootView = rootView;
    this.clContentExit = clContentExit;
    this.clTitleBar = clTitleBar;
    this.ivBackSettings = ivBackSettings;
    this.ivInstagram = ivInstagram;
    this.ivLogo = ivLogo;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutCache = layoutCache;
    this.layoutInstagram = layoutInstagram;
    this.layoutPolic = layoutPolic;
    this.layoutTerm = layoutTerm;
    this.layoutTiktok = layoutTiktok;
    this.llPro = llPro;
    this.llThemeSwitch = llThemeSwitch;
    this.rlPro = rlPro;
    this.swThemeSwitch = swThemeSwitch;
    this.tvCache = tvCache;
    this.tvCopyrightSettings = tvCopyrightSettings;
    this.tvPrivacyPolicSettings = tvPrivacyPolicSettings;
    this.tvTermSettings = tvTermSettings;
    this.tvTitleSettings = tvTitleSettings;
    this.tvVersionSettings = tvVersionSettings;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only provides layout params
    // and bind works on the layout root instead of the parent.
    View root = inflater.inflate(R.layout.home_setting_dialog, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSettingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Every step sets id first, so a break leaves the id of the failing lookup. For example, if
    // the first four ids resolve but iv_logo is absent, id equals R.id.iv_logo and the message
    // names it, without looking at the eighteen ids after it.
    missingId: {
      id = R.id.cl_content_exit;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the id. That null is the only case that triggers the break.
      LinearLayout clContentExit = rootView.findViewById(id);
      if (clContentExit == null) {
        break missingId;
      }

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

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      // Here both the local and the field are named layoutCache, matching the id; in
      // HomeSettingBinding the same id is stored as cacheLayout.
      id = R.id.layoutCache;
      LinearLayout layoutCache = rootView.findViewById(id);
      if (layoutCache == null) {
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

      id = R.id.tv_privacy_polic_settings;
      AppCompatTextView tvPrivacyPolicSettings = rootView.findViewById(id);
      if (tvPrivacyPolicSettings == null) {
        break missingId;
      }

      id = R.id.tv_term_settings;
      AppCompatTextView tvTermSettings = rootView.findViewById(id);
      if (tvTermSettings == null) {
        break missingId;
      }

      id = R.id.tv_title_settings;
      AppCompatTextView tvTitleSettings = rootView.findViewById(id);
      if (tvTitleSettings == null) {
        break missingId;
      }

      id = R.id.tv_version_settings;
      AppCompatTextView tvVersionSettings = rootView.findViewById(id);
      if (tvVersionSettings == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast throws ClassCastException if
      // the root of the bound tree is not a FrameLayout.
      return new HomeSettingDialogBinding((FrameLayout) rootView, clContentExit, clTitleBar,
          ivBackSettings, ivInstagram, ivLogo, layout1, layout2, layout3, layoutCache,
          layoutInstagram, layoutPolic, layoutTerm, layoutTiktok, llPro, llThemeSwitch, rlPro,
          swThemeSwitch, tvCache, tvCopyrightSettings, tvPrivacyPolicSettings, tvTermSettings,
          tvTitleSettings, tvVersionSettings);
    }
    // Resolves the integer id to its resource name, so the NullPointerException message says which
    // view was missing instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
