/*
 * Caches the toolbar, three LinearLayout rows and nineteen AppCompatTextView children of the
 * develop_app_info_act layout, all under a LinearLayout root. An inflate overload creates the view
 * tree and passes its root to bind. bind walks the 23 required ids in a fixed order, stops at the
 * first missing one and throws with its resource name, or else hands every found view to the
 * constructor. Callers then read the public final fields directly and use getRoot for the view to
 * display. The holder keeps no other state and never looks a view up again.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.welvilio.veffecto.develop.R;

public final class AppInfoActBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same view that bind received, which getRoot returns and in whose subtree every field
     * below was found.
     */
    public final LinearLayout rootView;
    /**
     * Three LinearLayout children bound from ll_device_id, ll_package_name and ll_version_number.
     * Their field names are the camel-case forms of those ids, as holds for every field here.
     */
    public final LinearLayout llDeviceId;
    public final LinearLayout llPackageName;
    public final LinearLayout llVersionNumber;
    /**
     * Typed as the androidx.appcompat Toolbar, so the layout element under the toolbar id has to
     * be that class or a subclass of it.
     */
    public final Toolbar toolbar;
    /**
     * Nineteen AppCompatTextView fields, from tvCountry to tvZoneAppUse, each non-null once bind
     * returns. bind fills them from the ids with matching snake-case names.
     */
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
     * Arguments are stored one to one without checks. Nineteen of them share the AppCompatTextView
     * type, so swapping two in a call still compiles but wires a field to the wrong view; bind
     * passes them in declaration order.
     */
    public AppInfoActBinding(LinearLayout rootView, LinearLayout llDeviceId, LinearLayout llPackageName, LinearLayout llVersionNumber, Toolbar toolbar, AppCompatTextView tvCountry, AppCompatTextView tvCountryAppUse, AppCompatTextView tvDeviceId, AppCompatTextView tvIsDevelop, AppCompatTextView tvMinSystemVersion, AppCompatTextView tvPackageName, AppCompatTextView tvPackageType, AppCompatTextView tvPhoneMakert, AppCompatTextView tvScreenSize, AppCompatTextView tvServerLogTag, AppCompatTextView tvSystemAbi, AppCompatTextView tvSystemLanguage, AppCompatTextView tvSystemVersion, AppCompatTextView tvTargetSystemVersion, AppCompatTextView tvTopActivity, AppCompatTextView tvVersionName, AppCompatTextView tvVersionNumber, AppCompatTextView tvZone, AppCompatTextView tvZoneAppUse) {
        this.rootView = rootView;
        this.llDeviceId = llDeviceId;
        this.llPackageName = llPackageName;
        this.llVersionNumber = llVersionNumber;
        this.toolbar = toolbar;
        this.tvCountry = tvCountry;
        this.tvCountryAppUse = tvCountryAppUse;
        this.tvDeviceId = tvDeviceId;
        this.tvIsDevelop = tvIsDevelop;
        this.tvMinSystemVersion = tvMinSystemVersion;
        this.tvPackageName = tvPackageName;
        this.tvPackageType = tvPackageType;
        this.tvPhoneMakert = tvPhoneMakert;
        this.tvScreenSize = tvScreenSize;
        this.tvServerLogTag = tvServerLogTag;
        this.tvSystemAbi = tvSystemAbi;
        this.tvSystemLanguage = tvSystemLanguage;
        this.tvSystemVersion = tvSystemVersion;
        this.tvTargetSystemVersion = tvTargetSystemVersion;
        this.tvTopActivity = tvTopActivity;
        this.tvVersionName = tvVersionName;
        this.tvVersionNumber = tvVersionNumber;
        this.tvZone = tvZone;
        this.tvZoneAppUse = tvZoneAppUse;
    }

    public static AppInfoActBinding bind(View view) {
        // Each step sets id before its lookup, so the exception names the missing child rather than
        // the root. Lookups run from ll_device_id to tv_zone_app_use and stop at the first null.
        int id = R.id.ll_device_id;
        // findViewById searches the whole subtree under view and returns null when no view has the
        // id. Its generic result is cast by the assignment to the field type, so an element of
        // another class under the id throws ClassCastException here instead of reaching the
        // missing-id path.
        LinearLayout llDeviceId = view.findViewById(R.id.ll_device_id);
        if (llDeviceId != null) {
            id = R.id.ll_package_name;
            LinearLayout llPackageName = view.findViewById(R.id.ll_package_name);
            if (llPackageName != null) {
                id = R.id.ll_version_number;
                LinearLayout llVersionNumber = view.findViewById(R.id.ll_version_number);
                if (llVersionNumber != null) {
                    id = R.id.toolbar;
                    // This is the fourth lookup. If the three rows exist but no toolbar does, id
                    // has just become R.id.toolbar, so the message ends with a name of the form
                    // package:id/toolbar.
                    Toolbar toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tv_country;
                        // From here to the end, each of the nineteen remaining lookups expects an
                        // AppCompatTextView and follows the same set-id, look-up, test pattern. A
                        // new required child needs one more nested step of this shape plus a
                        // matching field and constructor argument.
                        AppCompatTextView tvCountry = view.findViewById(R.id.tv_country);
                        if (tvCountry != null) {
                            id = R.id.tv_country_app_use;
                            AppCompatTextView tvCountryAppUse = view.findViewById(R.id.tv_country_app_use);
                            if (tvCountryAppUse != null) {
                                id = R.id.tv_device_id;
                                AppCompatTextView tvDeviceId = view.findViewById(R.id.tv_device_id);
                                if (tvDeviceId != null) {
                                    id = R.id.tv_is_develop;
                                    AppCompatTextView tvIsDevelop = view.findViewById(R.id.tv_is_develop);
                                    if (tvIsDevelop != null) {
                                        id = R.id.tv_min_system_version;
                                        AppCompatTextView tvMinSystemVersion = view.findViewById(R.id.tv_min_system_version);
                                        if (tvMinSystemVersion != null) {
                                            id = R.id.tv_package_name;
                                            AppCompatTextView tvPackageName = view.findViewById(R.id.tv_package_name);
                                            if (tvPackageName != null) {
                                                id = R.id.tv_package_type;
                                                AppCompatTextView tvPackageType = view.findViewById(R.id.tv_package_type);
                                                if (tvPackageType != null) {
                                                    id = R.id.tv_phone_makert;
                                                    AppCompatTextView tvPhoneMakert = view.findViewById(R.id.tv_phone_makert);
                                                    if (tvPhoneMakert != null) {
                                                        id = R.id.tv_screen_size;
                                                        AppCompatTextView tvScreenSize = view.findViewById(R.id.tv_screen_size);
                                                        if (tvScreenSize != null) {
                                                            id = R.id.tv_server_log_tag;
                                                            AppCompatTextView tvServerLogTag = view.findViewById(R.id.tv_server_log_tag);
                                                            if (tvServerLogTag != null) {
                                                                // Worked case: a root holding every child except
                                                                // tv_system_abi passes the first fourteen tests,
                                                                // fails this fifteenth one, and throws naming
                                                                // tv_system_abi. The eight later lookups never run,
                                                                // so a second missing id further down is reported
                                                                // only on a later call, once this one exists.
                                                                id = R.id.tv_system_abi;
                                                                AppCompatTextView tvSystemAbi = view.findViewById(R.id.tv_system_abi);
                                                                if (tvSystemAbi != null) {
                                                                    id = R.id.tv_system_language;
                                                                    AppCompatTextView tvSystemLanguage = view.findViewById(R.id.tv_system_language);
                                                                    if (tvSystemLanguage != null) {
                                                                        id = R.id.tv_system_version;
                                                                        AppCompatTextView tvSystemVersion = view.findViewById(R.id.tv_system_version);
                                                                        if (tvSystemVersion != null) {
                                                                            id = R.id.tv_target_system_version;
                                                                            AppCompatTextView tvTargetSystemVersion = view.findViewById(R.id.tv_target_system_version);
                                                                            if (tvTargetSystemVersion != null) {
                                                                                id = R.id.tv_top_activity;
                                                                                AppCompatTextView tvTopActivity = view.findViewById(R.id.tv_top_activity);
                                                                                if (tvTopActivity != null) {
                                                                                    id = R.id.tv_version_name;
                                                                                    AppCompatTextView tvVersionName = view.findViewById(R.id.tv_version_name);
                                                                                    if (tvVersionName != null) {
                                                                                        id = R.id.tv_version_number;
                                                                                        AppCompatTextView tvVersionNumber = view.findViewById(R.id.tv_version_number);
                                                                                        if (tvVersionNumber != null) {
                                                                                            id = R.id.tv_zone;
                                                                                            AppCompatTextView tvZone = view.findViewById(R.id.tv_zone);
                                                                                            if (tvZone != null) {
                                                                                                // This is the last of the 23 lookups. Control
                                                                                                // reaches the constructor only when it is non-null,
                                                                                                // so a returned holder never has a null field.
                                                                                                id = R.id.tv_zone_app_use;
                                                                                                AppCompatTextView tvZoneAppUse = view.findViewById(R.id.tv_zone_app_use);
                                                                                                if (tvZoneAppUse != null) {
                                                                                                    // The root is cast to LinearLayout after all
                                                                                                    // children are found, so a root of another type
                                                                                                    // fails with ClassCastException only once every id
                                                                                                    // lookup has succeeded.
                                                                                                    return new AppInfoActBinding((LinearLayout) view, llDeviceId, llPackageName, llVersionNumber, toolbar, tvCountry, tvCountryAppUse, tvDeviceId, tvIsDevelop, tvMinSystemVersion, tvPackageName, tvPackageType, tvPhoneMakert, tvScreenSize, tvServerLogTag, tvSystemAbi, tvSystemLanguage, tvSystemVersion, tvTargetSystemVersion, tvTopActivity, tvVersionName, tvVersionNumber, tvZone, tvZoneAppUse);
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
        // Reached when any test above fails. id then holds the id of the lookup that returned
        // null, and getResourceName turns it into a package:type/entry string for the
        // NullPointerException message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AppInfoActBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attaching, so the root carries no
        // layout params from a container until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static AppInfoActBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach. Passing viewGroup still lets it build layout
        // params for the root from that parent, and attaching is left to the explicit addView
        // below.
        View root = layoutInflater.inflate(R.layout.develop_app_info_act, viewGroup, false);
        if (attachToParent) {
            // This runs before bind, so the root is already in viewGroup if a missing id then
            // throws. viewGroup must be non-null whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        // Returns the LinearLayout root stored by the constructor, narrowing the View return type
        // declared by ViewBinding.
        return this.rootView;
    }
}
