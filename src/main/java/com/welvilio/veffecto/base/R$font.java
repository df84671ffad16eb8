/*
 * Holds one fixed int per font name, with values rising by one per declaration.
 */
package com.welvilio.veffecto.base;

public final class R$font {
    public static final int oswald_n = 2131230720;
    public static final int poppins_bold = 2131230721;
    /**
     * Blank final, set in the static block, so it is not inlined.
     */
    public static final int poppins_medium;
    public static final int poppins_regular = 2131230723;
    public static final int poppins_semibold = 2131230724;

    public R$font() {
    }

    static {
        poppins_medium = 2131230722;
    }
}
