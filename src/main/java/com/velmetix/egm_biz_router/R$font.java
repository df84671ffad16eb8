/*
 * Maps five font names to int resource IDs that share the prefix 0x7f08 and take consecutive
 * entries 0 through 4.
 */
package com.velmetix.egm_biz_router;

public final class R$font {
  public static final int oswald_n = 0x7f080000;
  public static final int poppins_bold = 0x7f080001;
  public static final int poppins_medium = 0x7f080002;
  public static final int poppins_regular = 0x7f080003;
  public static final int poppins_semibold = 0x7f080004;
}
