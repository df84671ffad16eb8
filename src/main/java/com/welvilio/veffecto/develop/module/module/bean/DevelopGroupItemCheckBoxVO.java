/*
 * Holds one checkbox entry for a developer settings group: a config key passed to the parent, an
 * icon resource, a label and a starting checked state, all fixed after construction.
 */
package com.welvilio.veffecto.develop.module.module.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R;

import lib.core.common.develop.store.config.DevelopConfigStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class DevelopGroupItemCheckBoxVO extends DevelopKeyGroupItemVO {

    public final int icon;

    public final String content;

    /**
     * Starting checked state; the masked constructor can take it from DevelopConfigStore instead
     * of the caller.
     */
    public final boolean def;

    public DevelopGroupItemCheckBoxVO(String key, int icon, String content, boolean def) {
        super(key);
        this.icon = icon;
        this.content = content;
        this.def = def;
    }

    // Default-argument constructor: bit 1 selects the default icon, bit 3 reads the stored value for the key
    public DevelopGroupItemCheckBoxVO(String key, int icon, String content, boolean def, int mask,
                                      DefaultConstructorMarker marker) {
        // For example, mask 10 ignores both the icon and def arguments, using develop_config1 and
        // the stored boolean.
        this(key, (mask & 2) != 0 ? R.drawable.develop_config1 : icon, content,
                (mask & 8) != 0 ? DevelopConfigStore.getInstance().getBoolean(key) : def);
    }

    public final String getContent() {
        return content;
    }

    public final boolean getDef() {
        return def;
    }

    public final int getIcon() {
        return icon;
    }
}
