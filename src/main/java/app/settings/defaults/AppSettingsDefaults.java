/*
 * View model adding nothing to BaseViewModel, built with arguments null, 1, null.
 */
package app.settings.defaults;

import app.ui.fragment.BaseViewModel;

public final class AppSettingsDefaults extends BaseViewModel {
    public AppSettingsDefaults() {
        super(null, 1, null);
    }
}
