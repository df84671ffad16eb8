/*
 * Five font resource IDs, consecutive from 2131230720 to 2131230724 in name order, for APIs that
 * take a font resource.
 */
package com.welvilio.veffecto.billing;

public final class R$font {
   public static final int oswald_n = 2131230720;
   public static final int poppins_bold = 2131230721;
   public static final int poppins_medium = 2131230722;
   public static final int poppins_regular = 2131230723;
   public static final int poppins_semibold = 2131230724;
}
