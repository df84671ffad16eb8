/*
 * Base for items tied to a string setting key. Subclasses pass the key through this constructor,
 * which rejects null.
 */
package com.welvilio.veffecto.develop.module.module.bean;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public class DevelopKeyGroupItemVO extends DevelopGroupItemVO {
    public final String key;

    public DevelopKeyGroupItemVO(@NotNull String key) {
        super();
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
