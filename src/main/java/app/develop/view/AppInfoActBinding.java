package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.welvilio.veffecto.develop.R;

/**
 * Binding for develop_app_info_act. It holds the root, three LinearLayout rows, a Toolbar and
 * nineteen text views, and every one of them is required.
 */
public final class AppInfoActBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llDeviceId;
    public final LinearLayout llPackageName;
    public final LinearLayout llVersionNumber;
    /**
     * Bound from R.id.toolbar, the same id other bindings here use. Each binding searches only the
     * view tree it is given.
     */
    public final Toolbar toolbar;
    public final AppCompatTextView tvCountry;
    public final AppCompatTextView tvCountryAppUse;
    public final AppCompatTextView tvDeviceId;
    public final AppCompatTextView tvIsDevelop;
    public final AppCompatTextView tvMinSystemVersion;
    public final AppCompatTextView tvPackageName;
    public final AppCompatTextView tvPackageType;
    public final AppCompatTextView tvPhoneMakert;
    public final AppCompatTextView tvScreenSize;
    public final AppCompatTextView tvServerLogTag;
    public final AppCompatTextView tvSystemAbi;
    public final AppCompatTextView tvSystemLanguage;
    public final AppCompatTextView tvSystemVersion;
    public final AppCompatTextView tvTargetSystemVersion;
    public final AppCompatTextView tvTopActivity;
    public final AppCompatTextView tvVersionName;
    public final AppCompatTextView tvVersionNumber;
    public final AppCompatTextView tvZone;
    public final AppCompatTextView tvZoneAppUse;

    /**
     * Arguments follow the field order: root, the three rows, the toolbar, then the nineteen text
     * views in the order bind finds them. Swapping two text views compiles but puts data in the
     * wrong view.
     */
    public AppInfoActBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, Toolbar toolbar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19) {
        this.rootView = linearLayout;
        this.llDeviceId = linearLayout2;
        this.llPackageName = linearLayout3;
        this.llVersionNumber = linearLayout4;
        this.toolbar = toolbar;
        this.tvCountry = appCompatTextView;
        this.tvCountryAppUse = appCompatTextView2;
        this.tvDeviceId = appCompatTextView3;
        this.tvIsDevelop = appCompatTextView4;
        this.tvMinSystemVersion = appCompatTextView5;
        this.tvPackageName = appCompatTextView6;
        this.tvPackageType = appCompatTextView7;
        this.tvPhoneMakert = appCompatTextView8;
        this.tvScreenSize = appCompatTextView9;
        this.tvServerLogTag = appCompatTextView10;
        this.tvSystemAbi = appCompatTextView11;
        this.tvSystemLanguage = appCompatTextView12;
        this.tvSystemVersion = appCompatTextView13;
        this.tvTargetSystemVersion = appCompatTextView14;
        this.tvTopActivity = appCompatTextView15;
        this.tvVersionName = appCompatTextView16;
        this.tvVersionNumber = appCompatTextView17;
        this.tvZone = appCompatTextView18;
        this.tvZoneAppUse = appCompatTextView19;
    }

    public static AppInfoActBinding bind(View view) {
        // Each step sets i before its lookup, so the exception names the missing child rather than
        // the root. Lookups run from ll_device_id to tv_zone_app_use and stop at the first null.
        int i = R.id.ll_device_id;
        LinearLayout linearLayout = view.findViewById(R.id.ll_device_id);
        if (linearLayout != null) {
            i = R.id.ll_package_name;
            LinearLayout linearLayout2 = view.findViewById(R.id.ll_package_name);
            if (linearLayout2 != null) {
                i = R.id.ll_version_number;
                LinearLayout linearLayout3 = view.findViewById(R.id.ll_version_number);
                if (linearLayout3 != null) {
                    // Children are searched anywhere under view. An id used twice binds whichever
                    // match findViewById returns first.
                    i = R.id.toolbar;
                    Toolbar toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        i = R.id.tv_country;
                        AppCompatTextView appCompatTextView = view.findViewById(R.id.tv_country);
                        if (appCompatTextView != null) {
                            i = R.id.tv_country_app_use;
                            AppCompatTextView appCompatTextView2 = view.findViewById(R.id.tv_country_app_use);
                            if (appCompatTextView2 != null) {
                                i = R.id.tv_device_id;
                                AppCompatTextView appCompatTextView3 = view.findViewById(R.id.tv_device_id);
                                if (appCompatTextView3 != null) {
                                    i = R.id.tv_is_develop;
                                    AppCompatTextView appCompatTextView4 = view.findViewById(R.id.tv_is_develop);
                                    if (appCompatTextView4 != null) {
                                        i = R.id.tv_min_system_version;
                                        AppCompatTextView appCompatTextView5 = view.findViewById(R.id.tv_min_system_version);
                                        if (appCompatTextView5 != null) {
                                            i = R.id.tv_package_name;
                                            AppCompatTextView appCompatTextView6 = view.findViewById(R.id.tv_package_name);
                                            if (appCompatTextView6 != null) {
                                                i = R.id.tv_package_type;
                                                AppCompatTextView appCompatTextView7 = view.findViewById(R.id.tv_package_type);
                                                if (appCompatTextView7 != null) {
                                                    i = R.id.tv_phone_makert;
                                                    AppCompatTextView appCompatTextView8 = view.findViewById(R.id.tv_phone_makert);
                                                    if (appCompatTextView8 != null) {
                                                        i = R.id.tv_screen_size;
                                                        AppCompatTextView appCompatTextView9 = view.findViewById(R.id.tv_screen_size);
                                                        if (appCompatTextView9 != null) {
                                                            i = R.id.tv_server_log_tag;
                                                            AppCompatTextView appCompatTextView10 = view.findViewById(R.id.tv_server_log_tag);
                                                            if (appCompatTextView10 != null) {
                                                                i = R.id.tv_system_abi;
                                                                AppCompatTextView appCompatTextView11 = view.findViewById(R.id.tv_system_abi);
                                                                if (appCompatTextView11 != null) {
                                                                    i = R.id.tv_system_language;
                                                                    AppCompatTextView appCompatTextView12 = view.findViewById(R.id.tv_system_language);
                                                                    if (appCompatTextView12 != null) {
                                                                        i = R.id.tv_system_version;
                                                                        AppCompatTextView appCompatTextView13 = view.findViewById(R.id.tv_system_version);
                                                                        if (appCompatTextView13 != null) {
                                                                            i = R.id.tv_target_system_version;
                                                                            AppCompatTextView appCompatTextView14 = view.findViewById(R.id.tv_target_system_version);
                                                                            if (appCompatTextView14 != null) {
                                                                                i = R.id.tv_top_activity;
                                                                                AppCompatTextView appCompatTextView15 = view.findViewById(R.id.tv_top_activity);
                                                                                if (appCompatTextView15 != null) {
                                                                                    i = R.id.tv_version_name;
                                                                                    AppCompatTextView appCompatTextView16 = view.findViewById(R.id.tv_version_name);
                                                                                    if (appCompatTextView16 != null) {
                                                                                        i = R.id.tv_version_number;
                                                                                        AppCompatTextView appCompatTextView17 = view.findViewById(R.id.tv_version_number);
                                                                                        if (appCompatTextView17 != null) {
                                                                                            i = R.id.tv_zone;
                                                                                            AppCompatTextView appCompatTextView18 = view.findViewById(R.id.tv_zone);
                                                                                            if (appCompatTextView18 != null) {
                                                                                                i = R.id.tv_zone_app_use;
                                                                                                AppCompatTextView appCompatTextView19 = view.findViewById(R.id.tv_zone_app_use);
                                                                                                if (appCompatTextView19 != null) {
                                                                                                    // Reached only when all twenty-three children were
                                                                                                    // found. The root is cast to LinearLayout, so a
                                                                                                    // layout with another root type throws
                                                                                                    // ClassCastException here.
                                                                                                    return new AppInfoActBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, toolbar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18, appCompatTextView19);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form. A missing tv_zone, for example, is
        // reported ending in ":id/tv_zone".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
     * container.
     */
    public static AppInfoActBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppInfoActBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the new root, which bind
        // needs. Attaching is done by hand below when asked.
        View inflate = layoutInflater.inflate(R.layout.develop_app_info_act, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view passed to bind, which is the inflated layout root.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
