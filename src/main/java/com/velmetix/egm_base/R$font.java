/*
 * Holds integer identifiers for five font resources as compile-time constants, numbered
 * consecutively from 2131230720 to 2131230724 in name order.
 */
package com.velmetix.egm_base;

public final class R$font {
    public static final int oswald_n = 2131230720; // font:oswald_n
    public static final int poppins_bold = 2131230721; // font:poppins_bold
    public static final int poppins_medium = 2131230722; // font:poppins_medium
    public static final int poppins_regular = 2131230723; // font:poppins_regular
    public static final int poppins_semibold = 2131230724; // font:poppins_semibold
}
