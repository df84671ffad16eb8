package app.util2;

import com.welvilio.veffecto.base.extend.Mode;

public final class ModeSwitchMap {

    // Maps each Mode ordinal to the case number used by switches over Mode
    public static final int[] $SwitchMap$com$jallarix$support$ktx$Mode = new int[Mode.values().length];

    static {
        $SwitchMap$com$jallarix$support$ktx$Mode[Mode.Inflate.ordinal()] = 1;
        $SwitchMap$com$jallarix$support$ktx$Mode[Mode.Bind.ordinal()] = 2;
    }
}
