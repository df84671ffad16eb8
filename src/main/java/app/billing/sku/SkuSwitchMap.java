/*
 * Table mapping SkuType ordinals to case numbers for switch statements: WEEK_SUB gives 1,
 * MONTH_SUB 2 and YEAR_SUB 3.
 */
package app.billing.sku;

import com.welvilio.veffecto.base.api.billing.bean.SkuType;

public final class SkuSwitchMap {

    /**
     * Sized to cover all SkuType values; any type not set below keeps 0.
     */
    public static final int[] $SwitchMap$com$welvilio$veffecto$base$api$billing$bean$SkuType = new int[SkuType.values().length];

    static {
        $SwitchMap$com$welvilio$veffecto$base$api$billing$bean$SkuType[SkuType.WEEK_SUB.ordinal()] = 1;
        $SwitchMap$com$welvilio$veffecto$base$api$billing$bean$SkuType[SkuType.MONTH_SUB.ordinal()] = 2;
        $SwitchMap$com$welvilio$veffecto$base$api$billing$bean$SkuType[SkuType.YEAR_SUB.ordinal()] = 3;
    }
}
