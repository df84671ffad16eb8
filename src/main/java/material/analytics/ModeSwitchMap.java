/*
 * Lookup from Mode ordinal to case number: Inflate gives 1, Bind gives 2, and any other mode gives
 * 0.
 */
package material.analytics;

import com.welvilio.veffecto.base.extend.Mode;

public final class ModeSwitchMap {
    public static final int[] $SwitchMap$com$welvilio$veffecto$base$extend$Mode = new int[Mode.values().length];

    static {
        $SwitchMap$com$welvilio$veffecto$base$extend$Mode[Mode.Inflate.ordinal()] = 1;
        $SwitchMap$com$welvilio$veffecto$base$extend$Mode[Mode.Bind.ordinal()] = 2;
    }
}
